/*
 * Drives the main reporting screen end to end. Birds are picked from the common and other tabs
 * through the count dialog, and the review list can remove them. Sending writes a history row and
 * a sighting record to the ObjectBox store and queues one upload job. The test registers itself on
 * the default EventBus once the screen is up and records each BirdDataPassInfo as "name count
 * eventType birdType" and each LocationInfo as "location type", so assertions compare those
 * strings in arrival order.
 */
package com.dalreza.pakshiapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalreza.pakshiapp.birdjob.BirdDataPostJob;
import com.dalreza.pakshiapp.model.BirdDataPassInfo;
import com.dalreza.pakshiapp.model.BirdSpotObject;
import com.dalreza.pakshiapp.model.LocationInfo;
import com.dalreza.pakshiapp.model.ServiceRequestMessage;
import com.dalreza.pakshiapp.model.UserHistoryObject;
import com.dalreza.pakshiapp.services.DalrezaService;
import com.evernote.android.job.JobManager;

import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BirdReportTest {
    /**
     * Only events posted after launch registers the test end up here.
     */
    private final List<String> posted = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private DalrezaService service;
    private ActivityController<MainActivity> controller;

    @Subscribe
    public void onBird(BirdDataPassInfo bird) {
        posted.add(bird.getBirdName() + " " + bird.getBirdCount() + " " + bird.getEventType() + " " + bird.getBirdType());
    }

    @Subscribe
    public void onLocation(LocationInfo location) {
        posted.add("location " + location.getType());
    }

    /**
     * The permission must be granted before the activity is built, because the screen asks for it
     * during setup. The EventBus registration comes last, so posts made during startup are not
     * recorded.
     */
    private MainActivity launch(boolean locationPermitted) {
        if (locationPermitted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.signIn("Asha Rao", "asha@example.org");
        service = TestSupport.bindableDalrezaService();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().register(this);
        return controller.get();
    }

    @After
    public void close() {
        // EventBus.getDefault() is one instance for the whole process, so a test left registered
        // would keep receiving events in later tests.
        EventBus.getDefault().unregister(this);
        // The activity is driven through pause, stop and destroy before the service it uses is
        // destroyed.
        controller.pause().stop().destroy();
        service.onDestroy();
        TestSupport.signOut();
    }

    /** 0 the common birds tab, 1 the other birds tab. */
    private Fragment tab(int position) {
        // The tabs fragment sits in content_frame and holds the two tab fragments as its children.
        Fragment tabs = controller.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return tabs.getChildFragmentManager().getFragments().get(position);
    }

    private boolean shows(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view in the window whose text contains the string,
        // ignoring case.
        controller.get().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private View row(Fragment tab, int position) {
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled and the looper idled first.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean picked(Fragment tab, int position) {
        // The check box's visibility is the selection marker the tests read.
        return row(tab, position).findViewById(R.id.birdSelectCheckBox).getVisibility() == View.VISIBLE;
    }

    private View dialog(Fragment tab) {
        // Idling commits the pending dialog transaction, so the tag lookup finds the fragment.
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) tab.getChildFragmentManager().findFragmentByTag("set_birds")).getDialog().findViewById(android.R.id.content);
    }

    /** Taps the view, then sets the dialog's count (and name, when typed in) and confirms. */
    private View pick(Fragment tab, View tapped, String typedName, int count) {
        // tapped may be a row, its thumbnail or the add button; typedName stays null when the
        // dialog already names the bird.
        tapped.performClick();
        View d = dialog(tab);
        if (typedName != null) ((EditText) d.findViewById(R.id.birdNameEnterEditText)).setText(typedName);
        ((NumberPicker) d.findViewById(R.id.birdCountNumberPicker)).setValue(count);
        d.findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();
        return d;
    }

    /** The filter runs on its own thread and publishes on the main looper. */
    private void awaitCount(Fragment other, int expectedCount) throws InterruptedException {
        RecyclerView list = other.getView().findViewById(R.id.recyclerView);
        // Polls up to 500 times at 10 ms, about 5 s, idling the looper each time so the filter's
        // posted result is applied. A timeout then shows up as a count mismatch in the assert
        // below.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != expectedCount; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(expectedCount, list.getAdapter().getItemCount());
    }

    /**
     * Delivers one GPS location at the given coordinates to the listeners the screen has
     * registered.
     */
    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Fixes closer than the requested 5 s interval are not handed on.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // Stamps the location with the advanced clock, so its elapsed time comes after the
        // previous location's.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void commonBirdPickedAndUnpicked() {
        launch(false);
        Fragment common = tab(0);
        // Row 3 of the common tab is Bulbul; confirming count 7 posts "Bulbul 7 1 1".
        View d = pick(common, row(common, 3).findViewById(R.id.thumbnail), null, 7);
        // The dialog's birdCountTextView carries the bird's name.
        assertEquals("Bulbul", ((TextView) d.findViewById(R.id.birdCountTextView)).getText().toString());
        NumberPicker count = d.findViewById(R.id.birdCountNumberPicker);
        // The count picker runs from 1 to 100.
        assertEquals("1-100", count.getMinValue() + "-" + count.getMaxValue());
        assertTrue(picked(common, 3));
        // A picked row gets a ColorDrawable background of exactly this colour.
        assertEquals(0x99000000, ((ColorDrawable) row(common, 3).findViewById(R.id.birdSelectBackgroundView).getBackground()).getColor());
        // Tapping a picked row again unpicks it and posts count 0 with event type 2, which is the
        // second expected string.
        row(common, 3).findViewById(R.id.thumbnail).performClick();
        assertFalse(picked(common, 3));
        row(common, 4).findViewById(R.id.thumbnail).performClick();
        assertEquals(255, ((ImageView) dialog(common).findViewById(R.id.dialogCloseImageView)).getDrawable().getAlpha());
        // Closing the dialog leaves row 4 unpicked and posts nothing, since the list ends with
        // only two entries.
        dialog(common).findViewById(R.id.dialogCloseImageView).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(picked(common, 4));
        assertEquals(Arrays.asList("Bulbul 7 1 1", "Bulbul 0 2 1"), posted);
    }

    @Test
    public void otherBirdsSearchedPickedAndTypedIn() throws Exception {
        launch(false);
        Fragment other = tab(1);
        EditText search = other.getView().findViewById(R.id.searchBirdEditText);
        // The unfiltered size, used later to wait for the cleared search.
        int all = ((RecyclerView) other.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
        // Index 2 is the right-hand compound drawable, the clear icon. It is invisible (alpha 0)
        // while the field is empty and opaque once text is typed.
        assertEquals(0, search.getCompoundDrawables()[2].getAlpha());
        search.setText("owl");
        // "owl" narrows the other-birds list to 7 rows.
        awaitCount(other, 7);
        assertEquals(255, search.getCompoundDrawables()[2].getAlpha());
        // Row 1 of the filtered list is Grey Junglefowl; picks from this tab post bird type 2.
        pick(other, row(other, 1), null, 2);
        assertTrue(picked(other, 1));
        // An ACTION_UP one pixel inside the right edge lands on the clear icon, which empties the
        // field and brings back the full list.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, search.getRight() - 1, 5, 0));
        awaitCount(other, all);
        assertEquals("", search.getText().toString());
        // The same bird sits at position 78 of the full list and is still picked, so a selection
        // survives filtering.
        assertTrue(picked(other, 78));
        // For a whitespace-only name the toast appears and nothing is posted, leaving one entry.
        // The dialog stays open, as its close icon still shows.
        View d = pick(other, other.getView().findViewById(R.id.userAddBirdFab), "  ", 5);
        assertEquals(app.getString(R.string.toast_enter_bird_name), ShadowToast.getTextOfLatestToast());
        assertEquals(1, posted.size());
        assertEquals(255, ((ImageView) d.findViewById(R.id.dialogCloseImageView)).getDrawable().getAlpha());
        EditText name = d.findViewById(R.id.birdNameEnterEditText);
        // The surrounding spaces are dropped before posting, and a typed-in bird posts bird type
        // 3.
        name.setText(" Spoonbill Sandpiper ");
        ShadowLooper.idleMainLooper();
        // The field's content width must hold the name's whole first line.
        assertTrue(name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight() >= name.getLayout().getLineWidth(0));
        d.findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Grey Junglefowl 2 1 2", "Spoonbill Sandpiper 5 1 3"), posted);
    }

    @Test
    public void reviewRemoveAndSendStoresTheRest() throws Exception {
        MainActivity main = launch(true);
        // Sending with nothing picked only shows a toast.
        shadowOf(main).clickMenuItem(R.id.action_send);
        assertEquals(main.getString(R.string.toast_no_birds), ShadowToast.getTextOfLatestToast());
        // Two locations arrive 6 s apart; the second, 12.5 / 77.25, is the one pinned in the
        // stored record.
        fix(10.0, 20.0);
        fix(12.5, 77.25);
        Fragment common = tab(0);
        Fragment other = tab(1);
        pick(common, row(common, 0).findViewById(R.id.thumbnail), null, 3);
        pick(common, row(common, 1).findViewById(R.id.thumbnail), null, 2);
        pick(other, row(other, 5), null, 4);
        pick(other, other.getView().findViewById(R.id.userAddBirdFab), "Dodo", 6);
        shadowOf(main).clickMenuItem(R.id.action_review);
        ShadowLooper.idleMainLooper();
        ExpandableListView review = main.findViewById(R.id.expandableListView);
        // getChildView builds the row straight from the adapter, so no expanding or layout is
        // needed. Child 0 of group 0 is the first common pick, with its count in brackets.
        View first = review.getExpandableListAdapter().getChildView(0, 0, false, null, review);
        assertEquals("Ashy Prinia (3)", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        // Clicking a review row removes that bird and unpicks it in its tab.
        first.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(picked(common, 0));

        shadowOf(main).clickMenuItem(R.id.action_send);
        // Runs the queued work that stores the report.
        TestSupport.runTaskService();
        BoxStore store = ((ApplicationController) app).getBoxStore();
        List<UserHistoryObject> history = store.boxFor(UserHistoryObject.class).getAll();
        List<BirdSpotObject> spots = store.boxFor(BirdSpotObject.class).getAll();
        assertEquals(1, history.size());
        // Ashy Prinia was removed, so the list keeps the other three in pick order, and the total
        // is 2 + 4 + 6 = 12.
        assertEquals("Barn Swallow, Asian Openbill, Dodo", history.get(0).getBirdsList());
        assertEquals(12, history.get(0).getTotalBirds());
        assertEquals(1, spots.size());
        JSONObject json = new JSONObject(spots.get(0).getBirdJsonData());
        // Common and other picks are stored as separate name-to-count JSON objects inside one
        // sighting record.
        assertEquals("{\"Barn Swallow\":2}", json.getString("CommonBirdsObject"));
        assertEquals("{\"Asian Openbill\":4,\"Dodo\":6}", json.getString("OtherBirdsObject"));
        JSONObject pin = json.getJSONObject("BirdPinnedObject");
        assertEquals("12.5 77.25", pin.getString("Latitude") + " " + pin.getString("Longitude"));
        // The two locations were posted as type 1 and then type 2, before any bird event.
        assertEquals(Arrays.asList("location 1", "location 2"), posted.subList(0, 2));
        // Sending clears the remaining picks in both tabs.
        assertFalse(picked(common, 1) || picked(other, 5));
        // Exactly one upload job request is queued under the job's tag.
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(BirdDataPostJob.JOB_TAG).size());
    }

    @Test
    public void switchingLocationShowsMessage() {
        MainActivity main = launch(true);
        // With the network provider off but GPS still on, the location-on message shows; once GPS
        // is off as well, the location-off message shows.
        switchProvider(LocationManager.NETWORK_PROVIDER);
        assertTrue(shows(main.getString(R.string.message_location_on)));
        switchProvider(LocationManager.GPS_PROVIDER);
        assertTrue(shows(main.getString(R.string.message_location_off)));
    }

    /** Switches the provider off and broadcasts the change, as the platform does. */
    private void switchProvider(String provider) {
        // Each call turns one more provider off, and nothing in the test turns them back on.
        shadowOf(locationManager).setProviderEnabled(provider, false);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void locationUpdatesWaitForThePermission() {
        MainActivity main = launch(false);
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Launched without the permission, the screen asks for fine location during setup.
        assertArrayEquals(fine, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // A start request made before the grant registers no location listener.
        EventBus.getDefault().post(new ServiceRequestMessage(1));
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        shadowOf(app).grantPermissions(fine);
        // Request code 1 with a granted result must lead to exactly one listener.
        main.onRequestPermissionsResult(1, fine, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
        // Message 2 removes the listener again.
        EventBus.getDefault().post(new ServiceRequestMessage(2));
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        EventBus.getDefault().post(new ServiceRequestMessage(1));
        // Destroying the service after a fresh start request leaves no listener behind.
        service.onDestroy();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }
}
