package com.dalreza.pakshiapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

/**
 * Binds the sightings checkbox into MapsFragment and clears it on unbind.
 */
public class MapsFragment_ViewBinding implements Unbinder
{
    private MapsFragment target;

    @UiThread
    public MapsFragment_ViewBinding(MapsFragment target, View source)
    {
        this.target = target;

        target.todaySightingsCheckBox = Utils.findRequiredViewAsType(source, R.id.todaySightingsCheckBox, "field 'todaySightingsCheckBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MapsFragment target = this.target;
        // A second unbind throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.todaySightingsCheckBox = null;
    }
}
