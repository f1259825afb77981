/*
 * Read-only offer row holding id, name, parentName, price and unit; price is kept as a String, so
 * any arithmetic needs the caller to parse it.
 */
package com.cydafen.stagebao.bean;

public class MyOfferBean {

    private String id;
    private String name;
    private String parentName;
    private String price;
    private String unit;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }
}
