/*
 * Holds a broad response record with many optional parts: code and time strings, a token and two
 * ids, a user type and a single user. It also holds lists of industries, fans, followed users,
 * news, users, notices, work tags, jobs, work types and offers. Each field is read and written
 * only through plain accessors with no checks, so any part that was never set stays null, or 0 for
 * userType. Setters keep the list reference they are given rather than copying it, so later
 * changes to that list show through the getter.
 */
package com.cydafen.stagebao.bean;

import java.util.List;

public class ResultBean {
    private String code;
    private String time;
    private String token;
    private String userId;
    /**
     * UId and userId are separate fields with separate accessors, getUId versus getUserId; setting
     * one never changes the other.
     */
    private String UId;
    /**
     * A primitive int, so it reads 0 rather than null when unset, unlike every other field here.
     */
    private int userType;
    private List<AllIndustryBean> industry;
    private List<FansBean> fanList;
    private List<FansBean> attentionList;
    private List<News> allNews;
    /**
     * myResult and userList both hold User items but are independent lists with their own
     * accessors.
     */
    private List<User> myResult;
    private List<User> userList;
    /**
     * joblist and orderlist share the NoticeList element type; each is read and written on its
     * own.
     */
    private List<NoticeList> joblist;
    private List<NoticeList> orderlist;

    /**
     * These four tag lists share the WorkTag type and are set one by one; filling one leaves the
     * others null.
     */
    private List<WorkTag> appearanceNote;
    private List<WorkTag> charmPosition;
    private List<WorkTag> shapeNote;
    private List<WorkTag> styleNote;

    /**
     * Reached through the generic getList/setList pair; distinct from worklist, which holds
     * WorkTypeBean items.
     */
    private List<JobBean> list;
    private List<WorkTypeBean> worklist;

    /**
     * A single User, apart from the two User lists above.
     */
    private User user;
    private List<OfferBean> offerList;

    public List<OfferBean> getOfferList() {
        return offerList;
    }

    public void setOfferList(List<OfferBean> offerList) {
        this.offerList = offerList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUId() {
        return UId;
    }

    public void setUId(String UId) {
        this.UId = UId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public List<FansBean> getFanList() {
        return fanList;
    }

    public void setFanList(List<FansBean> fanList) {
        this.fanList = fanList;
    }

    public List<FansBean> getAttentionList() {
        return attentionList;
    }

    public void setAttentionList(List<FansBean> attentionList) {
        this.attentionList = attentionList;
    }

    public List<AllIndustryBean> getIndustry() {
        return industry;
    }

    public void setIndustry(List<AllIndustryBean> industry) {
        this.industry = industry;
    }

    public List<News> getAllNews() {
        return allNews;
    }

    public void setAllNews(List<News> allNews) {
        this.allNews = allNews;
    }

    public List<User> getUserList() {
        return userList;
    }

    public void setUserList(List<User> userList) {
        this.userList = userList;
    }

    public List<User> getMyResult() {
        return myResult;
    }

    public void setMyResult(List<User> myResult) {
        this.myResult = myResult;
    }

    public List<WorkTag> getAppearanceNote() {
        return appearanceNote;
    }

    public void setAppearanceNote(List<WorkTag> appearanceNote) {
        this.appearanceNote = appearanceNote;
    }

    public List<NoticeList> getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(List<NoticeList> orderlist) {
        this.orderlist = orderlist;
    }

    public List<WorkTag> getCharmPosition() {
        return charmPosition;
    }

    public void setCharmPosition(List<WorkTag> charmPosition) {
        this.charmPosition = charmPosition;
    }

    public List<WorkTag> getShapeNote() {
        return shapeNote;
    }

    public void setShapeNote(List<WorkTag> shapeNote) {
        this.shapeNote = shapeNote;
    }

    public List<WorkTag> getStyleNote() {
        return styleNote;
    }

    public void setStyleNote(List<WorkTag> styleNote) {
        this.styleNote = styleNote;
    }

    public List<NoticeList> getJoblist() {
        return joblist;
    }

    public void setJoblist(List<NoticeList> joblist) {
        this.joblist = joblist;
    }


    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }




    public List<JobBean> getList() {
        return list;
    }

    public void setList(List<JobBean> list) {
        this.list = list;
    }


    public List<WorkTypeBean> getWorklist() {
        return worklist;
    }

    public void setWorklist(List<WorkTypeBean> worklist) {
        this.worklist = worklist;
    }
}
