/*
 * Reacts to location provider changes by asking LocationUtils whether location is on, then posting
 * a LocationInfo with code 3 or 4 on the default EventBus for any subscribers.
 */
package com.dalreza.pakshiapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalreza.pakshiapp.model.LocationInfo;
import com.dalreza.pakshiapp.prefs.LocationUtils;

import org.greenrobot.eventbus.EventBus;

public class GPSCheck extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with any other action falls through without posting anything.
        if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
            if (LocationUtils.isLocationEnabled(context))
                EventBus.getDefault().post(new LocationInfo(null, 3)); // Location Enabled True
            else
                EventBus.getDefault().post(new LocationInfo(null, 4)); // Location Enabled False
        }
    }
}
