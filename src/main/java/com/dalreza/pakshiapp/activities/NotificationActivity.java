package com.dalreza.pakshiapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.fragments.NotificationFragment;
import com.dalreza.pakshiapp.services.TaskExecutionIntentService;

/**
 * Hosts NotificationFragment as the whole content and starts the read of the stored
 * notifications.
 */
public class NotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Display the fragment as the main content.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new NotificationFragment())
                .commit();
        setTitle(R.string.title_notifications);
        Intent intentIO = new Intent(this, TaskExecutionIntentService.class);
        intentIO.putExtra("action", "notification_read");
        startService(intentIO);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up returns to the parent activity declared in the manifest.
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
