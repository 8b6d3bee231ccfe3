/*
 * Parcelable record of one bird event: name, count, id, event type and bird type, so it can travel
 * between Android components. writeToParcel writes the five fields in a fixed order. The private
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Changing the
 * order or adding a field in one place but not the other would shift every later value.
 */
package com.dalreza.pakshiapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BirdDataPassInfo implements Parcelable {

    private String birdName;
    private int birdCount;
    private int birdId;
    private int eventType;
    private int birdType;


    public BirdDataPassInfo() {
    }

    /**
     * Reads must mirror writeToParcel exactly: one string, then four ints. A null birdName written
     * by writeString comes back as null.
     */
    private BirdDataPassInfo(Parcel in) {
        birdName = in.readString();
        birdCount = in.readInt();
        birdId = in.readInt();
        eventType = in.readInt();
        birdType = in.readInt();
    }

    public String getBirdName() {
        return birdName;
    }

    public void setBirdCount(int birdCount) {
        this.birdCount = birdCount;
    }

    public void setBirdName(String birdName) {
        this.birdName = birdName;
    }

    public int getBirdCount() {
        return birdCount;
    }

    public void setBirdId(int birdId) {
        this.birdId = birdId;
    }

    public int getBirdId() {
        return birdId;
    }


    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    public void setBirdType(int birdType) {
        this.birdType = birdType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBirdType() {
        return birdType;
    }

    @Override
    public String toString() {
        return "BirdDataPassInfo{" +
                "birdName='" + birdName + '\'' +
                ", birdCount=" + birdCount +
                ", birdId=" + birdId +
                ", eventType=" + eventType +
                ", birdType=" + birdType +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(birdName);
        dest.writeInt(birdCount);
        dest.writeInt(birdId);
        dest.writeInt(eventType);
        dest.writeInt(birdType);
    }


    /**
     * Android looks up this static CREATOR field by name to rebuild instances. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<BirdDataPassInfo> CREATOR = new Creator<BirdDataPassInfo>() {
        @Override
        public BirdDataPassInfo createFromParcel(Parcel in) {
            return new BirdDataPassInfo(in);
        }

        @Override
        public BirdDataPassInfo[] newArray(int size) {
            return new BirdDataPassInfo[size];
        }
    };

}
