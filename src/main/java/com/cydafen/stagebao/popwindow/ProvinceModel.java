/*
 * Holds one province name with its CityModel list; CityPickerPopWindow uses the list to fill the
 * city wheel.
 */
package com.cydafen.stagebao.popwindow;

import java.util.List;

/**
 * One province of province_data.xml with its cities in file order.
 */
public class ProvinceModel {
    private String name;
    /**
     * Null after the no-argument constructor until setCityList is called.
     */
    private List<CityModel> cityList;

    public ProvinceModel() {
    }

    public ProvinceModel(String name, List<CityModel> cityList) {
        this.name = name;
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
