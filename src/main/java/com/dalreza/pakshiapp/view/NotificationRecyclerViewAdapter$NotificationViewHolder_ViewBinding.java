/*
 * Connects a NotificationViewHolder to its card's five views: the constructor finds the date/time
 * and message texts, the thumbnail, the delete icon and the action button by id through optional,
 * typed lookups, and unbind clears the same fields. A missing id leaves its field null rather than
 * failing here.
 */
package com.dalreza.pakshiapp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

public class NotificationRecyclerViewAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationRecyclerViewAdapter.NotificationViewHolder target;

  @UiThread
  public NotificationRecyclerViewAdapter$NotificationViewHolder_ViewBinding(
      NotificationRecyclerViewAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    // Each lookup casts the found view to the class given, and the quoted field name is used in
    // the error if that cast fails.
    target.dateTimeTextView = Utils.findOptionalViewAsType(source, R.id.dateTimeTextView, "field 'dateTimeTextView'", TextView.class);
    target.messageTextView = Utils.findOptionalViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    target.thumbnail = Utils.findOptionalViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.deleteImageView = Utils.findOptionalViewAsType(source, R.id.deleteImageView, "field 'deleteImageView'", ImageView.class);
    target.notificationActionButton = Utils.findOptionalViewAsType(source, R.id.notificationActionButton, "field 'notificationActionButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationRecyclerViewAdapter.NotificationViewHolder target = this.target;
    // A second unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.dateTimeTextView = null;
    target.messageTextView = null;
    target.thumbnail = null;
    target.deleteImageView = null;
    target.notificationActionButton = null;
  }
}
