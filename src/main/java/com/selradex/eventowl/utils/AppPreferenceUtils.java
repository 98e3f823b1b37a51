/*
 * Static getters and setters over SharedPreferences. The FCM token lives in the app's default
 * preferences; every other value lives in the private EVENT_OWL_PREFERENCE file under keys from
 * AppConstants. Setters write with commit(), which is synchronous, and most return whether the
 * write succeeded. Getters return a default when a value is unset: "" for strings, false for
 * flags, and AppConstants.AppInnovators for getPId.
 */
package com.selradex.eventowl.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferenceUtils {
    /**
     * Key in the default preferences, kept separate from the EVENT_OWL_PREFERENCE file.
     */
    public static final String FCM_TOKEN = "fcm_token";

    /**
     * Returns "" when no token has been stored yet.
     */
    public static String getDeviceGcmId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).
                getString(FCM_TOKEN, "");
    }

    public static void setDeviceGcmId(Context context, String deviceToken) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(FCM_TOKEN, deviceToken);
        // commit() writes on the calling thread; its result is dropped here, unlike the other
        // setters, which return it.
        editor.commit();
    }

    /**
     * Returns the result of commit(), which is false when the write fails.
     */
    public static boolean setUserLoggedIn(Context context, boolean loginstatus) {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.edit().putBoolean(AppConstants.LOGIN_STATUS, loginstatus).commit();
    }

    public static boolean isUserLoggedIn(Context context) {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.getBoolean(AppConstants.LOGIN_STATUS, false);
    }

    public static boolean setPId(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.edit().putString(AppConstants.P_ID, id).commit();
    }

    public static String getPId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        // A fresh install with no P_ID stored gets AppInnovators, "1137", rather than an empty
        // string.
        return sp.getString(AppConstants.P_ID, AppConstants.AppInnovators);
    }

    public static boolean setEId(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.edit().putString(AppConstants.E_ID, id).commit();
    }

    public static String getEId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        // Returns "" when unset, so callers must treat the empty string as "no event chosen".
        return sp.getString(AppConstants.E_ID, "");
    }public static boolean setSId(Context context, String id) {
        // Stores the S_ID value and returns the commit() result.
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.edit().putString(AppConstants.S_ID, id).commit();
    }

    public static String getSId(Context context)
    {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.getString(AppConstants.S_ID, "");
    }

    public static boolean setUserFullName(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.edit().putString(AppConstants.USER_FULL_NAME, name).commit();
    }

    public static String getUserFullName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.getString(AppConstants.USER_FULL_NAME, "");
    }

    public static boolean setUserId(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.edit().putString(AppConstants.USER_ID, id).commit();
    }

    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.getString(AppConstants.USER_ID, "");
    }

    public static boolean setProfileImage(Context context, String image) {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.edit().putString(AppConstants.USER_PROFILE_IMAGE, image).commit();
    }

    public static String getProfileImage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.getString(AppConstants.USER_PROFILE_IMAGE, "");
    }

    public static boolean setImagePath(Context context, String imagepath) {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.edit().putString(AppConstants.LOGIN_IMAGE_PATH, imagepath).commit();
    }

    public static String getImagePath(Context context) {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.getString(AppConstants.LOGIN_IMAGE_PATH, "");

    }

    /**
     * Flag that defaults to false when never set; setting it replaces any earlier value.
     */
    public static boolean setLeaderBoardRefresh(Context context,boolean value){
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.edit().putBoolean(AppConstants.LEADERBOARD_REFRESH, value).commit();
    }
    public static boolean isLeaderBoardRefresh(Context context){
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.getBoolean(AppConstants.LEADERBOARD_REFRESH,false);
    }

    public static boolean setCompany(Context context,String companyname)
    {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        // The key comes from the non-final AppConstants.User_Login_CompanyName, so setCompany and
        // getCompany stay paired only while that field keeps its value.
        return sp.edit().putString(AppConstants.User_Login_CompanyName,companyname).commit();
    }

    public static String getCompany(Context context)
    {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.getString(AppConstants.User_Login_CompanyName,"");
    }

    public static boolean SetEmail(Context context,String email)
    {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        // Writes under AppConstants.User_Login_Email, the same key that getEmail reads.
        return sp.edit().putString(AppConstants.User_Login_Email,email).commit();
    }


    public static String getEmail(Context context)
    {
        SharedPreferences sp = context.getSharedPreferences(AppConstants.EVENT_OWL_PREFERENCE, Context.MODE_PRIVATE);
        return sp.getString(AppConstants.User_Login_Email,"");
    }
}
