/*
 * Binds BirdSelectDialogFragment to its inflated view. It fills the picker, text and image fields
 * and sends clicks on the close icon and the confirm button to setViewOnClickEvent(), which tells
 * them apart by view id. unbind() sets those fields to null, detaches both listeners and may run
 * only once.
 */
package com.dalreza.pakshiapp.fragments;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.dalreza.pakshiapp.R;

public class BirdSelectDialogFragment_ViewBinding implements Unbinder {
  private BirdSelectDialogFragment target;

  private View dialogCloseView;

  private View confirmView;

  @UiThread
  public BirdSelectDialogFragment_ViewBinding(final BirdSelectDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.birdCountNumberPicker, "field 'numberPicker'", NumberPicker.class);
    target.birdDetailsTextView = Utils.findRequiredViewAsType(source, R.id.birdCountTextView, "field 'birdDetailsTextView'", TextView.class);
    target.birdImage = Utils.findRequiredViewAsType(source, R.id.birdImageView, "field 'birdImage'", ImageView.class);
    // Both listeners pass the clicked view through, since one handler serves two views.
    view = Utils.findRequiredView(source, R.id.dialogCloseImageView, "method 'setViewOnClickEvent'");
    dialogCloseView = view;
    // The debouncing listener ignores clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.setViewOnClickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'setViewOnClickEvent'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.setViewOnClickEvent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BirdSelectDialogFragment target = this.target;
    // target is set to null below, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberPicker = null;
    target.birdDetailsTextView = null;
    target.birdImage = null;

    // The saved views let the listeners be removed after the fragment's own fields are cleared.
    dialogCloseView.setOnClickListener(null);
    dialogCloseView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
