/*
 * Read-only id, nickname and image path of one user, all Strings with getters only.
 */
package com.cydafen.stagebao.bean;

public class RongBean {

    private String id;
    private String imgurl;
    private String nickname;

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getNickname() {
        return nickname;
    }
}
