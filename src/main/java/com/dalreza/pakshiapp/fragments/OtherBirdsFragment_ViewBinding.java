/*
 * Binds OtherBirdsFragment's recyclerView and searchBirdEditText fields to its layout, and makes a
 * tap on the userAddBirdFab view call showUserAddBirdDialogFragment(). unbind() nulls both fields
 * and removes that view's click listener.
 */
package com.dalreza.pakshiapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

public class OtherBirdsFragment_ViewBinding implements Unbinder
{
    private OtherBirdsFragment target;

    /**
     * Holds the clickable view so unbind() can detach its listener after the fragment's fields are
     * cleared.
     */
    private View view2131296509;

    @UiThread
    public OtherBirdsFragment_ViewBinding(final OtherBirdsFragment target, View source)
    {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.searchBirdEditText = Utils.findRequiredViewAsType(source, R.id.searchBirdEditText, "field 'searchBirdEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.userAddBirdFab, "method 'showUserAddBirdDialogFragment'");
        view2131296509 = view;
        // The clicked view is not passed on, because the fragment method takes no arguments;
        // debouncing keeps rapid repeat taps from calling it several times in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.showUserAddBirdDialogFragment();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        OtherBirdsFragment target = this.target;
        // unbind() is one-shot; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.searchBirdEditText = null;

        view2131296509.setOnClickListener(null);
        view2131296509 = null;
    }
}
