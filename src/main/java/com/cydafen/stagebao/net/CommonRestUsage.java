/*
 * Wraps shared lookup and feedback endpoints: industry and work-type lists, feedback, following,
 * and offers. Each method fills a string map, passes it through Util.returnRealParam, and posts it
 * with a ResultBean handler tied to the caller's taskId. The list and my-offer calls send an empty
 * map, so their request holds only what returnRealParam produces from nothing. The path constants
 * are final and are the only shared state.
 */
package com.cydafen.stagebao.net;

import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.net.httpclient.NewCustomResponseHandler;
import com.cydafen.stagebao.util.Util;

import java.util.HashMap;
import java.util.Map;

public class CommonRestUsage extends AppBaseRestUsageV2 {
    /** 行业列表 */
    private final String INDUSTRY_LIST = "/industry/industryList.do";
    /** 工种列表 */
    private final String WORK_TYPE_LIST = "/workType/workTypeList.do";
    /** 对业务有建议或疑问 */
    private final String COMMENT = "/report/saveReport.do";
    /** 关注用户*/
    private final String TO_ADD_FOLLOW= "/user/toAddFollow.do";
    /**取消关注*/
    private final String DEL_FOLLOW="/user/delFollow.do";
    /**
     * Path used by addOffer; it has no descriptive comment, unlike the paths around it.
     */
    private final String ADD_OFFER="/offer/addOffer.do";
    /**得到自己的offer列表*/
    private final String MY_OFFER="/offer/myOffer.do";

    /**
     * 行业
     *
     * @param taskId 当前task
     */
    public void industryList(int taskId) {
        // No parameters are added, so the request carries only what Util.returnRealParam returns
        // for an empty map.
        Map<String, String> paramMap = new HashMap<>();

        post(INDUSTRY_LIST, Util.returnRealParam(paramMap),
                new NewCustomResponseHandler<ResultBean>(taskId) {
                }.setCallSuperRefreshUI(true));
    }

    /**
     * 工种
     *
     * @param taskId 当前task
     */
    public void workTypeList(int taskId) {
        HashMap<String, String> paramMap = new HashMap<>();

        post(WORK_TYPE_LIST, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ResultBean>(taskId) {
        }.setCallSuperRefreshUI(true));
    }


    /**
     * 意见与反馈
     */
    public void comment(int taskId, String reason) {
        Map<String, String> paramMap = new HashMap<String, String>();
        // reason is sent as given; null or empty feedback is not checked here.
        paramMap.put("reason", reason);
        post(COMMENT, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ResultBean>(taskId) {
        }.setCallSuperRefreshUI(true));
    }

    /**
     *
     * @param taskId
     * @param workType  作品任务类型
     * @param workBreakdown 工作的具体形式
     * @param offer
     * @param offerMoney
     */
    public void addOffer(int taskId,String workType,String workBreakdown,String offer,String offerMoney){
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("workType",workType);
        // The workBreakdown argument goes out under the key detailWork, not under its Java name.
        paramMap.put("detailWork",workBreakdown);
        paramMap.put("offer",offer);
        paramMap.put("offerMoney",offerMoney);
        post(ADD_OFFER, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ResultBean>(taskId) {
        }.setCallSuperRefreshUI(true));

    }

    /**
     * 获取自己的offer列表
     * @param taskId
     */
    public void getOfferList(int taskId){
        // Like industryList, this sends an empty map; the server works out whose offers to return
        // without any id from this method.
        Map<String ,String> paramMap = new HashMap<>();
        post(MY_OFFER,Util.returnRealParam(paramMap),new NewCustomResponseHandler<ResultBean>(taskId){
        }.setCallSuperRefreshUI(true));
    }
}
