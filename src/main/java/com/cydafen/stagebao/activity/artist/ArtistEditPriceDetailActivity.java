/*
 * Collects a new offer from a work type, a breakdown, a unit and a price, then saves it through
 * CommonRestUsage. Work type and breakdown come back from two picker screens via onActivityResult,
 * under request codes 103 and 110, and are kept in fields. Saving sends the current values under
 * task id 102, and the screen closes only when the response data is true.
 */
package com.cydafen.stagebao.activity.artist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.net.CommonRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;

public class ArtistEditPriceDetailActivity extends BaseActivity {

	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.tvRight)
	TextView tvRight;
	//工种选择
	@BindView(R.id.tvWorkType)
	TextView tvWorkType;
	//工种分解
	@BindView(R.id.tvWorkBreakdown)
	TextView tvWorkBreakdown;
	//工种价格
	@BindView(R.id.tvWorkPrice)
	EditText tvWorkPrice;
	//价格单位
	@BindView(R.id.tvPriceUnit)
	TextView tvPriceUnit;
	@Request
	CommonRestUsage commonRestUsage=null;
	String workBreakdown,workType;
	/**
	 * Task ids for requests; only addOffer is issued and matched in this screen.
	 */
	private int getWorkTypeList=101;
	private int addOffer=102;
	public void initUI() {
		super.initUI();
		tvTitle.setText("添加报价");
		tvRight.setText("保存");
		tvRight.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@OnClick({R.id.tvWorkType,R.id.tvWorkBreakdown,R.id.tvWorkPrice,R.id.tvPriceUnit,R.id.tvRight})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.tvWorkType:
				startActivityForResult(new Intent(this,WorkTypeActivity.class),103);
				break;
			case R.id.tvWorkBreakdown:
				startActivityForResult(new Intent(this,WorkBreakDownActivity.class),110);
				break;
			case R.id.tvRight:
				// Only the price is checked; a work type or breakdown never picked is still null
				// and is passed as is.
				if(TextUtils.isEmpty(tvWorkPrice.getText())){
					ToastUtil.showShort(this,"通告报价不能为空");
				}else{
					commonRestUsage.addOffer(addOffer,workType,workBreakdown,tvPriceUnit.getText().toString(),tvWorkPrice.getText().toString());
				}
				break;
			default:
				break;
		}
	}
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_edit_price_detail;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result intent leaves the current choices unchanged.
		if (data == null) {
			return;
		}
		Bundle bundle;
		switch (requestCode){
			case 103:
				bundle=data.getExtras();
				// The keys WORK_TYPE and WORK_BREAKDOWN have to match the extras the picker
				// screens put in their results.
				workType=bundle.getString("WORK_TYPE");
				tvWorkType.setText(workType);
				break;
			case 110:
				bundle=data.getExtras();
				workBreakdown=bundle.getString("WORK_BREAKDOWN");
				tvWorkBreakdown.setText(workBreakdown);
				break;
				default:
					break;
		}
	}


	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		// The progress dialog is dismissed on either outcome; when the data is false the screen
		// stays open so the user can try again.
		if(taskId==addOffer){
			if(msg.getData()){
				finish();
			}
			dismissProgressDialog();
		}
	}
}
