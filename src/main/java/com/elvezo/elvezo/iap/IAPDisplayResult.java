/*
 * Holds whether a purchase process succeeded, as a nullable Boolean, together with the message to
 * show.
 */
package com.elvezo.elvezo.iap;

public class IAPDisplayResult {
    public Boolean  _isProcessSuccessful;
    public String   _message;

    public IAPDisplayResult(Boolean isProcessSuccessful, String message) {
        _isProcessSuccessful = isProcessSuccessful;
        _message             = message;
    }
}
