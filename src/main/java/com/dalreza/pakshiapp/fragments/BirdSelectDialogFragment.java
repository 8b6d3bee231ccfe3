/*
 * Dialog that lets the user pick a count from 1 to 100 for one bird. On confirm it posts a
 * BirdSelectInfo holding the count, id, name and type on the default EventBus, then closes. The
 * bird's details come from the fragment arguments, which are read in onCreate() and
 * onCreateView(). The platform calls onAttach(), onCreate() and onCreateView() in that order, so
 * activity and arguments are set before they are used. The close icon only closes the dialog and
 * posts nothing.
 */
package com.dalreza.pakshiapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.model.BirdSelectInfo;
import org.greenrobot.eventbus.EventBus;

public class BirdSelectDialogFragment extends DialogFragment {

    /**
     * -1 until onCreateView() reads the value from the arguments.
     */
    private int birdId = -1;

    private String birdName;

    /**
     * Stays -1 until onCreateView() reads bird_type; confirmSelection() copies it only when it is
     * 1 or 2.
     */
    private int birdType = -1;

    private Unbinder unbinder;
    private Bundle arguments;
    private Activity activity;

    @BindView(R.id.birdCountNumberPicker)
    NumberPicker numberPicker;

    @BindView(R.id.birdCountTextView)
    TextView birdDetailsTextView;

    @BindView(R.id.birdImageView)
    ImageView birdImage;

    // Posting Event
    private void postEvent(BirdSelectInfo selectInfo) {
        EventBus.getDefault().post(selectInfo);
    }

    /**
     * The caller must attach arguments before showing the dialog. onCreateView() reads bird_id, bird_name,
     * bird_type and bird_image from them.
     */
    static BirdSelectDialogFragment newInstance() {
        return new BirdSelectDialogFragment();
    }

    /**
     * Reads the picker value at confirm time, so an untouched picker sends its minimum, 1.
     */
    private void confirmSelection() {
        BirdSelectInfo selectInfo = new BirdSelectInfo();

        selectInfo.setCount(numberPicker.getValue());
        selectInfo.setId(birdId);
        selectInfo.setName(birdName);

        // Any other value, such as 0 when the argument is missing, leaves the type unset on
        // selectInfo.
        if (birdType == 1) {
            selectInfo.setType(1);
        } else if (birdType == 2) {
            selectInfo.setType(2);
        }

        // POST EVENT
        postEvent(selectInfo);

        // Dismiss DIALOG SAFELY
        if (getDialog() != null && getDialog().isShowing()) {
            // The event is already posted by this point, so subscribers get the selection even
            // though the dialog then closes.
            getDialog().cancel();
        }
    }

    private void dismissDialog() {
        // Dismiss DIALOG SAFELY
        if (getDialog() != null && getDialog().isShowing()) {
            getDialog().cancel();
        }
    }

    // Trigger things using button
    @OnClick({R.id.dialogCloseImageView, R.id.confirmButton})
    public void setViewOnClickEvent(View view) {
        // Both annotated views route here; the view id picks the action, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.dialogCloseImageView:
                dismissDialog();
                break;
            case R.id.confirmButton:
                confirmSelection();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_fragment_bird_select, container, false);
        unbinder = ButterKnife.bind(this, view);

        numberPicker.setMaxValue(100);
        numberPicker.setMinValue(1);

        // arguments is set from getArguments() in onCreate(). A missing int key reads as 0 and a missing name as
        // null, so a missing bird_type matches neither 1 nor 2.
        birdId = arguments.getInt("bird_id");
        birdName = arguments.getString("bird_name");
        birdType = arguments.getInt("bird_type");
        int imageId = arguments.getInt("bird_image");

        Glide
                .with(activity)
                .load(imageId)
                .into(birdImage);
        
        birdDetailsTextView.setText(birdName);

        // Keeps the soft keyboard hidden whenever the dialog window gains focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity; the Glide load in
        // onCreateView() uses this field.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here so onCreateView() can read it; it is null if the caller attached no
        // arguments.
        arguments = getArguments();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
