/*
 * Shows one picture full screen in a zoomable PhotoView. The image address arrives as the
 * "image_data" intent extra, and Glide loads it, showing a spinning progress drawable until the
 * image or its thumbnail is ready.
 */
package com.dalreza.pakshiapp.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.CircularProgressDrawable;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.dalreza.pakshiapp.R;

public class FullScreenImageViewActivity extends AppCompatActivity {

    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindString(R.string.title_picture)
    String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since binding looks up photoView in this content
        // view.
        setContentView(R.layout.activity_full_screen_image_view);
        ButterKnife.bind(this);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(title);
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
        circularProgressDrawable.setStyle(CircularProgressDrawable.LARGE);
        // Started here so that the placeholder animates while Glide fetches the image.
        circularProgressDrawable.start();
        String imageUrl = getIntent().getExtras().getString("image_data");
        // DATA caching keeps the downloaded original on disk, and thumbnail(0.5f) first shows a
        // copy at half the target size.
        Glide.with(this)
                .load(imageUrl)
                .apply(RequestOptions
                        .diskCacheStrategyOf(DiskCacheStrategy.DATA)
                        .placeholder(circularProgressDrawable))
                .thumbnail(0.5f)
                .into(photoView);
    }
}
