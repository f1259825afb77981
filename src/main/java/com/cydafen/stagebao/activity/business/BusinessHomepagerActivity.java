/*
 * Shows a profile screen and fills it from data fetched under task id toWorkerId. initUI,
 * onNewIntent and any result for ADAPTER_CODE each send the same toWorker request. When refreshUI
 * gets a successful result for that id, refreshData fills the name, address, description, avatar
 * and a vertical list from the returned BusinessHomepageBean, so each request rebuilds the views
 * from fresh data. Tapping tvClick opens WorkBriefActivity for a result. The text it returns under
 * "cdesc" goes straight into tvContent without a reload.
 */
package com.cydafen.stagebao.activity.business;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.BusinessHomepageBean;
import com.cydafen.stagebao.net.ArtistRestUsage;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class BusinessHomepagerActivity extends BaseActivity {

    @BindView(R.id.iv_header_bg_ext)
    ImageView ivHeaderBgExt;
    @BindView(R.id.iv_header_bg)
    ImageView mIvHeaderBg;
    @BindView(R.id.iv_pi_header)
    CircleImageView ivPiHeader;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.rl_avatar)
    RelativeLayout mRlavatar;
    @BindView(R.id.checkAttention)
    CheckBox checkAttention;
    @BindView(R.id.tvArtistName)
    TextView tvArtistName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tvClick)
    TextView tvClick;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    private static final int CDESC_CODE = 111;
    /**
     * Left null here; it must be set before initUI runs, because initUI calls toWorker on it
     * directly.
     */
    @Request
    ArtistRestUsage artistRestUsage = null;
    /**
     * Serves both as the task id passed to toWorker and as the id refreshUI matches, so the two
     * uses must stay equal; a response with any other task id is ignored by this class.
     */
    private int toWorkerId = 1;
    /**
     * Any activity result with this request code triggers a fresh toWorker request, whatever its
     * resultCode.
     */
    public static final int ADAPTER_CODE = 222;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_business_homepager;
    }

    @Override
    public void initUI() {
        super.initUI();

        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusinessHomepagerActivity.this, WorkBriefActivity.class);
                startActivityForResult(intent, CDESC_CODE);
            }
        });

        Map<String, String> params = new HashMap<>();
        artistRestUsage.toWorker(toWorkerId, params);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Map<String, String> params = new HashMap<>();
        artistRestUsage.toWorker(toWorkerId, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned Intent counts; its extras bundle must be
        // non-null for getString to be reached.
        if (requestCode == CDESC_CODE && data != null) {
            String cdesc = data.getExtras().getString("cdesc");
            tvContent.setText(cdesc);
        }
        if (requestCode == ADAPTER_CODE) {
            Map<String, String> params = new HashMap<>();
            artistRestUsage.toWorker(toWorkerId, params);
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // msg.getData() acts as the success flag; when it is false nothing is redrawn and the
        // previous contents stay on screen.
        if (taskId == toWorkerId) {
            if (msg.getData()) {
                BusinessHomepageBean bean = (BusinessHomepageBean) msg.getObj();
                refreshData(bean);
            }
        }
    }

    /**
     * Every call creates a new layout manager and a new adapter, so a reload replaces the whole
     * list rather than updating it. The avatar URL is PICTURE_URL followed by the user's imgurl,
     * and Glide falls back to icon_head if that load fails.
     */
    private void refreshData(BusinessHomepageBean bean) {
        tvArtistName.setText(bean.getUser().getNickname());
        tvAddress.setText(bean.getUser().getAddress());
        tvContent.setText(bean.getUser().getCdesc());
        Glide.with(this).load(AppBaseRestUsageV2.PICTURE_URL + bean.getUser().getImgurl())
                .error(R.mipmap.icon_head).into(ivPiHeader);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        BusinessHomeAdapter adapter = new BusinessHomeAdapter(R.layout.item_business_homepage, bean.getList(), this);
        mRecyclerview.setAdapter(adapter);
    }
}
