/*
 * Runs the coin check screen. The user picks a catalogue coin or enters custom fineness, mass and
 * diameter, then records a sound through the shared MyAudioPipe. The native library turns the
 * recording into a fingerprint inside an AsyncTask, and the fingerprint is sent to the server for
 * a score. Control flows from the check button through startRecording, stopRecording,
 * buildFingurePrintAndEval, AsyncAnalysor, evaluateResult and sendCheckRequest, whose reply is
 * cached in _testResults under the result ID. A countdown started by startAnalysisTimer polls that
 * cache, shows the result, unlocks inputs and may offer a retry. Feedback, rating and bug-report
 * boxes open from counters of repeated scores and SharedPreferences flags, and their dialogs log
 * events to the server.
 */
package com.elvezo.elvezo.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import com.elvezo.elvezo.R;
import com.elvezo.elvezo.core.CheckResponse;
import com.elvezo.elvezo.core.Coin;
import com.elvezo.elvezo.core.CoinType;
import com.elvezo.elvezo.core.Constants;
import com.elvezo.elvezo.core.MyAudioPipe;
import com.elvezo.elvezo.exception.ElveZoException;
import com.elvezo.elvezo.network.LogService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.schedulers.Schedulers;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainFragment extends CommonFragment {

    /**
     * Length of the analysis countdown. The result has this long to appear in _testResults before
     * the screen falls back to the server_busy message. The countdown ticks every 100 ms, so it
     * polls the cache about 30 times.
     */
    public static final int kANALYSE_TIMER_IN_MS = 3000;

    private static final int kSCORE_MASK = 0x000000FF;
    private static final int kMAIN_SCORE_MASK = 0x000000F0;
    private static final int kFREQ_DETECTION_MASK = 0x0F000000;
    private static final int kSERVER_RESPONSE_MASK = 0x00FFF000;
    private static final int kSERVER_STATUS_MASK = 0x00FFFF00;
    private static final int kNUM_OF_FREQ_MASK = 0x0000000F;

    private static final int kGOOD_SCORE_BOTTOM = 50;
    private static final int kFULL_MASK = 0xFFFFFFFF;

    // Load the native analysis library
    static {
        // Runs once when the class is initialised, so the library is loaded before getLibVersion
        // or the native analysis behind _coreData.runAnalysis is first called.
        System.loadLibrary("native-lib");
    }

    /**
     * Defaults to 0 until onCreateView replaces it with the colorPrimaryDark colour resolved from
     * resources. Being static, the value is shared by every instance of the fragment.
     */
    public static String kMAIN_FRAGMENT_TAG = "MainFragment";
    public static int kDEFAULT_BLACK_COLOR = 0;

    // Define frequency error message
    private static final int kNO_INTERNET_CONNEXION = 0x10000000;
    private static final int kNO_SOUND_FINGERPRINT = 0x20000000;

    /**
     * Maps an analysis or connection result code to the message string shown for it.
     * showFrequencyErrorMsg looks codes up by their exact value. Any code missing from this map
     * takes the generic error-code path, which also reports the code to the server.
     */
    private static final Map<Integer, Integer> kFREQUENCY_ERROR_MSG = new HashMap<Integer, Integer>() {{
        put(kNO_INTERNET_CONNEXION, R.string.noconnection);
        put(0x02000000, R.string.nodata);
        put(0x03000000, R.string.noisydata);
        put(0x04000000, R.string.versionexpired);
        put(0x05000000, R.string.cointoothick);
        put(0x06000000, R.string.cointoothin);
        put(kNO_SOUND_FINGERPRINT, R.string.apperror);
    }};

    private LinearLayout _selectedCoinLayout;
    private TextView _coinDisplayName;
    public ImageView _imgObverse;
    public ImageView _imgReverse;
    public Switch _customParameterSwitch;
    private Button _checkbutton;
    private Button _replaybutton;
    private Button _goldcoinbutton;
    private Button _silvercoinbutton;
    private ProgressBar _progressBar;
    private HighlightableEditText _finenessTextField;
    private HighlightableEditText _massTextField;
    private HighlightableEditText _diameterTextField;
    private Button _finenessInfoButton;
    private Button _massInfoButton;
    private Button _diameterInfoButton;
    private TextView _statusLabel;
    /**
     * The one countdown reference shared by recording, replay and analysis. Each start method
     * overwrites it, and each stop path cancels it and sets it to null. stopRecording and
     * stopPlaying call cancel on it without a null check, so they rely on a countdown having been
     * started.
     */
    private CountDownTimer _timer = null;
    private VisualizorView _visualizor = null;

    /**
     * Counts tests since the good-score feedback box was last shown. onCreate seeds it from
     * _coreData.getRandomNum, each scored server reply adds one, and displayFeedbackBox compares
     * it with kREPEATING_BEFORE_GOODSCORE_FEEDBACK.
     */
    int _numberOfTests = Constants.kREPEATING_BEFORE_GOODSCORE_FEEDBACK;
    /**
     * Star value of the last scored reply. It is also written into the hex field of every feedback
     * event string.
     */
    int _lastTimeStar = 0;
    /**
     * Length of the current run of bad scores that share one star value. displayFeedbackBox
     * compares it with the stored bad-score threshold.
     */
    int _sameResultNumberCount = 0;
    /**
     * Raw result code from the native analysis, written on the background thread. evaluateResult
     * treats any bit under kFREQ_DETECTION_MASK as an analysis failure.
     */
    private int _freqDetectionRes;
    /**
     * Set once a retryable server result has triggered the automatic retry box. A second retryable
     * result in the same recording is then shown without another retry offer from the tick path.
     * startRecording resets it.
     */
    private boolean _retryAfterServerError = false;
    /**
     * Tells the retry click whether to call evaluateResult again, which resends the fingerprint,
     * or only to restart the countdown and keep waiting for a reply already in flight.
     */
    private boolean _needSendQuery = true;

    private FloatingActionButton _floatingButton;
    private LinearLayout _goodScoreFeedbackBox;
    private LinearLayout _badScoreFeedbackBox;
    private LinearLayout _bugReportFeedbackBox;
    private LinearLayout _retryBox;
    private Button _thumbsupButton;
    private Button _thumbsdownButton;
    private TextView _knowDetailClickableText;
    private TextView _bugReportClickableText;
    private TextView _retryClickableText;

    /**
     * Tags why a feedback dialog was opened. The tag is written into the logged event, picks the
     * mail subject, and for BADSCORE makes a cancel raise the bad-score threshold.
     */
    enum FeedbackReason {
        GOODSCORE,
        BADSCORE,
        MICACCESS
    }

    /**
     * Fingerprint bytes from the last analysis, or null when the native call produced none.
     * AsyncAnalysor writes it, and evaluateResult and sendCheckRequest read it on the main thread.
     */
    private byte [] _fingerPrint = null;

    /**
     * Runs the native analysis off the main thread. It holds the fragment only through a
     * WeakReference, so a pending task does not keep a destroyed fragment alive. Its results come
     * back through the fragment's fields rather than its return value, which is only the start
     * time.
     */
    private static class AsyncAnalysor extends AsyncTask<Void, Void, Long> {

        private final WeakReference<MainFragment> _mainFragmentRef;

        AsyncAnalysor (MainFragment mainFragment) {
            _mainFragmentRef = new WeakReference<>(mainFragment);
        }

        /**
         * Fills a 400-byte buffer through runAnalysis. The one-element arrSize array acts as an
         * out-parameter for the number of bytes written. The return code lands in
         * _freqDetectionRes, and only the first arrSize bytes are kept as the fingerprint. A size
         * of zero or less stores null, which evaluateResult reports as a missing fingerprint.
         */
        @Override
        protected Long doInBackground(Void... voids) {
            long startTime = System.currentTimeMillis();
            byte[] buf = new byte[400];
            int[] arrSize = {0};
            _mainFragmentRef.get()._freqDetectionRes = _mainFragmentRef.get()._coreData.runAnalysis(_mainFragmentRef.get().getAudioPipe(), buf, arrSize);
            if (arrSize[0] > 0) {
                _mainFragmentRef.get()._fingerPrint = Arrays.copyOfRange(buf, 0, arrSize[0]);;
            } else {
                _mainFragmentRef.get()._fingerPrint = null;
            }
            // The start time is passed on so that onPostExecute can measure the analysis duration
            // on the main thread.
            return startTime;
        }

        /**
         * Runs on the main thread. It turns the start time into elapsed milliseconds and hands
         * them to evaluateResult, which logs them because they are above zero.
         */
        @Override
        protected void onPostExecute(Long startTime) {
            final long eTime = System.currentTimeMillis() - startTime;
            MainFragment mainFragment = _mainFragmentRef.get();
            // The fragment may have been collected or detached while the analysis ran. In that
            // case the result is dropped, because evaluateResult would touch views and resources.
            if (mainFragment == null || !mainFragment.isAdded()) return;
            mainFragment.evaluateResult(eTime);
        }
    }

    /**
     * Cache of server outcomes keyed by result ID. The sendCheckRequest subscriber writes it on
     * the main thread. The analysis countdown and evaluateResult read it for the current
     * _coreData.getResultID(), and the first retryable entry is removed so that a retry sends the
     * query again.
     */
    private Map<Long, ResultDisplay> _testResults = new HashMap<>();

    /*
     * Native method returning the version of the analysis library
     */
    public native int getLibVersion();

    public MainFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Replaces the field initialiser's value with one from _coreData.getRandomNum, using the
        // good-score repeat constant as its argument.
        _numberOfTests = _coreData.getRandomNum(Constants.kREPEATING_BEFORE_GOODSCORE_FEEDBACK);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Needed for the framework to call onCreateOptionsMenu and inflate menu_main for this
        // fragment.
        setHasOptionsMenu(true);

        kDEFAULT_BLACK_COLOR = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null);

        View view = inflater.inflate(R.layout.fragment_main, container, false);
        _selectedCoinLayout = view.findViewById(R.id.selected_coin_layout);
        _coinDisplayName = view.findViewById(R.id.coin_display_name);

        _imgObverse = view.findViewById(R.id.selectedObverseImage);
        _imgReverse = view.findViewById(R.id.selectedReverseImage);

        _customParameterSwitch = view.findViewById(R.id.custom_switch);
        _customParameterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // isPressed is true only for a real touch. Calls to setChecked from
            // setCustomizationSwitchValue also fire this listener, and this check keeps them from
            // reopening the dialogs.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // If button is not pressed, we don't need to do anything here
                if (!buttonView.isPressed()) return;

                if (!isChecked) // Not going to customize, just return with original default setting
                    setCustomizationSwitchValue(false);
                else { // Want to customize
                    // Without the full database unlocked, custom parameters are refused. The
                    // switch is set back to off and the subscription alert names the user-defined
                    // coin.
                    if (!isAllDBUnlocked()) { // Not allowed to access user defined coin
                        String userDefineCoinName = getResources().getString(R.string.user_defined_coin);
                        String indicator = String.format("%s: %s.", getResources().getString(R.string.subscription_needed), userDefineCoinName);
                        simplePopAlert(getResources().getString(R.string.subscription_needed_title), indicator);
                        setCustomizationSwitchValue(false);
                    }
                    else {
                        // Allow customize user defined coin and show disclaimer
                        popAlertBoxForCustomParamInput();
                    }
                }
            }
        });

        _checkbutton = view.findViewById(R.id.checkbutton);
        _replaybutton = view.findViewById(R.id.replaybutton);
        _goldcoinbutton = view.findViewById(R.id.goldCoinButton);
        _silvercoinbutton = view.findViewById(R.id.silverCoinButton);

        _finenessInfoButton = view.findViewById(R.id.fineness_info);
        _massInfoButton = view.findViewById(R.id.mass_info);
        _diameterInfoButton = view.findViewById(R.id.diameter_info);

        _selectedCoinLayout.setOnClickListener(btnClick);
        _checkbutton.setOnClickListener(btnClick);
        _replaybutton.setOnClickListener(btnClick);
        _goldcoinbutton.setOnClickListener(btnClick);
        _silvercoinbutton.setOnClickListener(btnClick);

        _finenessInfoButton.setOnClickListener(btnClick);
        _massInfoButton.setOnClickListener(btnClick);
        _diameterInfoButton.setOnClickListener(btnClick);

        _progressBar = view.findViewById(R.id.progressBar);
        _finenessTextField = view.findViewById(R.id.fineness);
        _diameterTextField = view.findViewById(R.id.diameter);
        _massTextField = view.findViewById(R.id.mass);
        _statusLabel = view.findViewById(R.id.status);

        _finenessTextField.setOnFocusChangeListener(textEditFocusChange);
        _diameterTextField.setOnFocusChangeListener(textEditFocusChange);
        _massTextField.setOnFocusChangeListener(textEditFocusChange);

        _visualizor = view.findViewById(R.id.custView);

        _floatingButton = view.findViewById(R.id.fab);
        _floatingButton.setOnClickListener(_feedbackBtnClick);

        _goodScoreFeedbackBox = view.findViewById(R.id.goodscorefeedbackBox);
        _badScoreFeedbackBox = view.findViewById(R.id.badscorefeedbackBox);
        _bugReportFeedbackBox = view.findViewById(R.id.bugreportfeedbackBox);
        _retryBox = view.findViewById(R.id.retryBox);
        _thumbsupButton = view.findViewById(R.id.thumbsupbutton);
        _thumbsdownButton = view.findViewById(R.id.thumbsdownbutton);
        _knowDetailClickableText = view.findViewById(R.id.knowdetail);
        _bugReportClickableText = view.findViewById(R.id.bugreport);
        _retryClickableText = view.findViewById(R.id.retry);

        _thumbsupButton.setOnClickListener(_feedbackBtnClick);
        _thumbsdownButton.setOnClickListener(_feedbackBtnClick);
        _knowDetailClickableText.setOnClickListener(_feedbackBtnClick);
        _bugReportClickableText.setOnClickListener(_feedbackBtnClick);
        _retryClickableText.setOnClickListener(_feedbackBtnClick);

        // The ballot-box prefix acts as a checkbox glyph: U+2610 is empty and U+2611 is checked.
        // updateCoinTypeButton and the coin-type buttons swap them to mark the active type.
        _goldcoinbutton.setText("\u2610 " + getResources().getString(R.string.goldcoin));
        _silvercoinbutton.setText("\u2610 " + getResources().getString(R.string.silvercoin));

        return view;
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers are bound to the view lifecycle, so they stop with the view and are registered
        // again on each onViewCreated. A coin ID of -1 is treated as no coin selected, so the type
        // buttons are left alone. The three text fields are still refreshed from _coreData.
        _coreData.getSelectedCoin().observe(getViewLifecycleOwner(), new Observer<Coin>() {
            @Override
            public void onChanged(Coin coin) {
                if (coin._ID != -1) updateCoinTypeButton();
                _finenessTextField.setText(_coreData.getFinenessText());
                _diameterTextField.setText(_coreData.getDiameterText());
                _massTextField.setText(_coreData.getMassText());
            }
        });

        // Picks one of three layouts: custom parameters, a selected coin, or the "tap to select"
        // start state when no coin ID is set. The status label and check button are then refreshed
        // for the new input.
        _coreData.getCustomTag().observe(getViewLifecycleOwner(), useCustomParams -> {
            if (useCustomParams)
                setSelectedCoinLayoutForCustomization();
            else if (_coreData.getCoinID() != -1)
                setSelectedCoinLayout();
            else
                setSelectedCoinLayoutForInit();

            updateStatusLabelAndCheckButtonOnParameterChange();
        });

    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Brings the screen back in step after a pause. Reapplying the switch's own state reruns
     * setCustomizationSwitchValue, which re-selects the current coin when the switch is off.
     * Inputs are then unlocked unless a recording is still running.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Need to update switch value explicitly
        setCustomizationSwitchValue(_customParameterSwitch.isChecked());
        unlockApp();
        updateStatusLabelAndCheckButtonOnParameterChange();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any countdown first, so no tick runs while paused. Stopping a recording here still
        // runs stopRecording, which starts the fingerprint analysis while the fragment is added.
        if (_timer != null) _timer.cancel();

        if (getAudioPipe().isPlaying()) stopPlaying();
        if (getAudioPipe().isRecording()) stopRecording();
    }

    /**
     * MyAudioPipe is obtained from the application context each time. Recording and replay state
     * therefore lives in that shared instance, not in this fragment.
     */
    private MyAudioPipe getAudioPipe() {
        return MyAudioPipe.getInstance(getActivity().getApplicationContext());
    }

    /**
     * Shows the nickname when there is one. Otherwise it shows the face value and unit: a value
     * within 0.001 of its floor prints with no decimals, so 5.0 gives "5" and 2.5 gives "2.50".
     */
    private void setSelectedCoinLayout() {
        Coin coin = _coreData.getSelectedCoin().getValue();
        if (coin._nickname != null)
            _coinDisplayName.setText(coin._nickname);
        else if (Math.abs(Math.floor(coin._faceValue) - coin._faceValue) < 0.001)
            _coinDisplayName.setText(String.format(java.util.Locale.getDefault(), "%.0f %s", coin._faceValue, coin._unit));
        else
            _coinDisplayName.setText(String.format(java.util.Locale.getDefault(), "%.2f %s", coin._faceValue, coin._unit));
        // Without an image object the generic gold or silver drawable is used. If an image object
        // exists but its bitmap is null, the view keeps whatever it showed before.
        if (coin._imgObverse == null) _imgObverse.setImageResource((coin._type == CoinType.GOLD ? R.drawable.goldcoin : R.drawable.silvercoin));
        else {
            if (coin._imgObverse._bitmap != null)
                _imgObverse.setImageBitmap(coin._imgObverse._bitmap);
        }
        if (coin._imgReverse == null) _imgReverse.setImageResource((coin._type == CoinType.GOLD ? R.drawable.goldcoin : R.drawable.silvercoin));
        else {
            if (coin._imgReverse._bitmap != null)
                _imgReverse.setImageBitmap(coin._imgReverse._bitmap);
        }
    }

    /**
     * In custom mode there is no catalogue coin, so both faces show the drawable for the chosen
     * metal type.
     */
    private void setSelectedCoinLayoutForCustomization() {
        _imgObverse.setImageResource((_coreData.getCoinType() == CoinType.GOLD ? R.drawable.goldcoin : R.drawable.silvercoin));
        _imgReverse.setImageResource((_coreData.getCoinType() == CoinType.GOLD ? R.drawable.goldcoin : R.drawable.silvercoin));
        _coinDisplayName.setText(getResources().getString(R.string.textCustom));
    }

    private void setSelectedCoinLayoutForInit() {
        _imgObverse.setImageResource(R.drawable.goldcoin);
        _imgReverse.setImageResource(R.drawable.silvercoin);
        _coinDisplayName.setText(getResources().getString(R.string.Tap_to_select));
    }


    /**
     * Disables every input plus the check and replay buttons while analysis or a failed recording
     * is being handled. Only unlockApp, stopPlaying or a matching result turns them back on.
     */
    private void lockApp() {
        enableAllUserInput(false);

        _checkbutton.setEnabled(false);
        _replaybutton.setEnabled(false);
    }

    private void unlockApp() {
        // While a recording runs, this does nothing, so the Stop button and disabled inputs stay
        // as startRecording left them. Replay is enabled only when the pipe reports a recording
        // that can be replayed.
        if (!getAudioPipe().isRecording()) {
            enableAllUserInput(true);

            _checkbutton.setEnabled(true);
            _replaybutton.setEnabled(getAudioPipe().canReplay());
        }
    }

    /**
     * Marks the active metal type using the same ballot-box glyphs as onCreateView.
     */
    private void updateCoinTypeButton() {
        if (_coreData.getCoinType() == CoinType.GOLD) {
            _goldcoinbutton.setText("\u2611 " + getResources().getString(R.string.goldcoin));
            _silvercoinbutton.setText("\u2610 " + getResources().getString(R.string.silvercoin));
        }
        else {
            _goldcoinbutton.setText("\u2610 " + getResources().getString(R.string.goldcoin));
            _silvercoinbutton.setText("\u2611 " + getResources().getString(R.string.silvercoin));
        }
    }

    /**
     * The lower fineness bound depends on the metal type. For a minimum of 75 the message ends
     * "75.0(%) ~ 100.0(%)"; the doubled percent signs print a literal percent sign.
     */
    String getFinenessInvalidText() {
        String msg;
        float minValue;

        if (_coreData.getCoinType() == CoinType.GOLD) {
            msg = getResources().getString(R.string.gold_fineness_invalid);
            minValue = Constants.kMIN_GOLD_FINENESS;
        }
        else {
            msg = getResources().getString(R.string.silver_fineness_invalid);
            minValue = Constants.kMIN_SILVER_FINENESS;
        }
        return String.format(java.util.Locale.getDefault(), "%s %.1f(%%) ~ 100.0(%%)", msg, minValue);
    }

    String getMassInvalidText() {
        return String.format(java.util.Locale.getDefault(), "%s %.1f(g) ~ %.1f(g)",
                getResources().getString(R.string.mass_invalid),
                Constants.kMIN_MASS, Constants.kMAX_MASS);
    }

    String getDiameterInvalidText() {
        return String.format(java.util.Locale.getDefault(), "%s %.1f(mm) ~ %.1f(mm)",
                getResources().getString(R.string.diameter_invalid),
                Constants.kMIN_DIAMETER, Constants.kMAX_DIAMETER);
    }

    /**
     * The color argument is a resolved colour value, not a resource ID. displayTestResult resolves
     * its resource ID before calling this.
     */
    public void updateStatusLabel(String msg, int color){
        _statusLabel.setText(msg);
        _statusLabel.setTextColor(color);
    }

    /**
     * Refuses to start without a network connection or valid input, showing the reason in the
     * status label. A stored flag records whether the previous attempt failed to open the
     * microphone. A second failure in a row opens the bug-report box, and a success clears the
     * flag.
     */
    private void startRecording() {

        if (!_networkService.isNetworkConnected()) {
            updateStatusLabel(getResources().getString(R.string.noconnection), kDEFAULT_BLACK_COLOR);
            return;
        }
        if (!_coreData.isInputValid()) {
            updateStatusLabel(getInputInvalidText(), kDEFAULT_BLACK_COLOR);
            return;
        }

        updateStatusLabel(getResources().getString(R.string.recording), kDEFAULT_BLACK_COLOR);


        // The flag is read before the try block so that both the success path and the failure
        // paths can act on it.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        boolean failedToAccessMicLastTime = preferences.getBoolean(Constants.kFAIL_TO_ACCESS_MIC_LAST_TIME_KEY, false);

        try {
            // Start record
            getAudioPipe().startRecord();

            _checkbutton.setText(getResources().getString(R.string.textStop));
            _replaybutton.setEnabled(false);
            enableAllUserInput(false);

            // Recording lasts a fixed kAUDIO_DURATION_MS, ticking every 100 ms. Each tick advances
            // the progress bar and feeds the current amplitude to the visualiser.
            _timer = new CountDownTimer(MyAudioPipe.kAUDIO_DURATION_MS, 100) {
                // this is called every tick with the millis remaining:
                @Override
                public void onTick(long millisUntilFinished) {
                    // Progress as a percentage of elapsed time. For a duration of 4000 ms with
                    // 1000 ms left: 1000*100/4000 = 25, so n = 75.
                    int n = (int)((100 - millisUntilFinished*100 / MyAudioPipe.kAUDIO_DURATION_MS));
                    _progressBar.setProgress(n);
                    _visualizor.enqueue(getAudioPipe()._amplitudeForDrawing);
                    _visualizor.invalidate();
                }

                // If the user already pressed Stop, the pipe is no longer recording, so
                // stopRecording is not called twice.
                @Override
                public void onFinish() {
                    _progressBar.setProgress(100);
                    if (getAudioPipe().isRecording()) {
                        stopRecording();
                    }
                }
            }.start();

            // A fresh test ID per recording separates this test's cached server result from
            // earlier ones. The retry state is reset so the new test gets its own automatic retry.
            _coreData.createTestID();
            _retryAfterServerError = false;
            _needSendQuery = true;

            // Clean the failure record
            if (failedToAccessMicLastTime) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(Constants.kFAIL_TO_ACCESS_MIC_LAST_TIME_KEY, false);
                editor.apply();
            }
        }
        catch(ElveZoException ee) {
            // A busy audio device leaves the screen locked. The first such failure only sets the
            // preference flag. The bug-report box appears when the previous attempt had failed as
            // well.
            updateStatusLabel(getResources().getString(R.string.audiobusyerror), kDEFAULT_BLACK_COLOR);
            lockApp();

            // Pop message for record failure
            if (failedToAccessMicLastTime) {
                _bugReportFeedbackBox.setVisibility(View.VISIBLE);
            }
            else {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(Constants.kFAIL_TO_ACCESS_MIC_LAST_TIME_KEY, true);
                editor.apply();
            }
        }
        catch(Exception e) {
            // Any other failure is also reported to the server at high severity, then handled like
            // a busy device.
            LogService.ErrorReport errorReport = new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.HIGH.toString(), "record.2", "Fail to record sound.", e);
            _networkService.getAPIRequest().sendErrorLogSimple(errorReport);

            updateStatusLabel(getResources().getString(R.string.apperror), kDEFAULT_BLACK_COLOR);
            lockApp();

            // Pop message for record failure
            if (failedToAccessMicLastTime) {
                _bugReportFeedbackBox.setVisibility(View.VISIBLE);
            }
            else {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(Constants.kFAIL_TO_ACCESS_MIC_LAST_TIME_KEY, true);
                editor.apply();
            }
        }
    }

    /**
     * Ends a recording whether it came from the Stop button, the countdown or onPause, and then
     * starts the analysis. The isAdded check skips resource and view work when the fragment is
     * detached.
     */
    private void stopRecording() {
        getAudioPipe().stopRecord();
        _timer.cancel();
        _timer = null;
        if (isAdded()) {
            _checkbutton.setText(getResources().getString(R.string.textCheck));

            buildFingurePrintAndEval();
        }
    }

    /**
     * Locks the check button and inputs during replay, and turns the replay button into Stop.
     */
    private void startPlaying() {
        updateStatusLabel(getResources().getString(R.string.replaying), kDEFAULT_BLACK_COLOR);
        _replaybutton.setText(getResources().getString(R.string.textStop));
        _checkbutton.setEnabled(false);
        enableAllUserInput(false);

        // The replay countdown runs for the pipe's replay length rather than the fixed recording
        // length, so its progress and amplitude lookup follow the recorded audio.
        final long duration = getAudioPipe().getReplayDuration();
        getAudioPipe().startPlay();

        _timer = new CountDownTimer(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Same progress formula scaled to the replay duration. The elapsed time, duration
                // - millisUntilFinished, picks the amplitude sample to draw.
                final int n = (int)(100 - millisUntilFinished * 100 / duration);
                _progressBar.setProgress(n);
                _visualizor.enqueue(getAudioPipe().getReplaySampleAmplitude(duration - millisUntilFinished));
                _visualizor.invalidate();
            }

            @Override
            public void onFinish() {
                _progressBar.setProgress(100);
                if (getAudioPipe().isPlaying()) {
                    stopPlaying();
                }
            }
        }.start();
    }

    /**
     * Undoes startPlaying. Whether started by the button, the countdown or onPause, it cancels the
     * countdown and re-enables inputs only while the fragment is added.
     */
    private void stopPlaying() {
        getAudioPipe().stopPlay();
        _timer.cancel();
        _timer = null;
        if (isAdded()) {
            _replaybutton.setText(getResources().getString(R.string.textReplay));
            _checkbutton.setEnabled(true);
            enableAllUserInput(true);
            updateStatusLabel(getResources().getString(R.string.replayfinished), kDEFAULT_BLACK_COLOR);
        }
    }

    private String getSummaryText() {
        return _coreData.getSummaryText(getResources().getString(R.string.lowfinenesswarning),
                getResources().getString(R.string.textGold), getResources().getString(R.string.textSilver));
    }

    /**
     * Chooses the hint for invalid input. Custom mode asks to select or correct. A coin ID above 0
     * asks for fineness. Anything else, including ID 0, asks the user to pick a coin.
     */
    private String getInputInvalidText() {
        if (_customParameterSwitch.isChecked())
            return getResources().getString(R.string.select_or_correct);
        if (_coreData.getCoinID() > 0)
            return getResources().getString(R.string.set_fineness);

        return getResources().getString(R.string.please_select);
    }

    /**
     * Resolves the result's colour resource, shows its message, and lets displayFeedbackBox decide
     * whether a feedback box should appear.
     */
    private void displayTestResult(ResultDisplay result) {
        updateStatusLabel(result._message, ResourcesCompat.getColor(getResources(), result._msgColor, null));
        displayFeedbackBox(result._isGoodScore);
    }

    /**
     * Known codes show their mapped message. Any other code is uploaded, logged at low severity,
     * and shown with its hex value; for example 0x07000000 appears as the apperror text, the
     * errorcode text, then "7000000".
     */
    private void showFrequencyErrorMsg(int res) {
        Integer msg = kFREQUENCY_ERROR_MSG.get(res);
        if (msg == null) {
            String errorText = String.format(Locale.US, "Analysis error: %X in testID %d", res, _coreData.getResultID());
            _networkService.uploadDataToServer(errorText);
            LogService.ErrorReport errorReport = new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.LOW.toString(),
                    "MainFragment.1", errorText);
            _networkService.getAPIRequest().sendErrorLogSimple(errorReport);

            String errorMsg = String.format(Locale.US, "%s %s: %X", getResources().getString(R.string.apperror),
                    getResources().getString(R.string.errorcode), res);
            updateStatusLabel(errorMsg, kDEFAULT_BLACK_COLOR);
            return;
        }
        updateStatusLabel(getResources().getString(msg), kDEFAULT_BLACK_COLOR);
    }

    /**
     * Locks the inputs for the analysis phase. With no connection it reports the no-connection
     * code and unlocks straight away, so no countdown or background task starts. Otherwise the
     * countdown starts before the AsyncTask, so polling is already running when a result can
     * arrive.
     */
    private void buildFingurePrintAndEval() {
        lockApp();
        updateStatusLabel(getResources().getString(R.string.analysing), kDEFAULT_BLACK_COLOR);

        if (!_networkService.isNetworkConnected()) {
            showFrequencyErrorMsg(kNO_INTERNET_CONNEXION);
            unlockApp();
            return;
        }

        // Run the timer to update display
        startAnalysisTimer();

        // Run the analysis asynchronously
        AsyncAnalysor topLevel = new AsyncAnalysor(this);
        // Each call creates a new task, because an AsyncTask instance can be executed only once.
        topLevel.execute();
    }

    /**
     * Called with the analysis time from AsyncAnalysor, or with 0 from the retry box, where 0
     * skips the statistics event. It stops at the first failure: analysis code, missing
     * fingerprint, or a result already cached for this ID. Only when all pass is a new check
     * request sent.
     */
    private void evaluateResult(long executionTime) {
        //  Log execution time
        if (executionTime > 0) {
            // Sends the result ID and the analysis duration in milliseconds as a statistics event.
            LogService.EventLog eventLog = new LogService.EventLog(LogService.EventLog.EVENT_NAME.STATS_ANALYSIS.toString(),
                    String.format(Locale.US, "%d: %d ms", _coreData.getResultID(), executionTime));
            _networkService.getAPIRequest().sendEvent(eventLog);
        }

        // Check end result of connection and analysis
        final int freqFlag = (kFREQ_DETECTION_MASK & _freqDetectionRes);
        // Only the bits under kFREQ_DETECTION_MASK mark a failure here. The full code is still
        // passed on, so the message lookup sees all of its bits.
        if (freqFlag != 0) {
            showFrequencyErrorMsg(_freqDetectionRes);
            if (_timer != null) {
                _timer.cancel();
                _timer = null;
            }
            unlockApp();
            return;
        }
        // The analysis returned no failure bits but wrote no bytes. This is reported under the
        // kNO_SOUND_FINGERPRINT code both on screen and in a high-severity log.
        if (_fingerPrint == null) {
            showFrequencyErrorMsg(kNO_SOUND_FINGERPRINT);
            String errorText = String.format(Locale.US, "%X, No fingerprint found.", kNO_SOUND_FINGERPRINT);
            LogService.ErrorReport errorReport = new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                    "MainFragment.4", errorText);
            _networkService.getAPIRequest().sendErrorLogSimple(errorReport);
            if (_timer != null) {
                _timer.cancel();
                _timer = null;
            }
            unlockApp();
            return;
        }
        // Display data result if it is available
        ResultDisplay result = _testResults.get(_coreData.getResultID());
        // A cached result exists when a retry reaches this point after the reply was stored. It is
        // shown directly, without contacting the server again.
        if (result != null) {
            displayTestResult(result);
            if (_timer != null) {
                _timer.cancel();
                _timer = null;
            }
            if (result._canUnlockApp) unlockApp();
            return;
        }
        // If every thing goes well, send check request to the server
        sendCheckRequest();
    }

    /**
     * Posts the Base64 fingerprint with the localisation tag, the native library version and the
     * catalogue database version. Every outcome, including errors, becomes a ResultDisplay stored
     * in _testResults. The UI only changes when the analysis countdown finds that entry.
     */
    private void sendCheckRequest() {
        String b64Str = Base64.getEncoder().encodeToString(_fingerPrint);
        // The ID is captured now, so a late reply is stored under the test that sent it, even if a
        // new recording has changed the current ID.
        final long resultID = _coreData.getResultID();

        Observable<CheckResponse> checkObservable = _networkService.getAPIRequest().check(getResources().getString(R.string.server_message_localization),
                getLibVersion(), _coinStoreRef.getCurrentDBVersion(), b64Str);
        checkObservable
                .map(response -> {
                    if (response.message == null) {
                        String errorDetails = String.format(Locale.US, "No message found for score %d, error %X", response.score, response.error);
                        LogService.ErrorReport errorReport = new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                                "MainFragment.2a", errorDetails);
                        _networkService.getAPIRequest().sendErrorLogSimple(errorReport);
                        String errorMsg = String.format(Locale.US, "%s (score %d, error %X)", getResources().getString(R.string.apperror),
                                response.score, response.error);
                        return new ResultDisplay(errorMsg, false,
                                R.color.colorPrimaryDark, false, false);
                    }
                    // A reply with a message but no score shows the server's text uncoloured. It
                    // does not count towards the score streaks and is not treated as a good score.
                    if (response.score == null) {
                        String errorDetails = String.format(Locale.US, "%X, Internal error.", response.error);
                        LogService.ErrorReport errorReport = new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                                "MainFragment.3a", errorDetails);
                        _networkService.getAPIRequest().sendErrorLogSimple(errorReport);
                        return new ResultDisplay(response.message, false,
                                R.color.colorPrimaryDark, false, false);
                    }

                    int star = response.getStar();
                    boolean isGoodScore = response.scoreIsGood();
                    int msgColor;
                    // Maps the star rating to a colour, from red at 0 to green at 3. Any other
                    // star value uses the default dark colour.
                    switch (star) {
                        case 0:
                            msgColor = R.color.red;
                            break;
                        case 1:
                            msgColor = R.color.yellow;
                            break;
                        case 2:
                            msgColor = R.color.lightgreen;
                            break;
                        case 3:
                            msgColor = R.color.green;
                            break;
                        default:
                            msgColor = R.color.colorPrimaryDark;
                    }

                    _numberOfTests++;

                    // Extends the streak only when the same star repeats on a bad score. A changed
                    // star or a good score restarts it at 1. For example, bad replies with stars
                    // 1, 1, 1 give counts 1, 2, 3, and a following star 2 resets the count to 1.
                    if (_lastTimeStar == star && !isGoodScore)
                        _sameResultNumberCount++;
                    else {
                        _lastTimeStar = star;
                        _sameResultNumberCount = 1;
                    }

                    return new ResultDisplay(response.message, isGoodScore,
                            msgColor, false, true);
                })
                .onErrorResumeNext(error -> {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    error.printStackTrace(pw);

                    // Errors are turned into a result instead of ending the stream, so the
                    // subscriber's error branch only sees failures raised after this point. For a
                    // CompositeException the last inner exception decides. Only a
                    // ElveZoException of type REQUEST_ERROR_CAN_RETRY yields the
                    // cannot_reach_server result; anything else becomes apperror.
                    Throwable finalError;
                    if (error instanceof CompositeException) {
                        List<Throwable> errorList = ((CompositeException)error).getExceptions();
                        finalError = errorList.get(errorList.size()-1);
                    }
                    else
                        finalError = error;

                    // The resulting message carries both trailing flags set, as server_busy in the
                    // countdown does, so the tick path can offer one automatic retry.
                    if (finalError instanceof ElveZoException && ((ElveZoException) finalError).get_type() == ElveZoException.ExceptionType.REQUEST_ERROR_CAN_RETRY) {
                        String msg = getResources().getString(R.string.cannot_reach_server);
                        return Observable.just(new ResultDisplay(msg, false,
                                R.color.colorPrimaryDark, true, true));
                    }

                    String msg = getResources().getString(R.string.apperror);
                    return Observable.just(new ResultDisplay(msg, false,
                            R.color.colorPrimaryDark, false, false));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Runs on the main thread, so the countdown's reads on the same thread see the
                    // stored result on its next tick.
                    _testResults.put(resultID, result);
                }, error -> { // This should not happen, just log the error to the server and show message to the user.
                    LogService.ErrorReport errorReport = new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.HIGH.toString(),
                            "MainFragment.2a", "Some error is not managed.", error);
                    _networkService.getAPIRequest().sendErrorLogSimple(errorReport);
                    String msg = getResources().getString(R.string.apperror);
                    ResultDisplay result = new ResultDisplay(msg, false,
                            R.color.colorPrimaryDark, false, false);
                    _testResults.put(resultID, result);
                });
    }

    /**
     * Polls every 100 ms for the current test's result, for at most kANALYSE_TIMER_IN_MS. When the
     * result is found, the countdown cancels itself. When time runs out with no result, a
     * retryable server_busy result is shown instead. Either branch can open the retry box.
     */
    private void startAnalysisTimer() {
        _timer = new CountDownTimer(kANALYSE_TIMER_IN_MS, 100) {
            // this is called every tick with the millis remaining:
            @Override
            public void onTick(long millisUntilFinished){
                // With 3000 ms total and 1200 ms left: 1200*100/3000 = 40, so the bar shows 60.
                final int n = (int)(100 - millisUntilFinished * 100 / kANALYSE_TIMER_IN_MS);
                _progressBar.setProgress(n);
                ResultDisplay result = _testResults.get(_coreData.getResultID());
                if (result != null) {
                    // Cancelling from inside onTick also stops onFinish from running, so the
                    // result is shown only once.
                    _timer.cancel();
                    _timer = null;
                    if (isAdded()) {
                        displayTestResult(result);
                        if (result._canUnlockApp) unlockApp();
                        // Only the first retryable result per recording is removed from the cache
                        // and offered for retry. With the entry gone and _needSendQuery true, a
                        // retry click makes evaluateResult send the fingerprint again.
                        if (result._canRetry && !_retryAfterServerError) {
                            _testResults.remove(_coreData.getResultID());
                            _retryAfterServerError = true;
                            _needSendQuery = true;
                            displayRetryBox();
                        }
                    }
                }
            }

            // Runs only if no result was found by any tick. A result found here is kept, but the
            // made-up server_busy result is never cached.
            @Override
            public void onFinish() {
                _progressBar.setProgress(100);
                if (isAdded()) {
                    ResultDisplay result = _testResults.get(_coreData.getResultID());
                    if (result == null) {
                        String msg = getResources().getString(R.string.server_busy);
                        result = new ResultDisplay(msg, false,
                                R.color.colorPrimaryDark, true, true);
                    }
                    displayTestResult(result);
                    if (result._canUnlockApp) unlockApp();
                    // The reply may still be on its way, so the retry click only restarts the
                    // countdown to wait for it and does not send a second query.
                    if (result._canRetry) {
                        _needSendQuery = false;
                        displayRetryBox();
                    }
                }
            }
        }.start();
    }

    /**
     * Public so that code holding this fragment can also show the retry box. The retry click
     * handler hides it again.
     */
    public void displayRetryBox() {
        _retryBox.setVisibility(View.VISIBLE);
    }

    /**
     * Decides whether a feedback box follows a result. Bad scores use the streak counter against a
     * threshold stored in preferences. Good scores need a frequent user, no earlier refusal, and
     * more tests than the repeat constant since the box last appeared.
     */
    private void displayFeedbackBox(boolean isGoodScore) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (!isGoodScore) {
            // Shown when the same bad star has repeated more than the stored threshold (initially
            // Constants.kREPEATING_BADSCORE_BEFORE_FEEDBACK_INIT) times in a row and the user has
            // not refused. The counter then drops to 0, so the box does not come back on the next
            // result.
            int badScoreThreshold = preferences.getInt(Constants.kREPEATING_BADSCORE_BEFORE_FEEDBACK_KEY,
                    Constants.kREPEATING_BADSCORE_BEFORE_FEEDBACK_INIT);
            if (!preferences.getBoolean(Constants.kBADSCORE_FEEDBACK_REFUSED_KEY, false) && _sameResultNumberCount > badScoreThreshold) {
                _badScoreFeedbackBox.setVisibility(View.VISIBLE);
                _sameResultNumberCount = 0;
            }
        }
        else {
            // Decide whether to display feedback box for a good score
            boolean isBannedFromGoodScoreFeedback = preferences.getBoolean(Constants.kGOODSCORE_FEEDBACK_REFUSED_KEY, false);

            // When shown, the test counter and the stored day count both restart at 0, which
            // delays the next good-score box.
            if (_fragmentServices.isFrequentUser() && !isBannedFromGoodScoreFeedback && _numberOfTests > Constants.kREPEATING_BEFORE_GOODSCORE_FEEDBACK) {
                _goodScoreFeedbackBox.setVisibility(View.VISIBLE);
                // Reset repeating before displaying feedback box parameters
                _numberOfTests = 0;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(Constants.kDAY_COUNT_KEY, 0);
                editor.apply();
            }
        }
    }

    /**
     * INVISIBLE rather than GONE, so the boxes keep their layout space and the screen does not
     * shift when they hide.
     */
    private void hideFeedbackBoxes() {
        if (_goodScoreFeedbackBox.getVisibility() == View.VISIBLE) {
            _goodScoreFeedbackBox.setVisibility(View.INVISIBLE);
        }

        if (_badScoreFeedbackBox.getVisibility() == View.VISIBLE) {
            _badScoreFeedbackBox.setVisibility(View.INVISIBLE);
        }

        if (_bugReportFeedbackBox.getVisibility() == View.VISIBLE) {
            _bugReportFeedbackBox.setVisibility(View.INVISIBLE);
        }

        if (_retryBox.getVisibility() == View.VISIBLE) {
            _retryBox.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The fields, info buttons and metal buttons are enabled only when the caller allows it and
     * the custom switch is on. Highlighting marks out-of-range values only while editing is
     * possible.
     */
    private void enableCustomParametersEntries(boolean enabled) {
        boolean enableSwitcher = (enabled && _customParameterSwitch.isChecked());
        _finenessTextField.setEnabled(enableSwitcher);
        _massTextField.setEnabled(enableSwitcher);
        _diameterTextField.setEnabled(enableSwitcher);
        _finenessTextField.setHighlight(enableSwitcher && !_coreData.isFinenessValid(_coreData.getFineness()));
        _massTextField.setHighlight(enableSwitcher && !_coreData.isMassValid(_coreData.getMass()));
        _diameterTextField.setHighlight(enableSwitcher && !_coreData.isDiameterValid(_coreData.getDiameter()));

        _finenessInfoButton.setEnabled(enableSwitcher);
        _massInfoButton.setEnabled(enableSwitcher);
        _diameterInfoButton.setEnabled(enableSwitcher);

        _goldcoinbutton.setEnabled(enableSwitcher);
        _silvercoinbutton.setEnabled(enableSwitcher);
    }

    private void enableAllUserInput(boolean value) {
        // The coin selector also waits for the catalogue database to be ready, whatever value is
        // passed in.
        _selectedCoinLayout.setEnabled(value && _coinStoreRef.DBready());
        _customParameterSwitch.setEnabled(value);
        enableCustomParametersEntries(value);
    }

    /**
     * Used after parameter or mode changes. It keeps the check button enabled only for valid input
     * and shows either the summary or the hint for what is missing.
     */
    private void updateStatusLabelAndCheckButtonOnParameterChange(){
        if(_coreData.isInputValid()){
            _checkbutton.setEnabled(true);
            updateStatusLabel(getSummaryText(), kDEFAULT_BLACK_COLOR);
        } else {
            _checkbutton.setEnabled(false);
            updateStatusLabel(getInputInvalidText(), MainFragment.kDEFAULT_BLACK_COLOR);
        }
    }

    ///////////// Listeners //////////////////////////////////////////////////////////////////////////////////////////////////////////
    private View.OnFocusChangeListener textEditFocusChange = new View.OnFocusChangeListener()
    {
        // Gaining focus clears the field for fresh input. Losing focus parses the text and passes
        // it to the matching _coreData setter. A rejected value shows the allowed range and
        // restores the stored text. Unparsable text, including an empty field, silently restores
        // the stored text.
        @Override
        public void onFocusChange(@NonNull View view, boolean hasFocus)
        {
            // View.findViewById returns the view itself when its ID matches, so this is the field
            // whose focus changed.
            HighlightableEditText edittext = view.findViewById(view.getId());
            if (hasFocus)
                edittext.setText("");
            else {
                String s = edittext.getText().toString();
                try {
                    float fVal = Float.parseFloat(s);
                    switch (view.getId()) {
                        case R.id.fineness:
                            // The setter returns false for an out-of-range value. The early return
                            // then keeps the field's highlight as it was.
                            if (!_coreData.setFineness(fVal)) {
                                updateStatusLabel(getFinenessInvalidText(), kDEFAULT_BLACK_COLOR);
                                _finenessTextField.setText(_coreData.getFinenessText());
                                return;
                            }
                            break;
                        case R.id.diameter:
                            if (!_coreData.setDiameter(fVal)) {
                                updateStatusLabel(getDiameterInvalidText(), kDEFAULT_BLACK_COLOR);
                                _diameterTextField.setText(_coreData.getDiameterText());
                                return;
                            }
                            break;
                        case R.id.mass:
                            if (!_coreData.setMass(fVal)) {
                                updateStatusLabel(getMassInvalidText(), kDEFAULT_BLACK_COLOR);
                                _massTextField.setText(_coreData.getMassText());
                                return;
                            }
                            break;
                    }
                    // Reached only after an accepted value, so the field's invalid-value highlight
                    // is cleared.
                    edittext.setHighlight(false);
                }
                catch(NumberFormatException e) {
                    switch (view.getId()) {
                        case R.id.fineness:
                            _finenessTextField.setText(_coreData.getFinenessText());
                            break;
                        case R.id.diameter:
                            _diameterTextField.setText(_coreData.getDiameterText());
                            break;
                        case R.id.mass:
                            _massTextField.setText(_coreData.getMassText());
                            break;
                    }
                }
            }
    }
    };

    /**
     * One handler serves the coin selector, the check and replay toggles, the two metal buttons
     * and the three info buttons, dispatching on the view ID.
     */
    private View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.selected_coin_layout:
                    hideFeedbackBoxes();
                    _fragmentServices.gotoCatalogueFragment();
                    break;
                case R.id.checkbutton:
                    // The check button doubles as Stop while recording. A new test first hides any
                    // old feedback boxes, then requires the basic permission and either a free
                    // item or a fully unlocked database.
                    if (getAudioPipe().isRecording())
                        stopRecording();
                    else {
                        hideFeedbackBoxes();

                        if (_fragmentServices.hasBasicPermission() == false) {
                            updateStatusLabel(getResources().getString(R.string.needpermission), kDEFAULT_BLACK_COLOR);
                        }
                        else {
                            if (_coreData.isFreeItem() || isAllDBUnlocked())
                                startRecording();
                            else {

                                String coinName = getResources().getString(R.string.user_defined_coin);
                                // For a catalogue coin, the alert names that coin. For custom
                                // parameters it names the user-defined coin and turns the switch
                                // off.
                                if (!_coreData.getCustomTag().getValue())
                                    coinName = _coreData.getSelectedCoin().getValue()._name;
                                else
                                    setCustomizationSwitchValue(false);

                                String msg = String.format("%s: %s.", getResources().getString(R.string.subscription_needed), coinName);
                                simplePopAlert(getResources().getString(R.string.subscription_needed_title), msg);
                            }
                        }
                    }
                    break;
                case R.id.replaybutton:
                    // Replay toggles the same way as check: Stop while playing, otherwise clear
                    // the feedback boxes and start playback.
                    if (getAudioPipe().isPlaying())
                        stopPlaying();
                    else {
                        hideFeedbackBoxes();
                        startPlaying();
                    }
                    break;
                case R.id.goldCoinButton:
                    _coreData.setCoinType(CoinType.GOLD);
                    _goldcoinbutton.setText("\u2611 " + getResources().getString(R.string.goldcoin));
                    _silvercoinbutton.setText("\u2610 " + getResources().getString(R.string.silvercoin));
                    // Fineness bounds differ by metal type, so after a type change the fineness
                    // field is checked again and highlighted while custom mode is on.
                    boolean valid = _coreData.isFinenessValid(_coreData.getFineness());
                    _finenessTextField.setHighlight(_customParameterSwitch.isChecked() && !valid);
                    break;
                case R.id.silverCoinButton:
                    _coreData.setCoinType(CoinType.SILVER);
                    _goldcoinbutton.setText("\u2610 " + getResources().getString(R.string.goldcoin));
                    _silvercoinbutton.setText("\u2611 " + getResources().getString(R.string.silvercoin));
                    boolean valid2 = _coreData.isFinenessValid(_coreData.getFineness());
                    _finenessTextField.setHighlight(_customParameterSwitch.isChecked() && !valid2);
                    break;
                case R.id.fineness_info:
                    simplePopAlert(getResources().getString(R.string.info),
                            getResources().getString(R.string.fineness_info));
                    break;
                case R.id.diameter_info:
                    simplePopAlert(getResources().getString(R.string.info),
                            getResources().getString(R.string.diameter_info));
                    break;
                case R.id.mass_info:
                    simplePopAlert(getResources().getString(R.string.info),
                            getResources().getString(R.string.mass_info));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles the floating button, the buttons and texts inside the feedback, bug-report and retry
     * boxes. Each hides its own box after opening the matching dialog.
     */
    private View.OnClickListener _feedbackBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String msg;

            switch (v.getId()) {
                case R.id.thumbsupbutton:
                    popAlertBoxForRating();
                    _goodScoreFeedbackBox.setVisibility(View.INVISIBLE);
                    break;
                case R.id.thumbsdownbutton:
                    msg = getResources().getString(R.string.whatdoyouthink);
                    // A thumbs-down on a good score opens the feedback dialog tagged GOODSCORE, so
                    // a cancel there does not raise the bad-score threshold.
                    popAlertBoxForFeedback(getResources().getString(R.string.feedback), msg, FeedbackReason.GOODSCORE);
                    _goodScoreFeedbackBox.setVisibility(View.INVISIBLE);
                    break;
                case R.id.knowdetail:
                    // The bad-score explanation depends on the source of the parameters: custom
                    // values, an unverified catalogue coin, or a verified coin, which asks the
                    // user for more detail.
                    if (_coreData.getCustomTag().getValue()) {
                        msg = getResources().getString(R.string.customized_parameters);
                        popAlertBoxForFeedback(getResources().getString(R.string.please_double_check), msg, FeedbackReason.BADSCORE);
                    }
                    else if (!_coreData.getSelectedCoin().getValue().isVerified()) {
                        msg = getResources().getString(R.string.unverified_coins_parameters);
                        popAlertBoxForFeedback(getResources().getString(R.string.please_double_check), msg, FeedbackReason.BADSCORE);
                    }
                    else {
                        msg = getResources().getString(R.string.requiremorinfo);
                        popAlertBoxForFeedback(getResources().getString(R.string.clarification), msg, FeedbackReason.BADSCORE);
                    }
                    _badScoreFeedbackBox.setVisibility(View.INVISIBLE);
                    break;
                case R.id.bugreport:
                    msg = getResources().getString(R.string.requiredetails);
                    popAlertBoxForFeedback(getResources().getString(R.string.bugreport), msg, FeedbackReason.MICACCESS);
                    _bugReportFeedbackBox.setVisibility(View.INVISIBLE);
                    break;
                case R.id.retry:
                    // The countdown restarts in every case. The query is sent again only when the
                    // tick path cleared the cached result. After a timeout the countdown just
                    // waits for the pending reply.
                    startAnalysisTimer();
                    if (_needSendQuery)
                        evaluateResult(0);
                    _retryBox.setVisibility(View.INVISIBLE);
                default:
                    break;
            }
        }
    };

    /**
     * Turning the switch off re-selects the current coin through _coreData.selectCoin. Either way,
     * the field enablement is recomputed from the switch's new state.
     */
    private void setCustomizationSwitchValue(boolean value) {
        _customParameterSwitch.setChecked(value);
        enableCustomParametersEntries(true);
        if (!value) {
            _coreData.selectCoin(_coreData.getSelectedCoin().getValue());
        }
    }

    /**
     * Not cancelable, so the user must choose OK, which turns custom mode on, or cancel, which
     * turns it off. The switch never stays on without confirmation.
     */
    private void popAlertBoxForCustomParamInput() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.custom_param_notice);
        builder.setTitle(R.string.Attention);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.OK,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        setCustomizationSwitchValue(true);
                    }
                }
        );

        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        setCustomizationSwitchValue(false);
                    }
                }
        );

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * After this flag is set, displayFeedbackBox never shows the good-score box again.
     */
    public void stopAskingFeedBackAfterGoodScore() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Constants.kGOODSCORE_FEEDBACK_REFUSED_KEY, true);
        editor.apply();
    }

    /**
     * OK tries the store app first and falls back to the distributor link stored under "google".
     * If neither can open, a no_browser toast appears. OK and "never" both stop future good-score
     * prompts, cancel does not. Every choice logs a feedback event.
     */
    private void popAlertBoxForRating() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.pleaserate);
        builder.setTitle(R.string.likeit);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.OK,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent rateIntent = null;
                        boolean storeOpened = false;
                        try {
                            rateIntent = rateIntentForUrl("market://details?id=com.elvezo.elvezo");
                            startActivity(rateIntent);
                            storeOpened = true;
                        }
                        catch (ActivityNotFoundException e) {}

                        // The fallback is tried only when the store URI could not be opened and a
                        // link exists for that key.
                        if (!storeOpened && Constants.kDISTRIBUTOR_LINKS.containsKey("google")) {
                            try {
                                rateIntent = rateIntentForUrl(Constants.kDISTRIBUTOR_LINKS.get("google"));
                                startActivity(rateIntent);
                            }
                            catch (ActivityNotFoundException e) {
                                String msg = getResources().getString(R.string.no_browser);
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Runs even when neither link could be opened, so the prompt is not shown
                        // again.
                        stopAskingFeedBackAfterGoodScore();

                        String eventContent = String.format(Locale.US, "Liked: [%d] want to rate.", _coreData.getResultID());
                        LogService.EventLog eventLog = new LogService.EventLog(LogService.EventLog.EVENT_NAME.FEEDBACK.toString(),
                                eventContent);
                        _networkService.getAPIRequest().sendEvent(eventLog);
                    }
                }
        );

        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                        String eventContent = String.format(Locale.US, "Liked: [%d] not rated.", _coreData.getResultID());
                        LogService.EventLog eventLog = new LogService.EventLog(LogService.EventLog.EVENT_NAME.FEEDBACK.toString(),
                                eventContent);
                        _networkService.getAPIRequest().sendEvent(eventLog);
                    }
                }
        );

        builder.setNeutralButton(R.string.never,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                        stopAskingFeedBackAfterGoodScore();

                        String eventContent = String.format(Locale.US, "Liked: [%d] will not rate.", _coreData.getResultID());
                        LogService.EventLog eventLog = new LogService.EventLog(LogService.EventLog.EVENT_NAME.FEEDBACK.toString(),
                                eventContent);
                        _networkService.getAPIRequest().sendEvent(eventLog);
                    }
                }
        );

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The flags keep the opened page out of the history stack and open it in its own document
     * task, apart from this app's task.
     */
    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }

    /**
     * Raises the stored bad-score threshold by half, truncated to an int. Starting from 4,
     * successive cancels give 6, 9, 13.
     */
    public void increaseRepeatedTimesBeforeBadScoreFeedBack() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = preferences.edit();
        int timesForFeedBack = preferences.getInt(Constants.kREPEATING_BADSCORE_BEFORE_FEEDBACK_KEY,
                Constants.kREPEATING_BADSCORE_BEFORE_FEEDBACK_INIT);
        editor.putInt(Constants.kREPEATING_BADSCORE_BEFORE_FEEDBACK_KEY, (int)(timesForFeedBack * 1.5));
        editor.apply();
    }

    /**
     * A free-text dialog shared by every FeedbackReason. OK logs the text as an event and uploads
     * it, mail logs an event and opens an email draft, and cancel logs a refusal. The reason tag,
     * the last star in hex and the result ID go into every event.
     */
    private void popAlertBoxForFeedback(String title, String text, FeedbackReason reason) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(text);
        final EditText input = new EditText(getActivity());
        input.setHint(R.string.msghere);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.OK,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String info = input.getText().toString();
                        String eventContent = String.format(Locale.US, "Dislike (%s %X): [%d] %s.",
                                reason.toString(), _lastTimeStar, _coreData.getResultID(), info);
                        LogService.EventLog eventLog = new LogService.EventLog(LogService.EventLog.EVENT_NAME.FEEDBACK.toString(),
                                eventContent);
                        _networkService.getAPIRequest().sendEvent(eventLog);
                        _networkService.uploadDataToServer(eventContent);
                    }
                }
        );

        builder.setNeutralButton(R.string.mail,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String eventContent = String.format(Locale.US, "Dislike (%s %X): [%d] feedback by mail.",
                                reason.toString(), _lastTimeStar, _coreData.getResultID());
                        LogService.EventLog eventLog = new LogService.EventLog(LogService.EventLog.EVENT_NAME.FEEDBACK.toString(),
                                eventContent);
                        _networkService.getAPIRequest().sendEvent(eventLog);
                        String titleFromUid;
                        // Microphone reports get a fixed subject. Test feedback puts the result ID
                        // into the subject, for example "#42" for test 42.
                        if (reason == FeedbackReason.MICACCESS)
                            titleFromUid = String.format(java.util.Locale.getDefault(), "%s: %s", getResources().getString(R.string.mailtitle), getResources().getString(R.string.micerror));
                        else
                            titleFromUid = String.format(java.util.Locale.getDefault(), "%s: %s #%d", getResources().getString(R.string.mailtitle), getResources().getString(R.string.Test), _coreData.getResultID());
                        _fragmentServices.writeEmail(titleFromUid, input.getText().toString());
                    }
                }
        );

        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                        String eventContent = String.format(Locale.US, "Dislike (%s %X): [%d] no feedback.",
                                reason.toString(), _lastTimeStar, _coreData.getResultID());
                        LogService.EventLog eventLog = new LogService.EventLog(LogService.EventLog.EVENT_NAME.FEEDBACK.toString(),
                                eventContent);
                        _networkService.getAPIRequest().sendEvent(eventLog);

                        // Only a refused bad-score prompt raises the threshold, spacing out later
                        // prompts after repeated bad results.
                        if (reason == FeedbackReason.BADSCORE)
                            increaseRepeatedTimesBeforeBadScoreFeedBack();
                    }
                }
        );

        AlertDialog alert = builder.create();
        alert.show();
    }
}
