/*
 * Shows a subscription purchase screen. It binds the view model to the layout and opens a
 * description web page. Tapping the subscription box shows either a purchase dialog built from the
 * current subscription info or a no-product alert. The purchase dialog's buttons start billing,
 * restore a purchase, or open a subscription management page. Two view model streams are observed:
 * a result dialog state, which is shown and then passed to hideDialog, and a billing launch event,
 * which runs the billing flow on the host activity and reports the response code or exception
 * back.
 */
package com.elvezo.elvezo.ui.iap

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData

import com.elvezo.elvezo.R
import com.elvezo.elvezo.databinding.FragmentIapBinding
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.iap.IAPViewModel
import com.elvezo.elvezo.viewmodel.iap.SubscriptionDialogType

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IAPFragment : Hilt_IAPFragment() {
	private lateinit var _binding: FragmentIapBinding
	val binding get() = _binding
	private val LOGTAG = "PrivilegeLog"
	internal val viewModel: IAPViewModel by viewModels()
	private val kSUBSCRIPTION_MANAGEMENT_LINK = "https://play.google.com/store/account/subscriptions?sku=basic_subscription_1_month_v0&package=com.elvezo.elvezo"
	private fun confirmationPopAlert(title: String, message: String, priceString: String) {
		val builder = AlertDialog.Builder(activity)
		val messageWarning = resources.getString(R.string.iap_auto_renew_warning)
		// The auto-renew warning is always appended after a blank line, so it appears under the
		// product description.
		builder.setMessage(String.format("%s\n\n%s", message, messageWarning))
		builder.setTitle(title)
		builder.setPositiveButton(
			String.format("%s %s", resources.getString(R.string.iap_buy_now), priceString)
		) { _, _ ->
			viewModel.launchBillingFlow()
		}
		builder.setNegativeButton(R.string.iap_restore_purchase) { _, _ ->
			viewModel.restorePurchase()
		}
		builder.setNeutralButton(R.string.iap_manage_subscription) { _, _ ->
			val intent = viewModel.createWebIntent(kSUBSCRIPTION_MANAGEMENT_LINK) ?: return@setNeutralButton
			try {
				startActivity(intent)
			} catch (e: ActivityNotFoundException) {
				Toast.makeText(
					activity, resources.getString(R.string.no_browser), Toast.LENGTH_SHORT
				).show()
			}
		}
		builder.setCancelable(true)
		builder.create().show()
	}
	private fun onDescriptionButtonClick() {
		// When no activity can handle the web intent, a short toast is shown instead of crashing.
		try {
			val intent = viewModel.createWebIntent(resources.getString(R.string.iap_description_url))
			startActivity(intent!!)
		} catch (e: ActivityNotFoundException) {
			Toast.makeText(
				requireContext(), resources.getString(R.string.no_browser), Toast.LENGTH_SHORT
			).show()
		}
	}
	private fun onSubscriptionBoxClick() {
		CustomLogger.d(
			LOGTAG,
			"onSubscriptionBoxClick: ${viewModel.subscriptionInfoFlow.value}"
		)
		val info = viewModel.subscriptionInfoFlow.value
		// All three of price, description and title must be non-null. For example, a loaded price
		// with a null title still leads to the no-product alert.
		if (info?.price != null && info.description != null && info.title != null) {
			CustomLogger.d(LOGTAG, "Subscription box clicked: confirmationPopAlert")
			confirmationPopAlert(info.title, info.description, info.price)
		} else {
			CustomLogger.d(LOGTAG, "Subscription box clicked: no product alert")
			simplePopAlert(resources.getString(R.string.failed), resources.getString(R.string.iap_no_product))
		}
	}
	private fun simplePopAlert(title: String, message: String) {
		val builder = AlertDialog.Builder(requireActivity())
		builder.setMessage(message)
		builder.setTitle(title)
		builder.setCancelable(true)
		// The single button has a null listener, so tapping it only dismisses the alert.
		builder.setNegativeButton(R.string.cancel, null)
		builder.create().show()
	}
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentIapBinding.inflate(inflater, container, false)
		binding.apply {
			iapViewModel = viewModel
			// Setting the lifecycle owner lets the layout's bound expressions update as the view
			// model's observed data changes.
			lifecycleOwner = this@IAPFragment
			iapDescriptionButton.setOnClickListener { onDescriptionButtonClick() }
			monthlySubscriptionBox.setOnClickListener { onSubscriptionBoxClick() }
		}
		// This is tied to the view lifecycle, so it stops delivering updates once the view is
		// destroyed.
		viewModel.dialogState.asLiveData().observe(viewLifecycleOwner) {
			CustomLogger.d(LOGTAG, "Subscription event received $it")
			when (it) {
				is SubscriptionDialogType.SubscriptionResult -> {
					val message = when (val m = it.message) {
						is UIText.StringText -> m.text
						is UIText.ResText -> resources.getString(m.resId)
						is UIText.ResTextWithArgs -> resources.getString(m.resId, *m.args)
					}
					simplePopAlert(resources.getString(it.titleResId), message)
					// hideDialog is called once the alert is up, so the view model can move off
					// this result.
					viewModel.hideDialog()
				}
				else -> {
					// do nothing
				}
			}
		}
		viewModel.launchingBillingFlowEvent.asLiveData().observe(viewLifecycleOwner) {
			// Null events, and events whose content getContentIfNotHandled does not return, are
			// skipped through the safe calls.
			it?.getContentIfNotHandled()?.let { (billingClient, billingFlowParams) ->
				try {
					// getPackageInfo throws when this package is not installed, so the catch sends
					// that failure to setBillingErrorResult before any billing call.
					requireActivity().packageManager.getPackageInfo("com.android.vending", 0)
					val responseCode = billingClient.launchBillingFlow(requireActivity(), billingFlowParams)
					viewModel.setBillingResult(responseCode)
				} catch (e: Exception) {
					viewModel.setBillingErrorResult(e)
				}
			}
		}
		return binding.root
	}
	companion object {
		/**
		 * This is a mutable companion value used as the fragment's tag string.
		 */
		var kIAP_FRAGMENT_TAG = "IAPFragment"
	}
}
