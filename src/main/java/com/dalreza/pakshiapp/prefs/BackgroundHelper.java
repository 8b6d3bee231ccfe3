package com.dalreza.pakshiapp.prefs;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

/**
 * Gives back the theme's window background that screens clear while they are shown, and the
 * column count of the bird grid for the screen width.
 */
public class BackgroundHelper {

    /**
     * The window background the activity's theme declares.
     */
    public static Drawable getWindowBackground(Activity activity) {
        TypedArray attributes = activity.getTheme()
                .obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
        Drawable background = attributes.getDrawable(0);
        attributes.recycle();
        return background;
    }

    /**
     * The same window background, under the name the help, credits and tab screens use.
     */
    public static Drawable getBackgroundDrawable(Activity activity) {
        return getWindowBackground(activity);
    }

    /**
     * One column for every 160dp of screen width, and at least two.
     */
    public static int getColumnCount(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return Math.max(2, (int) (metrics.widthPixels / metrics.density / 160));
    }
}
