package com.dalreza.pakshiapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

/**
 * Binds the common birds grid into CommonBirdsFragment and clears it on unbind.
 */
public class CommonBirdsFragment_ViewBinding implements Unbinder {
  private CommonBirdsFragment target;

  @UiThread
  public CommonBirdsFragment_ViewBinding(CommonBirdsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonBirdsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
