/*
 * Shows the signed-in user's profile, reading name, email and photo URL from PrefsUtils under keys
 * that come from string resources. The GoogleSignInClient is built in onCreate. Tapping sign-out
 * opens a SignOutDialogFragment, and onRefresh from RefreshListener starts signOut. On success,
 * signOut ends the Firebase session and tells TaskExecutionIntentService about the logout. It then
 * clears the stored prefs and restarts SignInActivity in a fresh task. On failure it shows a
 * toast, replacing any earlier one.
 */
package com.dalreza.pakshiapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.listeners.RefreshListener;
import com.dalreza.pakshiapp.fragments.SignOutDialogFragment;
import com.dalreza.pakshiapp.prefs.BackgroundHelper;
import com.dalreza.pakshiapp.prefs.PrefsUtils;
import com.dalreza.pakshiapp.services.TaskExecutionIntentService;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public class UserProfileActivity extends AppCompatActivity implements RefreshListener {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.profilePicImageView) ImageView profilePicImageView;
    @BindView(R.id.userNameTextView) TextView userNameTextView;
    @BindView(R.id.userEmailTextView) TextView userEmailTextView;

    /**
     * These bound strings are preference keys passed to PrefsUtils.getString, not display text.
     */
    @BindString(R.string.user_name) String userName;
    @BindString(R.string.user_email_id) String userEmailId;
    @BindString(R.string.user_photo_url) String userPhotoUrl;
    @BindString(R.string.title_profile) String title;

    /**
     * Created in onCreate; signOut depends on it being set.
     */
    private GoogleSignInClient googleSignInClient;
    /**
     * Held so that a new failure toast can cancel the previous one and onStop can cancel it.
     */
    private Toast signOutToast;

    private void signOut() {
        // The Firebase sign-out, the server notice and the navigation all wait until the Google
        // client sign-out succeeds.
        googleSignInClient.signOut().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                FirebaseAuth.getInstance().signOut();
                Intent sendLogoutToServerIntent =
                        new Intent(UserProfileActivity.this, TaskExecutionIntentService.class);
                sendLogoutToServerIntent.putExtra("action", "user_logout");
                startService(sendLogoutToServerIntent);
                navigateToSignIn();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (signOutToast != null) {
                    signOutToast.cancel();
                }
                // Rebuilt each time, so repeated failures show a single toast instead of a queue.
                signOutToast = Toast.makeText(getBaseContext(), R.string.sign_out_error,
                        Toast.LENGTH_SHORT);
                signOutToast.show();
            }
        });
    }

    private void navigateToSignIn() {
        Timber.d("TamperMonitoring, UserProfileActivity, startSignOutProcess");
        //clearing user details
        synchronized (this) {
            PrefsUtils.clear(UserProfileActivity.this);
        }
        Intent intent = new Intent(UserProfileActivity.this, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags replaces the whole flag set, so the intent goes out with NEW_TASK and
        // CLEAR_TASK. That empties the current task before SignInActivity starts, leaving no way
        // back to the profile.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        // Passing zero for both animations makes the switch to the sign-in screen appear without a
        // transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // avoids over-draw
        this.getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        Timber.d("TamperMonitoring, UserProfileActivity, onCreate()");
        setSupportActionBar(toolbar);
        assert (getSupportActionBar() != null);
        setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String userNameString = PrefsUtils.getString(this, userName);
        String userEmailString = PrefsUtils.getString(this, userEmailId);
        String userPhotoUrlString = PrefsUtils.getString(this, userPhotoUrl);

        // A missing preference yields null, which is shown as an empty string.
        userNameTextView.setText(userNameString == null ? "" : userNameString);
        userEmailTextView.setText(userEmailString == null ? "" : userEmailString);
        // A missing URL loads an empty string. The circle-cropped image is decoded as ARGB_8888,
        // and the person icon serves as the placeholder.
        Glide.with(this).asBitmap().load(userPhotoUrlString == null ? ""
                : userPhotoUrlString)
                .apply(RequestOptions
                        .circleCropTransform()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .placeholder(R.drawable.ic_person_black_48dp))
                .into(profilePicImageView);

        // Requests an ID token for the configured web client id plus the email. The resulting
        // client is the one signOut later calls.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    protected void onDestroy() {
        // Restores the window background that onCreate cleared.
        this.getWindow().setBackgroundDrawable(BackgroundHelper.getWindowBackground(this));
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        NavUtils.navigateUpFromSameTask(this);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("TamperMonitoring, UserProfileActivity, onStart()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Timber.d("TamperMonitoring, UserProfileActivity, onStop()");
        // Keeps a pending failure toast from showing after the activity is off screen.
        if (signOutToast != null) {
            signOutToast.cancel();
        }
    }

    @Override
    public void onRefresh() {
        this.signOut();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.userSignOutTextView)
    public void showSignOutAlert() {
        Timber.d("TamperMonitoring, UserProfileActivity, showSignOutAlert()");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Removing any earlier dialog with the "sign out" tag in the same transaction keeps at
        // most one on screen. show commits the transaction with that tag.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("sign out");
        if (prev != null) {
            ft.remove(prev);
        }
        SignOutDialogFragment signOutDialogFragment = SignOutDialogFragment.newInstance();
        signOutDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        signOutDialogFragment.setCancelable(true);
        signOutDialogFragment.show(ft, "sign out");
    }
}
