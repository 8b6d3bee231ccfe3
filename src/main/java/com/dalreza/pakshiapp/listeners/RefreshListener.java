/*
 * Callback with no arguments, fired when a refresh is requested.
 */
package com.dalreza.pakshiapp.listeners;

public interface RefreshListener {
    void onRefresh();
}
