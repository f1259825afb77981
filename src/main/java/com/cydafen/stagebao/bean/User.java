/*
 * Holds one user's profile and login data: ids, names, contact, industry, body measures and status
 * values. The fields the user can edit have setters: address, alent, industry, name, nickname,
 * sex, shoe size, height and weight. The ids, token, telephone, image path, state and type can
 * only be read. Every field is String or int, so Java serialization covers the whole record.
 */
package com.cydafen.stagebao.bean;

import java.io.Serializable;

public class User implements Serializable {

    private String address;
    private String alent;
    private String cdesc;
    /**
     * id, uid, userId and rid are four separate fields, each with its own getter; none is copied
     * into another here.
     */
    private String id;
    private String imgurl;
    private String industry;
    /**
     * isFirst, state and userType are ints that read 0 when never set; status is a separate
     * String, not a copy of state.
     */
    private int isFirst;
    private String name;
    private String nickname;
    private String rid;
    private String sex;
    private String shoeSize;
    private int state;
    private String status;
    private String telephone;
    /**
     * Requests send Util.Token, not this field, so a token held here reaches AppBaseRestUsageV2
     * only after it has been copied into Util.Token.
     */
    private String token;
    private String uid;
    private String userHeight;
    private String userId;
    private int userType;
    private String userWeight;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAlent() {
        return alent;
    }

    public void setAlent(String alent) {
        this.alent = alent;
    }

    public String getCdesc() {
        return cdesc;
    }

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getShoeSize() {
        return shoeSize;
    }

    public void setShoeSize(String shoeSize) {
        this.shoeSize = shoeSize;
    }

    public int getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getUserHeight() {
        return userHeight;
    }

    public void setUserHeight(String userHeight) {
        this.userHeight = userHeight;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getUserWeight() {
        return userWeight;
    }

    public void setUserWeight(String userWeight) {
        this.userWeight = userWeight;
    }
}
