/*
 * Notification record that is both an ObjectBox entity and Parcelable, holding an id, an image
 * flag, a date-time text, a message and a url. NotificationObjectCursor reads the getters and sets
 * the id on put. writeToParcel and the private Parcel constructor must list the fields in the same
 * order, with the boolean carried as a byte.
 */
package com.dalreza.pakshiapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class NotificationObject implements Parcelable {

    @Id
    private long id;

    private boolean containsImage;
    private String dateTimeText;
    private String message;
    private String url;


    /**
     * ObjectBoxModel marks this entity USE_NO_ARG_CONSTRUCTOR, so the store creates instances
     * through this constructor and fills the fields afterwards.
     */
    public NotificationObject() {
    }

    private NotificationObject(Parcel in) {
        id = in.readLong();
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        containsImage = in.readByte() != 0;
        dateTimeText = in.readString();
        message = in.readString();
        url = in.readString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDateTimeText(String dateTimeText) {
        this.dateTimeText = dateTimeText;
    }


    public void setContainsImage(boolean containsImage) {
        this.containsImage = containsImage;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public boolean isContainsImage() {
        return containsImage;
    }

    public String getDateTimeText() {
        return dateTimeText;
    }


    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessage() {
        return message;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "NotificationObject{" +
                "id=" + id +
                ", containsImage=" + containsImage +
                ", dateTimeText='" + dateTimeText + '\'' +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeByte((byte) (containsImage ? 1 : 0));
        dest.writeString(dateTimeText);
        dest.writeString(message);
        dest.writeString(url);
    }

    /**
     * Android looks up CREATOR by name when unparcelling; it delegates to the private Parcel
     * constructor, which keeps the write order.
     */
    public static final Creator<NotificationObject> CREATOR = new Creator<NotificationObject>() {
        @Override
        public NotificationObject createFromParcel(Parcel in) {
            return new NotificationObject(in);
        }

        @Override
        public NotificationObject[] newArray(int size) {
            return new NotificationObject[size];
        }
    };
}
