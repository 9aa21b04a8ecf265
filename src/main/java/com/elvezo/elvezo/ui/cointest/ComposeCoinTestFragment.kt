/*
 * Hosts the coin test screen in a ComposeView and connects it to microphone permission, navigation
 * and in-app review. The view model's permission state is updated from two sources: the launcher's
 * answer and a fresh check on every resume. The view model asks for navigation by emitting events,
 * which are collected only while the view is started. The screen also calls back directly to
 * request permission, open the subscription screen or go back. The back callback and the
 * BackToCatalog event both end in the same popBackStack.
 */
package com.elvezo.elvezo.ui.cointest

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.model.misc.AppReviewManager
import com.elvezo.elvezo.ui.common.navigateSafe
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.cointest.CoinTestNavigationEvent
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel
import com.elvezo.elvezo.viewmodel.common.MessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class ComposeCoinTestFragment : Hilt_ComposeCoinTestFragment() {

    /**
     * Scoped to the fragment rather than its view, so the same instance serves the screen, the
     * event collector and the permission callbacks across view recreation.
     */
    internal val viewModel: CoinTestViewModel by viewModels()

    /**
     * Injected when the fragment attaches and handed unchanged to the screen.
     */
    @Inject
    lateinit var messageViewModelFactory: MessageViewModel.Factory

    @Inject
    lateinit var appReviewManager: AppReviewManager

    // The answer of the RECORD_AUDIO request goes straight into the view model's permission state.
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.updatePermissionState(granted)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Each request asks only for RECORD_AUDIO, and the answer comes back through
                    // permissionLauncher.
                    CoinTestScreen(
                        viewModel = viewModel,
                        msgViewModelFactory = messageViewModelFactory,
                        onRequestPermission = { permissionLauncher.launch(Manifest.permission.RECORD_AUDIO) },
                        onNavigateToSubscription = { showSubscription() },
                        onNavigateBack = { navigateBack() },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, not the fragment's, so the collector ends with each view,
        // and the next view starts its own.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view stops and restarts when it starts again, so no event
            // is handled while the fragment is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The when has one branch per event kind and no else; a new kind of
                // CoinTestNavigationEvent needs its own branch here to be handled.
                viewModel.navigationEvents.collect { event: CoinTestNavigationEvent ->
                    when (event) {
                        CoinTestNavigationEvent.RequestInAppReview -> requestReview()
                        CoinTestNavigationEvent.BackToCatalog -> navigateBack()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The permission may have been granted or revoked in the system settings meanwhile.
        viewModel.updatePermissionState(
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
        )
    }

    private fun showSubscription() {
        // The forward move goes through navigateSafe, while going back calls popBackStack
        // directly.
        findNavController().navigateSafe(ComposeCoinTestFragmentDirections.actionCoinTestFragmentToIapFragment())
    }

    private fun requestReview() {
        // Launched in the fragment's lifecycleScope rather than the view's, so the review request
        // is not cancelled when only the view is torn down.
        lifecycleScope.launch { appReviewManager.requestReview(requireActivity()) }
    }

    private fun navigateBack() {
        // Pops only the current destination; both the screen's back callback and the BackToCatalog
        // event end here.
        findNavController().popBackStack()
    }
}
