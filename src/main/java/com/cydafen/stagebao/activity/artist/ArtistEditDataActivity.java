/*
 * Edits height, weight and shoe size for a User passed in the "user" intent extra. The three
 * fields are prefilled from that user. When all three are non-empty after trimming, the confirm
 * action writes the trimmed values back to the user, returns it with result code 108, posts a
 * PersonnelPoolBean of type 1 with the same values on the default EventBus, and closes the screen.
 * pickValue writes a picked value into the field chosen by type.
 */
package com.cydafen.stagebao.activity.artist;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.PersonnelPoolBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.popwindow.RangePickerPopWindow;
import com.cydafen.stagebao.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改身高体重 鞋码信息
 */
public class ArtistEditDataActivity extends BaseActivity implements
        RangePickerPopWindow.RangePickListener {
    @BindView(R.id.tvShoeSize)
    EditText tvShoeSize;
    @BindView(R.id.layoutShoeSize)
    LinearLayout layoutShoeSize;
    @BindView(R.id.tvWeight)
    EditText tvWeight;
    @BindView(R.id.layoutWeight)
    LinearLayout layoutWeight;
    @BindView(R.id.tvHeight)
    EditText tvHeight;
    @BindView(R.id.layoutHeight)
    LinearLayout layoutHeight;


    /**
     * Read from the "user" extra in initUI and dereferenced right away by initUser, so the caller
     * must supply it.
     */
    User myUser = null;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.layout_root)
    RelativeLayout rootLayout;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_data;
    }

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText("个人资料");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        myUser = (User) getIntent().getSerializableExtra("user");
        initUser();
    }

    private void initUser() {
        // A null value shows as an empty field and is not copied as text.
        tvHeight.setText(myUser.getUserHeight() == null ? "" : myUser.getUserHeight());
        tvWeight.setText(myUser.getUserWeight() == null ? "" : myUser.getUserWeight());
        tvShoeSize.setText(myUser.getShoeSize() == null ? "" : myUser.getShoeSize());
    }

    /**
     * The three input fields are bound too, but only tvRight has a case; clicks on the others
     * reach default and do nothing.
     */
    @OnClick({R.id.tvRight, R.id.tvHeight, R.id.tvWeight, R.id.tvShoeSize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                if (isFilled()) {
                    myUser.setUserHeight(tvHeight.getText().toString().trim());
                    myUser.setUserWeight(tvWeight.getText().toString().trim());
                    myUser.setShoeSize(tvShoeSize.getText().toString().trim());
                    Intent intent = new Intent();
                    intent.putExtra("user", myUser);
                    // The updated user goes back under the same "user" key it arrived with.
                    setResult(108, intent);
                    PersonnelPoolBean poolBean = new PersonnelPoolBean();
                    poolBean.setType(1);
                    poolBean.setUserHeight(tvHeight.getText().toString().trim());
                    poolBean.setUserWeight(tvWeight.getText().toString().trim());
                    poolBean.setShoeSize(tvShoeSize.getText().toString().trim());
                    EventBus.getDefault().post(poolBean);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    // 所有输入都不为空时返回 true
    private boolean isFilled() {
        // The checks run in order height, weight, shoe size, and only the first empty field
        // produces a toast.
        boolean isFilled;
        if ("".equals(tvHeight.getText().toString().trim())) {
            ToastUtil.showShort(this, "身高不能为空!");
            isFilled = false;
        } else if ("".equals(tvWeight.getText().toString().trim())) {
            ToastUtil.showShort(this, "体重不能为空!");
            isFilled = false;
        } else if ("".equals(tvShoeSize.getText().toString().trim())) {
            ToastUtil.showShort(this, "年龄不能为空!");
            isFilled = false;
        } else {
            isFilled = true;
        }
        return isFilled;
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);

    }

    /**
     * Picks pickValue's target: 1 for height, 2 for weight, 6 for shoe size. At its default of 0,
     * or any other value, picked values are dropped.
     */
    int type = 0;

    @Override
    public void pickValue(String value) {
        switch (type) {
            case 1:
                tvHeight.setText(value);
                break;
            case 2:
                tvWeight.setText(value);
                break;
            case 6:
                tvShoeSize.setText(value);
                break;
        }
    }
}
