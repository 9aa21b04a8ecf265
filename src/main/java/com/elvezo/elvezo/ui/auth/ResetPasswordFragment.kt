/*
 * Shows the password-reset form and mirrors the state of ResetPasswordViewModel onto it.
 * onCreateView inflates a data-binding layout and hands it the view model. onViewCreated then
 * turns each of the view model's flows into LiveData tied to the view's lifecycle. Every change to
 * username, password, code or loading re-evaluates whether the confirm button is enabled, and
 * edits to the password or code also set field errors and clear the message. A NavigateToSignIn
 * event moves to the sign-in screen.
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
import com.elvezo.elvezo.databinding.FragmentResetPasswordBinding
import com.elvezo.elvezo.viewmodel.auth.ResetPasswordNavigationEvent
import com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel
import com.elvezo.elvezo.viewmodel.common.isPasswordValid
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordFragment : Fragment() {

    private val LOGTAG = "AuthActivityLog"

    /**
     * Set in onCreateView; reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentResetPasswordBinding

    val binding: FragmentResetPasswordBinding
        get() = _binding

    internal val viewModel: ResetPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentResetPasswordBinding.inflate(inflater, container, false)

        binding.apply {
            viewModelBind = viewModel
            // Lets the layout's binding expressions observe LiveData and refresh by themselves.
            lifecycleOwner = this@ResetPasswordFragment
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {

            // These observers are removed when the view is destroyed, so a re-created view does
            // not stack old ones.
            username.asLiveData().observe(viewLifecycleOwner) { onUsernameChanged(it) }
            password.asLiveData().observe(viewLifecycleOwner) { onPasswordChanged(it) }
            code.asLiveData().observe(viewLifecycleOwner) { onCodeChanged(it) }
            isLoading.asLiveData().observe(viewLifecycleOwner) { onLoadingChanged(it) }
            navigationEvents.asLiveData().observe(viewLifecycleOwner) { onResetPasswordResult(it) }
        }
    }

    private fun onUsernameChanged(username: String) {

        binding.apply {
            // The username passed in is unused here; the view model decides the button state from
            // its own values.
            confirmReset.isEnabled = viewModel.isResetButtonEnabled()
        }
    }

    private fun onPasswordChanged(password: String) {

        binding.apply {
            // Setting the error to null clears any earlier invalid-password message.
            this.password.error = if (!isPasswordValid(password)) getString(R.string.invalid_password) else null
            confirmReset.isEnabled = viewModel.isResetButtonEnabled()

            message.text = ""
        }
    }

    private fun onCodeChanged(password: String) {

        binding.apply {
            this.code.error = if (!viewModel.isCodeValid()) getString(R.string.invalid_code) else null
            confirmReset.isEnabled = viewModel.isResetButtonEnabled()

            // Any earlier message text is cleared as soon as the user edits a field again.
            message.text = ""
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {

        binding.apply {
            // The password and code fields stay locked while loading is true.
            this.password.isEnabled = !isLoading
            this.code.isEnabled = !isLoading
            confirmReset.isEnabled = viewModel.isResetButtonEnabled()
        }
    }

    private fun onResetPasswordResult(resetPasswordResult: ResetPasswordNavigationEvent) {

        // The view model's navigation events reach one collector once each.
        if (resetPasswordResult == ResetPasswordNavigationEvent.NavigateToSignIn) {

            findNavController().navigate(
                ResetPasswordFragmentDirections.actionResetPasswordFragmentToSignInFragment())
        }
    }
}
