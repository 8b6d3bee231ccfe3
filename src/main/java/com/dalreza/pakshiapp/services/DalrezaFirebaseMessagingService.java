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
import android.support.annotation.ak;
import android.support.v4.app.al;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.d_2;
import com.dalreza.pakshiapp.ApplicationController;
import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.activities.NotificationActivity;
import com.dalreza.pakshiapp.model.NotificationObject;

import d.a.b_2;

import io.objectbox.BoxStore;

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
    @ak(b = Build.VERSION_CODES.O)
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
    private void writeToDatabase(d_2 remoteMessage) {

        b_2.b("Dalreza, firebaseMessagingService writeToDatabase");

        BoxStore boxStore = ((ApplicationController) ApplicationController.getAppContext()).getBoxStore();
        io.objectbox.a_2<NotificationObject> notificationBox = boxStore.e(NotificationObject.class);

        // If parsing fails, dateText stays empty and the notification is still stored.
        String dt = remoteMessage.c().get("dateTime");

        NotificationObject noti = new NotificationObject();
        noti.setBody(remoteMessage.c().get("body"));

        // hasUrl records only whether the key was present. A present but empty url still sets it
        // to true.
        boolean hasURL = remoteMessage.c().containsKey("url");
        noti.setUrl(hasURL ? remoteMessage.c().get("url") : "");

        noti.setHasUrl(hasURL);

        String dateText = "";

        try {
            Date date = inputDateFormat.parse(dt);
            dateText = outputDateFormat.format(date);
        } catch (ParseException e) {
            b_2.b("Dalreza, date text ParseException: %s", e.toString());
        }

        noti.setDateText(dateText);

        notificationBox.b(noti);

        b_2.b("Dalreza, firebaseMessagingService data: %s", noti.toString());
    }

    /**
     * shows the notification ont the notification bar of the phone.
     *
     * @param remoteMessage incoming message data.
     */
    private void showNotification(d_2 remoteMessage) {
        b_2.b("Dalreza, firebaseMessagingService createNotification");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        // Generate a random ID
        int noti = new Random().nextInt(60000);

        Intent contentIntent = new Intent(this, NotificationActivity.class);
        // If NotificationActivity is already in the task, the activities above it are closed
        // rather than a second copy being opened.
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The pending intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        al.e notificationBuilder = new al.e(this, CHANNEL_ID)
                .a(R.drawable.ic_launcher) // small icon
                .a(remoteMessage.c().get("title")) // main title
                .b(remoteMessage.c().get("body")) // actual message
                .f(true) // dismiss upon being clicked
                .a(defaultSoundUri) // notification sound
                .a(pendingIntent);

        // Kept in the field, and createNotificationChannel reads this field.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(noti, notificationBuilder.c());
    }

    @Override
    public void a(d_2 remoteMessage) {

        super.a(remoteMessage);

        b_2.b("Dalreza, DalrezaFirebaseMessagingService, onMessageReceived");

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

        // Messages are stored and shown only when firebaseAuth.a() is non-null. Otherwise they are
        // dropped without a trace.
        if (firebaseAuth.a() != null) {
            // Check if message contains a data payload.
            if (remoteMessage.c().size() > 0) {
                Object obj = remoteMessage.c();
                b_2.b("Dalreza, DalrezaFirebaseMessagingService, Message data payload: %s", obj);
                writeToDatabase(remoteMessage);
                showNotification(remoteMessage);
            }

            // Check if message contains a notification payload.
            if (remoteMessage.k() != null) {
                b_2.b("Dalreza, DalrezaFirebaseMessagingService, Message Notification Body: %s", remoteMessage.k().d());
                writeToDatabase(remoteMessage);
                showNotification(remoteMessage);
            }
        }

    }

    @Override
    public void b(String refreshedToken) {
        // Runs on every token refresh, so the topic subscription is repeated each time.
        b_2.b("Dalreza, DalrezaFirebaseMessagingService, Refreshed token: %s", refreshedToken);
        // Once a token is generated, we subscribe to topic.
        com.google.firebase.messaging.a_2.a().a("all_devices");
    }
}
