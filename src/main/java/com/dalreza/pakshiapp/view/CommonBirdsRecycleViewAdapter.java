/*
 * Shows birds from a map as cards and reports a tap on a thumbnail through a DataLoadListener.
 * Each bind looks up the bird for the holder's adapter position, fills in the name and image, and
 * draws the selected state. A selected bird gets a dark overlay and a visible checked box; any
 * other bird gets a transparent overlay and a hidden box. The map is kept by reference, and
 * getBirds hands out that same map.
 */
package com.dalreza.pakshiapp.view;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public class CommonBirdsRecycleViewAdapter extends RecyclerView.Adapter {
    private final DataLoadListener listener;
    /**
     * Keys double as positions: bindHolder calls get with the adapter position, so the keys must
     * run from 0 to size-1. With keys 0, 1 and 2, the card at position 2 shows the bird under key
     * 2, while a gap in the keys would make get return null for some position.
     */
    private LinkedHashMap<Integer, BirdInfo> birds;

    public CommonBirdsRecycleViewAdapter(LinkedHashMap<Integer, BirdInfo> commonBirds, @NonNull DataLoadListener listener) {
        this.birds = commonBirds;
        this.listener = listener;
    }

    static class CommonBirdsViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.thumbnail)
        ImageView image;

        @Nullable
        @BindView(R.id.title)
        TextView name;

        @Nullable
        @BindView(R.id.birdSelectBackgroundView)
        View view;

        @Nullable
        @BindView(R.id.birdSelectCheckBox)
        CheckBox checkBox;

        CommonBirdsViewHolder(View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);

        }

        void bind(BirdInfo bird, DataLoadListener listener) {
            name.setText(bird.getName());
            Glide.with(this.itemView.getContext()).load(bird.getImage())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                            .dontAnimate())
                    .into(image);
            // The listener is replaced on every bind, so a reused card always reports the bird it
            // currently shows.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDataLoaded(bird);
                }
            });
            if (bird.isSelected()) {
                // #99000000 is partly transparent black and #00ffffff is fully transparent, so
                // only selected cards are tinted.
                view.setBackgroundColor(Color.parseColor("#99000000"));
                checkBox.setChecked(true);
                checkBox.setVisibility(View.VISIBLE);
            } else {
               view.setBackgroundColor(Color.parseColor("#00ffffff"));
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
    public CommonBirdsViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_common_birds_card, parent, false);
        return new CommonBirdsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommonBirdsViewHolder) holder, position);
    }

    public void bindHolder(@NonNull CommonBirdsViewHolder holder, int position) {
        // The position argument is not used; the holder's own adapter position is the key.
        holder.bind(birds.get(holder.getAdapterPosition()), listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HashMap<Integer, BirdInfo> getBirds() {
        return birds;
    }
}
