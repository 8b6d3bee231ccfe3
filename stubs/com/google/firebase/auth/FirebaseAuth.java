/** Stand-in for FirebaseAuth (a sign-in service): signs in the Google account set on the GoogleSignIn stand-in. */
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignIn.getAccount();
        // The id token is only matched against the account set on GoogleSignIn, not verified by a
        // server.
        if (credential == null || !GoogleAuthProvider.PROVIDER_ID.equals(credential.getProvider())
                || credential.getIdToken() == null || account == null
                || !credential.getIdToken().equals(account.getIdToken())) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is invalid."));
        }
        final FirebaseUser user = new FirebaseUser(account);
        currentUser = user;
        return Tasks.<AuthResult>forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }
}
