/*
 * Binds the views of a MyFragment layout to the fragment's fields and sends clicks on seventeen of
 * them to the fragment's single myOnClick method. The constructor looks up each view in the source
 * view by id and casts it to the field's type where one is declared. It also keeps every clickable
 * view in a private field, so unbind can later remove its listener. After unbind clears target the
 * binder cannot be used again, and a second unbind throws IllegalStateException.
 */
package com.cydafen.stagebao.activity.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while the bindings are live; unbind uses the null check on this field to
     * reject a repeated call.
     */
    private MyFragment target;

    /**
     * Each of these fields keeps one click-bound view so unbind can detach its listener. Some of
     * them, such as the tvAuthenticaiton and tvShare views, have no fragment field at all, so this
     * is the only reference to them.
     */
    private View view2131689959;
    private View view2131689960;
    private View view2131689961;
    private View view2131689962;
    private View view2131689968;
    private View view2131689969;
    private View view2131689973;
    private View view2131689972;
    private View view2131689970;
    private View view2131689963;
    private View view2131689965;
    private View view2131689967;
    private View view2131689966;
    private View view2131689881;
    private View view2131689964;
    private View view2131689971;
    /**
     * Holds the ibtnSystemNews view, which the fragment knows under the different field name
     * ibtnNotice.
     */
    private View viewSystemNews;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each view that needs both a field and a click listener.
        View view;
        // Bound as a plain View, so no type check is made.
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        view = Utils.findRequiredView(source, R.id.ibtnSystemNews, "field 'ibtnNotice' and method 'myOnClick'");
        // castView checks that the found view really is an ImageButton before storing it. The
        // description mentions both the field and the method because the same view also gets a
        // click listener.
        target.ibtnNotice = Utils.castView(view, R.id.ibtnSystemNews, "field 'ibtnNotice'", ImageButton.class);
        viewSystemNews = view;
        // The debouncing listener ignores a click that comes before the previous debounced click
        // has been re-enabled, so a quick double tap calls myOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click target calls the same method, so myOnClick has to tell the views
                // apart by the id of p0.
                target.myOnClick(p0);
            }
        });
        // Field-only bindings like this one get no listener and so need no view field for unbind.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ibtnFocus, "field 'ibtnFocus' and method 'myOnClick'");
        target.ibtnFocus = Utils.castView(view, R.id.ibtnFocus, "field 'ibtnFocus'", ImageButton.class);
        view2131689959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtnFans, "field 'ibtnFans' and method 'myOnClick'");
        target.ibtnFans = Utils.castView(view, R.id.ibtnFans, "field 'ibtnFans'", ImageButton.class);
        view2131689960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtnChit, "field 'ibtnChit' and method 'myOnClick'");
        target.ibtnChit = Utils.castView(view, R.id.ibtnChit, "field 'ibtnChit'", ImageButton.class);
        view2131689961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtnBag, "field 'ibtnBag' and method 'myOnClick'");
        target.ibtnBag = Utils.castView(view, R.id.ibtnBag, "field 'ibtnBag'", ImageButton.class);
        view2131689962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'myOnClick'");
        target.tvFocus = Utils.castView(view, R.id.tvFocus, "field 'tvFocus'", TextView.class);
        view2131689968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFans, "field 'tvFans' and method 'myOnClick'");
        target.tvFans = Utils.castView(view, R.id.tvFans, "field 'tvFans'", TextView.class);
        view2131689969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSetting, "field 'tvSetting' and method 'myOnClick'");
        target.tvSetting = Utils.castView(view, R.id.tvSetting, "field 'tvSetting'", TextView.class);
        view2131689973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion' and method 'myOnClick'");
        target.tvQuestion = Utils.castView(view, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        view2131689972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSuggestion, "field 'tvSuggestion' and method 'myOnClick'");
        target.tvSuggestion = Utils.castView(view, R.id.tvSuggestion, "field 'tvSuggestion'", TextView.class);
        view2131689970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMyHome, "field 'tvMyHome' and method 'myOnClick'");
        target.tvMyHome = Utils.castView(view, R.id.tvMyHome, "field 'tvMyHome'", TextView.class);
        view2131689963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCircular, "field 'tvCircular' and method 'myOnClick'");
        target.tvCircular = Utils.castView(view, R.id.tvCircular, "field 'tvCircular'", TextView.class);
        view2131689965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPriceBag, "field 'tvPriceBag' and method 'myOnClick'");
        target.tvPriceBag = Utils.castView(view, R.id.tvPriceBag, "field 'tvPriceBag'", TextView.class);
        view2131689967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        // Layout id iv_pi_header is bound to field ivHeader and checked as a CircleImageView.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_pi_header, "field 'ivHeader'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvResume, "field 'tvResume' and method 'myOnClick'");
        target.tvResume = Utils.castView(view, R.id.tvResume, "field 'tvResume'", TextView.class);
        view2131689966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        // Layout id ll_title maps to field llTitle. The whole layout is clickable, not only its
        // children.
        view = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle' and method 'myOnClick'");
        target.llTitle = Utils.castView(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        view2131689881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        // Bound only for clicks: the fragment has no field for this view, and the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.tvAuthenticaiton, "method 'myOnClick'");
        view2131689964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        // Like tvAuthenticaiton, tvShare is only bound for clicks, and its listener can only be
        // removed through view2131689971.
        view = Utils.findRequiredView(source, R.id.tvShare, "method 'myOnClick'");
        view2131689971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
    }

    /**
     * Clears every field and listener set in the constructor. It may run only once per binder.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // Reading target into a local and nulling the field before any other work means a second
        // call throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references stops the fragment from holding on to views from a layout it
        // no longer shows.
        target.statusView = null;
        target.ibtnNotice = null;
        target.imageView = null;
        target.layoutTop = null;
        target.ibtnFocus = null;
        target.ibtnFans = null;
        target.ibtnChit = null;
        target.ibtnBag = null;
        target.tvFocus = null;
        target.tvFans = null;
        target.tvSetting = null;
        target.tvQuestion = null;
        target.tvSuggestion = null;
        target.tvMyHome = null;
        target.tvCircular = null;
        target.tvPriceBag = null;
        target.ivHeader = null;
        target.tvUserName = null;
        target.tvJob = null;
        target.tvAccount = null;
        target.tvResume = null;
        target.llTitle = null;

        // Each of these fields was assigned in the constructor, and a repeated unbind throws
        // before reaching this point, so none is null here.
        view2131689959.setOnClickListener(null);
        view2131689959 = null;
        view2131689960.setOnClickListener(null);
        view2131689960 = null;
        view2131689961.setOnClickListener(null);
        view2131689961 = null;
        view2131689962.setOnClickListener(null);
        view2131689962 = null;
        view2131689968.setOnClickListener(null);
        view2131689968 = null;
        view2131689969.setOnClickListener(null);
        view2131689969 = null;
        view2131689973.setOnClickListener(null);
        view2131689973 = null;
        view2131689972.setOnClickListener(null);
        view2131689972 = null;
        view2131689970.setOnClickListener(null);
        view2131689970 = null;
        view2131689963.setOnClickListener(null);
        view2131689963 = null;
        view2131689965.setOnClickListener(null);
        view2131689965 = null;
        view2131689967.setOnClickListener(null);
        view2131689967 = null;
        view2131689966.setOnClickListener(null);
        view2131689966 = null;
        view2131689881.setOnClickListener(null);
        view2131689881 = null;
        view2131689964.setOnClickListener(null);
        view2131689964 = null;
        view2131689971.setOnClickListener(null);
        view2131689971 = null;
        // The ibtnSystemNews listener is removed last, through its named field.
        viewSystemNews.setOnClickListener(null);
        viewSystemNews = null;
    }
}
