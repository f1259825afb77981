/*
 * Supplies a ViewPager with fragments and tab titles taken from two lists the caller owns, which
 * are held by reference and not copied.
 */
package com.cydafen.stagebao.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tab pages; titles and fragments are matched by position.
 */
public class NoticePagerAdapter extends FragmentPagerAdapter {
    List<String> titles;
    List<Fragment> fragments;

    public NoticePagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list alone, so the title list must have at least as
        // many entries or getPageTitle throws for the extra positions.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
