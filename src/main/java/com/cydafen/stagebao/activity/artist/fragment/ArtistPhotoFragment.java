/*
 * Shows an artist's photos in a vertical RecyclerView, built from the ArtistsDetailedBean that the
 * host ArtistActivity supplies when this fragment attaches. initUI hands that bean's photo list,
 * getListp, to a PhotoAdapter. It therefore depends on onAttach having stored bean first, and on
 * the host being an ArtistActivity, or the cast throws ClassCastException.
 */
package com.cydafen.stagebao.activity.artist.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.activity.artist.adapter.PhotoAdapter;
import com.cydafen.stagebao.base.BaseFragment;
import com.cydafen.stagebao.bean.ArtistsDetailedBean;

/**
 * 艺人照片
 */

public class ArtistPhotoFragment extends BaseFragment {
    @BindView(R.id.rvArtist)
    RecyclerView rvArtist;
    PhotoAdapter photoAdapter = null;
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
        // Unlike the data and video fragments, the adapter here receives getActivity rather than
        // getContext.
        photoAdapter = new PhotoAdapter(getActivity(), bean.getListp());
        rvArtist.setAdapter(photoAdapter);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_artist_home;
    }
}
