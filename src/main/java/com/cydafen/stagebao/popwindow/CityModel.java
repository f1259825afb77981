/*
 * Holds one city's name; CityPickerPopWindow copies these names into the city wheel's array.
 */
package com.cydafen.stagebao.popwindow;

/**
 * One city of province_data.xml.
 */
public class CityModel {
    private String name;

    public CityModel() {
    }

    public CityModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
