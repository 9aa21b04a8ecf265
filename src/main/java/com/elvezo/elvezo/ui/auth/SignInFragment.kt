package com.elvezo.elvezo.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.R
import com.elvezo.elvezo.databinding.FragmentSignInBinding
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.ui.MainActivity
import com.elvezo.elvezo.viewmodel.auth.SignInViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignInFragment : Fragment() {

    /**
     * Assigned in onCreateView. Reading binding before that throws
     * UninitializedPropertyAccessException, so handlers must only run once the view exists.
     */
    private lateinit var _binding: FragmentSignInBinding
    internal val viewModel: SignInViewModel by viewModels()

    private val LOGTAG = "AuthActivityLog"

    val binding: FragmentSignInBinding get() = _binding

    private fun onUsernameChanged(value: String) {
        binding.run {
            // isLoading is compared with false, so a not-yet-set (null) loading state keeps the
            // button disabled.
            forgotPassword.isEnabled = viewModel.isLoading.value == false
                    && viewModel.isUserNameValid()
        }
    }

    private fun onPasswordChanged(value: String) {
        binding.run {
            val isPasswordValid = viewModel.isPasswordValid()
            password.error = if (isPasswordValid) null else getString(R.string.invalid_password)
            signIn.isEnabled = viewModel.isLoading.value == false
                    && isPasswordValid
                    && viewModel.isUserNameValid()
            // Any password edit clears the previous result message.
            message.text = ""
        }
    }

    private fun onLoadingChanged(value: Boolean) {
        binding.run {
            password.isEnabled = !value
            forgotPassword.isEnabled = viewModel.isUserNameValid() && !value
            signIn.isEnabled = viewModel.isPasswordValid()
                    && viewModel.isUserNameValid()
                    && !value
        }
    }

    private fun onLoginResult(event: Event<Unit>) {
        // Acts only on unhandled content, so LiveData replaying the last event to a recreated view
        // does not start the activity again.
        if (event.getContentIfNotHandled() != null) {
            startActivity(Intent(activity, MainActivity::class.java))
        }
    }

    private fun onForgotPasswordResult(event: Event<Unit>) {
        if (event.getContentIfNotHandled() != null) {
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
        // Needed for layout binding expressions to observe the view model's LiveData.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from the background, not just first display.
        viewModel.showInitialHint()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
            username.observe(viewLifecycleOwner, ::onUsernameChanged)
            password.observe(viewLifecycleOwner, ::onPasswordChanged)
            isLoading.observe(viewLifecycleOwner, ::onLoadingChanged)
            loginResultEvent.observe(viewLifecycleOwner, ::onLoginResult)
            forgotPasswordResultEvent.observe(viewLifecycleOwner, ::onForgotPasswordResult)
        }
    }
}
