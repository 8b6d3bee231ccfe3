/*
 * Tests for UserProfileActivity. The screen shows the signed-in user's name, email and picture.
 * Confirming the sign-out dialog signs out of Firebase, opens SignInActivity in a new task and
 * finishes. Once the task service runs, it also empties the history, bird-spot and notification
 * boxes, gives the app a new instance id and clears the default preferences. Cancelling the
 * dialog, or having Google refuse the sign-out, leaves the user signed in. tearDown resets the
 * static refusal flag, so a refused sign-out cannot carry into another test.
 */
package com.dalreza.pakshiapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalreza.pakshiapp.activities.SignInActivity;
import com.dalreza.pakshiapp.activities.UserProfileActivity;
import com.dalreza.pakshiapp.model.BirdSpotObject;
import com.dalreza.pakshiapp.model.NotificationObject;
import com.dalreza.pakshiapp.model.UserHistoryObject;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.objectbox.BoxStore;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @After
    public void tearDown() {
        GoogleSignIn.setSignOutRefused(false);
        TestSupport.signOut();
    }

    private UserProfileActivity openProfile() {
        // Removes the MainActivity intent that sign-in started. Otherwise it would still be
        // waiting when the tests read the profile screen's started activities, and the check that
        // nothing started would fail.
        shadowOf(TestSupport.signIn("Asha Rao", "asha@example.org")).getNextStartedActivity(); // MainActivity
        UserProfileActivity activity = Robolectric.setupActivity(UserProfileActivity.class);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Taps "sign out", answers the dialog with the given button, and requires the dialog to be
     * dismissed whichever button is pressed.
     */
    private static void answerSignOut(UserProfileActivity activity, int button) {
        activity.findViewById(R.id.userSignOutTextView).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmedSignOutEmptiesStoreAndPrefsAndShowsSignIn() {
        // One object goes into each box, and the instance id is noted before signing out, so the
        // asserts can show that each box was emptied and that the id changed.
        BoxStore store = ((ApplicationController) ApplicationController.getAppContext()).getBoxStore();
        store.boxFor(UserHistoryObject.class).put(new UserHistoryObject()); // one reported sighting
        store.boxFor(BirdSpotObject.class).put(new BirdSpotObject());
        store.boxFor(NotificationObject.class).put(new NotificationObject());
        String instanceId = FirebaseInstanceId.getInstance().getId();

        UserProfileActivity activity = openProfile();
        assertEquals("Asha Rao", ((TextView) activity.findViewById(R.id.userNameTextView)).getText().toString());
        assertEquals("asha@example.org", ((TextView) activity.findViewById(R.id.userEmailTextView)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.profilePicImageView)).getDrawable());

        answerSignOut(activity, DialogInterface.BUTTON_POSITIVE);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The sign-in screen must start in a new task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
        // Emptying the boxes is queued for TaskExecutionIntentService, so they are only empty
        // after this runs, not right after the click.
        TestSupport.runTaskService();
        assertTrue(store.boxFor(UserHistoryObject.class).isEmpty() && store.boxFor(BirdSpotObject.class).isEmpty()
                && store.boxFor(NotificationObject.class).isEmpty());
        assertNotEquals(instanceId, FirebaseInstanceId.getInstance().getId());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getAll().isEmpty());
    }

    @Test
    public void cancelledOrRefusedSignOutKeepsUser() {
        UserProfileActivity activity = openProfile();
        // Cancelling comes first, so the refused attempt afterwards also shows that a cancelled
        // dialog leaves the sign-out button working.
        answerSignOut(activity, DialogInterface.BUTTON_NEGATIVE);
        GoogleSignIn.setSignOutRefused(true);
        answerSignOut(activity, DialogInterface.BUTTON_POSITIVE);
        // A refused sign-out gives the sign_out_error toast and starts nothing.
        assertEquals(activity.getString(R.string.sign_out_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
