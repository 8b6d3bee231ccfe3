/*
 * Resolves the credits title string into CreditsActivity's title field, using the activity itself
 * as the Context by default or the given view's context in the deprecated constructor. No views
 * are held, so unbind has nothing to release.
 */
package com.dalreza.pakshiapp.activities;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;

import com.dalreza.pakshiapp.R;

public class CreditsActivity_ViewBinding implements Unbinder {
  @UiThread
  public CreditsActivity_ViewBinding(CreditsActivity target) {
    this(target, target);
  }

  @UiThread
  public CreditsActivity_ViewBinding(CreditsActivity target, Context context) {
    target.title = context.getResources().getString(R.string.title_credits);
  }

  @Override
  @CallSuper
  public void unbind() {
  }

  /** @deprecated Use {@link #CreditsActivity_ViewBinding(CreditsActivity, Context)} instead. */
  @Deprecated
  @UiThread
  public CreditsActivity_ViewBinding(CreditsActivity target, View source) {
    this(target, source.getContext());
  }
}
