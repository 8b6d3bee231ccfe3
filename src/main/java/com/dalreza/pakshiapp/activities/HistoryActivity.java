/*
 * Shows sighting history as a map first and lets the user stack a HistoryFragment list of their
 * own sightings on top. onCreate commits a MapsFragment, starts TaskExecutionIntentService with a
 * "history_read" action and creates the list fragment; the menu item then pushes that fragment
 * onto the back stack. Back and up pop it, restoring the history title and the menu group, and
 * leave the screen only when the stack is empty. onDestroy removes any sticky UserHistoryQuery
 * event from the default EventBus.
 */
package com.dalreza.pakshiapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.fragments.HistoryFragment;
import com.dalreza.pakshiapp.fragments.MapsFragment;
import com.dalreza.pakshiapp.model.UserHistoryQuery;
import com.dalreza.pakshiapp.services.TaskExecutionIntentService;

import org.greenrobot.eventbus.EventBus;

public class HistoryActivity extends AppCompatActivity {
    @BindString(R.string.title_history)
    String historyTitle;
    @BindString(R.string.title_your_sightings)
    String yourSightingsTitle;
    /**
     * Created once in onCreate and reused each time the list is shown.
     */
    HistoryFragment historyFragment;
    /**
     * Set in onCreateOptionsMenu; showUserData and both back handlers rely on it having been set.
     */
    private Menu optionsMenu;

    private void showUserData() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any fragment found under the tag "user_data" is removed in the same transaction as the
        // add below.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("user_data");
        if (prev != null) {
            ft.remove(prev);
        }
        // addToBackStack makes the next back or up press undo this add and reveal the map again.
        ft.add(android.R.id.content, historyFragment).addToBackStack("user_data").commit();
        // Hiding the group removes the show-data action while the list is on screen; the back
        // handlers show it again when the entry is popped.
        optionsMenu.setGroupVisible(R.id.userData, false);
        setTitle(yourSightingsTitle);
    }

    @Override
    public void onBackPressed() {
        // A count above zero means the sightings list is showing, so popping returns to the map
        // and the title and menu are restored together.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            getSupportFragmentManager().popBackStack();
            optionsMenu.setGroupVisible(R.id.userData, true);
            setTitle(historyTitle);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Display the fragment as the main content.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new MapsFragment())
                .commit();
        setTitle(historyTitle);
        // The service is asked to read stored history; this activity starts the read and does not
        // wait for a result.
        Intent intentIO = new Intent(this,
                TaskExecutionIntentService.class);
        intentIO.putExtra("action", "history_read");
        startService(intentIO);
        historyFragment = new HistoryFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_activity_show_data, menu);
        optionsMenu = menu;
        optionsMenu.setGroupVisible(R.id.userData, true);
        return true;
    }

    @Override
    protected void onDestroy() {
        // A sticky event stays in EventBus until removed, so it is cleared here to keep it from
        // reaching the next subscriber that registers for UserHistoryQuery.
        UserHistoryQuery stickyEvent = EventBus.getDefault().getStickyEvent(UserHistoryQuery.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case android.R.id.home:
                // Same steps as onBackPressed, except that an empty stack navigates up to the
                // parent instead of finishing.
                int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
                if (backStackEntryCount > 0) {
                    getSupportFragmentManager().popBackStack();
                    optionsMenu.setGroupVisible(R.id.userData, true);
                    setTitle(historyTitle);
                } else {
                    NavUtils.navigateUpFromSameTask(this);
                }
                return true;
            case R.id.action_show_user_data:
                showUserData();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
