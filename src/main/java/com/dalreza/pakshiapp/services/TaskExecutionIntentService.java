/*
 * Does the app's local-database work on the IntentService worker thread, picking the task from the
 * "action" extra. A "bird_data_pack" intent carries a PinInfo and three bird lists, which
 * saveBirdData turns into one JSON record, stored with a linked history row before the upload job
 * is scheduled. The read and delete actions post notification or history lists as sticky event-bus
 * events, and "user_logout" empties all three boxes and deletes the Firebase instance id. The
 * boxes are looked up again on every intent, and the pin and list fields are filled only for the
 * bird action, just before saveBirdData reads them.
 */
package com.dalreza.pakshiapp.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.google.firebase.iid.FirebaseInstanceId;
import com.dalreza.pakshiapp.ApplicationController;
import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.prefs.PrefsUtils;
import com.dalreza.pakshiapp.birdjob.BirdDataPostJob;
import com.dalreza.pakshiapp.model.BirdSpotObject;
import com.dalreza.pakshiapp.model.NotificationObject;
import com.dalreza.pakshiapp.model.UserHistoryObject;
import com.dalreza.pakshiapp.model.BirdDataPassInfo;
import com.dalreza.pakshiapp.model.NotificationsQuery;
import com.dalreza.pakshiapp.model.PinInfo;
import com.dalreza.pakshiapp.model.UserHistoryObjectInfo;
import com.dalreza.pakshiapp.model.UserHistoryQuery;

import timber.log.Timber;

import io.objectbox.BoxStore;
import io.objectbox.Box;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service that works on bird information collected over the period of activity.
 *
 */
public class TaskExecutionIntentService extends IntentService {

    /**
     * Assigned at the start of every onHandleIntent; the private methods assume that has already
     * happened.
     */
    Box<BirdSpotObject> birdSpotBox;
    Box<NotificationObject> notificationBox;
    Box<UserHistoryObject> userHistoryBox;

    /**
     * Hold the payload of the latest bird_data_pack intent from extraction until saveBirdData uses
     * it.
     */
    private PinInfo pinInfo;
    private ArrayList<BirdDataPassInfo> commonBirds;
    private ArrayList<BirdDataPassInfo> otherBirds;
    private ArrayList<BirdDataPassInfo> userAddedBirds;

    /**
     * Parses the pin timestamp, which outputDateFormat then turns into display text with weekday
     * and month names in the default locale.
     */
    SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat outputDateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
    /**
     * Its pattern is the date half of the pin timestamp, which saveBirdData stores as the history
     * date, so today's rows can be matched by plain string equality.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public TaskExecutionIntentService() {
        super("TaskExecutionIntentService");
    }

    /**
     * Gets a complete list of notifications from the notification box.
     * Then it notifies the listeners.
     */
    private void postNotificationList() {
        List<NotificationObject> notiObjects = notificationBox.getAll();
        // A sticky post keeps the latest list on the bus, so a subscriber that registers later
        // still receives it.
        EventBus.getDefault().postSticky(new NotificationsQuery(notiObjects));
    }

    /**
     * Removes this notification from the notification box. Then it notifies the listeners with updates.
     *
     * @param object notification object from the offline database
     */
    private void deleteNotification(NotificationObject object) {
        // Removed before the re-read, so the posted list no longer contains it.
        notificationBox.remove(object);
        List<NotificationObject> notiObjects = notificationBox.getAll();
        EventBus.getDefault().postSticky(new NotificationsQuery(notiObjects));
    }

    /**
     * Bundles all of the history from the past data base to the history list and notifies it to the UI.
     */
    private void postUserHistory() {
        List<UserHistoryObject> historyObjects = userHistoryBox.getAll();

        // One-time pass: while the preference is unset, every existing history row is marked as
        // sent and the flag is then stored, so later calls skip the loop.
        if (!PrefsUtils.getBoolean(this, getString(R.string.database_update), false)) {
            for (UserHistoryObject history : historyObjects) {
                history.setDataSent(true);
                userHistoryBox.put(history);
            }

            PrefsUtils.putBoolean(this, getString(R.string.database_update), true);
        }

        String formattedDate = dateFormat.format(Calendar.getInstance().getTime());
        // Finds today's rows by exact match of the stored date string with today's yyyy-MM-dd
        // text.
        List<UserHistoryObject> todayList = userHistoryBox.query().equal(UserHistoryObjectInfo.dateProperty, formattedDate).build().find();

        // Posts the full history together with today's subset in one sticky event.
        EventBus.getDefault().postSticky(new UserHistoryQuery(historyObjects, todayList));
    }

    /**
     * Processes bird information collected over the period and prepares a JSON object in a particular
     * format. Each bird spot is stored in the local database together with a history entry,
     * and the upload job is scheduled.
     */
    private void saveBirdData() {

        StringBuilder birds = new StringBuilder();

        JSONObject jsonObject = new JSONObject();
        JSONObject commonBirdsObject = new JSONObject();
        JSONObject otherBirdsObject = new JSONObject();
        JSONObject birdPinnedInfo = new JSONObject();

        try {
            // A JSONException here is only printed, so the object may be left partly filled and
            // the method carries on.
            birdPinnedInfo.put("SignalStrength", pinInfo.getSignalStrength());
            birdPinnedInfo.put("Latitude", pinInfo.getLatitude());
            birdPinnedInfo.put("Longitude", pinInfo.getLongitude());
            birdPinnedInfo.put("GpsSource", false);
            birdPinnedInfo.put("Altitude", pinInfo.getAltitude());
            birdPinnedInfo.put("GpsAccuracy", pinInfo.getAccuracy());
            birdPinnedInfo.put("GSMInfo", pinInfo.getGsmInfo());
            birdPinnedInfo.put("Username", pinInfo.getUserName());
            birdPinnedInfo.put("EmailId", pinInfo.getEmailId());
            birdPinnedInfo.put("IMEI", pinInfo.getImei());
            birdPinnedInfo.put("TimeStamp", pinInfo.getDateTime());
            birdPinnedInfo.put("BatteryTechnology", pinInfo.getBatteryTechnology());
            birdPinnedInfo.put("BatteryTemperature", pinInfo.getBatteryTemperature());
            birdPinnedInfo.put("BatteryHealth", pinInfo.getBatteryHealth());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Example: common [A:2], other [B:1], user-added [C:3] give totalBirds 6 and, after
        // trimming, the text "A, B, C".
        int totalBirds = 0;

        for(BirdDataPassInfo bird : commonBirds) {
            try {
                commonBirdsObject.put(bird.getBirdName(), bird.getBirdCount());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            totalBirds += bird.getBirdCount();
            birds.append(bird.getBirdName());
            birds.append(", ");
        }

        for(BirdDataPassInfo bird : otherBirds) {
            try {
                otherBirdsObject.put(bird.getBirdName(), bird.getBirdCount());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            totalBirds += bird.getBirdCount();
            birds.append(bird.getBirdName());
            birds.append(", ");
        }

        // User-added birds share the other-birds object, so a name already there is overwritten by
        // put, while totalBirds still counts both entries.
        for(BirdDataPassInfo bird : userAddedBirds) {
            try {
                otherBirdsObject.put(bird.getBirdName(), bird.getBirdCount());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            totalBirds += bird.getBirdCount();
            birds.append(bird.getBirdName());
            birds.append(", ");
        }

        try {
            jsonObject.put("BirdPinnedObject", birdPinnedInfo);
            jsonObject.put("OtherBirdsObject", otherBirdsObject);
            jsonObject.put("CommonBirdsObject", commonBirdsObject);
            jsonObject.put("URL", "http://birdapp.example/birddata");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // drop the trailing separator
        if (birds.length() > 0) {
            // Removes the two characters of the last ", "; an empty builder is left as is.
            birds.setLength(birds.length() - ", ".length());
        }

        UserHistoryObject historyObject = new UserHistoryObject();

        String timeStamp = pinInfo.getDateTime();

        // Date is the text before the first space and time the text after it; a timestamp with no
        // space throws at index 1.
        historyObject.setDate(timeStamp.split(" ")[0]);
        historyObject.setTime(timeStamp.split(" ")[1]);
        historyObject.setTotalBirds(totalBirds);
        historyObject.setBirdsList(birds.toString());
        // "0" from a missing fix parses to 0.0; a non-numeric string throws NumberFormatException.
        historyObject.setLatitude(Double.parseDouble(pinInfo.getLatitude()));
        historyObject.setLongitude(Double.parseDouble(pinInfo.getLongitude()));
        historyObject.setDataSent(false);

        String dateText = "";

        // If parsing fails, the display text stays empty and the row is still saved.
        try {
            Date date = inputDateFormat.parse(timeStamp);
            dateText = outputDateFormat.format(date);
        } catch (ParseException e) {
            Timber.d("Dalreza, date text ParseException: %s", e.toString());
        }

        historyObject.setDateTimeText(dateText);
        // put returns the new row id, which links the bird spot below to this history row.
        long historyId = userHistoryBox.put(historyObject);

        Timber.d("Dalreza, userHistoryObject data: %s", historyObject.toString());

        BirdSpotObject birdsObject = new BirdSpotObject();

        birdsObject.setBirdJsonData(jsonObject.toString());
        birdsObject.setHistoryDataId(historyId);

        // The spot is stored before the upload job is scheduled.
        birdSpotBox.put(birdsObject);

        Timber.d("Dalreza, BirdSpotObject data: %s", birdsObject.toString());

        BirdDataPostJob.schedule();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Timber.d("Dalreza, TaskExecutionIntentService onHandleIntent()");

        // The boxes are fetched on every intent, before the action is checked.
        BoxStore boxStore = ((ApplicationController) ApplicationController.getAppContext()).getBoxStore();
        this.birdSpotBox = boxStore.boxFor(BirdSpotObject.class);
        notificationBox = boxStore.boxFor(NotificationObject.class);
        userHistoryBox = boxStore.boxFor(UserHistoryObject.class);

        // Intents with no action or with an unknown action do nothing more; comparisons ignore
        // case.
        if(intent != null && intent.hasExtra("action")) {

            if (intent.getStringExtra("action").equalsIgnoreCase("bird_data_pack")) {

                // A missing extra leaves its field null, and saveBirdData then fails when it reads
                // that field.
                pinInfo = intent.getParcelableExtra("pinInfo");
                commonBirds = intent.getParcelableArrayListExtra("commonBirdsList");
                otherBirds = intent.getParcelableArrayListExtra("otherBirdsList");
                userAddedBirds = intent.getParcelableArrayListExtra("userAddedBirdsList");

                saveBirdData();
            } else if (intent.getStringExtra("action").equalsIgnoreCase("history_read")) {

                postUserHistory();
            } else if (intent.getStringExtra("action").equalsIgnoreCase("notification_read")) {

                postNotificationList();
            } else if (intent.getStringExtra("action").equalsIgnoreCase("notification_delete")) {
                // Removes the object carried in the "delete_item" extra and reposts the remaining
                // list.
                deleteNotification(intent.getParcelableExtra("delete_item"));
            } else if (intent.getStringExtra("action").equalsIgnoreCase("user_logout")) {

                // Logout clears all three local tables before the instance id is deleted.
                birdSpotBox.removeAll();
                userHistoryBox.removeAll();
                notificationBox.removeAll();
                try {
                    // deleteInstanceId blocks, which is allowed here because onHandleIntent runs
                    // off the main thread; an IOException is only logged.
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                } catch (IOException e) {
                    Timber.e("Dalreza, TaskExecutionIntentService fcm instance delete exception %s", e.toString());
                }
            }
        }
    }
}
