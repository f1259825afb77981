/*
 * Shows twelve fixed work tags as checkboxes in a flow layout, lets the user tick up to four, and
 * hands the ticked tags back to the caller. initUI sets the title and status bar colour, then
 * initTag fills tags and installs an adapter whose checkbox listeners keep checkTags current.
 * Tapping the confirm button returns checkTags through saveTag and closes the screen.
 */
package com.cydafen.stagebao.activity.business;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkTagActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.tagItems)
    TagFlowLayout tagItems;

    /**
     * Labels in display order; the adapter's position indexes straight into this list.
     */
    List<String> tags = new ArrayList<>();
    /**
     * Ticked tags in the order they were ticked, never more than four because the click listener
     * refuses a fifth.
     */
    List<String> checkTags = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_work_tag;
    }

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText("工作标签");
        initTag();
    }

    @OnClick(R.id.btnSure)
    public void saveTag() {
        Intent intent = new Intent();
        // The result carries tagType -1 and the ticked labels; the cast holds because checkTags is
        // created as an ArrayList, and an empty list is sent when nothing is ticked.
        intent.putExtra("tagType", -1);
        intent.putStringArrayListExtra("checkTag", (ArrayList<String>) checkTags);
        // The caller has to match result code 105 to pick up these extras.
        setResult(105, intent);
        finish();
    }

    private void initTag() {
        // Clearing first keeps a repeated call from listing every label twice.
        tags.clear();
        tags.add("时尚人像");
        tags.add("时装拍摄");
        tags.add("婚纱样片");
        tags.add("汽车广告");
        tags.add("泳装拍摄");
        tags.add("内衣拍摄");
        tags.add("个护化妆");
        tags.add("珠宝配饰");
        tags.add("游戏动漫");
        tags.add("数码产品");
        tags.add("家具用品");
        tags.add("其他用品");


        TagAdapter adapter = new TagAdapter(tags) {
            @Override
            public View getView(FlowLayout parent, final int position, Object o) {
                // Each tag view is inflated anew and labelled from tags by its position.
                View tagView = LayoutInflater.from(WorkTagActivity.this).inflate(R.layout.item_work_tag, null);
                final CheckBox checkBox = (CheckBox) tagView.findViewById(R.id.boxWorkTag);
                checkBox.setText(tags.get(position));
                // Each checkbox keeps checkTags in step with its own state, up to four tags; a fifth
                // tick is undone. Tags are distinct, so removing one equal string undoes the add.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With four already ticked, tapping a fifth checks it but fails size < 4;
                        // the else branch unchecks it and the remove finds nothing, so the list
                        // stays at four.
                        if (checkBox.isChecked() && checkTags.size() < 4) {
                            checkTags.add(tags.get(position));
                        } else {
                            checkBox.setChecked(false);
                            checkTags.remove(tags.get(position));
                        }
                    }
                });
                return tagView;
            }
        };
        //设置最大选择个数
        tagItems.setMaxSelectCount(4);
        tagItems.setAdapter(adapter);
    }


    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }
}
