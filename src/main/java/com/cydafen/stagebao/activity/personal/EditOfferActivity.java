/*
 * Form for adding a talent offer with a style name, a price and a unit picked from UnitDialog. The
 * unit field starts with a default and is replaced, together with the unit label, whenever the
 * dialog confirms a choice. The save button checks the three inputs in order and sends them as a
 * string map through ArtistRestUsage under task id offerId. refreshUI closes the screen when the
 * response carries an object.
 */
package com.cydafen.stagebao.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.dialog.UnitDialog;
import com.cydafen.stagebao.net.ArtistRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class EditOfferActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;
    @BindView(R.id.ibtnDelete)
    ImageButton ibtnDelete;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvWorkPriceUnit)
    TextView tvWorkPriceUnit;

    @BindView(R.id.etStyle)
    EditText etStyle;
    @BindView(R.id.etMoney)
    EditText etMoney;

    @Request
    ArtistRestUsage artistRestUsage = null;

    /**
     * Task id for the add request. refreshUI reacts only to responses with this id.
     */
    private int offerId = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_offer;
    }

    @Override
    public void initUI() {
        super.initUI();
        tvTitle.setText("才艺报价");
        tvRight.setVisibility(View.VISIBLE);
        tvWorkPriceUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnitDialog unitDialog = new UnitDialog(EditOfferActivity.this);
                unitDialog.setOnSelectClickListener(new UnitDialog.OnSelectClickListener() {
                    @Override
                    public void onOk(String unitStr) {
                        // The field and the label are set together, so the value sent matches what
                        // the user sees.
                        unit = unitStr;
                        tvWorkPriceUnit.setText(unitStr);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                unitDialog.show();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first empty input, so each tap shows at
                // most one message.
                if (TextUtils.isEmpty(etStyle.getText())) {
                    ToastUtil.showShort(EditOfferActivity.this, "职业类型不能为空");
                } else if (TextUtils.isEmpty(etMoney.getText())) {
                    ToastUtil.showShort(EditOfferActivity.this, "职业报价不能为空");
                } else if (TextUtils.isEmpty(tvWorkPriceUnit.getText())) {
                    ToastUtil.showShort(EditOfferActivity.this, "请选择报价单位");
                } else {
                    Map<String, String> map = new HashMap<>();
                    // The unit sent comes from the field, not the label text. The label check
                    // above only makes sure some unit is shown.
                    map.put("unit", unit);
                    map.put("name", etStyle.getText().toString().trim());
                    map.put("price", etMoney.getText().toString().trim());

                    artistRestUsage.offerAdd(offerId, map);
                }


            }
        });

    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == offerId) {
            // Success is judged by a non-null response object rather than getData. Otherwise the
            // server message is shown and the form stays open.
            if (null != msg.getObj()) {
                ToastUtil.showShort(EditOfferActivity.this, "添加成功");
                finish();
            } else {
                ToastUtil.showShort(EditOfferActivity.this, msg.getMessage());
            }
        }
    }

    /**
     * Default unit, sent if the dialog is never used. It is only replaced through onOk.
     */
    String unit = "小时";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
