/*
 * Resume-center screen that reuses the notice layout and NoticePagerAdapter to show two
 * MyResumeFragment tabs. The TabLayout is linked to the ViewPager after the adapter is set.
 */
package com.cydafen.stagebao.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;

import java.util.ArrayList;

public class MyResumeActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    ArrayList<Fragment> fragmentList = new ArrayList<>();//存放Fragment的集合
    ArrayList<String> titleList = new ArrayList<>();//每个Fragment所对应的标题的集合

    @Override
    protected int getLayoutResID() {
        // Shares activity_my_notice with MyNoticeActivity; that layout provides the tabLayout,
        // viewPager and tvTitle views bound here.
        return R.layout.activity_my_notice;
    }

    @Override
    public void initUI() {
        super.initUI();
        tvTitle.setText("简历中心");
        titleList.add("已读");
        titleList.add("未读");
        fragmentList.add(MyResumeFragment.newInstance(1));
        // The first tab's fragment gets type 1 and the second type 0; the type is sent as a string
        // with each resume-list request.
        fragmentList.add(MyResumeFragment.newInstance(0));

        viewPager.setAdapter(new NoticePagerAdapter(getSupportFragmentManager(), titleList, fragmentList));
        tabLayout.setupWithViewPager(viewPager);
    }
}
