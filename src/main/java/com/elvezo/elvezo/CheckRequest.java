/*
 * Volley POST request that sends a binary body to a check URL and reports the outcome to a
 * RequestCallBack as a single TestResult. Score, error and message are read from a JSON reply, and
 * absent values become null. Failures become error codes shifted left by 12 bits, taken from the
 * HTTP status when there is one. Each request is uncached, high priority and tried once within
 * kTIMEOUT_MS, and it sends the language, DB version and native library version as headers.
 */
package com.elvezo.elvezo;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CheckRequest extends JsonObjectRequest {
    public static final int kTIMEOUT_MS = 5000;
    public interface RequestCallBack {
        void onCompletion(TestResult result);
    }
    private byte[] _body = null;
    private String _local = "en";
    private int _dbVersion;
    public CheckRequest(String local, String url, byte[] body, int dbVersion, RequestCallBack callback) {
        super(Method.POST, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optInt returns -1 when a key is missing or not a number, so -1 stands for
                // absent. A real -1 from the server is also treated as absent.
                Integer score = response.optInt("score", -1);
                Integer error = response.optInt("error", -1);
                String message = response.optString("message", "");
                if (error == -1)
                    error = null;
                if (score == -1) {
                    score = null;
                }
                if (message.isEmpty())
                    message = null;
                // A reply with neither a score nor an error gets a fixed error code, instead of a
                // result with every field null.
                if (score == null && error == null) {
                    callback.onCompletion(new TestResult(null, 773 << 12, null));
                }
                else {
                    callback.onCompletion(new TestResult(score, error, message));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No-connection and timeout errors share one code. Other errors with no response
                // share another. Otherwise the HTTP status is shifted, so 404 becomes 404 << 12 =
                // 1654784.
                if (error instanceof NoConnectionError ||
                    error instanceof TimeoutError) {
                    callback.onCompletion(new TestResult(null, 771 << 12, null));
                }
                else if (error.networkResponse == null) {
                    callback.onCompletion(new TestResult(null, 770 << 12, null));
                }
                else {
                    callback.onCompletion(new TestResult(null, error.networkResponse.statusCode << 12, null));
                }
            }
        });
        this._local = local;
        // The body is cloned, so changes the caller makes to its array after construction do not
        // alter what is sent.
        this._body = body.clone();
        this._dbVersion = dbVersion;
        setShouldCache(false);
        // Zero retries means a single attempt limited to 5000 ms.
        setRetryPolicy(new DefaultRetryPolicy(kTIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    public byte[] getBody() {
        return _body;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Basic <BASIC_AUTH_CREDENTIALS>");
        headers.put("cversion", Integer.toString(getLibVersion()));
        headers.put("Lang", _local);
        headers.put("DBVersion",  Integer.toString(this._dbVersion));
        return headers;
    }
    @Override
    public String getBodyContentType() {
        return "binary";
    }
    /**
     * Implemented in a native library, which must be loaded before getHeaders runs, or the call
     * throws UnsatisfiedLinkError.
     */
    public native int getLibVersion();
}
