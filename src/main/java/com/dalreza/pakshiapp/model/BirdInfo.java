package com.dalreza.pakshiapp.model;

/**
 * Plain holder for a bird with a selection flag, id, name and image. It is not an ObjectBox entity,
 * so nothing here reaches the store.
 */
public class BirdInfo {

    private boolean isSelected;
    private int id;
    private String name;
    private int image;

    public void setId(int id) {
        this.id = id;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getId() {
        return id;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "BirdInfo{" +
                "isSelected=" + isSelected +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
