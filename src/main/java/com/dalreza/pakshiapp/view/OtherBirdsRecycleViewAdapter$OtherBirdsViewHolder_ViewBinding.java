/*
 * Connects an OtherBirdsViewHolder to its card's thumbnail, title, clickable layout and checkbox:
 * the constructor looks each one up by id through optional, typed lookups, and unbind clears them
 * again. A layout without one of these ids leaves that field null instead of failing.
 */
package com.dalreza.pakshiapp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

public class OtherBirdsRecycleViewAdapter$OtherBirdsViewHolder_ViewBinding implements Unbinder {
  private OtherBirdsRecycleViewAdapter.OtherBirdsViewHolder target;

  @UiThread
  public OtherBirdsRecycleViewAdapter$OtherBirdsViewHolder_ViewBinding(
      OtherBirdsRecycleViewAdapter.OtherBirdsViewHolder target, View source) {
    this.target = target;

    // Each found view is cast to the class passed in, so an id attached to a different view type
    // throws here.
    target.image = Utils.findOptionalViewAsType(source, R.id.thumbnail, "field 'image'", ImageView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.relativeLayout = Utils.findOptionalViewAsType(source, R.id.otherBirdsCardRelativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.checkBox = Utils.findOptionalViewAsType(source, R.id.birdSelectCheckBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherBirdsRecycleViewAdapter.OtherBirdsViewHolder target = this.target;
    // Unbinding twice is rejected, as the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.image = null;
    target.name = null;
    target.relativeLayout = null;
    target.checkBox = null;
  }
}
