/*
 * Opens the about, help, credits, licence and team screens and checks what each shows and does.
 * Lists are forced through a large exact measure and layout and then walked depth-first for the
 * text of every TextView, so counts reflect the rows actually built. The about test waits for
 * Glide's off-thread load by polling the main looper. Started activities are read from the shadow
 * activity in launch order.
 */
package com.dalreza.pakshiapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalreza.pakshiapp.activities.AboutActivity;
import com.dalreza.pakshiapp.activities.CreditsActivity;
import com.dalreza.pakshiapp.activities.HelpActivity;
import com.dalreza.pakshiapp.activities.SoftwareLicenseActivity;
import com.dalreza.pakshiapp.activities.TeamActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /** Lays the view out tall enough to hold every row, and returns the texts it shows. */
    private static List<String> textsShown(ViewGroup list) {
        // At 8000 pixels tall every row is built; a shorter height would leave rows out of the
        // count.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A TextView, subclasses included, is taken whole and a ViewGroup is searched; other
        // views, such as images, add nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void aboutShowsLogoAndOpensWebPageAndMail() throws InterruptedException {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals(about.getString(R.string.title_about), about.getTitle().toString());
        ImageView logo = about.findViewById(R.id.appLogoImageView);
        // Up to 100 polls of 10 ms each, about one second.
        for (int i = 0; i < 100 && logo.getDrawable() == null; i++) { // Glide loads off the main thread
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(logo.getDrawable());

        about.findViewById(R.id.webLinkTextView).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again once the main looper ran
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The link opens the web_url string in a VIEW intent.
        assertEquals(about.getString(R.string.web_url), web.getDataString());

        about.findViewById(R.id.emailIdTextView).performClick();
        // The mail link wraps a SEND intent in a chooser, with the developer address in
        // EXTRA_EMAIL as a one-element array.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {about.getString(R.string.developer_email_id)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void helpExpandsTopicToItsText() {
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(help.getString(R.string.title_help), help.getTitle().toString());
        ExpandableListView topics = help.findViewById(R.id.expandableListView);
        // Eight topic headers show while every group is collapsed.
        assertEquals(8, textsShown(topics).size());

        topics.expandGroup(4);
        List<String> shown = textsShown(topics);
        // Expanding group 4 adds one text row right after its header, so the header sits at index
        // 4 and its content at index 5.
        assertEquals(9, shown.size());
        assertEquals(help.getString(R.string.help_profile_header), shown.get(4));
        assertEquals(help.getString(R.string.help_profile_content), shown.get(5));
    }

    @Test
    public void creditsBackWalksPagesThenLeaves() {
        CreditsActivity credits = Robolectric.setupActivity(CreditsActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(credits.getString(R.string.title_credits), credits.getTitle().toString());
        WebView page = credits.findViewById(R.id.thirdPartyLicense);
        assertEquals("file:///android_asset/credits.html", page.getUrl());

        // What the WebView engine records: the first page shown, then its link followed inside the view.
        shadowOf(page).pushEntryToHistory(page.getUrl());
        shadowOf(page).pushEntryToHistory("file:///android_asset/licenses.html");
        // With an earlier page in the history, back returns the WebView to the first page and
        // keeps the activity open.
        credits.onBackPressed();
        assertEquals("file:///android_asset/credits.html", page.getUrl());
        assertFalse(credits.isFinishing());
        // With no earlier page left, back finishes the activity.
        credits.onBackPressed();
        assertTrue(credits.isFinishing());
    }

    @Test
    public void licencesShowTheirPage() {
        SoftwareLicenseActivity licences = Robolectric.setupActivity(SoftwareLicenseActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(licences.getString(R.string.title_license), licences.getTitle().toString());
        WebView page = licences.findViewById(R.id.thirdPartyLicense);
        // The licence screen loads the licences page from the app's assets.
        assertEquals("file:///android_asset/licenses.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void teamListsTenMembers() {
        TeamActivity team = Robolectric.setupActivity(TeamActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(team.getString(R.string.title_team), team.getTitle().toString());
        // Each card adds only its title text, since its image adds nothing, so ten members give
        // ten names in list order.
        List<String> names = textsShown((RecyclerView) team.findViewById(R.id.rootRecyclerView));
        assertEquals(10, names.size());
        assertEquals("Dr. Anna Berg", names.get(0));
        assertEquals("Mia Schulz", names.get(9));
    }
}
