/*
 * Registers with the telephony service for signal-strength changes from construction until
 * stopListening is called, and keeps the latest GSM reading for getSignalStrength. It also answers
 * on-demand queries for serving-cell identity, battery state, a stored device id and the current
 * time as text. The cell and battery getters clear and refill their own member lists and return
 * those same lists, so the next call rewrites what an earlier caller holds. DalrezaService creates
 * the monitor in onCreate and calls stopListening in onDestroy.
 */
package com.dalreza.pakshiapp.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.prefs.PrefsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import timber.log.Timber;

/**
 * Listens for signal strength changes and provides cell, battery and device information.
 *
 */

public class PhoneStatusMonitor extends PhoneStateListener {

    private Context context;
    /**
     * May be null when there is no telephony service. The constructor and stopListening check for
     * that; in getCellInfo the null case ends up in the catch and gives the "null" placeholders.
     */
    private final TelephonyManager telephonyManager;

    private ArrayList<String> cellInfo = new ArrayList<>();
    private ArrayList<String> batteryInfo = new ArrayList<>();

    /**
     * Same pattern that TaskExecutionIntentService parses pin timestamps with and splits at the
     * space, using the default time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat timestampFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Battery-changed is a sticky broadcast, so registering with a null receiver just returns its
     * last intent.
     */
    private IntentFilter batteryFilter =
            new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

    /**
     * Stays 0 until the first callback, and 0 is also stored for non-GSM readings.
     */
    private int signalStrength = 0;

    PhoneStatusMonitor(Context context) {
        this.context = context;
        telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // Callbacks start here, when the object is built, and go on until stopListening.
            telephonyManager.listen(this, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    /**
     * Builds a readable description of the battery health.
     *
     * @param health the health described by int
     * @return better description for the battery health.
     */
    private String describeBatteryHealth(int health) {
        // Codes not listed, including the 0 used when no battery intent exists, become "Unknown".
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return "Dead";
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return "Over Heat";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return "Over Voltage";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return "Failure";
            default:
                return "Unknown";
        }
    }

    /**
     * Used to stop the phone state listener.
     */
    public void stopListening(){
        if (telephonyManager != null) {
            // LISTEN_NONE cancels the signal-strength registration.
            telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Cell information and attributes
     * @return - cell info
     */
    public ArrayList<String> getCellInfo() {
        // Cleared first so values from an earlier call never mix in.
        cellInfo.clear();
        try {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                // Without fine location permission the result is null, not a list, and the member
                // list is left empty.
                return null;
            }
            // The cast expects a GSM cell location; any other type, a null location or a null
            // manager throws into the catch.
            GsmCellLocation gloc = (GsmCellLocation) telephonyManager.getCellLocation();
            cellInfo.add(String.valueOf(gloc.getCid()));
            cellInfo.add(String.valueOf(gloc.getLac()));
            // The first three digits give the country code and the rest the network code; for
            // example, "12345" gives mcc 123 and mnc 45.
            final String operator = telephonyManager.getNetworkOperator();
            int mcc = Integer.parseInt(operator.substring(0, 3));
            int mnc = Integer.parseInt(operator.substring(3));
            cellInfo.add(String.valueOf(mcc));
            cellInfo.add(String.valueOf(mnc));
            return cellInfo;
        } catch (Exception e) {
            cellInfo.clear();
            cellInfo.add("null");
            cellInfo.add("null");
            cellInfo.add("null");
            cellInfo.add("null");
            return cellInfo;
        }
    }

    /**
     * Signal Strength for the network
     * @return - signal strength
     */
    public int getSignalStrength() {
        return signalStrength;
    }

    /**
     * Device Id stored in prefs
     * @return - device id stored in prefs
     */
    public String getDeviceId() {
        String deviceId = PrefsUtils.getString(context, context.getString(R.string.user_firebase_unique_id));
        // "none" when the preference is absent.
        return deviceId != null ? deviceId : "none";
    }

    /**
     * Timestamp of the packet information.
     * @return - time with date.
     */
    public String getTimestamp() {
        return timestampFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Battery information list.
     * @return - Battery info
     */
    public ArrayList<String> getBatteryInfo() {
        batteryInfo.clear();
        // A null receiver returns the current battery intent without registering anything.
        Intent batteryStatus = context.registerReceiver(null, batteryFilter);

        // Values used when there is no battery intent: "null", health 0 ("Unknown") and
        // temperature 0.
        String technology = "null";
        int health = 0;
        int temperature = 0;

        if (batteryStatus != null) {
            // getStringExtra can itself return null, and then the first list entry is null.
            technology = batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        }

        if (batteryStatus != null) {
            health = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
        }

        if (batteryStatus != null) {
            // The extra is in tenths of a degree Celsius (285 means 28.5) and is stored as is.
            temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        }

        batteryInfo.add(technology);
        batteryInfo.add(describeBatteryHealth(health));
        batteryInfo.add(String.valueOf(temperature));
        return batteryInfo;
    }

    /**
     * Signal Strenght change callback
     * @param signalStrength signal strength
     */
    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        Timber.d("Dalreza, LockInfo onSignalStrengthsChanged");
        // Non-GSM signals are recorded as 0; GSM ones keep the raw value from
        // getGsmSignalStrength.
        int asu = signalStrength.isGsm() ? signalStrength.getGsmSignalStrength() : 0;
        this.signalStrength = asu;
    }
}
