/*
 * Hosts the settings screen as Compose UI inside a Hilt-injected fragment. It passes the
 * fragment's view model to SettingScreen and turns the screen's two navigation callbacks into
 * nav-graph actions toward the account and subscription destinations.
 */
package com.elvezo.elvezo.ui.setting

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
import com.elvezo.elvezo.viewmodel.common.SettingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComposeSettingFragment : Hilt_ComposeSettingFragment() {

    /**
     * Scoped to this fragment through viewModels(), so it is created lazily on first access and
     * survives configuration changes while the fragment lives.
     */
    internal val viewModel: SettingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A new ComposeView is built on every onCreateView call. AppTheme wraps SettingScreen so
        // the whole screen renders under the app theme.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    SettingScreen(
                        viewModel = viewModel,
                        onNavigateToAccount = { findNavController().navigateSafe(R.id.action_settingFragment_to_accountFragment) },
                        onNavigateToSubscription = { findNavController().navigateSafe(R.id.action_settingFragment_to_iapFragment) },
                    )
                }
            }
        }
    }
}
