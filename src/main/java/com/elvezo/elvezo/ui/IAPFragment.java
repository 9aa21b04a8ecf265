/*
 * Shows the state of one monthly subscription product, offers buy, restore and manage actions for
 * it, and sends typed activation codes to the server. onCreate gets the billing source,
 * onCreateView binds the views and wires the clicks, and onResume refreshes the status texts
 * through updateSubscriptionLayout. A tap on the subscription box opens a three-button dialog. Buy
 * and restore start the billing call, then dim the content with startLongProcess. IAPCallback
 * later refreshes the layout on the main thread, shows any message and calls stopLongProcess,
 * which undoes the dimming.
 */
package com.elvezo.elvezo.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.SkuDetails;
import com.elvezo.elvezo.R;
import com.elvezo.elvezo.iap.BillingDataSource;
import com.elvezo.elvezo.iap.SubscriptionData;
import com.elvezo.elvezo.network.LogService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Locale;

/**
 * Screen for the monthly subscription (buy, restore, manage) and for submitting an activation
 * code. Billing comes from the BillingDataSource singleton. When it is absent, only the code
 * submission stays usable.
 */
public class IAPFragment extends CommonFragment {

    public static String kIAP_FRAGMENT_TAG = "IAPFragment";

    // name, value, expire_date, etc. for the products
    private TextView _monthlySubscriptionStatus;
    private TextView _monthlySubscriptionExpire;
    private TextView _monthlySubscriptionTitle;
    private TextView _monthlySubscriptionPrice;

    // Token/Code submission
    private EditText _tokenInputField;
    private Button _tokenSubmitButton;
    private LinearLayout _tokenLayout;

    // Description button for In App Payment
    private Button _descriptionButton;
    private LinearLayout _descriptionLinkLayout;

    // For subscription
    private LinearLayout _subscriptionBoxLayout;

    // Progress bar
    private ConstraintLayout _contentLayout;
    private LinearLayout _progressBarLayout;

    /**
     * Checked for null in onCreateView and updateSubscriptionLayout; the dialog and its billing
     * calls can only be reached through the box listener, which is wired only when this is
     * non-null.
     */
    private BillingDataSource _billingDataSource;

    //------------------------------------------------------------------------------------------------------------------------------
    static class IAPCallback implements BillingDataSource.PurchaseCallBack {
        private final WeakReference<IAPFragment> _fragmentRef;

        public IAPCallback(IAPFragment fragment) {
            _fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onCompletion(BillingDataSource.PurchaseResult result, String displayMessage, String sku) {
            IAPFragment iapFragment = _fragmentRef.get();
            // The fragment was already collected, so there is no UI left to update.
            if (iapFragment == null) return;

            // Posting to the main looper keeps all view work on the UI thread whatever thread
            // reports the result. It also means that even an immediate callback runs after the
            // click handler's startLongProcess.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have been detached between the post and this run;
                    // getContext and resources would not be usable then.
                    if (iapFragment.getActivity() == null) return;

                    // We don't know whether the purchase is successful or not till this moment.
                    // So check the subscription status and update the UI accordingly.
                    iapFragment.updateSubscriptionLayout();

                    // A null message means the layout is refreshed and the progress overlay
                    // cleared without any alert.
                    if ( displayMessage != null ) {
                        if ( result == BillingDataSource.PurchaseResult.kSUCCESS)
                            iapFragment.simplePopAlert(iapFragment.getContext().getResources().getString(R.string.subscription_result), displayMessage);
                        else {
                            iapFragment.simplePopAlert(iapFragment.getContext().getResources().getString(R.string.failed), displayMessage);
                        }
                    }
                    // Runs on every path that reaches here, so the dimming from startLongProcess
                    // is always undone.
                    iapFragment.stopLongProcess();
                }
            });
        }
    }

    /**
     * The cast drops fractional seconds, and the instant is shown in the device's zone.
     * LocalDateTime prints in ISO form "yyyy-MM-ddTHH:mm[:ss]", with seconds omitted when zero,
     * and the T becomes a space.
     */
    private String getLocalDateTime(double second) {
        Instant instant = Instant.ofEpochSecond((long)second);
        LocalDateTime dt = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
        return dt.toString().replace('T', ' ');
    }

    /**
     * Duration.toDays truncates toward zero. An expiry 36 hours ahead gives 1, one 10 hours ahead
     * gives 0, and a past expiry gives 0 or a negative count.
     */
    private int getRemainingDays(double second) {
        Instant exp_instant = Instant.ofEpochSecond((long)second);
        Instant now = Instant.now();
        long daysRemaining = Duration.between(now, exp_instant).toDays();
        return (int) daysRemaining;
    }

    //----------------------------------------------------------------------------------------------------------------------------------------
    // Basic Android stuff below
    //----------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The billing source is the process-wide singleton, so it outlives this fragment.
        _billingDataSource = BillingDataSource.getInstance(getActivity().getApplication(), _networkService.getAPIRequest(), new String[]{"basic_subscription_1_month_v0"});
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_iap, container, false);


        _contentLayout = v.findViewById(R.id.iap_content);
        _progressBarLayout = v.findViewById(R.id.iap_progress_bar);

        _subscriptionBoxLayout = v.findViewById(R.id.monthly_subscription_box);
        _monthlySubscriptionTitle = v.findViewById(R.id.basic_sub_title);
        _monthlySubscriptionExpire = v.findViewById(R.id.basic_sub_end_date);
        _monthlySubscriptionStatus = v.findViewById(R.id.basic_sub_status);
        _monthlySubscriptionPrice = v.findViewById(R.id.basic_sub_price);

        _tokenLayout = v.findViewById(R.id.token_layout);
        _tokenInputField = v.findViewById(R.id.token_input_field);
        _tokenSubmitButton = v.findViewById(R.id.token_submit_button);
        // The code submission is wired whether or not billing is available.
        _tokenSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTapped();
            }
        });

        _descriptionLinkLayout = v.findViewById(R.id.description_link_layout);
        _descriptionButton = v.findViewById(R.id.iap_description_button);

        if (_billingDataSource != null ) {
            _subscriptionBoxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without SkuDetails for the id, an error alert is shown instead of the
                    // purchase dialog, because confirmationPopAlert reads the price from it.
                    if (_billingDataSource.getSku("basic_subscription_1_month_v0") != null) {
                        String title = _billingDataSource.getSku("basic_subscription_1_month_v0").getTitle();
                        String description = _billingDataSource.getSku("basic_subscription_1_month_v0").getDescription();
                        // The auto-renew warning is appended after a blank line below the store's
                        // product description.
                        String auto_renewal_warning = "\n\n" + getResources().getString(R.string.iap_auto_renew_warning);
                        confirmationPopAlert(removeAppName(title), description + auto_renewal_warning, "basic_subscription_1_month_v0");
                    } else {
                        simplePopAlert(getResources().getString(R.string.failed), getResources().getString(R.string.iap_no_product));
                    }
                }
            });


            _descriptionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _fragmentServices.gotoWebSite(getActivity().getResources().getString(R.string.iap_description_url));
                }
            });

        } else {
            // Both the purchase box and the description link depend on billing, so both are hidden
            // together.
            _subscriptionBoxLayout.setVisibility(View.GONE);
            _descriptionLinkLayout.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Cuts at the last "(", so "Monthly (App)" becomes "Monthly " with its trailing space kept,
     * and "A (b) (c)" becomes "A (b) ". A title without "(" is returned unchanged.
     */
    private String removeAppName(String title) {
        String result = title;
        if (title.contains("(")) {
            result = title.substring(0, title.lastIndexOf("("));
        }
        return result;
    }

    /**
     * Three cases fill the expiry line. Active data gives "ends on N days (local time)" plus its
     * own status. Inactive data gives "has ended on local time" and unsubscribed. No data gives
     * "ends on NA" and unsubscribed. Title and price change only when SkuDetails exist; otherwise
     * they keep their earlier text.
     */
    void updateSubscriptionLayout() {
        if (_billingDataSource == null) return;

        SubscriptionData subscription_data = _billingDataSource.getSubscriptionData("basic_subscription_1_month_v0");
        String status_text;
        if (subscription_data != null) {
            if (subscription_data.isActive()) {
                String endsOnText = getResources().getString(R.string.iap_ends_on);
                String day = getResources().getString(R.string.days);
                // Locale.US keeps the day count in ASCII digits whatever the device locale.
                status_text = String.format(Locale.US, "%s %d %s (%s)", endsOnText, getRemainingDays(subscription_data.getExpireDateSecondGMT()), day, getLocalDateTime(subscription_data.getExpireDateSecondGMT()));
                // The status enum's _value is used as a string resource name and is resolved by
                // getTranslation.
                _monthlySubscriptionStatus.setText(getTranslation(subscription_data.getStatus()._value));
            } else {
                String endsOnText = getResources().getString(R.string.iap_has_ended_on);
                status_text = String.format(Locale.US, "%s %s", endsOnText, getLocalDateTime(subscription_data.getExpireDateSecondGMT()));
                _monthlySubscriptionStatus.setText(getTranslation(SubscriptionData.SubscriptionStatus.kUNSUBSCRIBED._value));
            }
        } else {
            String endsOnText = getResources().getString(R.string.iap_ends_on);
            status_text = String.format(Locale.US, "%s %s", endsOnText, "NA");
            _monthlySubscriptionStatus.setText(getTranslation(SubscriptionData.SubscriptionStatus.kUNSUBSCRIBED._value));
        }

        _monthlySubscriptionExpire.setText(status_text);

        // Product details are looked up apart from the subscription data, so the price can show
        // even when no subscription record exists.
        SkuDetails sku = _billingDataSource.getSku("basic_subscription_1_month_v0");
        if (sku != null) {
            _monthlySubscriptionTitle.setText(removeAppName(sku.getTitle()));
            String price = sku.getPrice();
            _monthlySubscriptionPrice.setText("\uD83D\uDCB0 " + price + getResources().getString(R.string.subscription_per_month));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        updateSubscriptionLayout();     // if possible, update the product state before showing up
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Resolves a string resource by its name at run time, so raw must match a string resource name
     * declared in the app package.
     */
    private String getTranslation(String raw) {
        int resourceId = getActivity().getResources().getIdentifier(raw, "string", getActivity().getPackageName());
        return getActivity().getResources().getString(resourceId);
    }

    /**
     * Dims the content and shows the progress overlay; IAPCallback reverses it with
     * stopLongProcess once billing reports back.
     */
    private void startLongProcess() {
        _progressBarLayout.setVisibility(View.VISIBLE);
        _contentLayout.setAlpha(0.4f);
    }

    private void stopLongProcess() {
        _progressBarLayout.setVisibility(View.GONE);
        _contentLayout.setAlpha(1.0f);
    }

    //---------------------------------------------------------------------------------------------------------
    private void confirmationPopAlert(String title, String description, String subscriptionProductID ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(description);
        builder.setTitle(title);
        String price = _billingDataSource.getSku(subscriptionProductID).getPrice();

        builder.setPositiveButton(
                String.format("%s %s", getResources().getString(R.string.iap_buy_now), price),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each action makes a new callback, so a purchase and a restore each
                        // report back on their own.
                        _billingDataSource.launchBillingFlow(getActivity(), subscriptionProductID, new IAPCallback(IAPFragment.this));
                        startLongProcess();
                    }
                }
        );

        builder.setNegativeButton(
                R.string.iap_restore_purchase,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        _billingDataSource.refreshPurchasesAsync(new IAPCallback(IAPFragment.this));
                        startLongProcess();
                    }
                }
        );

        builder.setNeutralButton(
                R.string.iap_manage_subscription,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The store's subscription management page, filtered by this product id
                        // and the app package.
                        String url = "https://play.google.com/store/account/subscriptions?sku=basic_subscription_1_month_v0&package=com.elvezo.elvezo";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        // With no app able to handle the VIEW intent, a toast is shown instead of
                        // a crash.
                        try {
                            startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            String msg = getResources().getString(R.string.no_browser);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }

                    }
                }
        );

        // Tapping outside closes the dialog without starting any billing action.
        builder.setCancelable(true);
        AlertDialog alert = builder.create();
        alert.show();
    }

    //---------------------------------------------------------------------------------------------------------
    void submitTapped() {
        // The code is sent as typed, without trimming, together with the localization string. The
        // request runs on the io scheduler and its outcome is delivered on the main thread.
        _networkService.getAPIRequest().submitActivationCode(getResources().getString(R.string.server_message_localization), _tokenInputField.getText().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                result -> {
                    // The response can arrive after the fragment is detached, when getResources
                    // would throw.
                    if (isAdded()) {
                        simplePopAlert(getResources().getString(R.string.activation_result), "Invalid token");
                    }
                },
                e -> {
                // The error is logged before the isAdded check, so it is reported even when the
                // screen is already gone.
                _networkService.getAPIRequest().sendErrorLogSimple(
                        new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.LOW.toString(), "CodeSubmission.1", "Code submission error."));
                if (!isAdded()) return;
                String postMsg = getResources().getString(R.string.code_not_used);
                String errorMsg = getResources().getString(R.string.apperror) + " " + postMsg;
                simplePopAlert(getResources().getString(R.string.failed), errorMsg);
            });
    }
}
