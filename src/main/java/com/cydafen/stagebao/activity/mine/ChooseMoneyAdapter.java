/*
 * Adapter for a list of amounts shown as check boxes, each labelled with a yen sign and the item
 * text. The chosen row's position is held in index. Checking a box unchecks the box chosen before,
 * which is found through the activity by view id, and reports the amount through OnMoneyListener.
 */
package com.cydafen.stagebao.activity.mine;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydafen.stagebao.R;

import java.util.List;

public class ChooseMoneyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Activity context;
    OnMoneyListener listener;

    public ChooseMoneyAdapter(@LayoutRes int layoutResId, @Nullable List<String> data,Activity context) {
        super(layoutResId, data);
        this.context=context;
    }

    /**
     * Layout position of the checked row, or -1 before any box has been checked.
     */
    private int index=-1;


    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        final CheckBox checkBox = helper.getView(R.id.cboxMoney);
        checkBox.setText("¥ "+item);
        // The box's view id is set to its row position so that the listener can later find the
        // previous box with findViewById(index).
        checkBox.setId(helper.getLayoutPosition());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            if (b){
                if(index!=-1&&index!=compoundButton.getId()){
                    CheckBox temp= (CheckBox) context.findViewById(index);
                    if (temp!=null) {
                        temp.setChecked(false);
                    }
                }
                index=compoundButton.getId();
                // setListener must be called before any box is checked, since the listener is used
                // here without a null check.
                listener.getMoney(item);
            }
            }
        });
        // The listener is attached before setChecked, so rebinding the checked row fires it again
        // and reports the same item; it leaves that box checked.
        if(helper.getLayoutPosition()==index){
            checkBox.setChecked(true);
        }
        else{
            checkBox.setChecked(false);
        }

    }
    public interface OnMoneyListener{
        public void getMoney(String money);
    }

    public void setListener(OnMoneyListener listener) {
        this.listener = listener;
    }
}
