/*
 * Pairs an android.location.Location with an int type tag. Both are set in the constructor and can
 * be replaced through the setters. The Location is held by reference, so changes the caller makes
 * to it show through getLocation.
 */
package com.dalreza.pakshiapp.model;

import android.location.Location;

public class LocationInfo {

    private Location location;
    private int type;

    public LocationInfo(Location location, int type) {
        this.location = location;
        this.type = type;
    }

    public Location getLocation() {
        return location;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "LocationInfo{" +
                "location=" + location +
                ", type=" + type +
                '}';
    }
}
