/*
 * Builds the JSON body once in the constructor and hands it to Volley as a POST. Volley later
 * calls one of two lambdas, which reduce any response to true and any error to false. Caching is
 * off and retries are zero, so each request object posts its feedback once.
 */
package com.elvezo.elvezo;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elvezo.elvezo.core.CoinType;

import java.util.Base64;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a test's feedback (device id, time stamp, the coin's parameters, the comment and the
 * recording in base64) as JSON and tells the callback whether the server took it. Written from its
 * callers: APIRequest.uploadFeedbackInfo and MainActivity.UploadCallback.
 */
public class FeedbackUploader extends JsonObjectRequest {
    /**
     * Receives only success or failure; the response body and the error details are dropped.
     */
    public interface RequestCallBack {
        void onCompletion(boolean hasSuccess);
    }

    public FeedbackUploader(String url, UUID deviceID, long timestamp, int acceptState, CoinType inputType,
                            float weight, float diameter, float thickness, int hitPosition, String comment,
                            byte[] bufferSet, RequestCallBack callback) {
        // body has to be a static call because it runs before the superclass constructor.
        super(Method.POST, url, body(deviceID, timestamp, acceptState, inputType, weight, diameter, thickness,
                hitPosition, comment, bufferSet),
                response -> callback.onCompletion(true), error -> callback.onCompletion(false));
        setShouldCache(false);
        // With zero retries, a timeout reports false straight away instead of posting again.
        setRetryPolicy(new DefaultRetryPolicy(CheckRequest.kTIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    private static JSONObject body(UUID deviceID, long timestamp, int acceptState, CoinType inputType, float weight,
                                   float diameter, float thickness, int hitPosition, String comment, byte[] bufferSet) {
        try {
            // Keys are snake_case. The coin type is sent as its toString text and the buffer as
            // standard Base64. A null deviceID, inputType or bufferSet throws NullPointerException
            // here.
            return new JSONObject().put("device_id", deviceID.toString()).put("timestamp", timestamp)
                    .put("accept_state", acceptState).put("input_type", inputType.toString()).put("weight", weight)
                    .put("diameter", diameter).put("thickness", thickness).put("hit_position", hitPosition)
                    .put("comment", comment).put("buffer", Base64.getEncoder().encodeToString(bufferSet));
        } catch (JSONException e) {
            // JSONObject raises this for a NaN or infinite weight, diameter or thickness. It is
            // rethrown unchecked, so the constructor needs no throws clause.
            throw new IllegalArgumentException(e);
        }
    }
}
