package com.elvezo.elvezo.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.R
import com.elvezo.elvezo.databinding.FragmentEnterEmailBinding
import com.elvezo.elvezo.model.account.UserStatus
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the UI that lets a user enter their email address.
 *
 * This fragment leverages Hilt, LiveData observers and Navigation‑Safe Args
 * to validate input and decide which screen to show next based on [UserStatus].
 */
@AndroidEntryPoint
class EnterEmailFragment : Hilt_EnterEmailFragment() {

    /* --------------------------------------------------------------------
     *  Bindings / ViewModel
     * ------------------------------------------------------------------*/
    private val LOGTAG: String = "AuthActivityLog"
    /**
     * Reading `binding` before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentEnterEmailBinding

    /** ViewModel that validates email input and emits a [UserStatus]. */
    internal val viewModel: EnterEmailViewModel by viewModels()

    /** Accessor for the binding; available after onCreateView. */
    val binding: FragmentEnterEmailBinding get() = _binding

    /** Binds layout, wires data-binding variables and returns the inflated view. */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEnterEmailBinding.inflate(inflater, container, false)
        binding.enterEmailViewModel = viewModel
        // Needed so the layout's binding expressions follow the ViewModel's LiveData.
        binding.lifecycleOwner = this

        return binding.root
    }


    /** Registers LiveData observers that update UI and fire navigation events. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and added again on recreation.
        viewModel.username.observe(viewLifecycleOwner) { onUsernameChanged(this, it) }
        viewModel.isLoading().observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
        viewModel.userStatusResultEvent.observe(viewLifecycleOwner) {
            onUserStatusEventChanged(this, it)
        }
    }



    /** Routes to the correct auth screen depending on the [UserStatus] obtained for the email. */
    private fun handleUserStatusResult(result: UserStatus) {
        CustomLogger.d(LOGTAG, "userStatusResult observer triggered: $result")
        when (result) {
            UserStatus.UNREGISTERED ->
                findNavController().navigate(
                    EnterEmailFragmentDirections.actionEnterEmailFragmentToSignUpFragment()
                )


            UserStatus.PENDING_CONFIRMATION ->
                findNavController().navigate(
                    EnterEmailFragmentDirections.actionEnterEmailFragmentToUserVerificationFragment()
                )

            UserStatus.CONFIRMED, UserStatus.LOGGED_IN,
            UserStatus.LOGGED_OUT ->
                findNavController().navigate(
                    EnterEmailFragmentDirections.actionEnterEmailFragmentToSignInFragment()
                )

            // Deletion states also go to sign-in; any other status hits the empty `else` and stays
            // on this screen.
            UserStatus.DELETION_REQUESTED, UserStatus.AUTOMATIC_DELETION ->
                findNavController().navigate(EnterEmailFragmentDirections.actionEnterEmailFragmentToSignInFragment())


            else -> {}
        }
    }

    /** Utility to update the `message` text view with colouring. */
    private fun showMessage(message: String, color: Int) {
        CustomLogger.d("Debug", "Show message called with $message")
        binding.message.text = message
        // `color` is a colour resource ID, not a colour value; requireContext() throws if the
        // fragment is detached.
        binding.message.setTextColor(ContextCompat.getColor(requireContext(), color))
    }

    private companion object {
        /** Validates the entered email and enables/disables the confirm button. */
        private fun onUsernameChanged(fragment: EnterEmailFragment, text: String) {
            val isValid = fragment.viewModel.isUserNameValid()
            fragment.binding.username.error =
                if (isValid) null else fragment.getString(R.string.invalid_username)
            // The loading value is nullable: before it is first set, `== false` is false and the
            // button stays disabled.
            fragment.binding.confirm.isEnabled =
                fragment.viewModel.isLoading().value == false && isValid
            // Each edit clears any earlier status message.
            fragment.binding.message.text = ""
        }

        /** Disables UI controls while the ViewModel is loading. */
        private fun onLoadingChanged(fragment: EnterEmailFragment, isLoading: Boolean) {
            fragment.binding.username.isEnabled = !isLoading
            // Validity is checked again here because either observer may fire last; both must
            // apply the same rule to the button.
            fragment.binding.confirm.isEnabled = fragment.viewModel.isUserNameValid() && !isLoading
        }

        /** Dispatches an unhandled user status event so EnterEmailFragment can navigate. */
        private fun onUserStatusEventChanged(fragment: EnterEmailFragment, event: Event<UserStatus>) {
            // Only an event not yet handled is routed, so a status re-delivered to a new view
            // observer does not navigate a second time.
            event.contentIfNotHandled?.let { result ->
                fragment.handleUserStatusResult(result)
            }
        }
    }
}
