/*
 * Copies the common bird calls title string into BirdCallsActivity's title field. The activity
 * passes itself as the Context, and the deprecated View constructor forwards the view's context.
 * unbind is empty because no view or listener is kept.
 */
package com.dalreza.pakshiapp.activities;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;

import com.dalreza.pakshiapp.R;

public class BirdCallsActivity_ViewBinding implements Unbinder {
  @UiThread
  public BirdCallsActivity_ViewBinding(BirdCallsActivity target) {
    this(target, target);
  }

  @UiThread
  public BirdCallsActivity_ViewBinding(BirdCallsActivity target, Context context) {
    target.title = context.getResources().getString(R.string.title_common_birds_calls);
  }

  @Override
  @CallSuper
  public void unbind() {
  }

  /** @deprecated Use {@link #BirdCallsActivity_ViewBinding(BirdCallsActivity, Context)} instead. */
  @Deprecated
  @UiThread
  public BirdCallsActivity_ViewBinding(BirdCallsActivity target, View source) {
    this(target, source.getContext());
  }
}
