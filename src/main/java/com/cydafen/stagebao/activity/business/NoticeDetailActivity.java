/*
 * Shows one recruitment notice passed in the starting Intent and lets the user sign up for it.
 * initUI reads the extras, then initData fills every text, visibility and tag chip from that
 * NoticeList without any network call. Pressing btnSure sends at most one join request under task
 * id toWorkId. refreshUI shows the server's message for that task and closes the screen on
 * success. Tapping tvCheckPublisher opens BusinessActivity with the publisher's id.
 */
package com.cydafen.stagebao.activity.business;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.StatusBarUtil;
import com.cydafen.stagebao.util.Util;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NoticeDetailActivity extends BaseActivity {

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
    @BindView(R.id.tvCheckPublisher)
    TextView tvCheckPublisher;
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

    /**
     * Set from the "notice" extra in initUI; the extra must be present, because its id is read at
     * once and initData reads it throughout.
     */
    NoticeList notice = null;

    /**
     * Task id sent with joinWorker and the one refreshUI matches; the two uses must stay equal.
     */
    private int toWorkId = 55;
    /**
     * Taken from the "isMy" extra; true hides the join button.
     */
    boolean isMy = false;
    String workId;
    /**
     * Taken from the "flag" extra; true hides the link to the publisher.
     */
    boolean isGone;
    @Request
    BusinessRestUsage businessRestUsage = null;
    /**
     * Becomes true after the first join request and is never reset in this class, so at most one
     * request is sent per screen, even if it fails.
     */
    boolean joinSent;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText("招募详情");
        isMy = getIntent().getBooleanExtra("isMy", false);
        isGone = getIntent().getBooleanExtra("flag", false);
        notice = (NoticeList) getIntent().getSerializableExtra("notice");
        workId = notice.getId();
        initData();
    }

    @OnClick({R.id.tvCheckPublisher})
    public void toSeller() {
        Intent intent = new Intent(this, BusinessActivity.class);
        intent.putExtra("userId", notice.getAddPeopleId());
        startActivity(intent);
    }

    @OnClick(R.id.btnSure)
    public void sure() {
        // Joining requires Util.ALENT to be exactly "1"; otherwise a toast asks the user to add
        // themselves to the talent pool first and nothing is sent. This check runs on every tap,
        // before joinSent is looked at.
        if (!"1".equals(Util.ALENT)) {
            ToastUtil.showShort(this, "请先添加人才库");
            return;
        }
        if (!joinSent) {
            businessRestUsage.joinWorker(toWorkId, workId, Util.UserId, notice.getAddPeopleId());
            joinSent = true;
        }
    }

    private void initData() {
        if (isGone) {
            tvCheckPublisher.setVisibility(View.GONE);
        } else {
            tvCheckPublisher.setVisibility(View.VISIBLE);
        }
        if (isMy) {
            btnSure.setVisibility(View.GONE);
        } else {
            btnSure.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load(Util.IMAGE_URL + notice.getImgurl()).placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).into(ivPublish);
        tvPublisher.setText(notice.getAddPeople());
        tvPublishTime.setText(notice.getAddTime());
        tvJobTitle.setText(notice.getTitle());
        tvJobContent.setText(notice.getContent());
        // Each time string needs at least ten characters, since only its first ten are shown, and
        // the two parts are joined with " ~ ".
        tvTime.setText(notice.getStarttime().substring(0, 10) + " ~ " + notice.getEndtime().substring(0, 10));
        tvPerson.setText("人数:" + notice.getPeople() + "人");
        tvDingwei.setText(notice.getAddress());
        String sex;
        // getSex() must be non-null: "0" maps to female, "1" to male, and any other value to no
        // restriction.
        if (notice.getSex().equals("0")) {
            sex = "女";
        } else if (notice.getSex().equals("1")) {
            sex = "男";
        } else {
            sex = "不限";
        }
        tvSex.setText("性别:" + sex);
        tvHeight.setText("身高:" + notice.getHeight());
        // Only the exact value "1" shows the badge, and any other non-null value hides it; the
        // costume flag below follows the same rule.
        if (notice.getIstravel().equals("1")) {
            tvBaoxiao.setVisibility(View.VISIBLE);
        } else {
            tvBaoxiao.setVisibility(View.GONE);
        }
        if (notice.getIscostume().equals("1")) {
            tvFuzhuang.setVisibility(View.VISIBLE);
        } else {
            tvFuzhuang.setVisibility(View.GONE);
        }
        tvEntered.setText("已报名 " + notice.getCntjob() + " 人");
        // A null price type falls back to per hour, so a unit price of 50 is shown as ¥50/人/小时.
        tvPrice.setText("¥" + notice.getUnitPrice() + "/人/" + (notice.getPriceType() == null ? "小时" : notice.getPriceType()));
        // Comma-separated tags of the notice
        List<String> strings = new ArrayList<>();
        // An empty or null tag gives an empty list, so no chips are shown. "".equals(null) is
        // false, so the null check after it still protects the calls below.
        if (!"".equals(notice.getTag()) && notice.getTag() != null) {
            if (notice.getTag().contains(",")) {
                // String.split drops trailing empty pieces, so "a,b," gives the tags a and b,
                // while ",a" keeps an empty first tag.
                String[] s = notice.getTag().split(",");
                for (int k = 0; k < s.length; k++) {
                    strings.add(s[k]);
                }
            } else {
                strings.add(notice.getTag());
            }
        }
        tagItems.setAdapter(new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(NoticeDetailActivity.this).inflate(R.layout.item_characteristic, tagItems, false);
                TextView tvCharacteristic = (TextView) view.findViewById(R.id.tvCharacteristic);
                tvCharacteristic.setText(s);
                // Backgrounds cycle every four chips; for example, position 5 gives 5 % 4 = 1 and
                // so gets the purple one.
                if (position % 4 == 0) {
                    tvCharacteristic.setBackgroundResource(R.drawable.bg_lightpink_round);
                } else if (position % 4 == 1) {
                    tvCharacteristic.setBackgroundResource(R.drawable.bg_lightpurple_round);
                } else if (position % 4 == 2) {
                    tvCharacteristic.setBackgroundResource(R.drawable.bg_lightorange_round);
                } else if (position % 4 == 3) {
                    tvCharacteristic.setBackgroundResource(R.drawable.bg_lightgreen_round);
                }
                return view;
            }
        });
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == toWorkId) {
            // The toast appears on success and failure alike; only a true getData() closes the
            // screen.
            ToastUtil.showShort(this, msg.getMessage());
            if (msg.getData()) {
                finish();
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_notice_detail;
    }


}
