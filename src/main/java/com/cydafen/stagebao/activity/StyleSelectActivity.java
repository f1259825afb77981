/*
 * Lists users of one style with search, city, sex, price and sub-style filters, plus
 * pull-to-refresh and paging. The style comes from the "style" intent extra. Every filter change
 * stores its value in a field, resets pager to 1 and calls getTypeDetail with the full set of
 * current filters, so each request reflects all filters at once. Replies return through refreshUI,
 * which replaces the list for page 1 and appends for later pages. The industry list is fetched
 * once to find the AllIndustryBean whose tag matches the style, and the sub-style window is later
 * given that bean.
 */
package com.cydafen.stagebao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.activity.home.adapter.TypeDetailAdapter;
import com.cydafen.stagebao.activity.home.popwindow.SelectCityPopWindow;
import com.cydafen.stagebao.activity.home.popwindow.SelectPriceWindow;
import com.cydafen.stagebao.activity.home.popwindow.SelectTypeWindow;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.AllIndustryBean;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.bean.TypeDetailListBean;
import com.cydafen.stagebao.net.CommonRestUsage;
import com.cydafen.stagebao.net.HomeRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.popwindow.SelectPopWindow;
import com.cydafen.stagebao.util.Util;

import java.util.ArrayList;
import java.util.List;

public class StyleSelectActivity extends BaseActivity implements SelectPopWindow.SelectWindowLitenner, SelectCityPopWindow.SelectCityListner, SelectPriceWindow.SelectWindowLitenner, SelectTypeWindow.SelectWindowLitenner{

    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.boxCity)
    CheckBox boxCity;
    @BindView(R.id.boxStyle)
    CheckBox boxStyle;
    @BindView(R.id.boxSex)
    CheckBox boxSex;
    @BindView(R.id.boxOut)
    CheckBox boxOut;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    TypeDetailAdapter adapter;

    /**
     * Style from the intent, kept apart from style so that the "不限" option in the sub-style window
     * can restore it.
     */
    String intentStyle;

    String style;
    String cityName = "";
    AllIndustryBean bean;
    List<AllIndustryBean> allJobList;
    @Request
    HomeRestUsage homeRestUsage = null;
    private int typeDetailId = 99;

    String searchString = "";

    String price = "";
    /**
     * Sex filter code sent to the server: "1" for 男, "0" for 女, "2" for no filter, which is the
     * default.
     */
    String sex = "2";

    /**
     * 1-based page number; every request asks for 10 items per page.
     */
    int pager = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_style;
    }

    @Override
    public void initUI() {
        super.initUI();
        intentStyle = getIntent().getStringExtra("style");
        style = intentStyle;
        // Without a style extra, the industry lookup is skipped and the sub-style box keeps its
        // layout state.
        if (style != null) {
            // For "其他" the box is disabled and shows that style, so no sub-style window can be
            // opened from it.
            if ("其他".equals(style)) {
                boxStyle.setEnabled(false);
                boxStyle.setText("其他");
            } else {
                boxStyle.setEnabled(true);
            }

            commonRestUsage.industryList(industryListId);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        adapter = new TypeDetailAdapter(R.layout.item_type_detail, list, this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped user's page by user id; position indexes list, the same object
                // the adapter displays.
                startActivity(new Intent(StyleSelectActivity.this, ArtistActivity.class).putExtra("otherId", list.get(position).getUserId()));
            }
        });
        mRecyclerview.setAdapter(adapter);


        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Only the IME search action runs a query, always from page 1; returning false
                // lets the editor apply its default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchString = edtSearch.getText().toString().trim();

                    showProgressDialog();
                    pager = 1;
                    homeRestUsage.getTypeDetail(typeDetailId, searchString, style, cityName, sex, price, pager, 10);
                }

                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Waits 2000 ms, then closes the refresh indicator before the request even goes
                // out.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pager = 1;
                        refreshlayout.finishRefresh();

                        homeRestUsage.getTypeDetail(typeDetailId, searchString, style, cityName, sex, price, pager, 10);
                    }
                }, 2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances the page first, e.g. from 1 to 2, so refreshUI appends the
                        // reply instead of clearing the list.
                        pager++;

                        homeRestUsage.getTypeDetail(typeDetailId, searchString, style, cityName, sex, price, pager, 10);
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });

        // Initial load: page 1 with empty search, city and price, sex "2", and the intent style.
        homeRestUsage.getTypeDetail(typeDetailId, searchString, style, cityName, sex, price, pager, 10);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);

        if (taskId == typeDetailId) {
            dismissProgressDialog();

            // A null result leaves the current list untouched; the progress dialog has already
            // been dismissed.
            if (msg.getObj() == null) {
                return;
            }

            TypeDetailListBean bean = (TypeDetailListBean) msg.getObj();

            // Page 1 means a fresh query, so earlier rows are dropped; any other page appends,
            // e.g. page 2 adds rows 11 to 20.
            if (pager == 1) {
                list.clear();
            }

            list.addAll(bean.getMyResult());
            // Hands back the same list instance that the click handler reads, so positions stay
            // aligned.
            adapter.setNewData(list);
        }

        if (taskId == industryListId) {

            if (msg.getData()) {
                allJobList = ((ResultBean) msg.getObj()).getIndustry();
                for (AllIndustryBean allIndustryBean : allJobList) {
                    // Stops at the first tag equal to the current style; if none matches, bean
                    // keeps its earlier value.
                    if (style.equals(allIndustryBean.getTag())) {
                        bean = allIndustryBean;

                        return;
                    }
                }
            }
        }

    }

    @OnClick({R.id.boxCity, R.id.boxSex, R.id.boxOut, R.id.boxStyle})
    public void select(View view) {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Closes the soft keyboard if it is active before any popup opens.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            Util.closeKeyboard(this);
        }

        switch (view.getId()) {
            case R.id.boxCity:

                SelectCityPopWindow mPopWindow = new SelectCityPopWindow(this, cityName);
                mPopWindow.setSelectCityListener(this);
                mPopWindow.showPopupWindow(boxCity);

                break;
            case R.id.boxStyle:

                // Receives the industry found in refreshUI; it stays null until that reply arrives
                // with a matching tag.
                SelectTypeWindow typeWindow = new SelectTypeWindow(this, bean);
                typeWindow.setLitenner(this);
                typeWindow.showPopupWindow(boxStyle);

                break;
            case R.id.boxSex:

                SelectPopWindow popWindow = new SelectPopWindow(this);
                popWindow.setLitenner(this);
                popWindow.showPopupWindow(boxSex);

                break;
            case R.id.boxOut:

                SelectPriceWindow priceWindow = new SelectPriceWindow(this);
                priceWindow.setLitenner(this);
                priceWindow.showPopupWindow(boxOut);

                break;
        }

    }

    @Override
    public void isSelect(String value) {
        boxSex.setText(value);
        // Maps the label to the server code held in sex; any other label clears the filter with
        // "2".
        if ("男".equals(value)) {
            sex = "1";
        } else if ("女".equals(value)) {
            sex = "0";
        } else {
            sex = "2";
        }

        pager = 1;
        homeRestUsage.getTypeDetail(typeDetailId, searchString, style, cityName, sex, price, pager, 10);
    }

    @Override
    public void noticeSexCancel() {
        // Cancel handlers only uncheck the box; the filter value stays as it was.
        boxSex.setChecked(false);
    }

    @Override
    public void pickSelectCityValue(String value) {

        boxCity.setText(value);
        // "不限" means no city filter, which is sent as an empty string.
        if ("不限".equals(value)) {
            cityName = "";
        } else {
            cityName = value;
        }


        pager = 1;
        homeRestUsage.getTypeDetail(typeDetailId, searchString, style, cityName, sex, price, pager, 10);
    }

    @Override
    public void selectCityCannel() {

        boxCity.setChecked(false);

    }

    @Override
    public void isPriceSelect(String value) {
        boxOut.setText(value);
        // Maps labels to range strings with the dash on the open side, e.g. "200以下" becomes "-200"
        // and "50000以上" becomes "50000-"; any other label is sent as it is.
        if ("不限".equals(value)) {
            price = "";
        } else if ("200以下".equals(value)) {
            price = "-200";
        } else if ("50000以上".equals(value)) {
            price = "50000-";
        } else {
            price = value;
        }

        pager = 1;
        homeRestUsage.getTypeDetail(typeDetailId, searchString, style, cityName, sex, price, pager, 10);
    }

    @Override
    public void noticePriceCancel() {
        boxOut.setChecked(false);
    }

    @Override
    public void isTypeSelect(String value) {

        boxStyle.setText(value);
        if ("不限".equals(value)) {
            // Falls back to the intent style, so picking "不限" restores the style this screen was
            // opened with.
            style = intentStyle;
        } else {
            style = value;
        }

        pager = 1;
        homeRestUsage.getTypeDetail(typeDetailId, searchString, style, cityName, sex, price, pager, 10);
    }

    @Override
    public void noticeTypeCancel() {
        boxStyle.setChecked(false);
    }

    /**
     * Task id for the industry list request, matched in refreshUI; typeDetailId (99) identifies
     * the listing replies.
     */
    private int industryListId = 5;
    @Request
    CommonRestUsage commonRestUsage = null;

    /**
     * Backing list shared with the adapter and changed in place by refreshUI.
     */
    List<TypeDetailListBean.TypeDetailBean> list = new ArrayList<>();

}
