/*
 * Hosts the Compose sign-in screen inside a fragment, giving it the fragment's SignInViewModel and
 * two navigation callbacks. One callback starts MainActivity and the other moves to the
 * reset-password destination through ComposeSignInFragmentDirections. Each time the fragment
 * resumes, it asks the view model to show its initial hint.
 */
package com.elvezo.elvezo.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.ui.MainActivity
import com.elvezo.elvezo.ui.common.navigateSafe
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.auth.SignInViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComposeSignInFragment : Hilt_ComposeSignInFragment() {

    /**
     * viewModels() scopes this to the fragment, so the same instance survives configuration
     * changes and is shared by the screen and onResume.
     */
    internal val viewModel: SignInViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated, so inflater and container go unused.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    SignInScreen(
                        viewModel = viewModel,
                        onNavigateToMain = {
                            startActivity(Intent(activity, MainActivity::class.java))
                        },
                        onNavigateToResetPassword = {
                            findNavController().navigateSafe(
                                ComposeSignInFragmentDirections.actionComposeSignInFragmentToComposeResetPasswordFragment()
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from other screens, not only on first
        // display.
        viewModel.showInitialHint()
    }
}
