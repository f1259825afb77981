/*
 * Shows the signed-in user's own profile page: a collapsing header with avatar, name, location and
 * sex, and the price-list names, above three tabbed pages. initUI() runs initData(), which sizes
 * the title bars, wires the collapse effects and sends the myInfo request. refreshUI() takes the
 * response with the matching task id, fills the header and only then builds the pager and tabs.
 * Until that response arrives, getData() hands out an empty bean instead of the loaded one.
 */
package com.cydafen.stagebao.activity.artist;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.adapter.MyPagerAdapter;
import com.cydafen.stagebao.activity.artist.fragment.MyArtistDataFragment;
import com.cydafen.stagebao.activity.artist.fragment.MyArtistPhotoFragment;
import com.cydafen.stagebao.activity.artist.fragment.MyArtistVideoFragment;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.ArtistsDetailedBean;
import com.cydafen.stagebao.bean.MyOfferBean;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.DensityUtil;
import com.cydafen.stagebao.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyArtistActivity extends BaseActivity {
    @Request
    UserRestUsage userRestUsage = null;

    String[] titles = {"资料", "照片", "视频"};
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.checkAttention)
    CheckBox checkAttention;
    @BindView(R.id.iv_pi_header)
    CircleImageView ivPiHeader;
    @BindView(R.id.tvArtistName)
    TextView tvArtistName;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rl_avatar)
    RelativeLayout mRlavatar;
    @BindView(R.id.iv_header_bg_ext)
    ImageView ivHeaderBgExt;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.appBarlayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    RelativeLayout titleLayout;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titleTransparent)
    RelativeLayout transparentTitle;

    private MyPagerAdapter mPagerAdapter;
    ArrayList<Fragment> mListFragment;

    /**
     * Task id sent with the myInfo request; refreshUI() only acts on a response carrying this same
     * id.
     */
    private int myInfoId = 2;

    private void initData() {
        initToolbar();
        initRefresh();
        mListFragment = new ArrayList<>();
        userRestUsage.myInfo(myInfoId, Util.UserId);
    }

    private void initToolbar() {
        tvTitle.setText("我的主页");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        int statusbarHeight = getStatusHeight(this);
        // Measuring with zero (unspecified) specs gives the toolbar's natural height before
        // layout. The opaque title bar and the transparent overlay then get the same total height,
        // so all three line up below the status bar.
        toolbar.measure(0, 0);
        int toolbarHeight = toolbar.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        layoutParams.height = statusbarHeight + toolbarHeight;
        toolbar.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = titleLayout.getLayoutParams();
        layoutParams1.height = statusbarHeight + toolbarHeight;
        titleLayout.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 = transparentTitle.getLayoutParams();
        layoutParams2.height = statusbarHeight + toolbarHeight;
        transparentTitle.setLayoutParams(layoutParams2);
    }

    private void initRefresh() {
        // The header image starts 30% enlarged and shrinks back to normal size as the bar
        // collapses.
        mIvHeaderBg.setScaleX(1.3f);
        mIvHeaderBg.setScaleY(1.3f);
        final int[] point_b = new int[2];
        ivPiHeader.getLocationInWindow(point_b);
        // Collapse distance over which the header effects run: 200dp converted to pixels.
        final int endOffset = DensityUtil.dip2px(this, 200);
        final int[] pointV = new int[2];
        tvArtistName.getLocationInWindow(pointV);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int[] ponitF = new int[2];
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. From endOffset on, the avatar is hidden and the opaque title bar
                // replaces the transparent one.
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
                    // Fraction of the distance still left. With endOffset 600px and verticalOffset
                    // -150, percents = 450/600 = 0.75, so the avatar is 75% opaque and the image
                    // is scaled to 1.225.
                    float percents = (float) (endOffset - (-verticalOffset)) / endOffset;
                    mRlavatar.setAlpha(percents);
                    mIvHeaderBg.setScaleX(1 + 0.3f * percents);
                    mIvHeaderBg.setScaleY(1 + 0.3f * percents);
                    titleLayout.setVisibility(View.GONE);
                    transparentTitle.setVisibility(View.VISIBLE);
                }
                // The toolbar fades by the avatar's y position in the window, not by the offset.
                // With endOffset 600, a y of 450 gives alpha (600-450)/600 = 0.25; y at or past
                // 600 gives 0, and y at or above the top edge gives 1.
                ivPiHeader.getLocationInWindow(ponitF);
                if (ponitF[1] > 0) {
                    if (ponitF[1] < endOffset) {
                        float percent = (float) (endOffset - ponitF[1]) / endOffset;
                        toolbar.setAlpha(percent);
                    } else if (ponitF[1] >= endOffset) {
                        toolbar.setAlpha(0);
                    }
                } else if (ponitF[1] < 0) {
                    toolbar.setAlpha(1);
                } else if (ponitF[1] == 0) {
                    toolbar.setAlpha(1);
                }
            }
        });
    }

    public int getStatusHeight(Context context) {
        // Reads the platform's internal status_bar_height resource id by reflection; on any
        // failure the stack trace is printed and -1 is returned.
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


    @BindView(R.id.iv_header_bg)
    ImageView mIvHeaderBg;

    ArtistsDetailedBean bean;

    @Override
    public void initUI() {
        super.initUI();
        initData();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == myInfoId && msg.getObj() != null) {
            bean = (ArtistsDetailedBean) msg.getObj();
            Glide.with(this).load(AppBaseRestUsageV2.PICTURE_URL + bean.getUser().getImgurl()).
                    error(R.mipmap.icon_head).into(ivPiHeader);
            tvArtistName.setText(bean.getUser().getNickname());
            // An empty or null address shows 全国. A sex of "1" shows 男 and anything else, null
            // included, shows 女; the two parts are joined by a bar.
            tvAddress.setText(((bean.getUser().getAddress() == null || bean.getUser().getAddress().equals(""))
                    ? "全国" : bean.getUser().getAddress()) + "|" + ("1".equals(bean.getUser().getSex()) ? "男" : "女"));
            List<MyOfferBean> list = bean.getPriceList();
            StringBuilder sb = new StringBuilder();
            // Joins the price-list names with | and no trailing bar: [A, B, C] gives "A|B|C", and
            // an empty list gives an empty string.
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    sb.append(list.get(i).getName());
                } else {
                    sb.append(list.get(i).getName());
                    sb.append("|");
                }
            }
            tvZhiye.setText(sb.toString());

            // The three pages are created only once the profile has arrived, in the same order as
            // titles: data, photos, videos.
            mListFragment.add(new MyArtistDataFragment());
            mListFragment.add(new MyArtistPhotoFragment());
            mListFragment.add(new MyArtistVideoFragment());
            mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mListFragment);
            mPagerAdapter.setTitles(titles);
            mViewPager.setAdapter(mPagerAdapter);

            Util.setIndicator(mTabLayout, 25, 25);
            // Runs after setAdapter so the tabs are built from the pager's pages.
            mTabLayout.setupWithViewPager(mViewPager);

        }


    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_artist_my;
    }

    /**
     * Hands out the loaded profile, or a fresh empty bean if no response has arrived yet, so
     * callers never get null.
     */
    public ArtistsDetailedBean getData() {
        return bean == null ? new ArtistsDetailedBean() : bean;
    }
}
