/*
 * Hosts the user-verification screen in Compose inside a fragment and sends the user to sign-in
 * once the screen reports that verification is complete.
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
import com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComposeUserVerificationFragment : Hilt_ComposeUserVerificationFragment() {

    /**
     * Built on first access and scoped to this fragment; the Hilt base class provides the factory
     * used to create it.
     */
    internal val viewModel: UserVerificationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns a ComposeView made from the fragment's context, which leaves the inflater and
        // container unused.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    UserVerificationScreen(
                        viewModel = viewModel,
                        onNavigateToSignIn = { onVerified() }
                    )
                }
            }
        }
    }

    /**
     * Calls navigateSafe with the generated verification-to-sign-in action.
     */
    private fun onVerified() {
        findNavController().navigateSafe(UserVerificationFragmentDirections.actionUserVerificationFragmentToSignInFragment())
    }
}
