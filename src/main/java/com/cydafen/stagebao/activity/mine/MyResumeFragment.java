/*
 * Paged list of resumes for one tab, fetched with getResumeList for the current user and shown
 * through a ResumeAdapter with pull-to-refresh and load-more. Requests carry the tab type as a
 * string and the shared pager number, and refreshUI answers them under task id getResumeId.
 * Refresh and onResume restart at page 1, while load-more moves to the next page. Tapping a row
 * sends updateResume for that entry and opens ArtistActivity for its user.
 */
package com.cydafen.stagebao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.base.BaseFragment;
import com.cydafen.stagebao.bean.ResumeListResult;
import com.cydafen.stagebao.bean.ResumesBean;
import com.cydafen.stagebao.net.BusinessRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MyResumeFragment extends BaseFragment {
    @BindView(R.id.my_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int type;
    private ResumeAdapter adapter;
    @Request
    BusinessRestUsage businessRestUsage = null;
    /**
     * Task id for resume-list requests; only responses with this id change the list.
     */
    private int getResumeId = 5;
    List<ResumesBean> orderList = new ArrayList<>();
    private int pager = 1;
    /**
     * Task id for the update sent when a row is tapped; its response is not handled here.
     */
    private int updateResumeId = 8;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my_notice;
    }

    public static MyResumeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyResumeFragment fragment = new MyResumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setBundele(Bundle savedInstanceState) {
        super.setBundele(savedInstanceState);
        // Without arguments the type falls back to 2, which neither tab of MyResumeActivity uses.
        type = getArguments() == null ? 2 : getArguments().getInt("type");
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
                // The request is delayed 2000 ms, and finishRefresh runs once the request is sent,
                // before the data comes back; setNoMoreData(false) re-enables load-more after a
                // refresh.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pager = 1;
                        businessRestUsage.getResumeList(getResumeId, String.valueOf(type), Util.UserId, pager, 10);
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
                        // Each load-more asks for the next page of 10, for example page 3 after
                        // pages 1 and 2.
                        pager++;
                        businessRestUsage.getResumeList(getResumeId, String.valueOf(type), Util.UserId, pager, 10);
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
        adapter = new ResumeAdapter(R.layout.item_my_resume, orderList, getActivity());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The update is sent with the entry's ajId before the artist screen opens with the
                // entry's userId as otherId.
                businessRestUsage.updateResume(updateResumeId, orderList.get(position).getAjId());
                startActivity(new Intent(getActivity(), ArtistActivity.class).putExtra("otherId", orderList.get(position).getUserId()));
            }
        });
        mRecyclerview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        pager = 1;
        // Every resume reloads page 1 with the current type and user, so the response replaces the
        // list.
        businessRestUsage.getResumeList(getResumeId, String.valueOf(type), Util.UserId, pager, 10);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == getResumeId) {
            if (msg.getData()) {
                ResumeListResult resultBean = (ResumeListResult) msg.getObj();
               // Page 1 replaces the list and later pages are appended.
               if (pager == 1)
                   orderList.clear();
               orderList.addAll(resultBean.getMyResult());
                     // Each successful response passes the updated orderList to the adapter's
                     // setList.
                     adapter.setList(orderList);
            }
        }
    }
}
