/*
 * Runs the app's single screen. On create it builds the shared CoreData view model with the
 * device's output sample rate and a UUID kept in preferences, sets up Firebase, installs the
 * toolbar and main fragment, installs an HTTP response cache and counts days of use, then asks the
 * server for updates, but only if the terms check passes. Through NetWorkService, FragmentServices
 * and FirebaseServices it serves the fragments, pushing them into R.id.frameLayout on the back
 * stack and keeping the toolbar icon in step with the back-stack depth. Feedback goes to the
 * server first; when UploadCallback reports a failure, the recorded audio bytes go to Firebase
 * Storage after an anonymous sign-in. Server replies arrive through UpdateCallback, and onStop
 * writes the last connection time and chosen server back to the default SharedPreferences.
 */
package com.elvezo.elvezo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

public class MainActivity extends AppCompatActivity implements NetWorkService, FragmentServices, FirebaseServices {
    /**
     * Each entry is checked one by one in checkUserPermissions, and the whole array is requested
     * at once under request code 10001.
     */
    private final static String[] kPERMISSION = {Manifest.permission.RECORD_AUDIO};
    /**
     * Name of the cache file that writeEmail overwrites with the audio bytes; the same name ends
     * the content URI attached to the mail, so the two have to change together.
     */
    private final static String kAUDIO_FILE_NAME = "soundData.wav";

    /**
     * Obtained from ViewModelProvider, so the same instance outlives a configuration change such
     * as rotation while the activity is recreated around it.
     */
    protected CoreData      _coreData;

    private FirebaseAnalytics   _firebaseAnalytics;
    private FirebaseAuth        _firebaseAuth;
    private FirebaseStorage     _firebaseStorage;

    private Toolbar             _toolbar;

    /**
     * Starts true and is overwritten by getNetworkStatus each time playVideo runs, so it holds the
     * result of the latest probe.
     */
    private boolean             _isGoolgeReachable = true;
    /**
     * Created in initCoreData; onStop and the checks that follow onCreate read it, so they rely on
     * onCreate having run first.
     */
    APIRequest                  _apiRequest = null;
    protected CoinStore         _coinStore = new CoinStore();

    private String              _audioLogFileName = null;

    /**
     * The one fragment manager used for every navigation step and back-stack depth test in this
     * activity.
     */
    FragmentManager             _fragmentManager = getSupportFragmentManager();

    /**
     * Set in initCaches once the stored day count reaches Constants.kMIN_NUM_DAYS, and returned by
     * isFrequentUser.
     */
    private boolean             _isFrequentUser = false;
    private boolean             _isFirstTimeOpen = false;

    /**
     * True while the terms or update dialog waits for an answer; UpdateCallback checks it so a
     * second dialog is not stacked over an open one.
     */
    public boolean              _hasPopboxOnScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Takes its text from resources, so it follows the device language each time the activity
        // is created.
        Coin.CUSTOM = getResources().getString(R.string.textCustom);

        // The order matters: initCoreData creates _apiRequest and _coinStore, and initFirebase
        // creates the analytics instance; initCaches and the update check both use these.
        initCoreData();

        initFirebase();

        // A null bundle means a fresh start; on recreation the fragment manager restores its
        // fragments itself, so initViews must not add a second MainFragment.
        initViews(savedInstanceState == null);

        initCaches();
        if (checkTerms())
            checkUpdatesAndChooseServer();
    }

    /**
     * Builds the state shared with the fragments: the audio setup at the device rate, the log file
     * path, a stable per-install UUID, the coin store and the API client.
     */
    private void initCoreData() {
        _coreData = new ViewModelProvider(this).get(CoreData.class);

        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // get 'native' sample rate
        String sampleRateString = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        // fall back to 44.1 kHz when the property is missing or malformed
        int sampleRate = 44100;
        try {
            // getProperty may return null, and parseInt(null) also throws NumberFormatException,
            // so a missing property lands in the same 44100 Hz fallback and is reported to
            // Crashlytics.
            sampleRate = Integer.parseInt(sampleRateString);
        }
        catch (NumberFormatException nfe) {
            FirebaseCrashlytics.getInstance().log("E/AudioPipe: sample rate format error: " + sampleRateString);
            FirebaseCrashlytics.getInstance().recordException(new ElveZoException(ElveZoException.ExceptionType.SAMPLERATE, "sample rate format error: " + sampleRateString));
        }

        _coreData.initAudio(sampleRate);

        // Absolute path in the app's cache directory, for example <cacheDir>/soundData.wav, later
        // written by writeEmail.
        _audioLogFileName = getApplicationContext().getCacheDir().getAbsolutePath() + File.separator + kAUDIO_FILE_NAME;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        long uuid_mostSignificant = preferences.getLong(Constants.kUUID_MOSTSIGNIFICANT, 0);
        long uuid_leastSignificant = preferences.getLong(Constants.kUUID_LEASTSIGNIFICANT, 0);
        // Both halves read 0 only when nothing is stored, since 0 is the getLong default, so the
        // first run generates a random UUID and saves its two 64-bit halves; later runs rebuild
        // the same UUID from them.
        if (uuid_mostSignificant == 0 && uuid_leastSignificant == 0) {
            SharedPreferences.Editor editor = preferences.edit();
            UUID uuid = UUID.randomUUID();
            uuid_mostSignificant = uuid.getMostSignificantBits();
            uuid_leastSignificant = uuid.getLeastSignificantBits();
            editor.putLong(Constants.kUUID_MOSTSIGNIFICANT, uuid_mostSignificant);
            editor.putLong(Constants.kUUID_LEASTSIGNIFICANT, uuid_leastSignificant);
            editor.apply();
        }
        _coreData.setUUID(new UUID(uuid_mostSignificant, uuid_leastSignificant));

        _coinStore.initialize(this);

        _apiRequest = new APIRequest(getApplicationContext());
    }

    private void initFirebase() {
        _firebaseAuth = FirebaseAuth.getInstance();
        _firebaseStorage = FirebaseStorage.getInstance();
        _firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * MainFragment is added without addToBackStack while every other fragment is pushed with it,
     * so an empty back stack means the main fragment is showing.
     */
    private boolean showingRootFragment() {
        return _fragmentManager.getBackStackEntryCount() == 0;
    }

    private void initViews(Boolean isFreshStart) {
        // initialize views
        setContentView(R.layout.activity_main);
        _toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(_toolbar);
        // Play icon at the root and back arrow deeper; the test is repeated here because a
        // recreated activity gets its back stack restored.
        _toolbar.setNavigationIcon(showingRootFragment()? R.drawable.ic_play : R.drawable.ic_arrow_back);
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button plays the demo video at the root and acts as Back elsewhere, so
                // the click runs the same depth test as the icon.
                if (showingRootFragment())
                    playVideo(Constants.kDEMO_YOUTUBE_URL, Constants.kDEMO_BILIBILI_URL);
                else
                    onBackPressed();
            }
        });

        // add fragment
        if (!isFreshStart && _fragmentManager.findFragmentByTag(MainFragment.kMAIN_FRAGMENT_TAG) != null)
            return;

        _fragmentManager.beginTransaction().add(R.id.frameLayout, new MainFragment(), MainFragment.kMAIN_FRAGMENT_TAG).commit();
    }

    /**
     * Returns false at the first permission not granted and true only when all are granted, which
     * includes an empty array.
     */
    private boolean checkUserPermissions() {
        for (int i = 0; i < kPERMISSION.length; i++) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), kPERMISSION[i]) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    private boolean checkTerms() {
        // Compares now, in epoch seconds, against a fixed cutoff; past it, a dialog that cannot be
        // cancelled offers only Quit, and no update check is made.
        if (System.currentTimeMillis() / 1000 > 1652538318) {
            popAlertBoxForceQuit(getResources().getString(R.string.alert), getResources().getString(R.string.versionexpired));
            return false;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored version of 0 is the default when the user has never agreed. Any version below
        // the current one shows the terms dialog and returns false, so this create skips the
        // update check; agreeing saves the version but does not start the check.
        int consent_version = preferences.getInt(Constants.kCONSENT_TO_TERMS, 0);
        if (consent_version < Constants.kCURRENT_TERMS_VERSION) {
            popAlertBoxTermsUpdated(consent_version);
            // terms check fail
            return false;
        }
        return true;
    }

    private void checkUpdatesAndChooseServer() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // With no stored time, the default -1 makes the elapsed time now + 1 seconds, a large
        // value.
        long lastConnectionTimeInSeconds = preferences.getLong(Constants.kLAST_CONNECTION_TO_SERVER_TIME_KEY, -1);
        long currentTimeInSeconds = System.currentTimeMillis() / 1000;
        long elapsedTimeInSeconds = currentTimeInSeconds - lastConnectionTimeInSeconds;

        int state = lastConnectionTimeInSeconds < 0? -1 : (lastConnectionTimeInSeconds == 0? 0 : 1);

        // The check runs when the threshold has passed or no server is known yet. For example,
        // with a threshold of 3600, a connection 1000 s ago skips the check unless getServer() is
        // empty.
        if (elapsedTimeInSeconds > Constants.kNO_PING_SERVER_IN_SECONDS || _apiRequest.getServer().isEmpty()) { // to ping server, add callback
            // UpdateCallback holds this activity only weakly, so a reply arriving after the
            // activity is destroyed is dropped.
            _apiRequest.checkForUpdates(getResources().getString(R.string.server_message_localization), "", _coinStore.getCurrentDBVersion(), new UpdateCallback(this));
        }
    }

    private void initCaches() {
        try {
            // Installs a 50 MiB response cache under cacheDir/http; if that fails the error is
            // only reported, and requests run uncached.
            File httpCacheDir = new File(getCacheDir(), "http");
            long httpCacheSize = 50 * 1024 * 1024; // 50 MiB
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Counting stops at 600: from then on neither the open time nor the count is written. A
        // day is counted only when more than kSECONDS_PER_DAY have passed since the stored open
        // time, and that time moves only when a day is counted. For example, opens at 0 h and 23 h
        // add nothing, and an open at 25 h counts day 1 and stores 25 h.
        int dayCount = preferences.getInt(Constants.kDAY_COUNT_KEY, 0);
        if (dayCount < 600) {
            long currentTimeInSeconds = System.currentTimeMillis() / 1000;
            long lastOpenTime = preferences.getLong(Constants.kLAST_OPEN_TIME_KEY, -1);
            if (lastOpenTime < 0) { // have never open this app
                _isFirstTimeOpen = true;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong(Constants.kLAST_OPEN_TIME_KEY, currentTimeInSeconds);
                editor.apply();
            }
            else if (currentTimeInSeconds - lastOpenTime > Constants.kSECONDS_PER_DAY) {
                dayCount++;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong(Constants.kLAST_OPEN_TIME_KEY, currentTimeInSeconds);
                editor.putInt(Constants.kDAY_COUNT_KEY, dayCount);
                editor.apply();
            }
        }

        // Once the threshold is reached, the flag is set and the achievement event is logged on
        // every create, not just once.
        if (dayCount >= Constants.kMIN_NUM_DAYS) {
            _isFrequentUser = true;
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ACHIEVEMENT_ID, String.format(Locale.US, "Frequent user for %d days", dayCount));
            _firebaseAnalytics.logEvent(FirebaseAnalytics.Event.UNLOCK_ACHIEVEMENT, params);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        // The stored connection time feeds the elapsed-time test in checkUpdatesAndChooseServer on
        // the next start.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(Constants.kLAST_CONNECTION_TO_SERVER_TIME_KEY, _apiRequest._lastConnectionToServerInSecond);
        editor.putString(Constants.kLAST_CHOSEN_SERVER_KEY, _apiRequest.getServer()); // remember the chosen server so it is tried first next time
        editor.apply();

        // getInstalled returns null when install failed in initCaches; flushing writes buffered
        // cache entries to disk before the app may be stopped.
        HttpResponseCache cache = HttpResponseCache.getInstalled();
        if (cache != null) {
            cache.flush();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks Google Play for update info; it starts an immediate update when one is available and
     * allowed, or resumes an immediate update already in progress. Request code 20001 ties the
     * result to onActivityResult.
     */
    private void checkForUpdatesInGoolgePlay() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener((appUpdateInfo) -> {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    this,
                                    20001);
                        } catch (IntentSender.SendIntentException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else if (appUpdateInfo.updateAvailability()
                            == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 20001);
                        } catch (IntentSender.SendIntentException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A failed or cancelled update flow is only logged; nothing retries it.
        if (requestCode == 20001 && resultCode != Activity.RESULT_OK) {
            FirebaseCrashlytics.getInstance().log("E/Update: Update flow failed! Result code: " + resultCode);
        }
    }

    /**
     * The dialog cannot be dismissed by Back or an outside tap, so Quit, which finishes the whole
     * task, is the only way out.
     */
    private void popAlertBoxForceQuit(String title, String msg) {
        final AlertDialog.Builder messageBox = new AlertDialog.Builder(this);
        messageBox.setMessage(msg);
        messageBox.setTitle(title);
        messageBox.setCancelable(false);
        messageBox.setPositiveButton(getResources().getString(R.string.quit), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                closeNow();
            }
        });
        messageBox.create().show();
    }

    private void popAlertBoxTermsUpdated(int consentVersion) {
        _hasPopboxOnScreen = true;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor editor = preferences.edit();
        // A stored version above 0 means the user agreed to older terms and sees the update text;
        // 0 means first contact and sees the full text.
        int contentId = consentVersion > 0? R.string.policy_content_update : R.string.policy_content;

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.policy_title))
                .setMessage(contentId)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.agree), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Saving the current version makes checkTerms pass from the next create
                        // on.
                        editor.putInt(Constants.kCONSENT_TO_TERMS, Constants.kCURRENT_TERMS_VERSION);
                        editor.apply();
                        _hasPopboxOnScreen = false;
                    }
                })
                .setNegativeButton(getResources().getString(R.string.disagree), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        closeNow();
                    }
                })
                .create();

        // getButton and the message view exist only after show(), so the button colours and
        // clickable links are set afterwards.
        dialog.show();

        (dialog.getButton(AlertDialog.BUTTON_NEGATIVE)).setTextColor(getResources().getColor(R.color.grayColor));
        (dialog.getButton(AlertDialog.BUTTON_POSITIVE)).setTextColor(getResources().getColor(R.color.colorAccent));
        ((TextView)dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Offers an update through a link opened in a browser. Skip stores the version string itself
     * as a boolean preference key, which UpdateCallback reads to decide whether to prompt again.
     */
    private void popAlertBoxForUpdates(final String newVersion, String title, String msg, String link) {
        _hasPopboxOnScreen = true;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor editor = preferences.edit();

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        try {
                            startActivity(intent);
                        }
                        catch (android.content.ActivityNotFoundException anfe) {
                            String noBrowser = getResources().getString(R.string.no_browser);
                            Toast.makeText(getApplicationContext(), noBrowser, Toast.LENGTH_SHORT).show();
                        }
                        // The flag is cleared whether or not a browser was found, so later update
                        // prompts are not blocked.
                        _hasPopboxOnScreen = false;
                    }
                })
                .setNegativeButton(getResources().getString(R.string.skip), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putBoolean(newVersion, true); // a skipped version is not offered again
                        editor.apply();
                        _hasPopboxOnScreen = false;
                    }
                })
                .create();

        dialog.show();

        (dialog.getButton(AlertDialog.BUTTON_NEGATIVE)).setTextColor(getResources().getColor(R.color.grayColor));
        (dialog.getButton(AlertDialog.BUTTON_POSITIVE)).setTextColor(getResources().getColor(R.color.colorAccent));
        ((TextView)dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The advanced-search item opens the search fragment and the help item opens settings; other
     * items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_advanced_search:
                gotoAdvancedSearchFragment();
                return true;
            case R.id.action_help:
                showSettings();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reuses a fragment already registered under the tag, otherwise makes a new one, then replaces
     * the frame content and pushes the step so Back returns to the previous screen.
     */
    private void showSettings() {
        _toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        Fragment fragment = _fragmentManager.findFragmentByTag(SettingFragment.kSETTING_FRAGMENT_TAG);
        if (fragment == null)
            fragment = new SettingFragment();

        _fragmentManager.beginTransaction().replace(R.id.frameLayout, fragment, SettingFragment.kSETTING_FRAGMENT_TAG).addToBackStack(null).commit();
    }

    @Override
    public void playVideo(String youtubeLink, String bilibiliLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The probe runs on its own thread because Android rejects network calls on the main
        // thread; join then waits, up to the probe's timeouts, so the flag is current when read.
        Thread t = new Thread(new Runnable() {
                    public void run() {
                        getNetworkStatus();
                    }
                }, "Get NetworkStatus Thread");
        t.start();
        try {
            t.join();
        } catch (InterruptedException ie) {
            FirebaseCrashlytics.getInstance().recordException(ie);
        }
        String type = null;
        if (_isGoolgeReachable) {
            intent.setData(Uri.parse(youtubeLink));
            type = "Youtube";
        }
        else {
            intent.setData(Uri.parse(bilibiliLink));
            type = "Bilibili";
        }

        // The analytics event records which of the two links was opened.
        Bundle params = new Bundle();
        params.putString("tutorial_type", type);
        _firebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, params);

        try {
            startActivity(intent);
        }
        catch (android.content.ActivityNotFoundException anfe) {
            String noBrowser = getResources().getString(R.string.no_browser);
            Toast.makeText(getApplicationContext(), noBrowser, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clearing focus after hiding the keyboard keeps the field from holding focus with no keyboard
     * shown.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down, a tap outside the focused EditText's on-screen bounds hides the
        // keyboard, and any other focused view hides it at once; the event is always passed on to
        // the normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                    hideKeyboard(v);
                }
            }
            else if (v != null) {
                hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * finishAffinity closes this activity and every activity below it in the task that shares its
     * affinity.
     */
    private void closeNow() {
        finishAffinity();
    }

    /**
     * Prompts at most once per kSECONDS_PER_48H and always on the first try (stored -1); the time
     * is saved before asking, so even a prompt the user dismisses counts.
     */
    private void tryRequestPermissions() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        long lastTime = preferences.getLong(Constants.kLAST_REQUEST_PERMISSION_TIME_KEY, -1);
        long currentTime = System.currentTimeMillis() / 1000;
        if (lastTime < 0 || currentTime - lastTime > Constants.kSECONDS_PER_48H) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(Constants.kLAST_REQUEST_PERMISSION_TIME_KEY, currentTime);
            editor.apply();
            ActivityCompat.requestPermissions(this, kPERMISSION, 10001);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10001: {
                // An empty result array happens when the request is interrupted; either way
                // nothing follows from the result.
                if (grantResults.length > 0) {
                    boolean resultsOK = true;
                    for (int i = 0; i < grantResults.length; i++) {
                        resultsOK = resultsOK && (grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    }
                    // here we do not need to do anything
                }
                break;
            }
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // getActiveNetworkInfo returns null when there is no default network, so that case reports
        // false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public APIRequest getAPIRequest() {
        return _apiRequest;
    }

    private void getNetworkStatus() {
        try {
            // The probe passes only on a 204 with an empty body, so a redirect or a page injected
            // by the network counts as unreachable. Any IOException, including the 1.5 s connect
            // and read timeouts, also counts as unreachable.
            HttpsURLConnection urlc = (HttpsURLConnection)(new URL("https://clients3.google.com/generate_204").openConnection());
            urlc.setRequestProperty("User-Agent", "Android");
            urlc.setRequestProperty("Connection", "close");
            urlc.setConnectTimeout(1500); // 1.5 sec
            urlc.setReadTimeout(1500); // 1.5 sec
            urlc.connect();
            _isGoolgeReachable = urlc.getResponseCode() == 204 && urlc.getContentLength() == 0;
        } catch (IOException e) {
            _isGoolgeReachable = false;
        }
    }

    @Override
    public void uploadDataToServer(String feedback) {
        // Sends the install UUID, result and coin data, database version, feedback text and raw
        // audio bytes; UploadCallback turns a failed send into the storage upload.
        _apiRequest.uploadFeedbackInfo(_coreData.getUUID(), _coreData.getResultID(), _coreData.getCoinID(), _coreData.getCoinType(), _coreData.getFineness(), _coreData.getMass(), _coreData.getDiameter(), _coinStore.getCurrentDBVersion(), feedback, _coreData.getAudioPipe()._wav2Log, new UploadCallback(this));
    }

    /**
     * Called only after the server upload failed, so it records that failure in Crashlytics with
     * the target name before uploading the audio to storage.
     */
    private void uploadDataFile() {
        // upload file name: <test date>/<input parameters>_android.wav
        String filename = String.format(Locale.US, "%s/%s_android.wav", _coreData.getTestDate(), _coreData.getInputParameterForFileName(_apiRequest.getServer()));
        String errorLog = "E/server: upload to server failed, please check firebase: " + filename;
        FirebaseCrashlytics.getInstance().log(errorLog);
        FirebaseCrashlytics.getInstance().recordException(new ElveZoException(ElveZoException.ExceptionType.SERVER, errorLog));
        signInAndUpload(filename);
    }

    private void uploadFileToStorage(String filename) {
        // Writes the audio bytes to this path in the default bucket; the upload task's result is
        // not observed.
        StorageReference currentFileDestinationRef = _firebaseStorage.getReference().child(filename);
        currentFileDestinationRef
                .putBytes(_coreData.getAudioPipe()._wav2Log);
    }

    /**
     * Signs in anonymously only when there is no current user. The listener is bound to this
     * activity, and if sign-in fails nothing is uploaded.
     */
    private void signInAndUpload(final String filename) {
        if (_firebaseAuth.getCurrentUser() == null) {
            _firebaseAuth.signInAnonymously()
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                uploadFileToStorage(filename);
                            }
                        }
                    });
        }
        else
            uploadFileToStorage(filename);
    }

    @Override
    public void onBackPressed() {
        // With one entry left, this Back returns to the root, so the play icon is set before the
        // pop.
        if (_fragmentManager.getBackStackEntryCount() == 1)
            _toolbar.setNavigationIcon(R.drawable.ic_play);
        super.onBackPressed();
    }

    @Override
    public void gotoCatalogueFragment() {
        _toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        Fragment fragment = _fragmentManager.findFragmentByTag(CoinListFragment.kCOINLIST_FRAGMENT_TAG);
        if (fragment == null)
            fragment = new CoinListFragment();

        _fragmentManager.beginTransaction().replace(R.id.frameLayout, fragment, CoinListFragment.kCOINLIST_FRAGMENT_TAG).addToBackStack(null).commit();
    }

    @Override
    public void gotoAdvancedSearchFragment() {
        _toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        Fragment fragment = _fragmentManager.findFragmentByTag(AdvancedSearchFragment.kADVANCED_SEARCH_FRAGMENT_TAG);
        if (fragment == null)
            fragment = new AdvancedSearchFragment();

        _fragmentManager.beginTransaction().replace(R.id.frameLayout, fragment, AdvancedSearchFragment.kADVANCED_SEARCH_FRAGMENT_TAG).addToBackStack(null).commit();
    }

    @Override
    public void writeEmail(String feedbackType, String feedback) {
        // do upload first
        String feedbackInfo = String.format(Locale.US, "(By mail) %s: %s", feedbackType, feedback);
        uploadDataToServer(feedbackInfo);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/wav");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, feedbackType);
        String text = String.format(Locale.US, "%s\n\n%s: %s", feedback, getResources().getString(R.string.textParameterDontChange), _coreData.getInputParameterForFileName(_apiRequest.getServer()));
        intent.putExtra(Intent.EXTRA_TEXT, text);

        Uri uri = null;
        try {
            // FileOutputStream truncates the file, so each mail attaches only the latest
            // recording.
            FileOutputStream fos = new FileOutputStream(_audioLogFileName);
            FileChannel fc = fos.getChannel();
            try {
                fc.write(ByteBuffer.wrap(_coreData.getAudioPipe()._wav2Log));
            } finally {
                fc.close();
            }

            // The last path segment is kAUDIO_FILE_NAME, the same name as the file just written in
            // the cache directory.
            uri = Uri.parse("content://com.elvezo.elvezo.DataFileProvider" + File.separator + kAUDIO_FILE_NAME);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } catch (IOException ioe) {
            FirebaseCrashlytics.getInstance().recordException(ioe);
        }

        Intent chooserIntent = Intent.createChooser(intent, getResources().getString(R.string.sendmail));

        // Read access is granted only when the file was written; after an IOException the mail
        // goes out with no attachment.
        if (uri != null) {
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }

        try {
            startActivity(chooserIntent);
        } catch (ActivityNotFoundException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public CoinStore getCoinStore() {
        return _coinStore;
    }

    @Override
    public boolean isFrequentUser() {
        return _isFrequentUser;
    }

    @Override
    public boolean hasBasicPermission() {
        // The return value reflects the state before asking: a permission request runs
        // asynchronously and its answer arrives later in onRequestPermissionsResult.
        boolean hasPermission = checkUserPermissions();
        if (!hasPermission)
            tryRequestPermissions();
        return hasPermission;
    }

    @Override
    public FirebaseAnalytics getAnalyticsInstance() {
        return _firebaseAnalytics;
    }

    @Override
    public void logError(ElveZoException.ExceptionType errorType, String errorMsg) {
        // Writes the message to the Crashlytics log and also records it as a non-fatal exception
        // of the given type.
        FirebaseCrashlytics.getInstance().log(errorMsg);
        FirebaseCrashlytics.getInstance().recordException(new ElveZoException(errorType, errorMsg));
    }

    // for callback use
    static class UpdateCallback implements APIRequest.UpdateRequestCallBack {
        private final WeakReference<MainActivity> _activityRef;

        public UpdateCallback(MainActivity activity) {
            _activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onAppVersionUpdate(String newAppVersion, String updateContent, String downloadLink) {
            final MainActivity activity = _activityRef.get();
            if (activity == null) {
                return;
            }
            else {
                String title = activity.getResources().getString(R.string.update_available);
                String content = activity.getResources().getString(R.string.update_available);
                // The version is appended to the title when known, for example "<update_available>
                // (2.1)", and the server text replaces the default content.
                if (newAppVersion != null)
                    title += " (" + newAppVersion + ")";
                if (updateContent != null)
                    content = updateContent;
                // show status text label
                Fragment fragment = activity._fragmentManager.findFragmentByTag(MainFragment.kMAIN_FRAGMENT_TAG);
                if (fragment != null)
                    ((MainFragment)fragment).updateStatusLabel("\uD83D\uDE42  " + title, MainFragment.kDEFAULT_BLACK_COLOR);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                // popup window
                if (!preferences.getBoolean(newAppVersion, false) && !activity._hasPopboxOnScreen) {
                    if (Constants.kDISTRIBUTOR.equals(Constants.kDISTRIBUTOR_GOOGLE))
                        activity.checkForUpdatesInGoolgePlay();
                    else
                        activity.popAlertBoxForUpdates(newAppVersion, title, content, downloadLink);
                }
            }
        }

        @Override
        public void onDBVersionUpdate(int newCoinDBVersion, ArrayList<String> newCoinListInChinese) {
            final MainActivity activity = _activityRef.get();
            if (activity == null) {
                return;
            }
            else
                activity._coinStore.updateCoinList(newCoinDBVersion, newCoinListInChinese);
        }
    }

    /**
     * A successful upload needs no further action; a failed one falls back to uploadDataFile,
     * unless the activity is already gone.
     */
    static class UploadCallback implements FeedbackUploader.RequestCallBack {
        private final WeakReference<MainActivity> _activityRef;

        public UploadCallback(MainActivity activity) {
            _activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion(boolean hasSuccess) {
            final MainActivity activity = _activityRef.get();
            if (activity == null) {
                return;
            }
            else {
                if (!hasSuccess)
                    activity.uploadDataFile();
            }
        }
    }
}
