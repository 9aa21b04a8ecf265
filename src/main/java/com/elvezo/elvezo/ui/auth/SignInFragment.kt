/*
 * Shows the sign-in form and keeps its controls in step with the view model. onCreateView inflates
 * the layout and hands it the view model. onViewCreated then observes four view-model flows as
 * LiveData for the life of the view. The username and password handlers read current view-model
 * values rather than their argument. Navigation events open the main activity or the
 * reset-password destination.
 */
package com.elvezo.elvezo.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.R
import com.elvezo.elvezo.databinding.FragmentSignInBinding
import com.elvezo.elvezo.ui.MainActivity
import com.elvezo.elvezo.viewmodel.auth.SignInNavigationEvent
import com.elvezo.elvezo.viewmodel.auth.SignInViewModel
import com.elvezo.elvezo.viewmodel.common.isPasswordValid
import com.elvezo.elvezo.viewmodel.common.isUserNameValid
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignInFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading binding before then throws.
     */
    private lateinit var _binding: FragmentSignInBinding
    internal val viewModel: SignInViewModel by viewModels()

    private val LOGTAG = "AuthActivityLog"

    val binding: FragmentSignInBinding get() = _binding

    private fun onUsernameChanged(value: String?) {
        binding.run {
            // The emitted username is ignored. Forgot-password is enabled only while not loading
            // and when the view model allows it.
            forgotPassword.isEnabled = viewModel.isLoading.value == false
                    && viewModel.isForgetPasswordButtonEnabled()
        }
    }

    private fun onPasswordChanged(value: String) {
        binding.run {
            // This checks the view model's current password, not the emitted value. An invalid one
            // both shows a field error and blocks sign-in.
            val isPasswordValid = isPasswordValid(viewModel.password.value)
            password.error = if (isPasswordValid) null else getString(R.string.invalid_password)
            signIn.isEnabled = viewModel.isLoading.value == false
                    && isPasswordValid
                    && viewModel.isSignInButtonEnabled()
            // Any earlier message is cleared on every password edit.
            message.text = ""
        }
    }

    /**
     * This applies the same enable rules as the change handlers plus the loading flag, so controls
     * return to their proper state when loading ends.
     */
    private fun onLoadingChanged(value: Boolean) {
        binding.run {
            password.isEnabled = !value
            forgotPassword.isEnabled = viewModel.isForgetPasswordButtonEnabled() && !value
            signIn.isEnabled = isPasswordValid(viewModel.password.value)
                    && viewModel.isSignInButtonEnabled()
                    && !value
        }
    }

    // The view model's navigation events reach one collector once each
    private fun onNavigationEvent(event: SignInNavigationEvent) {
        when (event) {
            // Nothing here finishes the current activity.
            SignInNavigationEvent.NavigateToMain -> startActivity(Intent(activity, MainActivity::class.java))
            SignInNavigationEvent.NavigateToResetPassword ->
                findNavController().navigate(SignInFragmentDirections.actionSignInFragmentToResetPasswordFragment())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSignInBinding.inflate(inflater, container, false)

        _binding.loginViewModel = viewModel
        // This lets the layout's binding expressions follow the view model only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen shows the hint again.
        viewModel.showInitialHint()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            // Tying observers to viewLifecycleOwner removes them when the view is destroyed,
            // avoiding duplicates after recreation.
            username.asLiveData().observe(viewLifecycleOwner, ::onUsernameChanged)
            password.asLiveData().observe(viewLifecycleOwner, ::onPasswordChanged)
            isLoading.asLiveData().observe(viewLifecycleOwner, ::onLoadingChanged)
            navigationEvents.asLiveData().observe(viewLifecycleOwner, ::onNavigationEvent)
        }
    }
}
