/*
 * Binds the PhotoView and the picture title into FullScreenImageViewActivity, looking the view up
 * in the decor view by default or in a supplied view. unbind clears only the view and leaves the
 * title string in place.
 */
package com.dalreza.pakshiapp.activities;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.dalreza.pakshiapp.R;

public class FullScreenImageViewActivity_ViewBinding implements Unbinder {
  private FullScreenImageViewActivity target;

  @UiThread
  public FullScreenImageViewActivity_ViewBinding(FullScreenImageViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenImageViewActivity_ViewBinding(FullScreenImageViewActivity target, View source) {
    this.target = target;

    // Throws if the layout has no photoView id or that view is not a PhotoView, so setContentView
    // must have run before binding.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.title = source.getContext().getResources().getString(R.string.title_picture);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenImageViewActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
