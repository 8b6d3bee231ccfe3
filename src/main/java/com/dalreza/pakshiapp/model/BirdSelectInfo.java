/*
 * Mutable holder for a bird choice with a count, id, name and int type. It is not Parcelable and
 * has only the implicit no-argument constructor, so every field starts at zero or null until its
 * setter is called.
 */
package com.dalreza.pakshiapp.model;

public class BirdSelectInfo {

    private int count;
    private int id;
    private String name;
    private int type;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }


    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "BirdSelectInfo{" +
                "count=" + count +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                '}';
    }
}
