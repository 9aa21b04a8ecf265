/*
 * Hosts the coin catalog screen in a ComposeView and gives it three view models scoped to this
 * fragment. The only navigation it wires is the move to the coin test screen, done through
 * navigateSafe on the fragment's nav controller. Each time the fragment resumes, it sends a
 * localized string to the filter view model.
 */
package com.elvezo.elvezo.ui.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.R
import com.elvezo.elvezo.ui.common.navigateSafe
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.catalog.CatalogViewModel
import com.elvezo.elvezo.viewmodel.catalog.FilterViewModel
import com.elvezo.elvezo.viewmodel.catalog.SearchResultsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComposeCoinListFragment : Hilt_ComposeCoinListFragment() {

    /**
     * by viewModels() scopes all three to this fragment, so they outlive view recreation. They are
     * created through the Hilt factory of the base class.
     */
    internal val catalogViewModel: CatalogViewModel by viewModels()
    internal val filterViewModel: FilterViewModel by viewModels()
    internal val searchResultsViewModel: SearchResultsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code, so the inflater and container are unused. requireContext() is
        // valid because onCreateView runs only while the fragment is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    CoinListScreen(
                        catalogViewModel = catalogViewModel,
                        filterViewModel = filterViewModel,
                        searchResultsViewModel = searchResultsViewModel,
                        onNavigateToCoinTestScreen = {
                            findNavController().navigateSafe(
                                ComposeCoinListFragmentDirections.actionCoinListFragmentToCoinTestFragment()
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Runs on every resume, not only the first, so initializeWithLocale receives the same string
     * again each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // The regions, named in the device's language; the filter and the search wait for them.
        filterViewModel.initializeWithLocale(getString(R.string.region_name_localization))
    }
}
