package com.elvezo.elvezo.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.R
import com.elvezo.elvezo.databinding.FragmentEnterEmailBinding
import com.elvezo.elvezo.model.account.UserStatus
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.auth.EnterEmailNavigationEvent
import com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel
import com.elvezo.elvezo.viewmodel.common.isUserNameValid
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
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }


    /** Registers LiveData observers that update UI and fire navigation events. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and added again on recreation.
        viewModel.email.asLiveData().observe(viewLifecycleOwner) { onUsernameChanged(this, it) }
        viewModel.isLoading.asLiveData().observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
        viewModel.navigationEvents.asLiveData().observe(viewLifecycleOwner) {
            onUserStatusEventChanged(this, it)
        }
    }



    /** Routes to the correct auth screen depending on the [UserStatus] obtained for the email. */
    private fun handleUserStatusResult(result: EnterEmailNavigationEvent) {
        CustomLogger.d(LOGTAG, "userStatusResult observer triggered: $result")
        // The view model maps the status to one of its navigation events
        when (result) {
            is EnterEmailNavigationEvent.NavigateToSignUp ->
                findNavController().navigate(
                    EnterEmailFragmentDirections.actionEnterEmailFragmentToSignUpFragment()
                )


            is EnterEmailNavigationEvent.NavigateToVerification ->
                findNavController().navigate(
                    EnterEmailFragmentDirections.actionEnterEmailFragmentToUserVerificationFragment()
                )

            is EnterEmailNavigationEvent.NavigateToSignIn ->
                findNavController().navigate(
                    EnterEmailFragmentDirections.actionEnterEmailFragmentToSignInFragment()
                )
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
            val isValid = isUserNameValid(text)
            fragment.binding.username.error =
                if (isValid) null else fragment.getString(R.string.invalid_username)
            // The loading value is nullable: before it is first set, `== false` is false and the
            // button stays disabled.
            fragment.binding.confirm.isEnabled =
                fragment.viewModel.isLoading.value == false && isValid
            // Each edit clears any earlier status message.
            fragment.binding.message.text = ""
        }

        /** Disables UI controls while the ViewModel is loading. */
        private fun onLoadingChanged(fragment: EnterEmailFragment, isLoading: Boolean) {
            fragment.binding.username.isEnabled = !isLoading
            // Validity is checked again here because either observer may fire last; both must
            // apply the same rule to the button.
            fragment.binding.confirm.isEnabled = isUserNameValid(fragment.viewModel.email.value) && !isLoading
        }

        /** Dispatches an unhandled user status event so EnterEmailFragment can navigate. */
        private fun onUserStatusEventChanged(fragment: EnterEmailFragment, event: EnterEmailNavigationEvent) {
            // The view model's navigation events reach one collector once each.
            fragment.handleUserStatusResult(event)
        }
    }
}
