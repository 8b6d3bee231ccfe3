/*
 * Pair of two strings that cannot be changed from outside. The constructor assigns them through
 * private setters, and only the getters are public, so the values stay as constructed.
 */
package com.dalreza.pakshiapp.model;

public class NamePair {

    private String first;
    private String second;

    public NamePair(String first, String second) {
        setFirst(first);
        setSecond(second);
    }

    private void setFirst(String first) {
        this.first = first;
    }

    private void setSecond(String second) {
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
