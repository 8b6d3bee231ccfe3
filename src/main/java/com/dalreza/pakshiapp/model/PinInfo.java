/*
 * Holds one device reading and lets it pass between Android components as a Parcelable: latitude,
 * longitude and altitude as strings, fix accuracy and whether GPS was the source, signal strength
 * with a list of GSM strings, user and device identifiers, a date-time string and battery details.
 * writeToParcel flattens the fields in a fixed order, and the private Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Outside the Parcel path, fields start at
 * Java defaults and are filled through the setters.
 */
package com.dalreza.pakshiapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PinInfo implements Parcelable {

    /**
     * Coordinates are kept as strings, so no numeric range or format is checked here.
     */
    private String latitude;
    private String longitude;
    private String altitude;

    private boolean gpsSource;
    private float accuracy;

    private String userName;

    private int signalStrength;

    /**
     * setGsmInfo stores the reference and getGsmInfo returns it unchanged, so callers share one
     * list.
     */
    private ArrayList<String> gsmInfo;

    private String emailId;
    private String imei;

    private String dateTime;

    private String batteryTechnology;
    private String batteryHealth;

    private int  batteryTemperature;

    public PinInfo() {
    }

    public String getLatitude() {
        return latitude;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setBatteryTemperature(int batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setGsmInfo(ArrayList<String> gsmInfo) {
        this.gsmInfo = gsmInfo;
    }

    public void setGpsSource(boolean gpsSource) {
        this.gpsSource = gpsSource;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isGpsSource() {
        return gpsSource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getUserName() {
        return userName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public ArrayList<String> getGsmInfo() {
        return gsmInfo;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setBatteryTechnology(String batteryTechnology) {
        this.batteryTechnology = batteryTechnology;
    }

    public String getImei() {
        return imei;
    }

    public void setBatteryHealth(String batteryHealth) {
        this.batteryHealth = batteryHealth;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getBatteryTechnology() {
        return batteryTechnology;
    }

    public String getBatteryHealth() {
        return batteryHealth;
    }

    public int getBatteryTemperature() {
        return batteryTemperature;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    @Override
    public String toString() {
        return "PinInfo{" +
                "latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", altitude='" + altitude + '\'' +
                ", gpsSource=" + gpsSource +
                ", accuracy=" + accuracy +
                ", userName='" + userName + '\'' +
                ", signalStrength=" + signalStrength +
                ", gsmInfo=" + gsmInfo +
                ", EmailId='" + emailId + '\'' +
                ", imei='" + imei + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", batteryTechnology='" + batteryTechnology + '\'' +
                ", batteryHealth='" + batteryHealth + '\'' +
                ", batteryTemperature=" + batteryTemperature +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: the private constructor reads fields in exactly this
        // order, which differs from the declaration order (signalStrength and gsmInfo come before
        // userName), so adding or moving a field means changing both methods together, or every
        // later field is misread.
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.altitude);

        // true is written as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.gpsSource ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.accuracy);

        dest.writeInt(this.signalStrength);

        // A null list is written as length -1, which createStringArrayList turns back into null
        // rather than an empty list.
        dest.writeStringList(this.gsmInfo);

        dest.writeString(this.userName);
        dest.writeString(this.emailId);
        dest.writeString(this.imei);

        dest.writeString(this.dateTime);

        dest.writeString(this.batteryTechnology);
        dest.writeString(this.batteryHealth);
        dest.writeInt(this.batteryTemperature);
    }

    /**
     * Only CREATOR calls this; it must consume values with the same order and types as
     * writeToParcel.
     */
    private PinInfo(Parcel in) {
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.altitude = in.readString();

        this.gpsSource = in.readByte() != 0;
        this.accuracy = in.readFloat();

        this.signalStrength = in.readInt();

        this.gsmInfo = in.createStringArrayList();

        this.userName = in.readString();
        this.emailId = in.readString();
        this.imei = in.readString();

        this.dateTime = in.readString();

        this.batteryTechnology = in.readString();
        this.batteryHealth = in.readString();
        this.batteryTemperature = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild PinInfo objects, so
     * the name must stay.
     */
    public static final Parcelable.Creator<PinInfo> CREATOR = new Parcelable.Creator<PinInfo>() {
        @Override
        public PinInfo createFromParcel(Parcel source) {
            return createPinInfo(source);
        }

        @Override
        public PinInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots start out null.
            return createPinInfoArray(size);
        }

        public PinInfo createPinInfo(Parcel in) {
            return new PinInfo(in);
        }

        public PinInfo[] createPinInfoArray(int size) {
            return new PinInfo[size];
        }

    };
}
