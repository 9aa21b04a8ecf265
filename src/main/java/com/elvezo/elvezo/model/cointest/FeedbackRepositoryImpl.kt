package com.elvezo.elvezo.model.cointest

import android.content.SharedPreferences

import androidx.core.content.edit

import com.elvezo.elvezo.data.Constants

import java.util.Random

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class FeedbackRepositoryImpl @Inject constructor(
    @Named("default_prefs") private val sharedPreferences: SharedPreferences
): FeedbackRepository {
    /**
     * Held only in memory, so it restarts on each process launch.
     */
    private var _numberOfTests: Int = 0
    private var _dayCount: Int = sharedPreferences.getInt(Constants.KDAY_COUNT_KEY, 0)
    private var kSKIP_COIN_CONFIRMATION: String = "skip_coin_confirmation"

    init {
        // Starts the counter at a random value below KREPEATING_BEFORE_GOODSCORE_FEEDBACK, so the
        // first feedback prompt comes after a varying number of tests.
        _numberOfTests = Random(System.currentTimeMillis()).nextInt(Constants.KREPEATING_BEFORE_GOODSCORE_FEEDBACK)
        // the day count is only tracked while below 36500 days
        if (_dayCount < 36500) {
            val currentTimeSec = System.currentTimeMillis()/1000
            val lastOpenTimeSec = sharedPreferences.getLong(Constants.KLAST_OPEN_TIME_KEY, -1)
            // first time user
            if (lastOpenTimeSec < 0) {
                sharedPreferences.edit {
                    putLong(Constants.KLAST_OPEN_TIME_KEY, currentTimeSec)
                }
            } else if ((currentTimeSec - lastOpenTimeSec) > Constants.kSECONDS_PER_DAY) {
                // Counts at most one day per launch, and only after more than 86400 seconds since
                // the stored open time; opens within that window leave the stored time unchanged.
                _dayCount += 1
                sharedPreferences.edit {
                    putLong(Constants.KLAST_OPEN_TIME_KEY, currentTimeSec)
                    putInt(Constants.KDAY_COUNT_KEY, _dayCount)
                }
            }
        }
    }

    /*
     * a user is considered frequently when he/she has used the app
     * for a minimum number of days
     */
    private fun isFrequentUser(): Boolean = _dayCount > Constants.KMIN_NUM_DAYS

    override fun recordOneTest(coinId: Int, star: Int, stable: Boolean) {
        _numberOfTests += 1
    }

    /**
     * Strictly greater, so after a reset to 0 it takes KREPEATING_BEFORE_GOODSCORE_FEEDBACK + 1
     * tests.
     */
    override fun shouldShowGoodFeedbackBox() = isFrequentUser() && _numberOfTests > Constants.KREPEATING_BEFORE_GOODSCORE_FEEDBACK

    override fun resetCounterForGoodFeedbackBox() {
        _numberOfTests = 0
    }

    // don't bother the user to much about confirming the inverse/normal mode by showing
    // the confirmation modal for too many times
    override fun shouldShowConfirmationModal() = !sharedPreferences.getBoolean(kSKIP_COIN_CONFIRMATION, false) && _dayCount < 30

    override fun skipConfirmationModal(skip: Boolean) {
        sharedPreferences.edit {
            putBoolean(kSKIP_COIN_CONFIRMATION, skip)
        }
    }
}
