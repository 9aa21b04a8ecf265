/*
 * Keeps one process-wide Google Play Billing connection for subscription SKUs and caches each
 * SKU's subscription state in shared preferences. A successful connection setup triggers a SKU
 * details query, whose results launchBillingFlow needs, and a throttled purchase refresh.
 * Purchases from a billing flow or a refresh go through processPurchaseList. Purchased ones are
 * validated by the server via APIRequest, then acknowledged and written to the state map; pending
 * or other states only update the status. launchBillingFlow and refreshPurchasesAsync share one
 * stored callback and one busy flag, so a newer call replaces the callback of an older one. Errors
 * go to sendErrorLogSimple with a random request identifier that is also handed to the callback.
 */
package com.elvezo.elvezo.iap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.elvezo.elvezo.core.Constants;
import com.elvezo.elvezo.exception.ElveZoException;
import com.elvezo.elvezo.network.APIRequest;
import com.elvezo.elvezo.network.LogService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BillingDataSource implements LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener {
    private static final String TAG                                  = "BillingDataSource";
    /**
     * Reconnect delays start at 1 s and double after each retry, capped at 900000 ms (15 minutes).
     */
    private static final long kRECONNECT_TIMER_START_MILLISECONDS    = 1000L;
    private static final long kRECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L;
    /**
     * Minimum gap between automatic purchase refreshes on setup: 14400 s (4 hours) when
     * Constants.isProductionPhase() is true, otherwise 180 s.
     */
    private static final long kASYNC_REFRESH_DELAY_SECONDS           = Constants.isProductionPhase() ? 3600L * 4L : 60L * 3L;

    private static final String kSUBSCRIPTION_DATA_KEY                   = "subscription_data";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile BillingDataSource  kSHARED_INSTANCE          = null;
    private static final Handler               _handler                  = new Handler(Looper.getMainLooper());

    private boolean _billingSetupComplete = false;
    /**
     * Per-SKU subscription state mirrored to shared preferences; writers lock on this map and save
     * it after each change.
     */
    private final Map<String, SubscriptionData> _subscriptionDataMap    = new HashMap<>();
    /**
     * Play SKU details keyed by SKU, filled by onSkuDetailsResponse and required by
     * launchBillingFlow; entries are overwritten, never removed.
     */
    private final Map<String, SkuDetails> _subscriptionDetailMap        = new HashMap<>();
    /**
     * Busy flag shared by launchBillingFlow and refreshPurchasesAsync; a refresh is refused while
     * it is set.
     */
    private boolean _billingFlowInProcess = false;
    private long reconnectMilliseconds = kRECONNECT_TIMER_START_MILLISECONDS;
    /**
     * Epoch seconds of the last automatic refresh; starting at 0 means the first successful setup
     * always refreshes.
     */
    private long _lastAsyncRefreshTimeStamp                              = 0;

    private List<String> _knownSubscriptionSKUs                          = null;
    private final BillingClient _billingClient;
    /**
     * Single callback slot: each launchBillingFlow or refreshPurchasesAsync call replaces it, and
     * later results go to whichever callback was stored last.
     */
    PurchaseCallBack            _purchaseCallback                        = null;
    SharedPreferences           _preferences                             = null;
    Context                     _context                                 = null;
    APIRequest                  _apiRequest;

    public interface PurchaseCallBack {
        void onCompletion(PurchaseResult status, String message, String identifier);
    }

    public enum PurchaseResult {
        kSUCCESS,
        kFAILED,
    }

    private enum ValidationResult {
        kIAP_OK                         (0),
        kIAP_SUBSCRIPTION_EXPIRED       (16),
        kIAP_GOOGLE_VALIDATION_FAILED   (768),
        kIAP_GOOGLE_VERIFICATION_FAILED (784);

        public final int _value;

        ValidationResult(int value) {
            _value = value;
        }
    }

    /**
     * The arguments only matter on the first call; later calls return the existing instance and
     * ignore them.
     */
    public static BillingDataSource getInstance(@NonNull Application application, APIRequest apiRequest, String[] subscriptionSKUs) {
        if (kSHARED_INSTANCE == null) {
            synchronized (BillingDataSource.class) {
                if (kSHARED_INSTANCE == null) {
                    kSHARED_INSTANCE = new BillingDataSource(application, apiRequest, subscriptionSKUs);
                }
            }
        }
        return kSHARED_INSTANCE;
    }

    private BillingDataSource(@NonNull Application application, APIRequest apiRequest, String[] subscriptionSKUs) {
        // A null SKU array becomes an empty list, which makes querySkuDetailsAsync return early
        // and the refresh reset loop do nothing.
        _knownSubscriptionSKUs = subscriptionSKUs == null ? new ArrayList<>() : Arrays.asList(subscriptionSKUs);
        _apiRequest            = apiRequest;
        _billingClient         = BillingClient.newBuilder(application)
            .setListener(this)
            .enablePendingPurchases()
            .build();

        // Connection results arrive in onBillingSetupFinished or onBillingServiceDisconnected,
        // both implemented by this class.
        _billingClient.startConnection(this);
        _preferences           = PreferenceManager.getDefaultSharedPreferences(application);
        _context               = application;

        loadSubscriptionData();
        _billingFlowInProcess  = false;
    }

    void saveSubscriptionData() {
        SharedPreferences.Editor editor = _preferences.edit();
        // The whole map is written as one JSON string under a single key; commit writes
        // synchronously.
        editor.putString(kSUBSCRIPTION_DATA_KEY, new Gson().toJson(_subscriptionDataMap));
        editor.commit();
    }

    void loadSubscriptionData() {
        Gson gson            = new Gson();
        // With nothing stored yet, the in-memory map stays empty.
        String data_map_json = _preferences.getString(kSUBSCRIPTION_DATA_KEY, null);
        if (data_map_json == null) {
            return;
        }

        synchronized (_subscriptionDataMap) {
            Type data_map_type                      = new TypeToken<Map<String, SubscriptionData>>() {
            }.getType();
            Map<String, SubscriptionData> data_map = gson.fromJson(data_map_json, data_map_type);
            // Stored entries are merged into the map, replacing any same-SKU entries already
            // present.
            _subscriptionDataMap.putAll(data_map);
        }
    }

    public final SubscriptionData getSubscriptionData(@NonNull String sku) {
        return _subscriptionDataMap.get(sku);
    }

    void updateSubscriptionData(@NonNull String sku, long expires_date_second_gmt, String status) {
        synchronized (_subscriptionDataMap){
            SubscriptionData data = _subscriptionDataMap.get(sku);
            if (data == null) {
                // A new entry takes whatever getByValue returns, which is null when the string
                // matches no status; an existing entry goes through update, which ignores an
                // earlier expiry and maps an unmatched string to kUNKNOWN.
                SubscriptionData.SubscriptionStatus sub_status = SubscriptionData.SubscriptionStatus.getByValue(status);
                _subscriptionDataMap.put(sku, new SubscriptionData(sku, expires_date_second_gmt, sub_status));
            } else {
                data.update(expires_date_second_gmt, status);
            }
            saveSubscriptionData();
        }
    }

    /**
     * Keeps the entry but marks it unsubscribed and cuts a future expiry to now; an absent SKU
     * stays absent, though the map is still saved.
     */
    void resetSubscriptionData(@NonNull String sku) {
        synchronized (_subscriptionDataMap) {
            SubscriptionData sub_data = _subscriptionDataMap.get(sku);
            if (sub_data != null) {
                sub_data.reset();
            }
            saveSubscriptionData();
        }
    }

    void updateSubscriptionStatus(@NonNull String sku, SubscriptionData.SubscriptionStatus status) {
        synchronized (_subscriptionDataMap) {
            SubscriptionData sub_data = _subscriptionDataMap.get(sku);
            if (sub_data == null) {
                // A SKU seen for the first time gets expiry 0, so isActive is false until
                // updateSubscriptionData sets a real expiry.
                _subscriptionDataMap.put(sku, new SubscriptionData(sku, 0, status));
            } else {
                sub_data.setStatus(status);
            }
            saveSubscriptionData();
        }
    }

    /**
     * Activity depends only on the stored expiry, not on the status; an unknown SKU counts as
     * inactive.
     */
    boolean isSubscriptionActive(@NonNull String sku) {
        SubscriptionData data = _subscriptionDataMap.get(sku);
        if (data == null) {
            return false;
        }
        return data.isActive();
    }

    boolean isSubscriptionNearEnd(String sku, int hours){
        SubscriptionData data = _subscriptionDataMap.get(sku);
        if (data == null) {
            return false;
        }
        long current_second = Instant.now().getEpochSecond();
        // Example: hours = 24 gives 86400; the result is true when fewer than 86400 seconds
        // remain, including when the expiry has already passed.
        return (data.getExpireDateSecondGMT() - current_second) < hours * 60 * 60;
    }

    public boolean isAllDBUnlocked() {
        // Same fixed SKU that activateSubscription writes to, so the two must stay in step.
        return isSubscriptionActive("basic_subscription_1_month_v0");
    }

    @Override
    public void onBillingServiceDisconnected() {
        _billingSetupComplete = false;
        // Marking setup incomplete makes refreshPurchasesAsync refuse calls until a new setup
        // succeeds.
        retryBillingServiceConnectionWithExponentialBackoff();
    }

    private void retryBillingServiceConnectionWithExponentialBackoff() {
        // Waits the current delay, then doubles it for next time: 1000, 2000, 4000 ms and so on up
        // to the 900000 ms cap.
        _handler.postDelayed(() -> _billingClient.startConnection(this), reconnectMilliseconds);

        reconnectMilliseconds = Math.min(reconnectMilliseconds * 2, kRECONNECT_TIMER_MAX_TIME_MILLISECONDS);
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        int response_code = billingResult.getResponseCode();
        if (response_code == BillingClient.BillingResponseCode.OK) {
            // A successful setup resets the backoff, so a later disconnect starts again at 1 s.
            reconnectMilliseconds = kRECONNECT_TIMER_START_MILLISECONDS;
            _billingSetupComplete = true;

            // SKU details are reloaded on every successful setup, since launchBillingFlow cannot
            // start without them.
            querySkuDetailsAsync();

            long current_second = Instant.now().getEpochSecond();
            // Throttles the automatic refresh: with the 180 s gap, a reconnect 100 s after the
            // last refresh skips it. The null callback clears the stored callback, so this refresh
            // reports to nobody.
            if (current_second - _lastAsyncRefreshTimeStamp > kASYNC_REFRESH_DELAY_SECONDS) {
                _lastAsyncRefreshTimeStamp = Instant.now().getEpochSecond();
                refreshPurchasesAsync(null);
            }

        } else {
            retryBillingServiceConnectionWithExponentialBackoff();
        }
    }

    private void querySkuDetailsAsync() {
        // There is nothing to ask Play for when no SKUs were given.
        if (_knownSubscriptionSKUs == null || _knownSubscriptionSKUs.isEmpty()) {
            return;
        }

        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                                                  .setType(BillingClient.SkuType.SUBS)
                                                  .setSkusList(_knownSubscriptionSKUs)
                                                  .build();
        _billingClient.querySkuDetailsAsync(params, this);
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        int response_code = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        // On failure the details already cached stay in place, and the error is logged at MEDIUM.
        if (response_code != BillingClient.BillingResponseCode.OK) {
            String error_message =  "Error in fetch sku details: " + response_code + ' ' + debugMessage;
            LogService.ErrorReport error_report = new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.MEDIUM.toString(), "BillingDataSource.1", "Error in fetch sku details: " + response_code, debugMessage);

            _apiRequest.sendErrorLogSimple(error_report);
            return;
        }

        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            String error_message = "BillingDataSource.2";
            LogService.ErrorReport error_report = new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.MEDIUM.toString(), error_message, "Empty SKU from google play.");

            _apiRequest.sendErrorLogSimple(error_report);
            return;
        }

        for (SkuDetails skuDetails : skuDetailsList) {
            String sku = skuDetails.getSku();
            _subscriptionDetailMap.put(sku, skuDetails);
        }
    }

    public final SkuDetails getSku(@NonNull String sku) {
        return _subscriptionDetailMap.get(sku);
    }

    public void launchBillingFlow(@NonNull Activity activity, @NonNull String sku, PurchaseCallBack callback) {
        _purchaseCallback            = callback;
        SkuDetails skuDetails        = _subscriptionDetailMap.get(sku);
        // The callback is stored before this check; when no details are cached for the SKU, the
        // method only logs and returns without calling it.
        if (skuDetails == null){
            String error_message     = "sku not found in launchBillingFlow.";
            LogService.ErrorReport error_report = new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.HIGH.toString(), "BillingDataSource.3", error_message);

            _apiRequest.sendErrorLogSimple(error_report);
            return;
        }
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(skuDetails);

        BillingResult response_code = _billingClient.launchBillingFlow(activity, builder.build());
        if (response_code.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The outcome arrives later through onPurchasesUpdated, which clears this flag.
            _billingFlowInProcess = true;
        } else {
            // The random identifier goes into both the log message and the callback, linking what
            // the user sees with the report.
            String request_identifier    = UUID.randomUUID().toString();
            String error_message         = "(" + request_identifier + ") Error in launchBillingFlow: " + response_code.getResponseCode();
            LogService.ErrorReport error_report = new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.HIGH.toString(), "BillingDataSource.4", error_message, response_code.getDebugMessage());

            _apiRequest.sendErrorLogSimple(error_report);

            if (_purchaseCallback != null) {
                _purchaseCallback.onCompletion(PurchaseResult.kFAILED, getTranslation("iap.fail_to_connect_play_store"), request_identifier);
            }
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchaseList) {
        // One fresh identifier per update, shared by its log entry and its callback.
        String request_identifier = UUID.randomUUID().toString();
        int response_code = billingResult.getResponseCode();
        LogService.ErrorReport.SEVERITY_LEVEL severity_level = null;
        switch (response_code) {
            case BillingClient.BillingResponseCode.USER_CANCELED:
                if (_purchaseCallback != null) {
                    _purchaseCallback.onCompletion(PurchaseResult.kFAILED, getTranslation("iap.payment_was_cancelled"), request_identifier);
                }
                break;
            case BillingClient.BillingResponseCode.OK:
                // Success here only starts validation; the callback fires later from
                // validatePurchaseSignature or acknowledgePurchaseAndActivate.
                processPurchaseList(request_identifier, purchaseList, "PURCHASE");
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                if (_purchaseCallback != null) {
                    // An already-owned item is reported as a failure with a null message.
                    _purchaseCallback.onCompletion(PurchaseResult.kFAILED, null, request_identifier);
                }
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ERROR:
                // These three codes set LOW and fall through into default, which keeps LOW; any
                // other code is logged as HIGH.
                severity_level = LogService.ErrorReport.SEVERITY_LEVEL.LOW;
            default:
                if (severity_level == null) {
                    severity_level = LogService.ErrorReport.SEVERITY_LEVEL.HIGH;
                }
                String error_message        = "(" + request_identifier + ") Error in onPurchasesUpdated: " + response_code;
                LogService.ErrorReport error_report = new LogService.ErrorReport(severity_level.toString(), "BillingDataSource.5", error_message, billingResult.getDebugMessage());

                _apiRequest.sendErrorLogSimple(error_report);

                if (_purchaseCallback != null) {
                    _purchaseCallback.onCompletion(PurchaseResult.kFAILED, getTranslation("iap.payment_failed"), request_identifier);
                }
                break;
        }
        // The flag is cleared for every code, including OK, where server validation may still be
        // running.
        _billingFlowInProcess = false;
    }

    /**
     * Purchased entries go to server validation; pending ones mark each of their SKUs kPENDING,
     * and any other state marks them kUNSUBSCRIBED. caller ("PURCHASE" or "RESTORE") is passed
     * through to validatePurchaseToken.
     */
    private void processPurchaseList(String requestIdentifier, List<Purchase> purchases, String caller) {
        if (purchases == null) {
            return;
        }

        for (Purchase purchase : purchases) {
            int purchase_state = purchase.getPurchaseState();
            if (purchase_state == Purchase.PurchaseState.PURCHASED) {
                validatePurchaseSignature(requestIdentifier, caller, purchase);
            } else {
                SubscriptionData.SubscriptionStatus sub_status = purchase_state == Purchase.PurchaseState.PENDING ? SubscriptionData.SubscriptionStatus.kPENDING : SubscriptionData.SubscriptionStatus.kUNSUBSCRIBED;
                for (String sku : purchase.getSkus()) {
                    updateSubscriptionStatus(sku, sub_status);
                }
            }
        }
    }

    /**
     * Whatever SKU was bought, the expiry and status land on the fixed SKU that isAllDBUnlocked
     * checks; the cast drops any fractional seconds.
     */
    private void activateSubscription(double expiresDateSecondGMT, String status) {
        updateSubscriptionData("basic_subscription_1_month_v0", (long)expiresDateSecondGMT, status);
    }

    private void acknowledgePurchaseAndActivate(Purchase purchase, double expiresDateSecondGMT, String status, String message, String requestIdentifier) {
        // An already acknowledged purchase is marked subscribed, activated and reported as a
        // success at once.
        if (purchase.isAcknowledged()) {
            for (String sku : purchase.getSkus()) {
                updateSubscriptionStatus(sku, SubscriptionData.SubscriptionStatus.kSUBSCRIBED);
            }
            activateSubscription(expiresDateSecondGMT, status);
            if (_purchaseCallback != null) {
                _purchaseCallback.onCompletion(PurchaseResult.kSUCCESS, message, requestIdentifier);
            }
            return;
        }

        // Until Play confirms the acknowledgement, the purchase's SKUs stay at kPAID.
        for (String sku: purchase.getSkus()) {
            updateSubscriptionStatus(sku, SubscriptionData.SubscriptionStatus.kPAID);
        }

        AcknowledgePurchaseParams param = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        _billingClient.acknowledgePurchase(param, acknowledgeBillingResult -> {
            // Only an OK acknowledgement activates the subscription and reports success; any other
            // code leaves kPAID and calls no callback.
            if (acknowledgeBillingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (String sku: purchase.getSkus()) {
                    updateSubscriptionStatus(sku, SubscriptionData.SubscriptionStatus.kSUBSCRIBED);
                }
                activateSubscription(expiresDateSecondGMT, status);
                if (_purchaseCallback != null) {
                    _purchaseCallback.onCompletion(PurchaseResult.kSUCCESS, message, requestIdentifier);
                }
            }
        });
    }

    /**
     * Sends the purchase to the server through APIRequest on an IO thread and handles the reply on
     * the main thread.
     */
    private void validatePurchaseSignature(String requestIdentifier, String caller, Purchase purchase) {

        _apiRequest.validatePurchaseToken(getTranslation("server_message_localization"), caller, requestIdentifier, purchase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                     result -> {
                         long current_second = Instant.now().getEpochSecond();
                         // An expiry already in the past is still reported as a success with the
                         // server message, but nothing is acknowledged or stored; for example,
                         // expiry 1000 with now at 2000 takes this branch.
                         if (result._unlockAllCoinExpiresGMT < current_second) {
                             if (_purchaseCallback != null) {
                                 _purchaseCallback.onCompletion(PurchaseResult.kSUCCESS, result._message, requestIdentifier);
                             }
                             return;
                         }
                         acknowledgePurchaseAndActivate(purchase, result._unlockAllCoinExpiresGMT, result._unlockAllCoinStatus, result._message, requestIdentifier);
                     },
                     throwable -> {
                         // For a CompositeException, the last inner exception decides the message.
                         if (throwable instanceof CompositeException) {
                             List<Throwable> exceptions = ((CompositeException) throwable).getExceptions();
                             throwable = exceptions.get(exceptions.size() - 1);
                         }

                         String err_message = getTranslation("iap.internal_error");
                         // Only a retryable ElveZoException gets the request-error text; every
                         // other failure shows the internal-error text.
                         if (throwable instanceof ElveZoException) {
                             if (((ElveZoException)throwable).get_type() == ElveZoException.ExceptionType.REQUEST_ERROR_CAN_RETRY) {
                                 err_message = getTranslation("iap.request_error");
                             }
                         }
                         if (_purchaseCallback != null) {
                             _purchaseCallback.onCompletion(PurchaseResult.kFAILED, err_message, requestIdentifier);
                         }
                     }
                );
    }

    /**
     * Union of SKUs across all purchases with duplicates collapsed; a null list gives an empty
     * set.
     */
    public Set<String> getAllSkuInPurchaseList(List<Purchase> purchases) {
        if (purchases == null) {
            return new HashSet<>();
        }

        Set<String> purchased_skus = new HashSet<>();
        for (Purchase purchase : purchases) {
            purchased_skus.addAll(purchase.getSkus());
        }

        return purchased_skus;
    }

    public void refreshPurchasesAsync(PurchaseCallBack callback) {
        String requestID      = UUID.randomUUID().toString();
        // These checks run in this order, and each fails at once through the passed callback, not
        // the stored one.
        if (!_billingSetupComplete) {
            if (callback != null) {
                callback.onCompletion(PurchaseResult.kFAILED, getTranslation("iap.system_not_ready"), requestID);
            }
            return;
        }

        if (_billingFlowInProcess) {
            if (callback != null) {
                callback.onCompletion(PurchaseResult.kFAILED, getTranslation("iap.in_restoring"), requestID);
            }
            return;
        }

        // From here the stored callback is replaced and the busy flag is set; every exit path of
        // the query result clears the flag.
        _purchaseCallback       = callback;
        _billingFlowInProcess   = true;

        _billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchases)->{
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                String error_message = "(" + requestID + ") Error in queryPurchasesAsync: " + billingResult.getResponseCode();
                LogService.ErrorReport error_report = new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.HIGH.toString(), "BillingDataSource.12", error_message, billingResult.getDebugMessage());

                _apiRequest.sendErrorLogSimple(error_report);

                _billingFlowInProcess = false;
                if (_purchaseCallback != null) {
                    _purchaseCallback.onCompletion(PurchaseResult.kFAILED, getTranslation("iap.fail_to_connect_play_store"), requestID);
                }
                return;
            }

            // Known subscriptions absent from the purchase list are no longer active
            Set<String> purchased_skus = getAllSkuInPurchaseList(purchases);
            // resetSubscriptionData runs for each known SKU missing from Play's list, even when
            // that list is empty.
            for (String sku : _knownSubscriptionSKUs) {
                if (!purchased_skus.contains(sku)) {
                    resetSubscriptionData(sku);
                }
            }

            // An empty result fails with the no-previous-transaction text after the resets above
            // have run.
            if (purchases == null || purchases.size() == 0) {
                if (_purchaseCallback != null) {
                    _purchaseCallback.onCompletion(PurchaseResult.kFAILED, getTranslation("iap.no_previous_transaction"), requestID);
                }
                _billingFlowInProcess = false;
                return;
            }

            // Validation outcomes reach the stored callback later; the flag is cleared before they
            // arrive.
            processPurchaseList(requestID, purchases, "RESTORE");
            _billingFlowInProcess = false;
        });
    }

    public String getTranslation(String key) {
        // Looks the string resource up by name at run time; a key with no matching resource gives
        // id 0, and getString then throws Resources.NotFoundException.
        int resourceId = _context.getResources().getIdentifier(key, "string", _context.getPackageName());
        return _context.getResources().getString(resourceId);
    }
}
