package com.dalreza.pakshiapp.prefs;

import android.content.Context;
import android.location.LocationManager;

/**
 * This class checks whether a location provider is enabled
 */
public class LocationUtils {

    /**
     * Check if location is enabled or not.
     * @param context Context object
     * @return true if location is enabled or false
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // True when either the GPS or the network provider is on. A null LocationManager counts as
        // disabled instead of throwing.
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

}
