/*
 * Connects a CommonBirdsViewHolder to its card's views: the constructor looks up the thumbnail,
 * title and checkbox by id with optional, typed lookups and the background view with a plain
 * findViewById, and unbind nulls all four fields. Any id absent from the layout simply leaves its
 * field null.
 */
package com.dalreza.pakshiapp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

public class CommonBirdsRecycleViewAdapter$CommonBirdsViewHolder_ViewBinding implements Unbinder {
  private CommonBirdsRecycleViewAdapter.CommonBirdsViewHolder target;

  @UiThread
  public CommonBirdsRecycleViewAdapter$CommonBirdsViewHolder_ViewBinding(
      CommonBirdsRecycleViewAdapter.CommonBirdsViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findOptionalViewAsType(source, R.id.thumbnail, "field 'image'", ImageView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.checkBox = Utils.findOptionalViewAsType(source, R.id.birdSelectCheckBox, "field 'checkBox'", CheckBox.class);
    target.view = source.findViewById(R.id.birdSelectBackgroundView);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonBirdsRecycleViewAdapter.CommonBirdsViewHolder target = this.target;
    // Unbinding twice is rejected, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.image = null;
    target.name = null;
    target.checkBox = null;
    target.view = null;
  }
}
