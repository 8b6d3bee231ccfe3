/** Stand-in for Firebase Auth's FirebaseUser: the user signed in to the stand-in auth service. */
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class FirebaseUser {
    /** The Google account this user signed in with; the user's details are read from it. */
    private final GoogleSignInAccount account;

    FirebaseUser(GoogleSignInAccount account) {
        this.account = account;
    }

    /**
     * Derived from the Google account id; the real service assigns its own.
     */
    public String getUid() {
        return "uid-" + account.getId();
    }

    public String getDisplayName() {
        return account.getDisplayName();
    }

    public String getEmail() {
        return account.getEmail();
    }

    public Uri getPhotoUrl() {
        return account.getPhotoUrl();
    }
}
