/*
 * Lets the user pick a price category and enter a price, then sends both to the server through
 * artistRestUsage.offerAdd, tagged with the task id addOfferId. When refreshUI later reports that
 * same task id, the activity returns a formatted price string to its caller with RESULT_OK and
 * closes. The spinner listener keeps offer in step with the chosen entry of strings. offer starts
 * as the first entry, so submitting without touching the spinner still sends a name. isEdit is
 * read from the launching intent, defaulting to false.
 */
package com.cydafen.stagebao.activity.artist.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.net.ArtistRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 艺术家 添加报价
 */

public class ArtistAddPriceActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * The spinner position is used directly as an index into this array, so its order and length
     * must match the spinner's items.
     */
    String[] strings={"歌手","模特","主持","网红"};
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.etMin)
    EditText etMin;
    String offer = "歌手";
    private static final int OFFER_CODE = 5;
    /**
     * This is passed as the task id to offerAdd, and refreshUI compares against it to recognise
     * the reply to that request.
     */
    private int addOfferId = 8;
    @Request
    ArtistRestUsage artistRestUsage = null;

    boolean isEdit;//编辑还是增加

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText(getString(R.string.my_price));
        tvRight.setText(getString(R.string.add_price));
        tvRight.setVisibility(View.VISIBLE);
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the name is stored, so offer always holds one of the strings entries.
                offer=strings[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tvRight)
    public void addPrice(View view) {
        // The check runs on the untrimmed text, and an empty field stops the request after showing
        // a toast.
        if (TextUtils.isEmpty(etMin.getText())) {
            ToastUtil.showShort(this, "请输入价格");
        } else {

            Map<String, String> map = new HashMap<>();
            map.put("name", offer);
            map.put("price",  etMin.getText().toString().trim());
            artistRestUsage.offerAdd(addOfferId, map);
        }

    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // Other task ids fall through to the base handling only. The price is read again from
        // etMin at reply time, so with offer "模特" and price "300" the caller receives
        // "模特-300/每小时".
        if (taskId == addOfferId) {
            Intent intent = new Intent();
            intent.putExtra("atistPrice", offer + "-" + etMin.getText().toString().trim() + "/每小时");
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_price;
    }
}
