package com.dalreza.pakshiapp.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Static accessors for the default SharedPreferences. A null preferences object is treated as a
 * miss: getters return the given default and setters return false.
 */
public class PrefsUtils {

    /**
     * Getting required float value from Default SharedPreferences
     *
     * @param context Context to be used to access Default SharedPreferences
     * @param key ID/KEY that was used to save float value
     * @param defValue Value to be returned when value of the key is not found
     * @return float value saved value or defValue
     */
    public static float getFloat(Context context, String key, float defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Reading a key that was stored under another type throws ClassCastException instead of
        // returning defValue.
        return prefs != null ? prefs.getFloat(key, defValue) : defValue;
    }

    /**
     * Getting required int value from Default SharedPreferences
     *
     * @param context  Context to be used to access Default SharedPreferences
     * @param key     ID/KEY that was used to save integer value
     * @param defValue Value to be returned when value of the key is not found
     * @return int value saved value or defValue
     */
    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A key saved with putLong or putFloat is not readable here; the stored type has to match
        // the getter.
        return prefs != null ? prefs.getInt(key, defValue) : defValue;
    }

    /**
     * Getting required long value from Default SharedPreferences
     *
     * @param context  Context to be used to access Default SharedPreferences
     * @param key     ID/KEY that was used to save Long value
     * @param defValue Value to be returned when value of the key is not found
     * @return long value saved value or defValue
     */
    public static long getLong(Context context, String key, long defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs != null ? prefs.getLong(key, defValue) : defValue;
    }

    /**
     * Getting required String value from Default SharedPreferences
     *
     * @param context Context to be used to access Default SharedPreferences
     * @param key ID/KEY that was used to save String value
     * @return String value saved value or null
     */
    public static String getString(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // An absent key yields null, since no default can be passed in.
        return prefs != null ? prefs.getString(key, null) : null;
    }

    /**
     * Clears Default SharedPreferences
     *
     * @param context Context to be used to access Default SharedPreferences
     * @return true if Preferences has been cleared, false otherwise
     */
    public static boolean clear(Context context) {
        // Removes every key in the default file, including keys written by other parts of the app.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            // apply() writes to disk asynchronously, so true means the edit was queued, not that
            // it is on disk.
            editor.apply();
            return true;
        } else return false;
    }

    /**
     * Store String value in Default SharedPreferences using key and value
     *
     * @param context Context to be used to access Default SharedPreferences
     * @param key     ID/KEY that was used to save String value
     * @param value Value to be saved in the Default SharedPreferences
     * @return true if String value has been stored, false otherwise
     */
    public static boolean putString(Context context, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Only putString rejects a null or empty key; the other setters pass any key through
        // unchanged.
        if (prefs != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = prefs.edit();
            // A null value removes the key instead of storing null.
            editor.putString(key, value);
            editor.apply();
            return true;
        } else return false;
    }

    /**
     * Getting required boolean value from Default SharedPreferences
     *
     * @param context Context to be used to access Default SharedPreferences
     * @param key ID/KEY that was used to save boolean value
     * @param defValue Value to be returned when value of the key is not found
     * @return boolean value saved value or defValue
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs != null ? prefs.getBoolean(key, defValue) : defValue;
    }

    /**
     * Store float value in Default SharedPreferences using key and value
     *
     * @param context Context to be used to access Default SharedPreferences
     * @param key     ID/KEY that was used to save float value
     * @param value Value to be saved in the Default SharedPreferences
     * @return true if float value has been stored, false otherwise
     */
    public static boolean putFloat(Context context, String key, float value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat(key, value);
            // As in putString, true reports the queued edit, not a finished write.
            editor.apply();
            return true;
        } else return false;
    }

    /**
     * Store int value in Default SharedPreferences using key and value
     *
     * @param context Context to be used to access Default SharedPreferences
     * @param key     ID/KEY that was used to save integer value
     * @param value Value to be saved in the Default SharedPreferences
     * @return true if integer value has been stored, false otherwise
     */
    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
            return true;
        } else return false;
    }

    /**
     * Store long value in Default SharedPreferences using key and value
     *
     * @param context Context to be used to access Default SharedPreferences
     * @param key     ID/KEY that was used to save long value
     * @param value Value to be saved in the Default SharedPreferences
     * @return true if long value has been stored, false otherwise
     */
    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.apply();
            return true;
        } else return false;
    }

    /**
     * Store boolean value in Default SharedPreferences using key and value
     *
     * @param context Context to be used to access Default SharedPreferences
     * @param key     ID/KEY that was used to save boolean value
     * @param value Value to be saved in the Default SharedPreferences
     * @return true if boolean has been stored, false otherwise
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
            return true;
        } else return false;
    }
}
