/*
 * Connects an AudioItemsViewHolder to the four views of its card: the constructor looks each one
 * up by id in the given root view and stores it in the holder's fields, and unbind later clears
 * them. Every lookup is required, so a layout missing any of these ids fails at bind time with an
 * error naming the field.
 */
package com.dalreza.pakshiapp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

public class AudioItemAdapter$AudioItemsViewHolder_ViewBinding implements Unbinder {
  private AudioItemAdapter.AudioItemsViewHolder target;

  @UiThread
  public AudioItemAdapter$AudioItemsViewHolder_ViewBinding(AudioItemAdapter.AudioItemsViewHolder target,
      View source) {
    this.target = target;

    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.audioSeekBar, "field 'sbProgress'", SeekBar.class);
    target.ivPlayPause = Utils.findRequiredViewAsType(source, R.id.audioPlayImageView, "field 'ivPlayPause'", ImageView.class);
    target.ivBird = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'ivBird'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.birdName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioItemAdapter.AudioItemsViewHolder target = this.target;
    // A second unbind is rejected, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.sbProgress = null;
    target.ivPlayPause = null;
    target.ivBird = null;
    target.tvName = null;
  }
}
