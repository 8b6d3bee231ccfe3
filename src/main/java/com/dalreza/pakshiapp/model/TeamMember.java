package com.dalreza.pakshiapp.model;

/**
 * One person on the team screen: a display name and the drawable resource id of their photo.
 */
public class TeamMember {

    private String name;
    private int imageResId;

    public TeamMember(String name, int imageResId) {
        this.name = name;
        this.imageResId = imageResId;
    }

    public String getName() {
        return name;
    }

    public int getImageResId() {
        return imageResId;
    }
}
