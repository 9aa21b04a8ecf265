package com.elvezo.elvezo.ui.auth

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.databinding.FragmentEntranceBinding
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.network.misc.AppUpdate
import com.elvezo.elvezo.ui.MainActivity
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.auth.EntranceDialogType
import com.elvezo.elvezo.viewmodel.auth.EntranceNavigationEvent
import com.elvezo.elvezo.viewmodel.auth.EntranceViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * A fragment that allows the user to view dialog and enter the app
 * or opening to another fragment
 */
@AndroidEntryPoint
class EntranceFragment : Hilt_EntranceFragment() {
    private val LOGTAG = "AuthActivityLog"
    private val viewModel by viewModels<EntranceViewModel>()
    /**
     * Set in onCreateView; reading binding earlier throws.
     */
    private lateinit var _binding: FragmentEntranceBinding
    val binding get() = _binding
    // null while no dialog is shown
    private val dialogRequest by lazy { viewModel.dialogRequest.asLiveData() }

    /**
     * check on in app if the app has new updates and show it to the user
     */
    private fun checkForUpdatesInGooglePlay() {
        val appUpdateManager = AppUpdateManagerFactory.create(requireActivity())
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startImmediateUpdate(appUpdateManager, appUpdateInfo)
            } else if(appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                startImmediateUpdate(appUpdateManager, appUpdateInfo)
            }
        }

        // Failures are ignored.
        appUpdateInfoTask.addOnFailureListener {
        }
    }

    /**
     * show popup update version with the link to open it in the browser
     */
    private fun popAlertBoxForUpdates(newVersion: String, title: String, description: String, link: String, canSkip: Boolean) {
        val dialogBuilder = AlertDialog.Builder(requireActivity()).setTitle(title)
            .setMessage(description)
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.update_button)) { dialog, _ ->
                val uri = Uri.parse(link)
                try {
                    val launchBrowser = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(launchBrowser)
                } catch (e: ActivityNotFoundException) {
                    val errMsg = resources.getString(R.string.no_browser)
                    Toast.makeText(requireContext(), errMsg, Toast.LENGTH_SHORT).show()
                }

                // Unlike skip, this does not advance the queue; the next dialog is asked for from
                // onResume, for example when the user returns from the browser.
                viewModel.clearCurrentDialog()
            }
        // Without a negative button a forced update leaves no way out but Update, since the dialog
        // cannot be cancelled.
        if (canSkip) {
            // Skipping records this version so it is not offered again, then moves to the next
            // dialog.
            dialogBuilder.setNegativeButton(resources.getString(R.string.skip_update)) { dialog, _ ->
                viewModel.doNotAskForUpdateAgain(newVersion)
                viewModel.nextDialog()
            }
        }
        val dialog: AlertDialog = dialogBuilder.create()
        dialog.show()
        // Button colours only take effect once show() has created the buttons.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.grayColor))
        if (canSkip) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(resources.getColor(R.color.colorAccent))
        }
        // Links in the message only respond to taps with this movement method; the message view
        // can only be looked up after show().
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Popup to notify user that the terms and policies has been updated
     */
    private fun popAlertBoxTermsUpdated(contentID: Int) {
        val alertDialog: AlertDialog = AlertDialog.Builder(requireActivity())
            .setTitle(resources.getString(R.string.policy_title))
            .setMessage(contentID)
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.agree)) { dialog, which ->
                // continue to the app
                viewModel.consentToTerms()
                viewModel.nextDialog()
            }
            .setNegativeButton(resources.getString(R.string.disagree)) { dialog, which ->
                requireActivity().finishAffinity()
            }.create()

        alertDialog.show()
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.grayColor))
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.colorAccent))
        alertDialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Follows the view model's navigation events; it maps the user's status to them (and loads the
     * account info before sending NavigateToMain for a signed-in user).
     */
    private fun redirectForUser(event: EntranceNavigationEvent) {
        CustomLogger.d(LOGTAG, "[redirectForUser] event = $event")
        when (event) {
            EntranceNavigationEvent.NavigateToVerification -> {
                findNavController().navigate(
                    EntranceFragmentDirections.actionEntranceFragmentToUserVerificationFragment()
                )
            }
            EntranceNavigationEvent.NavigateToSignIn -> {
                findNavController().navigate(
                    EntranceFragmentDirections.actionEntranceFragmentToSignInFragment()
                )
            }
            EntranceNavigationEvent.NavigateToMain -> {
                startActivity(Intent(requireActivity(), MainActivity::class.java))
            }
            EntranceNavigationEvent.NavigateToEnterEmail -> {
                findNavController().navigate(
                    EntranceFragmentDirections.actionEntranceFragmentToEnterEmailFragment()
                )
            }
        }
    }

    /**
     * Initiate an in-app update
     */
    private fun startImmediateUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                // Pass the info that was returned by 'getAppUpdateInfo()'.
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                requireActivity(),
                REQUEST_CODE_START_UPDATE
            )
        }
        catch (e: IntentSender.SendIntentException) {
            val errCode = "Update.1"
            // Locale.US keeps the report text independent of the device language.
            val errMsg = String.format(Locale.US,"Update request failed: %s", e.toString())
            val errorReport = ErrorReport(ErrorReport.SEVERITY_LEVEL.LOW.toString(), errCode, errMsg)
            viewModel.logError(errorReport)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentEntranceBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets LiveData used in the layout bindings update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        // Tied to the view's lifecycle, so a recreated view adds one fresh observer and the old
        // one is removed.
        dialogRequest.observe(viewLifecycleOwner){
            CustomLogger.d(LOGTAG, "[onCreateView] receive one dialog: $it")
            if (it is EntranceDialogType.ShowTerms) {
                // show terms and policy
                if (it.firstTimeConsent) { // if this is the user first time to consent to the terms (sign up)
                    popAlertBoxTermsUpdated(R.string.policy_content)
                } else { // consent popup after user update and open the app (sign in)
                    popAlertBoxTermsUpdated(R.string.policy_content_update)
                }
            } else if (it is EntranceDialogType.ShowAppUpdate) {
                // Example: update_available text, then " (", appVersion and ")".
                val title = resources.getString(R.string.update_available) + " (${it.data.appVersion})"
                // A forced update swaps the arguments: the expired-version text becomes the title
                // and the versioned title becomes the message, with no skip button.
                if (it.data.isForceUpdate) { // this will force the user to update the version
                    popAlertBoxForUpdates(it.data.appVersion, resources.getString(R.string.versionexpired), title, it.data.link, false)
                } else { // updates is optional, the user can choose to skip it
                    popAlertBoxForUpdates(it.data.appVersion, title, it.data.releaseInfo, it.data.link, true)
                }
            }
        }
        viewModel.navigationEvents.asLiveData().observe(viewLifecycleOwner, ::redirectForUser)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        CustomLogger.d(LOGTAG, "dialog = ${dialogRequest.value}")
        // Continues the dialog sequence after returning from another screen, but only when no
        // dialog is already up.
        if (dialogRequest.value == null) viewModel.nextDialog()
    }

    /**
     * Passed with the activity to startUpdateFlowForResult, so it must not collide with other
     * request codes that activity handles.
     */
    companion object {
        // Request code for the immediate in-app update flow.
        private const val REQUEST_CODE_START_UPDATE = Constants.kREQUEST_CODE_IMMEDIATE_UPDATE
    }
}
