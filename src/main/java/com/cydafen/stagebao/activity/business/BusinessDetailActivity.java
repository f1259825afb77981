/*
 * Loads a merchant's details the same way BusinessDataFragment does, but shows them on one screen
 * and adds a button that opens a RongIM private chat with the merchant. initUI requests the
 * details for the intent's userId. refreshUI fills the header, description and notice list, and
 * stores the User that the chat button needs. Tapping a notice opens NoticeDetailActivity with
 * that notice as the "notice" extra.
 */
package com.cydafen.stagebao.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.home.adapter.NoticeAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.net.BusinessRestUsage;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.List;

public class BusinessDetailActivity extends BaseActivity {
    @BindView(R.id.iv_header_bg_ext)
    ImageView ivHeaderBgExt;
    @BindView(R.id.iv_pi_header)
    CircleImageView ivPiHeader;
    @BindView(R.id.tvArtistName)
    TextView tvArtistName;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.lvHistory)
    MyListView lvHistory;
    @BindView(R.id.btnSure)
    Button btnSure;

    @Request
    BusinessRestUsage businessRestUsage = null;
    /**
     * Tags the request so refreshUI recognises its reply.
     */
    private int toSellerdetails = 101;

    NoticeAdapter noticeAdapter = null;
    List<NoticeList> joblist;
    /**
     * Null until the reply is handled; onViewClicked does nothing while it or its rid is null.
     */
    User user;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_business_detail;
    }

    @Override
    public void initUI() {
        super.initUI();
        lvHistory.setFocusable(false);
        // The userId extra of the launching intent selects the merchant, and the reply comes back
        // to refreshUI under task id toSellerdetails.
        businessRestUsage.toSellerdetails(toSellerdetails, getIntent().getStringExtra("userId"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here goes through BusinessDetailActivity_ViewBinding, which sets lvHistory and
        // the btnSure click handler that the lines below and onViewClicked rely on.
        ButterKnife.bind(this);
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(BusinessDetailActivity.this,NoticeDetailActivity.class);
                // joblist comes from the last reply, and position indexes the same list the
                // adapter shows.
                i.putExtra("notice",joblist.get(position));
                startActivity(i);
            }
        });
    }



    @OnClick(R.id.btnSure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // rid is the chat target id and nickname is the chat title. Without both a loaded
                // user and an rid, the tap is ignored.
                if (user != null && user.getRid() != null){
                    RongIM.getInstance().startPrivateChat(this, user.getRid(), user.getNickname());
                }
                break;
        }
    }


    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == toSellerdetails) {
            dismissProgressDialog();
            if (msg.getData()) {
                ResultBean resultBean = (ResultBean) msg.getObj();
                if (resultBean != null) {
                    // Kept in the field so the chat button can use it later.
                    user = resultBean.getUser();
                    Glide.with(this).load(AppBaseRestUsageV2.PICTURE_URL + user.getImgurl())
                            .error(R.mipmap.icon_head)
                            .into(ivPiHeader);
                    tvArtistName.setText(user.getNickname());
                    tvCity.setText(user.getAddress());
                    tvCompany.setText("文化传媒");
                    tvContent.setText(user.getCdesc());
                    joblist = resultBean.getJoblist();
                    noticeAdapter = new NoticeAdapter(this,joblist,null);
                    lvHistory.setAdapter(noticeAdapter);
                }
            }


        }

    }
}
