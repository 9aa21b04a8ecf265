/*
 * Hosts the sign-up screen in Compose inside a fragment and moves on to user verification once the
 * screen reports a finished sign-up.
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
import com.elvezo.elvezo.viewmodel.auth.SignUpViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComposeSignUpFragment : Hilt_ComposeSignUpFragment() {

    /**
     * Created lazily and scoped to this fragment, using the factory the Hilt base class provides.
     */
    internal val viewModel: SignUpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole view is a ComposeView built from the fragment's context, so the inflater and
        // container stay unused.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    SignUpScreen(
                        viewModel = viewModel,
                        onNavigateToVerification = { onSignedUp() }
                    )
                }
            }
        }
    }

    /**
     * Uses navigateSafe with the generated sign-up-to-verification action.
     */
    private fun onSignedUp() {
        findNavController().navigateSafe(SignUpFragmentDirections.actionSignUpFragmentToUserVerificationFragment())
    }
}
