/*
 * Shows the account screen by inflating a data-bound layout tied to AccountViewModel. The
 * password, sign-out and delete buttons are enabled only while the user's basic info reports a
 * logged-in status. Clicks either navigate to the change-password screen, finish the activity, or
 * open a delete confirmation dialog that calls deleteAccount when confirmed.
 */
package com.elvezo.elvezo.ui.account

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.R
import com.elvezo.elvezo.databinding.FragmentAccountBinding
import com.elvezo.elvezo.model.account.UserStatus
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.account.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {

    /**
     * Assigned in onCreateView; reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentAccountBinding
    val binding: FragmentAccountBinding
        get() = _binding

    private val LOGTAG = "AccountLog"
    internal val viewModel: AccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountBinding.inflate(inflater, container, false).apply {
            viewModelBind = viewModel
            // Lets data-bound expressions on viewModelBind observe LiveData using this fragment as
            // lifecycle owner.
            lifecycleOwner = this@AccountFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A null info
        // compares unequal to LOGGED_IN, so it disables all three buttons, the same as a
        // logged-out status.
        viewModel.basicInfoFlow.asLiveData().observe(viewLifecycleOwner) { info ->
            val loggedIn = info?.status == UserStatus.LOGGED_IN
            CustomLogger.d(LOGTAG, "loggedIn: $loggedIn")
            binding.changePassword.isEnabled = loggedIn
            binding.signOut.isEnabled = loggedIn
            binding.delete.isEnabled = loggedIn
        }

        binding.delete.setOnClickListener {
            confirmDeleteAccountPopAlert()
        }
        binding.changePassword.setOnClickListener {
            findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToChangePasswordFragment())
        }
        binding.createAccount.setOnClickListener {
            // Finishes the hosting activity instead of navigating within this screen's graph.
            requireActivity().finish()
        }
    }

    private fun confirmDeleteAccountPopAlert() {

        val builder = AlertDialog.Builder(requireActivity())
        //set title for alert dialog
        builder.setTitle(R.string.delete_account)
        //set message for alert dialog
        builder.setMessage(R.string.delete_account_msg)

        builder.setPositiveButton(R.string.textConfirm) { _, _ ->
            viewModel.deleteAccount()
        }

        // Empty listener: cancel only dismisses the dialog, so deleteAccount is not called.
        builder.setNegativeButton(R.string.cancel) { _, _ ->
        }

        // Create the AlertDialog
        val alertDialog = builder.create()
        // Set other dialog properties
        alertDialog.setCancelable(true)
        // With setCancelable(true), tapping outside or pressing back also dismisses the dialog
        // without deleting.
        alertDialog.show()
    }
}
