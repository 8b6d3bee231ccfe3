/*
 * Gives UserProfileActivity its ButterKnife binding. It looks up the toolbar, profile image and
 * two text views in the decor view and routes clicks on the sign-out view to showSignOutAlert. It
 * also fills four string fields from resources. unbind clears the views and the click listener and
 * may run only once.
 */
package com.dalreza.pakshiapp.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  /**
   * Keeps the sign-out view so that unbind can detach its listener.
   */
  private View view2131296513;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // The window's decor view is the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.profilePicImageView = Utils.findRequiredViewAsType(source, R.id.profilePicImageView, "field 'profilePicImageView'", ImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userNameTextView'", TextView.class);
    target.userEmailTextView = Utils.findRequiredViewAsType(source, R.id.userEmailTextView, "field 'userEmailTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userSignOutTextView, "method 'showSignOutAlert'");
    view2131296513 = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession, so one burst
    // of taps opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSignOutAlert();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.title_profile);
    target.userName = res.getString(R.string.user_name);
    target.userEmailId = res.getString(R.string.user_email_id);
    target.userPhotoUrl = res.getString(R.string.user_photo_url);
  }

  @CallSuper
  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // A cleared target marks the bindings as released, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.profilePicImageView = null;
    target.userNameTextView = null;
    target.userEmailTextView = null;

    // Detaching the listener drops its reference to the activity.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
  }
}
