/*
 * Shows a single artist profile card, because getItemCount is fixed at one and setData always runs
 * with position 0. Each bind fills a nested vertical list of price lines built from offerList.
 * When list is not empty, it also fills the height, weight, shoe-size and experience texts from
 * list's entry, plus a colored tag cloud built from the three tag fields of dataList's first
 * entry. getTags turns each comma-separated tag field into separate tags. The adapter keeps the
 * caller's lists by reference and reads them at bind time.
 */
package com.cydafen.stagebao.activity.artist.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.bean.ImageBean;
import com.cydafen.stagebao.bean.MyOfferBean;
import com.cydafen.stagebao.bean.PersonnelPoolBean;
import com.cydafen.stagebao.view.MyRecyclerview;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.RecyclerViewHolder> {

    Context context;
    /**
     * Supplies the measurement and experience texts, read at the bound position, which is always
     * 0.
     */
    List<PersonnelPoolBean> list;
    List<ImageBean> imageList;
    List<MyOfferBean> offerList;
    /**
     * Only its first element is read, for the three tag strings, so it must be non-empty whenever
     * list is, or get(0) throws.
     */
    List<PersonnelPoolBean> dataList;

    public DataAdapter(Context context, List<PersonnelPoolBean> list, List<ImageBean> imageList, List<MyOfferBean> offerList, List<PersonnelPoolBean> dataList) {
        this.context = context;
        this.list = list;
        this.imageList = imageList;
        this.offerList = offerList;
        this.dataList = dataList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_artist_data, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        holder.setData(position);

    }

    @Override
    public int getItemCount() {
        // The whole profile is one card, so list.get(0) is the only entry ever shown.
        return 1;
    }


    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvHeight;
        TextView tvWeight;
        TextView tvShoeSize;
        TagFlowLayout tagFlowLayout;
        TextView tvExperience;
        MyRecyclerview myRecyclerview;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvHeight = (TextView) itemView.findViewById(R.id.tvHeight);
            tvWeight = (TextView) itemView.findViewById(R.id.tvWeight);
            tvShoeSize = (TextView) itemView.findViewById(R.id.tvShoeSize);
            tagFlowLayout = (TagFlowLayout) itemView.findViewById(R.id.tagFlowLayout);
            tvExperience = (TextView) itemView.findViewById(R.id.tvExperience);
            myRecyclerview = (MyRecyclerview) itemView.findViewById(R.id.myRecyclerview);
        }

        public void setData(int position) {

            // A new layout manager and AddPriceAdapter are created on every bind, replacing
            // whatever the nested list held before.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            myRecyclerview.setLayoutManager(linearLayoutManager);

            List<String> stringList = new ArrayList<>();
            for (MyOfferBean offerBean : offerList) {
                // Example: parent A, name B, price 200 and a null unit give A-B---200/小时, with the
                // unit falling back to the hour literal.
                stringList.add(offerBean.getParentName() + "-" + offerBean.getName() + "---" + offerBean.getPrice() + "/" + (offerBean.getUnit() == null ? "小时" : offerBean.getUnit()));
            }
            AddPriceAdapter adapter = new AddPriceAdapter(R.layout.item_add_price, stringList);
            myRecyclerview.setAdapter(adapter);

            // With an empty list, the measurement, tag and experience views keep whatever their
            // layout or an earlier bind left in them.
            if (list.size() != 0) {
                PersonnelPoolBean personnelPoolBean = list.get(position);

                tvHeight.setText("身高:" + personnelPoolBean.getUserHeight() + "cm");
                tvWeight.setText("体重:" + personnelPoolBean.getUserWeight() + "kg");
                tvShoeSize.setText("年龄:" + personnelPoolBean.getShoeSize() + "岁");

                List<String> strings = new ArrayList<>();

                // Tags come from dataList, not list, and tag1, tag2 and tag3 are appended in that
                // order, so each field's tags stay grouped.
                String tag1 = dataList.get(0).getTag1();
                strings.addAll(getTags(tag1));
                String tag2 = dataList.get(0).getTag2();
                strings.addAll(getTags(tag2));
                String tag3 = dataList.get(0).getTag3();
                strings.addAll(getTags(tag3));

                tagFlowLayout.setAdapter(new TagAdapter<String>(strings) {

                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        // attachToRoot is false, so the view is only measured against
                        // tagFlowLayout, and the flow layout adds the returned view itself.
                        View view = LayoutInflater.from(context).inflate(R.layout.item_characteristic, tagFlowLayout, false);
                        TextView tvCharacteristic = (TextView) view.findViewById(R.id.tvCharacteristic);
                        tvCharacteristic.setText(o);

                        // Backgrounds cycle by tag index modulo four, so tags 0, 4 and 8 share the
                        // first background and tag 5 gets the second.
                        if (position % 4 == 0) {
                            tvCharacteristic.setBackgroundResource(R.drawable.bg_lightpink_round);//浅粉色
                        } else if (position % 4 == 1) {
                            tvCharacteristic.setBackgroundResource(R.drawable.bg_lightpurple_round);//浅紫色
                        } else if (position % 4 == 2) {
                            tvCharacteristic.setBackgroundResource(R.drawable.bg_lightorange_round);//浅橙色
                        } else if (position % 4 == 3) {
                            tvCharacteristic.setBackgroundResource(R.drawable.bg_lightgreen_round);//浅绿色
                        }
                        return view;
                    }
                });
                tvExperience.setText(personnelPoolBean.getExperience());
            }

        }

    }

    /**
     * Null or empty input gives an empty list, and input with no comma gives a one-item list.
     * String.split drops trailing empty pieces, so a,b, yields two tags, but a,,b keeps an empty
     * middle tag.
     */
    private List<String> getTags(String tag) {
        List<String> list = new ArrayList<>();
        if (tag != null && !"".equals(tag)) {
            if (tag.contains(",")) {
                String[] arr = tag.split(",");
                for (String str : arr) {
                    list.add(str);
                }
            } else {
                list.add(tag);
            }
        }
        return list;
    }
}
