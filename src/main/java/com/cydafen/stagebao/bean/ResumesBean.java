/*
 * Read-only record with a person's user id, name, nickname, age, address and image path, plus
 * ajId, industryId, title and spplyTime. All ten fields are Strings with getters only, so age and
 * time arrive as text and nothing is parsed or checked here.
 */
package com.cydafen.stagebao.bean;

public class ResumesBean {

    private String address;
    private String age;
    private String ajId;
    private String imgurl;
    private String industryId;
    private String name;
    private String nickname;
    private String spplyTime;
    private String title;
    private String userId;

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getAjId() {
        return ajId;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSpplyTime() {
        return spplyTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }
}
