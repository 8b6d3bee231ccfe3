/** Stand-in for Google Sign-In's GoogleSignInClient: gives the sign-in Intent and signs out of the stand-in service. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /**
     * Keeps the account set on GoogleSignIn, unlike a real sign-out, which clears it.
     */
    public Task<Void> signOut() {
        if (!GoogleSignIn.signOut()) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, "sign-out refused")));
        }
        return Tasks.forResult(null);
    }
}
