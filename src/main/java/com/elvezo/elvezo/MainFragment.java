/*
 * Runs the coin check screen: the user picks a catalogue coin or enters custom fineness, mass and
 * diameter, records up to eight seconds of audio, and gets a rated result back from a server. A
 * press of the check button starts recording. Stopping it by hand, by the recording timer or in
 * onPause leads to buildFingurePrintAndEval, which has _coreData produce a fingerprint;
 * evaluateResult then sends it through the host's API request with a CheckCallBack. The callback
 * stores each TestResult in _testResults under its result ID, and a 2.5 s polling timer reads that
 * map, turns the entry into a DisplayabeResult and shows it. One _timer field serves the
 * recording, replay and polling countdowns, and inputs stay disabled while any of them runs.
 * Feedback, rating and retry boxes are shown from result counts kept in fields and in shared
 * preferences.
 */
package com.elvezo.elvezo;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Relies on _coreData, _coinStoreRef, _firebaseServices and _fragmentServices from its
 * CommonFragment base, and on the host activity implementing NetWorkService.
 */
public class MainFragment extends CommonFragment {

    /**
     * Length of the result-polling window in startAnalysisTimer; with 100 ms ticks the map is
     * checked about 25 times before onFinish gives up.
     */
    public static final int kANALYSE_TIMER_IN_MS = 2500;

    public static String kMAIN_FRAGMENT_TAG = "MainFragment";

    /**
     * Set from colorPrimaryDark in onCreateView, so it holds 0 until the first view is created;
     * being static, it is shared by every instance.
     */
    public static int kDEFAULT_BLACK_COLOR = 0;
    private TextView _coinDisplayName;
    /**
     * Shared by the recording, replay and polling countdowns; each start assigns it and each stop
     * cancels and clears it, so only one countdown is tracked at a time.
     */
    private CountDownTimer _timer = null;
    private VisualizorView _visualizor = null;
    /**
     * Created in onAttach and stopped in onDetach.
     */
    RequestQueue _queue = null;

    static {
        // Loads the native library once, when the class is first initialised; if the library
        // cannot be found, class loading fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    private static final int kFULL_MASK = 0xFFFFFFFF;
    private static final int kMAIN_SCORE_MASK = 0xF0;
    private static final int kSCORE_MASK = 0xFF;
    private static final int kNUM_OF_FREQ_MASK = 0xF;
    private static final int kGOOD_SCORE_BOTTOM = 50;
    private static final int kSERVER_STATUS_MASK = 0xFFFF00;
    private static final int kSERVER_RESPONSE_MASK = 0xFFF000;
    /**
     * Bits of the analysis result that signal a frequency-detection failure; evaluateResult stops
     * on any nonzero bit here, e.g. 0x3000000 & 0xF000000 is nonzero.
     */
    private static final int kFREQ_DETECTION_MASK = 0xF000000;
    /**
     * Codes set locally, not by the analysis, when there is no network or no fingerprint; both lie
     * outside kFREQ_DETECTION_MASK, so the detection check never catches them.
     */
    private static final int kNO_INTERNET_CONNEXION = 0x10000000;
    private static final int kNO_SOUND_FINGERPRINT = 0x20000000;

    /**
     * Maps an exact result code to a status message. showFrequencyErrorMsg looks up the whole
     * value, so a code with extra low bits, e.g. 0x3000001, finds no entry and gets the generic
     * error text with its hex code.
     */
    private static final Map<Integer, Integer> kFREQUENCY_ERROR_MSG = new HashMap<Integer, Integer>() {{
        put(0x2000000, R.string.nodata);
        put(0x3000000, R.string.noisydata);
        put(0x4000000, R.string.versionexpired);
        put(0x5000000, R.string.cointoothick);
        put(0x6000000, R.string.cointoothin);
        put(0x20000000, R.string.apperror);
    }};

    /**
     * Cast from the host activity in onAttach and stays null if the host does not implement it;
     * every network step in this class goes through it.
     */
    private NetWorkService _networkService;
    private Button _thumbsupButton;
    private Button _thumbsdownButton;
    private TextView _knowDetailClickableText;
    private TextView _bugReportClickableText;
    private TextView _retryClickableText;
    private Button _checkbutton;
    private Button _replaybutton;
    private Button _goldcoinbutton;
    private Button _silvercoinbutton;
    private Button _finenessInfoButton;
    private Button _massInfoButton;
    private Button _diameterInfoButton;
    private LinearLayout _selectedCoinLayout;
    public ImageView _imgObverse;
    public ImageView _imgReverse;
    public Switch _customParameterSwitch;
    private HighlightableEditText _massTextField;
    private HighlightableEditText _diameterTextField;
    private HighlightableEditText _finenessTextField;
    private ProgressBar _progressBar;
    private TextView _statusLabel;
    private FloatingActionButton _floatingButton;
    private LinearLayout _badScoreFeedbackBox;
    private LinearLayout _goodScoreFeedbackBox;
    private LinearLayout _bugReportFeedbackBox;
    private LinearLayout _retryBox;

    /**
     * Counts displayed star results toward the good-score feedback prompt; reseeded in onCreate
     * and reset to 0 whenever that prompt is shown.
     */
    int _numberOfTests = Constants.kREPEATING_BEFORE_GOODSCORE_FEEDBACK;
    /**
     * Star count of the last rated result, and how many bad results in a row had that same count;
     * displayFeedbackBox uses both for the bad-score prompt.
     */
    int _lastTimeStar = 0;
    int _sameResultNumberCount = 0;
    /**
     * Allows one automatic retry offer per recording: it is set when the polling timer offers a
     * retry for a retryable result and cleared only in startRecording.
     */
    private boolean _retryAfterServerError = false;
    /**
     * Chooses what the retry link does: true resends the fingerprint through evaluateResult, false
     * only restarts the polling timer to wait for a late reply.
     */
    private boolean _needSendQuery = true;

    /**
     * Return value of _coreData.runAnalysis, kept so a retry through evaluateResult can recheck it
     * without analysing again.
     */
    private int _freqDetectionRes;
    /**
     * Trimmed fingerprint of the last analysis, or null when the analysis reported no bytes
     * written.
     */
    private byte[] _fingerPrint = null;

    /**
     * Server replies keyed by the result ID that was current when the request was sent; written by
     * CheckCallBack and read by the polling timer and evaluateResult.
     */
    private Map<Long, TestResult> _testResults = new HashMap<Long, TestResult>();

    //MARK: android interfaces
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A failed cast is only recorded; _networkService then stays null for the rest of the
        // fragment's life.
        try {
            _networkService = (NetWorkService) (context);
        } catch (ClassCastException castException) {
            // The hosting activity doesn't implement the interface, record it
            FirebaseCrashlytics.getInstance().recordException(castException);
        }

        // A fresh queue for each attach, with its cache cleared so no earlier response is served
        // from it; onDetach stops it.
        _queue = Volley.newRequestQueue(context);
        _queue.getCache().clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        _queue.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //algo to prevent asking feedback all the time
        _numberOfTests = _coreData.getRandomNum(Constants.kREPEATING_BEFORE_GOODSCORE_FEEDBACK);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);

        // Reads the theme color each time a view is built, so the static value follows the current
        // resources.
        kDEFAULT_BLACK_COLOR = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null);

        View view = inflater.inflate(R.layout.fragment_main, container, false);

        _selectedCoinLayout = view.findViewById(R.id.selected_coin_layout);
        _coinDisplayName = view.findViewById(R.id.coin_display_name);
        _imgObverse = view.findViewById(R.id.selectedObverseImage);
        _imgReverse = view.findViewById(R.id.selectedReverseImage);
        _customParameterSwitch = view.findViewById(R.id.custom_switch);
        // Turning the switch on goes through a confirmation dialog whose buttons set the final
        // state; turning it off applies at once.
        _customParameterSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton switchBtn, boolean isChecked) {
                // Ignores changes not caused by a press, such as the setChecked call in
                // setCustomizationSwitchValue, which would otherwise loop back into this listener.
                if (!switchBtn.isPressed()) return;

                if (!isChecked) { //change from checked to unchecked
                    setCustomizationSwitchValue(false);
                } else { //change from not checked to checked
                    popAlertBoxForCustomParamInput();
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

        // All these views share btnClick, which dispatches on the view ID.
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

        // On focus a field is emptied; on losing focus its entry is parsed and stored, see
        // textEditFocusChange.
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

        // These views share _feedbackBtnClick, which dispatches on the view ID.
        _thumbsupButton.setOnClickListener(_feedbackBtnClick);
        _thumbsdownButton.setOnClickListener(_feedbackBtnClick);
        _knowDetailClickableText.setOnClickListener(_feedbackBtnClick);
        _bugReportClickableText.setOnClickListener(_feedbackBtnClick);
        _retryClickableText.setOnClickListener(_feedbackBtnClick);

        // Both boxes start unticked; updateCoinTypeButton ticks one once a coin is selected.
        _goldcoinbutton.setText("\u2610 " + getResources().getString(R.string.goldcoin));
        _silvercoinbutton.setText("\u2610 " + getResources().getString(R.string.silvercoin));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //respond to core data changes
        _coreData.getSelectedCoin().observe(getViewLifecycleOwner(), new Observer<Coin>() {
            @Override
            public void onChanged(@Nullable Coin newCoinType) {
                // An ID of -1 means no coin is chosen, so the gold/silver tick is left alone; the
                // three text fields are refreshed either way.
                if (newCoinType._ID != -1) {
                    updateCoinTypeButton();
                }

                _finenessTextField.setText(_coreData.getFinenessText());
                _diameterTextField.setText(_coreData.getDiameterText());
                _massTextField.setText(_coreData.getMassText());
            }
        });

        // Custom mode shows generic coin images; otherwise the layout depends on whether a
        // catalogue coin is selected. The check button and status label are refreshed in every
        // case.
        _coreData.getCustomTag().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                setSelectedCoinLayoutForCustomization();
            } else if (_coreData.getCoinID() != -1){
                setSelectedCoinLayout();
            } else {
                setSelectedCoinLayoutForInit();
            }
            updateStatusLabelAndCheckButtonOnParameterChange();
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    // Activity life cycle
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the switch state to the input fields; when the switch is off, this also
        // reselects the current coin through _coreData.selectCoin.
        setCustomizationSwitchValue(_customParameterSwitch.isChecked());
        // unlockApp does nothing while a recording is still running.
        unlockApp();
        updateStatusLabelAndCheckButtonOnParameterChange();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels whichever countdown is running, so polling stops and no UI update fires while
        // paused; a reply that arrives later still lands in _testResults.
        if (_timer != null) _timer.cancel();

        // Stopping a recording here still runs the analysis and sends the request if the fragment
        // is attached.
        if (_coreData.getAudioPipe().isPlaying()) stopPlaying();
        if (_coreData.getAudioPipe().isRecording()) stopRecording();
    }

    //MARK: UI
    private void setSelectedCoinLayout(){
        // Display name is the nickname if set, else the face value with no decimals when it is
        // within 0.001 of a whole number, else with two decimals; e.g. 5.0 shows as "5" plus unit
        // and 2.5 as "2.50" plus unit.
        Coin currCoin = (Coin) (_coreData.getSelectedCoin().getValue());

        if(currCoin._nickname != null){
            _coinDisplayName.setText(currCoin._nickname);
        }else if(Math.abs(Math.floor(currCoin._faceValue) - currCoin._faceValue) < 0.001){
            _coinDisplayName.setText(String.format(Locale.getDefault(), "%.0f %s", currCoin._faceValue, currCoin._unit));
        }else{
            _coinDisplayName.setText(String.format(Locale.getDefault(), "%.2f %s", currCoin._faceValue, currCoin._unit));
        }

        // A missing image object falls back to the generic gold or silver drawable; an image
        // object without a bitmap leaves the view unchanged.
        if(currCoin._imgObverse == null) {
            _imgObverse.setImageResource(currCoin._type == CoinType.GOLD ? R.drawable.goldcoin : R.drawable.silvercoin);
        } else if (currCoin._imgObverse._bitmap != null){
            _imgObverse.setImageBitmap(currCoin._imgObverse._bitmap);
        }

        if(currCoin._imgReverse == null) {
            _imgReverse.setImageResource(currCoin._type == CoinType.GOLD ? R.drawable.goldcoin : R.drawable.silvercoin);
        } else if (currCoin._imgReverse._bitmap != null){
            _imgReverse.setImageBitmap(currCoin._imgReverse._bitmap);
        }
    }

    /**
     * Custom mode: both sides show the drawable for the chosen metal.
     */
    private void setSelectedCoinLayoutForCustomization(){
        _imgObverse.setImageResource(_coreData.getCoinType() == CoinType.GOLD ? R.drawable.goldcoin : R.drawable.silvercoin);
        _imgReverse.setImageResource(_coreData.getCoinType() == CoinType.GOLD ? R.drawable.goldcoin : R.drawable.silvercoin);
        _coinDisplayName.setText(getResources().getString(R.string.textCustom));
    }

    /**
     * Nothing selected: one gold and one silver image with a tap prompt.
     */
    private void setSelectedCoinLayoutForInit(){
        _imgObverse.setImageResource(R.drawable.goldcoin);
        _imgReverse.setImageResource(R.drawable.silvercoin);
        _coinDisplayName.setText(getResources().getString(R.string.Tap_to_select));
    }

    /**
     * Disables every input and both buttons; used while analysing and after a microphone failure.
     */
    private void lockApp(){
        this.enableAllUserInput(false);
        _checkbutton.setEnabled(false);
        _replaybutton.setEnabled(false);
    }

    /**
     * Re-enables inputs only when not recording; replay is enabled only if the audio pipe has
     * something to replay.
     */
    private void unlockApp(){
        if(!_coreData.getAudioPipe().isRecording()){
            this.enableAllUserInput(true);
            _checkbutton.setEnabled(true);
            _replaybutton.setEnabled(_coreData.getAudioPipe().canReplay());
        }
    }

    /**
     * Ticks the box of the current metal and unticks the other.
     */
    private void updateCoinTypeButton() {
        String goldcoin = getResources().getString(R.string.goldcoin);
        String silvercoin = getResources().getString(R.string.silvercoin);

        if(_coreData.getCoinType() == CoinType.GOLD){
            _goldcoinbutton.setText("\u2611 " + goldcoin);
            _silvercoinbutton.setText("\u2610 " + silvercoin);
        }else{
            _goldcoinbutton.setText("\u2610 " + goldcoin);
            _silvercoinbutton.setText("\u2611 " + silvercoin);
        }
    }

    /**
     * Builds the range message for a rejected fineness. For gold it reads the gold text followed
     * by "7.0(%) ~ 100.0(%)"; for silver the lower bound is 20.0. The %% prints a literal percent
     * sign.
     */
    String getFinenessInvalidText(){
        float lower_bound = 0;
        String text = "";

        if(_coreData.getCoinType() == CoinType.GOLD){
            lower_bound = 7.0F;
            text = getResources().getString(R.string.gold_fineness_invalid);
        } else {
            lower_bound = 20.0F;
            text = getResources().getString(R.string.silver_fineness_invalid);
        }

        return String.format(Locale.getDefault(), "%s %.1f(%%) ~ 100.0(%%)", text, lower_bound);
    }

    /**
     * Fixed range message, 0.1 g to 10000 g, formatted in the default locale, so the decimal
     * separator can be a comma.
     */
    String getMassInvalidText(){
        return String.format(Locale.getDefault(), "%s %.1f(g) ~ %.1f(g)",
                getResources().getString(R.string.mass_invalid), 0.1F, 10000.0F);
    }

    /**
     * Fixed range message, 1 mm to 200 mm, in the default locale.
     */
    String getDiameterInvalidText(){
        return String.format(Locale.getDefault(), "%s %.1f(mm) ~ %.1f(mm)", getResources().getString(R.string.diameter_invalid),
                1.0F, 200.0F);
    }

    public void updateStatusLabel(String text, int color){
        _statusLabel.setText(text);
        _statusLabel.setTextColor(color);
    }

    /**
     * Starts a test: it needs network and valid input, then opens the microphone, runs an 8 s
     * countdown that draws the amplitude and stops recording at the end, and creates a new test
     * ID. A persisted flag tracks microphone failures: the first failure only sets it, a second
     * failure in a row shows the bug-report box, and any success clears it.
     */
    private void startRecording(){

        if(!_networkService.isNetworkConnected()){
            updateStatusLabel(getResources().getString(R.string.noconnection), kDEFAULT_BLACK_COLOR);
            return;
        }

        if(!_coreData.isInputValid()){
            updateStatusLabel(getInputInvalidText(), kDEFAULT_BLACK_COLOR);
            return;
        }
        updateStatusLabel(getResources().getString(R.string.recording), kDEFAULT_BLACK_COLOR);

        //whether the microphone could not be opened last time
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        boolean failedToaccessMICLastTime = prefs.getBoolean(Constants.kFAIL_TO_ACCESS_MIC_LAST_TIME_KEY, false);

        try{

            // If this throws, none of the steps below run: no timer, no new test ID, and the retry
            // state stays as the previous test left it.
            _coreData.getAudioPipe().startRecord();

            _checkbutton.setText(getResources().getString(R.string.textStop));
            _replaybutton.setEnabled(false);
            enableAllUserInput(false);

            int fullTimeInMS = 8000;
            _timer = new CountDownTimer(fullTimeInMS, 100)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    // Percent elapsed, computed in long arithmetic; e.g. 6000 ms left of 8000
                    // gives 100 - 75 = 25.
                    double time = 100 - 100 * millisUntilFinished / fullTimeInMS;
                    _progressBar.setProgress((int)time);
                    // Feeds the current amplitude to the visualizer on each 100 ms tick and forces
                    // a redraw.
                    _visualizor.enqueue(_coreData.getAudioPipe()._amplitudeForDrawing);
                    _visualizor.invalidate();
                }

                @Override
                public void onFinish()
                {
                    _progressBar.setProgress(100);
                    // Auto-stop at the end of the window; skipped if the user already stopped.
                    if(_coreData.getAudioPipe().isRecording()) stopRecording();
                }
            }.start();

            //set test ID
            _coreData.createTestID();

            //reset retry state for the new test
            _retryAfterServerError = false;
            // Together with the line above, a fresh recording allows one retry offer again and
            // makes the retry link resend the query.
            _needSendQuery = true;

            //succeed, then mark the sharePrerence  false
            if(failedToaccessMICLastTime){
                // Clears the failure flag once the microphone opens.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(Constants.kFAIL_TO_ACCESS_MIC_LAST_TIME_KEY, false);
                editor.apply();
            }

        } catch (ElveZoException e) {
            // An ElveZoException from the audio pipe is reported as a busy or unavailable
            // microphone.
            FirebaseCrashlytics.getInstance().recordException(e);

            updateStatusLabel(getResources().getString(R.string.audiobusyerror), kDEFAULT_BLACK_COLOR);

            //lock fine fields till next successful opening
            lockApp();

            // On a second consecutive failure, offer the bug report; on the first failure, just
            // remember it.
            if(failedToaccessMICLastTime) {
                _bugReportFeedbackBox.setVisibility(View.VISIBLE);
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(Constants.kFAIL_TO_ACCESS_MIC_LAST_TIME_KEY, true);
                editor.apply();
            }

        } catch (Exception e) {
            // Any other failure gets the same lock and flag handling, with a generic error
            // message.
            FirebaseCrashlytics.getInstance().recordException(e);
            updateStatusLabel(getResources().getString(R.string.apperror), kDEFAULT_BLACK_COLOR);
            lockApp();
            if(failedToaccessMICLastTime) {
                _bugReportFeedbackBox.setVisibility(View.VISIBLE);
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(Constants.kFAIL_TO_ACCESS_MIC_LAST_TIME_KEY, true);
                editor.apply();
            }
        }
    }

    /**
     * Stops the microphone and, if still attached, restores the check label and goes straight to
     * analysis; called by the check button, the 8 s timer and onPause.
     */
    private void stopRecording()
    {
        _coreData.getAudioPipe().stopRecord();
        // Clears the shared timer so later code sees no countdown running.
        _timer.cancel();
        _timer = null;
        if(this.isAdded()) { //only touch the UI while the fragment is attached
            _checkbutton.setText(getResources().getString(R.string.textCheck));
            buildFingurePrintAndEval();
        }
    }

    /**
     * Replays the last recording. The countdown length comes from the pipe's replay duration, and
     * each tick draws the amplitude of the sample at the elapsed time, e.g. 1500 ms into the
     * replay when 1500 ms have passed.
     */
    private void startPlaying(){
        updateStatusLabel(getResources().getString(R.string.replaying), kDEFAULT_BLACK_COLOR);
        _replaybutton.setText(getResources().getString(R.string.textStop));
        _checkbutton.setEnabled(false);
        this.enableAllUserInput(false);

        long fullTimeInMS = _coreData.getAudioPipe().getReplayDuration();
        _coreData.getAudioPipe().startPlay();

        _timer = new CountDownTimer(fullTimeInMS, 100) {
            @Override
            public void onTick(long msLeft) {
                double time = 100 - 100 * msLeft / fullTimeInMS;
                _progressBar.setProgress((int)time);
                _visualizor.enqueue(_coreData.getAudioPipe().getReplaySampleAmplitude(fullTimeInMS - msLeft));
                _visualizor.invalidate();
            }

            @Override
            public void onFinish()
            {
                _progressBar.setProgress(100);
                if(_coreData.getAudioPipe().isPlaying()) stopPlaying();
            }
        }.start();
    }

    /**
     * Stops replay and, if attached, restores the button label, the check button and the inputs.
     */
    private void stopPlaying(){
        _coreData.getAudioPipe().stopPlay();

        _timer.cancel();
        _timer = null;
        if(this.isAdded()) {
            _replaybutton.setText(getResources().getString(R.string.textReplay));
            _checkbutton.setEnabled(true);
            this.enableAllUserInput(true);
            updateStatusLabel(getResources().getString(R.string.replayfinished), kDEFAULT_BLACK_COLOR);
        }
    }

    /**
     * The summary text is assembled by _coreData from three localized strings passed in.
     */
    private String getSummaryText(){
        return _coreData.getSummaryText(getResources().getString(R.string.lowfinenesswarning),
                getResources().getString(R.string.textGold),
                getResources().getString(R.string.textSilver));
    }

    /**
     * Chooses the hint: custom mode asks the user to select or correct; a selected catalogue coin
     * (ID above 0) asks for fineness; otherwise it asks the user to select a coin.
     */
    private String getInputInvalidText(){
        if(_customParameterSwitch.isChecked()){
            return getResources().getString(R.string.select_or_correct);
        } else if(_coreData.getCoinID() > 0) {
            return getResources().getString(R.string.set_fineness);
        } else {
            return getResources().getString(R.string.please_select);
        }
    }

    /**
     * Logs a POST_SCORE analytics event whose "coin_type" value joins the input parameters for the
     * current server with the given summary.
     */
    private void uploadTestSummary(String infoSummary){
        Bundle testBundle = new Bundle();
        testBundle.putString("coin_type", _coreData.getInputParameterForStats(_networkService.getAPIRequest().getServer()) + ": " + infoSummary);

        _firebaseServices.getAnalyticsInstance().logEvent(FirebaseAnalytics.Event.POST_SCORE, testBundle);
    }

    /**
     * Shows the message in its result color; feedback boxes are considered only when a star count
     * exists.
     */
    private void displayTestResult(DisplayabeResult displayabeResult){
        updateStatusLabel(displayabeResult._message, ResourcesCompat.getColor(getResources(), displayabeResult._msgColor, null));
        if(null != displayabeResult._stars){
            displayFeedbackBox(displayabeResult._stars, displayabeResult._isGoodScore);
        }
    }

    /**
     * A mapped code shows its message. An unmapped one is sent to the server, logged, and shown as
     * the generic error with its hex code; kNO_INTERNET_CONNEXION, for example, has no entry and
     * shows "10000000".
     */
    private void showFrequencyErrorMsg(int error){
        Integer errorCode = kFREQUENCY_ERROR_MSG.get(error);
        if(errorCode == null){
            String internalErrorDescription = String.format(Locale.US, "Analysis error: %X in testID %d", error, _coreData.getResultID());
            _networkService.uploadDataToServer(internalErrorDescription);
            _firebaseServices.logError(ElveZoException.ExceptionType.COREANALSIS, internalErrorDescription);
            updateStatusLabel(String.format(Locale.US, "%s %s: %X",
                    getResources().getString(R.string.apperror), getResources().getString(R.string.errorcode), error), kDEFAULT_BLACK_COLOR);
        } else {
            updateStatusLabel(getResources().getString(errorCode), kDEFAULT_BLACK_COLOR);
        }
    }

    /**
     * Turns a TestResult, or null on a poll timeout, into the message, its color resource,
     * optional stars, a good-score flag and whether a retry can be offered. Checks run in this
     * order: message present, score without message, no error, app-error bits, server-error bits,
     * then anything else.
     */
    class DisplayabeResult {
        public final int _msgColor;
        public Integer _stars;
        public boolean _isGoodScore;
        public String _message;
        public boolean _canRetry;

        DisplayabeResult(TestResult result){
            if(result == null) { //result is null only when timer finishes with no server callback
                _msgColor = R.color.colorPrimaryDark;
                _stars = null;
                _isGoodScore = false;
                _message = getResources().getString(R.string.server_busy);
                _canRetry = true;
                return;
            }

            // A server message wins. Its star count picks the color, 0 red up to 3 green, while
            // any other count or none uses the default color; such results are never retried.
            if(result.message != null) {
                _message = result.message;
                _stars = result.getStar();
                _isGoodScore = result.scoreIsGood();
                _canRetry = false;

                if(_stars == null) {
                    _msgColor = R.color.colorPrimaryDark;
                } else {
                    switch (_stars) {
                        case 0:
                            _msgColor = R.color.red;
                            break;
                        case 1:
                            _msgColor = R.color.yellow;
                            break;
                        case 2:
                            _msgColor = R.color.lightgreen;
                            break;
                        case 3:
                            _msgColor = R.color.green;
                            break;
                        default:
                            _msgColor = R.color.colorPrimaryDark;
                            break;
                    }
                }

                return;
            }

            //null message
            _stars = null;
            _isGoodScore = false;
            _canRetry = false;
            _msgColor = R.color.colorPrimaryDark;

            // A score with no message is shown as an app error with that score.
            if(result.score != null) {
                //invalid score
                _message = String.format(Locale.US, "%s (score %d)", getResources().getString(R.string.apperror), result.score);
                return;
            }

            // Neither a message, a score nor an error is present.
            if(result.error == null) {
                _message = String.format(Locale.US, "%s (%s)", getResources().getString(R.string.apperror), "null result");
                return;
            }

            //app error
            if ((result.error & 0xF00) != 0) {
                // Any bit in 0xF00 marks an app-side error; e.g. 0x300 gives the generic text with
                // "(300)". This test runs before the server check, so a value with bits in both
                // ranges is treated as an app error.
                _message = String.format(Locale.US, "%s (%X)", getResources().getString(R.string.apperror), result.error);
                return;
            }

            //server error, retry ?
            if ((result.error & 0xFFF000) != 0) {
                // Reached only with 0xF00 clear and some bit set in 0xFFF000. The five listed
                // codes show the generic error without retry; every other code here, including
                // 0x302000 and 0x303000, shows the cannot-reach-server text and allows a retry.
                switch (result.error) {
                    case 0x191000: //fall down
                    case 0x1F4000: //fall down
                    case 0x300000: //fall down
                    case 0x304000: //fall down
                    case 0x305000: //fall down
                        _message = String.format(Locale.US, "%s (%X)", getResources().getString(R.string.apperror), result.error);
                        return;
                    case 0x302000: //fall down
                    case 0x303000:
                        _message = getResources().getString(R.string.cannot_reach_server);
                        _canRetry = true;
                        return;
                    default:
                        _message = getResources().getString(R.string.cannot_reach_server);
                        _canRetry = true;
                        return;
                }
            }

            //unknown error code
            _message = String.format(Locale.US, "%s (%X)", getResources().getString(R.string.apperror), result.error);
        }
    }

    /**
     * Static, with a weak reference, so a pending request does not hold the fragment; if the
     * fragment has been collected, the reply is dropped. The result ID is captured at
     * construction, so the reply is filed under the test that sent it and is displayed only while
     * that ID is still current.
     */
    static class CheckCallBack implements CheckRequest.RequestCallBack {
        private final long _analysisTime;
        private final long _networkStart;
        private final WeakReference<MainFragment> _fragmentRef;
        private final long _resultID;

        public CheckCallBack(MainFragment fragment, long analysisTime, long networkStart) {
            _fragmentRef = new WeakReference<>(fragment);
            _resultID = fragment._coreData.getResultID();
            _analysisTime = analysisTime;
            _networkStart = networkStart;
        }

        @Override
        public void onCompletion(TestResult result){
            MainFragment fragment = _fragmentRef.get();
            // If the fragment has been collected, the result is dropped. Otherwise it is stored
            // under the result ID that was current when the request was made, and the polling
            // timer or a later evaluateResult picks it up.
            if(fragment == null) {
                return;
            }

            //put result in orderer to display later if timer time out
            fragment._testResults.put(_resultID, result);

            // A scored reply logs the analysis and network times in ms; a scored reply without a
            // message is also reported as a server exception.
            if(result.score != null){
                long networkTime = System.currentTimeMillis() - _networkStart;
                String analysisQuality = String.format(Locale.US, "1, Time %d %d.", _analysisTime, networkTime);
                fragment.uploadTestSummary(analysisQuality);

                if(result.message == null){
                    String internalErrorDescription = String.format(Locale.US, "No message found for score %d", result.score);
                    FirebaseCrashlytics.getInstance().recordException(new ElveZoException(ElveZoException.ExceptionType.SERVER, internalErrorDescription));
                    fragment.uploadTestSummary(internalErrorDescription);
                }
                return;
            }

            String internalErrorDescription;
            // For a failure, a reply that reached the server logs its error in hex. Otherwise the
            // code shifted right by 12 is logged in decimal, with its description from
            // TestResult.kSERVER_ERROR_DESCRIPTION looked up by the full code; e.g. 0x2A000 logs
            // 42.
            if(result.hasReachedServer()){
                internalErrorDescription = String.format(Locale.US, "%X, Internal error.", result.error);
            } else if (result.error != null) {
                String httpErrorDescription = TestResult.kSERVER_ERROR_DESCRIPTION.get(result.error);
                internalErrorDescription = String.format(Locale.US, "%d, %s.", result.error >> 12, httpErrorDescription == null ? "Unknown http error." : httpErrorDescription);
            } else {
                internalErrorDescription = "Internal error: null results";
            }
            FirebaseCrashlytics.getInstance().recordException(new ElveZoException(ElveZoException.ExceptionType.SERVER, internalErrorDescription));
            fragment.uploadTestSummary(internalErrorDescription);

            // The server switch affects only later requests; this reply is already stored above.
            if(result.shouldChangeServer()){
                fragment._networkService.getAPIRequest().simplyServerRotation();
            }
        }
    }

    /**
     * Locks inputs, then checks the network, tags crash reports with the coin parameters, runs the
     * analysis into a 300-byte buffer, and measures how long it took before calling
     * evaluateResult.
     */
    private void buildFingurePrintAndEval() {
        lockApp(); //no diameter and weight editing allowed when data is submitted

        long startTime = System.currentTimeMillis();
        updateStatusLabel(getResources().getString(R.string.analysing), kDEFAULT_BLACK_COLOR);

        // Without network the test ends here: the summary is logged, the error shown and the
        // inputs unlocked.
        if(!_networkService.isNetworkConnected()){
            String internalErrorDescription = String.format(Locale.US, "%X, No internet connection.", kNO_INTERNET_CONNEXION);
            uploadTestSummary(internalErrorDescription);
            showFrequencyErrorMsg(kNO_INTERNET_CONNEXION);
            unlockApp();
            return;
        }

        FirebaseCrashlytics.getInstance().setCustomKey("MASS", _coreData.getMass());
        FirebaseCrashlytics.getInstance().setCustomKey("DIAMETER", _coreData.getDiameter());
        FirebaseCrashlytics.getInstance().setCustomKey("COINTYPE", CoinType.toInt(_coreData.getCoinType()));
        FirebaseCrashlytics.getInstance().setCustomKey("FINENESS", _coreData.getFineness());

        // runAnalysis fills the buffer and reports how many bytes it used in fpLen[0].
        byte[] fingerPrint = new byte[300];
        int[] fpLen = {0};

        _networkService.getAPIRequest().getServer();
        _freqDetectionRes = _coreData.runAnalysis(fingerPrint, fpLen);

        // Only the written prefix is kept; e.g. fpLen[0] = 120 keeps bytes 0 to 119. A length of 0
        // leaves _fingerPrint null, which evaluateResult reports.
        if(fpLen[0] > 0) {
            _fingerPrint = Arrays.copyOfRange(fingerPrint, 0, fpLen[0]);
        } else {
            _fingerPrint = null;
        }

        long analysisTime = System.currentTimeMillis() - startTime;
        evaluateResult(analysisTime);
    }

    /**
     * Also the retry entry point (with analysisTime 0), so it rereads _freqDetectionRes and
     * _fingerPrint from the last analysis instead of computing them again. Order: detection error,
     * missing fingerprint, already stored reply, then a new request with the polling timer started
     * first.
     */
    private void evaluateResult(long analysisTime)
    {
        long startTime = System.currentTimeMillis();

        // Any detection bit ends the test; e.g. 0x5000000 shows its mapped message.
        if ((_freqDetectionRes & kFREQ_DETECTION_MASK) != 0) {
            String internalErrorDescription = String.format(Locale.US, "%X, No frequency detected.", _freqDetectionRes);
            uploadTestSummary(internalErrorDescription);
            showFrequencyErrorMsg(_freqDetectionRes);
            unlockApp();
            return;
        }

        if(_fingerPrint == null) {
            String internalErrorDescription = String.format(Locale.US, "%X, No fingerprint found.", kNO_SOUND_FINGERPRINT);
            FirebaseCrashlytics.getInstance().recordException(new ElveZoException(ElveZoException.ExceptionType.SERVER, internalErrorDescription));
            uploadTestSummary(internalErrorDescription);
            showFrequencyErrorMsg(kNO_SOUND_FINGERPRINT);
            unlockApp();
            return;
        }

        // A reply already stored for the current ID is shown without sending again.
        TestResult result = _testResults.get(_coreData.getResultID());
        if(result != null){
            displayTestResult(new DisplayabeResult(result));
            unlockApp();
            return;
        }

        // The timer starts before the request so the polling window covers the whole network wait;
        // inputs stay locked until a result or the timeout unlocks them.
        startAnalysisTimer();
        //result is null until success

        _networkService.getAPIRequest().check(
                getResources().getString(R.string.server_message_localization),
                _fingerPrint, _coinStoreRef.getCurrentDBVersion(),
                new MainFragment.CheckCallBack(this, analysisTime, startTime));

    }

    /**
     * Polls _testResults for the current ID every 100 ms for up to 2.5 s. A found result is shown
     * at once; if it is retryable and no retry has been offered yet for this recording, it is
     * removed from the map so a retry resends the query. On timeout the stored result, or null for
     * server-busy, is shown.
     */
    private void startAnalysisTimer(){
        _timer = new CountDownTimer(kANALYSE_TIMER_IN_MS, 100)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // e.g. 1000 ms left of 2500 gives 100 - 40 = 60.
                double time = 100 - 100 * millisUntilFinished / kANALYSE_TIMER_IN_MS;
                _progressBar.setProgress((int)time);
                TestResult result = _testResults.get(_coreData.getResultID());
                if(result != null){
                    // Cancelling inside onTick stops further ticks and onFinish, so the result is
                    // shown only once.
                    _timer.cancel();
                    _timer = null;
                    DisplayabeResult displayabeResult = new DisplayabeResult(result);
                    displayTestResult(displayabeResult);
                    unlockApp();
                    if(displayabeResult._canRetry && !_retryAfterServerError){
                        //server error, offer a retry
                        _testResults.remove(_coreData.getResultID());
                        _retryAfterServerError = true;
                        _needSendQuery = true;
                        displayRetryBox();
                    }
                }
            }

            @Override
            public void onFinish()
            {
                _progressBar.setProgress(100);
                TestResult result = _testResults.get(_coreData.getResultID());
                DisplayabeResult displayabeResult = new DisplayabeResult(result);
                displayTestResult(displayabeResult);
                unlockApp();
                // On timeout a retry is offered for any retryable result, without the
                // once-per-recording limit used in onTick.
                if(displayabeResult._canRetry){
                    //network error
                    _needSendQuery = false; // resent result
                    displayRetryBox();
                }
            }
        }.start();
    }

    public void displayRetryBox(){
        _retryBox.setVisibility(View.VISIBLE);
    }

    /**
     * Called for each result with stars. Bad results count runs of the same star count; a good
     * result, or a different count, starts a new run of 1. Good results show the rating prompt
     * only for frequent users who have not declined it, once more than
     * kREPEATING_BEFORE_GOODSCORE_FEEDBACK rated results have been counted.
     */
    private void displayFeedbackBox(int star, boolean goodScore){
        _numberOfTests ++;
        if(_lastTimeStar == star && !goodScore){
            _sameResultNumberCount ++;
        } else {
            _lastTimeStar = star;
            _sameResultNumberCount = 1; // this is first time of this score
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if(!goodScore){

            // e.g. with a stored threshold of 3, the fourth consecutive bad result with the same
            // star count shows the box.
            int num_acceptable = prefs.getInt(Constants.kREPEATING_BADSCORE_BEFORE_FEEDBACK_KEY, Constants.kREPEATING_BADSCORE_BEFORE_FEEDBACK_INIT);
            boolean feedbackBadScoreRefused = prefs.getBoolean(Constants.kBADSCORE_FEEDBACK_REFUSED_KEY, false);
            // The box shows once the same bad star count has appeared more than the stored
            // threshold times in a row, unless the user has
            // declined for good. The streak then restarts at 0.
            if(!feedbackBadScoreRefused && _sameResultNumberCount > num_acceptable){
                _badScoreFeedbackBox.setVisibility(View.VISIBLE);
                _sameResultNumberCount = 0;
            }

        } else {

            boolean askForGoodScoreFeedback = !prefs.getBoolean(Constants.kGOODSCORE_FEEDBACK_REFUSED_KEY, false);
            if(_fragmentServices.isFrequentUser() && askForGoodScoreFeedback && _numberOfTests > Constants.kREPEATING_BEFORE_GOODSCORE_FEEDBACK){
                _goodScoreFeedbackBox.setVisibility(View.VISIBLE);
                _numberOfTests = 0;

                //Reset dayCount
                SharedPreferences.Editor editor = prefs.edit();
                // Resets the stored day count along with the test counter once the prompt is
                // shown.
                editor.putInt(Constants.kDAY_COUNT_KEY, 0);
                editor.apply();
            }

        }
    }

    /**
     * Hides all prompt boxes before a new recording, replay or catalogue visit; INVISIBLE keeps
     * their layout space reserved.
     */
    private void hideFeedbackBoxes(){
        if(_goodScoreFeedbackBox.getVisibility() == View.VISIBLE){
            _goodScoreFeedbackBox.setVisibility(View.INVISIBLE);
        }
        if(_badScoreFeedbackBox.getVisibility() == View.VISIBLE){
            _badScoreFeedbackBox.setVisibility(View.INVISIBLE);
        }
        if(_bugReportFeedbackBox.getVisibility() == View.VISIBLE){
            _bugReportFeedbackBox.setVisibility(View.INVISIBLE);
        }
        if(_retryBox.getVisibility() == View.VISIBLE){
            _retryBox.setVisibility(View.INVISIBLE);
        }
    }

    //MARK: input validation
    private void enableCustomParametersEntries(boolean enable){
        // Fields and metal buttons are editable only in custom mode, even when enabling; invalid
        // stored values are highlighted only while editable.
        enable = enable && _customParameterSwitch.isChecked();

        _finenessTextField.setEnabled(enable);
        _massTextField.setEnabled(enable);
        _diameterTextField.setEnabled(enable);

        _finenessTextField.setHighlight(enable && !_coreData.isFinenessValid(_coreData.getFineness()));
        _massTextField.setHighlight(enable && !_coreData.isMassValid(_coreData.getMass()));
        _diameterTextField.setHighlight(enable && !_coreData.isDiameterValid(_coreData.getDiameter()));

        _finenessInfoButton.setEnabled(enable);
        _massInfoButton.setEnabled(enable);
        _diameterInfoButton.setEnabled(enable);
        _goldcoinbutton.setEnabled(enable);
        _silvercoinbutton.setEnabled(enable);
    }

    /**
     * The coin picker also needs the catalogue database to be ready.
     */
    private void enableAllUserInput(boolean enable){
        _selectedCoinLayout.setEnabled(enable && _coinStoreRef.DBready());
        _customParameterSwitch.setEnabled(enable);
        this.enableCustomParametersEntries(enable);
    }

    /**
     * Enables the check button only for valid input and shows the parameter summary; otherwise it
     * shows the matching hint.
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

    /**
     * Sets the switch and re-derives field state from it; turning custom mode off also reselects
     * the current coin through _coreData.selectCoin.
     */
    private void setCustomizationSwitchValue(boolean value){
        _customParameterSwitch.setChecked(value);
        enableCustomParametersEntries(true);

        if(!value) _coreData.selectCoin((Coin) (_coreData.getSelectedCoin().getValue()));
    }

    /**
     * Non-cancelable, so the user must choose: OK turns custom mode on, cancel sets the switch
     * back off.
     */
    private void popAlertBoxForCustomParamInput(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.custom_param_notice);
        builder.setTitle(R.string.Attention);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                setCustomizationSwitchValue(true);
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                setCustomizationSwitchValue(false);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Information dialog with only a dismiss button.
     */
    private void simplePopAlert(String title, String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) { }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //MARK: feedback
    private void logFeedback2Firebase(String feedback){
        // Sends feedback text as the ACHIEVEMENT_ID of an UNLOCK_ACHIEVEMENT analytics event.
        Bundle testBundle = new Bundle();
        testBundle.putString(FirebaseAnalytics.Param.ACHIEVEMENT_ID, feedback);

        _firebaseServices.getAnalyticsInstance().logEvent(FirebaseAnalytics.Event.UNLOCK_ACHIEVEMENT, testBundle);
    }

    /**
     * Persists that the good-score prompt was declined; displayFeedbackBox checks this flag.
     */
    public void stopAskingFeedBackAfterGoodScore() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(Constants.kGOODSCORE_FEEDBACK_REFUSED_KEY, true);
        editor.apply();
    }

    /**
     * OK opens the store page, or the distributor link when the store page does not apply or
     * cannot be opened, then stops future prompts. Cancel only logs; "never" logs and also stops
     * future prompts.
     */
    private void popAlertBoxForRating()
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.pleaserate);
        builder.setTitle(R.string.likeit);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {
                boolean success = false;

                // The store URI is tried first only for the Google distributor; if no app handles
                // it, the fallback below runs.
                if(Constants.kDISTRIBUTOR == Constants.kDISTRIBUTOR_GOOGLE){
                    try {
                        String googleUrl = "market://details?id=com.elvezo.elvezo";
                        Intent rateIntent = rateIntentForUrl(googleUrl);
                        startActivity(rateIntent);
                        success = true;

                    } catch (ActivityNotFoundException e) {
                        success = false;
                    }
                }

                // The fallback link is looked up by distributor; if no activity can open it, a
                // toast is shown.
                if(!success && Constants.kDISTRIBUTOR_LINKS.containsKey(Constants.kDISTRIBUTOR)){//try to share with other app center
                    try {
                        String googleUrl = Constants.kDISTRIBUTOR_LINKS.get(Constants.kDISTRIBUTOR);
                        Intent rateIntent = rateIntentForUrl(googleUrl);

                        startActivity(rateIntent);

                    } catch (ActivityNotFoundException e) {
                        String noBrowser = getResources().getString(R.string.no_browser);
                        Toast.makeText(getActivity(), noBrowser, Toast.LENGTH_SHORT).show();
                    }
                }

                // Runs even when no page could be opened.
                stopAskingFeedBackAfterGoodScore();
                String feedback = String.format(Locale.US, "Liked: [%d] want to rate.", _coreData.getResultID());
                logFeedback2Firebase(feedback);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
                String feedback = String.format(Locale.US, "Liked: [%d] not rated.", _coreData.getResultID());
                logFeedback2Firebase(feedback);
            }
        });

        builder.setNeutralButton(R.string.never, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
                stopAskingFeedBackAfterGoodScore();
                String feedback = String.format(Locale.US, "Liked: [%d] will not rate.", _coreData.getResultID());
                logFeedback2Firebase(feedback);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * NO_HISTORY keeps the opened activity out of the back stack once left, and MULTIPLE_TASK with
     * NEW_DOCUMENT opens it as a separate task.
     */
    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }

    /**
     * Raises the bad-score threshold by half, truncated: 3 becomes 4 and 4 becomes 6, while a
     * stored 1 stays 1.
     */
    public void increaseRepeatedTimesBeforeBadScoreFeedBack(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = prefs.edit();
        int number = prefs.getInt(Constants.kREPEATING_BADSCORE_BEFORE_FEEDBACK_KEY, Constants.kREPEATING_BADSCORE_BEFORE_FEEDBACK_INIT);
        number = (int)(1.5 * number);
        editor.putInt(Constants.kREPEATING_BADSCORE_BEFORE_FEEDBACK_KEY, number);
        editor.apply();
    }

    /**
     * Tag that selects the mail title and the cancel behaviour in popAlertBoxForFeedback and is
     * written into each log line.
     */
    enum FeedbackReason{
        GOODSCORE,
        BADSCORE,
        MICACCESS
    }

    /**
     * Free-text feedback dialog. OK logs the text and uploads it; mail logs and opens an email
     * whose title names the microphone error or the test number; cancel logs and, for bad-score
     * feedback, raises the bad-score threshold. Each log line carries the reason, the last star
     * count in hex and the result ID.
     */
    private void popAlertBoxForFeedback(String title, String msg, FeedbackReason reason)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        // Set up the input
        final EditText input = new EditText(getActivity());
        input.setHint(R.string.msghere);
        // Plain text input
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);
        builder.setCancelable(true);

        builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which){
                String feedback = input.getText().toString();
                String logmsg = String.format(Locale.US, "Dislike (%s %X): [%d] %s.", reason.toString(), _lastTimeStar, _coreData.getResultID(), feedback);
                logFeedback2Firebase(logmsg);
                _networkService.uploadDataToServer(logmsg);
            }
        });
        builder.setNeutralButton(R.string.mail, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String logmsg = String.format(Locale.US, "Dislike (%s %X): [%d] feedback by mail.", reason.toString(), _lastTimeStar, _coreData.getResultID());
                logFeedback2Firebase(logmsg);
                String title;
                if(reason == FeedbackReason.MICACCESS){
                    title = String.format(Locale.getDefault(), "%s: %s",
                            getResources().getString(R.string.mailtitle), getResources().getString(R.string.micerror));
                } else {
                    title = String.format(Locale.getDefault(), "%s: %s #%d",
                            getResources().getString(R.string.mailtitle), getResources().getString(R.string.Test), _coreData.getResultID());
                }
                _fragmentServices.writeEmail(title, input.getText().toString());
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                String logmsg = String.format(Locale.US, "Dislike (%s %X): [%d] no feedback.", reason.toString(), _lastTimeStar, _coreData.getResultID());
                logFeedback2Firebase(logmsg);
                if(reason == FeedbackReason.BADSCORE){
                    increaseRepeatedTimesBeforeBadScoreFeedBack();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //MARK: handlers
    private View.OnClickListener _feedbackBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each prompt hides its own box once its dialog opens.
            switch(v.getId()){
                case R.id.thumbsupbutton:
                    popAlertBoxForRating();
                    _goodScoreFeedbackBox.setVisibility(View.INVISIBLE);
                    break;

                case R.id.thumbsdownbutton:
                    popAlertBoxForFeedback(getResources().getString(R.string.feedback), getResources().getString(R.string.whatdoyouthink), FeedbackReason.GOODSCORE);
                    _goodScoreFeedbackBox.setVisibility(View.INVISIBLE);
                    break;

                case R.id.knowdetail:
                    // The message depends on where the parameters came from: custom values, a
                    // catalogue coin with _method below 200, or any other coin.
                    if((boolean)(_coreData.getCustomTag().getValue())){
                        popAlertBoxForFeedback(getResources().getString(R.string.please_double_check), getResources().getString(R.string.customized_parameters), FeedbackReason.BADSCORE);
                    } else if (((Coin)(_coreData.getSelectedCoin().getValue()))._method < 200){
                        popAlertBoxForFeedback(getResources().getString(R.string.please_double_check), getResources().getString(R.string.unverified_coins_parameters), FeedbackReason.BADSCORE);
                    } else {
                        popAlertBoxForFeedback(getResources().getString(R.string.clarification), getResources().getString(R.string.requiremorinfo), FeedbackReason.BADSCORE);
                    }

                    _badScoreFeedbackBox.setVisibility(View.INVISIBLE);
                    break;

                case R.id.bugreport:
                    popAlertBoxForFeedback(getResources().getString(R.string.bugreport), getResources().getString(R.string.requiredetails), FeedbackReason.MICACCESS);
                    _bugReportFeedbackBox.setVisibility(View.INVISIBLE);
                    break;

                case R.id.retry:
                    // After a retryable reply was removed, this resends the stored fingerprint;
                    // after a timeout it only polls again.
                    if(_needSendQuery){
                        evaluateResult(0);
                    } else {
                        startAnalysisTimer();//retry to get result
                    }
                    _retryBox.setVisibility(View.INVISIBLE);
                    break;

                default:
                    break;
            }
        }
    };

    private View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.checkbutton:
                    // The check button toggles: starting a recording needs the basic permission,
                    // and a second press stops early and starts the analysis.
                    if (!_coreData.getAudioPipe().isRecording()) {
                        hideFeedbackBoxes();
                        if (_fragmentServices.hasBasicPermission()) {
                            startRecording();
                        } else {
                            updateStatusLabel(getResources().getString(R.string.needpermission), kDEFAULT_BLACK_COLOR);
                        }
                    } else {
                        stopRecording();
                    }
                    break;

                case R.id.replaybutton:
                    if (!_coreData.getAudioPipe().isPlaying()) {
                        hideFeedbackBoxes();
                        startPlaying();
                    } else {
                        stopPlaying();
                    }
                    break;

                case R.id.goldCoinButton:
                    _coreData.setCoinType(CoinType.GOLD);
                    _goldcoinbutton.setText("\u2611 " + getResources().getString(R.string.goldcoin));
                    _silvercoinbutton.setText("\u2610 " + getResources().getString(R.string.silvercoin));

                    //have to reevaluate fineness for invalid warning update
                    boolean isFinenessValid = _coreData.isFinenessValid(_coreData.getFineness());
                    // Fineness validity is rechecked because the accepted range depends on the
                    // metal, as getFinenessInvalidText shows.
                    _finenessTextField.setHighlight(_customParameterSwitch.isChecked() && !isFinenessValid);

                    break;
                case R.id.silverCoinButton:
                    _coreData.setCoinType(CoinType.SILVER);
                    _goldcoinbutton.setText("\u2610 " + getResources().getString(R.string.goldcoin));
                    _silvercoinbutton.setText("\u2611 " + getResources().getString(R.string.silvercoin));

                    isFinenessValid = _coreData.isFinenessValid(_coreData.getFineness());
                    _finenessTextField.setHighlight(_customParameterSwitch.isChecked() && !isFinenessValid);

                    break;
                case R.id.fineness_info:
                    simplePopAlert(getResources().getString(R.string.info), getResources().getString(R.string.fineness_info));
                    break;
                case R.id.mass_info:
                    simplePopAlert(getResources().getString(R.string.info), getResources().getString(R.string.mass_info));
                    break;
                case R.id.diameter_info:
                    simplePopAlert(getResources().getString(R.string.info), getResources().getString(R.string.diameter_info));
                    break;

                case R.id.selected_coin_layout:
                    hideFeedbackBoxes();
                    // Opens the catalogue, then falls through to default, which does nothing more.
                    _fragmentServices.gotoCatalogueFragment();
                default:
                    break;
            }
        }
    };

    //respond to input change for internal vars
    private View.OnFocusChangeListener textEditFocusChange = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // findViewById on a view returns that view itself when the ID matches, so this is v.
            HighlightableEditText textEdit = (HighlightableEditText)v.findViewById(v.getId());
            if(hasFocus){
                // Empties the field on focus so typing starts fresh; the stored value is put back
                // if the entry is left unparseable.
                textEdit.setText("");
            } else{
                String valueStr = textEdit.getText().toString();

                boolean valueNotValid = false;
                boolean isValid = false;
                float value = 0;
                try{
                    // e.g. "12.5" parses; an empty or non-numeric entry throws, and the stored
                    // text is restored below.
                    value = Float.parseFloat(valueStr);

                }catch(NumberFormatException nfe){
                    valueNotValid = true;
                }

                if(!valueNotValid){
                    switch (v.getId()){
                        case R.id.fineness:
                            // The setter's return value decides: false shows the range message and
                            // resets the field to _coreData's text, leaving the highlight as it
                            // is.
                            isValid = _coreData.setFineness(value);
                            if(!isValid){
                                updateStatusLabel(getFinenessInvalidText(), kDEFAULT_BLACK_COLOR);
                                _finenessTextField.setText(_coreData.getFinenessText());
                                return;
                            }
                            break;

                        case R.id.mass:
                            isValid = _coreData.setMass(value);
                            if(!isValid){
                                updateStatusLabel(getMassInvalidText(), kDEFAULT_BLACK_COLOR);
                                _massTextField.setText(_coreData.getMassText());
                                return;
                            }
                            break;

                        case R.id.diameter:
                            isValid = _coreData.setDiameter(value);
                            if(!isValid){
                                updateStatusLabel(getDiameterInvalidText(), kDEFAULT_BLACK_COLOR);
                                _diameterTextField.setText(_coreData.getDiameterText());
                                return;
                            }
                            break;
                    }
                    // An accepted value clears the invalid highlight.
                    textEdit.setHighlight(false);
                } else {
                    switch (v.getId()){
                        case R.id.fineness:
                            _finenessTextField.setText(_coreData.getFinenessText());
                            break;

                        case R.id.mass:
                            _massTextField.setText(_coreData.getMassText());
                            break;

                        case R.id.diameter:
                            _diameterTextField.setText(_coreData.getDiameterText());
                            break;
                    }
                }
            }
        }
    };

}
