/*
 * Serves fragments from a list to a pager by position. The page count equals the list size, and
 * tab titles come from a separate array set after construction.
 */
package com.cydafen.stagebao.activity.artist.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with tab titles; titles[i] labels fragments[i].
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;
    String[] titles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is null until setTitles runs, and it must have at least getCount() entries, or
        // this throws for positions past its end.
        return titles[position];
    }
}
