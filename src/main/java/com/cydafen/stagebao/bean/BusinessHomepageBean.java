/*
 * Pairs one User with a list of NoticeList entries, both exposed only through getters.
 */
package com.cydafen.stagebao.bean;

import java.util.List;

public class BusinessHomepageBean {

    private List<NoticeList> list;
    private User user;

    public List<NoticeList> getList() {
        return list;
    }

    public User getUser() {
        return user;
    }
}
