/*
 * Read-only entry holding fanUserId, an id, isAttention kept as a String rather than a boolean,
 * and a User object.
 */
package com.cydafen.stagebao.bean;

public class FansBean {

    private String fanUserId;
    private String id;
    private String isAttention;
    private User user;

    public String getFanUserId() {
        return fanUserId;
    }

    public String getId() {
        return id;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public User getUser() {
        return user;
    }
}
