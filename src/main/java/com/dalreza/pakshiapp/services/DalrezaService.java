/*
 * Runs as a bound service that reacts to request messages on the event bus. Request 1 starts fused
 * location updates, 2 stops them, and 3 posts a PinInfo snapshot built from the latest fix plus
 * signal, cell, battery, device and user-preference values read from a PhoneStatusMonitor. Each
 * fix from the location callback is kept as the last location and posted as a LocationInfo, tagged
 * 1 for the first fix this instance receives and 2 for every later one. onCreate registers with
 * the bus, builds the location request and creates the monitor; onDestroy undoes all three and
 * resets the shared static run counter to zero.
 */
package com.dalreza.pakshiapp.services;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.prefs.PrefsUtils;
import com.dalreza.pakshiapp.model.LocationInfo;
import com.dalreza.pakshiapp.model.PinInfo;
import com.dalreza.pakshiapp.model.ServiceRequestMessage;

import timber.log.Timber;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.support.v4.app.ActivityCompat;

/**
 * Tracks location updates and collects device information, posting both over the event bus.
 *
 */

public class DalrezaService extends Service {

    /**
     * Shared by all callers through the three static methods below; inside this class it is only
     * changed by the reset to zero in onDestroy, and nothing stops it from going below zero.
     */
    private static int runningCount;

    /**
     * One binder for every onBind call; LocalBinder.getService lets callers in the same package
     * reach this instance directly.
     */
    private IBinder binder = new LocalBinder();

    /**
     * Set in onCreate, the same place the bus registration happens, so any request message that
     * reaches this service finds it in place.
     */
    private PhoneStatusMonitor statusMonitor;

    private LocationRequest locationRequest;

    /**
     * Null until the first start request; stopLocationUpdates checks for null, so a stop that
     * comes before any start does nothing.
     */
    private FusedLocationProviderClient locationClient;

    /**
     * Becomes true after the first non-null fix and is never reset here, so fixes that arrive
     * after a stop and a restart are still tagged 2.
     */
    private boolean hasSentFirstFix = false;

    /**
     * Latest fix from the callback; while it is null, collectLocationInfo reports "0" for all
     * coordinates.
     */
    private Location lastLocation;


    /**
     * increments the running count of service
     */
    public static void incrementRunCount() {
        runningCount++;
    }

    /**
     * Decrements the running count.
     */
    public static void decrementRunCount() {
        runningCount--;
    }

    /**
     * Reads the shared counter, which is zero after any onDestroy, however many increments came
     * before it.
     */
    public static int getRunCount() {
        return runningCount;
    }

    /**
     * request location update, with the parameters set in locationRequest
     *                 will start the location service request.
     */
    private void startLocationUpdates() {
        Timber.d("Dalreza, DalrezaService, startLocationUpdates");
        // A new client is fetched on every start and replaces the old one, and stopLocationUpdates
        // removes the callback from whichever client was stored last.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // Without fine location permission nothing is requested, so no fixes and no LocationInfo
        // posts follow; the client is still stored, so a later stop still calls
        // removeLocationUpdates.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Timber.i("Dalreza, DalrezaService, no permission");
            return;
        }
        // Uses the interval and priority that createLocationRequest set in onCreate.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    /**
     * Stop location updates.
     * Will remove location updates requests.
     */
    private void stopLocationUpdates() {
        Timber.d("Dalreza, DalrezaService stopLocationUpdates");
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Collects the last known location together with the device status info.
     * @return - pin info - all relevant info for a bird pin.
     */
    private PinInfo collectLocationInfo() {

        PinInfo pinInfo = new PinInfo();
        float accuracy = 0;

        // With no fix yet, latitude, longitude and altitude become "0" and accuracy stays 0.
        if (lastLocation == null) {
            pinInfo.setLatitude("0");
            pinInfo.setLongitude("0");
            pinInfo.setAltitude("0");
        } else {
            // A fix at exactly 0,0 is written as "0" for both coordinates, not "0.0", so it looks
            // the same as having no fix.
            pinInfo.setLatitude((lastLocation.getLatitude() == 0 && lastLocation.getLongitude() == 0) ? "0" : String.valueOf(lastLocation.getLatitude()));
            pinInfo.setLongitude((lastLocation.getLatitude() == 0 && lastLocation.getLongitude() == 0) ? "0" : String.valueOf(lastLocation.getLongitude()));
            pinInfo.setAltitude(lastLocation.hasAltitude() ? String.valueOf(lastLocation.getAltitude()) : "0");

            if (lastLocation.hasAccuracy())
                accuracy = lastLocation.getAccuracy();
        }

        pinInfo.setAccuracy(accuracy);
        // Always false here, whichever provider produced the fix.
        pinInfo.setGpsSource(false);

        pinInfo.setSignalStrength(statusMonitor.getSignalStrength());

        // cell info from the status monitor
        pinInfo.setGsmInfo(statusMonitor.getCellInfo());

        pinInfo.setImei(statusMonitor.getDeviceId());
        pinInfo.setDateTime(statusMonitor.getTimestamp());

        // The list is read by position: 0 is the technology, 1 the health text, 2 the temperature
        // as a decimal string. The monitor always writes a number at index 2, 0 when there is no
        // battery intent, so Integer.valueOf gets a number.
        ArrayList<String> batteryInfo = statusMonitor.getBatteryInfo();
        pinInfo.setBatteryTechnology(batteryInfo.get(0));
        pinInfo.setBatteryHealth(batteryInfo.get(1));
        pinInfo.setBatteryTemperature(Integer.valueOf(batteryInfo.get(2)));

        // Both values are read from preferences under keys taken from string resources; when
        // either is null, a fixed placeholder string is used instead.
        String name = PrefsUtils.getString(getApplicationContext(), getString(R.string.user_name));
        String email = PrefsUtils.getString(getApplicationContext(), getString(R.string.user_email_id));

        // "Dalreza" fills in when the prefs hold no name or email.
        pinInfo.setUserName(name == null ? "Dalreza" : name);
        pinInfo.setEmailId(email == null ? "Dalreza" : email);

        return pinInfo;
    }

    /**
     * Location callback, used by the location updates, will send location updates.
     */
    final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Only the newest location of each batch is used, and the earlier ones in the same
            // result are dropped.
            Location location = locationResult.getLastLocation();
            if (location != null) {
                lastLocation = location;
                // Example: the first fix posts LocationInfo(location, 1), and the second and every
                // later fix post LocationInfo(location, 2).
                if (!hasSentFirstFix)
                    EventBus.getDefault().post(new LocationInfo(location, 1));
                else
                    EventBus.getDefault().post(new LocationInfo(location, 2));
                hasSentFirstFix = true;
            }
        }
    };

    /**
     * Create the location request used by our location request.
     */
    protected void createLocationRequest() {
        Timber.d("Dalreza, DalrezaService createLocationRequest");
        // Updates are asked for every 5000 ms, accepted as often as every 1000 ms, at high
        // accuracy.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(5000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Binder class.
     */
    public class LocalBinder extends Binder {
        DalrezaService getService() {
            return DalrezaService.this;
        }
    }

    /**
     * Binds to our service.
     *
     * @param intent the intent used to bind
     * @return the binder for this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Timber.d("Dalreza, DalrezaService onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This registration is what makes onMessageReceived reachable; it must be matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        createLocationRequest();
        // The monitor starts listening for signal strength as soon as it is constructed.
        statusMonitor = new PhoneStatusMonitor(getBaseContext());
    }

    @Override
    public void onDestroy() {
        // Location updates and the signal listener are stopped before the bus unregistration, so
        // no callbacks keep running into a torn-down service.
        stopLocationUpdates();
        if (statusMonitor != null) {
            statusMonitor.stopListening();
        }
        EventBus.getDefault().unregister(this);
        Timber.d("Dalreza, DalrezaService onDestroy");
        runningCount = 0;
        super.onDestroy();
    }

    /**
     * Message event received in the receiver, starts new request based on request type.
     *
     * @param messageReceived The request type
     */
    @Subscribe
    public void onMessageReceived(ServiceRequestMessage messageReceived) {
        Timber.d("Dalreza, DalrezaService onMessageReceived, %s", messageReceived.toString());
        // Request values other than 1, 2 or 3 match no case and are ignored.
        switch (messageReceived.getMessageRequest()) {
            case 1:
                startLocationUpdates();
                break;
            case 2:
                stopLocationUpdates();
                break;
            case 3:
                // The snapshot goes back out on the same bus, to whichever subscribers take
                // PinInfo.
                EventBus.getDefault().post(collectLocationInfo());
                break;
        }
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Timber.d("Dalreza, DalrezaService onRebind");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        super.onUnbind(intent);
        Timber.d("Dalreza, DalrezaService onUnbind");
        // Returning true makes the system call onRebind instead of onBind when clients bind again
        // after all of them have unbound.
        return true;
    }
}
