/*
 * Runs the coin test screen. It turns taps, focus changes and view-model events into view-model
 * calls and AlertDialogs. onCreateView inflates the data binding and then attaches button
 * listeners, field focus listeners and LiveData observers, all of which read _binding, so that
 * order must hold. Dialog events come from the view model as Event objects. showDialogBoxForEvent
 * and the feedback observer build matching dialogs, and their button handlers live in the
 * companion object, where they take the fragment as an explicit parameter and report the user's
 * choice back to the view model. The check button either stops a recording or, after
 * host-permission and network checks, asks the view model to start one.
 */
package com.elvezo.elvezo.ui.cointest

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.databinding.FragmentCointestBinding
import com.elvezo.elvezo.model.cointest.CoinTestState
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.ui.PermissionServices
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel.DialogType
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel.FeedbackReason

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

@AndroidEntryPoint
class CoinTestFragment : Hilt_CoinTestFragment() {

    /**
     * Assigned only in onCreateView; companion handlers, observers and listener setup all
     * dereference it, so any use before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentCointestBinding
    private val LOGTAG = "CoinTestFragment"
    internal val viewModel: CoinTestViewModel by viewModels()
    /**
     * Set in onAttach only when the host context implements PermissionServices; otherwise it stays
     * null and onCheckButtonClicked reports an app error instead of recording.
     */
    var permissionServices: PermissionServices? = null
    /**
     * Returns the same object as _binding, so it has the same precondition that onCreateView has
     * already run.
     */
    val binding get() = _binding

    companion object {
        /**
         * Focus handlers wipe the field only when it gains focus, so the user retypes a value from
         * empty; losing focus leaves the text untouched and the view argument is not used.
         */
        private fun clearFinenessTextOnFocus(fragment: CoinTestFragment, v: View?, hasFocus: Boolean) {
            if ( hasFocus ) {
                fragment._binding.fineness.setText("")
            }
        }
        private fun clearDiameterTextOnFocus(fragment: CoinTestFragment, v: View?, hasFocus: Boolean) {
            if ( hasFocus ) {
                fragment._binding.diameter.setText("")
            }
        }
        private fun clearMassTextOnFocus(fragment: CoinTestFragment, v: View?, hasFocus: Boolean ) {
            if ( hasFocus ) {
                fragment._binding.mass.setText("")
            }
        }

        /**
         * Only logs; the dialog closes because AlertDialog dismisses itself after any button
         * click.
         */
        private fun onCustomParamDialogOk(fragment: CoinTestFragment, dialog: DialogInterface, which: Int ) {
            CustomLogger.d(fragment.LOGTAG, "OK clicked")
        }

        private fun onCancelDialogClicked(dialog: DialogInterface, id: Int) {
            dialog.cancel()
        }

        /**
         * Tries the store URI only when Constants.distributedByGoogle() is true; if no activity
         * handles it, or the build is not a Google one, it falls back to the "google" entry of
         * kDISTRIBUTOR_LINKS. If that key is absent nothing opens and no message is shown.
         * Whatever happened, further prompts after a good score are stopped and the choice is
         * logged.
         */
        private fun onRateDialogPositiveClicked(fragment: CoinTestFragment, dialog: DialogInterface, id: Int) {
            var success = false
            if (Constants.distributedByGoogle()) {
                try { fragment.startActivity(fragment.rateIntentForUrl("market://details?id=com.elvezo.elvezo"))
                    success = true } catch (_: ActivityNotFoundException) {} }
            // fall back to the distributor link
            if (!success) {
                if (Constants.kDISTRIBUTOR_LINKS.containsKey("google")) {
                    val link = Constants.kDISTRIBUTOR_LINKS["google"]
                    try {
                        fragment.startActivity(fragment.rateIntentForUrl(link))
                    } catch (_: ActivityNotFoundException) {
                        Toast.makeText(
                            fragment.activity,
                            fragment.resources.getString(R.string.no_browser),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            fragment.viewModel.stopAskingFeedBackAfterGoodScore()
            fragment.viewModel.logFeedback("Liked and want to rate")
        }

        /**
         * Cancel only logs, so the rating prompt may appear again later, unlike the "never" choice
         * below.
         */
        private fun onRatingNotRatedClicked(fragment: CoinTestFragment, dialog: DialogInterface, id: Int ) {
            dialog.cancel()
            fragment.viewModel.logFeedback("Liked but not rated")
        }

        /**
         * Same as cancel but also calls stopAskingFeedBackAfterGoodScore, just as a positive
         * answer does.
         */
        private fun onRatingNeverClicked(fragment: CoinTestFragment, dialog: DialogInterface, id: Int ) {
            dialog.cancel()
            fragment.viewModel.logFeedback("Liked but never rate")
            fragment.viewModel.stopAskingFeedBackAfterGoodScore()
        }

        /**
         * Credit is only spent through this confirmation; the negative button of the same dialog
         * just cancels.
         */
        private fun onConsumeCreditConfirmed(fragment: CoinTestFragment, dialog: DialogInterface, id: Int ) {
            CustomLogger.d(fragment.LOGTAG, "OK clicked")
            fragment.viewModel.checkWithCredit()
        }

        private fun onPositiveFeedbackClicked(fragment: CoinTestFragment, view: View) {
            fragment.viewModel.showAlertBoxForPositiveFeedback()
        }

        private fun onNegativeFeedbackClicked(fragment: CoinTestFragment, view: View) {
            fragment.viewModel.showAlertBoxForNegativeFeedback()
        }

        /**
         * The label is built with Locale.US so it stays stable in every locale, e.g. reason
         * BADSCORE gives "Dislike (BADSCORE), ok clicked". The typed text is logged with it and
         * uploaded as "label: text".
         */
        private fun onFeedbackOkClicked(
            reason: FeedbackReason,
            fragment: CoinTestFragment,
            input: EditText,
            dialog: DialogInterface,
            id: Int
        ) {
            val table = String.format(Locale.US, "Dislike (%s), ok clicked", reason.toString())
            fragment.viewModel.logFeedback(table, input.text.toString())
            fragment.viewModel.uploadDataToServer("$table: ${input.text}", fragment.resources.getString(R.string.server_message_localization))
        }

        /**
         * Unlike the OK path, the log call omits the typed text, but the upload still includes it.
         * The mail subject uses the mic-error string only for MICACCESS and the test string for
         * every other reason.
         */
        private fun onFeedbackEmailClicked(
            reason: FeedbackReason,
            fragment: CoinTestFragment,
            input: EditText,
            dialog: DialogInterface,
            id: Int,
        ) {
            val table = String.format(Locale.US, "Dislike (%s), email clicked", reason.toString())
            fragment.viewModel.logFeedback(table)
            fragment.viewModel.uploadDataToServer("$table: ${input.text}", fragment.resources.getString(R.string.server_message_localization))

            val subject: String =
                if(reason == FeedbackReason.MICACCESS) {
                    String.format(Locale.getDefault(), "%s: %s", fragment.resources.getString(R.string.mailtitle), fragment.resources.getString(R.string.micerror))
                }
                else {
                    String.format(Locale.getDefault(), "%s: %s", fragment.resources.getString(R.string.mailtitle), fragment.resources.getString(R.string.Test))
                }

            // If the view model cannot build a report intent, the method stops after logging and
            // uploading, with no message to the user.
            val reportIntent = fragment.viewModel.createReportTestIntent(subject, input.text.toString()) ?: return

            // Any exception from starting the mail activity is caught and shown as the no-browser
            // toast.
            try {
                fragment.startActivity(reportIntent)
            } catch (e: Exception) {
                Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.no_browser), Toast.LENGTH_SHORT).show()
            }
        }

        private fun onBugFeedbackClicked(
            fragment: CoinTestFragment,
            view: View,
        ) {
            fragment.viewModel.showAlertBoxForBugFeedback()
        }

        @JvmField
        var kMAIN_FRAGMENT_TAG: String = "MainFragment"
        private fun onCheckButtonClick(fragment: CoinTestFragment, view: View) {
            fragment.onCheckButtonClicked()
        }

        /**
         * Only BADSCORE cancellations bump the view model's repeat counter; other reasons are just
         * logged.
         */
        private fun onFeedbackCancelClicked(
            reason: FeedbackReason,
            fragment: CoinTestFragment,
            dialog: DialogInterface,
            id: Int,
        ) {
            dialog.cancel()
            val table = String.format(Locale.US, "Dislike (%s), cancel clicked", reason.toString())
            fragment.viewModel.logFeedback(table)
            if (reason == FeedbackReason.BADSCORE)
                fragment.viewModel.increaseRepeatedTimesBeforeBadScoreFeedBack()
        }

        private fun onRetryClicked(fragment: CoinTestFragment, view: View) {
            fragment.viewModel.onRetry()
        }

        private fun onRatingButtonClicked( fragment: CoinTestFragment, view: View) {
            fragment.viewModel.showAlertBoxForRating()
        }

        /**
         * The three info handlers share simplePopAlert with the same title and differ only in the
         * message string.
         */
        private fun onDiameterInfoClicked( fragment: CoinTestFragment, view: View) {
            fragment.simplePopAlert(
                fragment.resources.getString(R.string.info),
                fragment.resources.getString(R.string.diameter_info)
            )
        }

        private fun onMassInfoClicked( fragment: CoinTestFragment, view: View) {
            fragment.simplePopAlert(
                fragment.resources.getString(R.string.info),
                fragment.resources.getString(R.string.mass_info)
            )
        }

        private fun onFinenessInfoClicked( fragment: CoinTestFragment, view: View) {
            fragment.simplePopAlert(
                fragment.resources.getString(R.string.info),
                fragment.resources.getString(R.string.fineness_info)
            )
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed.
     * Because onCreateView calls this each time a view is created, they are re-registered without
     * duplicates.
     */
    private fun setupObservers() {
        viewModel.showSimpleDialogEvent.observe(viewLifecycleOwner) {
            showDialogBoxForEvent(it)
        }

        viewModel.showFeedbackDialogEvent.observe(viewLifecycleOwner) {
            // Only unhandled events build a dialog: content.titleResId supplies the dialog title
            // and content.messageResId its message, together with the feedback reason that the
            // buttons report back.
            it.contentIfNotHandled?.let { content ->
                val preText = resources.getString(content.titleResId)
                val title = resources.getString(content.messageResId)
                popAlertBoxForFeedback(preText, title, content.reason)
            }
        }

        CustomLogger.d(LOGTAG, "_binding.custView: ${_binding.custView}")
        // Each amplitude value is passed straight to custView.enqueue on the main thread as
        // LiveData delivers it.
        viewModel.amplitudeFlow.observe(viewLifecycleOwner) {
            _binding.custView.enqueue(it)
        }
    }

    /**
     * Returns early when the event has already been consumed, so a re-delivered event, e.g. after
     * a configuration change, shows no second dialog. Types without a branch are ignored.
     */
    private fun showDialogBoxForEvent(it: Event<CoinTestViewModel.DialogType>) {
        val content = it.contentIfNotHandled ?: return

        CustomLogger.d(LOGTAG, "showSimpleDialogBoxForEvent: ${content.name}")

        when(content){
            DialogType.UNLOCK_NEEDED_FOR_CUSTOM_COIN -> {
                val subtitle = String.format(
                    "%s: %s.",
                    resources.getString(R.string.subscription_needed),
                    resources.getString(R.string.user_defined_coin),
                )
                simplePopAlert(
                    resources.getString(R.string.subscription_needed_title),
                    subtitle
                )
            }

            DialogType.UNLOCK_NEEDED_FOR_REFERENCE_COIN -> {
                // The coin name comes through the binding's view model; if either is null,
                // String.format prints "null" in its place.
                val subtitle = String.format(
                    "%s: %s.",
                    resources.getString(R.string.subscription_needed),
                    binding.coinTestViewModel?.referenceCoin?.value?.displayName,
                )
                simplePopAlert(
                    resources.getString(R.string.subscription_needed_title),
                    subtitle
                )
            }

            // The credit count here is the literal 30, so the text reads like "30 <consumed
            // message>: <custom coin>".
            DialogType.CONSUME_CREDIT_FOR_CUSTOM_COIN -> {
                val subtitle = String.format(
                    "%d %s: %s",
                    30,
                    resources.getString(R.string.credit_will_be_consumed_msg),
                    resources.getString(R.string.user_defined_coin)
                )
                val title = resources.getString(R.string.credit_will_be_consumed)
                popAlertBoxForConsumingCreditCheck(title, subtitle)
            }

            DialogType.CONSUME_CREDIT_FOR_REFERENCE_COIN -> {
                // If referenceCoin holds no value, %d receives null and the subtitle shows "null"
                // where the price would be.
                val coin = viewModel.referenceCoin.value
                val name = binding.coinTestViewModel?.referenceCoin?.value?.displayName
                val subtitle = String.format(
                    "%d %s: %s",
                    coin?.price,
                    resources.getString(R.string.credit_will_be_consumed_msg),
                    name
                )
                val title = resources.getString(R.string.credit_will_be_consumed)
                popAlertBoxForConsumingCreditCheck(title, subtitle)
            }

            DialogType.CUSTOMIZATION_WARNING -> {
                popAlertBoxForCustomParamInput()
            }

            DialogType.RATING_SUGGESTION -> {
                popAlertBoxForRating()
            }

            else -> {

            }
        }

    }

    /**
     * Cancellable, with only a negative button and no listener, so any tap outside or on the
     * button simply closes it.
     */
    private fun simplePopAlert(title: String, message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setCancelable(true)
        builder.setNegativeButton((R.string.cancel), null)

        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Not cancellable, so the user must press OK, which only logs, to leave the notice.
     */
    private fun popAlertBoxForCustomParamInput() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(R.string.custom_param_notice)
        builder.setTitle(R.string.Attention)
        builder.setCancelable(false)

        builder.setPositiveButton(R.string.OK
        ) { dialog: DialogInterface, id: Int -> onCustomParamDialogOk(this, dialog, id)}
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Three outcomes: OK opens the rating page, cancel allows a later prompt, and the neutral
     * "never" button stops future prompts.
     */
    private fun popAlertBoxForRating() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(R.string.pleaserate)
        builder.setTitle(R.string.likeit)
        builder.setCancelable(true)

        builder.setPositiveButton(
            R.string.OK
        ) { dialog: DialogInterface, id: Int -> onRateDialogPositiveClicked(this, dialog, id) }
        builder.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface, id: Int -> onRatingNotRatedClicked(this, dialog, id) }
        builder.setNeutralButton(
            R.string.never
        ) { dialog: DialogInterface, id: Int -> onRatingNeverClicked(this, dialog, id) }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Title and message are built by the caller; only the positive button consumes credit.
     */
    private fun popAlertBoxForConsumingCreditCheck(title: String, message: String) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(true)

        builder.setPositiveButton(
            R.string.OK
        ) { dialog: DialogInterface, id: Int -> onConsumeCreditConfirmed(this, dialog, id) }
        builder.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface, which: Int -> onCancelDialogClicked(
            dialog,
            which
        ) }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Built from activity rather than requireActivity, unlike the other dialogs. A fresh EditText
     * is created per dialog, and the three button lambdas capture it, so its text is read at click
     * time.
     */
    private fun popAlertBoxForFeedback(title: String, message: String, feedbackReason: FeedbackReason) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)

        builder.setTitle(title)
        builder.setMessage(message)
        val input = EditText(activity)
        input.setHint(R.string.msghere)
        input.inputType = InputType.TYPE_CLASS_TEXT

        builder.setView(input)
        builder.setCancelable(true)

        builder.setPositiveButton(
            R.string.OK
        ) { dialog: DialogInterface, which: Int ->
            onFeedbackOkClicked(
                feedbackReason,
                this,
                input,
                dialog,
                which
            )
        }
        builder.setNeutralButton(
            R.string.mail
        ) { dialog: DialogInterface, which: Int ->
            onFeedbackEmailClicked(
                feedbackReason,
                this,
                input,
                dialog,
                which
            )
        }
        builder.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface, which: Int ->
            onFeedbackCancelClicked(
                feedbackReason,
                this,
                dialog,
                which
            )
        }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * The host is captured here because it is the first callback with a Context; a host that does
     * not implement PermissionServices leaves the field null.
     */
    override fun onAttach(context: Context) {
        CustomLogger.d("CoinTestFragmentUnitTest", "on attach called")
        super.onAttach(context)
        if (context is PermissionServices) {
            this.permissionServices = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The menu is inflated before super so the main menu items come first.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The lifecycle owner is the fragment itself, not viewLifecycleOwner, so binding
        // expressions follow the fragment's lifecycle.
        _binding = FragmentCointestBinding.inflate(inflater, container, false).apply {
            this.setCoinTestViewModel(viewModel)
            this.setLifecycleOwner(this@CoinTestFragment)
        }
        // Listener and observer setup must follow the assignment above because each reads
        // _binding.
        setupButtonListeners()
        setUpEditTextListeners()
        setupObservers()
        return binding.root
    }

    private fun setUpEditTextListeners() {
        _binding.diameter.onFocusChangeListener = View.OnFocusChangeListener {
                v: View?, hasFocus: Boolean ->
            clearDiameterTextOnFocus(this, v, hasFocus)
        }

        _binding.mass.onFocusChangeListener = View.OnFocusChangeListener {
                v: View?, hasFocus: Boolean ->
            clearMassTextOnFocus(this, v, hasFocus)
        }

        _binding.fineness.onFocusChangeListener = View.OnFocusChangeListener {
                v: View?, hasFocus: Boolean ->
            clearFinenessTextOnFocus(this, v, hasFocus)
        }
    }

    /**
     * Stops audio whenever the fragment leaves the foreground, so a recording never continues
     * while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopAudioProcess()
    }

    /**
     * These views are looked up inside included feedback and retry boxes; the ?. calls below skip
     * wiring any view that findViewById does not find.
     */
    private fun setupButtonListeners() {
        val thumbsupBtn =
            _binding.goodscoreFeedbackBox.findViewById<Button>(R.id.thumbsupbutton)
        val thumbsdownBtn =
            _binding.goodscoreFeedbackBox.findViewById<Button>(R.id.thumbsdownbutton)
        val detailInfo = _binding.badscoreFeedbackBox.findViewById<TextView>(R.id.knowdetail)
        val bugFeedback = _binding.bugreportFeedbackBox.findViewById<TextView>(R.id.bugreport)
        val retryBtn = _binding.retryBox.findViewById<TextView>(R.id.retry)

        _binding.diameterInfo.setOnClickListener { v -> onDiameterInfoClicked(this, v) }
        _binding.massInfo.setOnClickListener { v -> onMassInfoClicked(this, v) }
        _binding.finenessInfo.setOnClickListener { v -> onFinenessInfoClicked(this, v) }
        _binding.checkbutton.setOnClickListener { v -> onCheckButtonClick(this, v) }
        thumbsupBtn?.setOnClickListener { v -> onRatingButtonClicked(this, v) }
        thumbsdownBtn?.setOnClickListener { v -> onPositiveFeedbackClicked(this, v) }
        detailInfo?.setOnClickListener { v -> onNegativeFeedbackClicked(this, v) }
        bugFeedback?.setOnClickListener { v -> onBugFeedbackClicked(this, v) }
        retryBtn?.setOnClickListener { v -> onRetryClicked(this, v) }
    }

    /**
     * Acts as a toggle: while RECORDING it stops audio. Otherwise three checks run in order
     * (permission service present, basic permission granted, network available), and the first
     * failure writes a status message and returns without recording. Only the missing-service case
     * is shown in red.
     */
    private fun onCheckButtonClicked() {
        if (viewModel.state.value == CoinTestState.RECORDING) {
            CustomLogger.d(LOGTAG, "[onCheckButtonClicked] stop recording")
            viewModel.stopAudioProcess()
        }
        else {
            if (permissionServices == null) {
                CustomLogger.d(LOGTAG, "permissionServices is null")
                _binding.status.text = resources.getString(R.string.apperror)
                _binding.status.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                return
            }

            if (!permissionServices!!.hasBasicPermission()) {
                _binding.status.text = resources.getString(R.string.needpermission)
                _binding.status.setTextColor(ContextCompat.getColor(requireContext(), R.color.blackColor))
                return
            }

            if (!isNetworkAvailable()) {
                _binding.status.text = resources.getString(R.string.noconnection)
                _binding.status.setTextColor(ContextCompat.getColor(requireContext(), R.color.blackColor))
                return
            }

            viewModel.onCheckButtonToRecord()
        }
    }

    /**
     * NO_HISTORY keeps the opened page out of this app's back stack, and MULTIPLE_TASK with
     * NEW_DOCUMENT opens it as a separate task.
     */
    private fun rateIntentForUrl(url: String?): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
            Intent.FLAG_ACTIVITY_NEW_DOCUMENT

        intent.addFlags(flags)
        return intent
    }

    /**
     * Returns false when there is no active network or its capabilities are unavailable. Otherwise
     * it returns true if the network uses WiFi, cellular, Ethernet or Bluetooth transport; only
     * the transport type is examined.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
    }
}
