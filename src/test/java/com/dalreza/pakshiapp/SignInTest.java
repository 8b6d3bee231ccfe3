/*
 * Tests for SignInActivity. A successful Google sign-in saves the user's name, email and Firebase
 * id in preferences and opens MainActivity. Starting the screen again while signed in goes
 * straight to MainActivity. If the account picker is cancelled, the screen stays open, shows a
 * toast and saves nothing.
 */
package com.dalreza.pakshiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalreza.pakshiapp.activities.SignInActivity;
import com.dalreza.pakshiapp.prefs.PrefsUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void signOut() {
        TestSupport.signOut();
    }

    @Test
    public void signInStoresUserAndOpensMain() {
        Activity activity = TestSupport.signIn("Asha Rao", "asha@example.org");
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Asha Rao", PrefsUtils.getString(activity, activity.getString(R.string.user_name)));
        assertEquals("asha@example.org", PrefsUtils.getString(activity, activity.getString(R.string.user_email_id)));
        // The Firebase unique id is stored as its own value, "uid-42", which is not the Google
        // account id "42".
        assertEquals("uid-42", PrefsUtils.getString(activity, activity.getString(R.string.user_firebase_unique_id)));

        // No click is made here, so the jump to MainActivity has to come from the activity
        // noticing at startup that a user is already signed in.
        SignInActivity again = Robolectric.setupActivity(SignInActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledPickerStaysWithMessage() {
        // An account is available, so the failure that follows can only come from the cancelled
        // result.
        GoogleSignIn.setAccount(new GoogleSignInAccount("42", "token-42", "asha@example.org", "Asha Rao", null));
        SignInActivity activity = Robolectric.setupActivity(SignInActivity.class);
        activity.findViewById(R.id.signInButton).performClick();
        // Answers the picker intent that the click started, with RESULT_CANCELED and no data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast());
        // Nothing is stored, so the user-name preference reads as null.
        assertNull(PrefsUtils.getString(activity, activity.getString(R.string.user_name)));
    }
}
