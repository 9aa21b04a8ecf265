/*
 * Builds the settings screen from an XML preference resource and gives each preference key its own
 * click action. The actions are navigation to the account or subscription screens, opening intents
 * built by SettingViewModel (web pages, demo video, sharing), uploading a report of the last test,
 * or showing an about dialog. All URL-based entries share one helper that reads the string
 * resource at click time and shows a toast when no activity can handle the intent. onResume
 * enables the report entry only when the view model says replay data exists.
 */
package com.elvezo.elvezo.ui.setting

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import com.elvezo.elvezo.R
import com.elvezo.elvezo.viewmodel.common.SettingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment() {
    /**
     * Created lazily on first access and scoped to this fragment, so the same instance survives
     * configuration changes.
     */
    val viewModel: SettingViewModel by viewModels()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run before the findPreference calls below. The safe calls then simply skip any key
        // the XML does not define.
        setPreferencesFromResource(R.xml.fragment_settings, rootKey)

        // account
        findPreference<Preference>("account")?.setOnPreferenceClickListener {
            val action = SettingFragmentDirections.actionSettingFragmentToAccountFragment()
            findNavController().navigate(action)
            // Returning true marks the click as consumed, so the preference does no default
            // handling.
            true
        }

        // demo
        findPreference<Preference>("demo")?.setOnPreferenceClickListener {
            try {
                // Only ActivityNotFoundException is caught, which is thrown when no installed app
                // resolves the intent. Every such failure reuses the no_browser message.
                val intent = viewModel.createPlayVideoContent()
                startActivity(intent!!)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), resources.getString(R.string.no_browser), Toast.LENGTH_SHORT).show()
            }
            true
        }

        // best practices
        setupPreferenceClickListener("best_practice", R.string.best_practices_url)

        // website
        setupPreferenceClickListener("website", R.string.homeURL)

        // help
        setupPreferenceClickListener("help", R.string.websiteURL)

        // report test
        findPreference<Preference>("reportLastTest")?.setOnPreferenceClickListener {
            val message = resources.getString(R.string.server_message_localization)
            // The first argument is a fixed label and the second a localized message. The upload
            // itself is left to the view model.
            viewModel.uploadDataToServer("Report last test", message)
            true
        }

        // challenge
        setupPreferenceClickListener("challenge", R.string.challenge_url)

        // share with friends
        findPreference<Preference>("share")?.setOnPreferenceClickListener {
            shareIt()
            true
        }

        // privacy
        setupPreferenceClickListener("privacy", R.string.privacyURL)

        // terms
        setupPreferenceClickListener("terms", R.string.terms_conditions_URL)

        // IAP
        findPreference<Preference>("subscription")?.setOnPreferenceClickListener {
            val action = SettingFragmentDirections.actionSettingFragmentToIapFragment()
            findNavController().navigate(action)
            true
        }

        // about
        findPreference<Preference>("about")?.setOnPreferenceClickListener {
            popAlertBoxForAbout()
            true
        }
    }

    /**
     * Runs each time the screen becomes visible, so returning from elsewhere refreshes whether a
     * last test can be reported.
     */
    override fun onResume() {
        super.onResume()
        // update the preference based on the availability of replay data
        val replayPreference = findPreference<Preference>("reportLastTest")!!
        // The `!!` requires the XML to define reportLastTest, unlike the safe calls in
        // onCreatePreferences.
        replayPreference.isEnabled = viewModel.hasReplay()
    }

    private fun popAlertBoxForAbout() {
        val title = resources.getString(R.string.app_name)
        val message = resources.getString(R.string.app_version) + ": 2.2.7"
        val builder = AlertDialog.Builder(context)
        // Because the dialog is not cancelable, the OK button is the only way to close it. Its
        // empty listener relies on the button's default dismissal.
        builder.setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(resources.getString(R.string.OK),
                        DialogInterface.OnClickListener { dialogInterface, i -> })
        // Create the AlertDialog object
        val alertDialog = builder.create()
        // Must come before getButton and findViewById, because the dialog builds its views on show
        // and getButton returns null before that.
        alertDialog.show()
        // Set the color for the positive button after the dialog is shown
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setTextColor(resources.getColor(R.color.colorAccent))
        // Make links in the message clickable
        val mMessageView = alertDialog.findViewById<View>(android.R.id.message) as TextView
        mMessageView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Gives each URL preference the same behavior. The resource id is resolved only when clicked,
     * so the current configuration's string is used.
     */
    private fun setupPreferenceClickListener(preferenceKey: String, urlResId: Int) {
        findPreference<Preference>(preferenceKey)?.setOnPreferenceClickListener {
            val url = requireActivity().resources.getString(urlResId)
            try {
                val intent = viewModel.createWebIntent(url)
                startActivity(intent!!)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), resources.getString(R.string.no_browser), Toast.LENGTH_SHORT).show()
            }
            true
        }
    }

    private fun shareIt() {
        // log the event
        viewModel.logShareEvent()

        // create the intent
        try {
            val intent = viewModel.createShareIntent()
            startActivity(intent!!)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), resources.getString(R.string.no_browser), Toast.LENGTH_SHORT).show()
        }
    }
}
