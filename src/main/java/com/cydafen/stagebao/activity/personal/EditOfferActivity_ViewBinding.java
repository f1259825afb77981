/*
 * Wires EditOfferActivity's view fields to views found by id, and clears them again in unbind. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * a given root. findRequiredViewAsType fails, citing the given field description, when a view is
 * missing or of another type.
 */
package com.cydafen.stagebao.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class EditOfferActivity_ViewBinding implements Unbinder {
    private EditOfferActivity target;

    @UiThread
    public EditOfferActivity_ViewBinding(EditOfferActivity target) {
        // Uses the whole window as the lookup root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditOfferActivity_ViewBinding(EditOfferActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
        target.ibtnDelete = Utils.findRequiredViewAsType(source, R.id.ibtnDelete, "field 'ibtnDelete'", ImageButton.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvWorkPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvWorkPriceUnit, "field 'tvWorkPriceUnit'", TextView.class);
        target.etStyle = Utils.findRequiredViewAsType(source, R.id.etStyle, "field 'etStyle'", EditText.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditOfferActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view references lets the activity's views be released. This list must match
        // the fields assigned in the constructor.
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.ibtnDelete = null;
        target.tvRight = null;
        target.tvWorkPriceUnit = null;
        target.etStyle = null;
        target.etMoney = null;
    }
}
