/*
 * Read-only holder of name, idNum, frontView, backView and a status string, all exposed only
 * through getters; nothing here interprets or checks the values.
 */
package com.cydafen.stagebao.bean;

public class AuthenticationBean {

    private String backView;
    private String frontView;
    private String idNum;
    private String name;
    private String status;

    public String getBackView() {
        return backView;
    }

    public String getFrontView() {
        return frontView;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
