/*
 * Shows and edits an artist's profile inside MyArtistActivity: body measurements, tags, a list of
 * price offers and an experience text. Data comes in from the host's ArtistsDetailedBean in
 * onAttach and is drawn in initUI. It is then changed by PersonnelPoolBean events posted on
 * EventBus by the edit screens that onViewClicked opens. Edited values collect in plain string
 * fields, and the save button sends them, with the first data entry's id, through artistRestUsage.
 * Server replies come back to refreshUI keyed by task id: a finished update closes the activity, a
 * deleted offer triggers a profile reload, and the reload rebuilds the price list.
 */
package com.cydafen.stagebao.activity.artist.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.ArtistEditDataActivity;
import com.cydafen.stagebao.activity.artist.ArtistEditTagActivity;
import com.cydafen.stagebao.activity.artist.ExperienceActivity;
import com.cydafen.stagebao.activity.artist.MyArtistActivity;
import com.cydafen.stagebao.activity.artist.adapter.AddPriceAdapter;
import com.cydafen.stagebao.activity.personal.SelectJobActivity;
import com.cydafen.stagebao.base.BaseFragment;
import com.cydafen.stagebao.bean.ArtistsDetailedBean;
import com.cydafen.stagebao.bean.MyOfferBean;
import com.cydafen.stagebao.bean.PersonnelPoolBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.net.ArtistRestUsage;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.Util;
import com.cydafen.stagebao.view.MyRecyclerview;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyArtistDataFragment extends BaseFragment {
    @BindView(R.id.btnSure)
    Button btnSure;
    /**
     * Profile data taken from the host activity; it is replaced by the reload result in refreshUI,
     * so long-click lookups use the reloaded price list.
     */
    ArtistsDetailedBean bean;

    @BindView(R.id.myRecyclerview)
    MyRecyclerview myRecyclerview;
    @BindView(R.id.tvClickData)
    TextView tvClickData;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvShoeSize)
    TextView tvShoeSize;
    @BindView(R.id.tvClickTag)
    TextView tvClickTag;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tvClickMoney)
    TextView tvClickMoney;
    @BindView(R.id.tvClickExperience)
    TextView tvClickExperience;
    @BindView(R.id.tvExperience)
    TextView tvExperience;
    /**
     * Id of the first data entry, sent as "id" on save; it is not set here when the data list is
     * empty.
     */
    String myid;
    /**
     * The fields from here to experience are set only by onMessageEvent (cases 1, 2 and 4) and
     * read only by the save branch of onViewClicked; tag1, tag2 and tag3 map to style, outward and
     * bodytype.
     */
    String userHeight;
    String userWeight;
    String shoeSize;
    String style;
    String outward;
    String bodytype;
    String experience;
    Unbinder unbinder;
    /**
     * Holds the global user as it was when the data editor was last opened.
     */
    User myUser = null;
    AddPriceAdapter adapter;

    /**
     * Display strings for the price list, one per entry of bean.getPriceList() in the same order,
     * so adapter positions double as price-list indexes.
     */
    ArrayList<String> stringlist = new ArrayList<>();
    /**
     * Task ids are passed with each request and matched in refreshUI to tell the replies apart: 5
     * for the profile update, 8 (offerDeleteId) for an offer delete, 18 (myInfoId) for the profile
     * reload.
     */
    private int updateDataId = 5;

    @Request
    ArtistRestUsage artistRestUsage = null;
    //个人中心
    @Request
    UserRestUsage userRestUsage = null;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        bean = ((MyArtistActivity) context).getData();
    }

    @Override
    public void initUI() {
        super.initUI();
        EventBus.getDefault().register(this);

        // The first entry's id, when there is one, is the one sent back on save.
        if (bean.getDataList().size() != 0) {
            myid = bean.getDataList().get(0).getId();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRecyclerview.setLayoutManager(linearLayoutManager);
        myRecyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // Each offer becomes one line: parent "A", name "B", price 200 and unit "hour" give
        // "A-B---200/hour".
        stringlist.clear();
        for (MyOfferBean offerBean : bean.getPriceList()) {
            stringlist.add(offerBean.getParentName() + "-" + offerBean.getName() + "---" + offerBean.getPrice() + "/" + offerBean.getUnit());
        }
        adapter = new AddPriceAdapter(R.layout.item_add_price, stringlist);
        // Long-pressing a row asks to delete that offer, looking up its id at the same position in
        // the price list; returning true consumes the press.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showNormalDialog(bean.getPriceList().get(position).getId());
                return true;
            }
        });
        myRecyclerview.setAdapter(adapter);
        // Measurements, tags and experience are filled in only when the profile has at least one
        // data entry; otherwise this method leaves those views unset.
        if (bean.getDataList().size() != 0) {
            tvHeight.setText("身高:" + bean.getDataList().get(0).getUserHeight() + "cm");
            tvWeight.setText("体重:" + bean.getDataList().get(0).getUserWeight() + "kg");
            tvShoeSize.setText("鞋码:" + bean.getDataList().get(0).getShoeSize() + "cm");
            // Tags from all three tag strings join in order into one flow: tag1 "a,b", an empty
            // tag2 and tag3 "c" give [a, b, c].
            strings.clear();
            String tag1 = bean.getDataList().get(0).getTag1();
            strings.addAll(getTags(tag1));
            String tag2 = bean.getDataList().get(0).getTag2();
            strings.addAll(getTags(tag2));
            String tag3 = bean.getDataList().get(0).getTag3();
            strings.addAll(getTags(tag3));
            tagFlowLayout.setAdapter(new TagAdapter<String>(strings) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_characteristic, tagFlowLayout, false);
                    TextView tvCharacteristic = (TextView) view.findViewById(R.id.tvCharacteristic);
                    tvCharacteristic.setText(s);
                    // Backgrounds cycle through four colours by position, so position 5 (5 % 4 =
                    // 1) gets the purple one.
                    if (position % 4 == 0) {
                        tvCharacteristic.setBackgroundResource(R.drawable.bg_lightpink_round);
                    } else if (position % 4 == 1) {
                        tvCharacteristic.setBackgroundResource(R.drawable.bg_lightpurple_round);
                    } else if (position % 4 == 2) {
                        tvCharacteristic.setBackgroundResource(R.drawable.bg_lightorange_round);
                    } else if (position % 4 == 3) {
                        tvCharacteristic.setBackgroundResource(R.drawable.bg_lightgreen_round);
                    }

                    return view;
                }
            });
            tvExperience.setText(bean.getDataList().get(0).getExperience());
        }

    }

    /**
     * Splits a comma-separated tag string. Null or empty gives an empty list, "x" gives [x], and
     * "x,y," gives [x, y] because String.split drops trailing empty pieces; a leading comma still
     * yields an empty first tag.
     */
    private List<String> getTags(String tag) {
        List<String> list = new ArrayList<>();
        if (tag == null || "".equals(tag)) {

        } else if (tag.contains(",")) {
            String[] arr = tag.split(",");
            for (String str : arr
            ) {
                list.add(str);
            }
        } else {
            list.add(tag);
        }

        return list;
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my_artist;
    }

    private int offerDeleteId = 8;
    private int myInfoId = 18;

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == updateDataId) {
            getActivity().finish();
        }
        if (taskId == offerDeleteId) {
            userRestUsage.myInfo(myInfoId, Util.UserId);
        }
        if (taskId == myInfoId) {
            // A reload with no object leaves the current list as it is. Rebuilding stringlist from
            // the new bean keeps its positions aligned with bean.getPriceList() for the long-click
            // lookup.
            if (msg.getObj() != null) {
                bean = (ArtistsDetailedBean) msg.getObj();
                stringlist.clear();
                for (MyOfferBean offerBean : bean.getPriceList()) {
                    stringlist.add(offerBean.getParentName() + "-" + offerBean.getName() + "---" + offerBean.getPrice() + "/" + offerBean.getUnit());
                }
                adapter.setNewData(stringlist);
            }
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base view is created fills the @BindView fields; the Unbinder is kept
        // so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering stops events that would otherwise
        // write to those cleared views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PersonnelPoolBean event) {
        switch (event.getType()) {
            //信息
            case 1:
                tvHeight.setText("身高:" + event.getUserHeight() + "cm");
                tvWeight.setText("体重:" + event.getUserWeight() + "kg");
                tvShoeSize.setText("鞋码:" + event.getShoeSize() + "cm");
                userHeight = event.getUserHeight();
                userWeight = event.getUserWeight();
                shoeSize = event.getShoeSize();
                break;
            //标签
            case 2:
                // Uses the separate arr list as the new adapter's data, leaving the strings list
                // from initUI untouched; the same four-colour cycle applies.
                arr.clear();
                arr.addAll(getTags(event.getTag1()));
                arr.addAll(getTags(event.getTag2()));
                arr.addAll(getTags(event.getTag3()));
                tagFlowLayout.setAdapter(new TagAdapter<String>(arr) {
                    @Override
                    public View getView(final FlowLayout parent, int position, String o) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_characteristic, tagFlowLayout, false);
                        TextView tvCharacteristic = (TextView) view.findViewById(R.id.tvCharacteristic);
                        tvCharacteristic.setText(o);
                        if (position % 4 == 0) {
                            tvCharacteristic.setBackgroundResource(R.drawable.bg_lightpink_round);
                        } else if (position % 4 == 1) {
                            tvCharacteristic.setBackgroundResource(R.drawable.bg_lightpurple_round);
                        } else if (position % 4 == 2) {
                            tvCharacteristic.setBackgroundResource(R.drawable.bg_lightorange_round);
                        } else if (position % 4 == 3) {
                            tvCharacteristic.setBackgroundResource(R.drawable.bg_lightgreen_round);
                        }

                        return view;
                    }
                });
                // Stores the raw comma-separated strings, not the split tags, so the save sends
                // them in the form the event delivered.
                style = event.getTag1();
                outward = event.getTag2();
                bodytype = event.getTag3();
                break;
            //劳务报价
            case 3:
                // Prices are not carried by the event; the profile is reloaded instead and
                // refreshUI rebuilds the list from the reply.
                userRestUsage.myInfo(myInfoId, Util.UserId);
                break;
            //经验
            case 4:
                tvExperience.setText(event.getExperience());
                experience = event.getExperience();
                break;
        }
    }

    @OnClick({R.id.tvClickData, R.id.tvClickTag, R.id.tvClickMoney, R.id.tvClickExperience, R.id.btnSure})
    public void onViewClicked(View view) {
        // The data, tag and experience editors are started with request codes 108, 105 and 111;
        // the price editor is started without a result, with "isEdit" set to true.
        switch (view.getId()) {
            //数据
            case R.id.tvClickData:
                Intent intent1 = new Intent(getActivity(), ArtistEditDataActivity.class);
                // The current global user is passed to the data editor as the "user" extra.
                myUser = Util.user;
                intent1.putExtra("user", myUser);
                startActivityForResult(intent1, 108);
                break;
            //标签
            case R.id.tvClickTag:
                Intent intent2 = new Intent(getActivity(), ArtistEditTagActivity.class);
                startActivityForResult(intent2, 105);
                break;
            //身价
            case R.id.tvClickMoney:
                Intent intent3 = new Intent(getActivity(), SelectJobActivity.class);
                intent3.putExtra("isEdit", true);
                startActivity(intent3);
                break;
            //经历
            case R.id.tvClickExperience:
                Intent intent4 = new Intent(getActivity(), ExperienceActivity.class);
                startActivityForResult(intent4, 111);
                break;
            //保存
            case R.id.btnSure:
                // Collects the entry id and the values stored by onMessageEvent into request
                // parameters; the reply tagged updateDataId closes the activity in refreshUI.
                Map<String, String> params = new HashMap<>();
                params.put("id", myid);
                params.put("userHeight", userHeight);
                params.put("userWeight", userWeight);
                params.put("shoeSize", shoeSize);
                params.put("tag1", style);
                params.put("tag2", outward);
                params.put("tag3", bodytype);
                params.put("experience", experience);

                artistRestUsage.updapteTalentPool(updateDataId, params);
                break;
        }
    }

    /**
     * Separate tag lists back the initial draw (strings) and the event redraws (arr), each feeding
     * its own TagAdapter.
     */
    List<String> strings = new ArrayList<>();
    List<String> arr = new ArrayList<>();

    /**
     * Asks for confirmation before deleting: only the positive button sends offerDelete with the
     * offer id, and the negative one just closes the dialog. The delete reply, tagged
     * offerDeleteId, leads to a reload in refreshUI.
     */
    private void showNormalDialog(final String id) {
        //noinspection ConstantConditions
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setMessage("你要删除本条报价纪录吗?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        artistRestUsage.offerDelete(offerDeleteId, id);
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();
    }
}
