package com.dalreza.pakshiapp.model;

/**
 * Plain holder for a bird with a selection flag, id, name and type. It is not an ObjectBox entity,
 * so nothing here reaches the store.
 */
public class BirdInfo {

    private boolean isSelected;
    private int id;
    private String name;
    private int type;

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

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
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
