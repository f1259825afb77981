/*
 * Mutable, Serializable holder of account, loginType, userArea, userHeader, userSex and username,
 * each with a plain getter and setter. The setters store values as given, with no checks, so null
 * or empty strings pass through unchanged. Because it is Serializable, it can be placed in an
 * Intent or Bundle.
 */
package com.cydafen.stagebao.bean;

import java.io.Serializable;

public class LoginOtherBean implements Serializable {

    private String account;
    /**
     * A free-form String rather than an enum, so any value is accepted.
     */
    private String loginType;
    private String userArea;
    private String userHeader;
    private String userSex;
    private String username;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getUserArea() {
        return userArea;
    }

    public void setUserArea(String userArea) {
        this.userArea = userArea;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
