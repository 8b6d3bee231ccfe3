/*
 * Tests for DalrezaFirebaseMessagingService and NotificationActivity. A message that arrives while
 * the user is signed in is saved in the NotificationObject box and posted on the admin_channel
 * channel. The activity then lists it, deletes it, opens its picture and refreshes the list. A
 * message that arrives while signed out leaves no trace. The list and the delete run their work
 * through TaskExecutionIntentService, so each step is followed by TestSupport.runTaskService.
 * tearDown clears the static sign-in state and EventBus's sticky events, so a later subscriber
 * does not receive an event left from this test.
 */
package com.dalreza.pakshiapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalreza.pakshiapp.activities.FullScreenImageViewActivity;
import com.dalreza.pakshiapp.activities.NotificationActivity;
import com.dalreza.pakshiapp.model.NotificationObject;
import com.dalreza.pakshiapp.services.DalrezaFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import io.objectbox.Box;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The box comes from the application's BoxStore, the same store the service and the activity
     * write to.
     */
    private final Box<NotificationObject> box = ((ApplicationController) app).getBoxStore().boxFor(NotificationObject.class);

    @After
    public void tearDown() {
        TestSupport.signOut();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Builds the message from a raw Bundle. When url is null the "url" key is left out altogether,
     * which gives a message without a picture.
     */
    private static RemoteMessage message(String body, String url) {
        Bundle data = new Bundle();
        data.putString("title", "Bird walk");
        data.putString("body", body);
        data.putString("dateTime", "2019-03-02 07:15:00");
        data.putString("gcm.notification.body", body); // a notification payload beside the data
        if (url != null) data.putString("url", url);
        return new RemoteMessage(data);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
     * callers may only ask for rows that are on screen.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Reads every notification posted so far through the shadow of NotificationManager.
     */
    private List<Notification> shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messagesAreStoredShownListedDeletedAndOpened() {
        TestSupport.signIn("Asha Rao", "asha@example.org");
        DalrezaFirebaseMessagingService service = Robolectric.setupService(DalrezaFirebaseMessagingService.class);
        service.onMessageReceived(message("Count the egrets on the lake shore before the evening rains", null));
        // The channel already exists after the first message, so it is created on receipt and not
        // on some later call.
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("admin_channel"));
        service.onMessageReceived(message("See the owl", "https://pics.example/owl.png"));
        // A new token must subscribe the device to the all_devices topic.
        service.onNewToken("token-1");
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("all_devices"));

        assertEquals(2, shown().size());
        for (Notification notification : shown()) {
            assertEquals("admin_channel", notification.getChannelId());
            assertEquals(NotificationActivity.class.getName(),
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        // The index checks below rely on getAll returning the egret message first and the owl
        // message second, the order in which they were saved.
        List<NotificationObject> stored = box.getAll();
        assertEquals("https://pics.example/owl.png", stored.get(1).getUrl());
        assertTrue(stored.get(1).isContainsImage() && !stored.get(0).isContainsImage());
        // Only the year and the time are checked, so the exact day and month format shown for
        // "2019-03-02 07:15:00" can change without breaking this.
        assertTrue(stored.get(0).getDateTimeText().contains("2019 07:15:00"));

        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        NotificationActivity activity = controller.get();
        // The activity fills its list through work it queued for TaskExecutionIntentService, so
        // the list stays empty until this runs.
        TestSupport.runTaskService();
        RecyclerView list = activity.findViewById(R.id.rootRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The action button is shown only on the row whose message had a url.
        assertEquals(View.INVISIBLE, row(list, 0, R.id.notificationActionButton).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1, R.id.notificationActionButton).getVisibility());
        TextView longMessage = (TextView) row(list, 0, R.id.messageTextView);
        // The long message must wrap onto several lines and must end before the delete icon
        // starts, so the two never overlap.
        assertTrue(longMessage.getLineCount() > 1 && longMessage.getRight() <= row(list, 0, R.id.deleteImageView).getLeft());

        row(list, 1, R.id.notificationActionButton).performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        // The picture url reaches the full-screen viewer in the "image_data" extra.
        assertEquals("https://pics.example/owl.png", picture.getStringExtra("image_data"));
        assertTrue(Robolectric.buildActivity(FullScreenImageViewActivity.class, picture).setup().get().findViewById(R.id.photoView).isShown());

        // Deleting goes through the task service too. After it runs, the store holds only the owl,
        // and the owl has moved up to row 0.
        row(list, 0, R.id.deleteImageView).performClick();
        TestSupport.runTaskService();
        assertEquals(1, box.count());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("See the owl", ((TextView) row(list, 0, R.id.messageTextView)).getText().toString());

        Bundle undated = new Bundle(); // a notification-only message: no data, no date
        undated.putString("gcm.notification.body", "Ducks at dawn");
        service.onMessageReceived(new RemoteMessage(undated)); // pull to refresh reads the store again
        // A message with no dateTime still gets stored, with an empty date text.
        assertEquals("", box.getAll().get(1).getDateTimeText());
        // Calls the SwipeRefreshLayout's private listener directly, which is what a pull gesture
        // triggers. The list grows back to two only after the queued reload runs.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(activity.findViewById(R.id.swipeRefreshLayout), "mListener").onRefresh();
        TestSupport.runTaskService();
        assertEquals(2, list.getAdapter().getItemCount());
        // Takes the activity through its shutdown callbacks, so whatever it releases there is also
        // exercised.
        controller.pause().stop().destroy();
    }

    @Test
    public void messageWhileSignedOutIsDropped() {
        // No signIn comes before this call, and tearDown signed out after the earlier test, so the
        // message arrives with no user.
        Robolectric.setupService(DalrezaFirebaseMessagingService.class).onMessageReceived(message("Count the egrets", null));
        assertTrue(box.isEmpty() && shown().isEmpty());
    }
}
