/*
 * Callback for a list item click, giving its position and the bird data passed along.
 */
package com.dalreza.pakshiapp.listeners;

import com.dalreza.pakshiapp.model.BirdDataPassInfo;

public interface ItemClickListener {
    void onItemClicked(int position, BirdDataPassInfo birdInfo);
}
