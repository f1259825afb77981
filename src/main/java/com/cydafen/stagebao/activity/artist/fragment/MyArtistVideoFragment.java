/*
 * Shows the artist's videos in a vertical list and reloads them whenever a PhotoListEvent is
 * posted. onAttach takes the bean from the host MyArtistActivity, and initUI builds the adapter
 * from that bean's video list. Each event sends a myInfo request tagged with myInfoId, and
 * refreshUI swaps the adapter's list when that reply succeeds. initUI reads bean, so it depends on
 * onAttach having set it first.
 */
package com.cydafen.stagebao.activity.artist.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.MyArtistActivity;
import com.cydafen.stagebao.activity.artist.adapter.VideoAdapter;
import com.cydafen.stagebao.base.BaseFragment;
import com.cydafen.stagebao.bean.ArtistsDetailedBean;
import com.cydafen.stagebao.bean.PhotoListEvent;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyArtistVideoFragment extends BaseFragment {
    @BindView(R.id.rvArtist)
    RecyclerView rvArtist;
    VideoAdapter videoAdapter = null;
    ArtistsDetailedBean bean;
    @Request
    UserRestUsage userRestUsage = null;
    /**
     * Task id that tags the myInfo request so refreshUI can pick out its reply.
     */
    private int myInfoId = 55;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host must be MyArtistActivity; any other activity makes this cast throw
        // ClassCastException.
        bean = ((MyArtistActivity) context).getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhotoListEvent list) {
        // The event's contents are unused; it only triggers a fresh fetch for the current user.
        userRestUsage.myInfo(myInfoId, Util.UserId);

    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == myInfoId) {
            // A failed reply keeps the list already shown.
            if (msg.getData()) {
                bean = (ArtistsDetailedBean) msg.getObj();
                videoAdapter.setList(bean.getListv());

            }
        }
    }

    @Override
    public void initUI() {
        super.initUI();
        // Registered here and unregistered in onDestroyView, so events only reach the fragment
        // while its view exists.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManag = new LinearLayoutManager(getContext());
        linearLayoutManag.setOrientation(OrientationHelper.VERTICAL);
        rvArtist.setLayoutManager(linearLayoutManag);
        rvArtist.setHasFixedSize(true);
        videoAdapter = new VideoAdapter(getContext(), bean.getListv(), true);
        rvArtist.setAdapter(videoAdapter);

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_artist_home;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }
}
