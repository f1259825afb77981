/*
 * Wraps one newcontent string with a getter and setter and no other logic.
 */
package com.cydafen.stagebao.bean;

public class News {

    private String newcontent;

    public String getNewcontent() {
        return newcontent;
    }

    public void setNewcontent(String newcontent) {
        this.newcontent = newcontent;
    }
}
