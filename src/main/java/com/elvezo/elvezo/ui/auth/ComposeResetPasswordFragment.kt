/*
 * Hosts the password-reset screen in Compose inside a fragment and moves the user to sign-in once
 * the screen reports that the reset is done.
 */
package com.elvezo.elvezo.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.ui.common.navigateSafe
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComposeResetPasswordFragment : Hilt_ComposeResetPasswordFragment() {

    /**
     * Created on first access and scoped to this fragment; the Hilt base class supplies the
     * factory that builds it.
     */
    internal val viewModel: ResetPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a ComposeView on the fragment's context, so the inflater and container are
        // not used.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ResetPasswordScreen(
                        viewModel = viewModel,
                        onNavigateToSignIn = { onPasswordReset() }
                    )
                }
            }
        }
    }

    /**
     * Goes through navigateSafe with the generated reset-to-sign-in action.
     */
    private fun onPasswordReset() {
        findNavController().navigateSafe(ResetPasswordFragmentDirections.actionResetPasswordFragmentToSignInFragment())
    }
}
