/*
 * ObjectBox entity that stores one bird record as a JSON string together with a long
 * historyDataId. BirdSpotObjectCursor reads both values through the getters and writes the
 * assigned id straight into the public id field.
 */
package com.dalreza.pakshiapp.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class BirdSpotObject {

    /**
     * On put, an id of 0 asks the store for a new id, and the cursor then writes that id back
     * here.
     */
    @Id
    public long id;

    private String birdJsonData;
    private long historyDataId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setBirdJsonData(String birdJsonData) {
        this.birdJsonData = birdJsonData;
    }

    public String getBirdJsonData() {
        return birdJsonData;
    }

    public void setHistoryDataId(long historyDataId) {
        this.historyDataId = historyDataId;
    }

    public long getHistoryDataId() {
        return historyDataId;
    }

    @Override
    public String toString() {
        return "BirdSpotObject{" +
                "id=" + id +
                ", birdJsonData='" + birdJsonData + '\'' +
                ", historyDataId=" + historyDataId +
                '}';
    }
}
