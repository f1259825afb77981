/*
 * Paged list of the user's orders for one tab, fetched through BusinessRestUsage and shown in a
 * RecyclerView with pull-to-refresh and load-more. The type from newInstance picks the request's
 * status flag. Each request is tagged with task id toOrderId and answered in refreshUI. The shared
 * pager field drives both sides: refresh and onResume set it to 1 so the response replaces the
 * list, while load-more increments it so the response is appended. Row actions either open a
 * private chat and update the order, or open NoticeDetailActivity.
 */
package com.cydafen.stagebao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.business.NoticeDetailActivity;
import com.cydafen.stagebao.base.BaseFragment;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.net.BusinessRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class MyNoticeFrament extends BaseFragment {
    @BindView(R.id.my_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Tab type from the arguments: type 1 sends flag "0" with each order request, and any other
     * value sends "1".
     */
    private int type;
    private NoticeAdapter adapter;
    @Request
    BusinessRestUsage businessRestUsage = null;
    /**
     * Task id that tags order-list requests; refreshUI reacts only to responses carrying it.
     */
    private int toOrderId = 5;
    List<NoticeList> orderList = new ArrayList<>();
    /**
     * Page number of the last request, read in refreshUI to decide whether to clear the list
     * first.
     */
    private int pager = 1;
    /**
     * Task id for the status update sent on contact; refreshUI here does not handle it.
     */
    private int orderStatusId = 8;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my_notice;
    }

    public static MyNoticeFrament newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyNoticeFrament fragment = new MyNoticeFrament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setBundele(Bundle savedInstanceState) {
        super.setBundele(savedInstanceState);
        type = getArguments() == null ? 0 : getArguments().getInt("type");
    }

    @Override
    public void initUI() {
        super.initUI();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The request is sent 2000 ms after the pull, and the refresh header is closed as
                // soon as the request is sent rather than when the response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pager = 1;
                        if (type == 1)
                            businessRestUsage.toAlreadyOrder(toOrderId, String.valueOf(type), pager, 10, "0");
                        else
                            businessRestUsage.toAlreadyOrder(toOrderId, String.valueOf(type), pager, 10, "1");
                        refreshlayout.finishRefresh();
                        refreshlayout.setNoMoreData(false);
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
                        // For example, after page 1 a load-more sends page 2 with size 10, and its
                        // response is appended to the list.
                        pager++;
                        if (type == 1)
                            businessRestUsage.toAlreadyOrder(toOrderId, String.valueOf(type), pager, 10, "0");
                        else
                            businessRestUsage.toAlreadyOrder(toOrderId, String.valueOf(type), pager, 10, "1");
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
        adapter = new NoticeAdapter(getActivity(), orderList);
        adapter.setOrderLisener(new NoticeAdapter.OrderLisener() {
            @Override
            public void contact(int position, NoticeList bean) {
                RongIM.getInstance().startPrivateChat(getActivity(), bean.getRid(),bean.getAddPeople());
                // After the chat opens, the order's status is updated with flag "1" under task id
                // orderStatusId.
                businessRestUsage.updateOrderStatus(orderStatusId, bean.getOrderId(), "1");
            }

            @Override
            public void toDetaile(int position, NoticeList bean) {
                Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
                intent.putExtra("notice", bean);
                intent.putExtra("isMy", true);
                startActivity(intent);
            }
        });
        mRecyclerview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume makes the list replace its contents when the user
        // returns from a detail or chat screen.
        pager = 1;
        if (type == 1)
            businessRestUsage.toAlreadyOrder(toOrderId, String.valueOf(type), pager, 10, "0");
        else
            businessRestUsage.toAlreadyOrder(toOrderId, String.valueOf(type), pager, 10, "1");
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == toOrderId) {
            if (msg.getData()) {
                ResultBean resultBean = (ResultBean) msg.getObj();
               // The list is cleared only when pager is 1, so refresh results replace it and
               // load-more results are appended; a failed response leaves it unchanged.
               if (pager==1)
                   orderList.clear();
                orderList.addAll(resultBean.getOrderlist());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
