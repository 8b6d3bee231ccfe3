package com.dalreza.pakshiapp.model;

/**
 * Plain holder for an audio entry with id, name, count and type. It is not an ObjectBox entity,
 * and toString prints only the id and name.
 */
public class BirdAudioItem {

    private int id;
    private String name;
    private int count;
    private int type;

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "BirdAudioItem{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
