package com.dalreza.pakshiapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.af;
import android.support.v4.app.n;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.g.g;
import com.bumptech.glide.load.b.i;
import com.dalreza.pakshiapp.R;

/**
 * Shows the app logo and opens the web page or a mail draft from its two links. The unbinder set
 * when the view is created is released in l().
 */
public class AboutFragment extends n {

    private Unbinder unbinder;
    private Activity activity;

    @BindView(a = R.id.appLogoImageView)
    ImageView logoImageView;

    @BindString(a = R.string.developer_email_id)
    String developerEmailId;

    @BindString(a = R.string.web_url)
    String webUrl;

    @Override
    public View a(@af LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_page, container, false);

        // l() calls unbind on this field, so it relies on this line having run first.
        unbinder = ButterKnife.a(this, view);

        // load the application logo into the ImageView
        com.bumptech.glide.d_2.a(activity)
                .b(R.drawable.bird)
                .a(new g().b(i.a))
                .a(logoImageView);

        return view;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Requires the host context to be an Activity, or the cast throws. The stored activity is
        // used for the logo load.
        activity = (Activity) context;
    }

    @Override
    public void k() {
        super.k();
    }

    @Override
    public void l() {
        super.l();
        // A second unbind throws IllegalStateException, because the binding clears its target the
        // first time.
        unbinder.unbind();
    }

    // Open browser to view the Dalreza Web Page
    @OnClick(a = R.id.webLinkTextView)
    public void openDalrezaWebPageOnBrowser() {
        // webUrl comes from a string resource filled in by AboutFragment_ViewBinding.
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        a(webIntent);
    }


    // Send email to developer
    @OnClick(a = R.id.emailIdTextView)
    public void sendEmailToDeveloper() {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {developerEmailId});
        emailIntent.setType("*/*");
        // Restricts the intent to a single package, so the chooser offers only that app.
        emailIntent.setPackage("com.google.android.gm");
        a(Intent.createChooser(emailIntent, b(R.string.send_mail_title)));
    }
}
