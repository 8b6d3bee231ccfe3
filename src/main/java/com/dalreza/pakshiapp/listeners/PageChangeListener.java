/*
 * Callback pair telling a page, by position, when it becomes selected and when it stops being
 * selected.
 */
package com.dalreza.pakshiapp.listeners;

public interface PageChangeListener {
    void onPageSelected(int position);
    void onPageUnselected(int position);
}
