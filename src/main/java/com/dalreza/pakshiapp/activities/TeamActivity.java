/*
 * Shows a TeamFragment as the activity's entire content under a title taken from a string
 * resource. It also enables the action bar's home button, which navigates up to the parent
 * activity.
 */
package com.dalreza.pakshiapp.activities;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.fragments.TeamFragment;

public class TeamActivity extends AppCompatActivity {
    @BindString(R.string.title_team) String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setTitle, because it is what sets the title field.
        ButterKnife.bind(this);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The fragment replaces whatever sits in the root content view, so no layout file is
        // inflated for this activity.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new TeamFragment()).commit();
        setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here, and it always returns true after NavUtils.navigateUpFromSameTask.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        NavUtils.navigateUpFromSameTask(this);
        return true;
    }
}
