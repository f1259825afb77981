/*
 * Holds one city row; SortAdapter compares sortLetters of neighbouring rows to decide where a
 * letter heading goes.
 */
package com.cydafen.stagebao.pinyin;

/**
 * A city name with its index letter ("A"-"Z", or "#" for anything else).
 */
public class CitySortModel {
    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
