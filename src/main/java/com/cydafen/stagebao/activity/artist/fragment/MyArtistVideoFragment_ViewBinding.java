/*
 * Butter Knife binding for MyArtistVideoFragment: the constructor finds rvArtist in the inflated
 * view, and unbind clears that field and drops the fragment reference.
 */
package com.cydafen.stagebao.activity.artist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class MyArtistVideoFragment_ViewBinding implements Unbinder {
    private MyArtistVideoFragment target;

    @UiThread
    public MyArtistVideoFragment_ViewBinding(MyArtistVideoFragment target, View source) {
        this.target = target;

        // Throws if the layout has no RecyclerView with this id.
        target.rvArtist = Utils.findRequiredViewAsType(source, R.id.rvArtist, "field 'rvArtist'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyArtistVideoFragment target = this.target;
        // Clearing target makes a second unbind throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvArtist = null;
    }
}
