package com.dalreza.pakshiapp.utils.logging;

import android.support.annotation.af;

import d.a.b_2;

/**
 * This Tree does nothing for Release mode
 */
public class ReleaseLogTree extends b_2.b_3 {

    /**
     * Drops every log call, so this tree emits no output in release builds.
     */
    @Override
    protected void a(int priority, String tag, @af String message, Throwable throwable) {
        // Do nothing for Release mode
    }

}
