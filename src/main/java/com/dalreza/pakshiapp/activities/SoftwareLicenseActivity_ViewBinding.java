/*
 * Gives SoftwareLicenseActivity its ButterKnife binding, which copies the license title string
 * resource into the activity's title field. Every constructor ends up in the Context-based one,
 * which does the lookup.
 */
package com.dalreza.pakshiapp.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.dalreza.pakshiapp.R;

public class SoftwareLicenseActivity_ViewBinding implements Unbinder {
  @UiThread
  public SoftwareLicenseActivity_ViewBinding(SoftwareLicenseActivity target) {
    // The activity is itself a Context, so it serves as its own resource source.
    this(target, target);
  }

  @UiThread
  public SoftwareLicenseActivity_ViewBinding(SoftwareLicenseActivity target,
      Context context) {
    Resources res = context.getResources();
    target.title = res.getString(R.string.title_license);
  }

  @Deprecated
  @UiThread
  public SoftwareLicenseActivity_ViewBinding(SoftwareLicenseActivity target, View source) {
    // Only the view's context is used; no views are looked up.
    this(target, source.getContext());
  }

  @CallSuper
  @Override
  public void unbind() {
  }
}
