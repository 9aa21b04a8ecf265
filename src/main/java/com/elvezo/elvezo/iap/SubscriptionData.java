/*
 * Holds one SKU's cached subscription expiry in epoch seconds and its status, with rules for
 * updating, resetting and checking whether it is active; BillingDataSource keeps these in a map
 * that it serializes with Gson.
 */
package com.elvezo.elvezo.iap;

import androidx.annotation.NonNull;

import java.time.Instant;

public class SubscriptionData {
    String             _subscriptionID;
    /**
     * Expiry in epoch seconds; isActive compares it with the current second.
     */
    long               _expireDateSecondGMT;
    SubscriptionStatus _status;

    public SubscriptionData(@NonNull String subscriptionID, long expiresDateSecondGMT, SubscriptionStatus status) {
        _subscriptionID      = subscriptionID;
        _expireDateSecondGMT = expiresDateSecondGMT;
        _status              = status;
    }

    /**
     * Accepts only an expiry at or after the stored one: with 1000 stored, a new value of 900
     * returns false and changes nothing, while 1000 or more is taken. A status string that matches
     * no constant becomes kUNKNOWN.
     */
    public boolean update(long expires_date_second_gmt, String status_string) {
        if (_expireDateSecondGMT > expires_date_second_gmt) {
            return false;
        }

        _expireDateSecondGMT = expires_date_second_gmt;
        SubscriptionStatus status = SubscriptionStatus.getByValue(status_string);
        if (status != null) {
            _status              = status;
        } else {
            _status = SubscriptionStatus.kUNKNOWN;
        }

        return true;
    }

    /**
     * Clamps a future expiry to now so isActive turns false at once, because now is not greater
     * than now; an expiry already in the past is kept.
     */
    public void reset() {
        long current_second = Instant.now().getEpochSecond();
        if (current_second < _expireDateSecondGMT) {
            _expireDateSecondGMT = current_second;
        }
        _status = SubscriptionStatus.kUNSUBSCRIBED;
    }

    public void setStatus(SubscriptionStatus status) {
        _status = status;
    }


    /**
     * Ignores _status, so a kUNSUBSCRIBED entry with a future expiry still counts as active.
     */
    public boolean isActive() {
        long current_second = Instant.now().getEpochSecond();

        return _expireDateSecondGMT > current_second;
    }

    public long getExpireDateSecondGMT() {
        return _expireDateSecondGMT;
    }

    public SubscriptionStatus getStatus() {
        return _status;
    }

    public enum SubscriptionStatus {
        kUNSUBSCRIBED("subscription.unsubscribed"),
        kCANCELED("subscription.canceled"),
        kPENDING("subscription.pending"),
        kPAID("subscription.paid"),
        kSUBSCRIBED("subscription.subscribed"),
        kUNKNOWN("subscription.unknown");

        public String _value;
        SubscriptionStatus(String value) {
            this._value = value;
        }

        /**
         * Linear match on the stored string; a null or unmatched value returns null.
         */
        public static SubscriptionStatus getByValue(String value) {
            for (SubscriptionStatus status : SubscriptionStatus.values()) {
                if (status._value.equals(value)) {
                    return status;
                }
            }
            return null;
        }
    }
}
