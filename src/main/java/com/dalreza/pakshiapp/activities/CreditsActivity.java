/*
 * Shows the credits screen in a CreditsFragment that gets first say over both the system back key
 * and the toolbar up button. Each press asks the fragment's handleBackPressed, and only a false
 * result leads to the normal back or up navigation, so the fragment can consume presses for its
 * own inner state.
 */
package com.dalreza.pakshiapp.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.listeners.BackPressListener;
import com.dalreza.pakshiapp.fragments.CreditsFragment;

public class CreditsActivity extends AppCompatActivity implements BackPressListener {

    /**
     * Kept so the back and up handlers reach the same fragment instance that onCreate commits; it
     * is null until onCreate runs.
     */
    private CreditsFragment creditsFragment;
    @BindString(R.string.title_credits)
    String title;

    @Override
    public void onBackPressed() {
        // While this field is null the back press does nothing at all, not even the default
        // finish.
        if (creditsFragment != null) {
            if (!creditsFragment.handleBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Display the fragment as the main content.
        creditsFragment = new CreditsFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, creditsFragment)
                .commit();
        setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case android.R.id.home:
                // Mirrors onBackPressed: a true from the fragment keeps the activity open and a
                // false navigates up; true is returned in either case.
                if (creditsFragment != null) {
                    if (!creditsFragment.handleBackPressed()) {
                        NavUtils.navigateUpFromSameTask(this);
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
