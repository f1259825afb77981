/*
 * Holds the home screen data as three lists: banners plus two lists of ImageBean items. Plain
 * accessors store and return the same list references, and each list stays null until its setter
 * is called.
 */
package com.cydafen.stagebao.bean;

import java.util.List;

public class HomeBean {

    private List<BannerBean> bannerlist;
    private List<ImageBean> workervideo;
    private List<ImageBean> workprc;


    public List<BannerBean> getBannerlist() {
        return bannerlist;
    }

    public void setBannerlist(List<BannerBean> bannerlist) {
        this.bannerlist = bannerlist;
    }

    public List<ImageBean> getWorkervideo() {
        return workervideo;
    }

    public void setWorkervideo(List<ImageBean> workervideo) {
        this.workervideo = workervideo;
    }

    public List<ImageBean> getWorkprc() {
        return workprc;
    }

    public void setWorkprc(List<ImageBean> workprc) {
        this.workprc = workprc;
    }
}
