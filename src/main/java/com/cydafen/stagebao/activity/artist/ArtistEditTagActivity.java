/*
 * Lets an artist pick style, appearance and body-type tags and hands the joined selections back to
 * the caller. Every resume fetches the full tag lists under task 101. Tapping a category opens
 * HotTagActivity with that category's full list, its current selection and a tagType of 0, 1 or 2.
 * Picks come back with result code 105 plus the tagType, which decides which checked list, joined
 * string and chip row get updated. Save returns the strings both as the activity result and as a
 * type-2 PersonnelPoolBean on the EventBus, then closes.
 */
package com.cydafen.stagebao.activity.artist;

import android.content.Intent;
import android.os.Bundle;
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
import com.cydafen.stagebao.bean.PersonnelPoolBean;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.bean.WorkTag;
import com.cydafen.stagebao.net.TagRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArtistEditTagActivity extends BaseActivity {

	@BindView(R.id.tvTitle)
	TextView tvTitle;

	@BindView(R.id.tvStyleTag)
	TextView tvStyleTag;

	@BindView(R.id.tvBodyTypeTag)
	TextView tvBodyTypeTag;

	@BindView(R.id.tvOutwardTag)
	TextView tvOutwardTag;

	@BindView(R.id.layoutStyleTag)
	LinearLayout layoutStyleTag;
	
	@BindView(R.id.layoutBodyTypeTag)
	LinearLayout layoutBodyTypeTag;
	
	@BindView(R.id.layoutOutwardTag)
	LinearLayout layoutOutwardTag;

	@BindView(R.id.btnSave)
	Button btnSave;
	
	@Request
	TagRestUsage tagRestUsage = null;
	
	/**
	 * Full tag lists from the server; null until the first tag-list response arrives.
	 */
	List<WorkTag> styleNote = null;
	List<WorkTag> appearanceNote = null;
	List<WorkTag> shapeNote = null;
	List<WorkTag> charmPosition = null;
	/**
	 * Current selections as returned by the tag picker; null until that category has been picked.
	 */
	List<WorkTag> checkStyleNote = null;
	List<WorkTag> checkAppearanceNote = null;
	List<WorkTag> checkShapeNote = null;
	List<WorkTag> checkCharmPosition = null;

	/**
	 * Comma-joined selections sent back on save; each stays null until its category is picked.
	 */
	String charm;
	String style,outward,bodytype;
	public void initUI() {
		super.initUI();
		StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
		tvTitle.setText(getString(R.string.person_tag));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching here rather than in initUI reloads the lists every time the screen comes back
		// from the picker.
		tagRestUsage.tagList(101);
	}

	@OnClick({R.id.tvStyleTag, R.id.tvBodyTypeTag, R.id.tvOutwardTag, R.id.btnSave})
	public void onClick(View view){
		// Prepared up front, but only the three category cases use it.
		Intent intent = new Intent(ArtistEditTagActivity.this, HotTagActivity.class);
		switch (view.getId()){
			case R.id.btnSave:
				Intent intent1 = new Intent();

				intent1.putExtra("style", style);
				intent1.putExtra("outward", outward);
				intent1.putExtra("bodytype",bodytype );
				intent1.putExtra("charm", charm);
				PersonnelPoolBean bean=new PersonnelPoolBean();
				bean.setType(2);
				bean.setTag1(style);
				bean.setTag2(outward);
				bean.setTag3(bodytype);
				bean.setTag4(charm);
				// The result is set before finish so the caller receives it; the same values also
				// go out on the EventBus for any subscribers.
				setResult(RESULT_OK, intent1);
				EventBus.getDefault().post(bean);
				finish();
				break;
			case R.id.tvStyleTag:
				// All three categories share request code 105, so onActivityResult reads tagType
				// from the returned extras to tell them apart.
				intent.putExtra("tagType", 0);
				intent.putExtra("Tag", (Serializable)styleNote);
				intent.putExtra("checkTag", (Serializable) checkStyleNote);
				startActivityForResult(intent, 105);
				break;
			case R.id.tvOutwardTag:
				intent.putExtra("tagType", 1);
				intent.putExtra("Tag", (Serializable)appearanceNote);
				intent.putExtra("checkTag", (Serializable) checkAppearanceNote);
				startActivityForResult(intent, 105);
				break;
			case R.id.tvBodyTypeTag:
				intent.putExtra("tagType", 2);
				intent.putExtra("Tag", (Serializable)shapeNote);
				intent.putExtra("checkTag", (Serializable) checkShapeNote);
				startActivityForResult(intent, 105);
				break;
			default:
				break;

		}
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId){
			case 101:
				ResultBean resultBean = (ResultBean) msg.getObj();
				styleNote = resultBean.getStyleNote();
				appearanceNote = resultBean.getAppearanceNote();
				shapeNote = resultBean.getShapeNote();
				charmPosition = resultBean.getCharmPosition();
				break;
			default:
				break;

		}
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_edit_tag;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The check is on the result code, not the request code; any other result code, such as a
		// cancel, leaves the selections unchanged.
		if(resultCode == 105){
			Bundle bundle = data.getExtras();
			switch (bundle.getInt("tagType")){
				case 0: 
					checkStyleNote = (List<WorkTag>)bundle.getSerializable("checkTag");
					style = getString(checkStyleNote);
					updateUI(layoutStyleTag, checkStyleNote);
					break;
				case 1: 
					checkAppearanceNote = (List<WorkTag>)bundle.getSerializable("checkTag");
					outward = getString(checkAppearanceNote);
					updateUI(layoutOutwardTag, checkAppearanceNote);
					break;
				case 2: 
					checkShapeNote = (List<WorkTag>)bundle.getSerializable("checkTag");
					bodytype = getString(checkShapeNote);
					updateUI(layoutBodyTypeTag, checkShapeNote);
					break;
				default:
					break;
			}
		}
	}
	
	/**
	 * Joins tag names with commas and no trailing separator: names A, B, C give "A,B,C", a single
	 * name gives just that name, and an empty list gives an empty string; a null list throws
	 * NullPointerException.
	 */
	private String getString(List<WorkTag> tags){
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < tags.size(); i++) {
			if(i == tags.size() - 1){
				sb.append(tags.get(i).getName());
				break;
			}
			sb.append(tags.get(i).getName());
			sb.append(",");
		}
		return sb.toString();
	}

	private void updateUI(LinearLayout layout, List<WorkTag> tags){
		// Clearing first makes the row show only the latest selection rather than adding to the
		// old chips.
		layout.removeAllViews();
		for (int i = 0; i < tags.size(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.item_work_tag, null);
			CheckBox boxWorkTag = (CheckBox)view.findViewById(R.id.boxWorkTag);
			// Chips are shown checked and not clickable, so the row is display-only and changes go
			// through the picker.
			boxWorkTag.setChecked(true);
			boxWorkTag.setClickable(false);
			boxWorkTag.setText(tags.get(i).getName());
			// Right padding of 25 pixels spaces the chips apart in the row.
			view.setPadding(0,0,25,0);
			layout.addView(view);
		}
	}

}
