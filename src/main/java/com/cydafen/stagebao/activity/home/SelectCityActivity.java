/*
 * Lists every city parsed from the asset province_data.xml, with duplicate names removed, sorted
 * by the first letter of each name's pinyin. A side bar jumps to the first city under a touched
 * letter through a letter-to-index map built during sorting. A header row at list position 0 holds
 * a location entry and a history grid. A tapped city goes back either through setResult with code
 * 104 and extra "CITY" when the "noEventBus" extra is true, or as a WorkTag posted on the default
 * EventBus.
 */
package com.cydafen.stagebao.activity.home;

import android.content.Intent;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.home.adapter.HistoryCityAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.WorkTag;
import com.cydafen.stagebao.network.enity.MSG;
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

import org.greenrobot.eventbus.EventBus;

public class SelectCityActivity extends BaseActivity {

    private SortAdapter adapter;
    @BindView(R.id.lvCity)
    ListView lvCity;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Backs the list below the header, so index n here is list position n + 1.
     */
    List<CitySortModel> sortModels = new ArrayList<>();
    List<CityModel> cityModels = new ArrayList<>();
    /**
     * Maps each sort letter to the index in sortModels of its first city; filled in getAllData.
     */
    private Map<String, Integer> map = new HashMap<>();
    String cityName;
    /**
     * Picks how a tapped city is returned: true uses setResult, false posts to EventBus.
     */
    boolean noEventBus;

    @Override
    public void initUI() {
        super.initUI();
        cityName = getIntent().getStringExtra("CITY");
        noEventBus = getIntent().getBooleanExtra("noEventBus", false);
        // A missing or empty "CITY" extra falls back to a default name, which is used only in the
        // title.
        if ("".equals(cityName) || cityName == null) {
            cityName = "杭州";
        }
        tvTitle.setText("当前城市 - " + cityName);
        // Order matters: getAllData reads cityModels filled here, and the adapter needs the sorted
        // sortModels.
        initAllCityDatas();
        getAllData();
        adapter = new SortAdapter(this, sortModels);
        lvCity.setAdapter(adapter);

        //调整sidebar的高度
        ViewGroup.LayoutParams params = sideBar.getLayoutParams();
        // Side bar is 70% of screen height, e.g. 1920 px gives 1344 px.
        params.height = DensityUtil.getScreenHeight(this) * 7 / 10;
        sideBar.setLayoutParams(params);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = getCurrentPosition(s);
                // -1 means no city starts with that letter, so the list stays where it is. The
                // header occupies list position 0, so sortModels index n is list position n + 1.
                if (position != -1) {
                    lvCity.setSelection(position + 1);
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText(s);
                }
            }
        });
        sideBar.setTextView(tvHint);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position == 0) {
                    return;
                }
                if (noEventBus) {
                    // Returns the intent that started this activity, with "CITY" set to the chosen
                    // name.
                    Intent intent = getIntent();
                    intent.putExtra("CITY", sortModels.get(position - 1).getName());
                    setResult(104, intent);
                } else {
                    // Any WorkTag subscriber on the default bus gets the chosen name.
                    WorkTag workTag = new WorkTag();
                    workTag.setName(sortModels.get(position - 1).getName());
                    EventBus.getDefault().post(workTag);
                }
                finish();
            }
        });

        initCityHeader();
    }

    private void initCityHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_city_header, null);
        final TextView tvLocation = (TextView) view.findViewById(R.id.tvLocation);
        MyGridView gvHistory = (MyGridView) view.findViewById(R.id.gvHistory);
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the location always answers through setResult with a fresh intent,
                // whatever noEventBus says.
                Intent intent = new Intent();
                intent.putExtra("CITY", tvLocation.getText().toString().trim());
                setResult(104, intent);
                finish();
            }
        });
        ViewGroup.LayoutParams params = tvLocation.getLayoutParams();
        // Location entry is a quarter of screen width, e.g. 1080 px gives 270 px.
        params.width = DensityUtil.getScreenWidth(this) * 1 / 4;
        tvLocation.setLayoutParams(params);
        // The history grid starts with an empty list and nothing here adds to it.
        List<String> citys = new ArrayList<>();
        HistoryCityAdapter adapter = new HistoryCityAdapter(this, citys);
        gvHistory.setAdapter(adapter);

        // Adding the header shifts every city down one position, which the click and side-bar
        // handlers offset.
        lvCity.addHeaderView(view);
    }

    /**
     * 得到所有数据，并排序
     */
    private void getAllData() {
        // The custom dictionary sets the reading of 重庆 to CHONG QING so it sorts under C.
        Pinyin.init(Pinyin.newConfig().with(new PinyinMapDict() {//对重庆的多音字进行设置
            @Override
            public Map<String, String[]> mapping() {
                HashMap<String, String[]> map = new HashMap<>();
                map.put("重庆", new String[]{"CHONG", "QING"});
                return map;
            }
        }));
        for (int i = 0; i < cityModels.size(); i++) {
            String pinyin = Pinyin.toPinyin(cityModels.get(i).getName(), "");
            // With an empty separator, "北京" becomes "BEIJING" and its letter "B"; a first
            // character outside A–Z puts the city under "#".
            String firstLetter = String.valueOf(pinyin.charAt(0)).toUpperCase();
            CitySortModel sortModel = new CitySortModel();
            sortModel.setName(cityModels.get(i).getName());
            char c = firstLetter.charAt(0);
            if (c >= 'A' && c <= 'Z') {
                sortModel.setSortLetters(String.valueOf(c));
            } else {
                sortModel.setSortLetters("#");
            }
            sortModels.add(sortModel);
        }
        // Compares only the letter; Collections.sort is stable, so cities under one letter keep
        // parsed order, and "#" sorts before "A".
        Collections.sort(sortModels, new Comparator<CitySortModel>() {
            @Override
            public int compare(CitySortModel o1, CitySortModel o2) {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        });
        // Needs at least one city. Example: sorted letters [A, A, B, C] give map A→0, B→2, C→3.
        String tag = sortModels.get(0).getSortLetters();
        map.put(tag, 0);
        for (int i = 0; i < sortModels.size(); i++) {
            String sortLetters = sortModels.get(i).getSortLetters();
            if (!tag.equals(sortLetters)) {
                tag = sortLetters;
                map.put(tag, i);
            }
        }
    }

    /**
     * 获取下标
     */
    private int getCurrentPosition(String str) {
        // Letters with no city return -1, which the side-bar listener skips.
        if (map.get(str) != null) {
            return map.get(str);
        }
        return -1;
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_city;
    }

    /**
     * Gathers the cities of every province into one list and removes repeated names; any failure
     * is printed and leaves cityModels as it was.
     */
    protected void initAllCityDatas() {
        List<CityModel> citys = new ArrayList<>();
        AssetManager asset = getAssets();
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
            //所有省
            String[] mProvinceDatas = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                mProvinceDatas[i] = provinceList.get(i).getName();
                List<CityModel> cityList = provinceList.get(i).getCityList();
                citys.addAll(cityList);
            }
            cityModels = removeDuplicate(citys);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the first city for each name in input order by checking every kept entry, so cost
     * grows with the square of the count; [A, B, A] gives [A, B].
     */
    private List<CityModel> removeDuplicate(List<CityModel> oldCityModels) {
        List<CityModel> newCityModels = new ArrayList<>();
        for (int i = 0; i < oldCityModels.size(); i++) {
            boolean isHas = false;
            for (int j = 0; j < newCityModels.size(); j++) {
                if (newCityModels.get(j).getName().equals(oldCityModels.get(i).getName())) {
                    isHas = true;
                }
            }
            if (!isHas) {
                newCityModels.add(oldCityModels.get(i));
            }
        }
        return newCityModels;
    }
}
