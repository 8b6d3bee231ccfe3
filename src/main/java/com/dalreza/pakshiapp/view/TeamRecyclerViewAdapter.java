/*
 * Turns a list of team members into cards inflated from view_team_card, one card per list entry.
 * The holder looks up the card's ImageView and TextView once, when it is created. Binding then
 * only sets the member's drawable resource and name on those cached views, so a recycled card
 * never searches its view tree again.
 */
package com.dalreza.pakshiapp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.model.TeamMember;

import java.util.List;

/**
 * Shows one card per team member with their photo and name.
 */
public class TeamRecyclerViewAdapter extends RecyclerView.Adapter<TeamRecyclerViewAdapter.TeamViewHolder> {

    /**
     * Kept by reference and read on every count and bind, so a null list makes getItemCount throw.
     * Later changes to the list show only after the caller notifies the adapter.
     */
    private final List<TeamMember> teamMembers;

    public TeamRecyclerViewAdapter(List<TeamMember> teamMembers) {
        this.teamMembers = teamMembers;
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_team_card, parent, false);
        return new TeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {
        TeamMember member = teamMembers.get(position);
        holder.thumbnail.setImageResource(member.getImageResId());
        holder.title.setText(member.getName());
    }

    @Override
    public int getItemCount() {
        return teamMembers.size();
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {

        final ImageView thumbnail;
        final TextView title;

        TeamViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
        }
    }
}
