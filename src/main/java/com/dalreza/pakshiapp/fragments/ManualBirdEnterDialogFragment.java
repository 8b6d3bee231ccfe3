/*
 * Dialog for entering a bird by name with a count from 1 to 100. Confirming with a non-blank name
 * builds a BirdSelectInfo, posts it on the default EventBus, clears the name field and cancels the
 * dialog. A blank name shows a toast instead. The close icon cancels the dialog without posting
 * anything.
 */
package com.dalreza.pakshiapp.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.model.BirdSelectInfo;

import org.greenrobot.eventbus.EventBus;

public class ManualBirdEnterDialogFragment extends DialogFragment
{
    @BindView(R.id.birdCountNumberPicker)
    NumberPicker numberPicker;

    @BindView(R.id.birdNameEnterEditText)
    EditText birdNameEnterEditText;

    @BindString(R.string.toast_enter_bird_name)
    String toastEnterBirdName;

    private Unbinder unbinder;
    /**
     * Holds the last toast shown, so a repeated blank-name confirm replaces it instead of queuing
     * another.
     */
    private Toast toast;

    private void postBirdEvent(BirdSelectInfo birdInfo)
    {
        EventBus.getDefault().post(birdInfo);
    }

    /**
     * Package-private factory; it takes no arguments and sets nothing on the instance.
     */
    static ManualBirdEnterDialogFragment newInstance()
    {
        return new ManualBirdEnterDialogFragment();
    }

    private void submitBird()
    {
        BirdSelectInfo birdInfo = new BirdSelectInfo();
        // Every manually entered bird gets id -1 and type 3; the count comes from the picker,
        // which onCreateView limits to 1..100.
        birdInfo.setId(-1);
        birdInfo.setType(3);
        birdInfo.setCount(numberPicker.getValue());
        // Trimmed, so "  Robin " is posted as "Robin"; the click handler has already rejected
        // names that trim to empty.
        birdInfo.setName(birdNameEnterEditText.getText().toString().trim());
        postBirdEvent(birdInfo);

        birdNameEnterEditText.setText(null);
        dismissDialog();
    }

    private void dismissDialog()
    {
        Dialog d = getDialog();
        // getDialog() can return null, and the isShowing() check skips cancel() for a dialog no
        // longer on screen.
        if (d != null && d.isShowing())
        {
            d.cancel();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            // Keeps the soft keyboard hidden when the dialog's window next gains focus.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_fragment_manual_bird_add, container, false);

        unbinder = ButterKnife.bind(this, view);
        // With the range 1..100, a count of zero can never be submitted.
        numberPicker.setMaxValue(100);
        numberPicker.setMinValue(1);

        return view;
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.confirmButton, R.id.dialogCloseImageView})
    public void setViewOnClickEvent(View view)
    {
        switch (view.getId())
        {
            case R.id.confirmButton:
            {
                // Whitespace-only input counts as empty, e.g. "   " trims to "" and shows the
                // toast.
                if (!birdNameEnterEditText.getText().toString().trim().equals(""))
                {
                    submitBird();
                }
                else
                {
                    if (toast != null) toast.cancel();
                    toast = Toast.makeText(getActivity(), toastEnterBirdName, Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            }
            case R.id.dialogCloseImageView:
                dismissDialog();
                break;
        }
    }
}
