/*
 * Callback carrying one BirdInfo once its data has finished loading.
 */
package com.dalreza.pakshiapp.listeners;

import com.dalreza.pakshiapp.model.BirdInfo;

public interface DataLoadListener {

    void onDataLoaded(BirdInfo birdInfo);

}
