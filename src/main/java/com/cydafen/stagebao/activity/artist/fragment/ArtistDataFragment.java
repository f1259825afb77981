/*
 * Lists an artist's data entries in a vertical RecyclerView. It takes the ArtistsDetailedBean from
 * the host ArtistActivity when attached, and in initUI hands that bean's lists to DataAdapter.
 * onAttach must run before initUI, because initUI dereferences bean. Attaching to an activity that
 * is not an ArtistActivity throws ClassCastException at the cast.
 */
package com.cydafen.stagebao.activity.artist.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.activity.artist.adapter.DataAdapter;
import com.cydafen.stagebao.base.BaseFragment;
import com.cydafen.stagebao.bean.ArtistsDetailedBean;
import com.cydafen.stagebao.network.enity.MSG;

/**
 * 艺人数据
 */

public class ArtistDataFragment extends BaseFragment {
    @BindView(R.id.rvArtist)
    RecyclerView rvArtist;
    DataAdapter dataAdapter = null;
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
        // This tells RecyclerView that adapter content changes do not alter its own size, so it
        // can skip relayout of the view itself.
        rvArtist.setHasFixedSize(true);
        dataAdapter = new DataAdapter(getContext(), bean.getDataList(), bean.getListd(), bean.getPriceList(), bean.getDataList());
        rvArtist.setAdapter(dataAdapter);
    }


    @Override
    protected int getLayoutResID() {
        // The same layout is used by the photo and video fragments, each binding its own rvArtist
        // from it.
        return R.layout.fragment_artist_home;
    }


    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }
}
