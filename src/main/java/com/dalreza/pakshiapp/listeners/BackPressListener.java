/*
 * Callback for a back press, implemented by activities that handle back themselves.
 */
package com.dalreza.pakshiapp.listeners;

public interface BackPressListener {
    void onBackPressed();
}
