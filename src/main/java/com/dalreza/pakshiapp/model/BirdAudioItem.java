package com.dalreza.pakshiapp.model;

/**
 * Plain holder for an audio entry with id, name, image and sound. It is not an ObjectBox entity,
 * and toString prints only the id and name.
 */
public class BirdAudioItem {

    private int id;
    private String name;
    private int image;
    private int sound;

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

    public void setImage(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public int getSound() {
        return sound;
    }

    @Override
    public String toString() {
        return "BirdAudioItem{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
