/*
 * Connects CreditsFragment to its layout: the constructor finds the required WebView by id and
 * stores it in the fragment, and unbind() sets it back to null. A second unbind() throws
 * IllegalStateException.
 */
package com.dalreza.pakshiapp.fragments;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

public class CreditsFragment_ViewBinding implements Unbinder {

  private CreditsFragment target;

  @UiThread public CreditsFragment_ViewBinding(CreditsFragment target, View source) {
    this.target = target;
    target.thirdPartyLicenseWebView = Utils.findRequiredViewAsType(source, R.id.thirdPartyLicense, "field 'thirdPartyLicenseWebView'", WebView.class);
  }

  @CallSuper @Override public void unbind() {
    CreditsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.thirdPartyLicenseWebView = null;
  }
}
