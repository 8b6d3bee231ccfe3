package com.dalreza.pakshiapp.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * Static helpers that turn a null activity or permission into a no-op or a false result instead of
 * throwing.
 */
public class PermissionUtils {


    /**
     * Requests the given permissions
     *
     * @param activity    Activity used as Context for requesting permissions
     * @param permissions Array of permissions to be requested
     * @param requestCode Request code for permissions
     */
    public static void requestPermissions(Activity activity,
                                          String[] permissions,
                                          int requestCode) {
        // A null activity makes this a silent no-op, so no permission result will follow.
        if (activity != null) ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Checks whether a rationale should be shown for a permission
     *
     * @param activity Activity to be used as Context
     * @param permission Permission to be checked
     * @return true if a rationale is needed, false otherwise
     */
    public static boolean isRationaleNeeded(Activity activity,
                                            String permission) {
        // A null activity or permission returns false, meaning no rationale is shown.
        if (activity != null && permission != null) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        } else return false;
    }

    /**
     * Checks whether all permissions have been granted or not
     *
     * @param context     Context to be used
     * @param permissions Permissions to be checked
     * @return true|false whether permissions have been granted
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission that is not granted. An empty array has nothing to deny,
        // so it returns true.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
