/** Stand-in for Google Sign-In's GoogleSignIn (a sign-in service): answers with the account a test or launcher set once the picker returns one. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** Status code the real service gives when sign-in fails (GoogleSignInStatusCodes.SIGN_IN_FAILED). */
    private static final int SIGN_IN_FAILED = 12500;

    private static GoogleSignInAccount account;
    private static boolean signOutRefused;

    private GoogleSignIn() {
    }

    /**
     * Options are ignored, unlike the real client.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * Any non-null Intent yields the set account; the real service reads the sign-in result from
     * the Intent itself.
     */
    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // A cancelled picker returns no data, and the service fails that sign-in.
        if (account == null || data == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_FAILED)));
        }
        return Tasks.forResult(account);
    }

    /** Sets the account the service answers a sign-in with; null means the sign-in is refused. */
    public static synchronized void setAccount(GoogleSignInAccount newAccount) {
        account = newAccount;
    }

    /** The account set with setAccount (read by the FirebaseAuth stand-in). */
    public static synchronized GoogleSignInAccount getAccount() {
        return account;
    }

    /** When true, GoogleSignInClient.signOut fails and keeps the signed-in account. */
    public static synchronized void setSignOutRefused(boolean refused) {
        signOutRefused = refused;
    }

    static synchronized boolean signOut() {
        return !signOutRefused;
    }
}
