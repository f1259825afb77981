/*
 * Serializable, mutable holder of a notice's fields, filled through setters and read through
 * getters. Most values are Strings, including the flags iscostume and istravel and the times,
 * while workSex, workmoney and worknumber are ints that stay 0 when unset. announcement and indust
 * have getters but no matching plain setter, and nothing in this class writes announcement.
 */
package com.cydafen.stagebao.bean;

import java.io.Serializable;

public class Notice implements Serializable {

    /**
     * addTime, stratTime and endTime are kept as text, and no format is checked here.
     */
    private String addTime;
    private String address;
    private String announcement;
    private String content;
    private String endTime;
    private String indust;
    private String iscostume;
    private String istravel;
    private String jobContent;
    /**
     * priceType is a String kept apart from the int workmoney, and this class does not relate the
     * two.
     */
    private String priceType;
    private String sex;
    private String stratTime;
    private String workName;
    private String workNote;
    /**
     * workSex is an int while sex is a String, and the two are stored independently.
     */
    private int workSex;
    /**
     * workType and indust are separate fields: setWorkType writes workType, while setWork_type
     * writes indust.
     */
    private String workType;
    private String workarea;
    private String workheight;
    /**
     * An int, so amounts are whole numbers that stay 0 when never set, and a value outside the int
     * range cannot be held.
     */
    private int workmoney;
    /**
     * Stays 0 when never set.
     */
    private int worknumber;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIndust() {
        return indust;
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

    public String getJobContent() {
        return jobContent;
    }

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStratTime() {
        return stratTime;
    }

    public void setStratTime(String stratTime) {
        this.stratTime = stratTime;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkNote() {
        return workNote;
    }

    public void setWorkNote(String workNote) {
        this.workNote = workNote;
    }

    public int getWorkSex() {
        return workSex;
    }

    public void setWorkSex(int workSex) {
        this.workSex = workSex;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkarea() {
        return workarea;
    }

    public void setWorkarea(String workarea) {
        this.workarea = workarea;
    }

    public String getWorkheight() {
        return workheight;
    }

    public void setWorkheight(String workheight) {
        this.workheight = workheight;
    }

    public int getWorkmoney() {
        return workmoney;
    }

    public void setWorkmoney(int workmoney) {
        this.workmoney = workmoney;
    }

    public int getWorknumber() {
        return worknumber;
    }

    public void setWorknumber(int worknumber) {
        this.worknumber = worknumber;
    }

    // A new notice's work type travels as indust (the field saveAnnouncement sends).
    public void setWork_type(String work_type) {
        // Writes indust, not workType, so getWorkType does not return this value.
        this.indust = work_type;
    }
}
