/*
 * Asks the user to confirm signing out with a two-button alert. onAttach stores the host activity,
 * which is the dialog's context, and stores the host as a RefreshListener. Pressing the sign-out
 * button calls that listener's onRefresh, while cancel does nothing beyond the default dismissal.
 * onStop closes the dialog if it is still showing.
 */
package com.dalreza.pakshiapp.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.listeners.RefreshListener;

import timber.log.Timber;

public class SignOutDialogFragment extends DialogFragment {

    private RefreshListener listener;
    private Activity activity;

    public static SignOutDialogFragment newInstance() {
        return new SignOutDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Relies on onAttach having set activity; the fragment lifecycle runs onAttach before
        // onCreateDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.sign_out_title));
        builder.setMessage(getString(R.string.sign_out_message))
                .setPositiveButton(getString(R.string.sign_out_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int id) {
                        // The sign-out work itself is left to the host through onRefresh.
                        listener.onRefresh();
                    }
                }).setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int id) {
                //no-op
            }
        });
        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        Timber.d("Dalreza, DialogFragmentDlg, onAttach()");
        try {
            // The host is expected to implement RefreshListener; a ClassCastException here is
            // caught and logged instead of thrown.
            listener = (RefreshListener) context;
        } catch (ClassCastException e) {
            Timber.e("Dalreza, DialogFragmentDlg onAttachFragment Exception");
        }
    }

    @Override
    public void onDetach() {
        Timber.d("Dalreza, DialogFragmentDlg, onDetach()");
        super.onDetach();
    }

    @Override
    public void onStart(){
        super.onStart();
        Timber.d("Dalreza, DialogFragmentDlg, onStart()");
    }

    @Override
    public void onStop(){
        super.onStop();
        Timber.d("Dalreza, DialogFragmentDlg, onStop()");

        // Checks for a null dialog first, and any exception from dismissing is logged instead of
        // propagating out of onStop.
        try {
            if (getDialog()!= null && this.getDialog().isShowing()) {
                this.getDialog().dismiss();
            }
        } catch(Exception e){
            Timber.e("Dalreza, DialogFragmentDlg, onStop Exception dialog close");
        }
    }
}
