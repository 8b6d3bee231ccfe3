/*
 * Shows three groups of birds in an expandable list and posts a tapped bird to the default
 * EventBus. onCreate fills the three lists from the fragment's arguments. onCreateView binds the
 * view and header strings, builds a title-to-list map in a fixed order and hands it to the
 * adapter, with this fragment as the click listener. Clicks come back through onItemClicked, which
 * logs the bird and posts it, and onDestroyView releases the view bindings.
 */
package com.dalreza.pakshiapp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.listeners.ItemClickListener;
import com.dalreza.pakshiapp.model.BirdDataPassInfo;
import com.dalreza.pakshiapp.view.BirdExpandableListAdapter;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ReportingBirdsListFragment extends Fragment implements ItemClickListener {

    /**
     * The lists start empty so all three groups exist even when no arguments are given; onCreate
     * replaces each one with the list from the arguments.
     */
    ArrayList<BirdDataPassInfo> commonBirds = new ArrayList<>();
    ArrayList<BirdDataPassInfo> otherBirds = new ArrayList<>();
    ArrayList<BirdDataPassInfo> userAddedBirds = new ArrayList<>();
    /**
     * The order of the titles is the order of the groups on screen; buildGroupedBirds refills this
     * on every view creation.
     */
    ArrayList<String> groupTitles;
    LinkedHashMap<String, ArrayList<BirdDataPassInfo>> groupedBirds;
    BirdExpandableListAdapter adapter;
    @BindView(R.id.expandableListView)
    ExpandableListView birdsSelectedExpandableListView;

    @BindString(R.string.header_common_birds_reporting_list)
    String commonBirdsReportingList;
    @BindString(R.string.header_other_birds_reporting_list)
    String otherBirdsReportingList;
    @BindString(R.string.header_user_added_birds_reporting_list)
    String userAddedBirdsReportingList;

    private Unbinder unbinder;

    /**
     * Every subscriber to BirdDataPassInfo on the default bus receives the tapped bird; the
     * fragment keeps no reference to the bird.
     */
    private void postEvent(final BirdDataPassInfo birdInfo) {
        EventBus.getDefault().post(birdInfo);
    }

    public static ReportingBirdsListFragment newInstance() {
        ReportingBirdsListFragment fragment = new ReportingBirdsListFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_bird_selected_list, container, false);
        // The binding must run before the groups are built, because it supplies the three header
        // strings used as group titles.
        unbinder = ButterKnife.bind(this, fragmentView);
        LinkedHashMap<String, ArrayList<BirdDataPassInfo>> groupedBirds = buildGroupedBirds();
        // The adapter gets the same list instances held in the fields, so it shows whatever
        // onCreate stored.
        adapter = new BirdExpandableListAdapter(groupTitles, groupedBirds, this);
        birdsSelectedExpandableListView.setAdapter(adapter);
        return fragmentView;
    }

    @Override
    public void onItemClicked(int position, BirdDataPassInfo birdInfo) {
        Timber.d("Dalreza, ReportingBirdsListFrag, removeOnBirdItemClick: " + position + ", " + birdInfo.toString());
        postEvent(birdInfo);
    }

    /**
     * Title i in groupTitles keys list i in the map: 0 is common, 1 is other, 2 is user-added, and
     * LinkedHashMap keeps that insertion order. If two header strings were equal, the later put
     * would replace the earlier list under the same key, while groupTitles would still hold three
     * entries.
     */
    private LinkedHashMap<String, ArrayList<BirdDataPassInfo>> buildGroupedBirds() {
        groupTitles = new ArrayList<>();
        groupedBirds = new LinkedHashMap<>();
        groupTitles.add(commonBirdsReportingList);
        groupTitles.add(otherBirdsReportingList);
        groupTitles.add(userAddedBirdsReportingList);

        groupedBirds.put(groupTitles.get(0), commonBirds);
        groupedBirds.put(groupTitles.get(1), otherBirds);
        groupedBirds.put(groupTitles.get(2), userAddedBirds);

        return groupedBirds;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys must match the ones the caller used when it built the arguments; with no
        // arguments, the empty lists from the field initializers remain.
        Bundle args = this.getArguments();
        if(args != null) {
            commonBirds = args.getParcelableArrayList("common_birds_list");
            otherBirds = args.getParcelableArrayList("other_birds_list");
            userAddedBirds = args.getParcelableArrayList("user_added_birds_list");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references so they no longer point into the destroyed view
        // hierarchy.
        unbinder.unbind();
    }
}
