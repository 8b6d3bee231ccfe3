/*
 * Binds SoftwareLicenseFragment's WebView field to the view with id thirdPartyLicense and clears
 * it again on unbind. A second unbind throws IllegalStateException, because the target is already
 * null.
 */
package com.dalreza.pakshiapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

public class SoftwareLicenseFragment_ViewBinding implements Unbinder {
  private SoftwareLicenseFragment target;

  @UiThread
  public SoftwareLicenseFragment_ViewBinding(SoftwareLicenseFragment target, View source) {
    this.target = target;
    // Fails at once if the layout lacks that id or the view there is not a WebView.
    target.thirdPartyLicenseWebView = Utils.findRequiredViewAsType(source, R.id.thirdPartyLicense, "field 'thirdPartyLicenseWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoftwareLicenseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thirdPartyLicenseWebView = null;
  }
}
