/*
 * Shows a bundled HTML credits page in a WebView while the window background is cleared, and puts
 * that background back when the view is torn down. The client keeps link navigation inside the
 * WebView, which builds a history that handleBackPressed() can step back through. Handling back
 * presses needs the bound view, so it only works between onCreateView() and onDestroyView().
 */
package com.dalreza.pakshiapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.prefs.BackgroundHelper;

public class CreditsFragment extends Fragment  {

  private Unbinder unbinder;
  private Activity activity;
  @BindView(R.id.thirdPartyLicense) WebView thirdPartyLicenseWebView;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_credits, container,false);
    // Cleared while the credits are shown and restored in onDestroyView(); the two calls must stay paired.
    activity.getWindow().setBackgroundDrawable(null);
    unbinder = ButterKnife.bind(this, view);
    // Draws the WebView on a hardware layer.
    thirdPartyLicenseWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    thirdPartyLicenseWebView.setWebViewClient(new LicenseWebViewClient());
    thirdPartyLicenseWebView.loadUrl("file:///android_asset/credits.html");
    return view;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    activity = (Activity) context;
  }

  /**
   * Returns true when it consumed the back press by stepping back in the WebView history. Returns
   * false on the first page, which leaves back handling to the caller.
   */
  public boolean handleBackPressed() {
    if (thirdPartyLicenseWebView.canGoBack()) {
      thirdPartyLicenseWebView.goBack();
      return true;
    }
    return false;
  }

  @Override public void onResume() {
    super.onResume();
  }

  // View teardown: restores the window background and releases bindings.
  @Override public void onDestroyView() {
    super.onDestroyView();
    activity.getWindow()
            .setBackgroundDrawable(BackgroundHelper.getBackgroundDrawable(activity));
    unbinder.unbind();
  }

  /**
   * Defers to the default WebViewClient, which returns false, so links load inside this WebView
   * and are not handed to another app.
   */
  private class LicenseWebViewClient extends WebViewClient {
    @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      return super.shouldOverrideUrlLoading(view, request);
    }
  }
}
