/*
 * Tests call signIn at setup or at the start of a test and signOut in @After, because the account
 * and the FirebaseAuth user are held statically and would otherwise carry into the next test.
 * Robolectric records the services the app starts but does not run them, so runTaskService is how
 * queued work such as loading, deleting or clearing the store actually gets done.
 */
package com.dalreza.pakshiapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.dalreza.pakshiapp.activities.SignInActivity;
import com.dalreza.pakshiapp.services.DalrezaService;
import com.dalreza.pakshiapp.services.TaskExecutionIntentService;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the platform does around the app under Robolectric: the user's sign-in through the
 * launcher, the bound DalrezaService, and running the intents handed to TaskExecutionIntentService.
 */
public final class TestSupport {

    /** Signs in through the launcher with an account the sign-in stand-in answers with. */
    public static Activity signIn(String name, String email) {
        // The account has a photo url, so the profile screen has a picture to load.
        GoogleSignIn.setAccount(new GoogleSignInAccount("42", "token-42", email, name, Uri.parse("https://photos.example/42.png")));
        SignInActivity activity = Robolectric.setupActivity(SignInActivity.class);
        // The click starts the account picker. Feeding RESULT_OK back for that same intent
        // completes the sign-in as if the user had chosen the account.
        activity.findViewById(R.id.signInButton).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        // Lets the work that follows the result, such as opening MainActivity, finish before
        // returning. Callers then read the returned activity's started intents to see where it
        // went.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Clears the stand-ins' static sign-in state between tests. */
    public static void signOut() {
        FirebaseAuth.getInstance().signOut();
        GoogleSignIn.setAccount(null);
    }

    /** Creates DalrezaService and lets bindService reach it, as the platform would. */
    public static DalrezaService bindableDalrezaService() {
        Application app = RuntimeEnvironment.getApplication();
        DalrezaService service = Robolectric.setupService(DalrezaService.class);
        // The binder from onBind is registered under the service's component name, so a later
        // bindService for DalrezaService receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DalrezaService.class), service.onBind(null));
        return service;
    }

    /** Runs every intent started for TaskExecutionIntentService so far, in order. */
    public static void runTaskService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Keeps reading until the queue of started services is empty, so intents queued while
        // earlier ones were handled are also run. Intents for any other service are read and
        // dropped without running.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (TaskExecutionIntentService.class.getName().equals(intent.getComponent().getClassName())) {
                // handleIntent runs the service's work on this thread, so it has finished before
                // the loop goes on.
                Robolectric.buildIntentService(TaskExecutionIntentService.class, intent).create().handleIntent();
            }
        }
        // Lets results that the handled work posted to the main thread reach the activities.
        ShadowLooper.idleMainLooper();
    }
}
