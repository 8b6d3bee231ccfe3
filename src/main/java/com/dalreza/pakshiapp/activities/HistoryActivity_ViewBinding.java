/*
 * Loads the two titles that HistoryActivity switches between, the history title for the map and
 * the your-sightings title for the list, through one Resources lookup. The activity acts as its
 * own Context, and the deprecated View constructor passes the view's context. Nothing is held, so
 * unbind is empty.
 */
package com.dalreza.pakshiapp.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;

import com.dalreza.pakshiapp.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target);
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, Context context) {
    Resources res = context.getResources();
    target.historyTitle = res.getString(R.string.title_history);
    target.yourSightingsTitle = res.getString(R.string.title_your_sightings);
  }

  @Override
  @CallSuper
  public void unbind() {
  }

  /** @deprecated Use {@link #HistoryActivity_ViewBinding(HistoryActivity, Context)} instead. */
  @Deprecated
  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this(target, source.getContext());
  }
}
