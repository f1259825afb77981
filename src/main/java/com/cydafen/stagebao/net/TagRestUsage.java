/*
 * Wraps the tag and follow endpoints as calls that return nothing. Each public method builds a
 * parameter map and passes it through Util.returnRealParam. It then hands the map to the inherited
 * post, together with an anonymous NewCustomResponseHandler built with the caller's taskId. The
 * handler is the only thing that links a call to its result, and the methods share no state, so
 * they can be called in any order.
 */
package com.cydafen.stagebao.net;

import com.cydafen.stagebao.bean.MyResultBean;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.net.httpclient.NewCustomResponseHandler;
import com.cydafen.stagebao.util.Util;

import java.util.HashMap;
import java.util.Map;

public class TagRestUsage extends AppBaseRestUsageV2 {

    private String TAG_LIST = "/tag/tagList.do";//标签列表

    private String SAVEATTENTION = "/attention/saveAttention.do";//保存关注

    private String CANCEL_ATTENTION = "/attention/cancelAttention.do";//取消关注

    private String GET_ATTENTIONLIST = "/attention/fanList.do";//关注列表

    private String GET_FANLIST = "/attention/attentionList.do";//GET粉丝列表

    private String GET_TAGLIST = "/tag/getByParTagList.do";//根据标签id获取下面子集排行榜艺人

    public void tagList(int taskId) {

        Map<String, String> paramMap = new HashMap();

        // The empty braces create an anonymous subclass, so the ResultBean type argument stays
        // recorded in its generic superclass and can be read at runtime. Every handler in this
        // class uses this form, and each one sets setCallSuperRefreshUI(true).
        post(TAG_LIST, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ResultBean>(taskId) {
        }.setCallSuperRefreshUI(true));

    }

    public void saveAttention(int taskId, String attentionUserId) {

        Map<String, String> paramMap = new HashMap();

        paramMap.put("attentionUserId", attentionUserId);

        post(SAVEATTENTION, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ResultBean>(taskId) {
        }.setCallSuperRefreshUI(true));
    }

    public void cancleAttention(int taskId, String attentionUserId) {

        Map<String, String> paramMap = new HashMap();

        // The user id goes out under the key id here, while saveAttention sends the same kind of
        // value under attentionUserId.
        paramMap.put("id", attentionUserId);

        post(CANCEL_ATTENTION, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ResultBean>(taskId) {
        }.setCallSuperRefreshUI(true));
    }

    public void getFansList(int taskId) {

        Map<String, String> paramMap = new HashMap();

        post(GET_FANLIST, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ResultBean>(taskId) {
        }.setCallSuperRefreshUI(true));
    }

    public void getAttentionList(int taskId) {

        Map<String, String> paramMap = new HashMap();

        post(GET_ATTENTIONLIST, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ResultBean>(taskId) {
        }.setCallSuperRefreshUI(true));
    }

    public void getTatList(int taskId) {

        Map<String, String> paramMap = new HashMap();

        // Unlike the other calls in this class, the response handler here is typed MyResultBean.
        post(GET_TAGLIST, Util.returnRealParam(paramMap), new NewCustomResponseHandler<MyResultBean>(taskId) {
        }.setCallSuperRefreshUI(true));
    }
}
