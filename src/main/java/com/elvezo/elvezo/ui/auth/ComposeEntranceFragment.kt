/*
 * Shows the auth entrance screen as Compose content inside a fragment and turns the screen's
 * navigation callbacks into NavController moves or an activity launch. onCreateView builds a
 * ComposeView that renders EntranceScreen with a fragment-scoped view model and an injected
 * message view-model factory.
 */
package com.elvezo.elvezo.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.ui.MainActivity
import com.elvezo.elvezo.ui.common.navigateSafe
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.auth.EntranceViewModel
import com.elvezo.elvezo.viewmodel.common.MessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ComposeEntranceFragment : Hilt_ComposeEntranceFragment() {

    /**
     * Tag used only for this fragment's lifecycle log lines.
     */
    private val LOGTAG = "AuthActivityLog"

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes.
     */
    private val viewModel: EntranceViewModel by viewModels()

    @Inject
    lateinit var messageViewModelFactory: MessageViewModel.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView needs no XML layout; its content comes only from setContent.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {

                    // Three callbacks navigate inside the graph through the generated actions;
                    // onNavigateToMain leaves the graph by starting MainActivity with an explicit
                    // intent.
                    EntranceScreen(
                        viewModel = viewModel,
                        msgViewModelFactory = messageViewModelFactory,

                        onNavigateToVerification = {
                            findNavController().navigateSafe(ComposeEntranceFragmentDirections.actionComposeEntranceFragmentToUserVerificationFragment())
                        },
                        onNavigateToSignIn = {
                            findNavController().navigateSafe(ComposeEntranceFragmentDirections.actionComposeEntranceFragmentToComposeSignInFragment())
                        },
                        onNavigateToEnterEmail = {
                            findNavController().navigateSafe(ComposeEntranceFragmentDirections.actionComposeEntranceFragmentToComposeEnterEmailFragment())
                        },
                        onNavigateToMain = {
                            startActivity(
                                Intent(requireActivity(), MainActivity::class.java)
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs each resume, including a return from a destination reached by the callbacks.
        CustomLogger.d(LOGTAG, "onResume")
    }

}
