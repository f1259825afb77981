/*
 * Shows a paged, pull-to-refresh list of notices, filtered by one shared Notice query object. The
 * search box and three popup filters (city, work type, other conditions) all edit that object.
 * Each filter change sets pager back to 1 and calls businessRestUsage.toWorker with task id
 * toWorker and page size 10. The reply comes back through refreshUI, which replaces the list for
 * page 1 and appends for later pages. initUI also requests the industry list, which fills
 * allJobList for the work-type popup.
 */
package com.cydafen.stagebao.activity.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.business.BusinessActivity;
import com.cydafen.stagebao.activity.business.NoticeDetailActivity;
import com.cydafen.stagebao.activity.home.adapter.NoticeAdapter;
import com.cydafen.stagebao.activity.home.popwindow.NoticeSearchPopWindow;
import com.cydafen.stagebao.activity.home.popwindow.PrefessionTypePopWindow;
import com.cydafen.stagebao.activity.home.popwindow.SelectCityPopWindow;
import com.cydafen.stagebao.base.BaseFragment;
import com.cydafen.stagebao.bean.AllIndustryBean;
import com.cydafen.stagebao.bean.JobListBean;
import com.cydafen.stagebao.bean.Notice;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.net.BusinessRestUsage;
import com.cydafen.stagebao.net.CommonRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：通告中心
 */

public class NoticeFragment extends BaseFragment implements SelectCityPopWindow.SelectCityListner, PrefessionTypePopWindow.NoticeTypeListener, NoticeSearchPopWindow.NoticeSearchListener {

    /**
     * Bound by NoticeFragment_ViewBinding, so these fields must stay visible to that class and
     * must not be private.
     */
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.lvNotice)
    ListView lvNotice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last city picked. It is passed to each new SelectCityPopWindow and is not cleared by the
     * nationwide or no-limit choices.
     */
    String cityName = "";//城市名称
    @BindView(R.id.boxCity)
    CheckBox boxCity;
    @BindView(R.id.boxStyle)
    CheckBox boxStyle;
    @BindView(R.id.boxSearch)
    CheckBox boxSearch;
    /**
     * Declared null. Every use below assumes the field has been assigned before initUI runs.
     */
    @Request
    BusinessRestUsage businessRestUsage = null;
    @Request
    CommonRestUsage commonRestUsage = null;
    /**
     * Task ids that refreshUI uses to tell the notice-page reply (101) from the industry-list
     * reply (102).
     */
    private int toWorker = 101, industryListId = 102;

    //查询的通知通告信息条件
    private Notice notice = new Notice();
    /**
     * Each filter sets fields on this one object and never replaces it, so earlier filters stay in
     * force when a later one changes. For example, picking a city keeps the work type chosen
     * before.
     */
    NoticeAdapter noticeAdapter;
    String searchString = "";
    /**
     * One-based page number. A reply that arrives while it is 1 replaces the list instead of being
     * appended to it.
     */
    private int pager = 1;
    /**
     * Shared with the adapter and read by position in the row click listener.
     */
    List<NoticeList> list = new ArrayList<>();
    /**
     * Stays null until the industry reply arrives, so the work-type popup can receive null if it
     * is opened before then.
     */
    List<AllIndustryBean> allJobList;

    /**
     * 初始化控件
     */
    @Override
    public void initUI() {
        super.initUI();
        // Asks for the industry list once, early, so allJobList is likely to be ready before the
        // work-type popup is opened.
        commonRestUsage.industryList(industryListId);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query; other editor actions fall
                // through. Returning false leaves the event unconsumed.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    /**
                     * 执行搜索操作
                     */
                    notice.setContent(edtSearch.getText().toString().trim());
                    pager = 1;
                    businessRestUsage.toWorker(toWorker, notice, pager, 10);

                }
                return false;
            }
        });
        //设置刷新效果
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                //延迟两秒后请求数据
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新请求数据的方法
                        pager = 1;
                        businessRestUsage.toWorker(toWorker, notice, pager, 10);
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                //延迟两秒后请求数据
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //请求下一页数据
                        pager++;
                        businessRestUsage.toWorker(toWorker, notice, pager, 10);
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
        // The field initializer has already created handler at this point, so the adapter receives
        // a non-null Handler for its message 6.
        noticeAdapter = new NoticeAdapter(getContext(), list, handler);
        lvNotice.setAdapter(noticeAdapter);
        //点击条目的事件
        lvNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
                // The row's NoticeList travels as an Intent extra under the key "notice", so it
                // has to be a serializable or parcelable type.
                intent.putExtra("notice", list.get(i));
                startActivity(intent);
            }
        });

    }

    /**
     * 设置请求数据
     */
    @Override
    public void onResume() {
        // Every resume reloads page 1, which drops any pages loaded earlier, and shows a progress
        // dialog until the reply comes.
        super.onResume();
        showProgressDialog();
        pager = 1;
        businessRestUsage.toWorker(toWorker, notice, pager, 10);

    }

    /**
     * 刷新
     * @param taskId
     * @param msg
     */
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == toWorker) {
            // The dialog is dismissed for any notice reply, even one with no object, so a failed
            // load does not leave it showing.
            dismissProgressDialog();
            if (msg.getObj() != null) {

                JobListBean resultBean = (JobListBean) msg.getObj();
                // Example: a search gives pager 1, so the list is cleared and then filled with up
                // to 10 rows. A later load-more gives pager 2, so about 10 more rows are appended,
                // for roughly 20 in total.
                if (pager == 1) {
                    list.clear();
                }
                list.addAll(resultBean.getMyResult());
                noticeAdapter.notifyDataSetChanged();

            }
        }
        // The industry list is stored only when getData is true and an object is present;
        // otherwise allJobList keeps its earlier value, possibly null.
        if(taskId == industryListId){
            if(msg.getData()){
                if(msg.getObj() != null){
                    allJobList = ((ResultBean)msg.getObj()).getIndustry();
                }
            }
        }

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_notice;
    }

    /**
     * 选择城市弹窗点击事件
     *
     * @param view
     */
    @OnClick(R.id.boxCity)
    public void showCityPopWindow(View view) {
        //查看输入法是否激活
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            Util.closeKeyboard(getActivity());
        }
        SelectCityPopWindow mPopWindow = new SelectCityPopWindow(getActivity(), cityName);
        //设置监听器
        mPopWindow.setSelectCityListener(this);
        mPopWindow.showPopupWindow(boxCity);
    }

    /**
     * 选择工种弹窗点击事件
     *
     * @param view
     */
    @OnClick(R.id.boxStyle)
    public void showStylePopWindow(View view) {
        //查看输入法是否激活
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            Util.closeKeyboard(getActivity());
        }
        // allJobList is passed as it stands and may still be null if the industry reply has not
        // arrived.
        PrefessionTypePopWindow mPopWindow = new PrefessionTypePopWindow(getActivity(),allJobList);
        //设置监听器
        mPopWindow.setNoticeTypeListener(this);
        mPopWindow.showPopupWindow(boxStyle);
    }

    /**
     * 筛选条件弹窗点击事件
     *
     * @param view
     */
    @OnClick(R.id.boxSearch)
    public void showSearchPopWindow(View view) {
        //查看输入法是否激活
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            Util.closeKeyboard(getActivity());
        }
        NoticeSearchPopWindow mPopWindow = new NoticeSearchPopWindow(getActivity());
        //设置监听器
        mPopWindow.setNoticeSearchListener(this);
        mPopWindow.showPopupWindow(boxSearch);
    }


    @Override
    public void pickSelectCityValue(String value) {
        cityName = value;
        boxCity.setText(value);
        // Both the nationwide choice and the no-limit choice clear the address filter to an empty
        // string. Any other value filters by that city.
        if ("全国".equals(value) || "不限".equals(value)) {
            notice.setAddress("");
        } else {
            notice.setAddress(value);
        }
        pager = 1;
        businessRestUsage.toWorker(toWorker, notice, pager, 10);
    }

    @Override
    public void selectCityCannel() {
        boxCity.setChecked(false);
    }

    @Override
    public void pickNoticeTypeValue(String value) {
        boxStyle.setText(value);
        if ("不限".equals(value)) {
            notice.setWorkType("");
        } else {
            notice.setWorkType(value);

        }
        // Unlike the city box, which only unchecks on cancel, the style box also unchecks itself
        // after a pick.
        boxStyle.setChecked(false);
        pager = 1;
        businessRestUsage.toWorker(toWorker, notice, pager, 10);
    }

    @Override
    public void noticeTypeCancel() {
        boxStyle.setChecked(false);
    }

    @Override
    public void pickNoticeSearchValue(Notice noti) {
        // Null fields from the popup become empty strings, so an option cleared in the popup also
        // clears the stored filter. The content, address and workType filters are left as they
        // are.
        notice.setAddTime(noti.getAddTime() == null ? "" : noti.getAddTime());
        notice.setStratTime(noti.getStratTime() == null ? "" : noti.getStratTime());
        notice.setEndTime(noti.getEndTime() == null ? "" : noti.getEndTime());
        notice.setIstravel(noti.getIstravel() == null ? "" : noti.getIstravel());
        notice.setIscostume(noti.getIscostume() == null ? "" : noti.getIscostume());
        notice.setSex(noti.getSex() == null ? "" : noti.getSex());
        notice.setWorkNote(noti.getWorkNote() == null ? "" : noti.getWorkNote());

        pager = 1;
        businessRestUsage.toWorker(toWorker, notice, pager, 10);
    }

    @Override
    public void noticeSearchCancel() {
        boxSearch.setChecked(false);
    }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds the
     * fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                /**
                 * 点击图片打开展业
                 */
                case 6:
                    Bundle bundle = msg.getData();
                    Intent intent = new Intent(getContext(), BusinessActivity.class);
                    intent.putExtra("userId", bundle.getString("userId"));
                    startActivity(intent);
                    break;

            }
        }
    };


}
