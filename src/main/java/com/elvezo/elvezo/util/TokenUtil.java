/*
 * Checks a JWT's expiry claim against the current clock, without verifying its signature. One
 * method reports whether the token has already expired. The other reports whether fewer than
 * Phase.kSOON_MINUTES whole minutes remain. Both treat an empty string, or a token that fails to
 * decode, as expired.
 */
package com.elvezo.elvezo.util;

import com.auth0.jwt.JWT;
import com.auth0.jwt.exceptions.JWTDecodeException;
import com.auth0.jwt.interfaces.Payload;
import com.elvezo.elvezo.phase.Phase;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

public class TokenUtil {

    // return true if token has expired
    public static Boolean tokenExpired(String token) {
        boolean expired;
        if (token.isEmpty()) return true;

        try {
            Payload payload = JWT.decode(token);

            if (Instant.now().isAfter(payload.getExpiresAtAsInstant())) {
                expired = true;
            }
            else {
                expired = false;
            }
        }
        catch (JWTDecodeException exception) {
            expired = true;
        }
        return expired;
    }

    // return true if token has expired or when it will expire soon
    public static Boolean tokenInvalidOrExpiresSoon(String token) {
        boolean tooSoon;
        if (token.isEmpty()) return true;

        try {
            Payload payload = JWT.decode(token);
            Instant now = Instant.now();
            Instant expires = payload.getExpiresAtAsInstant();
            // until() truncates to whole minutes, so 4 min 59 s left counts as 4. An expiry
            // already in the past gives a negative count, which is also below the threshold and
            // returns true.
            long minutes = now.until(expires, ChronoUnit.MINUTES);

            if (minutes < Phase.kSOON_MINUTES) {
                tooSoon = true;
            }
            else {
                tooSoon = false;
            }
        }
        catch (JWTDecodeException exception) {
            tooSoon = true;
        }
        return tooSoon;
    }
}
