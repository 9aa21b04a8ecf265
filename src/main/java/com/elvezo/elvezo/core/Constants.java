/*
 * Holds app-wide fixed values: bounds that CoreData checks coin input against, distributor keys
 * with their pages, preference key names, timing counts, display strings and a device description
 * for requests. Every member is static, so values are read straight off the class with no
 * instance. kDISTRIBUTOR selects one entry of kDISTRIBUTOR_LINKS, and kPHASE decides what
 * isProductionPhase returns.
 */
package com.elvezo.elvezo.core;

import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Constants {

    /**
     * CoreData.isMassValid and isDiameterValid accept values equal to either bound, so 0.1 g and
     * 200 mm pass while 0.09 g fails.
     */
    public static final float kMAX_MASS = 10000f; // grams
    public static final float kMIN_MASS = 0.1f;   // grams
    public static final float kMAX_DIAMETER = 200f; // mm
    public static final float kMIN_DIAMETER = 1f;   // mm

    /**
     * CoreData.isFinenessValid rejects gold below 7 and silver below 20, unless a known reference
     * coin's own fineness is within 1. getSummaryText adds its warning for gold below 20 and
     * silver below 50 on custom coins or coins of unknown fineness.
     */
    public static final float kMIN_GOLD_FINENESS = 7f;
    public static final float kWARNING_GOLD_FINENESS = 20f;
    public static final float kMIN_SILVER_FINENESS = 20f;
    public static final float kWARNING_SILVER_FINENESS = 50f;


    //////////////////////////////////////
    //   Distributor Info
    //////////////////////////////////////
    public static final String kDISTRIBUTOR_GOOGLE = "google";
    public static final String kDISTRIBUTOR_TENCENT = "tencent";
    public static final String kDISTRIBUTOR_HUAWEI = "huawei";
    public static final String kDISTRIBUTOR_WEB  = "web";

    /**
     * An anonymous HashMap subclass whose instance initializer runs the four puts once, when the
     * class loads.
     */
    public static final Map<String, String> kDISTRIBUTOR_LINKS = new HashMap<String, String>() {{
        put(kDISTRIBUTOR_GOOGLE, "https://play.google.com/store/apps/details?id=com.elvezo.elvezo");
        put(kDISTRIBUTOR_TENCENT, "https://a.app.qq.com/o/simple.jsp?pkgname=com.elvezo.elvezo");
        put(kDISTRIBUTOR_HUAWEI, "https://appgallery.huawei.com/#/app/HUAWEI_APP_ID");
        put(kDISTRIBUTOR_WEB, "https://product-site.example/");
    }};

    /**
     * A lookup in kDISTRIBUTOR_LINKS finds a page only while this holds one of the four keys
     * above.
     */
    public static final String kDISTRIBUTOR = kDISTRIBUTOR_GOOGLE; // Modify the distributor HERE!

    //////////////////////////////////////
    //   Key strings for SharedPreference
    //////////////////////////////////////
    public static String kLAST_AUTO_UPDATE_DBVersion_KEY = "last_auto_update_db_version";

    public static String kCONSENT_TO_TERMS = "consent_to_terms";
    public static int kCURRENT_TERMS_VERSION = 1;// dont forget to increment if there are terms update

    public static String kUUID_KEY = "UUID_key";
    public static String kROBOT_USER_TOKEN = "robot_user_token";
    public static String kEND_USER_TOKEN = "end_user_token";
    public static String kEND_USER_REFRESH_TOKEN = "end_user_refresh_token";

    public static int kMIN_NUM_DAYS = 4;
    /**
     * 86400 is 24 × 60 × 60. kSECONDS_PER_48H below is twice that, 172800.
     */
    public static long kSECONDS_PER_DAY = 86400;
    public static int kREPEATING_BADSCORE_BEFORE_FEEDBACK_INIT = 2;
    public static int kREPEATING_BEFORE_GOODSCORE_FEEDBACK = 5;

    public static String kDAY_COUNT_KEY = "day_count";
    public static String kLAST_OPEN_TIME_KEY = "last_open_time";
    public static String kGOODSCORE_FEEDBACK_REFUSED_KEY = "good_score_feedback_refused";
    public static String kBADSCORE_FEEDBACK_REFUSED_KEY = "bad_score_feedback_refused";
    public static String kREPEATING_BADSCORE_BEFORE_FEEDBACK_KEY = "repeating_badscore_before_feedback";

    public static String kFAIL_TO_ACCESS_MIC_LAST_TIME_KEY = "fail_to_acess_mic_last_time";

    public static long kSECONDS_PER_48H = 172800;
    public static String kLAST_REQUEST_PERMISSION_TIME_KEY = "last_request_permission_time";

    public static String kDEMO_YOUTUBE_URL = "https://www.youtube.com/watch?v=_eEiyd_ESho";
    public static String kDEMO_BILIBILI_URL = "https://www.bilibili.com/video/BV12L4y1Y7wv/";

    public static final String kPHASE = "Production"; // Change the phase HERE!

    public static final String kUPPOINTER_EMOJI = "\u261d";
    public static final String kSMILE_EMOJI = "\uD83D\uDE42";
    public static final String kBOX_UNCHECKED = "\u2610 ";
    public static final String kBOX_CHECKED = "\u2611 ";
    public static final String kTEST_PHASE = "Test";
    public static final String kPRODUCTION_PHASE = "Production";
    /**
     * Compares text, not identity. With both kPHASE and kPRODUCTION_PHASE set to "Production" it
     * returns true, and setting kPHASE to kTEST_PHASE makes it false.
     */
    public static boolean isProductionPhase() {
        return (kPHASE.equals(kPRODUCTION_PHASE));
    }

    ///////////////////////////////
    // OTHER CONSTANTS
    ///////////////////////////////
    public static final int kELVEZO_PERMISSION_CODE = 10001;
    public static final int kREQUEST_CODE_IMMEDIATE_UPDATE = 20001;

    ///////////////////////////////
    // METADATA KEYS for REQUEST
    ///////////////////////////////
    public static String kOS = String.format(Locale.US, "Android %d %s", Build.VERSION.SDK_INT, Build.MODEL);
    public static String kSKIPPED_VERSION_FOR_UPDATE = "skipped_version_for_update_";

    public static String kREQUEST_OS = "os";
}
