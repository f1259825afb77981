/*
 * A bottom popup with a province wheel and a city wheel, fed from the asset province_data.xml. The
 * constructor parses the asset before anything else, then finds the wheels, then fills them.
 * Turning the province wheel rebuilds the city wheel. The confirm view reads both current indexes
 * and passes "province-city" to the listener.
 */
package com.cydafen.stagebao.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydafen.stagebao.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Province and city wheels fed from province_data.xml. 确定 reports "省-市".
 */
public class CityPickerPopWindow extends PopupWindow implements OnWheelChangedListener {
    private final LayoutInflater inflater;
    private final View cityPickerView;
    private final WindowManager windowManager;
    private final Display display;
    /**
     * The activity that supplies the assets, the inflater and the adapters' context.
     */
    private Activity mContext;
    private TextView closePopWindow;//点击取值弹窗消失
    private TextView showValue;//点击回调取值

    private WheelView wvProvince;
    private WheelView wvCity;
    private List<ProvinceModel> provinceList = new ArrayList<>();
    String[] mProvinceDatas;//所有省
    String[] mCityDatas;//当前省的所有市

    public CityPickerPopWindow(Activity context) {
        super(context);
        this.mContext = context;
        // Parsing comes first because setUpData needs mProvinceDatas. setUpListener must run
        // before setUpData because it looks up the wheels.
        initProvinceDatas();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cityPickerView = inflater.inflate(R.layout.popwindow_city_picker, null);
        setContentView(cityPickerView);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        // 35% of the display height; on a 1920 px tall display this is 672 px.
        setHeight((int) (display.getHeight() * 0.35));// 设置弹出窗体的高
        setFocusable(true);// 激活点击事件
        setTouchable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x09000000);
        this.setBackgroundDrawable(dw);// 实例化一个ColorDrawable颜色为半透明
        setOutsideTouchable(true);// 设置弹出窗体外部可点击
        setUpListener(cityPickerView);
        setUpData();
    }

    /**
     * This acts as a toggle: calling it while the popup is showing dismisses it instead.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.dismiss();
        }
    }

    private void setUpListener(View cityPickerView) {
        closePopWindow = (TextView) cityPickerView.findViewById(R.id.closePop);
        showValue = (TextView) cityPickerView.findViewById(R.id.showValue);
        wvProvince = (WheelView) cityPickerView.findViewById(R.id.wvProvince);
        wvCity = (WheelView) cityPickerView.findViewById(R.id.wvCity);

        // Only the province wheel is observed; the city wheel's position is read only when the
        // value is confirmed.
        wvProvince.addChangingListener(this);

        showValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityPickListener != null) {
                    // The indexes refer to the arrays currently shown. For example, province index
                    // 2 and city index 0 give mProvinceDatas[2] + "-" + mCityDatas[0].
                    cityPickListener.pickValue(mProvinceDatas[wvProvince.getCurrentItem()]
                            + "-" + mCityDatas[wvCity.getCurrentItem()]);
                }
                // The popup closes whether or not a listener is set.
                dismiss();
            }
        });
        closePopWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setUpData() {
        wvProvince.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mProvinceDatas));
        // 设置可见条目数量
        wvProvince.setVisibleItems(7);
        wvCity.setVisibleItems(7);
        // Fills the city wheel for the province wheel's starting item.
        updateCities();
    }

    /**
     * Fills the city wheel with the current province's cities and goes back to the first one.
     */
    private void updateCities() {
        // provinceList and mProvinceDatas share one order, so the province wheel's index also
        // selects the province model.
        List<CityModel> cityList = provinceList.get(wvProvince.getCurrentItem()).getCityList();
        mCityDatas = new String[cityList.size()];
        for (int i = 0; i < cityList.size(); i++) {
            mCityDatas[i] = cityList.get(i).getName();
        }
        // setViewAdapter keeps the wheel's old index. setCurrentItem(0) resets it, but skips the
        // change when the index is already 0 or when the list is empty.
        wvCity.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mCityDatas));
        wvCity.setCurrentItem(0);
    }

    /**
     * Reads the provinces from the asset. On a parse or I/O failure the exception is printed and
     * the list stays empty.
     */
    protected void initProvinceDatas() {
        AssetManager asset = mContext.getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // The list is replaced only after a successful parse, so any failure keeps the empty
            // list created with the field.
            provinceList = handler.getDataList();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Province names are copied in file order so wheel indexes match provinceList.
        mProvinceDatas = new String[provinceList.size()];
        for (int i = 0; i < provinceList.size(); i++) {
            mProvinceDatas[i] = provinceList.get(i).getName();
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only the province wheel registers this class as a listener; the check keeps the city
        // wheel out if it is ever registered too.
        if (wheel == wvProvince) {
            updateCities();
        }
    }

    /**
     * Stays null until setCityPickListener is called; until then confirming only closes the popup.
     */
    private CityPickListener cityPickListener;

    /**
     * 回调接口
     */
    public interface CityPickListener {
        void pickValue(String value);
    }

    /**
     * 暴露接口
     * @param cityPickListener
     */
    public void setCityPickListener(CityPickListener cityPickListener) {
        this.cityPickListener = cityPickListener;
    }
}
