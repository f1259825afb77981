/*
 * Shows a merchant profile: a collapsing header with avatar, name, city and company sits above a
 * one-tab ViewPager that holds BusinessDataFragment. The fragment loads the merchant and hands the
 * User back through process, so the header stays blank until that reply arrives. initUI sizes the
 * bars, attaches the scroll listener and builds the pager. As the AppBarLayout collapses, the
 * listener scales the header, fades the avatar and toolbar, and swaps between the opaque and
 * transparent title bars.
 */
package com.cydafen.stagebao.activity.business;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.adapter.MyPagerAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.DensityUtil;
import com.cydafen.stagebao.util.StatusBarUtil;
import com.cydafen.stagebao.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * FragmentInteraction is required here, because BusinessDataFragment throws in onAttach if its
 * host does not implement it.
 */
public class BusinessActivity extends BaseActivity implements BusinessDataFragment.FragmentInteraction {
    private MyPagerAdapter mPagerAdapter;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.iv_header_bg_ext)
    ImageView ivHeaderBgExt;
    @BindView(R.id.iv_header_bg)
    ImageView mIvHeaderBg;
    @BindView(R.id.iv_pi_header)
    CircleImageView ivPiHeader;
    @BindView(R.id.rl_avatar)
    RelativeLayout mRlavatar;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.appBarlayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tvArtistName)
    TextView tvArtistName;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Opaque title bar. It is shown once the header has scrolled at least endOffset and hidden
     * while the header is partly scrolled.
     */
    @BindView(R.id.title)
    RelativeLayout titleLayout;
    /**
     * Counterpart of titleLayout, shown whenever the listener hides titleLayout.
     */
    @BindView(R.id.titleTransparent)
    RelativeLayout transparentTitle;


    @Override
    public void initUI() {
        super.initUI();
        initToolbar();
        initRefresh();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ArrayList<Fragment> mListFragment = new ArrayList<>();
        // One empty title goes with the one fragment, so the lone tab carries no label.
        String[] titles = {""};
        mListFragment.add(new BusinessDataFragment());
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mListFragment);
        mPagerAdapter.setTitles(titles);
        mViewPager.setAdapter(mPagerAdapter);

        Util.setIndicator(mTabLayout, 25, 25);

        mTabLayout.setupWithViewPager(mViewPager);
    }

    public void updateUI(User data) {

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 设置Toolbar的高度
     */
    private void initToolbar() {
        tvTitle.setText("商家信息");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        int statusHeight = StatusBarUtil.getStatusBarHeight(this);

        // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredHeight returns the toolbar's
        // natural height even before layout has run.
        toolbar.measure(0, 0);
        //toolbar实际高度   +  状态栏高度
        int actionHeight = toolbar.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The toolbar and both title bars get the same height, toolbar height plus status bar
        // height; for example 56 + 24 = 80 pixels.
        layoutParams.height = actionHeight + statusHeight;
        // 如果不生效，重写toolbar中的onMesaure()方法
        toolbar.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams params = titleLayout.getLayoutParams();
        params.height =actionHeight + statusHeight;
        // 如果不生效，重写toolbar中的onMesaure()方法
        titleLayout.setLayoutParams(params);

        ViewGroup.LayoutParams paramsTransparent = transparentTitle.getLayoutParams();
        paramsTransparent.height =actionHeight + statusHeight;
        // 如果不生效，重写toolbar中的onMesaure()方法
        transparentTitle.setLayoutParams(paramsTransparent);
    }


    /**
     * 根据AppBarLayout的滑动偏移调整头部缩放、头像透明度和标题栏
     */
    private void initRefresh() {
        mIvHeaderBg.setScaleX(1.3f);
        mIvHeaderBg.setScaleY(1.3f);
        int[] location = new int[2];
        ivPiHeader.getLocationInWindow(location);

        // Scroll distance in pixels over which the fade and shrink run; 200dp is 600px on a 3x
        // density screen.
        final int endOffset = DensityUtil.dip2px(this,200);
        int[] pointV = new int[2];
        tvArtistName.getLocationInWindow(pointV);

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int[] ponitF = new int[2];
                // verticalOffset is 0 when fully expanded and negative while collapsing, so disten
                // is the positive distance scrolled.
                int disten = -verticalOffset;
                if (disten >= endOffset) { //上滑一半
                    mRlavatar.setAlpha(0f);//透明度
                    mIvHeaderBg.setScaleX(1f);
                    mIvHeaderBg.setScaleY(1f);
                    titleLayout.setVisibility(View.VISIBLE);
                    transparentTitle.setVisibility(View.GONE);

                } else if (disten == 0) {
                    // At rest the avatar and the 1.3x scale are restored, and title bar visibility
                    // is left as the last call set it.
                    mRlavatar.setAlpha(1f);//透明度
                    mIvHeaderBg.setScaleX(1.3f);
                    mIvHeaderBg.setScaleY(1.3f);
                } else {   //下滑
                    // Linear fade from 1 at disten 0 down to 0 at endOffset. With endOffset 600
                    // and disten 150, precents is 0.75, so alpha is 0.75 and scale is 1 + 0.3 *
                    // 0.75 = 1.225.
                    float precents = (float) (endOffset - disten) / endOffset;
                    mRlavatar.setAlpha(precents);//透明度
                    mIvHeaderBg.setScaleX(1f + 0.3f*precents);
                    mIvHeaderBg.setScaleY(1f + 0.3f*precents);

                    titleLayout.setVisibility(View.GONE);
                    transparentTitle.setVisibility(View.VISIBLE);
                }

                // Toolbar alpha follows the avatar's on-screen y, not disten. With endOffset 600,
                // y 450 gives (600 - 450) / 600 = 0.25. A y at or above endOffset gives 0. A y at
                // or below 0, once the avatar has reached or passed the window top, gives 1.
                ivPiHeader.getLocationInWindow(ponitF);
                int y = ponitF[1];
                if (y > 0) {
                    if (y < endOffset) {  //上滑
                        float precent = (float) (endOffset - y) / endOffset;
                        toolbar.setAlpha(precent);
                    } else if (y >= endOffset) {
                        toolbar.setAlpha( 0f);
                    }
                } else if (y < 0) { //下滑过顶部
                    toolbar.setAlpha(1f);
                } else if (y == 0) { //刚到达顶部
                    toolbar.setAlpha(1f);
                }


            }

        });

    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_business;
    }

    /**
     * BusinessDataFragment.refreshUI calls this with the User from the seller details reply. The
     * image URL is PICTURE_URL plus the user's imgurl, and icon_head is shown if loading fails.
     */
    @Override
    public void process(User user) {

        tvArtistName.setText(user.getNickname());
        tvCity.setText(user.getAddress());
        Glide.with(this)
                .load(AppBaseRestUsageV2.PICTURE_URL + user.getImgurl())
                .error(R.mipmap.icon_head)
                .into(ivPiHeader);
        tvCompany.setText(R.string.company);

    }

}
