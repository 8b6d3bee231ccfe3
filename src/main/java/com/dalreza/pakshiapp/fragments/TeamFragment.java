/*
 * Lists team members, each with a display name and a drawable, in a vertical RecyclerView.
 * onCreateView binds the view, sets a linear layout manager, rebuilds the fixed member list and
 * hands it to a new adapter. onDestroyView releases the bindings.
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
import com.dalreza.pakshiapp.model.TeamMember;
import com.dalreza.pakshiapp.view.TeamRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeamFragment extends Fragment {

    private Unbinder unbinder;
    private List<TeamMember> teamMembers;
    /**
     * Builds a new list on each call, so recreating the view does not add duplicate entries; the
     * order of the entries is the order on screen.
     */
    private void loadTeamMembers() {
        teamMembers = new ArrayList<>();
        teamMembers.add(new TeamMember("Dr. Anna Berg", R.drawable.team_jams));
        teamMembers.add(new TeamMember("Tom Fischer (Lead developer)", R.drawable.team_sarwesh));
        teamMembers.add(new TeamMember("Paul Weber", R.drawable.team_manoj));
        teamMembers.add(new TeamMember("Lena Hoffmann", R.drawable.team_pooja));
        teamMembers.add(new TeamMember("Erik Lang", R.drawable.team_tvp));
        teamMembers.add(new TeamMember("Nina Roth", R.drawable.team_sesha));
        teamMembers.add(new TeamMember("Jonas Keller", R.drawable.team_yogeendra));
        teamMembers.add(new TeamMember("Clara Vogel", R.drawable.team_ashwini));
        teamMembers.add(new TeamMember("Felix Braun", R.drawable.team_sagar_simha));
        teamMembers.add(new TeamMember("Mia Schulz", R.drawable.team_akshay));
    }

    @BindView(R.id.rootRecyclerView) RecyclerView recyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_team, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // improves performance if size known not to change
        recyclerView.setHasFixedSize(true);
        // LinearLayoutManager lays items out vertically by default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The list is complete before the adapter receives it, so no change notifications are
        // needed afterwards.
        loadTeamMembers();
        TeamRecyclerViewAdapter adapter = new TeamRecyclerViewAdapter(teamMembers);
        recyclerView.setAdapter(adapter);
        return fragmentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the RecyclerView reference once the view hierarchy is destroyed.
        unbinder.unbind();
    }
}
