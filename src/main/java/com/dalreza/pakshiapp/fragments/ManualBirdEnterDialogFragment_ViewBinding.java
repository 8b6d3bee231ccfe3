/*
 * Wires ManualBirdEnterDialogFragment to its layout. It finds the number picker and name field,
 * routes clicks on the close icon and the confirm button into setViewOnClickEvent(), and loads the
 * toast text from string resources. unbind() reverses the view work, dropping both click listeners
 * and the stored view references.
 */
package com.dalreza.pakshiapp.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

public class ManualBirdEnterDialogFragment_ViewBinding implements Unbinder
{
    private ManualBirdEnterDialogFragment target;

    /**
     * Kept so unbind() can remove the close icon's listener; view2131296327 does the same for the
     * confirm button.
     */
    private View view2131296343;

    private View view2131296327;

    @UiThread
    public ManualBirdEnterDialogFragment_ViewBinding(final ManualBirdEnterDialogFragment target, View source)
    {
        this.target = target;

        View view;
        target.numberPicker = Utils.findRequiredViewAsType(source, R.id.birdCountNumberPicker, "field 'numberPicker'", NumberPicker.class);
        target.birdNameEnterEditText = Utils.findRequiredViewAsType(source, R.id.birdNameEnterEditText, "field 'birdNameEnterEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dialogCloseImageView, "method 'setViewOnClickEvent'");
        view2131296343 = view;
        // Both listeners pass the clicked view through, so the fragment's switch on its id decides
        // the action; the debouncing listener filters out repeat clicks arriving in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.setViewOnClickEvent(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmButton, "method 'setViewOnClickEvent'");
        view2131296327 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.setViewOnClickEvent(clickedView);
            }
        });

        Context context = source.getContext();
        Resources resources = context.getResources();
        // Read once at bind time through the source view's context; unbind() leaves this string in
        // place.
        target.toastEnterBirdName = resources.getString(R.string.toast_enter_bird_name);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ManualBirdEnterDialogFragment target = this.target;
        // Calling unbind() a second time throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numberPicker = null;
        target.birdNameEnterEditText = null;

        view2131296343.setOnClickListener(null);
        view2131296343 = null;
        view2131296327.setOnClickListener(null);
        view2131296327 = null;
    }
}
