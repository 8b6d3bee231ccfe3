/*
 * Gives TeamActivity its ButterKnife binding, which copies the team title string resource into the
 * activity's title field. The other constructors delegate to the Context one.
 */
package com.dalreza.pakshiapp.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.dalreza.pakshiapp.R;

public class TeamActivity_ViewBinding implements Unbinder {
  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    // The activity acts as its own Context for resource lookup.
    this(target, target);
  }

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target, Context context) {
    Resources res = context.getResources();
    target.title = res.getString(R.string.title_team);
  }

  @Deprecated
  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target, View source) {
    this(target, source.getContext());
  }

  @CallSuper
  @Override
  public void unbind() {
  }
}
