/*
 * History entry that is both an ObjectBox entity and Parcelable. It holds date, time and combined
 * date-time text, the bird list as one string, a bird total, a latitude and longitude pair, and a
 * dataSent flag. UserHistoryObjectCursor stores it by reading the getters and writing back the
 * assigned id. The store rebuilds instances through the public no-argument constructor.
 * writeToParcel and the private Parcel constructor must handle the nine fields in the same order
 * and with the same types.
 */
package com.dalreza.pakshiapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class UserHistoryObject implements Parcelable {

    @Id
    private long id;

    private String date;
    private String time;
    private String dateTimeText;
    /**
     * The list is kept as one string, so the store holds it in a single String property.
     * totalBirds is held separately, and nothing in this class keeps it equal to the list's
     * contents.
     */
    private String birdsList;
    private int totalBirds;
    private double latitude;
    private double longitude;
    private boolean dataSent;

    public UserHistoryObject() {
    }

    /**
     * Field order mirrors writeToParcel: a long, four strings, an int, two doubles, then a byte.
     * For example, reading latitude before totalBirds would pull the int's bytes into a double and
     * misalign every field after it.
     */
    private UserHistoryObject(Parcel in) {
        id = in.readLong();
        date = in.readString();
        time = in.readString();
        dateTimeText = in.readString();
        birdsList = in.readString();
        totalBirds = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // Any nonzero byte reads back as true; writeToParcel only writes 1 or 0.
        dataSent = in.readByte() != 0;
    }

    public long getId() {
        return id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setTotalBirds(int totalBirds) {
        this.totalBirds = totalBirds;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDataSent(boolean dataSent) {
        this.dataSent = dataSent;
    }

    public String getDate() {
        return date;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setDateTimeText(String dateTimeText) {
        this.dateTimeText = dateTimeText;
    }

    public String getDateTimeText() {
        return dateTimeText;
    }

    public void setBirdsList(String birdsList) {
        this.birdsList = birdsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBirdsList() {
        return birdsList;
    }

    public int getTotalBirds() {
        return totalBirds;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isDataSent() {
        return dataSent;
    }

    @Override
    public String toString() {
        return "UserHistoryObject{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", dateTimeText='" + dateTimeText + '\'' +
                ", birdsList='" + birdsList + '\'' +
                ", totalBirds=" + totalBirds +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", dataSent=" + dataSent +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(dateTimeText);
        dest.writeString(birdsList);
        dest.writeInt(totalBirds);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (dataSent ? 1 : 0));
    }

    /**
     * Android looks up CREATOR by name when unparcelling; it delegates to the private constructor
     * above.
     */
    public static final Creator<UserHistoryObject> CREATOR = new Creator<UserHistoryObject>() {
        @Override
        public UserHistoryObject createFromParcel(Parcel in) {
            return new UserHistoryObject(in);
        }

        @Override
        public UserHistoryObject[] newArray(int size) {
            return new UserHistoryObject[size];
        }
    };
}
