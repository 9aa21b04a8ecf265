/*
 * Shows a filterable coin catalog whose spinners (region, coin type, property) and year and
 * keyword fields feed the view model, while its searchResult LiveData refills the recycler
 * adapter. onCreateView builds spinners, recycler, text listeners and observers in that order, and
 * the adapter must exist before the observers cast it. Each onResume reloads regions; a non-empty
 * region list starts observeCatalogFilters, and only once filterLoaded turns true are spinner
 * listeners attached, so selections made before that never reach the view model. Taps on locked
 * non-free coins show an alert; other taps go through selectCoin, which either navigates or forces
 * a list reload.
 */
package com.elvezo.elvezo.ui.catalog

import android.app.AlertDialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvezo.elvezo.R
import com.elvezo.elvezo.databinding.FragmentCoinListBinding
import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.util.sanitizeUserInputForFTS
import com.elvezo.elvezo.viewmodel.catalog.CoinDisplayModel
import com.elvezo.elvezo.viewmodel.catalog.CoinListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CoinListFragment : Fragment(), OnItemClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Set in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentCoinListBinding

    val binding: FragmentCoinListBinding get() = _binding

    private val LOGTAG = "CoinListFragment"

    /**
     * Scoped to this fragment, so the view model and its LiveData outlive view recreation.
     */
    internal val viewModel: CoinListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCoinListBinding.inflate(inflater, container, false)
        binding.coinListViewModel = viewModel
        // Lets binding expressions in the layout observe the view model's LiveData with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        setUpSpinners()
        setUpRecyclerView()
        setUpEditTextListeners()
        setUpObservers()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so both regionList observers may fire again and rebuild the region
        // spinner.
        viewModel.loadRegions()
    }

    private fun reloadListView(coinList: List<CoinDisplayModel>) {
        // Relies on setUpRecyclerView having installed a CoinListAdaptor before any observer
        // fires.
        val adapter = binding.recyclerview.adapter as CoinListAdaptor
        adapter.updateData(coinList)
    }

    /**
     * Null or empty input yields "", meaning no keyword; text that sanitizes down to nothing
     * becomes "*", so "   " may turn into "*".
     */
    private fun sanitizeKeywordField(input: String?): String {
        if (input.isNullOrEmpty()) {
            return ""
        }
        val sanitized = sanitizeUserInputForFTS(input)
        return sanitized.ifEmpty { "*" }
    }

    private fun setUpEditTextListeners() {
        binding.year.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Clears the field on focus so the user types a fresh year instead of editing "*".
                binding.year.setText("")
            } else {
                // check valid input
                try {
                    // Empty or non-numeric text such as "*" maps to kALL_YEAR_SELECTED (-1); any
                    // value below KYEAR_MIN rewrites the field to "*", while a year at or above it
                    // stays as typed.
                    val input = binding.year.text.toString().toIntOrNull() ?: kALL_YEAR_SELECTED
                    if (input < viewModel.KYEAR_MIN) {
                        binding.year.setText("*")
                    }
                } catch (nfe: NumberFormatException) {
                    binding.year.setText("*")
                }
                // Triggers a search on every focus loss, whether or not the text changed.
                viewModel.instantListUpdate()
            }
        }

        binding.keyword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val result = sanitizeKeywordField(binding.keyword.text.toString())
                // Writes the sanitized text back so the field shows exactly what the search uses.
                binding.keyword.setText(result)
                viewModel.instantListUpdate()
            }
        }
    }

    private fun setUpObservers() {
        viewModel.searchResult.observe(viewLifecycleOwner) { coinList ->
            reloadListView(coinList)
        }

        viewModel.unlockAllCoins.observe(viewLifecycleOwner) { unlockedDB ->
            CustomLogger.d(LOGTAG, "UnlockAllCoins: $unlockedDB")
            val adapter = binding.recyclerview.adapter as CoinListAdaptor
            // Only KLOCKED locks the adapter; every other UnlockDBType value unlocks it.
            adapter.lockDatabase(unlockedDB == UnlockDBType.KLOCKED)
        }

        // listen on filter changes with observeCatalogFilters, as long as there is a valid region
        viewModel.regionList.observe(viewLifecycleOwner) { regionList ->
            if (!regionList.isNullOrEmpty()) {
                // Called on each non-empty emission, so repeated region loads call it repeatedly.
                viewModel.observeCatalogFilters()
            }
        }

        viewModel.filterLoaded.observe(viewLifecycleOwner) { filterReady ->
            if (filterReady) {
                // filter loaded means that the spinners can be installed and will be noticed by user
                CustomLogger.d(LOGTAG,"[setUpObservers] Setup onItemSelectedListener for spinners")
                // One listener serves all three spinners; onItemSelected tells them apart by view
                // id.
                binding.cointypespinner.onItemSelectedListener = this
                binding.coinpropertyspinner.onItemSelectedListener = this
                binding.regionspinner.onItemSelectedListener = this
            }
        }
    }

    private fun setUpRecyclerView () {
        // Holds 1 dp in pixels, e.g. 3 on a display with density 3.0.
        val onePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
        // A null value means the unlock state is not known yet and is treated as locked.
        val isLockedAtBeginning = (viewModel.unlockAllCoins.value == null || viewModel.unlockAllCoins.value == UnlockDBType.KLOCKED)  // locked by default

        val coinListRecyclerView = binding.recyclerview
        coinListRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        coinListRecyclerView.setHasFixedSize(true)
        // Starts empty; rows arrive through the searchResult observer, and this fragment receives
        // item and verified clicks.
        coinListRecyclerView.adapter = CoinListAdaptor(emptyList(), isLockedAtBeginning, onePx, this)
    }

    private fun setUpSpinners() {
        // coin type spinner
        val coinTypesArray = arrayOf(
            resources.getString(R.string.textAll),
            resources.getString(R.string.textGold),
            resources.getString(R.string.textSilver))

        val coinTypeSpinnerAdapter = ArrayAdapter(requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            coinTypesArray)

        binding.cointypespinner.adapter = coinTypeSpinnerAdapter

        // coin property spinner
        val coinPropertiesArray = arrayOf(
            resources.getString(R.string.textAll),
            resources.getString(R.string.popular),
            resources.getString(R.string.verified),
            resources.getString(R.string.free)
        )

        val coinPropertySpinnerAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            coinPropertiesArray
        )
        binding.coinpropertyspinner.adapter = coinPropertySpinnerAdapter

        // region spinner
        viewModel.regionList.observe(viewLifecycleOwner) { regionList ->
            if (regionList != null) {
                // Rebuilt on every regionList emission, replacing the previous adapter.
                val regionSpinnerAdapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    regionList
                )

                // Read before swapping adapters, because the new adapter resets the selection;
                // e.g. position 3 is restored only if the new list has at least 4 regions.
                val previousRegionPosition = binding.regionspinner.selectedItemPosition
                binding.regionspinner.adapter = regionSpinnerAdapter
                if (previousRegionPosition in regionList.indices) {
                    binding.regionspinner.setSelection(previousRegionPosition)
                }
            }
        }
    }

    /**
     * Shows a dismissable dialog whose only button is cancel, with no action attached.
     */
    private fun simplePopAlert(title: String, message: String) {
        // 1. Instantiate an AlertDialog.Builder with its constructor
        val builder = AlertDialog.Builder(requireActivity())

        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setCancelable(true)

        // 3. set negative button
        builder.setNegativeButton(R.string.cancel, null)

        // 4. create & show dialog
        builder.create().show()
    }

    // MARK: - interface OnItemClickListener
    override fun onItemClick(coin: CoinDisplayModel) {

        CustomLogger.d(LOGTAG, "[onItemClick] CoinListFragment: ${coin.id}")

        // Same lock rule as setUpRecyclerView: null counts as locked.
        val isLockedAtBeginning = (viewModel.unlockAllCoins.value == null || viewModel.unlockAllCoins.value == UnlockDBType.KLOCKED)  // locked by default

        // Only an explicit false on isFree blocks the coin while locked; free coins always
        // proceed.
        if ((coin.isFree == false) && isLockedAtBeginning) {
            // present alert
            val msg = String.format("%s: %s.", resources.getString(R.string.subscription_needed), coin.displayName)
            simplePopAlert(resources.getString(R.string.subscription_needed_title), msg)
            return
        }

        // A false result means the coin cannot be selected now, so the list is redrawn from the
        // current searchResult, or emptied if that is null.
        if (viewModel.selectCoin(coin.id)) {
            findNavController().navigate(CoinListFragmentDirections.actionCoinListFragmentToCoinTestFragment())  // navigate to next page
        } else {
            // re-load display (item no longer visible)
            val coinList = viewModel.searchResult.value
            reloadListView(coinList ?: emptyList())
        }
    }

    // MARK: - interface OnItemSelectedListener
    companion object {
        // year value meaning that no specific year is selected
        private const val kALL_YEAR_SELECTED: Int = -1
    }

    /**
     * The raw position is passed on; for the region spinner it indexes the regionList that built
     * the adapter.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // This method will be triggered when the user selects a new item
        // Here, you can check which spinner triggered the event
        CustomLogger.d(LOGTAG, "[onItemSelected] called with id = ${parent?.id}")
        when (parent?.id) {
            R.id.regionspinner -> {
                viewModel.setRegion(position)
                CustomLogger.d(LOGTAG, "[onItemSelected] region = $position")
            }
            R.id.cointypespinner -> {
                viewModel.setCoinType(position)
                CustomLogger.d(LOGTAG, "[onItemSelected] type = $position")
            }
            R.id.coinpropertyspinner -> {
                viewModel.setCoinProperty(position)
                CustomLogger.d(LOGTAG, "[onItemSelected] property = $position")
            }
        }
    }

    /**
     * Clearing a selection changes no filter; the previous values stay in the view model.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // ugly but needed by spec of OnItemSelectedListener
    }

    // MARK: - interface onVerifiedClick
    override fun onVerifiedClick(coin: CoinDisplayModel) {
        CustomLogger.d(LOGTAG, "[onVerifiedClick] CoinListFragment: ${coin.id}")
        // The tapped coin is passed as the navigation argument to the legend screen.
        findNavController().navigate(CoinListFragmentDirections.actionCoinListFragmentToLegendFragment(coin))
    }
}
