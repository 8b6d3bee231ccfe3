package com.dalreza.pakshiapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

/**
 * Binds the bird call list into BirdCallsFragment and clears it on unbind.
 */
public class BirdCallsFragment_ViewBinding implements Unbinder {
  private BirdCallsFragment target;

  @UiThread
  public BirdCallsFragment_ViewBinding(BirdCallsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rootRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BirdCallsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
