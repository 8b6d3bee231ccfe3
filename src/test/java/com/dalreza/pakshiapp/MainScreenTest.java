/*
 * Robolectric tests for MainActivity's tabs and navigation drawer, plus the Up action on a screen
 * the drawer opens. Before each test a user is signed in and DalrezaService is made bindable, and
 * only then is MainActivity created, so its startup finds both. The drawer test collects the
 * intent each menu item starts and later builds AboutActivity from one of them. navigateUp swaps
 * in a recording controller for the duration of one Up press to learn where the activity asks to
 * go.
 */
package com.dalreza.pakshiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityClient;
import android.app.IActivityClientController;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;

import com.dalreza.pakshiapp.activities.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity main;

    @Before
    public void openMain() {
        // Both of these must run before setupActivity below, because the activity's creation is
        // what reads the signed-in user and binds the service.
        TestSupport.signIn("Asha Rao", "asha@example.org");
        TestSupport.bindableDalrezaService();
        main = Robolectric.setupActivity(MainActivity.class);
        // Lets work that onCreate or onResume posted to the main thread finish before any test
        // reads the views.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void signOut() {
        // The signed-in account is static, so it would leak into the next test without this.
        TestSupport.signOut();
    }

    /** Presses Up and returns the intent the activity asks the system to navigate up to. */
    private static Intent navigateUp(Activity screen) {
        // Activity.navigateUpTo goes out through ActivityClient's controller, so a proxy put there
        // sees the call. The proxy keeps the intent passed as the second argument of navigateUpTo
        // and answers every call with the default for its return type (null, false or 0).
        List<Intent> upIntents = new ArrayList<>();
        // The setter hands back the controller it replaces, and the finally block puts it back
        // even when the assert fails, so later tests get the platform's controller again.
        IActivityClientController system = ActivityClient.setActivityClientController(
                (IActivityClientController) Proxy.newProxyInstance(IActivityClientController.class.getClassLoader(),
                        new Class<?>[] {IActivityClientController.class}, (proxy, method, args) -> {
                            if (method.getName().equals("navigateUpTo")) upIntents.add((Intent) args[1]);
                            return ReflectionHelpers.defaultValueForType(method.getReturnType().getName());
                        }));
        try {
            // Android's Up button arrives as android.R.id.home, and the activity must report it as
            // handled.
            assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        } finally {
            ActivityClient.setActivityClientController(system);
        }
        // Exactly one navigateUpTo call is expected, so zero or a repeated call both fail here.
        assertEquals(1, upIntents.size());
        return upIntents.get(0);
    }

    /**
     * Gives the drawable resource id that the tab's icon was inflated from, which is how a teal
     * icon is told apart from a grey one.
     */
    private int iconOf(TabLayout tabs, int position) {
        return shadowOf(tabs.getTabAt(position).getIcon()).getCreatedFromResId();
    }

    @Test
    public void tabsSwapSelectedIcons() {
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(R.drawable.ic_common_birds_tab_select_teal_24dp, iconOf(tabs, 0));
        assertEquals(R.drawable.ic_other_birds_tab_unselect_grey_24dp, iconOf(tabs, 1));

        // Selecting tab 1 must swap both icons: the old tab turns grey and the new one turns teal.
        tabs.getTabAt(1).select();
        assertEquals(R.drawable.ic_common_birds_tab_unselect_grey_24dp, iconOf(tabs, 0));
        assertEquals(R.drawable.ic_other_birds_tab_select_teal_24dp, iconOf(tabs, 1));
    }

    @Test
    public void drawerOpensEveryScreenAndUpReturns() {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // items and screens are parallel arrays, so item i must start screens[i], and the two
        // orders have to be kept in step.
        int[] items = {R.id.nav_profile, R.id.nav_history, R.id.nav_notifications, R.id.nav_bird_calls,
                R.id.nav_help, R.id.nav_about, R.id.nav_credits, R.id.nav_license, R.id.nav_team};
        Class<?>[] screens = {UserProfileActivity.class, HistoryActivity.class, NotificationActivity.class,
                BirdCallsActivity.class, HelpActivity.class, AboutActivity.class, CreditsActivity.class,
                SoftwareLicenseActivity.class, TeamActivity.class};
        Intent about = null;
        for (int i = 0; i < items.length; i++) {
            // Runs the menu's item action the way a tap on that drawer entry would.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            // Takes the oldest intent not yet read. Each item must start exactly one activity, or
            // the next pass reads the wrong intent. If an item starts nothing, this gives null and
            // the next line throws.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (screens[i] == AboutActivity.class) about = started;
        }

        // AboutActivity is built from the exact intent the drawer sent, so any extras it carries
        // take part.
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals(MainActivity.class.getName(), navigateUp(screen).getComponent().getClassName());
    }
}
