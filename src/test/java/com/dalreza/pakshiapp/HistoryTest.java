/*
 * Checks the history screen. Sightings written straight into the ObjectBox store appear as map
 * markers and, through the options menu, as a list fragment. Back and up return from the list to
 * the map. The history read is queued work that answers when TestSupport.runTaskService runs, so
 * each test chooses whether it answers before or after the screen is ready. The map is reached
 * through the SupportMapFragment's getMapAsync callback, and the menu through the activity's
 * private optionsMenu field.
 */
package com.dalreza.pakshiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.dalreza.pakshiapp.activities.HistoryActivity;
import com.dalreza.pakshiapp.model.UserHistoryObject;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HistoryActivity> controller;
    private HistoryActivity activity;

    @Before
    public void grantLocation() {
        // Most tests need location granted; the third test denies it itself.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void closeActivity() {
        // Every test assigns controller, so teardown can always drive it down.
        controller.pause().stop().destroy();
    }

    @Test
    public void mapAndListShowStoredSightings() {
        // Today's date in the stored format keeps this sighting under the today filter, while the
        // second sighting uses an older date.
        store(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), "Today 07:30", "Crow, Myna", 12.9, 77.5);
        store("2020-01-02", "Thu, 2 Jan 2020 08:00:00", "Kite", 13.1, 77.7);
        open();

        GoogleMap map = map();
        // Markers come in store order, titled with the date text and carrying the bird list as
        // snippet.
        assertEquals(Arrays.asList("Today 07:30", "Thu, 2 Jan 2020 08:00:00"), titles(map.getMarkers()));
        assertEquals("Crow, Myna", map.getMarkers().get(0).getSnippet());
        // The camera bounds span both points: the lower coordinates become southwest and the
        // higher ones northeast.
        assertEquals(new LatLng(12.9, 77.5), map.getCameraUpdate().getBounds().southwest);
        assertEquals(new LatLng(13.1, 77.7), map.getCameraUpdate().getBounds().northeast);
        // The today box drops the older sighting from the map.
        activity.findViewById(R.id.todaySightingsCheckBox).performClick();
        assertEquals(Arrays.asList("Today 07:30"), titles(map.getMarkers()));

        RecyclerView list = showList();
        assertEquals("Your Sightings", activity.getTitle().toString());
        // The list sets its own title and hides the show-list menu item.
        assertFalse(menuItemShown());
        assertEquals(2, list.getChildCount());
        assertEquals("Today 07:30", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        // text2 joins the bird list, the stored total and the sent text.
        assertEquals("Kite (1) sent", ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());

        // Back pops the list and restores the History title and the menu item.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("History", activity.getTitle().toString());
        assertTrue(menuItemShown());
    }

    @Test
    public void noSightingsGiveToastAndEmptyList() {
        controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.todaySightingsCheckBox).performClick(); // before the history read answers
        assertEquals("No data points!", ShadowToast.getTextOfLatestToast());
        TestSupport.runTaskService();
        activity.findViewById(R.id.todaySightingsCheckBox).performClick();
        // The first toast came before the read answered; after the empty read answers, a second
        // click toasts again, for two toasts in all.
        assertEquals(2, ShadowToast.shownToastCount());

        RecyclerView list = showList();
        assertEquals(0, list.getAdapter().getItemCount());
        // An empty read leaves the adapter with no rows and shows the empty text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyTextView).getVisibility());

        // Up acts like back and clears the back stack.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("History", activity.getTitle().toString());
    }

    @Test
    public void sightingsReadBeforeTheMapIsReadyAreDrawnWithoutLocationPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        store("2020-01-02", "Thu, 2 Jan 2020 08:00:00", "Kite", 13.1, 77.7);
        // Only create runs here; start, resume and visible follow after the read.
        controller = Robolectric.buildActivity(HistoryActivity.class).create();
        TestSupport.runTaskService(); // the history read answers before the map is ready
        activity = controller.start().resume().visible().get();
        ShadowLooper.idleMainLooper();
        // The marker is drawn once the map is ready, even with location denied.
        assertEquals(Arrays.asList("Thu, 2 Jan 2020 08:00:00"), titles(map().getMarkers()));
    }

    private void store(String date, String dateText, String birds, double lat, double lng) {
        UserHistoryObject history = new UserHistoryObject();
        history.setDate(date);
        history.setDateTimeText(dateText);
        history.setBirdsList(birds);
        // The total is the number of comma-separated names, so "Crow, Myna" stores 2 and "Kite"
        // stores 1.
        history.setTotalBirds(birds.split(", ").length);
        history.setLatitude(lat);
        history.setLongitude(lng);
        ((ApplicationController) app).getBoxStore().boxFor(UserHistoryObject.class).put(history);
    }

    private void open() {
        controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        activity = controller.get();
        // setup has queued the history read; running the task service lets it answer.
        TestSupport.runTaskService();
    }

    /** The map MapsFragment draws on: its SupportMapFragment's GoogleMap. */
    private GoogleMap map() {
        // The maps fragment is added under android.R.id.content, and the map fragment is its child
        // under R.id.map.
        Fragment maps = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // A one-element array lets the lambda hand out the map; idling then runs the callback.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) maps.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> map[0] = googleMap);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    private boolean menuItemShown() {
        Menu menu = ReflectionHelpers.getField(activity, "optionsMenu");
        return menu.findItem(R.id.action_show_user_data).isVisible();
    }

    private RecyclerView showList() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_show_user_data));
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rootRecyclerView);
        // An exact 1000 by 1000 measure and layout make the RecyclerView create its rows, so
        // getChildCount and getChildAt can see them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private static List<String> titles(List<Marker> markers) {
        List<String> list = new ArrayList<>();
        for (Marker marker : markers) list.add(marker.getTitle());
        return list;
    }
}
