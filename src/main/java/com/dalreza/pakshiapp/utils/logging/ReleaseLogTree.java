package com.dalreza.pakshiapp.utils.logging;

import android.support.annotation.NonNull;

import timber.log.Timber;

/**
 * This Tree does nothing for Release mode
 */
public class ReleaseLogTree extends Timber.Tree {

    /**
     * Drops every log call, so this tree emits no output in release builds.
     */
    @Override
    protected void log(int priority, String tag, @NonNull String message, Throwable throwable) {
        // Do nothing for Release mode
    }

}
