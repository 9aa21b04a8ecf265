/*
 * Builds the account screen: onCreateView inflates the data-binding layout and wires the view
 * model and view lifecycle into it, then onViewCreated observes the public id to toggle the
 * generate button and makes the create-account button finish the host activity. onCreateView must
 * run first, since it assigns the binding that onViewCreated reads.
 */
package com.elvezo.elvezo.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elvezo.elvezo.databinding.FragmentNomadAccountBinding
import com.elvezo.elvezo.viewmodel.account.NomadAccountViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NomadAccountFragment : Hilt_NomadAccountFragment() {

    private val LOGTAG = "AccountLog"

    /**
     * Assigned only in onCreateView; any read before that throws because the property is lateinit.
     */
    private lateinit var _binding: FragmentNomadAccountBinding

    val binding get() = _binding

    internal val viewModel: NomadAccountViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNomadAccountBinding.inflate(inflater, container, false)
        _binding.viewModelBind = viewModel
        // Ties the layout's LiveData bindings to the view's lifecycle, so they stop updating once
        // the view is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Offer generating a public id only while none exists
        viewModel.publicId.observe(viewLifecycleOwner) { id ->
            _binding.generatePublicId.visibility = if (id!!.isEmpty()) View.VISIBLE else View.GONE
        }
        // Finishing closes the whole hosting activity, not just this fragment.
        _binding.createAccount.setOnClickListener {
            requireActivity().finish()
        }

    }
}
