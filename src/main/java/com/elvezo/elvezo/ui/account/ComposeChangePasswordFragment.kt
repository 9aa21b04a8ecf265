/*
 * Shows the change-password screen as Compose content inside a fragment, wrapping it in AppTheme
 * and handing it this fragment's view model.
 */
package com.elvezo.elvezo.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComposeChangePasswordFragment : Hilt_ComposeChangePasswordFragment() {

    /**
     * Lazily obtained and scoped to this fragment, so it outlives configuration changes and is
     * cleared when the fragment is finally destroyed.
     */
    internal val viewModel: ChangePasswordViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // On success, popping the back stack returns the user to whichever destination
                // opened this screen.
                ChangePasswordScreen(
                    viewModel = viewModel,
                    onPasswordChanged = { findNavController().popBackStack() }
                )
            }
        }
    }
}
