/*
 * Wraps the home-screen endpoints: the index, system notices, paged videos and recommended works,
 * another user's profile, and search. Each method puts its arguments into a string map under the
 * server's key names, runs it through Util.returnRealParam, and posts it with a handler typed by
 * the expected bean and keyed by the caller's taskId. The index, video and recommended-works calls
 * all expect a HomeBean, so one reply type serves those screens. Paths are final constants, so the
 * calls share no mutable state.
 */
package com.cydafen.stagebao.net;

import com.cydafen.stagebao.bean.ArtistsDetailedBean;
import com.cydafen.stagebao.bean.HomeBean;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.bean.TypeDetailListBean;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.net.httpclient.NewCustomResponseHandler;
import com.cydafen.stagebao.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页相关接口
 */
public class HomeRestUsage extends AppBaseRestUsageV2 {

    /*****************************
     * 定义接口
     *****************************/
    /** 首页 */
    private final String TO_INDEX = "/index/toIndex.do";
    /** 系统公告 */
    private final String TO_SYSTEM_NEWS = "/index/toSystemNews.do";
    /** 首页分页视频 */
    private final String APPEND_VIDEO="/index/appendVideo.do";
    /**首页推荐作品*/
    private final String APPEND_PRC="/index/appendPrc.do";
    /** 获取个人信息 */
    private final String OTHER_INFO = "/user/otherInfo.do";
    /** 搜索详细列表 */
    private final String PROFESSION_PARENT="/search/professioParent.do";
    /**
     * Path for searchName, which looks users up by nickname.
     */
    private final String SEARCH_FIRST ="/index/searchFirst.do";

    /**
     * 首页
     *
     * @param taskId 当前taskId
     * @param searchArea 搜索区域
     * @param search 搜索内容
     */
    public void toIndex(int taskId, String searchArea, String search) {

        Map<String, String> paramMap = new HashMap<>();

        // Both values are sent as given, so a null area or search text stays a null value in the
        // map.
        paramMap.put("searchArea", searchArea);
        paramMap.put("search", search);

        post(TO_INDEX, Util.returnRealParam(paramMap), new NewCustomResponseHandler<HomeBean>(taskId) {
        }.setCallSuperRefreshUI(true));
    }

    /**
     * 公告
     * 
     * @param taskId
     * @param page
     * @param pageSize
     */
    public void toSystemNews(int taskId, int page, int pageSize) {

        Map<String, String> paramMap = new HashMap<>();

        // Page numbers are ints here and become decimal text, so page 2 with pageSize 10 goes out
        // as "2" and "10".
        paramMap.put("page", String.valueOf(page));
        paramMap.put("pageSize",String.valueOf(pageSize));

        post(TO_SYSTEM_NEWS, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ResultBean>(taskId) {
        }.setCallSuperRefreshUI(true));
    }

    /**
     * 分页视频
     *
     * @param taskId
     * @param Page
     * @param PageSize
     */
    public void appendVideo(int taskId,String Page,String PageSize) {

        Map<String, String> paramMap = new HashMap<>();

        // The keys are capitalized Page and PageSize, and the values arrive already as strings and
        // are forwarded unchanged, unlike toSystemNews.
        paramMap.put("Page", Page);
        paramMap.put("PageSize", PageSize);
        post(APPEND_VIDEO, Util.returnRealParam(paramMap), new NewCustomResponseHandler<HomeBean>(taskId) {
        }.setCallSuperRefreshUI(true));
    }

    /**
     * 推荐作品
     *
     * @param taskId
     * @param Page
     * @param PageSize
     */
    public void appendPrc(int taskId,String Page,String PageSize) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("Page", Page);
        paramMap.put("PageSize", PageSize);
        // This reuses HomeBean, the reply type of appendVideo and toIndex, for the
        // recommended-works page.
        post(APPEND_PRC, Util.returnRealParam(paramMap), new NewCustomResponseHandler<HomeBean>(taskId) {
        }.setCallSuperRefreshUI(true));
    }

    /**
     * 获取个人信息
     * 
     * @param taskId
     * @param otherId
     */
    public void getOtherInfo(int taskId, String otherId) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("otherId", otherId);
        // The reply is typed as ArtistsDetailedBean, the profile of the user named by otherId.
        post(OTHER_INFO, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ArtistsDetailedBean>(taskId) {
        }.setCallSuperRefreshUI(true));

    }

    /**
     * 搜索
     * @param taskId
     * @param nickname
     */
    public void searchName(int taskId,String nickname){
        Map<String ,String> paramMap =new HashMap<>();
        paramMap.put("nickname",nickname);
        post(SEARCH_FIRST,Util.returnRealParam(paramMap) , new NewCustomResponseHandler<ResultBean>(taskId){}.setCallSuperRefreshUI(true));
    }

    /**
     * 点击首页上面的图标事件
     * @param taskId
     * @param search
     * @param profession
     * @param address
     * @param sex
     * @param price
     * @param page
     * @param size
     */
    public void getTypeDetail(int taskId,String search,String profession,String address,String sex,String price,int page ,int size){
        Map<String,String> paramMap = new HashMap<>();
        // search goes out as nickname and profession as professio. page and size become text by
        // concatenation, so page 1 with size 20 is sent as "1" and "20".
        paramMap.put("nickname",search);
        paramMap.put("professio",profession);
        paramMap.put("address",address);
        paramMap.put("sex",sex);
        paramMap.put("price",price);
        paramMap.put("page",""+page);
        paramMap.put("size",""+size);
        post(PROFESSION_PARENT,Util.returnRealParam(paramMap) ,new NewCustomResponseHandler<TypeDetailListBean>(taskId){}.setCallSuperRefreshUI(true));
    }
}
