/*
 * Shows the artist's photos from MyArtistActivity's data in a vertical list. A PhotoListEvent on
 * EventBus reloads the profile from the server. refreshUI then swaps the adapter's list when the
 * reply for myInfoId succeeds. A broadcast with the action "myPhoneBroadCastAction" only redraws
 * the adapter's current data.
 */
package com.cydafen.stagebao.activity.artist.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.MyArtistActivity;
import com.cydafen.stagebao.activity.artist.adapter.PhotoAdapter;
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

public class MyArtistPhotoFragment extends BaseFragment {
    @BindView(R.id.rvArtist)
    RecyclerView rvArtist;
    PhotoAdapter photoAdapter = null;
    ArtistsDetailedBean bean;
    /**
     * Created once and reused when the view is rebuilt; it is null until the first initUI.
     */
    PhoneBroadcastReceive receive;
    @Request
    UserRestUsage userRestUsage = null;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        bean = ((MyArtistActivity) context).getData();
    }

    /**
     * Task id tagging the reload request so refreshUI can recognise its reply.
     */
    private int myInfoId = 55;

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == myInfoId) {
            // Only a reply whose data flag is true replaces the bean; the new photo list goes to
            // the existing adapter rather than a new one.
            if (msg.getData()) {
                bean = (ArtistsDetailedBean) msg.getObj();
                photoAdapter.setList(bean.getListp());
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        // EventBus is unregistered in onDestroyView, while the receiver below is registered once
        // per fragment, though the view may be built again, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        if (receive == null) {
            receive = new PhoneBroadcastReceive();
            IntentFilter intenFiltet = new IntentFilter();
            intenFiltet.addAction("myPhoneBroadCastAction");
            getActivity().registerReceiver(receive, intenFiltet);
        }
        LinearLayoutManager layoutmanage = new LinearLayoutManager(getContext());
        layoutmanage.setOrientation(LinearLayoutManager.VERTICAL);
        rvArtist.setLayoutManager(layoutmanage);
        // Tells RecyclerView that its own size does not depend on the adapter contents.
        rvArtist.setHasFixedSize(true);
        // A new adapter is made on each view rebuild, and the receiver reads the photoAdapter
        // field, so it always redraws the current one.
        photoAdapter = new PhotoAdapter(getActivity(), bean.getListp(), true);
        rvArtist.setAdapter(photoAdapter);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_artist_home;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhotoListEvent event) {
        userRestUsage.myInfo(myInfoId, Util.UserId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receive);
    }

    class PhoneBroadcastReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again because onReceive accepts any intent; a match redraws
            // the current data without a reload.
            if ("myPhoneBroadCastAction".equals(intent.getAction())) {
                photoAdapter.notifyDataSetChanged();
            }

        }
    }
}
