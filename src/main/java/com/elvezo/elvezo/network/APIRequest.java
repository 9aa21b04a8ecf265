/*
 * Process-wide gateway to the backend: a singleton that holds one Volley queue and the name of the
 * chosen server, and builds Retrofit services for logs, activation codes, purchase validation and
 * an Observable form of the check. If checkForUpdates gets an empty server, it sends an update
 * request to every candidate, and the first to reply successfully becomes _server. check and
 * uploadFeedbackInfo fall back to the first candidate while none is chosen, and
 * simplyServerRotation moves to the next one. Each Volley call records
 * _lastConnectionToServerInSecond. The test_ methods send scripted results to the callback instead
 * of contacting a server.
 */
package com.elvezo.elvezo.network;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.android.billingclient.api.Purchase;
import com.elvezo.elvezo.CheckRequest;
import com.elvezo.elvezo.FeedbackUploader;
import com.elvezo.elvezo.TestResult;
import com.elvezo.elvezo.core.CheckResponse;
import com.elvezo.elvezo.core.CoinType;
import com.elvezo.elvezo.core.Constants;
import com.elvezo.elvezo.core.InstallationUUID;
import com.elvezo.elvezo.iap.IAPPermissionResult;
import com.elvezo.elvezo.network.privilege.IAPValidationRequest;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class APIRequest {
    public static final int kTIMEOUT_MS = 2500;
    public static final int kINIT_TIMEOUT_MS = 10000;
    private RequestQueue _queue = null;
    private String _server = "";
    /**
     * Candidate server names, used as host labels by constructURL. Their order sets the default
     * server and the rotation sequence.
     */
    private static String[] kPOSSIBLE_SERVERS = {
        "api",
        "apj",
    };
    /**
     * Unix time in seconds when check, uploadFeedbackInfo or checkForUpdates last ran.
     */
    public long _lastConnectionToServerInSecond;

    private static APIRequest kSHARED_INSTANCE = null;
    private final Context _context;

    /**
     * Synchronized so that concurrent first calls still create one instance. It stores the
     * application context, so the singleton does not hold onto a caller's activity.
     */
    public static synchronized APIRequest getInstance(Context context) {
        if (kSHARED_INSTANCE == null)
            kSHARED_INSTANCE = new APIRequest(context.getApplicationContext());
        return kSHARED_INSTANCE;
    }

    APIRequest(Context context) {
        this._context = context;
        this._queue = Volley.newRequestQueue(context);
        this._queue.getCache().clear();
    }

    public String getServer() {
        return this._server;
    }

    private static String constructURL(String server, String uri) {
        // The server name becomes the first host label, followed by the fixed domain and port and
        // then the given path.
        return "https://" + server + ".service-host.example:52398" + uri;
    }

    /**
     * The Retrofit services of the server (base URL: the elvezo.serverUrl setting) with the same
     * headers as the requests below.
     */
    private <T> T service(Class<T> type) {
        // Builds a new Retrofit instance on every call. The base URL comes from the system
        // property when it is set.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("elvezo.serverUrl", "https://api.app-server.example:52398"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(type);
    }

    private static final String kAUTHORIZATION = "Basic <BASIC_AUTH_CREDENTIALS>";
    private static final String kAPP_VERSION = "0.12.7";

    public void sendErrorLogSimple(LogService.ErrorReport errorReport) {
        service(LogService.class).sendErrorReport(InstallationUUID.getInstance(_context).getUUID(), kAUTHORIZATION,
                Constants.kDISTRIBUTOR, Constants.kOS, kAPP_VERSION, errorReport)
                .subscribeOn(Schedulers.io()).subscribe(() -> {}, e -> {});
    }

    public void sendEvent(LogService.EventLog eventLog) {
        service(LogService.class).recordEvent(InstallationUUID.getInstance(_context).getUUID(), kAUTHORIZATION,
                Constants.kDISTRIBUTOR, Constants.kOS, kAPP_VERSION, eventLog)
                .subscribeOn(Schedulers.io()).subscribe(() -> {}, e -> {});
    }

    public Observable<JsonObject> submitActivationCode(String local, String code) {
        return service(CodeConsumptionService.class).useCode(kAUTHORIZATION, local, Constants.kDISTRIBUTOR,
                Constants.kOS, kAPP_VERSION, new CodeConsumptionService.DataModal(code));
    }

    interface PurchaseValidationService {
        @POST("v2/subscription")
        Observable<IAPPermissionResult> validate(@Header("Request-Id") String requestId, @Query("lang") String lang,
                                                 @Body IAPValidationRequest data);
    }

    public Observable<IAPPermissionResult> validatePurchaseToken(String local, String caller, String requestIdentifier, Purchase purchase) {
        // The request identifier is sent twice: in the Request-Id header and inside the validation
        // body.
        return service(PurchaseValidationService.class).validate(requestIdentifier, local,
                new IAPValidationRequest(caller, purchase.getOriginalJson(), purchase.getSignature(), requestIdentifier));
    }

    /**
     * The check below as an Observable; the library version goes in CheckRequest's own header.
     */
    public Observable<CheckResponse> check(String local, int libVersion, int dbVersion, String b64Body) {
        // Decodes the Base64 body and then runs the Volley check below, emitting one CheckResponse
        // and completing when the callback fires. Malformed Base64 makes the decoder throw, and
        // Observable.create passes that to onError.
        return Observable.create(emitter -> check(local, Base64.getDecoder().decode(b64Body), dbVersion, result -> {
            emitter.onNext(new CheckResponse(result.score, result.error, result.message));
            emitter.onComplete();
        }));
    }

    /**
     * Starts at -1, so the first test_check call increments it to 0 and takes case 0.
     */
    private int _callTimesForTester = -1;
    void test_check(String local, byte[] body, int dbVersion, CheckRequest.RequestCallBack callback) { //TEST
        ++_callTimesForTester;
        // Each call returns the next scripted result in order. Cases 0 to 12 cover the first 13
        // calls, and every later call gets the default.
        switch (_callTimesForTester) {
            case 0:
                callback.onCompletion(new TestResult(null, null, null));
                break;
            case 1:
                callback.onCompletion(new TestResult(null, 500 << 12, null));
                break;
            case 2:
                callback.onCompletion(new TestResult(null, 401 << 12, null));
                break;
            case 3:
                callback.onCompletion(new TestResult(null, 768 << 12, null));
                break;
            case 4:
                callback.onCompletion(new TestResult(null, 770 << 12, null));
                break;
            case 5:
                callback.onCompletion(new TestResult(null, 771 << 12, null));
                break;
            case 6:
                callback.onCompletion(new TestResult(null, 772 << 12, null));
                break;
            case 7:
                callback.onCompletion(new TestResult(null, 773 << 12, null));
                break;
            case 8:
                callback.onCompletion(new TestResult(null, 505 << 12, null));
                break;
            case 9:
                callback.onCompletion(new TestResult(null, 768, "Error return by server"));
                break;
            case 10:
                callback.onCompletion(new TestResult(null, 768, null));
                break;
            case 11:
                callback.onCompletion(new TestResult(7, null, "Score return by server"));
                break;
            case 12:
                callback.onCompletion(new TestResult(7, null, null));
                break;
            default:
                callback.onCompletion(new TestResult(3, null, "Test bad score"));
                break;
        }
    }
    void test_check_bad(String local, byte[] body, CheckRequest.RequestCallBack callback) { //TEST
        callback.onCompletion(new TestResult(3, null, "Test bad score"));
    }
    void test_check_serverTO(String local, byte[] body, int dbVersion, CheckRequest.RequestCallBack callback) { //TEST
        // Each known server replies on a background thread after a delay longer than kTIMEOUT_MS.
        // Any other server replies at once with an empty result.
        if (this._server.equals("api")) {
            new Thread() {
                public void run() {
                    try {
                        Thread.sleep(APIRequest.kTIMEOUT_MS + 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    callback.onCompletion(new TestResult(null, 771 << 12, null));
                }
            }.start();
        }
        else if (this._server.equals("apj")) {
            new Thread() {
                public void run() {
                    try {
                        Thread.sleep(APIRequest.kTIMEOUT_MS + 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    callback.onCompletion(new TestResult(9, null, "3 stars returned"));
                }
            }.start();
        } else
            callback.onCompletion(new TestResult(null, null, null));
    }
    void check(String local, byte[] body, int dbVersion, CheckRequest.RequestCallBack callback) {
        // Falls back to the first candidate if checkForUpdates has not chosen a server yet.
        if (this._server.isEmpty()) {
            this._server = kPOSSIBLE_SERVERS[0];
        }
        CheckRequest request = new CheckRequest(local, constructURL(this._server, "/check"), body, dbVersion, callback);
        this._queue.add(request);
        this._lastConnectionToServerInSecond = System.currentTimeMillis() / 1000;
    }
    public interface UpdateRequestCallBack {
        void onDBVersionUpdate(int maxDBVersion, ArrayList<String> dbUpdateCMDS);
        void onAppVersionUpdate(String maxAppVersion, String info, String link);
    }
    private class CheckUpdateRequest extends NoErrorJsonRequest {
        String _local = "en";
        long _currentDBVersion;
        public CheckUpdateRequest(String local, String server, long dbVersion, UpdateRequestCallBack callback) {
            super(server, "/update", new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // When several candidates answer, only the first successful reply sets _server
                    // and delivers update info. Later replies are ignored completely.
                    if (!APIRequest.this._server.isEmpty())
                    {
                        return;
                    }
                    APIRequest.this._server = server;
                    int new_db_version = response.optInt("new_db_version", -1);
                    // The DB callback runs only for a positive version with a non-empty command
                    // list. Null or empty command strings are left out, so the list passed on can
                    // still end up empty.
                    if (new_db_version > 0) {
                        JSONArray db_update_cmds = response.optJSONArray("db_update_cmds");
                        if (db_update_cmds != null && db_update_cmds.length() > 0) {
                            ArrayList<String> cmds = new ArrayList<>();
                            for (int i = 0; i < db_update_cmds.length(); ++i) {
                                String cmd = db_update_cmds.optString(i);
                                if (cmd != null && !cmd.isEmpty())
                                    cmds.add(cmd);
                            }
                            callback.onDBVersionUpdate(new_db_version, cmds);
                        }
                    }
                    String new_app_version = response.optString("new_app_version", null);
                    if (new_app_version != null) {
                        String message = response.optString("info", null);
                        String link = response.optString("link", null);
                        // An app update is reported only when both a version and a link are
                        // present; info may be null.
                        if (link != null) {
                            callback.onAppVersionUpdate(new_app_version, message, link);
                        }
                    }
                }
            });
            this._local = local;
            this._currentDBVersion = dbVersion;
            setShouldCache(false);
            // One attempt with the longer start-up timeout, kINIT_TIMEOUT_MS.
            setRetryPolicy(new DefaultRetryPolicy(APIRequest.kINIT_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        @Override
        public Priority getPriority() {
            return Priority.HIGH;
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Authorization", "Basic <BASIC_AUTH_CREDENTIALS>");
            headers.put("os", String.format(Locale.US,"Android %d %s", Build.VERSION.SDK_INT, Build.MODEL));
            headers.put("appversion", "0.12.7");
            headers.put("dbversion", String.format(Locale.US,"%d", this._currentDBVersion));
            headers.put("distributor", String.format(Locale.US,"%s", Constants.kDISTRIBUTOR));
            headers.put("Lang",  this._local);
            return headers;
        }
    }

    void checkForUpdates(String local, String server, long dbVersion, UpdateRequestCallBack callback) {
        // A non-empty server is used as given and no update request is sent, but the connection
        // time is still updated.
        this._server = server;
        if (this._server.isEmpty())
        {
            Vector<CheckUpdateRequest> v = new Vector<>();
            for (String s : kPOSSIBLE_SERVERS) {
                // The same callback goes to every candidate request, and onResponse makes sure it
                // runs for only one of them.
                CheckUpdateRequest request = new CheckUpdateRequest(local,s, dbVersion,callback);
                v.addElement(request);
            }
            for (CheckUpdateRequest request: v) {
                this._queue.add(request);
            }
        }
        this._lastConnectionToServerInSecond = System.currentTimeMillis() / 1000;
    }

    public void simplyServerRotation() {
        // Example: "api" moves to "apj", and "apj" wraps back to "api". An empty or unknown name
        // resets to the first candidate.
        int index = Arrays.asList(kPOSSIBLE_SERVERS).indexOf(this._server);
        if (index < 0)
        {
            this._server = kPOSSIBLE_SERVERS[0];
        } else {
            this._server = kPOSSIBLE_SERVERS[++index % kPOSSIBLE_SERVERS.length];
        }
    }

    void uploadFeedbackInfo(UUID deviceID, long timestamp, int acceptState,
                            CoinType inputType, float weight, float diameter, float thickness,
                            int hitPosition, String comment, byte[] bufferSet,
                            FeedbackUploader.RequestCallBack callback) {
        // Uses the same fallback as check when no server has been chosen.
        if (this._server.isEmpty()) {
            this._server = kPOSSIBLE_SERVERS[0];
        }
        FeedbackUploader request = new FeedbackUploader(constructURL(this._server, "/upload"), deviceID, timestamp, acceptState, inputType,
                                weight, diameter, thickness, hitPosition, comment, bufferSet, callback);
        this._queue.add(request);
        this._lastConnectionToServerInSecond = System.currentTimeMillis() / 1000;
    }

    /**
     * Errors are ignored, so a candidate that fails never sets _server and never calls the update
     * callback.
     */
    private class NoErrorJsonRequest extends JsonObjectRequest {
        public NoErrorJsonRequest(String server, String uri, Response.Listener<JSONObject> listener) {
            super(Method.POST,constructURL(server, uri), null, listener,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
        }
        @Override
        public Priority getPriority() {
            return Priority.HIGH;
        }
        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Authorization", "Basic <BASIC_AUTH_CREDENTIALS>");
            return headers;
        }
    }
}
