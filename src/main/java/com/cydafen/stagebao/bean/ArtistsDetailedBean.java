/*
 * Holds one artist's detail record: a single User, an attention flag, and lists of ListpBean,
 * PersonnelPoolBean, ImageBean and MyOfferBean items. Each field is read and written only through
 * plain accessors with no checks. Unset fields stay null, and each setter keeps the caller's list
 * reference rather than a copy.
 */
package com.cydafen.stagebao.bean;

import java.util.List;

/**
 * 艺人详情
 */
public class ArtistsDetailedBean {

    private User user;
    private List<ListpBean> listp;
    private List<PersonnelPoolBean> dataList;
    private List<ImageBean> listd;
    private List<ImageBean> listv;
    /**
     * A String rather than a boolean, so callers compare its text; nothing here limits what it may
     * hold.
     */
    private String isAttention;
    private List<MyOfferBean> priceList;

    public List<MyOfferBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<MyOfferBean> priceList) {
        this.priceList = priceList;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public List<ListpBean> getListp() {
        return listp;
    }

    public void setListp(List<ListpBean> listp) {
        this.listp = listp;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<PersonnelPoolBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<PersonnelPoolBean> dataList) {
        this.dataList = dataList;
    }

    public List<ImageBean> getListd() {
        return listd;
    }

    public void setListd(List<ImageBean> listd) {
        this.listd = listd;
    }

    public List<ImageBean> getListv() {
        return listv;
    }

    public void setListv(List<ImageBean> listv) {
        this.listv = listv;
    }

}
