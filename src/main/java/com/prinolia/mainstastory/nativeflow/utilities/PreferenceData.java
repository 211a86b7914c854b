/*
 * Keeps the app's persisted state in a single private SharedPreferences file named by
 * PREFS_SETTINGS. Every method opens that same file, so a value written by any setter can be read
 * back by the getter of the same type under the same key. Setters use commit(), which writes to
 * storage before the call returns. GeneralSettings is stored as one Gson JSON string under the
 * literal key "GeneralSettings", which is not among the KEY_ constants. clearPreference wipes
 * every key in the file, including that JSON.
 */
package com.prinolia.mainstastory.nativeflow.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prinolia.mainstastory.nativeflow.models.GeneralSettings;

import static android.content.Context.MODE_PRIVATE;

public class PreferenceData {


    /**
     * Key names shared with callers; a key must be read with the getter matching the type it was
     * written with, since SharedPreferences throws ClassCastException on a type mismatch.
     */
    public static final String KEY_TRANSACTION_ID = "transactionId";
    public static final String KEY_FLOW_ID = "idFlow";
    public static final String KEY_CAMPAIGN_ID = "campaignId";
    public static final String KEY_INIT = "init";
    public static final String KEY_REDIRECT = "redirect";
    public static final String KEY_LOOKUP = "lookup";
    public static final String KEY_PACTIONS = "pactions";
    /**
     * Name of the backing preferences file; changing it makes every previously stored value
     * unreachable.
     */
    public static final String PREFS_SETTINGS = "InstaStorySaverAppPref";
    public static final String KEY_ENDP = "endpoint";
    public static final String KEY_BASE_URL = "baseurl";
    public static final String KEY_LOGO_URL = "logourl";
    public static final String KEY_IS_FIRST_TIME = "isFirstTime";
    public static final String KEY_VCODE_PARAMS = "vcodeparams";
    public static final String KEY_OTP_PARAMS = "otpparams";
    public static final String KEY_LOOKUP_PARAMS = "LookupParams";
    public static final String KEY_CG_REDIRECTION = "CGRedirection";
    public static final String KEY_REFERRING_LINK = "referringLink";
    public static final String KEY_MSISDN = "MSISDN";
    public static final String KEY_PLMN = "PLMN";
    public static final String KEY_ID_INSTALL = "idinstall";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_SERVICE_ID = "serviceId";
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_ID_OPERATOR = "IDOperator";
    public static final String KEY_ID_BILLING_CHANNEL = "IDBillingChannel";
    public static final String KEY_ADVERTISING_ID = "AdvertisingId";

    public static final String KEY_CG_TRANSID = "cgTransID";
    public static final String KEY_IS_DEEPLINK_USER = "isDeeplinkUser";
    public static final String KEY_FIRST_OPEN_UNLOCK_DEEPLINK = "isfirstimeopenunlockdeeplink";

    public static final String KEY_IS_PREMIUM = "isPremium";
    public static final String KEY_PACKAGE_ID = "packageId";


    /**
     * Removes all keys in the file at once, so afterwards every getter returns its default, and
     * getGeneralSettings returns null.
     */
    public static void clearPreference(Context context){
        SharedPreferences prefs =  context.getSharedPreferences(PREFS_SETTINGS, MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.clear();
        edit.commit();
    }
    /**
     * Passing a null value removes the key instead of storing it, so a later getStringPrefs
     * returns "".
     */
    public static void setStringPrefs(String key, Context context, String value) {
        SharedPreferences prefs =  context.getSharedPreferences(PREFS_SETTINGS, MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * A missing key yields "", so callers cannot tell an absent key from a stored empty string.
     */
    public static String getStringPrefs(String key, Context context) {
        return context.getSharedPreferences(PREFS_SETTINGS, MODE_PRIVATE).getString(key, "");
    }

    /**
     * The Boolean is unboxed when passed to putBoolean, so a null value throws
     * NullPointerException.
     */
    public static void setBooleanPrefs(String key, Context context, Boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SETTINGS, MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * Defaults to false when the key has never been written.
     */
    public static boolean getBooleanPrefs(String key, Context context) {
        return context.getSharedPreferences(PREFS_SETTINGS, MODE_PRIVATE).getBoolean(key, false);
    }
    /**
     * Same lookup as getBooleanPrefs but defaults to true, so a flag that was never written reads
     * as enabled.
     */
    public static boolean getEnableBooleanPrefs(String key, Context context) {
        return context.getSharedPreferences(PREFS_SETTINGS, MODE_PRIVATE).getBoolean(key, true);
    }

    public static void setLongPref(String key, Context context, long value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SETTINGS, MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    /**
     * Returns 0 when the key is absent, the same result as a stored 0.
     */
    public static long getLongPref(String key, Context context) {
        return context.getSharedPreferences(PREFS_SETTINGS, MODE_PRIVATE).getLong(key, 0);
    }

    public static void setIntPref(String key, Context context, int value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SETTINGS, MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    /**
     * Returns 0 when the key is absent, the same result as a stored 0.
     */
    public static int getIntPref(String key, Context context) {
        return context.getSharedPreferences(PREFS_SETTINGS, MODE_PRIVATE).getInt(key, 0);
    }

    public static void setGeneralSettings(Context context, GeneralSettings generalSettings){
        SharedPreferences prefs =  context.getSharedPreferences(PREFS_SETTINGS, MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // Serializes the whole object graph to JSON, so any field added to GeneralSettings is
        // persisted without changes here.
        String data = new Gson().toJson(generalSettings);
        edit.putString("GeneralSettings", data);
        edit.commit();
    }

    public static GeneralSettings getGeneralSettings(Context context){
        SharedPreferences prefs =  context.getSharedPreferences(PREFS_SETTINGS, MODE_PRIVATE);
        // If nothing was stored, getString returns "" and Gson returns null for empty input, so
        // callers must handle a null result.
        return new Gson().fromJson(prefs.getString("GeneralSettings", ""), GeneralSettings.class);
    }

}
