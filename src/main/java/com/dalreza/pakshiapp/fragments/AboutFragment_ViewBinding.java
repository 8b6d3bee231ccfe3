/*
 * Binds AboutFragment to its inflated view: finds the logo image, wires debounced click listeners
 * from the email and web-link views to the fragment's handlers, and reads the two strings from
 * resources. The constructor runs before unbind(), which clears the fragment's view field and both
 * listeners and may be called only once.
 */
package com.dalreza.pakshiapp.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.dalreza.pakshiapp.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Kept so unbind() can remove the listener set on this view.
   */
  private View emailIdView;

  private View webLinkView;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.appLogoImageView, "field 'logoImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.emailIdTextView, "method 'sendEmailToDeveloper'");
    emailIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.sendEmailToDeveloper();
      }
    });
    view = Utils.findRequiredView(source, R.id.webLinkTextView, "method 'openDalrezaWebPageOnBrowser'");
    webLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.openDalrezaWebPageOnBrowser();
      }
    });
    // The strings are read once here from the source view's context and are not looked up again
    // later.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.developerEmailId = res.getString(R.string.developer_email_id);
    target.webUrl = res.getString(R.string.web_url);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind() fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImageView = null;

    emailIdView.setOnClickListener(null);
    emailIdView = null;
    webLinkView.setOnClickListener(null);
    webLinkView = null;
  }
}
