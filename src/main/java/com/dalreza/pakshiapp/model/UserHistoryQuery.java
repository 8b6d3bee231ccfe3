/*
 * Bundles two lists of UserHistoryObject, one held as the full history and one as today's, so both
 * can be handed on together. Neither list is copied or checked: the constructor and setters keep
 * the references given, nulls included, and the getters return those same lists.
 */
package com.dalreza.pakshiapp.model;

import java.util.List;

public class UserHistoryQuery {

    private List<UserHistoryObject> userAllHistoryObjectList;
    private List<UserHistoryObject> userTodayHistoryObjectList;

    public UserHistoryQuery(List<UserHistoryObject> userAllHistoryObjectList, List<UserHistoryObject> userTodayHistoryObjectList) {
        this.userAllHistoryObjectList = userAllHistoryObjectList;
        this.userTodayHistoryObjectList = userTodayHistoryObjectList;
    }

    public List<UserHistoryObject> getUserAllHistoryObjectList() {
        return userAllHistoryObjectList;
    }

    public void setUserAllHistoryObjectList(List<UserHistoryObject> userAllHistoryObjectList) {
        this.userAllHistoryObjectList = userAllHistoryObjectList;
    }

    public List<UserHistoryObject> getUserTodayHistoryObjectList() {
        return userTodayHistoryObjectList;
    }

    public void setUserTodayHistoryObjectList(List<UserHistoryObject> userTodayHistoryObjectList) {
        this.userTodayHistoryObjectList = userTodayHistoryObjectList;
    }

    @Override
    public String toString() {
        // Builds its text from each list's own toString, so a long history gives a long string and
        // a null list prints as "null".
        return "UserHistoryQuery{" +
                "userAllHistoryObjectList=" + userAllHistoryObjectList +
                ", userTodayHistoryObjectList=" + userTodayHistoryObjectList +
                '}';
    }
}
