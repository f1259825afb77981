/*
 * Builds a drop-down city picker that shows a given current city in its title. It reads
 * province_data.xml from the assets, merges all provinces' cities with repeated names removed, and
 * sorts them by pinyin initial. It records each initial's first index for SideBar jumps. A header
 * row goes above the sorted list at the end of setup, so every city row sits one position lower,
 * and both the side-bar and click handlers add or subtract that one. Each pick is sent to
 * SelectCityListner and then closes the window, and each close also calls selectCityCannel.
 */
package com.cydafen.stagebao.activity.home.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.home.adapter.HistoryCityAdapter;
import com.cydafen.stagebao.network.util.DensityUtil;
import com.cydafen.stagebao.pinyin.CitySortModel;
import com.cydafen.stagebao.pinyin.SideBar;
import com.cydafen.stagebao.pinyin.SortAdapter;
import com.cydafen.stagebao.popwindow.CityModel;
import com.cydafen.stagebao.popwindow.ProvinceModel;
import com.cydafen.stagebao.popwindow.XmlParserHandler;
import com.cydafen.stagebao.view.MyGridView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class SelectCityPopWindow extends PopupWindow implements View.OnClickListener{
    private Activity mContext;

    private LayoutInflater inflater;
    private WindowManager windowManager;
    private Display display;

    private View styleView;   //弹出式窗口布局代替WIndows布局
    private SelectCityListner selectCityListner;

    ListView lvCity;
    LinearLayout title;
    TextView tvTitle,tvHint;
    SideBar sideBar;
    private SortAdapter adapter;
    /**
     * Values are indexes into sortModels, not list positions. The side-bar handler adds one for
     * the header.
     */
    private Map<String,Integer> map=new HashMap<>();   //每个字母首次出现的位置
    //显示在顶上的那个城市
    String cityName="杭州市";

    /**
     * Display rows sorted by initial. sortModels index n is shown at list position n + 1.
     */
    List<CitySortModel> sortModels=new ArrayList<>();
    List<CityModel> cityModels=new ArrayList<>();

    /**
     * cityName can be any string. It only feeds the title text.
     */
    public SelectCityPopWindow(Activity context,String cityName) {
        mContext = context;
        // Set before setUpListener runs, because setup puts this name into the title.
        this.cityName=cityName;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        styleView = inflater.inflate(R.layout.activity_select_city, null);
        this.setContentView(styleView);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);

        // The black background with alpha 0x09 is nearly transparent. A non-null background lets
        // PopupWindow close on outside touches and back press on older platform versions.
        ColorDrawable dw = new ColorDrawable(0x09000000);
        this.setBackgroundDrawable(dw);

        // 点击外部，popupwindow消失
        this.setOutsideTouchable(true);
        setUpListener(styleView);

    }

    /**
     * Builds the header row with a location label and a grid backed by citys. Nothing in this
     * class adds to citys, so the grid shows no items.
     */
    private void initCityHeader() {
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_city_header,null);
        final TextView tvLocation=(TextView) view.findViewById(R.id.tvLocation);
        MyGridView gvHistory=(MyGridView) view.findViewById(R.id.gvHistory);
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCityListner.pickSelectCityValue(tvLocation.getText().toString().trim());
                // The pick goes out before dismiss, so the listener sees pickSelectCityValue and
                // then selectCityCannel.
                dismiss();
            }
        });
        //定位名称
        ViewGroup.LayoutParams params = tvLocation.getLayoutParams();
        // Integer math: 1080 pixels wide gives a 1080*1/4 = 270-pixel label.
        params.width= DensityUtil.getScreenWidth(mContext)*1/4;
        tvLocation.setLayoutParams(params);
        final List<String> citys=new ArrayList<>();
        HistoryCityAdapter adapter=new HistoryCityAdapter(mContext,citys);
        gvHistory.setAdapter(adapter);
        gvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCityListner.pickSelectCityValue(citys.get(position));
                dismiss();
            }
        });

        lvCity.addHeaderView(view);
    }

    /**
     * Order matters here. initAllCityDatas fills cityModels, and getAllData builds sortModels and
     * map from it. Only then do the adapter and the listeners get attached, and the header is
     * added last.
     */
    public void setUpListener(View styleView) {
        //初始化所有view
        title=(LinearLayout)styleView.findViewById(R.id.title);
        // The layout's title bar is hidden in this popup form.
        title.setVisibility(View.GONE);

        tvTitle=(TextView)styleView.findViewById(R.id.tvTitle);
        tvHint=(TextView)styleView.findViewById(R.id.tvHint);
        lvCity=(ListView)styleView.findViewById(R.id.lvCity);
        sideBar=(SideBar)styleView.findViewById(R.id.sideBar);



        tvTitle.setText("当前城市 - "+cityName);
//        汉字转化为拼音
        initAllCityDatas();
        getAllData();

//        实例化适配器
        adapter=new SortAdapter(mContext,sortModels);
        lvCity.setAdapter(adapter);

//      动态设置侧边栏的高度
        ViewGroup.LayoutParams params = sideBar.getLayoutParams();
        // The side bar is 70% of the screen height, for example 1920*7/10 = 1344 pixels.
        params.height= DensityUtil.getScreenHeight(mContext)*7/10;
        sideBar.setLayoutParams(params);
//        设置右边触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = getCurrentPosition(s);
                // -1 means no city has that letter. The list and the hint then stay as they were.
                // The header occupies list position 0, so sortModels index n is list position n + 1.
                if(position!=-1){
                    lvCity.setSelection(position + 1);
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText(s);
                }
            }
        });
        sideBar.setTextView(tvHint);

//        ListView的点击事件
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Position 0 is the header row. Its label and grid handle their own taps.
                if (position == 0) {
                    return;
                }
                // City rows are shifted by one for the header, so list position 3 is sortModels
                // index 2.
                selectCityListner.pickSelectCityValue(sortModels.get(position-1).getName());
                dismiss();
            }
        });

        // Added after setAdapter, so the header becomes list position 0 and pushes every city row
        // down by one.
        initCityHeader();

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Works as a toggle. Calling it while the window is showing closes it and fires
        // selectCityCannel.
        if (!this.isShowing()) {
            this.showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }

    public void setSelectCityListener(SelectCityListner selectCityListner){
        this.selectCityListner=selectCityListner;
    }

    /**
     * From API 24 the popup's height is set to the distance from the anchor's bottom edge to the
     * display bottom. For example, 1920 - 300 = 1620 pixels. Older versions keep WRAP_CONTENT.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0 需要弹框高度正好显示
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);

            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // 设置高度
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        selectCityListner.selectCityCannel();
    }


    /**
     * 获得的数据
     */
    private void getAllData() {
//        之前需要确认好聚合音字得读音
        Pinyin.init(Pinyin.newConfig().with(new PinyinMapDict() {
            @Override
            public Map<String, String[]> mapping() {
                Map<String, String[]> map = new HashMap<String, String[]>();
                map.put("重庆", new String[]{"CHONG", "QING"});
                // If the parsed data holds 不限, its first syllable is "#". That character is
                // outside A to Z, so the entry gets sort letter "#" and sorts ahead of every
                // lettered city.
                map.put("不限", new String[]{"#","BU","XIAN"});
                return map;
            }
        }));

        for (int i = 0; i < cityModels.size(); i++) {
//            转拼音
            String pinyin = Pinyin.toPinyin(cityModels.get(i).getName(), "");
//            获取拼音首字母
            String sortString = String.valueOf(pinyin.charAt(0)).toUpperCase();

            CitySortModel cityModel = new CitySortModel();
            //保存汉字名称
            cityModel.setName(cityModels.get(i).getName());
            //首字母不是A-Z的归入#
            char first = sortString.charAt(0);
            if (first < 'A' || first > 'Z') {
                cityModel.setSortLetters("#");
            } else {
                cityModel.setSortLetters(String.valueOf(first));
            }

            sortModels.add(cityModel);
        }

        // Only the sort letter is compared. The sort is stable, so cities under one letter keep
        // their XML order.
        Collections.sort(sortModels, new Comparator<CitySortModel>() {
            @Override
            public int compare(CitySortModel lhs, CitySortModel rhs) {
                return lhs.getSortLetters().compareTo(rhs.getSortLetters());
            }
        });

        //建立Map的每个字母首次出现的位置
        String currentHeaderTag = sortModels.get(0).getSortLetters();
        map.put(currentHeaderTag,0);
        for (int i = 0; i < sortModels.size(); i++) {
            String headerTag=sortModels.get(i).getSortLetters();
            if(!currentHeaderTag.equals(headerTag)){
                currentHeaderTag=headerTag;
                map.put(headerTag,i);
            }
        }
    }

    /**
     * 获得某个字母对应的item位置
     */
    private int getCurrentPosition(String letter) {
        if(map.get(letter)!=null){
            return map.get(letter);
        }
        return -1;
    }

    /**
     * Parses the asset through XmlParserHandler and concatenates every province's city list in
     * file order. The result is then reduced to one entry per name.
     */
    protected void initAllCityDatas() {
        List<CityModel> allCities=new ArrayList<>();

        AssetManager asset = mContext.getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();

            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> provinceList = handler.getDataList();
            String[] mProvinceDatas = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                // 遍历所有省的数据
                mProvinceDatas[i] = provinceList.get(i).getName();
                List<CityModel> cityList = provinceList.get(i).getCityList();

                allCities.addAll(cityList);
            }
            //把所有的城市去掉重复的后封装
            cityModels=removeDuplicate(allCities);

        } catch (Throwable e) {
            // A missing asset or a parse error is only printed, and cityModels keeps its earlier
            // (initially empty) contents.
            e.printStackTrace();
        }

    }

    /**
     * Keeps the first occurrence of each name in input order. Example: A, B, A, C becomes A, B, C.
     * Every input is compared against all kept entries.
     */
    private List<CityModel> removeDuplicate(List<CityModel> oldCityModels) {
        List<CityModel> newCityModels=new ArrayList<>();
        for (int i = 0; i < oldCityModels.size(); i++) {
            boolean isHas=false;

            for (int j = 0; j < newCityModels.size(); j++) {
                if(newCityModels.get(j).getName().equals(oldCityModels.get(i).getName())){
                    isHas=true;
                }
            }
            if(!isHas){
                newCityModels.add(oldCityModels.get(i));
            }
        }

        return newCityModels;
    }


    //定义一个接口利用接口回调传值
    public interface SelectCityListner {
        /**
         * Receives the city picked from the header label, the grid or a list row.
         */
        void pickSelectCityValue(String cityName);
        /**
         * Fired by dismiss, which also runs after every pick.
         */
        void selectCityCannel();
    }
}
