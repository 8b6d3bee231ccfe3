/*
 * Plays one audio clip at a time from a list of cards and keeps each card's seek bar and
 * play/pause icon in step with it. A tap on a card's icon reaches its view holder, which starts,
 * pauses or replaces the MediaPlayer. updateProgress then fills the active holder's bar and, while
 * playing, posts a message that handleMessage answers by refreshing the bar and posting again. All
 * holders share three pieces of state: playingPosition (an index or -1), activeHolder (the holder
 * showing that index, or null) and mediaPlayer.
 */
package com.dalreza.pakshiapp.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.model.BirdAudioItem;

import java.util.ArrayList;

public class AudioItemAdapter extends RecyclerView.Adapter implements Handler.Callback {

    private static final int PROGRESS_MESSAGE = 1845;
    private final Handler handler;
    private ArrayList<BirdAudioItem> items;
    private MediaPlayer mediaPlayer;
    private int playingPosition;
    private Context context;
    private AudioItemsViewHolder activeHolder;

    public AudioItemAdapter(ArrayList<BirdAudioItem> items, Context context) {
        this.items = items;
        this.context = context;
        this.playingPosition = -1;
        // The handler delivers to handleMessage on the looper of the thread that builds the
        // adapter, so progress ticks run on that thread.
        this.handler = new Handler(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((AudioItemsViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleHolder((AudioItemsViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NonNull
    public AudioItemsViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View audioPlayerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bird_call_card, parent, false);
        return new AudioItemsViewHolder(audioPlayerView);
    }

    public void recycleHolder(@NonNull AudioItemsViewHolder audioItemsViewHolder) {
        super.onViewRecycled(audioItemsViewHolder);
        // Only the row being played needs cleanup: its ticks stop, its bar and icon reset, and
        // activeHolder is dropped so the reused view no longer counts as playing; the clip itself
        // keeps playing.
        if (playingPosition == audioItemsViewHolder.getAdapterPosition()) {
            resetHolder(activeHolder);
            activeHolder = null;
        }
    }

    public void bindHolder(@NonNull AudioItemsViewHolder audioItemsViewHolder, int position) {
        audioItemsViewHolder.tvName.setText(this.items.get(position).getName());

        Glide.with(context).load(this.items.get(position).getImage())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                        .dontTransform().dontAnimate())
                .into(audioItemsViewHolder.ivBird);
        // Holders are reused, so each bind either reattaches this holder as the playing row or
        // resets it so it does not keep another row's bar position and pause icon.
        if (position == playingPosition) {
            activeHolder = audioItemsViewHolder;
            updateProgress();

        } else {
            resetHolder(audioItemsViewHolder);
        }
    }

    private void resetHolder(AudioItemsViewHolder audioItemsViewHolder) {
        // Ticks only ever write into activeHolder, so they are cancelled just when that holder is
        // reset; resetting any other holder leaves them running.
        if (audioItemsViewHolder == activeHolder) {
            handler.removeMessages(PROGRESS_MESSAGE);
        }
        audioItemsViewHolder.sbProgress.setProgress(0);
        audioItemsViewHolder.ivPlayPause.setImageResource(R.drawable.ic_play_arrow_black_24dp);
    }

    private void updateProgress() {
        // Seek bar units are milliseconds: with a 5000 ms clip at 1200 ms, max becomes 5000 and
        // progress 1200, about a quarter full. Requires mediaPlayer and activeHolder to be
        // non-null.
        activeHolder.sbProgress.setMax(mediaPlayer.getDuration());
        activeHolder.sbProgress.setProgress(mediaPlayer.getCurrentPosition());
        // While playing, one tick is posted for 100 ms later; when paused the pending tick is
        // removed and the play icon is shown.
        if (mediaPlayer.isPlaying()) {
            handler.sendEmptyMessageDelayed(PROGRESS_MESSAGE, 100);
            activeHolder.ivPlayPause.setImageResource(R.drawable.ic_pause_black_24dp);

        } else {
            handler.removeMessages(PROGRESS_MESSAGE);
            activeHolder.ivPlayPause.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            stopPlayback();
        }
    }

    /**
     * The UI is reset before the player is released, then the player and position are forgotten so
     * the next tap on any row counts as a fresh start.
     */
    private void stopPlayback() {
        if (activeHolder != null) {
            resetHolder(activeHolder);
        }
        mediaPlayer.release();
        mediaPlayer = null;
        playingPosition = -1;
    }

    private void startPlayback(int resId) {
        mediaPlayer = MediaPlayer.create(context, resId);
        // When the clip ends on its own, the same teardown as releasePlayer runs, so the row
        // returns to the play icon at zero.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayback();
            }
        });
        mediaPlayer.start();
    }


    // Refreshes the seek bar every 100 ms while a clip is playing.
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == PROGRESS_MESSAGE) {
            // Only the position is refreshed; the maximum stays as updateProgress last set it.
            activeHolder.sbProgress.setProgress(mediaPlayer.getCurrentPosition());
            handler.sendEmptyMessageDelayed(PROGRESS_MESSAGE, 100);
            return true;
        }
        return false;
    }

    class AudioItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

        @BindView(R.id.audioSeekBar)
        SeekBar sbProgress;

        @BindView(R.id.audioPlayImageView)
        ImageView ivPlayPause;

        @BindView(R.id.thumbnail)
        ImageView ivBird;

        @BindView(R.id.birdName)
        TextView tvName;

        AudioItemsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ivPlayPause.setOnClickListener(this);
            sbProgress.setOnSeekBarChangeListener(this);
            sbProgress.setOnTouchListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap on the playing row toggles pause and resume. A tap on another row records its
            // index, resets the old active holder and releases the old player, then makes this
            // holder active and starts the new clip. In both cases updateProgress then sets the
            // icon and the ticks to match the player.
            if (getAdapterPosition() == playingPosition) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            } else {
                playingPosition = getAdapterPosition();
                if (mediaPlayer != null) {
                    if (activeHolder != null) {
                        resetHolder(activeHolder);
                    }
                    mediaPlayer.release();
                }
                activeHolder = this;
                startPlayback(items.get(playingPosition).getSound());
            }
            updateProgress();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user-made changes seek; the setProgress calls from updateProgress and
            // handleMessage report fromUser false, so they cause no seek.
            if (fromUser) {
                mediaPlayer.seekTo(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

        // Consumes all touches so the seek bar cannot be dragged.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }
}
