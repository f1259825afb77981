/*
 * Gives a ViewPager one center-cropped ImageView per banner, creating it when the pager asks for a
 * page and removing it when the pager discards that page.
 */
package com.cydafen.stagebao.activity.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydafen.stagebao.bean.BannerBean;

import java.util.List;

/**
 * Home banner pages, one ImageView per banner. BannerBean carries no image field yet, so the
 * pages stay blank.
 */
public class MultiplePagerAdapter extends PagerAdapter {
    Context context;
    List<BannerBean> bannerlist;

    public MultiplePagerAdapter(Context context, List<BannerBean> bannerlist) {
        this.context = context;
        this.bannerlist = bannerlist;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so an empty list gives a pager with no pages.
        return bannerlist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so the match is a plain
        // identity check.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The adapter has to add the page to the container itself; destroyItem later removes this
        // same object.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
