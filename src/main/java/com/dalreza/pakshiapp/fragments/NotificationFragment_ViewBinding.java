/*
 * Connects NotificationFragment's recyclerView, swipeRefreshLayout and emptyTextView fields to
 * views in the fragment's layout, and nulls them again in unbind(). No listeners are set here; the
 * fragment adds its own refresh listener after binding.
 */
package com.dalreza.pakshiapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

public class NotificationFragment_ViewBinding implements Unbinder
{
    private NotificationFragment target;

    @UiThread
    public NotificationFragment_ViewBinding(NotificationFragment target, View source)
    {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rootRecyclerView, "field 'recyclerView'", RecyclerView.class);
        // Each lookup throws if the id is missing from the layout or the view is of another class.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        NotificationFragment target = this.target;
        // A binding can be cleared once; a second unbind() throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.emptyTextView = null;
    }
}
