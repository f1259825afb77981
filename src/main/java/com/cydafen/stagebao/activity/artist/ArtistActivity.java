/*
 * Shows an artist's profile page. It reads "otherId" and "isRM" from the launching intent and
 * requests the profile through homeRestUsage. When refreshUI receives that result, it fills the
 * header, the follow checkbox, the tag line and a three-tab pager, then sends two follow-up
 * requests keyed by the artist's rid: one for user info to refresh the RongIM cache and one for
 * the auto-reply setting kept in replyBean. The chat button reads bean and replyBean, so it does
 * nothing until the profile has loaded. Scrolling the app bar fades the avatar, shrinks the header
 * image, swaps the two title bars and fades the toolbar.
 */
package com.cydafen.stagebao.activity.artist;

import android.content.Context;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.adapter.MyPagerAdapter;
import com.cydafen.stagebao.activity.artist.fragment.ArtistDataFragment;
import com.cydafen.stagebao.activity.artist.fragment.ArtistPhotoFragment;
import com.cydafen.stagebao.activity.artist.fragment.ArtistVideoFragment;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.ArtistsDetailedBean;
import com.cydafen.stagebao.bean.MyOfferBean;
import com.cydafen.stagebao.bean.ReplyBean;
import com.cydafen.stagebao.bean.RongBean;
import com.cydafen.stagebao.net.HomeRestUsage;
import com.cydafen.stagebao.net.OtherRestUsage;
import com.cydafen.stagebao.net.TagRestUsage;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.DensityUtil;
import com.cydafen.stagebao.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ArtistActivity extends BaseActivity {
    @BindView(R.id.tvArtistName)
    TextView tvArtistName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.checkAttention)
    CheckBox checkAttention;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.appBarlayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_header_bg)
    ImageView mIvHeaderBg;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_header_bg_ext)
    ImageView ivHeaderBgExt;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.rl_avatar)
    RelativeLayout mRlavatar;
    @BindView(R.id.iv_pi_header)
    CircleImageView ivPiHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.title)
    RelativeLayout titleLayout;
    @BindView(R.id.titleTransparent)
    RelativeLayout transparentTitle;

    /**
     * Created in refreshUI once the profile arrives; it pages over mListFragment with the tab
     * titles from the titles array.
     */
    private MyPagerAdapter mPagerAdapter;
    ArrayList<Fragment> mListFragment;
    @Request
    UserRestUsage userRestUsage = null;
    @Request
    HomeRestUsage homeRestUsage = null;
    @Request
    TagRestUsage tagRestUsage = null;
    /**
     * Null until the getOtherId result arrives; the chat button and getData both guard against
     * that.
     */
    ArtistsDetailedBean bean;
    /**
     * Set only by a successful getReplyId result, which is requested after the profile loads, so
     * it can still be null when the chat button is pressed.
     */
    ReplyBean replyBean;
    private String otherId;
    private boolean isRM;// true 时不显示聊天按钮
    /**
     * Each request passes one of these task ids and refreshUI dispatches on it, so the values must
     * stay distinct from each other.
     */
    private int getOtherId = 5;
    private int saveAttentionId = 6;
    private int cancelAttentionId = 7;//取消关注
    private int getUserInfoId = 8;
    private int getReplyId = 10;

    @Override
    public void initUI() {
        super.initUI();
        initData();
    }

    private void initData() {
        otherId = getIntent().getStringExtra("otherId");
        isRM = getIntent().getBooleanExtra("isRM", false);
        if (isRM) {
            btnSure.setVisibility(View.GONE);
        }
        initToolbar();
        initRefresh();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 开始聊天
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                // Without a rid there is no chat target, so the click is ignored.
                if (bean.getUser().getRid() == null) {
                    return;
                }
                // The chat opens before the reply checks, so it still opens when no auto-reply
                // setting has loaded.
                RongIM.getInstance().startPrivateChat(ArtistActivity.this, bean.getUser().getRid(), bean.getUser().getNickname());
                if (replyBean == null) {
                    return;
                }
                // A value of 0 skips inserting the auto-reply.
                if (replyBean.getAutoResponse() == 0) {
                    return;
                }
                // 插入对方的自动回复消息
                TextMessage textMessage = new TextMessage(replyBean.getResponseMsg());
                // The message is marked read and inserted as incoming, with the artist's rid as
                // both target and sender, so it shows in the conversation as if the artist had
                // sent it.
                Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
                receivedStatus.setRead();
                RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, bean.getUser().getRid(), bean.getUser().getRid(), receivedStatus, textMessage, null);
            }
        });
        mListFragment = new ArrayList<>();
        // Only an empty id skips the request; a null extra still passes this check.
        if (!"".equals(otherId)) {
            homeRestUsage.getOtherInfo(getOtherId, otherId);
        }
    }
    private void initToolbar() {
        tvTitle.setText("艺人资料");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Returns -1 if the reflection lookup fails, in which case the heights below come out one
        // pixel short of the bare toolbar height.
        int status = getStatusHeight(this);
        // Measuring with unspecified specs gives the toolbar's natural height before layout has
        // run.
        toolbar.measure(0, 0);
        int toolbarHeight = toolbar.getMeasuredHeight();
        ViewGroup.LayoutParams toolbarParams = toolbar.getLayoutParams();
        // Toolbar, solid title bar and transparent title bar all get the same height, which covers
        // the status bar area; for example, a 168px toolbar and a 72px status bar give 240px each.
        toolbarParams.height = toolbarHeight + status;
        toolbar.setLayoutParams(toolbarParams);

        ViewGroup.LayoutParams params = titleLayout.getLayoutParams();
        params.height = toolbarHeight + status;
        titleLayout.setLayoutParams(params);

        ViewGroup.LayoutParams transparentParams = transparentTitle.getLayoutParams();
        transparentParams.height = toolbarHeight + status;
        transparentTitle.setLayoutParams(transparentParams);
    }
    private void initRefresh() {
        // Starts at 1.3, the same scale the offset listener uses for the fully expanded state.
        mIvHeaderBg.setScaleX(1.3f);
        mIvHeaderBg.setScaleY(1.3f);
        int[] locationF = new int[2];
        ivPiHeader.getLocationInWindow(locationF);
        // The collapse distance, in pixels, at which the header counts as fully collapsed.
        final int endOffset = DensityUtil.dip2px(this,200);
        int[] pointV = new int[2];
        tvArtistName.getLocationInWindow(pointV);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int[] ponitF = new int[2];
                // verticalOffset is 0 when fully expanded and grows negative while collapsing, so
                // the sign is flipped to get the distance.
                if (-verticalOffset >= endOffset) {
                    mRlavatar.setAlpha(0);
                    mIvHeaderBg.setScaleX(1f);
                    mIvHeaderBg.setScaleY(1f);
                    titleLayout.setVisibility(View.VISIBLE);
                    transparentTitle.setVisibility(View.GONE);
                } else if (-verticalOffset == 0) {
                    mRlavatar.setAlpha(1);
                    mIvHeaderBg.setScaleX(1.3f);
                    mIvHeaderBg.setScaleY(1.3f);
                } else {
                    int distance = -verticalOffset;
                    // For example, with endOffset 600 and a scroll of 150, fraction is 0.75, so
                    // avatar alpha is 0.75 and the image scale is 1.225.
                    float fraction = (float) (endOffset - distance) / endOffset;
                    mRlavatar.setAlpha(fraction);
                    mIvHeaderBg.setScaleX(1.0f + 0.3f * fraction);
                    mIvHeaderBg.setScaleY(1.0f + 0.3f * fraction);
                    titleLayout.setVisibility(View.GONE);
                    transparentTitle.setVisibility(View.VISIBLE);
                }

                // Toolbar alpha follows the avatar's window y instead of the offset: with
                // endOffset 600 and y 450 the alpha is 0.25, at 600 or more it is 0, and at 0 or
                // below it is 1.
                ivPiHeader.getLocationInWindow(ponitF);
                if (ponitF[1]>0){

                    if (ponitF[1] < endOffset) {
                        float al = (float)(endOffset-ponitF[1])/endOffset;
                        toolbar.setAlpha(al);
                    } else if (ponitF[1] >= endOffset) {
                        toolbar.setAlpha(0.0f);
                    }
                }else if (ponitF[1]<0){
                    toolbar.setAlpha(1);
                }else if (ponitF[1] == 0){
                    toolbar.setAlpha(1);
                }
            }
        });
    }

    /**
     * Reads the status bar dimension id through reflection on the platform's internal R$dimen
     * class, then converts it to pixels. Any exception is printed and leaves the result at -1.
     */
    public int getStatusHeight(Context context) {
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == getOtherId) {
            if (msg.getObj() == null) {
                return;
            }
            bean = (ArtistsDetailedBean) msg.getObj();
            // "1" means the current user already follows this artist; every other value leaves the
            // box unchecked.
            if ("1".equals(bean.getIsAttention())) {
                // 已经关注
                checkAttention.setChecked(true);
            } else {
                checkAttention.setChecked(false);
            }
            // The listener is attached after the initial setChecked, so setting the loaded state
            // does not send a follow or unfollow request.
            checkAttention.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // 关注
                        tagRestUsage.saveAttention(saveAttentionId, bean.getUser().getId());
                    } else {
                        tagRestUsage.cancleAttention(cancelAttentionId, bean.getUser().getId());
                    }
                }
            });
            // The stored image path is relative, so it is prefixed with PICTURE_URL; the default
            // head icon covers both loading and failure.
            Glide.with(this).load(AppBaseRestUsageV2.PICTURE_URL + bean.getUser().getImgurl())
                    .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).dontAnimate()
                    .into(ivPiHeader);
            tvArtistName.setText(bean.getUser().getNickname());
            // A null or empty address falls back to "全国", and sex "1" maps to "男" while any other
            // value maps to "女"; for example, address "上海" with sex "2" shows "上海|女".
            tvAddress.setText(
                    (bean.getUser().getAddress() != null && !bean.getUser().getAddress().equals("") ? bean.getUser().getAddress() : "全国")
                            + "|" + ("1".equals(bean.getUser().getSex()) ? "男" : "女")
            );
            List<MyOfferBean> list = bean.getPriceList();
            StringBuilder sb = new StringBuilder();
            // Joins offer names with "|" and puts none after the last one, so [A, B, C] gives
            // "A|B|C" and an empty list gives "".
            for (int i = 0; i < list.size(); i++) {
                if(i == list.size()-1){
                    sb.append(list.get(i).getName());
                }else{
                    sb.append(list.get(i).getName());
                    sb.append("|");
                }
            }
            tvZhiye.setText(sb.toString());

            mListFragment.add(new ArtistDataFragment());
            mListFragment.add(new ArtistPhotoFragment());
            mListFragment.add(new ArtistVideoFragment());

            mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mListFragment);
            // The titles array is in the same order as the three fragments added above, which is
            // what keeps tab labels and pages matched.
            mPagerAdapter.setTitles(titles);
            mViewPager.setAdapter(mPagerAdapter);
            Util.setIndicator(mTabLayout, 25, 25);
            mTabLayout.setupWithViewPager(mViewPager);
            // Both follow-ups need the rid, which is only known once the profile has arrived.
            userRestUsage.getUserInfo(getUserInfoId, bean.getUser().getRid());
            otherRestUsage.getReply(getReplyId, bean.getUser().getRid());
        }
        if (taskId == getUserInfoId) {
            if (msg.getData()) {
                if (msg.getObj() == null) {
                    return;
                }
                RongBean rongBean = (RongBean) msg.getObj();
                // Refreshing the cache lets chat screens show this artist's nickname and avatar
                // for the rid.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getUser().getRid(), rongBean.getNickname(), Uri.parse(AppBaseRestUsageV2.PICTURE_URL + rongBean.getImgurl())));
            }
        }
        if (taskId == saveAttentionId) {
            // A failed follow shows the server's message instead of the success text.
            ToastUtil.showShort(this, msg.getData() ? "关注成功" : msg.getMessage());

        }
        if (taskId == getReplyId) {
            if (msg.getData()) {
                // A successful result with a null object still leaves replyBean null.
                replyBean = (ReplyBean) msg.getObj();
            }
        }
    }
    /**
     * Tab labels, indexed in the same order as mListFragment.
     */
    String[] titles = {"资料", "照片", "视频"};
    @Request
    OtherRestUsage otherRestUsage = null;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_artist;
    }

    /**
     * Until the profile loads, this returns a new empty bean on each call, so callers never
     * receive null.
     */
    public ArtistsDetailedBean getData() {
        return bean == null ? new ArtistsDetailedBean() : bean;
    }

}
