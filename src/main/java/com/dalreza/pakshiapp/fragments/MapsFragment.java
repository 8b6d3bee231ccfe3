/*
 * Shows the user's sightings as markers on a terrain map, with a checkbox that switches between
 * all sightings and today's. Sightings arrive as sticky UserHistoryQuery events while the fragment
 * is started, and the map arrives asynchronously in onMapReady(). Either can come first, so both
 * store their result in fields and both call updateMapMarkers(), which draws only once googleMap
 * is set. Each draw clears the map, adds one marker per sighting and animates the camera to fit
 * them all. onDestroy() drops the map listeners and references.
 */
package com.dalreza.pakshiapp.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.model.UserHistoryObject;
import com.dalreza.pakshiapp.model.UserHistoryQuery;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public class MapsFragment extends Fragment implements OnMapReadyCallback
{
    private Unbinder unbinder;
    /**
     * Set in onAttach() from the context, which must be an Activity or the cast fails; used for
     * toasts and permission checks.
     */
    private Activity activity;
    /**
     * World view built in onMapReady(), centred on 0,0 at zoom 2, used when a new query has no
     * sightings to fit.
     */
    private CameraPosition cameraPosition;
    private SupportMapFragment mapFragment;
    /**
     * Last lists from onDatabaseRead(), kept so the checkbox can redraw without a new query; both
     * are null before the first event.
     */
    private List<UserHistoryObject> allSightings;
    private List<UserHistoryObject> todaySightings;
    private GoogleMap googleMap;
    private Toast toast;

    @BindView(R.id.todaySightingsCheckBox)
    CheckBox todaySightingsCheckBox;

    /**
     * Shows an error toast until the map is ready. Once it is, null sightings count as none.
     */
    private void updateMapMarkers(List<UserHistoryObject> sightings, boolean showAllMarker)
    {
        if(googleMap != null)
        {
            // Clearing first means markers from the previous list never linger after switching
            // between all and today.
            googleMap.clear();
            if(sightings != null && sightings.size() > 0)
            {
                LatLng latLng;
                // Each sighting's position widens the bounds, so the built box covers every
                // marker; with one sighting it is a single point.
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                for(UserHistoryObject sighting : sightings)
                {
                    latLng = new LatLng(sighting.getLatitude(), sighting.getLongitude());
                    googleMap.addMarker(new MarkerOptions().position(latLng).draggable(false).title(sighting.getDateTimeText()).snippet(sighting.getBirdsList()));
                    boundsBuilder.include(latLng);
                }

                LatLngBounds bounds = boundsBuilder.build();
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels;
                // Padding is a fifth of the screen width, e.g. a screen 1080 px wide keeps 216 px
                // clear around the bounds.
                int padding = (int) (width * 0.2);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
                googleMap.animateCamera(cameraUpdate);
            }
            else
            {
                // showAllMarker separates the callers: a new query with no records quietly resets
                // the camera to the world view, while a checkbox toggle with nothing to show only
                // reports it in a toast.
                if(showAllMarker)
                {
                    // cameraPosition is non-null here, because onMapReady() assigns it before
                    // googleMap.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                    googleMap.moveCamera(cameraUpdate);
                }
                else
                {
                    showToast("No data points!");
                }
            }
        }
        else
        {
            showToast("Map is not loaded yet!");
        }
    }

    private void showToast(String text)
    {
        if (toast != null) toast.cancel();
        // Cancelling the previous toast first keeps rapid calls from stacking messages.
        toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if(mapFragment != null)
        {
            mapFragment.getMapAsync(null);
            mapFragment = null;
        }
        if(googleMap != null)
        {
            // The location layer needs fine-location permission; the listeners and the reference
            // are dropped either way.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                googleMap.setMyLocationEnabled(false);
            }
            googleMap.setOnMarkerClickListener(null);
            googleMap.setOnMapClickListener(null);
            googleMap = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_maps, container, false);

        unbinder = ButterKnife.bind(this, view);
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // This fragment's onMapReady() is called later, once the map is available.
        mapFragment.getMapAsync(this);
        todaySightingsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(isChecked)
                {
                    // Passes false, so an empty today list shows a toast instead of moving the
                    // camera.
                    updateMapMarkers(todaySightings, false);
                }
                else
                {
                    updateMapMarkers(allSightings, false);
                }
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener()
        {
            @Override
            public boolean onMarkerClick(Marker marker)
            {
                // Returning true consumes the click, so the map skips its default marker handling;
                // the info window is opened here instead, showing the date-time title and the
                // bird-list snippet.
                if(!marker.isInfoWindowShown())
                {
                    marker.showInfoWindow();
                }
                return true;
            }
        });

        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener()
        {
            @Override
            public void onMapClick(LatLng latLng)
            {
            }
        });

        // Must be assigned before this.googleMap, since updateMapMarkers() reads it whenever
        // googleMap is set.
        cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(2f).build();
        this.googleMap = googleMap;
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);

        // Draws sightings that arrived before the map was ready; if none have arrived, the next
        // query draws them.
        if(allSightings != null && allSightings.size() > 0)
        {
            updateMapMarkers(allSightings, true);
        }

        // Without fine-location permission, setup stops here and any sightings already received
        // were drawn above.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }
        this.googleMap.setMyLocationEnabled(true);
    }


    @Override
    public void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Hides any toast still on screen once the fragment stops.
        if(toast != null)
        {
            toast.cancel();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sticky, so the last posted query is delivered on registration in onStart().
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDatabaseRead(UserHistoryQuery userQuery)
    {
        Timber.d("Dalreza, MapsFragment, onDatabaseRead: %s", userQuery.toString());
        // The checkbox state is not consulted, so a new query always draws all sightings, even
        // while today's box is checked.
        allSightings = userQuery.getUserAllHistoryObjectList();
        todaySightings = userQuery.getUserTodayHistoryObjectList();
        updateMapMarkers(allSightings, true);
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        if(mapFragment != null)
        {
            mapFragment.onLowMemory();
        }
    }
}
