/*
 * Shows a scrolling list of birds, each built from a name, a picture and a sound resource taken
 * from the same index of three parallel arrays. onCreateView() binds the views, builds the list
 * and hands it to an AudioItemAdapter. onPause() calls the adapter's releasePlayer(), and
 * onDestroyView() releases the bindings.
 */
package com.dalreza.pakshiapp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.model.BirdAudioItem;
import com.dalreza.pakshiapp.view.AudioItemAdapter;

import java.util.ArrayList;

public class BirdCallsFragment extends Fragment{

    private Unbinder unbinder;

    @BindView(R.id.rootRecyclerView)
    RecyclerView recyclerView;

    /**
     * Index order here sets list order and item ids; birdImages and birdSounds need at least as
     * many entries, each at the matching index, because loadBirds() reads all three with the same
     * i.
     */
    final String[] birdNames = {"Ashy Prinia", "Barn Swallow", "Blue Pigeon", "Bulbul", "Cattle Egret", "Common Hoopoe",
            "Common Myna", "Coucal", "Drongo", "Eagle",
            "Green-bee Eater", "House Crow", "House Sparrow", "Indian Robin",
            "Jungle Crow", "Kite", "Koel", "Laughing Dove", "Owl",
            "Parakeet", "Rock Pigeon",
            "Roller", "Shikra", "Spotted Dove", "Sunbird",
            "White-throated Kingfisher", "Woodpecker"};

    final int[] birdImages = {R.drawable.ashyprinia, R.drawable.barnswallow, R.drawable.bluepigeon, R.drawable.bulbul,
            R.drawable.cattleegret, R.drawable.commonhoopoe, R.drawable.commonmyna,R.drawable.coucal,R.drawable.drongo, R.drawable.eagle,
            R.drawable.greenbeeeater, R.drawable.housecrow, R.drawable.housesparrow, R.drawable.indianrobin,
            R.drawable.junglecrow, R.drawable.kite, R.drawable.koel, R.drawable.laughingdove, R.drawable.owl, R.drawable.parakeet,
            R.drawable.rockpigeon, R.drawable.roller, R.drawable.shikra, R.drawable.spotteddove, R.drawable.sunbird,
            R.drawable.whitethroatedkingfisher, R.drawable.woodpecker};

    final int[] birdSounds = {R.raw.ashyprinia, R.raw.barnswallow, R.raw.rockpigeon, R.raw.bulbul, R.raw.cattle_egret,
            R.raw.commonhoopoe, R.raw.common_myna, R.raw.coucal, R.raw.drongo, R.raw.eagle, R.raw.greenbeeeater,
            R.raw.house_crow,R.raw.house_sparrow, R.raw.indian_robin, R.raw.junglecrow, R.raw.kite, R.raw.koel,
            R.raw.laughingdove, R.raw.owl,R.raw.roseringedparakeet, R.raw.rockpigeon, R.raw.indianroller,
            R.raw.shiikra,R.raw.spotteddove, R.raw.sunbird,R.raw.whitethroatedkingfisher, R.raw.woodpecker};

    /**
     * One list reused each time the view is created; loadBirds() refills it in place, and the
     * adapter holds this same object.
     */
    private ArrayList<BirdAudioItem> birds = new ArrayList<>();

    private AudioItemAdapter adapter;

    private ArrayList<BirdAudioItem> loadBirds() {
        // Clearing first stops a second onCreateView() on the same fragment from appending the 27
        // birds again, which would give 54 rows.
        birds.clear();

        // The id is the array index: i = 3 gives id 3, name Bulbul, image R.drawable.bulbul and
        // sound R.raw.bulbul.
        for (int i = 0; i < birdNames.length; i++) {
            BirdAudioItem item = new BirdAudioItem();
            item.setId(i);
            item.setName(birdNames[i]);
            item.setImage(birdImages[i]);
            item.setSound(birdSounds[i]);

            birds.add(item);
        }

        return birds;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on onCreateView() having created the adapter, since that is the only place it is
        // assigned.
        adapter.releasePlayer();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bird_call, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Tells the RecyclerView that adapter content changes do not change its size, so it can
        // skip some layout passes.
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        ArrayList<BirdAudioItem> birds = loadBirds();
        // The local birds is the same list object as the field, so the adapter and the field share
        // it.
        adapter = new AudioItemAdapter(birds, getContext());
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView().
        unbinder.unbind();
    }
}
