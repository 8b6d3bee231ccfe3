/*
 * Mutable holder that pairs an Integer-keyed map of BirdDataPassInfo records with one int
 * birdType. The map is kept by reference, so changes the caller makes to it later show through
 * getHashMap.
 */
package com.dalreza.pakshiapp.model;

import java.util.HashMap;

public class AllBirdsRemove {

    private HashMap<Integer, BirdDataPassInfo> hashMap;
    private int birdType;

    public AllBirdsRemove(HashMap<Integer, BirdDataPassInfo> hashMap, int birdType) {
        this.hashMap = hashMap;
        this.birdType = birdType;
    }

    public HashMap<Integer, BirdDataPassInfo> getHashMap() {
        return hashMap;
    }

    public void setBirdType(int birdType) {
        this.birdType = birdType;
    }

    public void setHashMap(HashMap<Integer, BirdDataPassInfo> hashMap) {
        this.hashMap = hashMap;
    }

    public int getBirdType() {
        return birdType;
    }

    @Override
    public String toString() {
        // HashMap.toString calls each BirdDataPassInfo.toString, so every entry prints with all
        // five of its fields.
        return "AllBirdsRemove{" +
                "hashMap=" + hashMap +
                ", birdType=" + birdType +
                '}';
    }
}
