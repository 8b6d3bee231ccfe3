/*
 * Hosts a SoftwareLicenseFragment as the activity's whole content and sends both the system back
 * button and the action bar home button to the fragment's goBackIfPossible first. Default back
 * handling or up navigation runs only when the fragment reports it could not go back. The title
 * comes from a string resource injected by ButterKnife.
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
import com.dalreza.pakshiapp.fragments.SoftwareLicenseFragment;

public class SoftwareLicenseActivity extends AppCompatActivity {
    @BindString(R.string.title_license) String title;
    private SoftwareLicenseFragment licenseFragment;

    @Override
    public void onBackPressed() {
        // the fragment handles back navigation itself when it can
        if (licenseFragment != null && !licenseFragment.goBackIfPossible()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the title field, so it has to run before setTitle uses it.
        ButterKnife.bind(this);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        licenseFragment = new SoftwareLicenseFragment();
        // Replacing into android.R.id.content makes the fragment the whole screen with no layout
        // file, and the field keeps the instance the back and home handlers query.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, licenseFragment).commit();
        setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // The home click is consumed (true) in both cases; up navigation happens only once the
        // fragment has nothing left to go back through.
        if (licenseFragment != null && !licenseFragment.goBackIfPossible()) {
            NavUtils.navigateUpFromSameTask(this);
        }
        return true;
    }
}
