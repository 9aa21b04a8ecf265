/*
 * Shared constants: preference keys, input limits, analytics and Crashlytics parameter names,
 * request codes, and store and demo addresses.
 */
package com.elvezo.elvezo;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    public static final String kSMILE_EMOJI = "\uD83D\uDE42";
    public static final String kUPPOINTER_EMOJI = "\u261D";
    public static final String kRESPONSE_TIME_MS = "group_id";
    /**
     * Used as a key into kDISTRIBUTOR_LINKS; its value equals one of the three distributor keys,
     * so the lookup finds an entry.
     */
    public static String kDISTRIBUTOR = "huawei";
    public static String kDISTRIBUTOR_GOOGLE = "google";
    public static String kDISTRIBUTOR_HUAWEI = "huawei";
    public static String kDISTRIBUTOR_TENCENT = "tencent";
    /**
     * Filled by an instance initializer of an anonymous HashMap subclass; the distributor keys are
     * declared earlier, so they are already set when these puts run.
     */
    public static final Map<String, String> kDISTRIBUTOR_LINKS =
            new HashMap<String, String>() {
                {
                    put(kDISTRIBUTOR_GOOGLE, "https://play.google.com/store/apps/details?id=com.elvezo.elvezo");
                    put(kDISTRIBUTOR_TENCENT, "https://a.app.qq.com/o/simple.jsp?pkgname=com.elvezo.elvezo");
                    put(kDISTRIBUTOR_HUAWEI, "https://appgallery.huawei.com/#/app/C104433131");
                }
            };

    // text label
    public static final String kBOX_UNCHECKED = "\u2610 ";
    public static final String kBOX_CHECKED = "\u2611 ";

    // number limits
    public static final float kMIN_SILVER_FINENESS = 20f;
    /**
     * For each metal the warning fineness is above the minimum, 50 over 20 for silver and 20 over
     * 7 for gold.
     */
    public static final float kWARNING_SILVER_FINENESS = 50f;
    public static final float kMIN_GOLD_FINENESS = 7f;
    public static final float kWARNING_GOLD_FINENESS = 20f;
    /**
     * Diameter and mass bounds are inclusive pairs, each with its minimum first and maximum
     * second.
     */
    public static final float kMIN_DIAMETER = 1;
    public static final float kMAX_DIAMETER = 200;
    public static final float kMIN_MASS = .1f;
    public static final float kMAX_MASS = 10000;

    /**
     * Read by getCurrentDBVersion and written by setAutoUpdatedDBVersion in CoinStore.
     */
    public static String kLAST_AUTO_UPDATE_DBVersion_KEY = "last_auto_update_db_version";
    public static String kCONSENT_TO_TERMS = "consent_to_terms";
    public static int kCURRENT_TERMS_VERSION = 1;

    /**
     * A UUID is two longs, so its halves are stored under these two separate keys.
     */
    public static String kUUID_MOSTSIGNIFICANT = "UUID_most";
    public static String kUUID_LEASTSIGNIFICANT = "UUID_least";
    public static String kLAST_CHOSEN_SERVER_KEY = "last_chosen_server";
    public static String kLAST_CONNECTION_TO_SERVER_TIME_KEY = "last_connection_time";
    /**
     * 15 * 60 gives 900 seconds.
     */
    public static long kKEEP_SAME_SERVER_IN_SECONDS = 15*60; // 15 minutes
    public static long kNO_PING_SERVER_IN_SECONDS = 90; // 1.5 minutes

    public static int kMIN_NUM_DAYS = 6;
    /**
     * 24 * 60 * 60 gives 86400 seconds.
     */
    public static long kSECONDS_PER_DAY = 24*60*60;
    public static int kREPEATING_BADSCORE_BEFORE_FEEDBACK_INIT = 2;
    public static int kREPEATING_BEFORE_GOODSCORE_FEEDBACK = 5;
    public static String kDAY_COUNT_KEY = "day_count";
    public static String kLAST_OPEN_TIME_KEY ="last_open_time";
    public static String kGOODSCORE_FEEDBACK_REFUSED_KEY = "good_score_feedback_refused";
    public static String kBADSCORE_FEEDBACK_REFUSED_KEY = "bad_score_feedback_refused";
    public static String kREPEATING_BADSCORE_BEFORE_FEEDBACK_KEY = "repeating_badscore_before_feedback";
    public static String kFAIL_TO_ACCESS_MIC_LAST_TIME_KEY = "fail_to_acess_mic_last_time";
    /**
     * 86400 * 2 gives 172800 seconds; it is valid only because kSECONDS_PER_DAY is declared
     * earlier in the class.
     */
    public static long kSECONDS_PER_48H = kSECONDS_PER_DAY*2;
    public static String kLAST_REQUEST_PERMISSION_TIME_KEY = "last_request_permission_time";

    // firebase
    public static final String kPARAM_COIN_TYPE = "coin_type";
    public static final String kPARAM_TUTORIAL_TYPE = "tutorial_type";

    // Crashlytics
    public static final String kCRASHLYTICS_FINENESS = "FINENESS";
    public static final String kCRASHLYTICS_DIAMETER = "DIAMETER";
    public static final String kCRASHLYTICS_MASS = "MASS";
    public static final String kCRASHLYTICS_TYPE = "COINTYPE";
    public static final String kCRASHLYTICS_LOG_FILE_NAME = "LOGFILE";

    /**
     * The two request codes differ, so result callbacks can tell the permission request from the
     * update request.
     */
    public static final int kELVEZO_PERMISSION_CODE = 10001; // a code to identify the request
    public static final int kREQUEST_CODE_IMMEDIATE_UPDATE = 20001; // a code to identify the request

    public static String kDEMO_YOUTUBE_URL = "https://www.youtube.com/watch?v=_eEiyd_ESho";
    public static String kDEMO_BILIBILI_URL = "https://www.bilibili.com/video/BV12L4y1Y7wv/";

}
