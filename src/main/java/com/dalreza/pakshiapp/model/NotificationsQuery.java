/*
 * Carries a list of NotificationObject values as one object, keeping the reference it is given
 * without copying it, so later changes to the caller's list show through
 * getNotificationObjectList.
 */
package com.dalreza.pakshiapp.model;

import java.util.List;

public class NotificationsQuery {
    private List<NotificationObject> notificationObjectList;

    public NotificationsQuery(List<NotificationObject> notificationObjectList) {
        this.notificationObjectList = notificationObjectList;
    }

    public List<NotificationObject> getNotificationObjectList() {
        return notificationObjectList;
    }

    public void setNotificationObjectList(List<NotificationObject> notificationObjectList) {
        this.notificationObjectList = notificationObjectList;
    }

    @Override
    public String toString() {
        return "NotificationsQuery{" +
                "notificationObjectList=" + notificationObjectList +
                '}';
    }
}
