/*
 * Drives the user verification screen by binding the view model to the layout and then observing
 * its username, code, loading and navigation flows. Each observer recomputes widget state from the
 * view model's current values, so the three update methods together decide what is enabled. While
 * loading, the code field and both buttons are disabled. A sign-in navigation event moves the user
 * to the sign-in screen.
 */
package com.elvezo.elvezo.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.R
import com.elvezo.elvezo.databinding.FragmentUserVerificationBinding
import com.elvezo.elvezo.viewmodel.auth.UserVerificationNavigationEvent
import com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel
import com.elvezo.elvezo.viewmodel.common.isCodeValid
import com.elvezo.elvezo.viewmodel.common.isUserNameValid
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserVerificationFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading binding before that throws because the property is
     * lateinit.
     */
    private lateinit var _binding: FragmentUserVerificationBinding
    val binding: FragmentUserVerificationBinding get() = _binding
    private val viewModel: UserVerificationViewModel by viewModels()
    private val LOGTAG = "AuthActivityLog"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentUserVerificationBinding.inflate(inflater, container, false)
        _binding.viewModelBind = viewModel
        // Uses the view's lifecycle so binding expressions stop updating once the view is
        // destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A username change refreshes only the resend button; verify is re-evaluated only when the
        // code or loading state changes.
        viewModel.username.asLiveData().observe(viewLifecycleOwner) {
            updateResendEnabled()
        }
        viewModel.code.asLiveData().observe(viewLifecycleOwner) {
            updateCodeValidation()
        }
        viewModel.isLoading.asLiveData().observe(viewLifecycleOwner) {
            updateLoadingState(it)
        }
        viewModel.navigationEvents.asLiveData().observe(viewLifecycleOwner) { event ->
            navigateToSignIn(event)
        }
    }

    private fun updateLoadingState(loading: Boolean) {
        binding.verificationCode.isEnabled = !loading
        // Resend needs a valid username and no request in progress.
        binding.resendCode.isEnabled = isUserNameValid(viewModel.username.value) && !loading
        binding.verify.isEnabled = viewModel.isVerifyButtonEnabled && !loading
    }

    private fun updateResendEnabled() {
        binding.resendCode.isEnabled = viewModel.isLoading.value == false && isUserNameValid(viewModel.username.value)
    }

    private fun updateCodeValidation() {
        // Drives both the inline error on the code field and whether verify is enabled.
        val valid = isCodeValid(viewModel.code.value)
        binding.verificationCode.error = if (valid) null else getString(R.string.invalid_code)
        binding.verify.isEnabled = viewModel.isLoading.value == false && valid && isUserNameValid(viewModel.username.value)
        // Any edit to the code clears the previous status message.
        binding.message.text = ""
    }

    private fun navigateToSignIn(event: UserVerificationNavigationEvent) {
        // The view model's navigation events reach one collector once each.
        if (event == UserVerificationNavigationEvent.NavigateToSignIn) {
            findNavController()
                .navigate(UserVerificationFragmentDirections.actionUserVerificationFragmentToSignInFragment())
        }
    }
}
