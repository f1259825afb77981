/*
 * Shows one recruitment, received as a NoticeList in the "recruitDetail" extra, and lets it be
 * edited or deleted. initUI reads the record and its id, then initData fills the header, dates,
 * counts, price and a coloured tag cloud from it. The confirm button reopens PublishNoticeActivity
 * in edit mode with the same record. The delete button sends a delete request whose reply arrives
 * in refreshUI under deleteNoteceId, and a successful reply closes this screen.
 */
package com.cydafen.stagebao.activity.business;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.net.BusinessRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;
import com.cydafen.stagebao.util.Util;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RecruitDetailActivity extends BaseActivity{
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivPublish)
    CircleImageView ivPublish;
    @BindView(R.id.tagItems)
    TagFlowLayout tagItems;
    @BindView(R.id.tvPublisher)
    TextView tvPublisher;
    @BindView(R.id.tvPublishTime)
    TextView tvPublishTime;
    @BindView(R.id.tvJobTitle)
    TextView tvJobTitle;
    @BindView(R.id.tvDingwei)
    TextView tvDingwei;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvBaoxiao)
    TextView tvBaoxiao;
    @BindView(R.id.tvFuzhuang)
    TextView tvFuzhuang;
    @BindView(R.id.tvEntered)
    TextView tvEntered;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvJobContent)
    TextView tvJobContent;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.ibtnDelete)
    ImageButton ibtnDelete;
    /**
     * Task id for the delete request, matched in refreshUI.
     */
    private int deleteNoteceId = 55;
    /**
     * Id of the shown record, sent with the delete request.
     */
    String workId;
    @Request
    BusinessRestUsage businessRestUsage = null;

    NoticeList notice = null;
    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(RecruitDetailActivity.this,R.color.colorGray_F8);
        tvTitle.setText("招募详情");
        ibtnDelete.setVisibility(View.VISIBLE);

        // The extra is required: workId and every field in initData are read from it directly.
        notice = (NoticeList) getIntent().getSerializableExtra("recruitDetail");
        workId = notice.getId();
        initData();
    }

    @OnClick(R.id.btnSure)
    public void sure(){
        // isRecruit true tells the publish flow to edit this record rather than create a new one.
        startActivity(new Intent(RecruitDetailActivity.this,PublishNoticeActivity.class).
                putExtra("isRecruit",true).putExtra("recruitDetail",notice));
    }

    @OnClick(R.id.ibtnDelete)
    public void deleteNotice(){
        businessRestUsage.deleteNotice(deleteNoteceId , workId);
    }

    private void initData() {
        // The image path is appended to Util.IMAGE_URL; the head icon is shown while loading and
        // when loading fails.
        Glide.with(this).load(Util.IMAGE_URL + notice.getImgurl()).placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).into(ivPublish);
        tvPublisher.setText(notice.getAddPeople());
        tvPublishTime.setText(notice.getAddTime());
        tvJobTitle.setText(notice.getTitle());
        tvJobContent.setText(notice.getContent());
        tvDingwei.setText(notice.getAddress());
        // Keeps the first 10 characters of each time, e.g. "YYYY-MM-DD hh:mm" becomes
        // "YYYY-MM-DD". Both values must therefore be at least 10 characters long.
        tvTime.setText(notice.getStarttime().substring(0,10) +" ~ " + notice.getEndtime().substring(0,10));
        tvPerson.setText("人数:" + notice.getPeople() + "人");
        String sex;
        // Sex code "0" shows female, "1" shows male, and any other value shows no requirement.
        if (notice.getSex().equals("0")){
            sex = "女";
        }else if (notice.getSex().equals("1")){
            sex = "男";
        }else {
            sex = "不限";
        }
        tvSex.setText("性别:" + sex);
        tvHeight.setText("身高:" + notice.getHeight());
        // The travel and costume labels appear only when their flag is exactly "1".
        if (notice.getIstravel().equals("1")){
            tvBaoxiao.setVisibility(View.VISIBLE);
        }else {
            tvBaoxiao.setVisibility(View.GONE);
        }
        if (notice.getIscostume().equals("1")){
            tvFuzhuang.setVisibility(View.VISIBLE);
        }else {
            tvFuzhuang.setVisibility(View.GONE);
        }
        tvEntered.setText("已报名 " + notice.getCntjob() + " 人");
        tvPrice.setText("¥" + notice.getUnitPrice() + "/人/" + notice.getPriceType());

        List<String> strings = new ArrayList<>();
        // Empty or null tag text gives an empty list. Otherwise the text is split on commas, e.g.
        // "a,b,c" gives three tags and "a" gives one.
        if (!"".equals(notice.getTag()) && notice.getTag() != null){
            if (notice.getTag().contains(",")){
                String[] s = notice.getTag().split(",");
                for (int i = 0 ; i < s.length ; i++){
                    strings.add(s[i]);
                }
            }else {
                strings.add(notice.getTag());
            }
        }

        tagItems.setAdapter(new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflated against tagItems with attachToRoot false, so the item keeps its layout
                // params and TagFlowLayout adds it itself.
                View view = LayoutInflater.from(RecruitDetailActivity.this).inflate(R.layout.item_characteristic, tagItems, false);
                TextView tvCharacteristic = (TextView) view.findViewById(R.id.tvCharacteristic);
                tvCharacteristic.setText(o);
                // The background cycles through four colours by position: 0 pink, 1 purple, 2
                // orange, 3 green, then 4 pink again.
                if (position % 4 == 0){
                    tvCharacteristic.setBackgroundResource(R.drawable.bg_lightpink_round);
                }else if (position % 4 == 1){
                    tvCharacteristic.setBackgroundResource(R.drawable.bg_lightpurple_round);
                }else if (position % 4 == 2){
                    tvCharacteristic.setBackgroundResource(R.drawable.bg_lightorange_round);
                }else if (position % 4 == 3){
                    tvCharacteristic.setBackgroundResource(R.drawable.bg_lightgreen_round);
                }
                return view;
            }
        });
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == deleteNoteceId){
            // The screen stays open on failure; only a true data flag finishes it.
            if (msg.getData()){
                finish();
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_recruit_detailed;
    }
}
