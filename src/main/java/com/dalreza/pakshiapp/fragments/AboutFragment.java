package com.dalreza.pakshiapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.dalreza.pakshiapp.R;

/**
 * Shows the app logo and opens the web page or a mail draft from its two links. The unbinder set
 * when the view is created is released in onDestroyView().
 */
public class AboutFragment extends Fragment {

    private Unbinder unbinder;
    private Activity activity;

    @BindView(R.id.appLogoImageView)
    ImageView logoImageView;

    @BindString(R.string.developer_email_id)
    String developerEmailId;

    @BindString(R.string.web_url)
    String webUrl;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_page, container, false);

        // onDestroyView() calls unbind on this field, so it relies on this line having run first.
        unbinder = ButterKnife.bind(this, view);

        // load the application logo into the ImageView
        Glide.with(activity)
                .load(R.drawable.bird)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(logoImageView);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host context to be an Activity, or the cast throws. The stored activity is
        // used for the logo load.
        activity = (Activity) context;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, because the binding clears its target the
        // first time.
        unbinder.unbind();
    }

    // Open browser to view the Dalreza Web Page
    @OnClick(R.id.webLinkTextView)
    public void openDalrezaWebPageOnBrowser() {
        // webUrl comes from a string resource filled in by AboutFragment_ViewBinding.
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        startActivity(webIntent);
    }


    // Send email to developer
    @OnClick(R.id.emailIdTextView)
    public void sendEmailToDeveloper() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {developerEmailId});
        emailIntent.setType("*/*");
        // Restricts the intent to a single package, so the chooser offers only that app.
        emailIntent.setPackage("com.google.android.gm");
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail_title)));
    }
}
