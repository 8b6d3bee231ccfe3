/*
 * Places a HelpFragment over the whole content area under the help title; the toolbar's home
 * button navigates up to the parent activity and other menu items get the default handling.
 */
package com.dalreza.pakshiapp.activities;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.fragments.HelpFragment;

public class HelpActivity extends AppCompatActivity {

    @BindString(R.string.title_help)
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills title before setTitle reads it; without this the window would get a null title.
        ButterKnife.bind(this);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Display the fragment as the main content.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new HelpFragment())
                .commit();
        setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case android.R.id.home:
                // Reporting true tells the framework the up press was handled here.
                NavUtils.navigateUpFromSameTask(this);
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
