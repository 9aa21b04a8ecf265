/*
 * Renders the enter-email screen as Compose content inside a Hilt-injected fragment. onCreateView
 * returns a ComposeView that wraps EnterEmailScreen in AppTheme. It passes the screen the
 * fragment's view model and three callbacks, each calling navigateSafe with an action from
 * ComposeEnterEmailFragmentDirections.
 */
package com.elvezo.elvezo.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.ui.common.navigateSafe
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the Compose enter-email screen and navigates on to sign-up, user verification
 * or sign-in depending on the screen's callbacks.
 */
@AndroidEntryPoint
class ComposeEnterEmailFragment : Hilt_ComposeEnterEmailFragment() {

    /**
     * viewModels() scopes this to the fragment and creates it lazily on first read, so its state
     * survives view recreation and configuration changes.
     */
    internal val viewModel: EnterEmailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // Callbacks are passed by position in the order sign-up, user verification,
                // sign-in; reordering them sends the user to the wrong destination.
                EnterEmailScreen(
                    viewModel,
                    { findNavController().navigateSafe(ComposeEnterEmailFragmentDirections.actionComposeEnterEmailFragmentToComposeSignUpFragment()) },
                    { findNavController().navigateSafe(ComposeEnterEmailFragmentDirections.actionComposeEnterEmailFragmentToUserVerificationFragment()) },
                    { findNavController().navigateSafe(ComposeEnterEmailFragmentDirections.actionComposeEnterEmailFragmentToComposeSignInFragment()) },
                )
            }
        }
    }
}
