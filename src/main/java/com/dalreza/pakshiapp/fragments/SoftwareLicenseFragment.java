/*
 * Displays bundled third-party license HTML in a WebView and lets the host step back through the
 * WebView's page history. While the view exists the window background is cleared, and
 * onDestroyView restores it from BackgroundHelper; the activity stored in onAttach is used for
 * both steps. goBackIfPossible returns true when it used up one back step inside the WebView, and
 * false when there was no page to return to.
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

public class SoftwareLicenseFragment extends Fragment {

    @BindView(R.id.thirdPartyLicense) WebView thirdPartyLicenseWebView;

    private Activity activity;
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_license, container, false);
        // The window background stays removed while this view exists; onDestroyView puts it back.
        activity.getWindow().setBackgroundDrawable(null);
        unbinder = ButterKnife.bind(this, fragmentView);
        thirdPartyLicenseWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // With a WebViewClient set, link navigation stays inside this WebView, which builds the
        // history that goBackIfPossible walks.
        thirdPartyLicenseWebView.setWebViewClient(new LicenseWebViewClient());
        // The page is read from the app's assets folder, so the first page needs no network.
        thirdPartyLicenseWebView.loadUrl("file:///android_asset/licenses.html");
        return fragmentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    /**
     * Call this only while the view is bound, because after onDestroyView the WebView field is
     * null.
     */
    public boolean goBackIfPossible() {
        if (thirdPartyLicenseWebView.canGoBack()) {
            thirdPartyLicenseWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        activity.getWindow().setBackgroundDrawable(BackgroundHelper.getWindowBackground(activity));
        unbinder.unbind();
    }

    private class LicenseWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Defers to the default behaviour, which lets the WebView load the request itself.
            return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
