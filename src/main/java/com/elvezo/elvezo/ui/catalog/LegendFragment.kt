/*
 * Shows the coin passed in as a navigation argument in a list, and opens an external link for it
 * when an item is tapped. onCreateView inflates the binding and wires the adapter, with this
 * fragment as its click listener. A tap asks the view model for the coin's link by id. The reply
 * comes back later through an event that onViewCreated observes, and handleExternalLinkResult
 * either opens the link or shows a toast.
 */
package com.elvezo.elvezo.ui.catalog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvezo.elvezo.databinding.FragmentLegendBinding
import com.elvezo.elvezo.model.common.SimpleResult
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.catalog.CoinDisplayModel
import com.elvezo.elvezo.viewmodel.catalog.LegendViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LegendFragment : Hilt_LegendFragment(), OnLegendItemLickListener {
    /**
     * Reading binding before onCreateView assigns this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentLegendBinding
    val binding get() = _binding

    private val LOGTAG = "CatalogLog"

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes of
     * the fragment's view.
     */
    internal val viewModel: LegendViewModel by viewModels()


    /**
     * A Success result carries the link in message. SimpleMessage is ignored, and both failure
     * kinds show the same generic toast.
     */
    private fun handleExternalLinkResult(result: SimpleResult) {
        when (result) {
            is SimpleResult.Success -> {
                // Handle external link success by opening it
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(result.message))
                // startActivity throws when no installed app can handle the URI. Catching that
                // keeps the fragment alive and shows the link text instead.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(),
                        "Cannot open external link: ${result.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            is SimpleResult.SimpleMessage -> {
            }

            is SimpleResult.FailureMessage -> {
                Toast.makeText(requireContext(), "App error", Toast.LENGTH_SHORT).show()
            }

            is SimpleResult.FailureMessageCode -> {
                // Handle app code error
                Toast.makeText(requireContext(), "App error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLegendBinding.inflate(inflater, container, false)
        // Lets binding expressions observe LiveData only while this view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        // The delegate is lazy, so a missing or null coin argument fails on first access, inside
        // fromBundle.
        val legendFragmentArgs by navArgs<LegendFragmentArgs>()

        // The adapter receives only the single coin from the arguments, plus this fragment for
        // routing item taps.
        val adaptor = LegendListAdaptor(legendFragmentArgs.coin, this)

        binding.legendRecyclerview.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            setHasFixedSize(true)
            this.adapter = adaptor
        }

        return binding.root
    }


    /**
     * Returns nothing; the link lookup's outcome arrives asynchronously through
     * externalLinkResultEvent.
     */
    override fun onLegendItemClick(coin: CoinDisplayModel) {
        CustomLogger.d(LOGTAG, "[onLegendItemClick] LegendFragment: ${coin.id}")
        viewModel.getExternalLinkByCoinId(coin.id)
    }

    /**
     * Using viewLifecycleOwner removes the observer when the view is destroyed. An event whose
     * contentIfNotHandled is null triggers nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up observers for the external link result event
        viewModel.externalLinkResultEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { result ->
                handleExternalLinkResult(result)
            }
        }
    }


}
