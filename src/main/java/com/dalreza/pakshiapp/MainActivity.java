package com.dalreza.pakshiapp;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalreza.pakshiapp.activities.AboutActivity;
import com.dalreza.pakshiapp.activities.BirdCallsActivity;
import com.dalreza.pakshiapp.activities.CreditsActivity;
import com.dalreza.pakshiapp.activities.HelpActivity;
import com.dalreza.pakshiapp.activities.HistoryActivity;
import com.dalreza.pakshiapp.activities.NotificationActivity;
import com.dalreza.pakshiapp.activities.SoftwareLicenseActivity;
import com.dalreza.pakshiapp.activities.TeamActivity;
import com.dalreza.pakshiapp.activities.UserProfileActivity;
import com.dalreza.pakshiapp.fragments.BirdsTabFragment;
import com.dalreza.pakshiapp.fragments.ReportingBirdsListFragment;
import com.dalreza.pakshiapp.model.AllBirdsRemove;
import com.dalreza.pakshiapp.model.BirdDataPassInfo;
import com.dalreza.pakshiapp.model.LocationInfo;
import com.dalreza.pakshiapp.model.PinInfo;
import com.dalreza.pakshiapp.model.ServiceRequestMessage;
import com.dalreza.pakshiapp.prefs.PermissionUtils;
import com.dalreza.pakshiapp.services.DalrezaService;
import com.dalreza.pakshiapp.services.TaskExecutionIntentService;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: the bird tabs under a toolbar and a drawer leading to every other screen. It keeps
 * the picked birds by type (1 common, 2 other, 3 typed in) and sends them, pinned by
 * DalrezaService, to TaskExecutionIntentService.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final int LOCATION_PERMISSION_REQUEST = 1;

    @BindView(R.id.drawer_layout) DrawerLayout drawer;
    @BindView(R.id.nav_view) NavigationView navigationView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.appBarLayout) AppBarLayout appBarLayout;
    @BindView(R.id.rootCoordinatorLayout) CoordinatorLayout coordinatorLayout;

    private final LinkedHashMap<Integer, BirdDataPassInfo> commonBirds = new LinkedHashMap<>();
    private final LinkedHashMap<Integer, BirdDataPassInfo> otherBirds = new LinkedHashMap<>();
    private final LinkedHashMap<Integer, BirdDataPassInfo> userAddedBirds = new LinkedHashMap<>();

    /**
     * Location updates start once the service is bound and the permission is granted.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (PermissionUtils.hasPermissions(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                EventBus.getDefault().post(new ServiceRequestMessage(1));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private LinkedHashMap<Integer, BirdDataPassInfo> birdsOfType(int birdType) {
        return birdType == 1 ? commonBirds : birdType == 2 ? otherBirds : userAddedBirds;
    }

    /**
     * Typed-in birds all carry id -1, so they are told apart by name.
     */
    private int keyOf(BirdDataPassInfo bird) {
        return bird.getBirdType() == 3 ? bird.getBirdName().hashCode() : bird.getBirdId();
    }

    private void showReview() {
        Bundle args = new Bundle();
        args.putParcelableArrayList("common_birds_list", new ArrayList<>(commonBirds.values()));
        args.putParcelableArrayList("other_birds_list", new ArrayList<>(otherBirds.values()));
        args.putParcelableArrayList("user_added_birds_list", new ArrayList<>(userAddedBirds.values()));
        ReportingBirdsListFragment reviewFragment = ReportingBirdsListFragment.newInstance();
        reviewFragment.setArguments(args);
        // Added over the tabs, which stay started and so unpick what the review removes.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_frame, reviewFragment)
                .addToBackStack("review")
                .commit();
    }

    private void sendBirds() {
        if (commonBirds.isEmpty() && otherBirds.isEmpty() && userAddedBirds.isEmpty()) {
            Toast.makeText(this, R.string.toast_no_birds, Toast.LENGTH_SHORT).show();
            return;
        }
        // DalrezaService answers with the PinInfo handled in onPinInfo.
        EventBus.getDefault().post(new ServiceRequestMessage(3));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new BirdsTabFragment())
                    .commit();
        }
        bindService(new Intent(this, DalrezaService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        if (!PermissionUtils.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionUtils.requestPermissions(this,
                    new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new ServiceRequestMessage(2));
        unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new ServiceRequestMessage(1));
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_review:
                showReview();
                return true;
            case R.id.action_send:
                sendBirds();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.nav_profile: screen = UserProfileActivity.class; break;
            case R.id.nav_history: screen = HistoryActivity.class; break;
            case R.id.nav_notifications: screen = NotificationActivity.class; break;
            case R.id.nav_bird_calls: screen = BirdCallsActivity.class; break;
            case R.id.nav_help: screen = HelpActivity.class; break;
            case R.id.nav_about: screen = AboutActivity.class; break;
            case R.id.nav_credits: screen = CreditsActivity.class; break;
            case R.id.nav_license: screen = SoftwareLicenseActivity.class; break;
            default: screen = TeamActivity.class; break;
        }
        startActivity(new Intent(this, screen));
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * eventType 1 adds a picked bird, 2 removes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBirdEvent(BirdDataPassInfo bird) {
        Timber.d("Dalreza, MainActivity, onBirdEvent: %s", bird.toString());
        if (bird.getEventType() == 1) {
            birdsOfType(bird.getBirdType()).put(keyOf(bird), bird);
        } else if (bird.getEventType() == 2) {
            birdsOfType(bird.getBirdType()).remove(keyOf(bird));
        }
    }

    /**
     * The pin for the birds being sent: they go to the store with it, and every tab is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPinInfo(PinInfo pinInfo) {
        Intent intent = new Intent(this, TaskExecutionIntentService.class);
        intent.putExtra("action", "bird_data_pack");
        intent.putExtra("pinInfo", pinInfo);
        intent.putParcelableArrayListExtra("commonBirdsList", new ArrayList<>(commonBirds.values()));
        intent.putParcelableArrayListExtra("otherBirdsList", new ArrayList<>(otherBirds.values()));
        intent.putParcelableArrayListExtra("userAddedBirdsList", new ArrayList<>(userAddedBirds.values()));
        startService(intent);
        for (int birdType = 1; birdType <= 3; birdType++) {
            EventBus.getDefault().post(new AllBirdsRemove(new HashMap<>(birdsOfType(birdType)), birdType));
            birdsOfType(birdType).clear();
        }
        getSupportFragmentManager().popBackStack("review", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationInfo(LocationInfo locationInfo) {
        if (locationInfo.getType() == 3) {
            Snackbar.make(coordinatorLayout, R.string.message_location_on, Snackbar.LENGTH_LONG).show();
        } else if (locationInfo.getType() == 4) {
            Snackbar.make(coordinatorLayout, R.string.message_location_off, Snackbar.LENGTH_LONG).show();
        }
    }
}
