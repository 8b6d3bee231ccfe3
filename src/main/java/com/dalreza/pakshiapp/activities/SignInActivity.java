package com.dalreza.pakshiapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.dalreza.pakshiapp.MainActivity;
import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.prefs.PrefsUtils;
import timber.log.Timber;

/**
 * Launcher: signs the user in with Google and then Firebase, stores the user in the prefs and
 * opens MainActivity. A user already signed in goes straight on.
 */
public class SignInActivity extends AppCompatActivity {

    private static final int RC_SIGN_IN = 9001;

    private GoogleSignInClient googleSignInClient;

    private final OnFailureListener signInFailure = new OnFailureListener() {
        @Override
        public void onFailure(@NonNull Exception e) {
            Timber.d("Dalreza, SignInActivity, sign-in failed: %s", e.toString());
            Toast.makeText(SignInActivity.this, R.string.sign_in_failed, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Signs in to Firebase with the Google account's id token, then keeps the user's details.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        FirebaseAuth.getInstance()
                .signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                .addOnSuccessListener(this, new OnSuccessListener<AuthResult>() {
                    @Override
                    public void onSuccess(AuthResult result) {
                        FirebaseUser user = result.getUser();
                        PrefsUtils.putString(SignInActivity.this, getString(R.string.user_name), user.getDisplayName());
                        PrefsUtils.putString(SignInActivity.this, getString(R.string.user_email_id), user.getEmail());
                        PrefsUtils.putString(SignInActivity.this, getString(R.string.user_photo_url),
                                user.getPhotoUrl() == null ? null : user.getPhotoUrl().toString());
                        PrefsUtils.putString(SignInActivity.this, getString(R.string.user_firebase_unique_id), user.getUid());
                        navigateToMain();
                    }
                })
                .addOnFailureListener(this, signInFailure);
    }

    private void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            navigateToMain();
            return;
        }
        setContentView(R.layout.activity_sign_in);
        // The same options UserProfileActivity signs out with.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        findViewById(R.id.signInButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                    .addOnSuccessListener(this, new OnSuccessListener<GoogleSignInAccount>() {
                        @Override
                        public void onSuccess(GoogleSignInAccount account) {
                            firebaseAuthWithGoogle(account);
                        }
                    })
                    .addOnFailureListener(this, signInFailure);
        }
    }
}
