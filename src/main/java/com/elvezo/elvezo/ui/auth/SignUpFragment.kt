/*
 * Shows the sign-up form bound to SignUpViewModel and keeps the password field and sign-up button
 * in step with the view model's state. onCreateView inflates the binding and sets the button's
 * starting state. onViewCreated then observes the password, loading and navigation-event flows as
 * LiveData tied to the view's lifecycle. Each handler recomputes whether the button is enabled,
 * and a verification event moves to the next screen.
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
import com.elvezo.elvezo.databinding.FragmentSignUpBinding
import com.elvezo.elvezo.viewmodel.auth.SignUpNavigationEvent
import com.elvezo.elvezo.viewmodel.auth.SignUpViewModel
import com.elvezo.elvezo.viewmodel.common.isPasswordValid
import com.elvezo.elvezo.viewmodel.common.isUserNameValid
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignUpFragment : Fragment() {
    /**
     * Assigned only in onCreateView, so reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentSignUpBinding
    val binding get() = _binding

    private val LOGTAG = "AuthActivityLog"
    internal val viewModel: SignUpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSignUpBinding.inflate(inflater, container, false)
        binding.viewModelBind = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Only the starting state; the observers registered in onViewCreated update it afterwards.
        binding.signUp.isEnabled = viewModel.isSignUpButtonEnabled
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing on viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.password.asLiveData().observe(viewLifecycleOwner, ::onPasswordChanged)
        viewModel.isLoading.asLiveData().observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.navigationEvents.asLiveData().observe(viewLifecycleOwner, ::onSignUpResult)
    }

    private fun onLoadingChanged(it: Boolean)
    {
        binding.password.isEnabled = !it
        // A true loading value disables the button even when the view model reports it enabled.
        binding.signUp.isEnabled = viewModel.isSignUpButtonEnabled && !it
    }

    private fun onPasswordChanged(it: String)
    {
        val isValid = isPasswordValid(it)
        if (!isValid)  binding.password.error = getString(R.string.invalid_password)
        else binding.password.error = null
        // The button is enabled only when loading is false and both the password and the username
        // pass validation. For example, a valid password with an invalid username keeps it
        // disabled.
        binding.signUp.isEnabled = viewModel.isLoading.value == false && isValid && isUserNameValid(viewModel.username.value)
        // Any previous message is cleared on every password change.
        binding.message.text = ""
    }

    private fun onSignUpResult(event: SignUpNavigationEvent)
    {
        // The view model's navigation events reach one collector once each.
        if (event == SignUpNavigationEvent.NavigateToVerification) {
            findNavController().navigate(SignUpFragmentDirections.actionSignUpFragmentToUserVerificationFragment())
        }
    }
}
