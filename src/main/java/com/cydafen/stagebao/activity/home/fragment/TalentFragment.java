/*
 * Shows a two-column staggered list of users, fetched ten per page through
 * artistRestUsage.toAlentpool and filtered by city, sex, search text, price, age, stature, weight
 * and profession. The filter fields are shared state. The search key and each popup callback
 * change one or more of them, set page back to 1 and send a new request. Pull-to-refresh also
 * restarts at page 1, while load-more moves to the next page. Replies come back through refreshUI
 * under the task id sent with the request: page 1 replaces newUsers and later pages append to it.
 * The industry list is requested in initUI and kept for the profession popup.
 */
package com.cydafen.stagebao.activity.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.home.adapter.TalentAdapter;
import com.cydafen.stagebao.activity.home.popwindow.PrefessionTypePopWindow;
import com.cydafen.stagebao.activity.home.popwindow.SelectCityPopWindow;
import com.cydafen.stagebao.activity.home.popwindow.SelectPriceWindow;
import com.cydafen.stagebao.activity.home.popwindow.TalentSearchPopWindow;
import com.cydafen.stagebao.base.BaseFragment;
import com.cydafen.stagebao.bean.AllIndustryBean;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.net.ArtistRestUsage;
import com.cydafen.stagebao.net.CommonRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 人才市场
 */
public class TalentFragment extends BaseFragment implements SelectCityPopWindow.SelectCityListner, PrefessionTypePopWindow.NoticeTypeListener, TalentSearchPopWindow.TalentSearchListener,SelectPriceWindow.SelectWindowLitenner{

    /**
     * Built in initUI over newUsers, so any change to that list shows once notifyDataSetChanged is
     * called.
     */
    TalentAdapter adapter = null;


    /**
     * Not assigned in this class, yet initUI, onResume and every callback call it, so it must
     * already be set when they run.
     */
    @Request
    ArtistRestUsage artistRestUsage = null;

    @Request
    CommonRestUsage commonRestUsage = null;

    /**
     * These ids go out with each request and come back in refreshUI, where they tell the two
     * replies apart, so they must differ.
     */
    private int toAlentpool = 101;//人才市场
    private int industryListId = 102;//行业列表id

    /**
     * Null until a successful industry reply arrives.
     */
    List<AllIndustryBean> allJobList;


    @BindView(R.id.rvTalent)//人才列表
            RecyclerView rvTalent;

    @BindView(R.id.edtSearch)//搜索框
            EditText edtSearch;

    @BindView(R.id.boxCity)//地区
            CheckBox boxCity;

    @BindView(R.id.boxMoney)//价格
            CheckBox boxMoney;

    @BindView(R.id.boxStyle)//人才角色
            CheckBox boxStyle;

    @BindView(R.id.boxSearch)//搜索
            CheckBox boxSearch;

    @BindView(R.id.refreshLayout)//刷新控件
            SmartRefreshLayout refreshLayout;

    /**
     * The list page to request, counting from 1; while it is 1, the next reply replaces the list
     * instead of appending.
     */
    private int page = 1;

    //筛选条件
    String cityName = "";//所在地区
    /**
     * Starting value, sent until the filter popup reports a sex.
     */
    int userSex = 2;//性别
    /**
     * The text filters hold an empty string when the matching popup's 不限 option is picked.
     */
    String searcher = "";//搜索
    String price = "";//价格
    String age = "";//年龄
    String stature = "";//身长
    String weight = "";//体重
    String professio = "";//人才类型

    /**
     * The same list object the adapter reads; only initImages changes it.
     */
    List<User> newUsers = new ArrayList<>();

    @Override
    public void initUI() {
        super.initUI();
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvTalent.setLayoutManager(layoutManager);
        rvTalent.setHasFixedSize(true);

        adapter = new TalentAdapter(getContext(),newUsers);
        rvTalent.setAdapter(adapter);

        // The reply reaches refreshUI under industryListId and fills allJobList.
        commonRestUsage.industryList(industryListId);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action starts a query. Returning false leaves the event
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searcher = edtSearch.getText().toString().trim();
                    showProgressDialog();
                    // Back to 1 so the reply replaces the current results instead of appending to
                    // them.
                    page = 1;
                    artistRestUsage.toAlentpool(toAlentpool, cityName, userSex, searcher, price, age, stature, weight, professio,page,10);
                }
                return false;
            }
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The request goes out after a 2000 ms delay, and finishRefresh runs right after
                // sending, not when the reply arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        artistRestUsage.toAlentpool(toAlentpool, cityName, userSex, searcher, price, age, stature, weight, professio,page,10);
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, with page 1 on screen this asks for page 2, size 10, and
                        // initImages appends those rows. The page count is raised before the reply
                        // is known.
                        page++;
                        artistRestUsage.toAlentpool(toAlentpool, cityName, userSex, searcher, price, age, stature, weight, professio,page,10);
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches the first page again with the current filters, which replaces the
        // list.
        page = 1;
        artistRestUsage.toAlentpool(toAlentpool, cityName, userSex, searcher, price, age, stature, weight, professio,page,10);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);


        // The list is cached only when getData() is true and a result object is present; otherwise
        // any earlier allJobList stays.
        if (taskId == industryListId && msg.getData()) {
            if (msg.getObj() == null){
                return;
            }
            allJobList = ((ResultBean)msg.getObj()).getIndustry();
        }


        if (taskId == toAlentpool) {
            // Dismissed before the reply is checked, so the dialog also closes when no list came
            // back.
            dismissProgressDialog();
            ResultBean resultBean = (ResultBean) msg.getObj();
            // A failed request or a reply without a list leaves the list as it was.
            if (resultBean == null || resultBean.getMyResult() == null) {
                return;
            }
            List<User> myResult = resultBean.getMyResult();
            initImages(myResult);
        }
    }


    /**
     * Page 1 clears the list before adding. Any later page appends, so a page-2 reply of 10 users
     * grows a list of 10 to 20. The whole adapter is then redrawn.
     */
    private void initImages(List<User> users) {

        if (page == 1) {
            newUsers.clear();
        }
        newUsers.addAll(users);

        adapter.notifyDataSetChanged();
    }

    /**
     * 所在地区
     */
    @OnClick(R.id.boxCity)
    public void showCityPopWindow(View view) {

        // The keyboard is closed before the popup opens, if the input method reports itself
        // active; the three other popup handlers do the same.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);

        boolean isOpen = imm.isActive();

        if (isOpen) {
            Util.closeKeyboard(getActivity());
        }

        // The popup receives the current cityName.
        SelectCityPopWindow mPopWindow = new SelectCityPopWindow(getActivity(),cityName);
        mPopWindow.setSelectCityListener(this);
        mPopWindow.showPopupWindow(boxCity);
    }

    /**
     * 人才类型
     */
    @OnClick(R.id.boxStyle)
    public void showStylePopWindow(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);

        boolean isOpen = imm.isActive();

        if (isOpen) {
            Util.closeKeyboard(getActivity());
        }

        // allJobList is still null here if the industry reply has not arrived or did not succeed.
        PrefessionTypePopWindow mPopWindow = new PrefessionTypePopWindow(getActivity(), allJobList);
        mPopWindow.setNoticeTypeListener(this);
        mPopWindow.showPopupWindow(boxStyle);
    }


    /**
     * 筛选
     */
    @OnClick(R.id.boxSearch)
    public void showSearchPopWindow(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);

        boolean isOpen = imm.isActive();

        if (isOpen) {
            Util.closeKeyboard(getActivity());
        }
        TalentSearchPopWindow mPopWindow = new TalentSearchPopWindow(getActivity());
        mPopWindow.setTalentSearchListener(this);
        mPopWindow.showPopupWindow(boxSearch);
    }

    /**
     * 选择期望价格
     */
    @OnClick(R.id.boxMoney)
    public void showPricePopWindow(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);

        boolean isOpen = imm.isActive();

        if (isOpen) {
            Util.closeKeyboard(getActivity());
        }
        SelectPriceWindow window = new SelectPriceWindow(getActivity());
        window.setLitenner(this);
        window.showPopupWindow(boxMoney);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_talent;
    }

    @Override
    public void pickSelectCityValue(String value) {
        // The checkbox shows the chosen label, but 不限 is sent as an empty cityName.
        boxCity.setText(value);
        if ("不限".equals(value)) {
            cityName = "";
        } else {
            cityName = value;
        }

        page = 1;
        artistRestUsage.toAlentpool(toAlentpool, cityName, userSex, searcher, price, age, stature, weight, professio,page,10);
    }

    @Override
    public void selectCityCannel() {
        // Cancel only unchecks the box; the filter and the list stay as they were.
        boxCity.setChecked(false);
    }

    @Override
    public void pickTalentSearchValue(String age, String height, String weight, int sex) {
        // All four values from the filter popup replace the old ones at once.
        userSex = sex;
        this.age = age;
        this.stature = height;
        this.weight = weight;
        page = 1;
        // The age and weight passed here are the parameters, which hold the same values just
        // stored in the fields.
        artistRestUsage.toAlentpool(toAlentpool, cityName, userSex, searcher, price, age, stature, weight, professio,page,10);
    }

    @Override
    public void talentSearchCancel() {
        boxSearch.setChecked(false);
    }

    @Override
    public void pickNoticeTypeValue(String value) {
        // The label is shown as picked; 不限 clears the profession filter.
        boxStyle.setText(value);
        if ("不限".equals(value)){
            professio = "";
        }else {
            professio = value;
        }

        page = 1;
        artistRestUsage.toAlentpool(toAlentpool, cityName, userSex, searcher, price, age, stature, weight, professio,page,10);
    }

    @Override
    public void noticeTypeCancel() {
        boxStyle.setChecked(false);
    }

    @Override
    public void isPriceSelect(String value) {
        boxMoney.setText(value);
        // Labels map to range strings: 不限 gives an empty price, "200以下" gives "-200", "50000以上"
        // gives "50000-", and any other label is sent exactly as it reads.
        if ("不限".equals(value)){
            price = "";
        }else if ("200以下".equals(value)){
            price = "-200";
        }else if ("50000以上".equals(value)){
            price = "50000-";
        }else {
            price = value;
        }

        // The price change restarts the list at page 1.
        page = 1;
        artistRestUsage.toAlentpool(toAlentpool, cityName, userSex, searcher, price, age, stature, weight, professio,page,10);
    }

    @Override
    public void noticePriceCancel() {
        // Cancel unchecks the box and leaves the price filter unchanged.
        boxMoney.setChecked(false);
    }
}
