/*
 * Keeps the coin parameters for one test as a ViewModel: a reference coin plus fineness, diameter,
 * mass and metal type, which start as copies of it and can be edited one by one. Each setter
 * checks its bound, stores the value and recomputes whether the input has drifted from the
 * reference; that result is published through the custom-tag LiveData. createTestID stamps a time
 * and a random number that getResultID, getTestDate and the filename strings reuse, so it should
 * run before an analysis. runAnalysis passes the current values and the audio held by MyAudioPipe
 * to its native check, and saves a filename fragment that getInputParameterForFileName later
 * extends.
 */
package com.elvezo.elvezo.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class CoreData extends ViewModel {

    /**
     * These two combine in getResultID; both stay 0 until createTestID runs, so the ID is 0 before
     * that.
     */
    private int _recordRandomNum;
    private long _recordingTimeStamp = 0;

    private Random _random = new Random(System.currentTimeMillis());
    /**
     * Bounds the random part and is also the multiplier in getResultID, so the random number fills
     * the last three decimal digits of the ID.
     */
    private static int kRANDOM_NUMBER_MAX = 1000;

    // data to feed the AI model and refer
    private String _inputParamsForFileName = "";
    /**
     * Counts test_runAnalysis calls to pick which canned result to return.
     */
    private int _callTimesForTester = 0;
    /**
     * Field initializers run in declaration order, so this must come before the four fields that
     * copy their start values from the default coin.
     */
    private MutableLiveData<Coin> _referenceCoin = new MutableLiveData<>(new Coin()); // to record setting from equipment selection
    private CoinType _coinType = _referenceCoin.getValue()._type;
    private float _fineness = _referenceCoin.getValue()._fineness;
    private float _diameter = _referenceCoin.getValue()._diameter;
    private float _mass = _referenceCoin.getValue()._weight;
    /**
     * Starts true, so a fresh instance reports coin ID -1 and the CUSTOM label until selectCoin
     * runs.
     */
    private MutableLiveData<Boolean> _customCoinTag = new MutableLiveData<>(true);

    // set the reference coin
    public void selectCoin(Coin coin) {
        // Copies all four values before publishing the coin. LiveData.setValue must run on the
        // main thread, so selectCoin and the setters belong there.
        _coinType = coin._type;
        _fineness = coin._fineness;
        _diameter = coin._diameter;
        _mass = coin._weight;
        _referenceCoin.setValue(coin);
        _customCoinTag.setValue(false);
    }
    public LiveData<Coin> getSelectedCoin() {return _referenceCoin;}

    public int getRandomNum(int max) {return _random.nextInt(max);}
    public void createTestID() {
        _recordingTimeStamp = System.currentTimeMillis();
        _recordRandomNum = _random.nextInt(kRANDOM_NUMBER_MAX);
    }
    public long getRecordingTimeStamp() {return _recordingTimeStamp;}
    /**
     * Example: timestamp 5000 ms and random 437 give 5000 × 1000 + 437 = 5,000,437.
     */
    public long getResultID() {return (_recordingTimeStamp * kRANDOM_NUMBER_MAX + _recordRandomNum);}

    public float getFineness() {return _fineness;}
    /**
     * A negative value shows as "?". Otherwise it uses two decimals in the device locale, so 91.6
     * becomes "91.60", or "91,60" where the comma is the decimal mark.
     */
    public String getFinenessText() {return (_fineness < 0) ? "?" : String.format(Locale.getDefault(), "%.2f", _fineness);}
    public float getDiameter() {return _diameter;}
    public String getDiameterText() {return (_diameter < 0) ? "?" : String.format(Locale.getDefault(), "%.2f", _diameter);}
    public float getMass() {return _mass;}
    public String getMassText() {return (_mass < 0) ? "?" : String.format(Locale.getDefault(), "%.2f", _mass);}
    /**
     * -1 marks custom input; the same rule is repeated inside runAnalysis.
     */
    public int getCoinID() {return (_customCoinTag.getValue() ? -1 : _referenceCoin.getValue()._ID);}
    public boolean isFreeItem() {return (_referenceCoin.getValue()._isFree && !_customCoinTag.getValue());}

    public CoinType getCoinType() {return _coinType;}
    public MutableLiveData<Boolean> getCustomTag() {return _customCoinTag;}

    /**
     * Validation uses the current _coinType, so set the type first. A rejected value leaves the
     * old one in place.
     */
    public boolean setFineness(float fineness) {
        if (!isFinenessValid(fineness)) return false;
        else {
            _fineness = fineness;
            updateCustomTag();
            return true;
        }
    }
    public boolean setDiameter(float diameter) {
        if (!isDiameterValid(diameter)) return false;
        else {
            _diameter = diameter;
            updateCustomTag();
            return true;
        }
    }

    /**
     * Both bounds are inclusive.
     */
    public boolean isDiameterValid(float diameter) {
        if (diameter < Constants.kMIN_DIAMETER || diameter > Constants.kMAX_DIAMETER)
            return false;
        return true;
    }

    public boolean setMass(float mass) {
        if (!isMassValid(mass)) return false;
        else {
            _mass = mass;
            updateCustomTag();
            return true;
        }
    }

    public boolean isMassValid(float mass) {
        if (mass < Constants.kMIN_MASS || mass > Constants.kMAX_MASS)
            return false;
        return true;
    }

    /**
     * Not validated, and the current fineness is not rechecked against the new type's minimum.
     */
    public void setCoinType(CoinType type) {
        _coinType = type;
        updateCustomTag();
    }

    private void updateCustomTag() {
        // Input counts as custom when the reference ID is negative or the type differs. It also
        // counts as custom when mass or diameter differ by over 1% relative to the entered value,
        // or fineness by over 1 point (ignored if the reference fineness is unknown). Example:
        // reference weight 31.1 with mass 31.5 gives 0.4/31.5 ≈ 0.0127, so custom; mass 31.3 gives
        // 0.0064, so not.
        _customCoinTag.setValue(_referenceCoin.getValue()._ID < 0 ||
                Math.abs(_referenceCoin.getValue()._weight - _mass) / _mass > 0.01 ||
                Math.abs(_referenceCoin.getValue()._diameter - _diameter) / _diameter > 0.01 ||
                (Math.abs(_referenceCoin.getValue()._fineness - _fineness) > 1 &&
                        !_referenceCoin.getValue().finenessIsUnknown()) ||
                _referenceCoin.getValue()._type != _coinType);
    }

    /**
     * Values above 100 always fail; types other than gold and silver have no lower bound here.
     */
    public boolean isFinenessValid(float fineness) {
        boolean result = true;
        if (fineness > 100 ||
                (_coinType == CoinType.GOLD && fineness < Constants.kMIN_GOLD_FINENESS) ||
                (_coinType == CoinType.SILVER && fineness < Constants.kMIN_SILVER_FINENESS))
            result = false;

        // a known reference coin also accepts a fineness close to its own
        if (!_customCoinTag.getValue() && !_referenceCoin.getValue().finenessIsUnknown() && _referenceCoin.getValue()._ID != -1)
            result = result || (Math.abs(fineness - _referenceCoin.getValue()._fineness) < 1);

        return result;
    }

    public boolean isInputValid() {
        return (isFinenessValid(_fineness) && isMassValid(_mass) && isDiameterValid(_diameter));
    }

    public String getSummaryText(String warning, String goldText, String silverText) {
        // Example: a custom silver coin at 40% is below the warning level of 50, so exceedLimit is
        // true and the warning text comes before silverText.
        boolean inputable = !((_coinType == CoinType.GOLD && _fineness < Constants.kWARNING_GOLD_FINENESS) ||
                (_coinType == CoinType.SILVER && _fineness < Constants.kWARNING_SILVER_FINENESS));
        boolean exceedLimit = !inputable &&
                (_customCoinTag.getValue() || _referenceCoin.getValue().finenessIsUnknown());
        return String.format(Locale.getDefault(), "[%s] %s%s %.1f%% %.2fg %.2fmm",
                (_customCoinTag.getValue() ? Coin.CUSTOM : _referenceCoin.getValue()._name),
                (!exceedLimit ? "" : warning),
                (_coinType == CoinType.GOLD ? goldText : silverText), _fineness, _mass, _diameter);
    }

    public String getTestDate() {
        // Fixed US locale keeps the digits ASCII. SimpleDateFormat applies the default time zone
        // to the stored millisecond timestamp.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Date testDate = new Date(_recordingTimeStamp);
        return formatter.format(testDate);
    }
    public String getInputParameterForFileName(String circleTime) {
        // Empty until one of the runAnalysis variants has run, giving "_" plus circleTime.
        return _inputParamsForFileName + "_" + circleTime;
    }

    public String getInputParameterForStats(String extraInfo) {
        // Locale.US keeps a dot as the decimal mark whatever the device setting. The version
        // literal matches the one MyAudioPipe.analysis passes to check.
        return String.format(Locale.US, "%s %d [%d %s %.1f%%] %.2fg %.2fmm %s",
                "1.4.4", getResultID(), getCoinID(), (_coinType == CoinType.GOLD ? "Gold" : "Silver"),
                _fineness, _mass, _diameter, extraInfo);
    }

    public int runAnalysis(MyAudioPipe audioPipe, byte[] userToken, int[] errorCode) {
        // Values are scaled by 100 and rounded: fineness 91.67, mass 31.1 and diameter 38.61
        // become 9167, 3110 and 3861. Any non-gold type is written as "Silver".
        _inputParamsForFileName = String.format(Locale.US, "%d_%s_%s_%d_%d_%d",  getResultID(),
                _customCoinTag.getValue()? "NaN" :String.valueOf(_referenceCoin.getValue()._ID),
                _coinType == CoinType.GOLD ? "Gold" : "Silver",
                Math.round(_fineness * 100.0), Math.round(_mass * 100.0), Math.round(_diameter * 100.0));
        int coinID = (_customCoinTag.getValue() ? -1 : _referenceCoin.getValue()._ID);
        // Uses whatever samples the pipe currently holds, so recording should have stopped first.
        return audioPipe.analysis(getResultID(), coinID, CoinType.toInt(_coinType),
                _fineness, _mass, _diameter, userToken, errorCode);
    }

    public int test_runAnalysis(byte[] userToken, int[] errorCode) {
        _inputParamsForFileName = String.format(Locale.US, "%d_%s_%s_%d_%d_%d",  getResultID(),
                _customCoinTag.getValue()? "NaN" :String.valueOf(_referenceCoin.getValue()._ID),
                _coinType == CoinType.GOLD ? "Gold" : "Silver",
                Math.round(_fineness * 100.0), Math.round(_mass * 100.0), Math.round(_diameter * 100.0));
        // The first six calls return k × 16777216 (2^24) with errorCode 0. From the seventh call
        // on, errorCode becomes 77 and 0 is returned. errorCode needs at least one slot.
        ++_callTimesForTester;
        errorCode[0] = 0;
        switch(_callTimesForTester) {
            case 1:
                return 1 * 16777216;
            case 2:
                return 2 * 16777216;
            case 3:
                return 3 * 16777216;
            case 4:
                return 4 * 16777216;
            case 5:
                return 5 * 16777216;
            case 6:
                return 6 * 16777216;
            default:
                errorCode[0] = 77;
        }
        return 0;
    }

    public int test_runAnalysis_returnSound(String logFileName, byte[] userToken, int[] errorCode) {
        _inputParamsForFileName = String.format(Locale.US, "%d_%s_%s_%d_%d_%d",  getResultID(),
                _customCoinTag.getValue()? "NaN" :String.valueOf(_referenceCoin.getValue()._ID),
                _coinType == CoinType.GOLD ? "Gold" : "Silver",
                Math.round(_fineness * 100.0), Math.round(_mass * 100.0), Math.round(_diameter * 100.0));
        ++_callTimesForTester;
        // Always reports 77 and returns 0, but still updates the filename fragment and the call
        // count.
        errorCode[0] = 77;
        return 0;
    }
}
