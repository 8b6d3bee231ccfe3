/*
 * Shows birds from a map as cards, reports a tap on a card to a DataLoadListener, and can hand out
 * a Filter. The full map given to the constructor is kept as allBirds. A separate ordered copy,
 * birds, is what the list displays and counts. The filter is built once, lazily, around that copy
 * and this adapter.
 */
package com.dalreza.pakshiapp.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.listeners.DataLoadListener;
import com.dalreza.pakshiapp.model.BirdInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class OtherBirdsRecycleViewAdapter extends RecyclerView.Adapter {
    private final DataLoadListener listener;
    /**
     * This map is package-private and separate from allBirds, so code in this package can replace
     * the shown entries without touching the full set.
     */
    LinkedHashMap<Integer, BirdInfo> birds = new LinkedHashMap<>();
    private HashMap<Integer, BirdInfo> allBirds;
    private OtherBirdsFilter filter;


    public OtherBirdsRecycleViewAdapter(LinkedHashMap<Integer, BirdInfo> otherBirds, @NonNull DataLoadListener listener) {
        this.allBirds = otherBirds;
        this.listener = listener;
        // putAll copies the entries in the source map's iteration order, so the display starts
        // with every bird in the constructor map's order.
        birds.putAll(allBirds);
    }

    static class OtherBirdsViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.thumbnail)
        ImageView image;

        @Nullable
        @BindView(R.id.title)
        TextView name;

        @Nullable
        @BindView(R.id.otherBirdsCardRelativeLayout)
        RelativeLayout relativeLayout;

        @Nullable
        @BindView(R.id.birdSelectCheckBox)
        CheckBox checkBox;

        OtherBirdsViewHolder(View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);

        }

        void bind(BirdInfo bird, DataLoadListener listener) {
            name.setText(bird.getName());
            Glide.with(this.itemView.getContext()).load(bird.getImage())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                            .dontAnimate())
                    .into(image);
            // The whole card layout is the tap target, and the listener is replaced on each bind,
            // so a reused card reports its current bird.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDataLoaded(bird);
                }
            });
            if (bird.isSelected()) {
                checkBox.setChecked(true);
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setChecked(false);
                checkBox.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return birds.size();
    }

    @NonNull
    public OtherBirdsViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_other_birds_card, parent, false);
        return new OtherBirdsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((OtherBirdsViewHolder) holder, position);
    }

    public void bindHolder(@NonNull OtherBirdsViewHolder holder, int position) {

        // Position is used as the map key: with keys 0 and 1, position 1 shows the bird under key
        // 1. If the shown map's keys are not 0 to size-1, get returns null for some positions.
        holder.bind(birds.get(position), listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public Filter getFilter() {
        // The filter is created on the first call and then reused, so every caller gets the same
        // filter bound to the birds map.
        if (filter == null) {
            filter = new OtherBirdsFilter(birds, this);
        }

        return filter;
    }

    public HashMap<Integer, BirdInfo> getAllBirds() {
        return allBirds;
    }
}
