/*
 * Reads and writes the auto-reply setting kept behind the rongCloud endpoints. setReply sends the
 * on/off value and message text, and getReply fetches the stored reply for one rid as a ReplyBean.
 * Both build a string map, pass it through Util.returnRealParam, and post it with a handler tied
 * to the caller's taskId.
 */
package com.cydafen.stagebao.net;

import com.cydafen.stagebao.bean.ReplyBean;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.net.httpclient.NewCustomResponseHandler;
import com.cydafen.stagebao.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 自动回复相关接口
 */
     public class OtherRestUsage extends AppBaseRestUsageV2{
	/** 个人发消息给融云*/
	private final String SET_REPLY ="/rongCloud/upReply.do";
	/**获取云发送消息给个人*/
	private final String GET_REPLY ="/rongCloud/getReply.do";


	public void setReply(int taskId,String autoResponse,String responseMsg){
		Map<String ,String> paramMap = new HashMap<>();
		// Both values go out as given strings; nothing here checks that autoResponse and
		// responseMsg agree.
		paramMap.put("autoResponse",autoResponse);
		paramMap.put("responseMsg",responseMsg);

		post(SET_REPLY, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ResultBean>(taskId) {
		}.setCallSuperRefreshUI(true));
	}

	public void getReply(int taskId,String rid){
		Map<String,String> paramMap = new HashMap<>();
		// Only rid is sent; the reply type is ReplyBean rather than ResultBean.
		paramMap.put("rid",rid);
		post(GET_REPLY, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ReplyBean>(taskId) {
		}.setCallSuperRefreshUI(true));
	}
  }
