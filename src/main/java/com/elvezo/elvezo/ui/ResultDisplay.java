/*
 * Holds one result message with its display color and flags for good score, retry and app unlock.
 */
package com.elvezo.elvezo.ui;

class ResultDisplay {
    public String _message;
    public final int _msgColor;
    public boolean _isGoodScore;
    public boolean _canRetry;
    public boolean _canUnlockApp;

    public ResultDisplay(String msg, boolean isGood, int color, boolean retry, boolean unlock) {
        _message = msg;
        _isGoodScore = isGood;
        _msgColor = color;
        _canRetry = retry;
        _canUnlockApp = unlock;
    }
}
