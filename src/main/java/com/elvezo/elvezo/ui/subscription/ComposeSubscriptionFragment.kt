/*
 * Fragment whose view is a ComposeView showing SubscriptionScreen inside AppTheme, with its
 * dependencies injected through its Hilt base class.
 */
package com.elvezo.elvezo.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.iap.IAPViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComposeSubscriptionFragment : Hilt_ComposeSubscriptionFragment() {

    /**
     * Scoped to this fragment; viewModels() uses the Hilt factory supplied by the base class.
     */
    internal val viewModel: IAPViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Back navigation pops the navigation back stack, and the view model is passed
                    // straight to the screen.
                    SubscriptionScreen(
                        viewModel = viewModel,
                        onNavigateBack = { findNavController().popBackStack() }
                    )
                }
            }
        }
    }
}
