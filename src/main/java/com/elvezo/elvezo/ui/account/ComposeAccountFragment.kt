/*
 * Hosts the account screen in a fragment by returning a Compose view that draws AccountScreen
 * inside AppTheme. The screen's two callbacks become fragment actions: one navigates to change
 * password through navigateSafe, the other finishes the hosting activity.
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
import com.elvezo.elvezo.R
import com.elvezo.elvezo.ui.common.navigateSafe
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.account.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComposeAccountFragment : Hilt_ComposeAccountFragment() {

    /**
     * The view model is created lazily and scoped to this fragment, so it survives configuration
     * changes and the composable gets the same instance.
     */
    internal val viewModel: AccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated, so the inflater and container are not
        // used.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    AccountScreen(
                        viewModel = viewModel,
                        onNavigateToChangePassword = {
                            findNavController().navigateSafe(
                                R.id.action_accountFragment_to_changePasswordFragment
                            )
                        },
                        onCreateAccount = { requireActivity().finish() }
                    )
                }
            }
        }
    }
}
