/*
 * Wraps the artist-side HTTP endpoints: each public method either copies its arguments into a
 * string map or takes a map the caller has already built. It passes that map through
 * Util.returnRealParam and hands the result, a relative path and a NewCustomResponseHandler to the
 * inherited post method. The handler carries the caller's taskId and, as its type argument, the
 * bean type expected in the reply. The path strings are the only state these methods share, and
 * they never change, so the methods can be called in any order and each call is independent.
 */
package com.cydafen.stagebao.net;

import com.cydafen.stagebao.bean.BusinessHomepageBean;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.net.httpclient.NewCustomResponseHandler;
import com.cydafen.stagebao.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 艺人接口
 * 
 */
public class ArtistRestUsage extends AppBaseRestUsageV2{
	private String eyeColor;
	private String hairColor;
	private String industryId;
	
	/**
	 * 艺人池
	 
	 */
	private String ALENT_POOL = "/search/user.do";
	
	
	/**
	 * 艺人池加入个人库
	 
	 */
	private String ADD_ALENT_POOL_TO_BASIC = "/alentPool/addAlentpooltobasic.do";
	/**
	 * 艺人添加信息
	 */
	private String SAVE_DATA = "/alent/saveData.do";
	/**
	 * 艺人代表作
	 */
	private String ADD_REPRESENTATIVE_WORK = "/works/addRepresentativeWork.do";

	/**
	 * 艺人更新信息
	 */
	private String UPDATE_TALENT_POOL = "/alent/updateData.do";
	
	/**
	 * 上传图片作品
	 */
	private String PUSH_PHOTO_WORKS = "/works/addRepresentativeWork.do";
	/**
	 * 上传视频作品
	 */
	private String PUSH_VEDIO_WORKS = "/works/addVideoWork.do";
	/**
	 * 修改视频作品
	 */
	private String UPDATE_VEDIO_WORKS = "/works/ModVideoWork.do";
	/**
	 * 到我的工作
	 */
	private String TO_WORKER = "/work/toMyWorker.do";

	/**
	 *
	 * @param  taskId
	 * @param adder
	 *            所在区域
	 * @param userSex
	 *            性别
	 * @param  searcher 需要搜索的内容
	 * @param page
	 *            当前页
	 * @param pageSize
	 *            每页的数量
	 */
	public void toAlentpool(int taskId, String  adder,int userSex, String searcher,String price,String age,String stature,String weight,String professio, int page,
							int pageSize) {

		// The map keys are the server's parameter names, not the Java names: searcher goes out as
		// nickname and userSex as sex. taskId is never sent; it only routes the reply.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("adder",  adder);
		// String.valueOf turns the int into decimal text, so userSex 1 becomes "1". The String
		// arguments are stored as given, and a HashMap keeps a null argument as a null value.
		paramMap.put("sex",String.valueOf(userSex));
		paramMap.put("nickname", searcher);
		paramMap.put("price", price);
		paramMap.put("age", age);
		paramMap.put("stature", stature);
		paramMap.put("weight", weight);
		paramMap.put("professio", professio);
		paramMap.put("page", String.valueOf(page));
		paramMap.put("pageSize", String.valueOf(pageSize));

		// The trailing {} creates an anonymous subclass, so the type argument ResultBean stays in
		// that subclass's generic superclass signature, where reflection can read it at runtime.
		// The handler handed to post is the value returned by setCallSuperRefreshUI(true).
		post(ALENT_POOL, Util.returnRealParam(paramMap),
				new NewCustomResponseHandler<ResultBean>(taskId) {
				}.setCallSuperRefreshUI(true));

	}

	/**
	 *
	 * @param  taskId
	 * @param userArea
	 *            所在区域
	 * @param userSex
	 *            性别
	 * @param searcher
	 *            需要搜索的内容
	 * @param page
	 *            当前页
	 */
	public void addAlentpooltobasic(int taskId, String userArea,int userSex, String searcher, int page
	) {
		// Unlike toAlentpool, this method keeps the Java names as keys (userArea, userSex,
		// searcher) and sends no page size.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("userArea", userArea);
		paramMap.put("userSex",String.valueOf(userSex));
		paramMap.put("searcher", searcher);
		paramMap.put("page", String.valueOf(page));

		// The reply type here is User, not the ResultBean used by the other calls in this class.
		post(ADD_ALENT_POOL_TO_BASIC, Util.returnRealParam(paramMap),
				new NewCustomResponseHandler<User>(taskId) {
				}.setCallSuperRefreshUI(true));

	}

	/**
	 * 删除档期
	 */
	private String OFFER_DELETE = "/professio/delect.do";
	public void offerDelete(int taskId,String id){
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("id",id);
		post(OFFER_DELETE,Util.returnRealParam(paramMap),new NewCustomResponseHandler<ResultBean>(taskId){}.setCallSuperRefreshUI(true));
	}

	/**
	 * 删除图片
	 */
	private String DELETE_PIC = "/works/deletePic.do";
	public void deletePic(int taskId,String id,String path){
		Map<String ,String> paramMap = new HashMap<>();
		paramMap.put("id",id);
		// The path argument is sent under the key url, alongside the id it belongs to.
		paramMap.put("url",path);
		post(DELETE_PIC , Util.returnRealParam(paramMap),new NewCustomResponseHandler<ResultBean>(taskId){}.setCallSuperRefreshUI(true));
	}

	/**
	 * 批量删除作品图片
	 */
	private String DELETE_ALL = "/works/deleteAll.do";
	public void deleteAll(int taskId , String id){
		Map<String ,String> paramMap = new HashMap<>();
		paramMap.put("id",id);
		post(DELETE_ALL ,Util.returnRealParam(paramMap),new NewCustomResponseHandler<ResultBean>(taskId){}.setCallSuperRefreshUI(true));
	}

	/**
	 * 添加图片
	 */
	private String ADD_PIC = "/works/addPic.do";
	/**
	 * The caller's map is the whole parameter set, so the caller chooses every key; nothing here
	 * adds or checks keys.
	 */
	public void addPic(int taskId , Map<String ,String> paramMap){
         post(ADD_PIC ,Util.returnRealParam(paramMap),new NewCustomResponseHandler<ResultBean>(taskId){}.setCallSuperRefreshUI(true));
	}


	/**
	 * 添加档期
	 */
	private String OFFER_ADD = "/professio/add.do";
	public void offerAdd(int taskId, Map<String, String> paramMap) {
		post(OFFER_ADD, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ResultBean>(taskId){
		}.setCallSuperRefreshUI(true));
	}
	
	/**
	 * 添加艺人代表作
	 * @param taskId
	 * @param params
	 */
	public void addRepresentativeWork(int taskId,Map<String, String> params) {
		// setCallSuperRefreshUI is not called on this handler, so the flag keeps its default. The
		// reply is typed as a plain string map.
		post(ADD_REPRESENTATIVE_WORK, Util.returnRealParam(params), new NewCustomResponseHandler<Map<String, String>>(taskId){
		});
	}
	/**
	 * 添加艺人信息的时候调用
	 * @param taskId
	 * @param params
	 */
	public void addTalentPool(int taskId,Map<String, String> params) {
		post(SAVE_DATA, Util.returnRealParam(params), new NewCustomResponseHandler<Map<String, String>>(taskId){
		});
	}

	/**
	 * 更新艺人信息
	 * @param taskId
	 * @param params
	 */
	public void updapteTalentPool(int taskId,Map<String, String> params) {
		post(UPDATE_TALENT_POOL, Util.returnRealParam(params), new NewCustomResponseHandler<Map<String, String>>(taskId){
		});
	}
	
	/**
	 * 上传图片
	 * @param taskId
	 * @param params
	 */
	public void pushPhotoWorks(int taskId,Map<String, String> params) {
		// PUSH_PHOTO_WORKS holds the same path as ADD_REPRESENTATIVE_WORK, so this call and
		// addRepresentativeWork reach the same endpoint with the same reply type.
		post(PUSH_PHOTO_WORKS, Util.returnRealParam(params), new NewCustomResponseHandler<Map<String, String>>(taskId){
		});
	}
	
	/**
	 * 写真视频作品
	 * @param taskId
	 * @param params
	 */
	public void pushVedioWorks(int taskId,Map<String, String> params) {
		post(PUSH_VEDIO_WORKS, Util.returnRealParam(params), new NewCustomResponseHandler<Map<String, String>>(taskId){
		});
	}
	
	/**
	 * 修改写真视频作品
	 * @param taskId
	 * @param params
	 */
	public void updateVedioWorks(int taskId,Map<String, String> params) {
		post(UPDATE_VEDIO_WORKS, Util.returnRealParam(params), new NewCustomResponseHandler<Map<String, String>>(taskId){
		});
	}
	
	/**
	 * 到我的工作
	 * @param taskId
	 * @param params
	 */
	public void toWorker(int taskId, Map<String, String> params) {
		// This posts to /work/toMyWorker.do and expects a BusinessHomepageBean; it is a different
		// endpoint from BusinessRestUsage.toWorker.
		post(TO_WORKER, Util.returnRealParam(params),
				new NewCustomResponseHandler<BusinessHomepageBean>(taskId) {
				});
	}
}
