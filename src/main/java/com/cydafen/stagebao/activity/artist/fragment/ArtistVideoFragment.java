/*
 * Shows an artist's videos in a vertical RecyclerView backed by a VideoAdapter. The adapter is fed
 * the video list, getListv, from the ArtistsDetailedBean that the host ArtistActivity returns in
 * onAttach. bean must be set by onAttach before initUI runs, and a host that is not an
 * ArtistActivity fails the cast with ClassCastException.
 */
package com.cydafen.stagebao.activity.artist.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.activity.artist.adapter.VideoAdapter;
import com.cydafen.stagebao.base.BaseFragment;
import com.cydafen.stagebao.bean.ArtistsDetailedBean;
import com.cydafen.stagebao.network.enity.MSG;

/**
 * 艺人视频
 */

public class ArtistVideoFragment extends BaseFragment {
    @BindView(R.id.rvArtist)
    RecyclerView rvArtist;
    VideoAdapter videoAdapter = null;
    ArtistsDetailedBean bean;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        bean = ((ArtistActivity) context).getData();
    }

    @Override
    public void initUI() {
        super.initUI();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvArtist.setLayoutManager(layoutManager);
        rvArtist.setHasFixedSize(true);
        // The list is taken from bean once, at UI setup, so later changes to the bean are seen
        // only through the list object the adapter holds.
        videoAdapter= new VideoAdapter(getContext(), bean.getListv());
        rvArtist.setAdapter(videoAdapter);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_artist_home;
    }


    /**
     * No task id is handled here, so every network reply goes to the base fragment's handling
     * only.
     */
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }
}
