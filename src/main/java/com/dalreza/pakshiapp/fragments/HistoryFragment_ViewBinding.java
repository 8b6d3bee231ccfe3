/*
 * Connects HistoryFragment's recyclerView and emptyTextView fields to views in its inflated
 * layout, and clears them again in unbind().
 */
package com.dalreza.pakshiapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

public class HistoryFragment_ViewBinding implements Unbinder
{
    private HistoryFragment target;

    @UiThread
    public HistoryFragment_ViewBinding(HistoryFragment target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the requested class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rootRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        HistoryFragment target = this.target;
        // A binding can be cleared only once; a second call throws because target was set to null
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyTextView = null;
    }
}
