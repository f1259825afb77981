/*
 * Lets an artist add a price offer for the job passed in the launching intent. The user types an
 * amount, picks a unit from a dialog and taps the right title button, which sends name, price and
 * unit to the server under task id 8. When refreshUI sees a response with that id, it posts an
 * EventBus event chosen by the isEdit and isAdd intent flags and closes the screen. The unit
 * picked in the dialog is kept both in the unit field and in the unit text view.
 */
package com.cydafen.stagebao.activity.artist;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.News;
import com.cydafen.stagebao.bean.PersonnelPoolBean;
import com.cydafen.stagebao.dialog.UnitDialog;
import com.cydafen.stagebao.net.ArtistRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ArtistEditPriceActivity extends BaseActivity implements UnitDialog.OnSelectClickListener{

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    //出价
    @BindView(R.id.etMin)
    EditText etMin;
    //单位
    @BindView(R.id.tvDanwei)
    TextView tvDanwei;
    //标签选择
    @BindView(R.id.spinner)
    TextView spinner;
    private static final int OFFER_CODE=5;
    String[] strings={"歌手", "模特", "主持", "网红"};
    String isTag="歌手";
    /**
     * Read from the launching intent in initUI and false by default; with both false a successful
     * add posts nothing and the screen stays open.
     */
    boolean isEdit,isAdd;
    String offer="";
    String unit="";
    /**
     * Task id passed to offerAdd and compared in refreshUI to recognise the add response.
     */
    private int addOfferId=8;
    @Request
    ArtistRestUsage artistRestUsage = null;
    public void initUI() {
        super.initUI();

        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText(getString(R.string.my_price));
        tvRight.setText(getString(R.string.add_price));
        tvRight.setVisibility(View.VISIBLE);
        isEdit=getIntent().getBooleanExtra("isEdit",false);
        isAdd=getIntent().getBooleanExtra("isAdd",false);
        offer=getIntent().getStringExtra("job");
        spinner.setText(offer);
    }

    @OnClick(R.id.tvRight)
    public void addPrice(View view){
        // Price is checked before unit, so each tap reports only the first missing value.
        if(TextUtils.isEmpty(etMin.getText())){
            ToastUtil.showShort(this,"请输入价格");
        }else {
            if(TextUtils.isEmpty(tvDanwei.getText())){
                ToastUtil.showShort(this,"请选择单位");
            }else {
                // Request body uses the keys name, price and unit; price and unit are trimmed,
                // while the job name is sent exactly as received from the intent.
                Map<String,String> map=new HashMap<String,String>();
                map.put("name",offer);
                map.put("price",etMin.getText().toString().trim());
                map.put("unit",tvDanwei.getText().toString().trim());
                artistRestUsage.offerAdd(addOfferId,map);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tvDanwei})
    public void choseDanwei(View view){
        // A new dialog is built on every tap; its choice comes back through onOk because this
        // activity is the listener.
        UnitDialog unitDialog=new UnitDialog(this);
        unitDialog.setOnSelectClickListener(this);
        unitDialog.show();
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // Both flags are checked independently; either way the screen returns to the one that
        // opened the choice, which receives the event.
        if(taskId==addOfferId){
            if(isEdit){
                PersonnelPoolBean bean=new PersonnelPoolBean();
                // Type 3 separates this event from the other PersonnelPoolBean posts in these
                // screens, where tag edits use 2 and experience uses 4.
                bean.setType(3);
                EventBus.getDefault().post(bean);
                finish();
            }
            if(isAdd){
                News news=new News();
                // Builds job-price/unit, e.g. job "model", price " 500 " and unit "day" give
                // "model-500/day"; the unit is taken from the field set in onOk, not from the text
                // view.
                StringBuffer stringBuffer=new StringBuffer();
                stringBuffer.append(offer);
                stringBuffer.append("-");
                stringBuffer.append(etMin.getText().toString().trim());
                stringBuffer.append("/");
                stringBuffer.append(unit);
                news.setNewcontent(stringBuffer.toString());
                EventBus.getDefault().post(news);
                finish();
            }

        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_price;
    }

    @Override
    public void onOk(String string) {
        unit=string;
        tvDanwei.setText(string);
    }

    @Override
    public void onCancel() {

    }
}
