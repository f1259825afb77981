/*
 * Drives a home screen that fetches one index response and splits it into a banner pager, a row of
 * short video cards and a two-column photo grid. initUI registers the fragment on the EventBus and
 * wires the keyboard search action. Both that action and every onResume send the same toIndex
 * request, tagged with TO_INDEX and carrying the current city and search text. The result comes
 * back through refreshUI, which rebuilds each section and closes the progress dialog opened before
 * the request. getCity swaps the city from posted WorkTag events, and onDestroy undoes the
 * EventBus registration.
 */
package com.cydafen.stagebao.activity.home.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.StyleSelectActivity;
import com.cydafen.stagebao.activity.home.SearchActivity;
import com.cydafen.stagebao.activity.home.SelectCityActivity;
import com.cydafen.stagebao.activity.home.adapter.BestPushAdapter;
import com.cydafen.stagebao.activity.home.adapter.MultiplePagerAdapter;
import com.cydafen.stagebao.base.BaseFragment;
import com.cydafen.stagebao.bean.BannerBean;
import com.cydafen.stagebao.bean.HomeBean;
import com.cydafen.stagebao.bean.ImageBean;
import com.cydafen.stagebao.bean.WorkTag;
import com.cydafen.stagebao.net.HomeRestUsage;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.video.PlayerActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.tvLocation)
    TextView        tvLocation;
    @BindView(R.id.edtSearch)
    EditText        edtSearch;
    @BindView(R.id.adLayout)
    RelativeLayout  adLayout;
    @BindView(R.id.vpAd)
    ViewPager       vpAd;
    @BindView(R.id.videoLayout)
    LinearLayout    videoLayout;
    @BindView(R.id.rvBestPush)
    RecyclerView    rvBestPush;
    /**
     * Replaced by a new adapter on each successful response rather than updated in place.
     */
    BestPushAdapter bestPushAdapter  = null;
    @Request
    HomeRestUsage homeRestUsage      = null;
    MultiplePagerAdapter pagerAdapter;
    /**
     * Last submitted search text, trimmed. onResume sends it again, so a search stays applied
     * after the user returns to the screen.
     */
    String searchString = "";
    /**
     * Default city sent with every request until getCity replaces it.
     */
    String city         = "杭州市";
    /**
     * Task id passed with each toIndex call; refreshUI checks for it to recognise the index
     * response.
     */
    private int TO_INDEX = 101;

    @Override
    public void initUI() {
        super.initUI();
        // Needed for getCity to receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action sends a request, and other editor actions do
                // nothing here. Returning false leaves the event unconsumed, so default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Stored in the field rather than a local so that later onResume calls repeat
                    // the same query.
                    searchString = edtSearch.getText().toString().trim();
                    showProgressDialog();
                    homeRestUsage.toIndex(TO_INDEX, city, searchString);
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment requests the index again, so the sections follow the latest
        // city and search text; refreshUI closes this dialog.
        showProgressDialog();
        homeRestUsage.toIndex(TO_INDEX, city, searchString);
    }

    private void initVideos(final List<ImageBean> imageBeen) {
        // Clearing first keeps a repeated response from stacking a second set of cards.
        videoLayout.removeAllViews();
        for (int i = 0; i < imageBeen.size(); i++) {
            // Each card is inflated without a parent, then appended after the previous one. The
            // image URL is PICTURE_URL followed by the item's index path, e.g. a path "a.jpg"
            // loads PICTURE_URL + "a.jpg".
            View view                = CardView.inflate(getContext(), R.layout.layout_short_video_item, null);
            ImageView ivVideoImage   = (ImageView) view.findViewById(R.id.ivVideoImage);//主页图片
            ImageView ivPlay         = (ImageView) view.findViewById(R.id.ivPlay);//播放键
            TextView tvArtists       = (TextView) view.findViewById(R.id.tvArtists);//用户昵称
            Glide.with(getContext()).load(AppBaseRestUsageV2.PICTURE_URL+imageBeen.get(i).getIndexPath()).into(ivVideoImage);
            tvArtists.setText(imageBeen.get(i).getUser().getNickname());
            // Final copy of the loop index, because the anonymous listener can only read final
            // locals.
            final int finalI = i;
            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent_play = new Intent(getContext(),PlayerActivity.class);
                    // The player starts in both cases. The item goes in as the "path" extra only
                    // when its path is non-empty, so an item without a path opens the player with
                    // no extra.
                    if (!TextUtils.isEmpty(imageBeen.get(finalI).getPath())) {
                        intent_play.putExtra("path", imageBeen.get(finalI));
                    }
                    startActivity(intent_play);
                }
            });
            videoLayout.addView(view);
        }
    }

    private void initBestPush(List<ImageBean> imageBeen) {
        rvBestPush.setNestedScrollingEnabled(false);
        // The layout manager and adapter are rebuilt on every call; two vertical columns let
        // photos of different heights stagger.
        StaggeredGridLayoutManager layoutManager  = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        rvBestPush.setLayoutManager(layoutManager);
        rvBestPush.setHasFixedSize(true);
        bestPushAdapter = new BestPushAdapter(getContext(), imageBeen);
        rvBestPush.setAdapter(bestPushAdapter);
    }

    @OnClick(R.id.tvLocation)
    public void toSelectCity(View view) {
        // Passes the label's current text as "CITY", so the picker sees the city on screen; the
        // fragment's own city changes only through getCity.
        startActivity(new Intent(getContext(), SelectCityActivity.class).putExtra("CITY", tvLocation.getText().toString()));
    }

    @OnClick(R.id.edtSearch)
    public void toSearch(View view) {
        // Tapping the field opens a separate search screen, while the keyboard search action set
        // up in initUI queries in place.
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    @OnClick(R.id.tvSinger)
    public void tvSinger(View view) {
        // All five style handlers open the same screen and differ only in the "style" string
        // extra.
        startActivity(new Intent(getContext(), StyleSelectActivity.class).putExtra("style", "歌手"));
    }

    @OnClick(R.id.tvModel)
    public void tvModel(View view) {
        startActivity(new Intent(getContext(), StyleSelectActivity.class).putExtra("style", "模特"));
    }

    @OnClick(R.id.tvHost)
    public void tvHost(View view) {
        startActivity(new Intent(getContext(), StyleSelectActivity.class).putExtra("style", "主持"));
    }

    @OnClick(R.id.tvSelebrity)
    public void tvSelebrity(View view) {
        startActivity(new Intent(getContext(), StyleSelectActivity.class).putExtra("style", "网红"));
    }

    @OnClick(R.id.tvOther)
    public void tvOther(View view) {
        startActivity(new Intent(getContext(), StyleSelectActivity.class).putExtra("style", "其他"));
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // Responses with any other task id are left to the base class.
        if (taskId == TO_INDEX) {
            // Only a successful response touches the sections. Its videos and photos replace the
            // old ones, even when empty; a null or empty banner list leaves the banners on screen.
            if (msg.getData()) {
                // The cast assumes a successful TO_INDEX response carries a HomeBean.
                HomeBean homeBean = (HomeBean) msg.getObj();
                List<BannerBean> bannerlist = homeBean.getBannerlist();
                if (bannerlist != null && bannerlist.size() > 0) {
                    pagerAdapter = new MultiplePagerAdapter(getContext(),bannerlist);
                    vpAd.setAdapter(pagerAdapter);
                }
                List<ImageBean> videolist = homeBean.getWorkervideo();
                if (videolist != null) {
                    initVideos(videolist);
                }
                List<ImageBean> bestPushlist = homeBean.getWorkprc();
                if (bestPushlist != null) {
                    initBestPush(bestPushlist);
                }
            }
            // Runs for failed responses too, so the dialog opened before the request is closed
            // either way.
            dismissProgressDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCity(WorkTag workTag) {
        // A null event, or one without a name (ModifyVideoActivity posts such a WorkTag), is
        // ignored. Otherwise the name becomes the city for the next request.
        if (workTag != null && workTag.getName() != null) {
            city = workTag.getName();
            // Only the label changes now and no request is sent; the new city goes out with the
            // next onResume or keyboard search.
            tvLocation.setText(city);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home;
    }
}
