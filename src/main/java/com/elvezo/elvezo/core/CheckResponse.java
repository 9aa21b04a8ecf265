/*
 * Wraps a server check result made of a score, an error code and a message. From these it derives
 * a star count and a good-score test. The crashed-backend, authentication and no-permission codes
 * block retry and call for locking. Any other non-null error allows retry without locking, and a
 * null error gives false for both.
 */
package com.elvezo.elvezo.core;

public class CheckResponse {
    public Integer score;
    public Integer error;
    public String message;

    public static final int kERROR_CODE_FROM_SERVER_MASK = 0x00000F00;
    public static final int kSERVER_MASK_SHIFT_BITS = 12;

    public static final int kSERVER_AUTH_ERROR = 0x00191000;
    public static final int kSERVER_NO_PERMISSION = 0x00193000;
    public static final int kSERVER_TIMEOUT = 0x00303000;
    public static final int kSERVER_BACKEND_CRASHED = 0x001F4000;

    public static final int kGOOD_SCORE_BOTTOM = 7;
    public CheckResponse(Integer lastScore, Integer lastError, String lastMessage) {
        score = lastScore;
        error = lastError;
        message = lastMessage;
    }
    /**
     * Halves the score and subtracts one, so 8 gives 3 and 7 gives 2. A null score throws on
     * unboxing.
     */
    public int getStar() { return (score >> 1) - 1;}
    public boolean scoreIsGood() {
        return (score != null && score >= kGOOD_SCORE_BOTTOM);
    }
    public boolean canRetry() {
        if (error == null)
            return false;

        // Comparing the Integer with int constants unboxes it, so values are compared and not
        // references.
        if (error == kSERVER_BACKEND_CRASHED || error == kSERVER_AUTH_ERROR || error == kSERVER_NO_PERMISSION) {
            return false;
        }
        return true;
    }
    public boolean shouldLockApp() {
        if (error == null)
            return false;

        if (error == kSERVER_BACKEND_CRASHED || error == kSERVER_AUTH_ERROR || error == kSERVER_NO_PERMISSION) {
            return true;
        }
        return false;
    }

    static public final int kSERVER_STATUS_MASK = 0xFFFF00;
    static public final int kSERVER_RESPONSE_MASK = 0xFFF000;
    static public final int kSERVER_NO_RESPONSE = 0x302000;
    static public final int kSERVER_VERSION_EXPIRED = 0x0200;
}
