package com.dalreza.pakshiapp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dalreza.pakshiapp.listeners.ItemClickListener;
import com.dalreza.pakshiapp.model.BirdDataPassInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Lists the birds picked for a report under their group titles. Tapping a bird removes it from
 * its group, marks it removed (event type 2) and hands it to the ItemClickListener.
 */
public class BirdExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Event type that tells the rest of the app a bird was taken out of the report.
     */
    private static final int EVENT_TYPE_REMOVED = 2;

    private final ArrayList<String> groupTitles;
    private final LinkedHashMap<String, ArrayList<BirdDataPassInfo>> groupedBirds;
    private final ItemClickListener listener;

    public BirdExpandableListAdapter(ArrayList<String> groupTitles,
                                     LinkedHashMap<String, ArrayList<BirdDataPassInfo>> groupedBirds,
                                     ItemClickListener listener) {
        this.groupTitles = groupTitles;
        this.groupedBirds = groupedBirds;
        this.listener = listener;
    }

    private ArrayList<BirdDataPassInfo> getBirds(int groupPosition) {
        return groupedBirds.get(groupTitles.get(groupPosition));
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<BirdDataPassInfo> birds = getBirds(groupPosition);
        return birds == null ? 0 : birds.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public BirdDataPassInfo getChild(int groupPosition, int childPosition) {
        return getBirds(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        TextView text = convertView.findViewById(android.R.id.text1);
        text.setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final BirdDataPassInfo bird = getChild(groupPosition, childPosition);
        TextView text = convertView.findViewById(android.R.id.text1);
        text.setText(bird.getBirdName() + " (" + bird.getBirdCount() + ")");
        // A new listener is set on every call, so a recycled view never keeps the positions of
        // the row it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BirdDataPassInfo> birds = getBirds(groupPosition);
                // Removing by object keeps a quick double tap from dropping a second bird.
                if (birds == null || !birds.remove(bird)) {
                    return;
                }
                bird.setEventType(EVENT_TYPE_REMOVED);
                notifyDataSetChanged();
                listener.onItemClicked(childPosition, bird);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
