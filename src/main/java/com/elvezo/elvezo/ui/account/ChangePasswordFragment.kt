/*
 * Binds the change-password form to ChangePasswordViewModel and keeps the submit button's enabled
 * state in step with its inputs. The observers of the new-password, old-password and loading flows
 * each recompute the same rule: not loading, new password passing isPasswordValid, username
 * passing isUserNameValid, and a non-empty old password. Loading also disables both password
 * fields, and a change-password event with content pops this screen off the back stack.
 */
package com.elvezo.elvezo.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.R
import com.elvezo.elvezo.databinding.FragmentChangePasswordBinding
import com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel
import com.elvezo.elvezo.viewmodel.common.isPasswordValid
import com.elvezo.elvezo.viewmodel.common.isUserNameValid
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordFragment : Fragment() {
    private val LOGTAG = "AuthActivityLog"
    private lateinit var _binding: FragmentChangePasswordBinding
    /**
     * Scoped to this fragment by viewModels(), so its state survives configuration changes but
     * ends when the fragment is removed.
     */
    internal val viewModel: ChangePasswordViewModel by viewModels()
    val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // _binding is lateinit, so reading binding before this assignment throws
        // UninitializedPropertyAccessException.
        _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        binding.viewModelBind = viewModel
        // Lets data-binding expressions in the layout observe LiveData through viewModelBind for
        // as long as the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.signUp.isEnabled =
            with(viewModel.newPassword.value.orEmpty()) {
                isPasswordValid(this)
            } && with(viewModel.username.value.orEmpty()) { isUserNameValid(this) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.newPassword.asLiveData().observe(viewLifecycleOwner) { pw ->
            val isValid = isPasswordValid(pw.orEmpty())
            // A null password is checked as an empty string, and setting error to null clears a
            // previously shown error.
            binding.newPassword.error = if (isValid) null else getString(R.string.invalid_password)
            // The comparison with false also yields false when isLoading's value is null, so a
            // null loading state keeps the button disabled.
            binding.signUp.isEnabled = viewModel.isLoading.value == false
                    && isValid && with(viewModel.username.value.orEmpty()) { isUserNameValid(this) }
                    && with(viewModel.oldPassword.value.orEmpty()) { this.isNotEmpty() }
            // Any change to the new password clears the status message.
            binding.message.text = ""
        }

        viewModel.oldPassword.asLiveData().observe(viewLifecycleOwner) { old ->
            binding.signUp.isEnabled = viewModel.isLoading.value == false
                    && isPasswordValid(viewModel.newPassword.value.orEmpty())
                    && with(viewModel.username.value.orEmpty()) { isUserNameValid(this) }
                    && old.orEmpty().isNotEmpty()
        }

        viewModel.isLoading.asLiveData().observe(viewLifecycleOwner) { isLoading ->
            binding.oldPassword.isEnabled = !isLoading
            binding.newPassword.isEnabled = !isLoading
            // A loading change also recomputes the button from the current new password,
            // username and old password.
            binding.signUp.isEnabled = with(viewModel.newPassword.value.orEmpty()) {
                isPasswordValid(this)
            } && with(viewModel.username.value.orEmpty()) { isUserNameValid(this) } && !isLoading
                    && viewModel.oldPassword.value.orEmpty().isNotEmpty()
        }

        // The screen is popped only when getContentIfNotHandled returns content; a null event or
        // null content leaves it in place.
        viewModel.changePasswordEvent.asLiveData().observe(viewLifecycleOwner) { pw ->
            if (pw?.getContentIfNotHandled() != null) findNavController().popBackStack()
        }
    }
}
