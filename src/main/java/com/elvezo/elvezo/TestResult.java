/*
 * Holds the outcome of one server test, a score or an error code with a message, and classifies
 * it. Error codes carry a status number in the bits above bit 12: 0x191000 >> 12 is 401 and
 * 0x1F4000 >> 12 is 500. The codes 0x300000 to 0x305000 shift to 768 to 773, and 0x200 lies wholly
 * in the low 12 bits. The helper methods test the fields with the masks and shift declared here.
 */
package com.elvezo.elvezo;

import java.util.HashMap;
import java.util.Map;

public class TestResult {
    static final int kSERVER_VERSION_EXPIRED = 0x200;
    static final int kSERVER_AUTH_ERROR =                0x191000;
    static final int kSERVER_WRONG_URL_FORMAT =          0x300000;
    static final int kSERVER_BACKEND_CRASHED =           0x1F4000;
    static final int kSERVER_NO_RESPONSE =               0x302000;
    static final int kSERVER_TIMEOUT =                   0x303000;
    static final int kSERVER_RESPONSE_FORMAT_ERROR =     0x304000;
    static final int kSERVER_RESPONSE_CONTENT_ERROR =    0x305000;

    static final int kSERVER_STATUS_MASK =      0xFFFF00;
    static final int kSERVER_RESPONSE_MASK =    0xFFF000;
    static final int kERROR_CODE_FROM_SERVER_MASK =  0x000F00;
    static final int kSERVER_MASK_SHIFT_BITS =   12;

    static final int kGOOD_SCORE_BOTTOM = 7;

    public Integer score = null;    // null if server error
    public Integer error = null;
    public String message = null;

    public static final Map<Integer, String> kSERVER_ERROR_DESCRIPTION = new HashMap<Integer, String>() {{
        put(kSERVER_BACKEND_CRASHED, "Backend crashed");
        put(kSERVER_AUTH_ERROR, "Authentication failed");
        put(kSERVER_WRONG_URL_FORMAT, "Wrong URL format");
        put(kSERVER_NO_RESPONSE, "No response");
        put(kSERVER_TIMEOUT, "Timeout");
        put(kSERVER_RESPONSE_FORMAT_ERROR, "Response format error");
        put(kSERVER_RESPONSE_CONTENT_ERROR, "Response content error");
        put(kSERVER_VERSION_EXPIRED, "Version expired");
    }};

    public TestResult(Integer score, Integer error, String message) {
        this.score = score;
        this.error = error;
        this.message = message;
    }

    boolean hasReachedServer() {
        if (score != null) {
            return true;
        }
        // Without a score, an error counts as reaching the server only if it has no bits in
        // 0xFFF000: 0x200 passes, while 0x191000 and 0x303000 do not.
        return this.error != null && (error & kSERVER_RESPONSE_MASK) == 0;
    }

    Integer getStar() {
        if (score == null) {
            return null;
        } else {
            // Halves the score, rounding down, and subtracts one: 7 gives 2, 10 gives 4, 1 gives
            // -1.
            return (score >> 1) - 1;
        }
    }

    boolean scoreIsGood() {
        return score != null && score >= kGOOD_SCORE_BOTTOM;
    }

    boolean shouldChangeServer() {
        if (error == null) {
            return false;   // No chance to change
        }
        // 0x1F4000 gives 500 and 0x200 gives 0, so both ask for a change. 0x300000 gives 768 and
        // does not, while the no-response and timeout codes (770 and 771) are accepted by name.
        int code = error >> kSERVER_MASK_SHIFT_BITS;
        return error == kSERVER_NO_RESPONSE || error == kSERVER_TIMEOUT || code < 600;  // Either no server response or a status code below 600
    }
}
