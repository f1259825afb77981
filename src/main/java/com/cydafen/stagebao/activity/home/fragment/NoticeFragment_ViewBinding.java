/*
 * Binds NoticeFragment's search box, notice list, refresh layout and three filter check boxes. A
 * click on each check box goes to its own popup method on the fragment. Each click-bound view is
 * also kept in a private field so that unbind can remove its listener. unbind clears target first,
 * so calling it a second time throws IllegalStateException.
 */
package com.cydafen.stagebao.activity.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydafen.stagebao.R;

public class NoticeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and this null is what makes a repeated unbind fail.
     */
    private NoticeFragment target;

    private View view2131690059;
    private View view2131690060;
    private View view2131690061;

    @UiThread
    public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
        this.target = target;

        View view;
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.lvNotice = Utils.findRequiredViewAsType(source, R.id.lvNotice, "field 'lvNotice'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.boxCity, "field 'boxCity' and method 'showCityPopWindow'");
        target.boxCity = Utils.castView(view, R.id.boxCity, "field 'boxCity'", CheckBox.class);
        view2131690059 = view;
        // Debounced, so a quick double tap opens the city popup only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCityPopWindow(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.boxStyle, "field 'boxStyle' and method 'showStylePopWindow'");
        target.boxStyle = Utils.castView(view, R.id.boxStyle, "field 'boxStyle'", CheckBox.class);
        view2131690060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showStylePopWindow(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.boxSearch, "field 'boxSearch' and method 'showSearchPopWindow'");
        target.boxSearch = Utils.castView(view, R.id.boxSearch, "field 'boxSearch'", CheckBox.class);
        view2131690061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSearchPopWindow(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a second call fails at the check above instead of
        // repeating the work.
        this.target = null;

        target.edtSearch = null;
        target.lvNotice = null;
        target.refreshLayout = null;
        target.boxCity = null;
        target.boxStyle = null;
        target.boxSearch = null;

        // All three view fields were set in the constructor, so each one is non-null here.
        view2131690059.setOnClickListener(null);
        view2131690059 = null;
        view2131690060.setOnClickListener(null);
        view2131690060 = null;
        view2131690061.setOnClickListener(null);
        view2131690061 = null;
    }
}
