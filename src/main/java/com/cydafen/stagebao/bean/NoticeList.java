/*
 * Holds one notice as a plain record whose fields are all String or int, so Java serialization
 * covers every one of them. Times, height, sex and the costume and travel flags are kept as text,
 * with no parsing or checks. The fields that describe the job have setters: place, times, content,
 * requirements, price, tag, title, work type and people. The ids, order details, the adder and the
 * image path can only be read through these methods.
 */
package com.cydafen.stagebao.bean;

import java.io.Serializable;

public class NoticeList implements Serializable {

    private String addPeople;
    private String addPeopleId;
    private String addTime;
    private String address;
    /**
     * The int fields cntjob, people and unitPrice read 0 until set, while unset String fields read
     * null, so callers must handle both forms of empty.
     */
    private int cntjob;
    private String content;
    private String endtime;
    private String height;
    private String id;
    private String imgurl;
    /**
     * These flags are Strings, not booleans, so a caller compares text; setIscostume and
     * setIstravel store whatever value they are given.
     */
    private String iscostume;
    private String istravel;
    private String orderId;
    private String orderTime;
    private int people;
    private String priceType;
    private String rid;
    private String sex;
    private String starttime;
    private String tag;
    private String title;
    /**
     * unitPrice holds whole numbers only, and priceType is separate text, so a price and its kind
     * take two calls to set and two to read.
     */
    private int unitPrice;
    private String workType;

    public String getAddPeople() {
        return addPeople;
    }

    public String getAddPeopleId() {
        return addPeopleId;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCntjob() {
        return cntjob;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIscostume() {
        return iscostume;
    }

    public void setIscostume(String iscostume) {
        this.iscostume = iscostume;
    }

    public String getIstravel() {
        return istravel;
    }

    public void setIstravel(String istravel) {
        this.istravel = istravel;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getRid() {
        return rid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
