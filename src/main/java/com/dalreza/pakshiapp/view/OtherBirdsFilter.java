package com.dalreza.pakshiapp.view;

import android.widget.Filter;

import com.dalreza.pakshiapp.model.BirdInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Filters the other birds list by name. The shown map is rebuilt keyed by display position
 * 0..n-1; the BirdInfo objects are shared, so their selection state survives filtering.
 */
public class OtherBirdsFilter extends Filter {

    private final LinkedHashMap<Integer, BirdInfo> shownBirds;
    private final OtherBirdsRecycleViewAdapter adapter;
    /**
     * Every bird in its original order, copied while the shown map still holds them all.
     */
    private final List<BirdInfo> allBirds;

    public OtherBirdsFilter(LinkedHashMap<Integer, BirdInfo> birds, OtherBirdsRecycleViewAdapter adapter) {
        this.shownBirds = birds;
        this.adapter = adapter;
        this.allBirds = new ArrayList<>(birds.values());
    }

    /**
     * Runs on a worker thread, so it only reads allBirds and leaves the shown map alone.
     */
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<BirdInfo> matches;
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
        if (query.isEmpty()) {
            matches = new ArrayList<>(allBirds);
        } else {
            matches = new ArrayList<>();
            for (BirdInfo bird : allBirds) {
                String name = bird.getName();
                if (name != null && name.toLowerCase(Locale.getDefault()).contains(query)) {
                    matches.add(bird);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        List<BirdInfo> matches = (List<BirdInfo>) results.values;
        shownBirds.clear();
        // Keyed by display position, since the adapter binds with birds.get(position).
        for (int i = 0; i < matches.size(); i++) {
            shownBirds.put(i, matches.get(i));
        }
        adapter.notifyDataSetChanged();
    }
}
