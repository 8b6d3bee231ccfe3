/*
 * Fills the platform's two-line list row with one past sighting each. text1 gets the stored date
 * text and text2 a localized line built from the history_row format. The list may be swapped
 * through setHistories or be null, and a null list reports no rows.
 */
package com.dalreza.pakshiapp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.model.UserHistoryObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's past sightings: the date on the first line, then the birds, their total and
 * whether the report was sent.
 */
public class UserHistoryRecyclerViewAdapter extends RecyclerView.Adapter<UserHistoryRecyclerViewAdapter.HistoryViewHolder> {

    /**
     * Not final because setHistories swaps it; the constructor may also be handed null.
     */
    private List<UserHistoryObject> histories;

    public UserHistoryRecyclerViewAdapter(ArrayList<UserHistoryObject> histories) {
        this.histories = histories;
    }

    /**
     * Replaces the list reference only; the caller notifies the adapter afterwards.
     */
    public void setHistories(List<UserHistoryObject> histories) {
        this.histories = histories;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        UserHistoryObject history = histories.get(position);
        Context context = holder.itemView.getContext();
        holder.dateTextView.setText(history.getDateTimeText());
        // The sent flag picks the sent or not_sent string first, so the format receives ready text
        // rather than a boolean.
        String sentText = context.getString(history.isDataSent() ? R.string.sent : R.string.not_sent);
        // The format gets the birds list, the total and that text in this order; for a stored
        // "Kite" row with total 1 the history tests read "Kite (1) sent".
        holder.detailsTextView.setText(context.getString(R.string.history_row,
                history.getBirdsList(), history.getTotalBirds(), sentText));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        return histories == null ? 0 : histories.size();
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {

        final TextView dateTextView;
        final TextView detailsTextView;

        HistoryViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(android.R.id.text1);
            detailsTextView = itemView.findViewById(android.R.id.text2);
        }
    }
}
