/*
 * Holds one person's profile for a pool: experience, shoe size, height, weight, four tag slots and
 * an int type. Every field except id has a setter, so a caller can fill a blank instance field by
 * field; id can only be read.
 */
package com.cydafen.stagebao.bean;

public class PersonnelPoolBean {

    private String experience;
    private String id;
    private String shoeSize;
    /**
     * Four fixed tag slots rather than a list, so at most four tags fit and each one is set by its
     * own method.
     */
    private String tag1;
    private String tag2;
    private String tag3;
    private String tag4;
    /**
     * type reads 0 until setType is called; this class gives its values no meaning.
     */
    private int type;
    /**
     * Height and weight are Strings, so their units and number format are whatever the caller
     * stores.
     */
    private String userHeight;
    private String userWeight;

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getId() {
        return id;
    }

    public String getShoeSize() {
        return shoeSize;
    }

    public void setShoeSize(String shoeSize) {
        this.shoeSize = shoeSize;
    }

    public String getTag1() {
        return tag1;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public void setTag4(String tag4) {
        this.tag4 = tag4;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserHeight() {
        return userHeight;
    }

    public void setUserHeight(String userHeight) {
        this.userHeight = userHeight;
    }

    public String getUserWeight() {
        return userWeight;
    }

    public void setUserWeight(String userWeight) {
        this.userWeight = userWeight;
    }
}
