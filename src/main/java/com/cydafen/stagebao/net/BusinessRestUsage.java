/*
 * Wraps the merchant-side endpoints for orders, resume lists and job announcements. Every method
 * builds a string map of server parameter names, passes it through Util.returnRealParam, and posts
 * it with a NewCustomResponseHandler tied to the caller's taskId. Announcement methods flatten a
 * Notice or NoticeList bean field by field into that map, so the bean must be non-null. toOrder
 * and toAlreadyOrder share one path and differ only in the parameters they send. The path strings
 * are the only shared state, and they never change.
 */
package com.cydafen.stagebao.net;

import com.cydafen.stagebao.bean.JobListBean;
import com.cydafen.stagebao.bean.Notice;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.bean.ResumeListResult;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.net.httpclient.NewCustomResponseHandler;
import com.cydafen.stagebao.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 商家接口
 * 
 */
public class BusinessRestUsage extends AppBaseRestUsageV2 {

	/**
	 * 商家打开工作发布
	 */
	private String TO_WORKER = "/search/job.do";
	/**
	 * 商家工作详情
	 */
	private String TO_WORKER_DETAILS = "/work/toWorkerDetails.do";
	/**
	 * 到商家详情
	 */
	private String TO_SELLER_DETAILS = "/work/toSellerdetails.do";
	/**
	 * 发布
	 */
	private String SAVE_ANNOUNCEMENT = "/work/saveAnnouncement.do";

	/**
	 * 商家修改工作
	 */
	private String UPDATE_ANNOUNCEMENT = "/work/updateAnnouncement.do";
	/**
	 * 艺人应征工作
	 */
	private String APPLY_WORK = "/work/joinWorker.do";
	/**
	 * 到订单页面
	 */
	private String TO_ORDER = "/order/toOrder.do";

	/**
	 * 获取简历列表
	 */
	private String APPLYJOP = "/applyJop/resumeList.do";

	/**
	 * 订单
	 * 
	 * @param taskId
	 * @param type
	 * @param page
	 * @param pageSize
	 */

	public void toOrder(int taskId, String type, int page, int pageSize) {
		// type is sent as given, and page and pageSize become decimal text, so page 1 with
		// pageSize 20 goes out as "1" and "20".
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("type", type);
		paramMap.put("page", String.valueOf(page));
		paramMap.put("pageSize", String.valueOf(pageSize));

		post(TO_ORDER, Util.returnRealParam(paramMap),
				new NewCustomResponseHandler<ResultBean>(taskId) {
				}.setCallSuperRefreshUI(true));

	}

	/**
	 * 获取简历列表
	 *
	 * @param taskId
	 * @param type
	 * @param userId
	 * @param page
	 *            页数
	 * @param pageSize
	 *            每页数量
	 */
	public void getResumeList(int taskId, String type,String userId, int page, int pageSize) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("type", type);
		paramMap.put("userId", userId);
		paramMap.put("page", String.valueOf(page));
		// Here the page size goes out under the key size, whereas toOrder and toAlreadyOrder send
		// it as pageSize.
		paramMap.put("size", String.valueOf(pageSize));
		post(APPLYJOP, Util.returnRealParam(paramMap),
				new NewCustomResponseHandler<ResumeListResult>(taskId) {
				}.setCallSuperRefreshUI(true));
	}

	/**
	 * 获取已达成交易的信息
	 * 
	 * @param taskId
	 * @param type
	 * @param page
	 * @param pageSize
	 * @param ischat
	 */
	public void toAlreadyOrder(int taskId, String type, int page, int pageSize,
			String ischat) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("type", type);
		// This posts to the same TO_ORDER path as toOrder; on the wire, the only difference is the
		// extra ischat key.
		paramMap.put("ischat", ischat);
		paramMap.put("page", String.valueOf(page));
		paramMap.put("pageSize", String.valueOf(pageSize));

		post(TO_ORDER, Util.returnRealParam(paramMap),
				new NewCustomResponseHandler<ResultBean>(taskId) {
				}.setCallSuperRefreshUI(true));

	}

	private String ORDER_STATUS = "/order/updateType.do";

	/**
	 * 更新交易状态
	 * 
	 * @param taskId
	 * @param orderId
	 *            订单id
	 */
	public void updateOrderStatus(int taskId, String orderId, String ischat) {
		Map<String, String> paramMap = new HashMap<String, String>();
		// orderId and ischat are sent as given; a null for either is stored in the map as null.
		paramMap.put("orderId", orderId);
		paramMap.put("ischat", ischat);
		post(ORDER_STATUS, Util.returnRealParam(paramMap),
				new NewCustomResponseHandler<ResultBean>(taskId) {
				}.setCallSuperRefreshUI(true));
	}

	/**
	 * 到商家发布
	 *
	 * @param notice
	 *            搜索条件
	 */
	public void toWorker(int taskId, Notice notice, int page, int pageSize) {
		// Every getter call dereferences notice, so a null notice throws NullPointerException
		// before any request is posted.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("content", notice.getContent());
		paramMap.put("address", notice.getAddress());
		paramMap.put("istravel", notice.getIstravel());
		paramMap.put("iscostume", notice.getIscostume());
		paramMap.put("sex", notice.getSex());
		paramMap.put("addTime", notice.getAddTime());
		paramMap.put("workType", notice.getWorkType());
		// getStratTime is sent under the key starttime here, while saveAnnouncement sends the same
		// getter's value as stratTime.
		paramMap.put("starttime", notice.getStratTime());
		paramMap.put("endtime", notice.getEndTime());
		paramMap.put("workNote", notice.getWorkNote());
		paramMap.put("page", String.valueOf(page));
		paramMap.put("pageSize", String.valueOf(pageSize));

		post(TO_WORKER, Util.returnRealParam(paramMap),
				new NewCustomResponseHandler<JobListBean>(taskId) {
				}.setCallSuperRefreshUI(true));
	}

	/**
	 * 获取到工作详情
	 *
	 */
	public void toWorkerDetails(int taskId, int workId) {
		Map<String, String> paramMap = new HashMap<String, String>();
		// The int id becomes decimal text, so workId 42 is sent as "42".
		paramMap.put("workId", String.valueOf(workId));
		post(TO_WORKER_DETAILS, Util.returnRealParam(paramMap),
				new NewCustomResponseHandler<ResultBean>(taskId) {
				}.setCallSuperRefreshUI(true));
	}

	/**
	 * 到商家详情
	 *
	 * @param taskId
	 * @param userId
	 */
	public void toSellerdetails(int taskId, String userId) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("userId", userId);
		post(TO_SELLER_DETAILS, Util.returnRealParam(paramMap),
				new NewCustomResponseHandler<ResultBean>(taskId) {
				}.setCallSuperRefreshUI(true));
	}

	/**
	 * 应征工作
	 *
	 * @param taskId
	 */
	public void joinWorker(int taskId, String workId, String userId,
			String beUserId) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("workId", workId);
		paramMap.put("userId", userId);
		paramMap.put("beUserId", beUserId);
		post(APPLY_WORK, Util.returnRealParam(paramMap),
				new NewCustomResponseHandler<ResultBean>(taskId) {
				}.setCallSuperRefreshUI(true));
	}

	/**
	 * Path for deleteNotice, which sends the job's workId under the key id.
	 */
	private String DELEJOB = "/search/deljob.do";

	public void deleteNotice(int taskId, String workId) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("id", workId);
		post(DELEJOB, Util.returnRealParam(paramMap),
				new NewCustomResponseHandler<ResultBean>(taskId) {
				}.setCallSuperRefreshUI(true));
	}

	/**
	 * 发布
	 *
	 * @param taskId
	 * @param notice
	 */
	public void saveAnnouncement(int taskId, Notice notice) {
		// As in toWorker, notice must be non-null, or the first getter call throws
		// NullPointerException and nothing is posted.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("jobContent", notice.getJobContent());
		paramMap.put("announcement", notice.getAnnouncement());
		paramMap.put("workNote", notice.getWorkNote());
		paramMap.put("tag", notice.getWorkNote());
		// getIstravel returns a String (toWorker stores it directly), so String.valueOf picks its
		// Object overload: a null here becomes the text "null", while toWorker stores the same
		// null as a null value.
		paramMap.put("istravel", String.valueOf(notice.getIstravel()));
		paramMap.put("iscostume", String.valueOf(notice.getIscostume()));
		paramMap.put("indust", notice.getIndust());
		paramMap.put("workName", notice.getWorkName());
		paramMap.put("stratTime", notice.getStratTime());
		paramMap.put("endTime", notice.getEndTime());
		paramMap.put("workarea", notice.getWorkarea());
		paramMap.put("worknumber", String.valueOf(notice.getWorknumber()));
		paramMap.put("workmoney", String.valueOf(notice.getWorkmoney()));
		paramMap.put("priceType", notice.getPriceType());
		paramMap.put("workSex", String.valueOf(notice.getWorkSex()));
		paramMap.put("workheight", notice.getWorkheight());

		post(SAVE_ANNOUNCEMENT, Util.returnRealParam(paramMap),
				new NewCustomResponseHandler<ResultBean>(taskId) {
				}.setCallSuperRefreshUI(true));

	}

	/**
	 * 修改工作
	 *
	 * @param taskId
	 * @param notice
	 */
	public void updateAnnouncement(int taskId, NoticeList notice) {
		// The keys mix snake case (work_type, price_type) with camel case. A null NoticeList
		// throws NullPointerException at the first getter call.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("id", notice.getId());
		paramMap.put("work_type", notice.getWorkType());
		paramMap.put("jobContent", notice.getContent());
		paramMap.put("address", notice.getAddress());
		// getTag supplies both workNote here and tag below, so the two keys always carry the same
		// text.
		paramMap.put("workNote", notice.getTag());
		paramMap.put("istravel", String.valueOf(notice.getIstravel()));
		paramMap.put("iscostume", String.valueOf(notice.getIscostume()));
		paramMap.put("addPeople", notice.getAddPeople());
		// String concatenation gives decimal text for a number and the text "null" for a null
		// object, so a people count of 3 goes out as "3".
		paramMap.put("people", "" + notice.getPeople());
		paramMap.put("addTime", notice.getAddTime());
		paramMap.put("stratTime", notice.getStarttime());
		paramMap.put("endTime", notice.getEndtime());
		paramMap.put("tag", notice.getTag());
		paramMap.put("title", notice.getTitle());
		paramMap.put("price_type", notice.getPriceType());
		paramMap.put("sex", notice.getSex());
		paramMap.put("height", notice.getHeight());
		paramMap.put("unitPrice", "" + notice.getUnitPrice());

		post(UPDATE_ANNOUNCEMENT, Util.returnRealParam(paramMap),
				new NewCustomResponseHandler<ResultBean>(taskId) {
				}.setCallSuperRefreshUI(true));

	}

	/**
	 * 更新简历状态
	 */
	private String UPDAPTE_JOP = "/applyJop/upState.do";

	/**
	 * Only the resume entry's ajId is sent; this method builds no other parameters.
	 */
	public void updateResume(int taskId, String ajId) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("ajId", ajId);
		post(UPDAPTE_JOP, Util.returnRealParam(paramMap),
				new NewCustomResponseHandler<ResultBean>(taskId) {
				}.setCallSuperRefreshUI(true));

	}

}
