package com.dalreza.pakshiapp.services;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.dalreza.pakshiapp.ApplicationController;
import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.activities.NotificationActivity;
import com.dalreza.pakshiapp.model.NotificationObject;

import timber.log.Timber;

import io.objectbox.BoxStore;
import io.objectbox.Box;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Class handles the Firebase Messages (data and notification) received by the application. It is
 * all handled here in one place. The data is stored in the objectbox for the user
 * to view it later and a notification is displayed.
 *
 */
public class DalrezaFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Must match the channel id given to the builder in showNotification. The channel made under
     * this id sets the low importance, lights and vibration.
     */
    private static final String CHANNEL_ID = "admin_channel";
    private NotificationManager notificationManager;

    /**
     * Parses the "dateTime" data field. The pattern must match what the sender puts in that field,
     * or the stored date text is left empty.
     */
    SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * No locale is given, so day and month names follow the device language.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat outputDateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");

    /**
     * Create the notification channel for devices API 26 and more
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        final CharSequence name = getString(R.string.notifications_admin_channel_name);
        final String description = getString(R.string.notifications_admin_channel_description);
        final int importance = NotificationManager.IMPORTANCE_LOW; // No heads up display of notification
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
        channel.setDescription(description);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Writes the data received from the data payload or the notification into the notification database
     * for the user to view it later.
     *
     * @param remoteMessage incoming message from firebase
     */
    private void writeToDatabase(RemoteMessage remoteMessage) {

        Timber.d("Dalreza, firebaseMessagingService writeToDatabase");

        BoxStore boxStore = ((ApplicationController) ApplicationController.getAppContext()).getBoxStore();
        Box<NotificationObject> notificationBox = boxStore.boxFor(NotificationObject.class);

        // If parsing fails, dateText stays empty and the notification is still stored.
        String dt = remoteMessage.getData().get("dateTime");

        NotificationObject noti = new NotificationObject();
        noti.setMessage(remoteMessage.getData().get("body"));

        // hasUrl records only whether the key was present. A present but empty url still sets it
        // to true.
        boolean hasURL = remoteMessage.getData().containsKey("url");
        noti.setUrl(hasURL ? remoteMessage.getData().get("url") : "");

        noti.setContainsImage(hasURL);

        String dateText = "";

        try {
            if (dt != null) {
                Date date = inputDateFormat.parse(dt);
                dateText = outputDateFormat.format(date);
            }
        } catch (ParseException e) {
            Timber.d("Dalreza, date text ParseException: %s", e.toString());
        }

        noti.setDateTimeText(dateText);

        notificationBox.put(noti);

        Timber.d("Dalreza, firebaseMessagingService data: %s", noti.toString());
    }

    /**
     * shows the notification ont the notification bar of the phone.
     *
     * @param remoteMessage incoming message data.
     */
    private void showNotification(RemoteMessage remoteMessage) {
        Timber.d("Dalreza, firebaseMessagingService createNotification");

        // Kept in the field, and createNotificationChannel reads this field.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        // Generate a random ID
        int noti = new Random().nextInt(60000);

        Intent contentIntent = new Intent(this, NotificationActivity.class);
        // If NotificationActivity is already in the task, the activities above it are closed
        // rather than a second copy being opened.
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Each notification's pending intent (request code noti) can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, noti, contentIntent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher) // small icon
                .setContentTitle(remoteMessage.getData().get("title")) // main title
                .setContentText(remoteMessage.getData().get("body")) // actual message
                .setAutoCancel(true) // dismiss upon being clicked
                .setSound(defaultSoundUri) // notification sound
                .setContentIntent(pendingIntent);

        notificationManager.notify(noti, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);

        Timber.d("Dalreza, DalrezaFirebaseMessagingService, onMessageReceived");

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

        // Messages are stored and shown only when firebaseAuth.getCurrentUser() is non-null. Otherwise they are
        // dropped without a trace.
        if (firebaseAuth.getCurrentUser() != null) {
            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                Timber.d("Dalreza, DalrezaFirebaseMessagingService, Message data payload: %s", remoteMessage.getData());
                writeToDatabase(remoteMessage);
                showNotification(remoteMessage);
            } else if (remoteMessage.getNotification() != null) {
                // Check if message contains a notification payload.
                Timber.d("Dalreza, DalrezaFirebaseMessagingService, Message Notification Body: %s", remoteMessage.getNotification().getBody());
                writeToDatabase(remoteMessage);
                showNotification(remoteMessage);
            }
        }

    }

    @Override
    public void onNewToken(String refreshedToken) {
        // Runs on every token refresh, so the topic subscription is repeated each time.
        Timber.d("Dalreza, DalrezaFirebaseMessagingService, Refreshed token: %s", refreshedToken);
        // Once a token is generated, we subscribe to topic.
        FirebaseMessaging.getInstance().subscribeToTopic("all_devices");
    }
}
