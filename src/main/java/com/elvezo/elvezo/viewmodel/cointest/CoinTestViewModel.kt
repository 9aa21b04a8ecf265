/*
 * Drives a coin audio-test screen. It holds the coin form (type, purity, mass and diameter) and
 * checks it as the user types. It applies the subscription and credit rules before a test, records
 * audio and sends it with the attributes for analysis, then turns the reply into a result card and
 * a status line. Repository flows and local MutableStateFlows feed a tree of combine calls that
 * ends in the single uiState the screen observes, while one-off navigation goes through a buffered
 * channel. A check moves state through RECORDING, ANALYZING and back to IDLE before
 * postCoinTestResult, modifyCredit, recordFeedbacks and logResultError run in that order.
 */
package com.elvezo.elvezo.viewmodel.cointest

import android.app.Application
import android.content.Intent

import androidx.compose.runtime.Immutable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.model.account.AccountRepository
import com.elvezo.elvezo.model.av.AVRepository
import com.elvezo.elvezo.model.catalog.CatalogRepository
import com.elvezo.elvezo.model.cointest.CoinTestErrorCode
import com.elvezo.elvezo.model.cointest.CoinTestRepository
import com.elvezo.elvezo.model.cointest.FeedbackRepository
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinator
import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.navigation.IntentProvider
import com.elvezo.elvezo.network.cointest.CoinTestResponse
import com.elvezo.elvezo.network.common.CommonNetworkErrorCode
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.network.logs.EventLog
import com.elvezo.elvezo.ui.cointest.ResultType
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.common.UITextWithFeeling
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.util.parseFloatLocaleSafe
import com.elvezo.elvezo.util.parameterMatch
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Locale
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Long-running work (check, replay, retry) goes through executeLongOperation from
 * ProgressBarViewModel. The background helpers call coroutineTracker.increment before launching
 * and decrement in finally, so every increment is matched even when the work throws. Hilt supplies
 * all constructor dependencies. savedStateHandle is internal, so code in the same module can reach
 * it.
 */
@HiltViewModel
open class CoinTestViewModel @Inject constructor(
    app: Application,
    internal val savedStateHandle: SavedStateHandle,
    private val catalogRepository: CatalogRepository,
    private val privilegeConsolidator: PrivilegeInfoCoordinator,
    private val accountRepository: AccountRepository,
    private val coinTestRepository: CoinTestRepository,
    private val avRepository: AVRepository,
    private val feedbackRepository: FeedbackRepository,
    private val intentProvider: IntentProvider,
    logManager: LogManager
) : ProgressBarViewModel(app, logManager) {
    /**
     * Used as the CustomLogger tag and as the prefix of every ErrorReport location string, e.g.
     * "CoinTestViewModel.startCheck.1".
     */
    private val LOGTAG = "CoinTestViewModel"

    // One-time navigation events
    private val _navigationEvents = Channel<CoinTestNavigationEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector. With a BUFFERED channel, an event sent
     * while nothing collects waits in the buffer, so a BackToCatalog sent during restore can still
     * be delivered once the screen starts collecting.
     */
    val navigationEvents = _navigationEvents.receiveAsFlow()

    /**
     * Carries the string resource to show and the limits to format into it. The validators in init
     * build one for each failing field; null means the field is valid.
     */
    @Immutable
    data class ValidationError(
        val messageResId: Int,
        val minVal: Float,
        val maxVal: Float
    ) {
        // Equality is by resource id and both limits compared as primitive floats. So a
        // re-validation that yields the same error produces an equal ParameterFormState, and
        // MutableStateFlow does not emit it again.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ValidationError
            if (messageResId != other.messageResId) return false
            return minVal == other.minVal && maxVal == other.maxVal
        }
    }

    /**
     * Holds one error slot for each form field. Each validator in init copies the state and
     * replaces only its own slot.
     */
    @Immutable
    data class ParameterFormState(
        val purityError: ValidationError? = null,
        val massError: ValidationError? = null,
        val diameterError: ValidationError? = null
    ) {
        /**
         * True only when all three slots are null. isCheckButtonEnabled combines this with the
         * test state.
         */
        fun isDataValid(): Boolean {
            return purityError == null &&
                    massError == null &&
                    diameterError == null
        }
    }

    /**
     * Content of the result card: a server message or a resource text, an optional description,
     * and a type that tells the screen whether it is a good or bad score or a retryable or
     * non-retryable error. Setting testResult to null hides the card.
     */
    @Immutable
    data class TestResult(
        val title: UIText,
        val description: String? = null,
        val purity: String? = null,
        val type: ResultType
    )

    // region Basic inputs / repository var
    private val lockType: StateFlow<UnlockDBType> =
        privilegeConsolidator.unlockCoinState
            .stateIn(viewModelScope, SharingStarted.Eagerly, UnlockDBType.KLOCKED)

    /**
     * The coin chosen for testing, null until coinTestRepository emits. Eager sharing collects
     * from construction, so isCustomizedCoin, startCheck and onCheckButtonForRecording can read
     * .value directly without any subscriber. lockType above works the same way and starts at
     * KLOCKED, so the screen counts as locked until privilegeConsolidator emits.
     */
    internal val referenceCoin: StateFlow<Coin?> =
        coinTestRepository.getCoin()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // enable/disable replay button
    private val hasReplay: StateFlow<Boolean> =
        avRepository.hasLastRecord()
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * recordFeedbacks reads only coinId from this, and falls back to -1 while nothing is stored.
     */
    private val lastTestAttributes: StateFlow<CoinAttributesToTest?> =
        coinTestRepository.getAttributesLastUsed()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // endregion

    // region State management
    private val state = MutableStateFlow(CoinTestState.IDLE)

    // custom switch button
    internal val customCoinOn = MutableStateFlow(false)

    // Form fields
    private val type = MutableStateFlow(CoinType.GOLD)
    /**
     * The form fields are kept as raw text, so partial input such as "12." survives. They are
     * parsed with parseFloatLocaleSafe in the default locale only where a number is needed.
     */
    private val purityStr = MutableStateFlow("")
    private val massStr = MutableStateFlow("")
    private val diameterStr = MutableStateFlow("")
    /**
     * True when the form no longer matches referenceCoin (see isCustomizedCoin). It is recomputed
     * after every field setter, feeds locked, and makes startCheck send -1 as the reference coin
     * id.
     */
    private val customizedFlag = MutableStateFlow(false)
    // Unified form state
    internal val parameterFormState = MutableStateFlow(ParameterFormState())
    // Additional state changes
    internal val customizationEnabled = MutableStateFlow(false)
    /**
     * checkEnabled, replayEnabled and the two label ids, like customizationEnabled above, are
     * written only by the collectors in init. The public methods never set them.
     */
    internal val checkEnabled = MutableStateFlow(false)
    internal val replayEnabled = MutableStateFlow(false)
    /**
     * These hold string resource ids, not text. The state collector in init swaps them; for
     * example, PLAYING puts textStop on both buttons.
     */
    internal val checkButtonText = MutableStateFlow(R.string.textCheck)
    internal val replayButtonText = MutableStateFlow(R.string.textReplay)

    // Dialog
    private val _dialogState = MutableStateFlow<DialogType?>(null)

    /**
     * Recording progress from avRepository, starting at 0. It reaches the screen through
     * uiControlExtendedState.
     */
    private val progress = avRepository.recordingPercentageFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Exposed on its own, starting at 0f, and not folded into uiState, so amplitude updates do not
     * produce new CoinTestUiState values.
     */
    val amplitudeFlow = avRepository.amplitudeFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0f)

    // case to check with credit
    private val canUseCredit = MutableStateFlow(false)

    // Track permission state
    private val permissionGranted = MutableStateFlow(false)
    /**
     * Set by postCoinTestResult and by the onError handlers. Cleared by hideFeedbackBoxes, which
     * onCheckButtonForRecording and onReplayButton call before they start.
     */
    private val testResult = MutableStateFlow<TestResult?>(null)
    // display star message banner
    private val displayBannerMessage = MutableStateFlow(false)
    // display subscription banner
    private val subscriptionBannerAllowed = MutableStateFlow(true)

    // whether the current coin requires unlocking
    private val locked: StateFlow<Boolean> =
        combine(
            lockType,
            referenceCoin,
            customizedFlag
        ) { lockTypeNow, coin, customized ->
            when {
                // Any lock type other than KLOCKED means nothing is locked, whatever the coin.
                lockTypeNow != UnlockDBType.KLOCKED -> false
                else -> {
                    CustomLogger.d(LOGTAG, "referenceCoin = $coin, customizedFlag = $customized")
                    // A null coin counts as not free, so under KLOCKED the screen stays locked
                    // until a coin arrives. Example: KLOCKED, a free coin and customizedFlag true
                    // give !(true && false) = true, so the screen is locked. Until the first
                    // combine runs, the start value is true.
                    val isFreeCoin = coin?.isFree ?: false

                    // Lock unless it's a free coin AND not customized
                    !(isFreeCoin && !customized)
                }
            }
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    // endregion

    // coin basics
    data class CoinBasic(
        val referenceCoin: Coin?,
        val customCoinOn: Boolean,
        val type: CoinType,
        val purityStr: String,
        val massStr: String
    )
    /**
     * combine's typed overloads take at most five flows, so the 24 values of CoinTestUiState are
     * gathered in groups of five or three, paired, and then merged in uiState. Each group's
     * stateIn start value must agree with CoinTestUiState.Empty, or uiState moves away from Empty
     * before any source has emitted.
     */
    private val coinBasicState: StateFlow<CoinBasic> =
        combine(
            referenceCoin,
            customCoinOn,
            type,
            purityStr,
            massStr
        ) { referenceCoin, customCoinOn, type, purityStr, massStr ->
            CoinBasic(
                referenceCoin = referenceCoin,
                customCoinOn = customCoinOn,
                type = type,
                purityStr = purityStr,
                massStr = massStr)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, CoinBasic(
            referenceCoin = null,
            customCoinOn = false,
            type = CoinType.GOLD,
            purityStr = "",
            massStr = ""))

    /**
     * Second half of the form values; coinAllState pairs it with CoinBasic.
     */
    data class CoinExtended(
        val diameterStr: String,
        val customizedFlag: Boolean,
        val parameterFormState: ParameterFormState
    )
    /**
     * Carries the validation result together with the fields, so an error change reaches uiState
     * through the same path as the text that caused it.
     */
    private val coinExtendedState: StateFlow<CoinExtended> =
        combine(
            diameterStr,
            customizedFlag,
            parameterFormState
        ) { diameterStr, customizedFlag, parameterFormState ->
            CoinExtended(
                diameterStr = diameterStr,
                customizedFlag = customizedFlag,
                parameterFormState = parameterFormState)
        }.stateIn(viewModelScope, SharingStarted.Eagerly,
            CoinExtended(
                diameterStr = "",
                customizedFlag = false,
                parameterFormState = ParameterFormState()))

    /**
     * Enable flags and label resource ids for the buttons, all written by the collectors in init.
     */
    data class UIControlBasic(
        val customizationEnabled: Boolean,
        val checkEnabled: Boolean,
        val replayEnabled: Boolean,
        val checkButtonText:Int,
        val replayButtonText:Int
    )
    /**
     * Groups the five button-related flows; its start value mirrors the defaults of those
     * MutableStateFlows.
     */
    private val uiControlBasicState: StateFlow<UIControlBasic> =
        combine(
            customizationEnabled,
            checkEnabled,
            replayEnabled,
            checkButtonText,
            replayButtonText
        ) { customizationEnabled, checkEnabled, replayEnabled, checkButtonText, replayButtonText ->
            UIControlBasic(
                customizationEnabled = customizationEnabled,
                checkEnabled = checkEnabled,
                replayEnabled = replayEnabled,
                checkButtonText = checkButtonText,
                replayButtonText = replayButtonText
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly,
            UIControlBasic(
                customizationEnabled = false,
                checkEnabled = false,
                replayEnabled = false,
                checkButtonText = R.string.textCheck,
                replayButtonText = R.string.textReplay))

    /**
     * Test phase, recording progress and the status line in one group.
     */
    data class UIControlExtended(
        val state: CoinTestState,
        val progress: Int,
        val statusProperties: UITextWithFeeling
    )
    /**
     * statusProperties2 and isLoading come from ProgressBarViewModel; this class writes them
     * through _statusProperties2 and _isLoading.
     */
    private val uiControlExtendedState: StateFlow<UIControlExtended> =
        combine(
            state,
            progress,
            statusProperties2
        ) { state, progress, statusProperties ->
            UIControlExtended(
                state = state,
                progress = progress,
                statusProperties = statusProperties
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly,
            UIControlExtended(
                state = CoinTestState.IDLE,
                progress = 0,
                statusProperties = UITextWithFeeling(UIText.StringText(""), TextFeeling.NORMAL)
            )
        )

    /**
     * App-level flags; a null dialogType means no dialog is open.
     */
    data class AppBasic(
        val isLoading: Boolean,
        val dialogType: DialogType?,
        val permissionGranted: Boolean,
        val testResult: TestResult?,
        val displayBannerMessage: Boolean
    )
    /**
     * _dialogState is written only by showDialog and hideDialog, so any dialog change appears
     * here.
     */
    private val appBasicState: StateFlow<AppBasic> =
        combine(
            isLoading,
            _dialogState,
            permissionGranted,
            testResult,
            displayBannerMessage
        ) { isLoading, dialogState, permissionGranted, testResult, displayBannerMessage ->
            AppBasic(
                isLoading = isLoading,
                dialogType = dialogState,
                permissionGranted = permissionGranted,
                testResult = testResult,
                displayBannerMessage = displayBannerMessage,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly,
            AppBasic(
                isLoading = false,
                dialogType = null,
                permissionGranted = false,
                testResult = null,
                displayBannerMessage = false
            )
        )

    /**
     * Values that decide whether a test needs unlocking or the subscription banner.
     */
    data class AppLock(
        val lockType: UnlockDBType,
        val subscriptionBannerAllowed: Boolean,
        val locked: Boolean
    )
    /**
     * Starts locked with the banner allowed, matching the start values of lockType and locked.
     */
    private val appLockState: StateFlow<AppLock> =
        combine(
            lockType,
            subscriptionBannerAllowed,
            locked
        ) { lockType, subscriptionBannerAllowed, locked ->
            AppLock(
                lockType = lockType,
                subscriptionBannerAllowed = subscriptionBannerAllowed,
                locked = locked
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly,
            AppLock(
                lockType = UnlockDBType.KLOCKED,
                subscriptionBannerAllowed = true,
                locked = true
            )
        )

    /**
     * Pairs the two form groups so uiState needs only three inputs.
     */
    data class CoinAll(
        val basic: CoinBasic,
        val ext: CoinExtended
    )
    /**
     * The start value must repeat the start values of coinBasicState and coinExtendedState.
     */
    private val coinAllState: StateFlow<CoinAll> =
        combine(
            coinBasicState,
            coinExtendedState
        ) { coinBasicState, coinExtendedState ->
            CoinAll(
                basic = coinBasicState,
                ext = coinExtendedState
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, CoinAll(
            basic = CoinBasic(
            referenceCoin = null,
            customCoinOn = false,
            type = CoinType.GOLD,
            purityStr = "",
            massStr = ""),
            ext = CoinExtended(
            diameterStr = "",
            customizedFlag = false,
            parameterFormState = ParameterFormState())))

    /**
     * Pairs the two button and status groups.
     */
    data class UIControlAll(
        val basic: UIControlBasic,
        val ext: UIControlExtended
    )
    /**
     * The start value must repeat the start values of the two UI control groups.
     */
    private val uiControlAllState: StateFlow<UIControlAll> =
        combine(
            uiControlBasicState,
            uiControlExtendedState
        ) { uiControlBasicState, uiControlExtendedState ->
            UIControlAll(
                basic = uiControlBasicState,
                ext = uiControlExtendedState
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly,
            UIControlAll(
                basic = UIControlBasic(
                customizationEnabled = false,
                checkEnabled = false,
                replayEnabled = false,
                checkButtonText = R.string.textCheck,
                replayButtonText = R.string.textReplay),
                ext = UIControlExtended(
                state = CoinTestState.IDLE,
                progress = 0,
                statusProperties = UITextWithFeeling(UIText.StringText(""), TextFeeling.NORMAL))
            )
        )

    /**
     * Pairs the app flags with the lock values.
     */
    data class AppAll(
        val basic: AppBasic,
        val lock: AppLock
    )
    /**
     * The start value must repeat the start values of appBasicState and appLockState.
     */
    private val appAllState: StateFlow<AppAll> =
        combine(
            appBasicState,
            appLockState
        ) { appBasicState, appLockState ->
            AppAll(
                basic = appBasicState,
                lock = appLockState
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, AppAll(
            basic = AppBasic(
                isLoading = false,
                dialogType = null,
                permissionGranted = false,
                testResult = null,
                displayBannerMessage = false),
            lock = AppLock(
                lockType = UnlockDBType.KLOCKED,
                subscriptionBannerAllowed = true,
                locked = true)))

    // complete UI state of the screen
    @Immutable
    data class CoinTestUiState(
        val referenceCoin: Coin?,
        val customCoinOn: Boolean,
        val type: CoinType,
        val purityStr: String,
        val massStr: String,
        val diameterStr: String,
        val customizedFlag: Boolean,
        val parameterFormState: ParameterFormState,
        val customizationEnabled: Boolean,
        val checkEnabled: Boolean,
        val replayEnabled: Boolean,
        val checkButtonText:Int,
        val replayButtonText:Int,
        val state: CoinTestState,
        val progress: Int,
        val statusProperties: UITextWithFeeling,
        val isLoading: Boolean,
        val dialogType: DialogType?,
        val permissionGranted: Boolean,
        val testResult: TestResult?,
        val displayBannerMessage: Boolean,
        val lockType: UnlockDBType,
        val subscriptionBannerAllowed: Boolean,
        val locked: Boolean
    ) {
        // Shared start value for uiState, kept in the companion so it is built once.
        companion object {
            /**
             * Mirrors the start values of the group flows: no coin, GOLD, empty texts, IDLE,
             * locked, with the subscription banner allowed.
             */
            val Empty = CoinTestUiState(
                referenceCoin = null,
                customCoinOn = false,
                type = CoinType.GOLD,
                purityStr = "",
                massStr = "",
                diameterStr = "",
                customizedFlag = false,
                parameterFormState = ParameterFormState(),
                customizationEnabled = false,
                checkEnabled = false,
                replayEnabled = false,
                checkButtonText = R.string.textCheck,
                replayButtonText = R.string.textReplay,
                state = CoinTestState.IDLE,
                progress = 0,
                statusProperties = UITextWithFeeling(UIText.StringText(""), TextFeeling.NORMAL),
                isLoading = false,
                dialogType = null,
                permissionGranted = false,
                testResult = null,
                displayBannerMessage = false,
                lockType = UnlockDBType.KLOCKED,
                subscriptionBannerAllowed = true,
                locked = true
            )
        }
    }
    /**
     * The single state the screen observes, current from construction because of eager sharing.
     * Every level is a StateFlow, so a source change that leaves a group equal to its previous
     * value stops there and does not rebuild CoinTestUiState.
     */
    val uiState: StateFlow<CoinTestUiState> =
        combine(
            coinAllState,
            uiControlAllState,
            appAllState
        ) { coinAllState, uiControlAllState, appAllState ->
            CoinTestUiState(
                referenceCoin = coinAllState.basic.referenceCoin,
                customCoinOn = coinAllState.basic.customCoinOn,
                type = coinAllState.basic.type,
                purityStr = coinAllState.basic.purityStr,
                massStr = coinAllState.basic.massStr,
                diameterStr = coinAllState.ext.diameterStr,
                customizedFlag = coinAllState.ext.customizedFlag,
                parameterFormState = coinAllState.ext.parameterFormState,
                customizationEnabled = uiControlAllState.basic.customizationEnabled,
                checkEnabled = uiControlAllState.basic.checkEnabled,
                replayEnabled = uiControlAllState.basic.replayEnabled,
                checkButtonText = uiControlAllState.basic.checkButtonText,
                replayButtonText = uiControlAllState.basic.replayButtonText,
                state = uiControlAllState.ext.state,
                progress = uiControlAllState.ext.progress,
                statusProperties = uiControlAllState.ext.statusProperties,
                isLoading = appAllState.basic.isLoading,
                dialogType = appAllState.basic.dialogType,
                permissionGranted = appAllState.basic.permissionGranted,
                testResult = appAllState.basic.testResult,
                displayBannerMessage = appAllState.basic.displayBannerMessage,
                lockType = appAllState.lock.lockType,
                subscriptionBannerAllowed = appAllState.lock.subscriptionBannerAllowed,
                locked = appAllState.lock.locked
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, CoinTestUiState.Empty)

    /**
     * Returns false while any field has an error or while state is PLAYING or ANALYZING. With a
     * valid form, IDLE and RECORDING both leave it true. It is evaluated by the init collector on
     * parameterFormState and state.
     */
    internal fun isCheckButtonEnabled(): Boolean {
        return parameterFormState.value.isDataValid() &&
                state.value != CoinTestState.PLAYING &&
                state.value != CoinTestState.ANALYZING
    }

    /**
     * The fields are editable only with the custom switch on and state IDLE, so they lock during
     * recording, analysis and replay.
     */
    internal fun isCustomizationFieldsEnabled(): Boolean {
        CustomLogger.d(LOGTAG, "[isCustomizationFieldsEnabled] state = ${state.value}")
        return customCoinOn.value && state.value == CoinTestState.IDLE
    }

    /**
     * Any field that fails to parse counts as customized. Otherwise the form equals the reference
     * coin only if its id is non-negative, mass and diameter pass parameterMatch, purity is within
     * 1.0 of fineness (or fineness is unknown), and the type matches. Example: fineness 90.0 and
     * purity text "90.8" give |90.0 - 90.8| = 0.8, not above 1.0, so purity matches. A coin with
     * id -1 always counts as customized.
     */
    private fun isCustomizedCoin(): Boolean {
        CustomLogger.d(LOGTAG, "[isCustomizedCoin] mass = ${massStr.value}, diameter = ${diameterStr.value}, purity = ${purityStr.value}")
        val testMass = parseFloatLocaleSafe(massStr.value, Locale.getDefault()) ?: return true
        val testDiameter = parseFloatLocaleSafe(diameterStr.value, Locale.getDefault()) ?: return true
        val testPurity = parseFloatLocaleSafe(purityStr.value, Locale.getDefault()) ?: return true

        referenceCoin.value?.let { rawCoin ->
            if (
                rawCoin.id >= 0 &&
                parameterMatch(testMass, rawCoin.weight) &&
                parameterMatch(testDiameter, rawCoin.diameter) &&
                (!(abs(rawCoin.fineness - testPurity) > 1.0) || rawCoin.finenessIsUnknown()) &&
                rawCoin.type == type.value
            ) {
                // This is the only branch that yields false; startCheck then sends the coin's own
                // id instead of -1.
                return false
            }
        }

        return true
    }

    /**
     * Replay needs a stored recording and is blocked while RECORDING or ANALYZING. PLAYING keeps
     * it enabled because onReplayButton then stops playback.
     */
    internal fun isReplayButtonEnabled(): Boolean {
        CustomLogger.d(LOGTAG, "[isReplayButtonEnabled] state = ${state.value} hasReplay = ${hasReplay.value}")
        return state.value != CoinTestState.RECORDING &&
                state.value != CoinTestState.ANALYZING &&
                hasReplay.value
    }

    // region Handle server response
    private fun postCoinTestResult(
        result: OperationResult<CoinTestResponse>,
        viaRetry: Boolean = false) {
        // Turns one analysis result into the result card and status line. On Success the card is
        // written first, then star picks the status feeling: 0 WTF, 1 CAUTIOUS, 2 and 3 HAPPY,
        // with 3 also raising the star banner. viaRetry changes only the FailureWithCode branch.
        when (result) {
            is OperationResult.Success  -> {
                // The card type comes from scoreIsGood, independent of the star mapping below.
                testResult.value = TestResult(
                    title = UIText.StringText(result.data.message),
                    description = result.data.description,
                    type = if (result.data.scoreIsGood()) ResultType.GOOD_SCORE else ResultType.BAD_SCORE
                )
                when (result.data.star) {
                    0 -> {
                        _statusProperties2.value = UITextWithFeeling(UIText.StringText(result.data.message), TextFeeling.WTF)
                    }
                    1 -> {
                        _statusProperties2.value = UITextWithFeeling(UIText.StringText(result.data.message), TextFeeling.CAUTIOUS)
                    }
                    2 -> {
                        _statusProperties2.value = UITextWithFeeling(UIText.StringText(result.data.message), TextFeeling.HAPPY)
                    }
                    3 -> {
                        displayBannerMessage.value = true
                        _statusProperties2.value = UITextWithFeeling(UIText.StringText(result.data.message), TextFeeling.HAPPY)
                    }
                    else -> {
                        // Stars outside 0..3 overwrite the card just written with a non-retryable
                        // apperror, so the success message is not shown.
                        _statusProperties2.value = UITextWithFeeling(UIText.ResText(R.string.apperror), TextFeeling.WTF)
                        testResult.value = TestResult(
                            title = UIText.ResText(R.string.apperror),
                            type = ResultType.NON_RETRYABLE_ERROR
                        )
                    }
                }
            }
            is OperationResult.FailureWithMessage -> {
                // The server's own message goes to both card and status unchanged, and cannot be
                // retried.
                testResult.value = TestResult(
                    title = UIText.StringText(result.details.message),
                    type = ResultType.NON_RETRYABLE_ERROR
                )
                _statusProperties2.value = UITextWithFeeling(UIText.StringText(result.details.message), TextFeeling.WTF)
            }
            is OperationResult.FailureWithCode -> {
                var errType = ResultType.NON_RETRYABLE_ERROR
                // Maps the code to a text and a default card type; only the two network codes are
                // retryable. Example: RETRYABLE_NETWORK_ERROR gives server_busy with
                // RETRYABLE_ERROR, NO_SOUND gives nodata as non-retryable, and an unlisted code
                // gives apperror.
                val errResId = when(result.details.code) {
                    CoinTestErrorCode.NO_SOUND.code -> R.string.nodata to errType
                    CoinTestErrorCode.COIN_TOO_THICK.code -> R.string.cointoothick to errType
                    CoinTestErrorCode.COIN_TOO_THIN.code -> R.string.cointoothin to errType
                    CoinTestErrorCode.EMPTY_ATTRIBUTES.code,
                    CoinTestErrorCode.ATTRIBUTES_OUT_OF_RANGE.code -> R.string.invalid_parameters to errType
                    CommonNetworkErrorCode.RETRYABLE_NETWORK_ERROR.code -> R.string.server_busy to ResultType.RETRYABLE_ERROR
                    CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code-> R.string.cannot_reach_server to ResultType.RETRYABLE_ERROR
                    else -> R.string.apperror to errType
                }

                // a retry never offers another retry
                errType = if (viaRetry) ResultType.NON_RETRYABLE_ERROR else errResId.second

                // Example: MISSING_NETWORK_ERROR from startCheck shows cannot_reach_server as
                // RETRYABLE_ERROR, while the same code from onRetry shows it as
                // NON_RETRYABLE_ERROR.
                testResult.value = TestResult(
                    title = UIText.ResText(errResId.first),
                    type = errType
                )
                _statusProperties2.value = UITextWithFeeling(UIText.ResText(errResId.first), TextFeeling.WTF)
            }
            is OperationResult.Error -> {
                // Unexpected errors show only the generic apperror text; the details go to
                // logResultError.
                testResult.value = TestResult(
                    title = UIText.ResText(R.string.apperror),
                    type = ResultType.NON_RETRYABLE_ERROR
                )
                _statusProperties2.value = UITextWithFeeling(UIText.ResText(R.string.apperror), TextFeeling.WTF)
            }
        }
    }

    /**
     * Only a Success with a non-negative star passes remainCredit to accountRepository. Failures
     * and negative stars leave the stored credit untouched.
     */
    private fun modifyCredit(result: OperationResult<CoinTestResponse>) {
        when (result) {
            is OperationResult.Success -> {
                if (result.data.star >= 0) {
                    accountRepository.updateCredit(result.data.remainCredit)
                }
            }
            else -> {}
        }
    }

    private fun recordFeedbacks(result: OperationResult<CoinTestResponse>) {
        when (result) {
            is OperationResult.Success -> {
                // The coin id comes from the repository's last-used attributes, not from
                // referenceCoin, and is -1 when none are stored. Failures are not recorded.
                val coinId = lastTestAttributes.value?.coinId ?: -1
                feedbackRepository.recordOneTest(
                    coinId,
                    result.data.star,
                    result.data.stable)
            }
            else -> {}
        }
    }

    /**
     * Decides which failures reach the error log. Every Error is sent with its stack trace, and
     * every FailureWithMessage goes only to the debug log. A FailureWithCode is sent at HIGH
     * unless it is one of the two network codes or lies in the half-open range from NO_ERROR up to
     * NO_SOUND_FINGERPRINT.
     */
    private fun logResultError(result: OperationResult<CoinTestResponse>) {
        when (result) {
            is OperationResult.FailureWithMessage -> {
                CustomLogger.d(LOGTAG, "FailureWithMessage: $result")
            }
            is OperationResult.FailureWithCode -> {
                CustomLogger.d(LOGTAG, "FailureWithCode: ${result.details.code}")
                // The ..< range excludes NO_SOUND_FINGERPRINT itself, so that code is reported.
                when(result.details.code) {
                    CommonNetworkErrorCode.RETRYABLE_NETWORK_ERROR.code,
                    CommonNetworkErrorCode.MISSING_NETWORK_ERROR.code-> {}
                    in CoinTestErrorCode.NO_ERROR.code..<CoinTestErrorCode.NO_SOUND_FINGERPRINT.code -> {}
                    else -> logManager.sendErrorLog(ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}", "$LOGTAG.logResultError.1", "FailureWithCode: ${result.details.code}", result.details.message))
                }
            }
            is OperationResult.Error -> {
                CustomLogger.d(LOGTAG, "Error: $result")
                logManager.sendErrorLog(ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}", "$LOGTAG.logResultError.2", "Error: $result", result.exception.stackTraceToString()))
            }
            else -> {}
        }
    }
    // endregion

    // region restore saved state
    // Restores the coin configuration kept in the SavedStateHandle
    private fun restoreStateFromSavedStateHandle() {
        // Runs only when an id was saved and no coin is set yet. The coin is reloaded from the
        // catalog and passed to coinTestRepository.setCoin. The form fields then come either from
        // the referenceCoin collector in init or, for id -1, from the saved strings.
        val coinId = savedStateHandle.get<Int>(KEY_SELECTED_COIN_ID)
        if (coinId != null && referenceCoin.value == null) {
            // For id -1 the switch is set on below whatever this saved value is; here it is only
            // logged.
            val isCustom = savedStateHandle.get<Boolean>(KEY_CUSTOM_COIN_ON) ?: false
            CustomLogger.d(LOGTAG, "[restoreStateFromSavedStateHandle] Restoring coin ID: $coinId, customCoinOn: $isCustom")

            // Restore from database and repository
            viewModelScope.launch {
                val coin = catalogRepository.loadCoinById(coinId)
                if (coin != null) {
                    coinTestRepository.setCoin(coin)

                    // id -1 is the same id this class treats as a custom coin in getDisplayName
                    // and startCheck; only for that coin are the saved switch and texts restored.
                    if (coin.id == -1) {
                        // Suspends once so other pending coroutines, such as the referenceCoin
                        // collector, can run before the switch is set and the saved strings are
                        // written over any fields that collector sets.
                        yield()
                        customCoinOn.value = true
                        // valueOf needs the exact enum constant name. A missing key leaves the
                        // current value of that field.
                        savedStateHandle.get<String>(KEY_CUSTOM_TYPE)?.let { type.value = CoinType.valueOf(it) }
                        savedStateHandle.get<String>(KEY_CUSTOM_PURITY)?.let { purityStr.value = it }
                        savedStateHandle.get<String>(KEY_CUSTOM_MASS)?.let { massStr.value = it }
                        savedStateHandle.get<String>(KEY_CUSTOM_DIAMETER)?.let { diameterStr.value = it }
                    }

                    CustomLogger.d(LOGTAG, "[restoreStateFromSavedStateHandle] Successfully restored coin: ${coin.displayName}")
                } else {
                    CustomLogger.d(LOGTAG, "[restoreStateFromSavedStateHandle] Coin not found in database, navigating back to catalog")
                    // Removing the id stops a ViewModel recreated with this handle from looking up
                    // the missing coin again.
                    savedStateHandle.remove<Int>(KEY_SELECTED_COIN_ID)
                    _navigationEvents.send(CoinTestNavigationEvent.BackToCatalog)
                }
            }
        }
    }
    // endregion

    // region Dialog
    private fun showDialog(type: DialogType) {
        // Only one dialog at a time: a new type replaces whatever is shown.
        _dialogState.value = type
    }

    /**
     * Fire-and-forget on the IO dispatcher; callers do not wait. A decision made in the same call
     * therefore still uses the lock state from before the restore. Failures are logged at MEDIUM
     * and not rethrown.
     */
    private fun silentRestorePurchases() {
        coroutineTracker.increment()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                privilegeConsolidator.silentRestorePurchases()
            } catch (e: Exception) {
                logManager.sendErrorLog(ErrorReport("${ErrorReport.SEVERITY_LEVEL.MEDIUM}", "$LOGTAG.silentRestorePurchase.1", "Error in silently refresh purchases", e.stackTraceToString()))
                CustomLogger.e(LOGTAG, e.stackTraceToString())
            } finally {
                coroutineTracker.decrement()
            }
        }
    }

    /**
     * Same pattern as silentRestorePurchases, with failures logged at HIGH.
     * onCheckButtonForRecording calls it right after a credit dialog is requested.
     */
    private fun silentlyRefreshCredit() {
        coroutineTracker.increment()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                accountRepository.refreshCredit()
            } catch (e: Exception) {
                logManager.sendErrorLog(ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}", "$LOGTAG.silentlyRefreshCredit.1", "Error in refreshing credit", e.stackTraceToString()))
                CustomLogger.e(LOGTAG, e.stackTraceToString())
            } finally {
                coroutineTracker.decrement()
            }
        }
    }
    // endregion

    private fun startCheck() {
        // The type and the three parsed numbers are captured before recording starts, so edits
        // made during recording do not change what is sent.
        val coinType = type.value
        // A field that fails to parse ends the call with an apperror status and a HIGH error log,
        // and state is not changed. All three failures share the location startCheck.1 and differ
        // only in the message.
        val purity = parseFloatLocaleSafe(purityStr.value, Locale.getDefault())
        if (purity == null) {
            _statusProperties2.value = UITextWithFeeling(UIText.ResText(R.string.apperror), TextFeeling.WTF)
            logManager.sendErrorLog(ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}", "$LOGTAG.startCheck.1", "Error while parsing purity"))
            return
        }
        val mass = parseFloatLocaleSafe(massStr.value, Locale.getDefault())
        if (mass == null) {
            _statusProperties2.value = UITextWithFeeling(UIText.ResText(R.string.apperror), TextFeeling.WTF)
            logManager.sendErrorLog(ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}", "$LOGTAG.startCheck.1", "Error while parsing mass"))
            return
        }
        val diameter = parseFloatLocaleSafe(diameterStr.value, Locale.getDefault())
        if (diameter == null) {
            _statusProperties2.value = UITextWithFeeling(UIText.ResText(R.string.apperror), TextFeeling.WTF)
            logManager.sendErrorLog(ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}", "$LOGTAG.startCheck.1", "Error while parsing diameter"))
            return
        }

        // In the operation, _isLoading is cleared while recording and set for analysis. A new test
        // id is created before recording. The reference id sent is -1 when customizedFlag is true
        // or no coin is set. canUseCredit is passed as last set by onCheckButtonForRecording
        // (false) or checkWithCredit (true).
        CustomLogger.d(LOGTAG, "[startCheck] start the long running operation ...")

        // RECORDING is set before the operation is launched. State returns to IDLE before the
        // result is posted, so the buttons re-enable as the card appears. An exception anywhere in
        // the operation reaches onError, which shows annoyingbug and resets state to IDLE.
        state.value = CoinTestState.RECORDING

        // Start operation
        executeLongOperation(
            logTag = LOGTAG,
            operationName = "startCheck",
            severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH,
            onError = { _ ->
                testResult.value = TestResult(
                    title = UIText.ResText(R.string.annoyingbug),
                    type = ResultType.NON_RETRYABLE_ERROR
                )
                state.value = CoinTestState.IDLE
            },
            operation = {
                // ------- RECORDING ---------------------------------------------------
                _isLoading.value = false
                _statusProperties2.value = UITextWithFeeling(UIText.ResText(R.string.recording), TextFeeling.NORMAL) // Update status
                // get new TestID
                coinTestRepository.createTestID()

                // record the audio
                val audioData = avRepository.record(8L)

                if (audioData == null) {
                    // No audio ends the test with a nodata status, IDLE, no card and no server
                    // call.
                    _statusProperties2.value = UITextWithFeeling(UIText.ResText(R.string.nodata), TextFeeling.NORMAL)
                    state.value = CoinTestState.IDLE
                    return@executeLongOperation
                }

                // -------  ANALYSING ---------------------------------------------------
                state.value = CoinTestState.ANALYZING
                _isLoading.value = true
                _statusProperties2.value = UITextWithFeeling(UIText.ResText(R.string.analysing), TextFeeling.NORMAL)
                // get the Reference coin ID
                val refCoinID = if (!customizedFlag.value) { referenceCoin.value?.id ?: -1 } else -1
                val sentAttributes = CoinAttributesToTest(
                    refCoinID,
                    coinType,
                    purity,
                    mass,
                    diameter
                )
                val sampleRate = avRepository.sampleRate
                val analyseResult: OperationResult<CoinTestResponse> =
                    coinTestRepository.analyze("NU", sentAttributes, audioData, sampleRate, canUseCredit.value)
                state.value = CoinTestState.IDLE
                // ------- Update feedback - show message etc ----------------------------
                postCoinTestResult(analyseResult)
                modifyCredit(analyseResult)
                recordFeedbacks(analyseResult)
                // sending the log
                logResultError(analyseResult)
            }
        )
    }
    // end check process

    internal fun updateParameterFieldsWithCoin(coin: Coin?) {
        // A null coin resets the form to GOLD with empty texts. Values are formatted to one
        // decimal in the default locale, the same locale used to parse them; for example, a weight
        // of 7.98 becomes "8.0".
        type.value = coin?.type ?: CoinType.GOLD
        purityStr.value = coin?.let { String.format("%.1f", it.fineness) } ?: ""
        massStr.value = coin?.let { String.format("%.1f", it.weight) } ?: ""
        diameterStr.value = coin?.let { String.format("%.1f", it.diameter) } ?: ""
        // Must run after all four fields are written, or the flag would compare the coin with a
        // partly updated form.
        setCustomizedCoinFlag()
    }

    // user can only change the switch button to on if IDLE
    fun canTurnOnSwitchButton(state: CoinTestState): Boolean {
        // Checks only the state passed in, not this ViewModel's own state.
        return state == CoinTestState.IDLE
    }

    /**
     * Called from the credit dialog's lambda. It sets canUseCredit, so startCheck and any later
     * onRetry pass true, and it starts directly, skipping the lock checks in
     * onCheckButtonForRecording.
     */
    fun checkWithCredit() {
        canUseCredit.value = true
        startCheck()
    }

    /**
     * Bundles the short test id, the report file name and the last WAV data. Any exception from
     * intentProvider is logged at LOW and turned into a null result that the caller must handle.
     */
    fun createReportTestIntent(isError: Boolean): Intent? {
        CustomLogger.d(LOGTAG, "[createReportTestIntent] reporting test issue, isError: $isError")
        val testID = coinTestRepository.getShortTestID()
        val fileNameForReport = coinTestRepository.getFileNameForReport()
        val rawData = avRepository.WAVData
        try {
            return intentProvider.createReportTestIntent(testID, isError, fileNameForReport, rawData)
        } catch (e: Exception) {
            logManager.sendErrorLog(ErrorReport("${ErrorReport.SEVERITY_LEVEL.LOW}", "$LOGTAG.createReportTestIntent.1", "Error in createReportTestIntent", e.stackTraceToString()))
            CustomLogger.e(LOGTAG, e.stackTraceToString())
        }
        return null
    }

    /**
     * The STATS_SHARE event is sent before the intent is built, so it is logged even when building
     * fails and null is returned.
     */
    fun createShareTestResultIntent(title: String, description: String?): Intent? {
        val testUUID = coinTestRepository.getTestUUID()
        CustomLogger.d(LOGTAG, "[createShareTestResultIntent] sharing test result $testUUID")
        logManager.sendEvent(EventLog("${EventLog.EVENT_NAME.STATS_SHARE}", "Test result: $testUUID"))
        try {
            return intentProvider.createShareTestResultIntent(testUUID, title, description)
        } catch (e: Exception) {
            logManager.sendErrorLog(ErrorReport("${ErrorReport.SEVERITY_LEVEL.LOW}", "$LOGTAG.createShareTestResultIntent.1", "Error in createShareTestResultIntent", e.stackTraceToString()))
            CustomLogger.e(LOGTAG, e.stackTraceToString())
        }
        return null
    }

    /**
     * The TUTORIAL event carries the url and is sent before the intent is built; on failure the
     * result is null.
     */
    fun createWebIntent(url: String): Intent? {
        CustomLogger.d(LOGTAG, "[createWebIntent] redirecting to ${url}")
        logManager.sendEvent(EventLog("${EventLog.EVENT_NAME.TUTORIAL}", url))
        try {
            return intentProvider.createWebIntent(url)
        } catch (e: Exception) {
            logManager.sendErrorLog(ErrorReport("${ErrorReport.SEVERITY_LEVEL.LOW}", "$LOGTAG.createWebIntent.1", "Error in createWebIntent", e.stackTraceToString()))
            CustomLogger.e(LOGTAG, e.stackTraceToString())
        }
        return null
    }

    fun getDisplayName(selectedCoin: Coin?, customized: Boolean?, customText: String): String {
        // Shows customText when there is no coin, the coin has id -1, or customized is true or
        // null; only an explicit false shows the catalog name. Example: a catalog coin with
        // customized null gives customText.
        val coinDisplayName = if (selectedCoin == null || selectedCoin.id == -1 || customized != false) {
            customText
        } else {
            selectedCoin.displayName
        }
        return coinDisplayName
    }

    /**
     * The full test UUID, unlike the short test id used in reports and feedback logs.
     */
    fun getTestUUID(): String {
        return coinTestRepository.getTestUUID()
    }

    /**
     * Clears the dialog, so appBasicState reports dialogType null.
     */
    fun hideDialog() {
        _dialogState.value = null
    }

    /**
     * Hides the result card and the star banner together.
     */
    fun hideFeedbackBoxes() {
        testResult.value = null
        displayBannerMessage.value = false
    }

    /**
     * Stays false until onCheckButtonForRecording meets a locked coin again.
     */
    fun hideSubscriptionBanner() {
        subscriptionBannerAllowed.value = false
    }

    fun logFeedback(msg: String, feedback: String? = null) {
        // Locale.US keeps the text independent of the device locale. A null feedback becomes empty
        // and leaves a trailing space: logFeedback("x") gives "Test <short id>: x ".
        val parameters = String.format(Locale.US, "Test %s: %s %s", coinTestRepository.getShortTestID(), msg, feedback ?: "")
        logManager.sendEvent(EventLog("${EventLog.EVENT_NAME.FEEDBACK}", parameters))
    }

    /**
     * Decides whether a check may start. KLOCKED with a locked coin shows the subscription banner.
     * Under kUNLOCK_BY_CREDIT, a customized or non-free coin opens a credit dialog whose lambda
     * calls checkWithCredit. All other cases start directly with canUseCredit false, including
     * free uncustomized coins, subscription unlocks, and KLOCKED with an unlocked coin.
     */
    fun onCheckButtonForRecording() {
        CustomLogger.d(LOGTAG, "[onCheckButtonForRecording] called with ${lockType.value}")
        // Reset on every press, so a previous credit-confirmed check does not carry credit use
        // into this one.
        canUseCredit.value = false
        hideFeedbackBoxes()

        if (referenceCoin.value == null){
            // Should not happen, just give a tip here
            _statusProperties2.value = UITextWithFeeling(UIText.ResText(R.string.apperror), TextFeeling.WTF)
            logManager.sendErrorLog(ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}", "$LOGTAG.onCheckButtonForRecording.1", "referenceCoin should not be null"))
            return
        }

        // The restore runs in the background; the checks below still see the lockType and locked
        // values from before it.
        if (lockType.value != UnlockDBType.kUNLOCK_BY_SUBSCRIPTION && locked.value) {
            silentRestorePurchases()
        }

        CustomLogger.d(LOGTAG, "lockType.value = ${lockType.value}")
        if (lockType.value == UnlockDBType.KLOCKED) {
            // Setting the banner flag again undoes an earlier hideSubscriptionBanner.
            if (locked.value) {
                // Show "subscribe to use"
                subscriptionBannerAllowed.value = true
                return
            }
        } else if (lockType.value == UnlockDBType.kUNLOCK_BY_CREDIT) {
            // Customized coin type requires credit
            if (customizedFlag.value || referenceCoin.value == null) {
                // For a custom coin the dialog gets the fixed value 30 and the user_defined_coin
                // label; the lambda passed last calls checkWithCredit.
                viewModelScope.launch {
                    showDialog(
                        DialogType.ConsumeCreditsForCoin(
                            30,
                            UIText.ResText(R.string.user_defined_coin)
                        ) {
                            checkWithCredit()
                        }
                    )
                }
                silentlyRefreshCredit()
                return
            } else {
                // Non-null is guaranteed by the early return above. Free catalog coins fall
                // through and start without credit, and a missing price is passed as 0.
                if (!referenceCoin.value!!.isFree) {
                    viewModelScope.launch {
                        showDialog(
                            DialogType.ConsumeCreditsForCoin(
                                referenceCoin.value?.price ?: 0,
                                referenceCoin.value?.displayName
                                    ?.let { UIText.StringText(it) }
                            ) {
                                checkWithCredit()
                            }
                        )
                    }
                    silentlyRefreshCredit()
                    return
                }
            }
        }

        startCheck()
    }

    /**
     * Turning the switch off needs no confirmation. Turning it on sets the value at once and then
     * shows CustomizationWarning; the customized flag is not recomputed here.
     */
    fun onCustomSwitch() {
        CustomLogger.d(LOGTAG, "[onCustomSwitch] customCoinOn = ${customCoinOn.value}, unlockAllCoins = ${lockType.value}")
        if (customCoinOn.value) {
            customCoinOn.value = false
        } else {
            customCoinOn.value = true
            viewModelScope.launch {
                showDialog(DialogType.CustomizationWarning)
            }
        }
    }

    /**
     * The same button plays and stops. While PLAYING it stops playback and returns to IDLE, which
     * matches the textStop label set in init.
     */
    fun onReplayButton() {
        if (state.value == CoinTestState.PLAYING) {
            avRepository.stop()
            state.value = CoinTestState.IDLE
            return
        }

        // Card and banner are cleared before playback. With state PLAYING, check is disabled and
        // replay stays enabled so it can stop playback.
        hideFeedbackBoxes()
        state.value = CoinTestState.PLAYING

        // Arguments are positional: the playing block first, then the error handler. The
        // replayfinished status and IDLE are set once playLastRecord returns.
        executeLongOperation(
            {
                _statusProperties2.value = UITextWithFeeling(UIText.ResText(R.string.replaying), TextFeeling.NORMAL)
                avRepository.playLastRecord()
                _statusProperties2.value = UITextWithFeeling(UIText.ResText(R.string.replayfinished), TextFeeling.NORMAL)
                state.value = CoinTestState.IDLE
            },
            { _ ->
                testResult.value = TestResult(
                    title = UIText.ResText(R.string.annoyingbug),
                    type = ResultType.NON_RETRYABLE_ERROR
                )
                state.value = CoinTestState.IDLE
            },
            false,
            LOGTAG,
            "onReplayButton",
            ErrorReport.SEVERITY_LEVEL.MEDIUM
        )
    }

    /**
     * Fetches the analysis of the last test again instead of recording anew, using the current
     * canUseCredit value. It posts with viaRetry true, so a network failure now gives a
     * non-retryable card, and then runs the same credit, feedback and log steps as startCheck.
     */
    fun onRetry() {
        executeLongOperation(
            logTag = LOGTAG,
            operationName = "onRetry",
            severityLevel = ErrorReport.SEVERITY_LEVEL.HIGH,
            onError = { _ ->
                testResult.value = TestResult(
                    title = UIText.ResText(R.string.annoyingbug),
                    type = ResultType.NON_RETRYABLE_ERROR
                )
                state.value = CoinTestState.IDLE
            },
            operation = {
                state.value = CoinTestState.ANALYZING
                _statusProperties2.value = UITextWithFeeling(UIText.ResText(R.string.analysing), TextFeeling.NORMAL)
                val analyseResult: OperationResult<CoinTestResponse> =
                    coinTestRepository.getAnalyseResult("server_message_localization", canUseCredit.value)
                state.value = CoinTestState.IDLE
                // ------- Update feedback - show message etc ----------------------------
                postCoinTestResult(analyseResult, true)
                modifyCredit(analyseResult)
                recordFeedbacks(analyseResult)
                // sending the log
                logResultError(analyseResult)
            }
        )
    }

    /**
     * Requests an in-app review through the navigation channel only for Google-distributed builds,
     * after a GOOD_SCORE card, and only when feedbackRepository allows it. The request is also
     * logged through logFeedback.
     */
    fun refreshInviteRating() {
        // Ask for an in-app review after a good score
        if (Constants.distributedByGoogle()) {
            if (testResult.value?.type == ResultType.GOOD_SCORE && feedbackRepository.shouldShowGoodFeedbackBox()){
                logFeedback("In-app review triggered")
                viewModelScope.launch {
                    _navigationEvents.send(CoinTestNavigationEvent.RequestInAppReview)
                }
            }
        }
    }

    /**
     * Type changes go through setCoinType so the customized flag is recomputed.
     */
    fun setGoldCoinType() {
        setCoinType(CoinType.GOLD)
    }

    fun setSilverCoinType() {
        setCoinType(CoinType.SILVER)
    }

    /**
     * Stops audio and forces IDLE whatever the current state.
     */
    fun stopAudioProcess() {
        CustomLogger.d(LOGTAG, "[stopAudioProcess] starts ...")
        avRepository.stop()
        state.value = CoinTestState.IDLE
    }

    /**
     * Rejected input leaves the field unchanged. The pattern allows digits with at most one dot,
     * so "12", "12." and ".5" pass while "1,5" and "1.2.3" do not. Range limits are checked by the
     * collectors in init.
     */
    fun updateDiameter(newValue: String) {
        // Allow empty string OR valid number format
        if (newValue.isEmpty() || newValue.matches(Regex("^\\d*\\.?\\d*$"))) {
            diameterStr.value = newValue
            setCustomizedCoinFlag()
        }
    }

    /**
     * Same filter as updateDiameter; the mass range is checked by its collector in init.
     */
    fun updateMass(newValue: String) {
        // Allow empty string OR valid number format
        if (newValue.isEmpty() || newValue.matches(Regex("^\\d*\\.?\\d*$"))) {
            massStr.value = newValue
            setCustomizedCoinFlag()
        }
    }

    /**
     * Stored so the screen can read it from uiState.permissionGranted.
     */
    fun updatePermissionState(granted: Boolean) {
        permissionGranted.value = granted
    }

    /**
     * Same filter as updateDiameter; the purity limit depends on the coin type and is checked in
     * init.
     */
    fun updatePurity(newValue: String) {
        // Allow empty string OR valid number format
        if (newValue.isEmpty() || newValue.matches(Regex("^\\d*\\.?\\d*$"))) {
            purityStr.value = newValue
            setCustomizedCoinFlag()
        }
    }

    /**
     * Replaces the status line directly; later phases of a running check overwrite it.
     */
    fun updateStatusProperties(uiTextWithFeeling: UITextWithFeeling) {
        _statusProperties2.value = uiTextWithFeeling
    }

    /**
     * Runs on IO without blocking the caller, and WAVData is read when the coroutine runs. A
     * CancellationException is caught and logged at LOW, other exceptions at HIGH, and the finally
     * block keeps coroutineTracker balanced in every case.
     */
    fun uploadDataToServer(info: String, locale: String) {
        // Increment the counter since we're starting a new operation
        coroutineTracker.increment()
        viewModelScope.launch(Dispatchers.IO){
            // try uploading the result
            try {
                coinTestRepository.uploadToServer(info, locale, avRepository.WAVData)
            } catch (e: CancellationException) {
                CustomLogger.d(LOGTAG, "[uploadDataToServer] Job was cancelled: ${e.message}")
                logManager.sendErrorLog(ErrorReport("${ErrorReport.SEVERITY_LEVEL.LOW}", "$LOGTAG.uploadDataToServer.2", "Uploading data to server cancelled", e))
            } catch (e: Exception) {
                logManager.sendErrorLog(ErrorReport("${ErrorReport.SEVERITY_LEVEL.HIGH}", "$LOGTAG.uploadDataToServer.1", "Error in uploading data to server", e.stackTraceToString()))
                CustomLogger.e(LOGTAG, e.stackTraceToString())
            } finally {
                coroutineTracker.decrement()
            }
        }
    }

    /**
     * Writes the type first so that isCustomizedCoin compares the new type.
     */
    private fun setCoinType(newType: CoinType) {
        type.value = newType
        setCustomizedCoinFlag()
    }

    /**
     * Every change to the form fields should end here, or locked and startCheck's reference id use
     * a stale value.
     */
    private fun setCustomizedCoinFlag(){
        customizedFlag.value = isCustomizedCoin()
    }

    /**
     * Placed after all property initializers, so every flow it touches already exists. Restore
     * starts first. Each launched collector then keeps one derived value in step with its sources
     * for the life of viewModelScope.
     */
    init {
        restoreStateFromSavedStateHandle()

        // ------------  COIN  CONFIGURATION  -------------------------------
        // Log changes of the coin configuration
        viewModelScope.launch {
            // Only logs; the empty collect keeps this combine running.
            combine(referenceCoin, type, purityStr, massStr, diameterStr) { coin, t, pr, m, d ->
                CustomLogger.d(
                    LOGTAG,
                    "referenceCoin, type, purity, mass, diameter = \n $coin, $t, $pr, $m, $d \n"
                )
            }
                .collect { }
        }

        // Update form if referenceCoin changes and customCoinOn is false
        viewModelScope.launch {
            referenceCoin.collect { coin ->
                CustomLogger.d(LOGTAG, "referenceCoin updated: $coin, and type = ${type.value}")
                // With the custom switch on, a new reference coin leaves the user's typed values
                // in place.
                if (!customCoinOn.value) {
                    updateParameterFieldsWithCoin(coin)
                }
            }
        }

        // Validate purity input in realtime
        viewModelScope.launch {
            // Reruns on both type and text because the limit message depends on the type. Only the
            // upper bound rejects a parsed value; the minimum appears only in the message.
            // Example: SILVER with the text "abc" gives input_silver_purity with the silver
            // limits.
            combine(type, purityStr) { t, purity -> t to purity }
                .collect { (t, purity) ->
                    CustomLogger.d(LOGTAG, "in realtime: \n $t, $purity")
                    val value = parseFloatLocaleSafe(purity, Locale.getDefault())
                    val error = if (value == null) {
                        when (t) {
                            CoinType.GOLD -> ValidationError(R.string.input_gold_purity, MIN_GOLD_PURITY, MAX_GOLD_PURITY)
                            else -> ValidationError(R.string.input_silver_purity, MIN_SILVER_PURITY, MAX_SILVER_PURITY)
                        }
                    } else {
                        when (t) {
                            CoinType.GOLD -> if (value > MAX_GOLD_PURITY) ValidationError(R.string.input_gold_purity, MIN_GOLD_PURITY, MAX_GOLD_PURITY) else null
                            else -> if (value > MAX_SILVER_PURITY) ValidationError(R.string.input_silver_purity, MIN_SILVER_PURITY, MAX_SILVER_PURITY) else null
                        }
                    }
                    // copy replaces only purityError, so the three validators do not clear each
                    // other's results.
                    parameterFormState.value = parameterFormState.value.copy(purityError = error)
                }
        }

        // Validate mass input in realtime
        viewModelScope.launch {
            massStr.collect { mass ->
                val value = parseFloatLocaleSafe(mass, Locale.getDefault())
                val error = if (value == null) {
                    ValidationError(R.string.input_mass, MIN_COIN_MASS, MAX_COIN_MASS)
                } else {
                    // The range is inclusive: a mass exactly at MIN_COIN_MASS or MAX_COIN_MASS
                    // passes.
                    if (value < MIN_COIN_MASS || value > MAX_COIN_MASS) ValidationError(R.string.input_mass, MIN_COIN_MASS, MAX_COIN_MASS) else null
                }
                parameterFormState.value = parameterFormState.value.copy(massError = error)
            }
        }

        // Validate diameter input in realtime
        viewModelScope.launch {
            // Same rule as mass, with inclusive diameter limits and input_diameter as the message.
            diameterStr.collect { diameter ->
                val value = parseFloatLocaleSafe(diameter, Locale.getDefault())
                val error = if (value == null) {
                    ValidationError(R.string.input_diameter, MIN_COIN_DIAMETER, MAX_COIN_DIAMETER)
                } else {
                    if (value < MIN_COIN_DIAMETER || value > MAX_COIN_DIAMETER) ValidationError(R.string.input_diameter, MIN_COIN_DIAMETER, MAX_COIN_DIAMETER) else null
                }
                parameterFormState.value = parameterFormState.value.copy(diameterError = error)
            }
        }

        viewModelScope.launch {
            // Recomputes the editable flag whenever the switch or the test state changes.
            combine(customCoinOn, state) { _, _ ->
                isCustomizationFieldsEnabled()
            }.collect { customizationEnabled.value = it }
        }

        // ------------  CHECK  CONFIGURATION  -------------------------------
        // Update check enabled when form state or test state changes
        viewModelScope.launch {
            // Recomputes the check flag on every validation or state change.
            combine(parameterFormState, state) { _, _ ->
                isCheckButtonEnabled()
            }.collect { checkEnabled.value = it }
        }

        // Recomputes the replay flag when the state changes or a recording becomes available.
        viewModelScope.launch {
            combine(state, hasReplay) { _, _ ->
                isReplayButtonEnabled()
            }.collect { replayEnabled.value = it}
        }

        viewModelScope.launch {
            state.collect { currentState ->
                checkButtonText.value = when(currentState) {
                    CoinTestState.PLAYING -> R.string.textStop
                    CoinTestState.RECORDING -> R.string.recording
                    // During analysis the check button reads textRetry; while recording it shows
                    // the recording text.
                    CoinTestState.ANALYZING -> R.string.textRetry
                    else -> R.string.textCheck
                }

                replayButtonText.value = when(currentState) {
                    CoinTestState.PLAYING -> R.string.textStop
                    else -> R.string.textReplay
                }
            }
        }
    }

    /**
     * Keys read back from SavedStateHandle in restoreStateFromSavedStateHandle; the limits below
     * are passed into ValidationError and checked by the init validators.
     */
    private companion object {
        // Form state keys for background recovery
        const val KEY_SELECTED_COIN_ID = "selected_coin_id"
        const val KEY_CUSTOM_COIN_ON = "custom_coin_on"
        const val KEY_CUSTOM_TYPE = "custom_type"
        const val KEY_CUSTOM_PURITY = "custom_purity"
        const val KEY_CUSTOM_MASS = "custom_mass"
        const val KEY_CUSTOM_DIAMETER = "custom_diameter"
        // Limits shown in the validation messages
        const val MIN_GOLD_PURITY = Constants.kMIN_GOLD_FINENESS
        const val MIN_SILVER_PURITY = Constants.kMIN_SILVER_FINENESS
        /**
         * Gold and silver share kMAX_FINENESS as the upper purity limit; their minimums come from
         * separate constants.
         */
        const val MAX_GOLD_PURITY = Constants.kMAX_FINENESS
        const val MAX_SILVER_PURITY = Constants.kMAX_FINENESS
        const val MIN_COIN_MASS = Constants.kMIN_MASS
        const val MAX_COIN_MASS = Constants.kMAX_MASS
        const val MIN_COIN_DIAMETER = Constants.kMIN_DIAMETER
        const val MAX_COIN_DIAMETER = Constants.kMAX_DIAMETER
    }
}
