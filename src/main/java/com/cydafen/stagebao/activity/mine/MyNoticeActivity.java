/*
 * Two-tab screen that sets its title and pairs each tab title with a MyNoticeFrament. Both lists
 * go to a NoticePagerAdapter, and the TabLayout is then linked to the ViewPager.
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

public class MyNoticeActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    ArrayList<Fragment> fragmentList = new ArrayList<>();//存放Fragment的集合
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    ArrayList<String> titleList = new ArrayList<>();//每个Fragment所对应的标题的集合

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_notice;
    }

    @Override
    public void initUI() {
        super.initUI();
        tvTitle.setText("我的通告");
        titleList.add("已投递");
        titleList.add("已沟通");
        // The first tab's fragment gets type 1 and the second type 2; the fragment uses the type
        // to choose which orders it requests.
        fragmentList.add(MyNoticeFrament.newInstance(1));
        fragmentList.add(MyNoticeFrament.newInstance(2));

        viewPager.setAdapter(new NoticePagerAdapter(getSupportFragmentManager(), titleList, fragmentList));
        // This runs after the adapter is set, so the tabs are built from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
