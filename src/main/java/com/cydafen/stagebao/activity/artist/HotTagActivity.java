/*
 * A tag picker: it takes the offered tags ("Tag"), the tags already chosen ("checkTag") and a
 * tagType from the launching Intent. The offered tags show as checkboxes in a flow layout. The
 * chosen tags show as a row of labels that ends in a box opening TagDialog for a typed-in tag.
 * Checkbox clicks and the dialog add to or remove from checkTag and move count. Each then calls
 * updateCheckTag(), which keeps at most five and redraws the row. The confirm button hands tagType
 * and checkTag back with result code 105.
 */
package com.cydafen.stagebao.activity.artist;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.WorkTag;
import com.cydafen.stagebao.dialog.TagDialog;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotTagActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @BindView(R.id.tagItems)
    TagFlowLayout tagItems;


    @BindView(R.id.btnSure)
    Button btnSure;

    int tagType = -1;

    @BindView(R.id.layoutCheckTag)
    LinearLayout layoutCheckTag;

    @BindView(R.id.ll_check)
    LinearLayout llCheck;

    TagDialog dialog;


    @Override
    public void initUI() {
        super.initUI();
        tvTitle.setText("选择标签");
        // A missing extra leaves -1; the value is only carried along and returned unchanged in
        // submit(), so the caller can tell which request the result answers.
        tagType = getIntent().getIntExtra("tagType", -1);
        tag = (List<WorkTag>) getIntent().getSerializableExtra("Tag");
        checkTag = (List<WorkTag>) getIntent().getSerializableExtra("checkTag");
        dialog = new TagDialog(this);
        dialog.setOnSelectClickListener(new TagDialog.OnSelectClickListener() {
            @Override
            public void onOk(String tagString) {
                WorkTag tag = new WorkTag();
                tag.setName(tagString);
                // A typed tag is a new object, so it is appended even when an offered tag has the
                // same name; if that makes six, updateCheckTag() drops it again.
                checkTag.add(tag);
                count++;
                updateCheckTag();
            }

            @Override
            public void onCancel() {

            }
        });

        if (tag == null)
            tag = new ArrayList<>();
        if (checkTag == null)
            checkTag = new ArrayList<>();
        // This has to come after the null replacements above; from here on every add and removal
        // moves count together with checkTag.
        count = checkTag.size();

        tagAdapter = new TagAdapter<WorkTag>(tag) {
            @Override
            public View getView(FlowLayout parent, int position, WorkTag o) {

                View view = LayoutInflater.from(HotTagActivity.this).inflate(R.layout.item_work_tag, null);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.boxWorkTag);

                checkBox.setText(tag.get(position).getName());
                checkBox.setChecked(checkTag.contains(o));
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The box has already flipped when onClick runs, so isChecked() is the
                        // state the user just asked for.
                        if (checkBox.isChecked()) {
                            checkTag.add(tag.get(position));
                            count++;
                        } else {
                            checkTag.remove(tag.get(position));
                            count--;
                        }
                        updateCheckTag();
                        // Re-reads the list after updateCheckTag(): when a sixth tag was added and
                        // then dropped there, this unchecks the box again so it matches checkTag.
                        checkBox.setChecked(checkTag.contains(tag.get(position)));
                    }
                });
                return view;
            }
        };

        // An already-chosen tag whose name equals an offered tag's is replaced by the offered
        // object, so its box comes checked and unchecking it removes it.
        for (int i = 0; i < tag.size(); i++) {
            for (int j = 0; j < checkTag.size(); j++) {
                if (tag.get(i).getName().equals(checkTag.get(j).getName())) {
                    checkTag.set(j, tag.get(i));
                    break;
                }
            }
        }


        tagItems.getSelectedList();

        tagItems.setAdapter(tagAdapter);
        tagItems.setMaxSelectCount(5);
        updateCheckTag();

    }

    TagAdapter tagAdapter = null;

    private void updateCheckTag() {
        // Over the limit, the newest entry (the last one appended) is removed and the row is not
        // redrawn, so it still shows the five from the previous call. Example: with five chosen,
        // checking a sixth makes count 6, the toast shows, and count drops back to 5.
        if (count > 5) {
            ToastUtil.showShort(HotTagActivity.this, "标签只能选择五个");
            checkTag.remove(checkTag.size() - 1);
            count--;
        } else {
            // The row is rebuilt from scratch: one label per chosen tag in list order, then a
            // trailing box that opens the custom-tag dialog.
            layoutCheckTag.removeAllViews();
            for (int i = 0; i < checkTag.size(); i++) {
                View view = LayoutInflater.from(HotTagActivity.this).inflate(R.layout.item_tag_delete, null);
                TextView tagName = (TextView) view.findViewById(R.id.tvTagName);
                tagName.setText(checkTag.get(i).getName());
                layoutCheckTag.addView(view);
            }
            View view = LayoutInflater.from(HotTagActivity.this).inflate(R.layout.item_tag_custom, null);
            CheckBox boxWorkTag = (CheckBox) view.findViewById(R.id.boxWorkTag);
            boxWorkTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.show();
                }
            });
            layoutCheckTag.addView(view);
        }
    }

    /**
     * count starts at the number of tags chosen before, goes up on every add and down on every
     * uncheck. updateCheckTag() compares it against five.
     */
    List<WorkTag> tag = null, checkTag = null;
    int count = 0;

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @OnClick(R.id.btnSure)
    public void submit() {
        Intent intent = new Intent();
        intent.putExtra("tagType", tagType);
        // The caller receives result code 105 with the echoed tagType and the chosen list; the
        // List is cast to Serializable so it can be put in the Intent as an extra.
        intent.putExtra("checkTag", (Serializable) checkTag);
        setResult(105, intent);
        finish();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_hot_tag;
    }
}
