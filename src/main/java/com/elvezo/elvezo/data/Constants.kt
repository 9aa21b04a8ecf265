package com.elvezo.elvezo.data

import android.os.Build
import java.util.Locale

object Constants {

    ////////////////////////////////////////////////////////////////////////
    // app identification
    const val kELVEZO_PERMISSION_CODE = 10001

    ////////////////////////////////////////////////////////////////////////
    // The range limits of various parameters
    // the lower/upper limit of mass of the sample (in grams)
    const val kMIN_MASS = 0.1f

    /**
     * Masses outside [0.1, 10000] grams are out of range.
     */
    const val kMAX_MASS = 10000.0f
    // the lower/upper limit of the diameter of the sample (in mm)
    const val kMIN_DIAMETER = 1.0f
    /**
     * Diameters outside [1, 200] mm are out of range.
     */
    const val kMAX_DIAMETER = 200.0f


    // the lower limit of silver/gold fineness
    const val kMIN_SILVER_FINENESS = 20.0f
    /**
     * Gold allows a lower minimum fineness (7) than silver (20); both share the upper limit of
     * 100.
     */
    const val kMIN_GOLD_FINENESS = 7.0f
    // the upper limit of silver/gold fineness
    const val kMAX_FINENESS = 100.0f

    // Fineness should be much larger than kMIN_SILVER_FINENESS and kMIN_GOLD_FINENESS.
    // The following values will be used as the lowest-limit for silver and gold fineness.
    // The user will receive a warning if the fineness is beyond the range: [kMIN_WARNING_FINENESS, kMAX_FINENESS].
    const val kWARNING_SILVER_FINENESS = 50.0f
    /**
     * These warning thresholds sit between the hard minimums and 100, for example silver 50 in
     * [20, 100].
     */
    const val kWARNING_GOLD_FINENESS = 20.0f

    ////////////////////////////////////////////////////////////////////////

    // The most recent version of the database
    const val kDATABASE_VERSION = 1600
    /**
     * 24 * 60 * 60 = 86400 seconds.
     */
    const val kSECONDS_PER_DAY = 24L * 60L * 60L

    ////////////////////////////////////////////////////////////////////////
    // ui symbols
    const val kBOX_CHECKED = "☑ "
    const val kBOX_UNCHECKED = "☐ "

    ////////////////////////////////////////////////////////////////////////
    // distributors
    const val kDISTRIBUTOR_GOOGLE = "google"
    const val kDISTRIBUTOR_HUAWEI = "huawei"
    const val kDISTRIBUTOR_TENCENT = "tencent"
    const val kDISTRIBUTOR_WEB = "web"

    /**
     * This is mutable and defaults to the web distributor until reassigned.
     */
    var KDISTRIBUTOR = kDISTRIBUTOR_WEB

    /**
     * Keys are the distributor names, looked up with kDISTRIBUTOR.
     */
    val kDISTRIBUTOR_LINKS: Map<String, String> = mapOf<String, String>(
        kDISTRIBUTOR_GOOGLE to "https://play.google.com/store/apps/details?id=YOUR_APP_ID", // user can install updates from google play
        kDISTRIBUTOR_TENCENT to "https://vendor.example/", // user will download and install updates from the website
        kDISTRIBUTOR_HUAWEI to "https://vendor.example/", // user will download and install updates from the website
        kDISTRIBUTOR_WEB to "https://vendor.example/", // user can download and install updates from the website
    )

    ////////////////////////////////////////////////////////////////////////
    // Keys for Shared Preferences
    var kLAST_AUTO_UPDATE_DBVersion_KEY: String = "last_auto_update_db_version"
    var KCONSENT_TO_TERMS: String = "consent_to_terms"
    var KCURRENT_TERMS_VERSION = 1

    var KACCOUNT_BASIC_INFO_KEY = "account_basic_info_key"
    var KACCOUNT_PRIVILEGE_INFO_KEY = "account_privilege_info_key"
    /**
     * Saved preferences are read back by this exact string, so changing it loses previously stored
     * values.
     */
    var KGOOGLE_SUBSCRIPTION_INFO_KEY = "gogole_subscription_info_key"

    var KEMAIL_MISSING_MESSAGE = "Missing email"

    // day counting
     var KMIN_NUM_DAYS = 4
    var KREPEATING_BEFORE_GOODSCORE_FEEDBACK = 5
    var KDAY_COUNT_KEY = "day_count"
    var KLAST_OPEN_TIME_KEY = "last_open_time"
    /**
     * 2 * 86400 = 172800 seconds.
     */
    var kSECONDS_PER_48H = 2L * 24L * 60L * 60L

    // Request Notification Permission
    var kLAST_REQUEST_PERMISSION_TIME_KEY = "last_request_permission_time"

    // demo video links
    // youtube
    var KDEMO_YOUTUBE_URL = "https://www.youtube.com/watch?v=_eEiyd_ESho"

    // bilibili
    var KDEMO_BILIBILI_URL = "https://www.bilibili.com/video/BV12L4y1Y7wv/"

    /**
     * Locale.US keeps the SDK number in ASCII digits, for example "Android 34 <model>".
     */
    var kOS = String.format(Locale.US, "Android %d %s", Build.VERSION.SDK_INT, Build.MODEL)

    const val kREQUEST_CODE_IMMEDIATE_UPDATE = 20001

    var kSKIPPED_VERSION_FOR_UPDATE = "skipped_version_for_update_"

    // create an device model string of the form: Samsung Galaxy Tab S4 (gts4lv)
    val KDEVICE_MODEL = String.format("%s %s (Device: %s)",
        Build.MANUFACTURER,
        Build.MODEL,
        Build.DEVICE
    )

    // Android version/name of the device
    val KDEVICE_OS = String.format(Locale.US, "Android %s (SDK %d)",
        Build.VERSION.RELEASE,
        Build.VERSION.SDK_INT
    )

    /**
     * === compares identity, so this is true only when kDISTRIBUTOR holds the kDISTRIBUTOR_GOOGLE
     * instance itself.
     */
    fun distributedByGoogle(): Boolean { return KDISTRIBUTOR === kDISTRIBUTOR_GOOGLE}
}
