/*
 * Checks the bird call list's player. Only one clip plays at a time, the play button toggles
 * between the pause and play icons, and the seek bar follows playback. The player is released when
 * another row starts, when the screen pauses, or when a clip ends. Rows are reached through the
 * RecyclerView's view holders, and the adapter's private player is read by reflection.
 */
package com.dalreza.pakshiapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dalreza.pakshiapp.activities.BirdCallsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BirdCallsTest {

    private ActivityController<BirdCallsActivity> controller;
    private RecyclerView list;

    @Before
    public void openScreen() {
        // Every clip reports a 500 ms length and no preparation delay, so advancing the looper 600
        // ms is enough to reach its end.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        controller = Robolectric.buildActivity(BirdCallsActivity.class).setup();
        ShadowLooper.idleMainLooper();
        list = controller.get().findViewById(R.id.rootRecyclerView);
    }

    private ImageView play(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.audioPlayImageView);
    }

    private int progress(int position) {
        return ((SeekBar) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.audioSeekBar)).getProgress();
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private MediaPlayer player() {
        // Reads the adapter's private field; the last test expects it to be null once a clip has
        // finished.
        return ReflectionHelpers.getField(list.getAdapter(), "mediaPlayer");
    }

    @Test
    public void oneClipAtATimeReleasedOnLeaving() {
        play(0).performClick();
        assertEquals(R.drawable.ic_pause_black_24dp, icon(play(0)));
        // Half of the 500 ms clip has passed, so the seek bar must have moved off 0.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertTrue(progress(0) > 0);
        play(0).performClick();
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(play(0)));
        play(0).performClick();
        MediaPlayer first = player();
        assertTrue(first.isPlaying());

        // Starting row 2 must release row 0's player into the END state and put row 0 back to the
        // play icon with progress 0.
        play(2).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(play(0)));
        assertEquals(0, progress(0));
        assertEquals(R.drawable.ic_pause_black_24dp, icon(play(2)));
        MediaPlayer third = player();

        // Pausing the activity releases the playing player and resets its row's icon.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(third).getState());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(play(2)));
    }

    @Test
    public void endedClipResetsItsRow() {
        play(4).performClick();
        // 600 ms passes the end of the 500 ms clip, so completion has run: the field is cleared
        // and row 4 is reset.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(player() == null);
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(play(4)));
        assertEquals(0, progress(4));
    }
}
