/*
 * Holds one token String that these methods can only read, never change.
 */
package com.cydafen.stagebao.bean;

public class RongIdBean {

    private String token;

    public String getToken() {
        return token;
    }
}
