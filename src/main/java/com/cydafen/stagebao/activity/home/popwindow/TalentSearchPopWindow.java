/*
 * Collects a talent-search filter from a drop-down: a sex code from a radio group, plus min and
 * max text fields for age, height and weight. The constructor sets up the window and calls
 * setUpListener, which finds the views, wires both buttons to onClick and keeps the sex field in
 * step with the radio group. Confirm checks each pair, sends each pair to the listener as one
 * "min-max" string along with the sex code, and closes the window. Reset only clears the form.
 * Every dismissal calls talentSearchCancel, so setTalentSearchListener must run before the window
 * can close or be confirmed.
 */
package com.cydafen.stagebao.activity.home.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.IdRes;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.network.util.ToastUtil;

public class TalentSearchPopWindow extends PopupWindow implements View.OnClickListener{
    RadioGroup radioGroup;
    EditText tvAge1,tvAge2,tvHeight1,tvHeight2,tvWeight1,tvWeight2;     // 年龄,身高,体重
    Button btnSure,btnReset;   //确定重置
    /**
     * Set to 1 by rbBoy, 0 by rbGirl and 2 by rbAll. It stays 2 (all) until a radio button is checked.
     */
    int sex = 2;
    boolean isStartPrice = true;
    private Activity mContext;
    private final LayoutInflater inflater;
    private TalentSearchListener talentSearchListener;
    private View searchView;           //样式容器
    private final WindowManager windowManager;
    private final Display display;

    public TalentSearchPopWindow(Activity context) {
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        searchView = inflater.inflate(R.layout.popwindow_talent_search, null);
        setContentView(searchView);

        //获取窗口显示信息对象
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        //设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可触摸
        this.setFocusable(true);
        this.setTouchable(true);
        //设置背景
        ColorDrawable dw = new ColorDrawable(0x09000000);
        this.setBackgroundDrawable(dw);
        //当点击Popupwindow的其他地方，Popupwindow消失
        this.setOutsideTouchable(true);
        setUpListener(searchView);
    }
    public void setUpListener(View searchView) {
        radioGroup = (RadioGroup)searchView.findViewById(R.id.radioGroup);
        tvAge1 = (EditText)searchView.findViewById(R.id.tvAge1);
        tvAge2 = (EditText)searchView.findViewById(R.id.tvAge2);
        tvHeight1 = (EditText)searchView.findViewById(R.id.tvHeight1);
        tvHeight2 = (EditText)searchView.findViewById(R.id.tvHeight2);
        tvWeight1 = (EditText)searchView.findViewById(R.id.tvWeight1);
        tvWeight2 = (EditText)searchView.findViewById(R.id.tvWeight2);

        btnSure = (Button)searchView.findViewById(R.id.btnSure);
        btnReset = (Button)searchView.findViewById(R.id.btnReset);

        btnSure.setOnClickListener(this);
        btnReset.setOnClickListener(this);

        // Only these three ids change sex. Any other id, such as -1 from a cleared group, leaves
        // the last value in place.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i){
                    case R.id.rbBoy:sex=1;
                        break;
                    case R.id.rbGirl:sex=0;
                        break;
                    case R.id.rbAll:sex=2;
                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSure:
                // Trimming means padding spaces neither break the parse nor end up in the joined
                // strings.
                String age1=tvAge1.getText().toString().trim();
                String age2=tvAge2.getText().toString().trim();
                String height1=tvHeight1.getText().toString().trim();
                String height2=tvHeight2.getText().toString().trim();
                String weight1=tvWeight1.getText().toString().trim();
                String weight2=tvWeight2.getText().toString().trim();
                // A break inside a try leaves the switch, so the window stays open and nothing
                // is sent. A parse failure skips only the check of its own pair: an empty age
                // field still leaves the height and weight checks to run.
                try {
                    // For example, age1 "30" and age2 "20" give 20 < 30, so the toast shows. Equal
                    // values pass, because only a strictly smaller maximum is rejected.
                    if(Integer.parseInt(age2)<Integer.parseInt(age1)){
                        ToastUtil.showShort(mContext,"请确保年龄正确");
                        break;
                    }
                }catch (Exception e){
                    // 有空白或非数字输入时跳过范围校验，直接提交
                }
                try {
                    if(Integer.parseInt(height2)<Integer.parseInt(height1)){
                        ToastUtil.showShort(mContext,"请确保身高正确");
                        break;
                    }
                }catch (Exception e){
                }
                try {
                    if(Integer.parseInt(weight2)<Integer.parseInt(weight1)){
                        ToastUtil.showShort(mContext,"请确保体重正确");
                        break;
                    }
                }catch (Exception e){
                }
                // Pairs are joined whether or not they were checked. "18" and "" give "18-", two
                // empty fields give "-", and a pair that failed to parse is sent as typed.
                age1=age1+"-"+age2;
                height1=height1+"-"+height2;
                weight1=weight1+"-"+weight2;
                // A confirmed search arrives as pickTalentSearchValue followed by
                // talentSearchCancel, because dismiss runs right after.
                talentSearchListener.pickTalentSearchValue(age1,height1,weight1,sex);
                this.dismiss();
                break;
            case R.id.btnReset:
                // Checking rbAll fires the change listener when it was not already checked, which
                // sets sex back to 2. The window stays open and the listener is not told.
                radioGroup.check(R.id.rbAll);
                tvAge1.setText("");
                tvAge2.setText("");
                tvHeight1.setText("");
                tvHeight2.setText("");
                tvWeight1.setText("");
                tvWeight2.setText("");
                break;
            default:
                break;
        }
    }

    /*
     *显示或关闭PopupWindow
     */
    public void showPopupWindow(View parent) {
        // Closing through this toggle also sends talentSearchCancel.
        if (!this.isShowing()) {
            this.showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }
    public void setTalentSearchListener(TalentSearchListener talentSearchListener){
        this.talentSearchListener=talentSearchListener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 on, the height becomes the screen height minus the anchor's visible bottom.
        // For example, 1920 − 400 gives 1520 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
    public interface TalentSearchListener{
        void pickTalentSearchValue(String age, String height, String weight,int sex);
        void talentSearchCancel();
    }
    @Override
    public void dismiss() {
        // The window closes before the listener runs, so isShowing is false inside
        // talentSearchCancel.
        super.dismiss();
        talentSearchListener.talentSearchCancel();
    }
}
