/*
 * Collects the fields of a work notice on one form and hands them to PublishNoticeTwoActivity.
 * initUI reads whether an existing NoticeList is being edited and, if so, fills the form from it.
 * onClick then sends each tap either to a picker (a dialog, or an activity started for a result)
 * that writes text into a TextView, or to the launch of the next screen. The chosen start and end
 * dates are also kept as millisecond values in beginDay and endDay, and each date dialog is given
 * the other one. On next step, checkEmpty must pass before the form text is copied back into the
 * edited NoticeList or into a new Notice.
 */
package com.cydafen.stagebao.activity.business;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.home.SelectCityActivity;
import com.cydafen.stagebao.activity.personal.SelectJobActivity;
import com.cydafen.stagebao.application.StageBaoApplication;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.Notice;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.dialog.DateDialog;
import com.cydafen.stagebao.dialog.SexThreeDialog;
import com.cydafen.stagebao.dialog.UnitDialog;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.StatusBarUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 发布通告
 */
public class PublishNoticeActivity extends BaseActivity {

    @BindView(R.id.btnNextStep)
    Button btnNextStep;
    @BindView(R.id.edtWorkHeight)
    EditText edtWorkHeight;
    @BindView(R.id.edtWorkPeopleBudget)
    EditText edtWorkPeopleBudget;
    @BindView(R.id.edtWorkPeopleNum)
    EditText edtWorkPeopleNum;
    @BindView(R.id.edtWorkTopic)
    EditText edtWorkTopic;
    @BindView(R.id.layoutWorkAddress)
    LinearLayout layoutWorkAddress;
    @BindView(R.id.layoutWorkEndTime)
    LinearLayout layoutWorkEndTime;
    @BindView(R.id.layoutWorkPriceUnit)
    LinearLayout layoutWorkPriceUnit;
    @BindView(R.id.layoutWorkSex)
    LinearLayout layoutWorkSex;
    @BindView(R.id.layoutWorkStartTime)
    LinearLayout layoutWorkStartTime;
    @BindView(R.id.layoutWorkType)
    LinearLayout layoutWorkType;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvWorkAddress)
    TextView tvWorkAddress;
    @BindView(R.id.tvWorkEndTime)
    TextView tvWorkEndTime;
    @BindView(R.id.tvWorkPriceUnit)
    TextView tvWorkPriceUnit;
    @BindView(R.id.tvWorkSex)
    TextView tvWorkSex;
    @BindView(R.id.tvWorkStartTime)
    TextView tvWorkStartTime;
    @BindView(R.id.tvWorkType)
    TextView tvWorkType;

    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * True when the form edits the NoticeList passed in; it decides both the prefill in initUI and
     * which object onClick fills and under which extra key it is sent.
     */
    boolean recruit;
    /**
     * Set only from the intent; when recruit is true it is overwritten in place by onClick and
     * sent on under "noticelist".
     */
    NoticeList noticeList;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        StageBaoApplication.addActivity(this);
        // A missing extra defaults to false, so a plain launch starts an empty form that will
        // produce a new Notice.
        recruit = getIntent().getBooleanExtra("isRecruit", false);
        noticeList = (NoticeList) getIntent().getSerializableExtra("recruitDetail");
        tvTitle.setText(getString(R.string.publish_notice));
        tvRight.setText(getString(R.string.trust_publish));
        if (recruit) {
            edtWorkTopic.setText(noticeList.getTitle());
            tvWorkType.setText(noticeList.getWorkType());
            tvWorkStartTime.setText(noticeList.getStarttime());
            tvWorkEndTime.setText(noticeList.getEndtime());
            tvWorkAddress.setText(noticeList.getAddress());
            // Appending "" turns the numeric count and price into text, e.g. 5 becomes "5";
            // onClick parses them back with Integer.parseInt.
            edtWorkPeopleNum.setText(noticeList.getPeople() + "");
            edtWorkPeopleBudget.setText(noticeList.getUnitPrice() + "");
            tvWorkPriceUnit.setText(noticeList.getPriceType());
            // Stored sex codes map as "1" to 男 and "2" to 不限, with any other code shown as 女;
            // onClick writes them back with the reverse mapping, where 女 gives "0".
            tvWorkSex.setText(noticeList.getSex().equals("1") ? "男"
                    : noticeList.getSex().equals("2") ? "不限" : "女");
            edtWorkHeight.setText(noticeList.getHeight());
        }
    }

    /**
     * One handler serves all eight clickable views and picks its action by the tapped view's id.
     */
    @OnClick({R.id.btnNextStep, R.id.layoutWorkType, R.id.layoutWorkStartTime, R.id.layoutWorkEndTime,
            R.id.layoutWorkPriceUnit, R.id.layoutWorkAddress, R.id.layoutWorkSex, R.id.tvRight})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Skips validation and carries an empty notice with oneself=false, unlike btnNextStep,
            // which sends oneself=true.
            case R.id.tvRight:
                intent = new Intent(this, PublishNoticeTwoActivity.class);
                intent.putExtra("notice", new Notice());
                intent.putExtra("oneself", false);
                startActivity(intent);
                break;
            case R.id.btnNextStep:
                // Nothing is launched while any field is blank or a count is no whole number;
                // checkEmpty has already shown a toast for the first such field.
                if (checkEmpty()) {
                    intent = new Intent(this, PublishNoticeTwoActivity.class);
                    // When editing, the same NoticeList object is overwritten field by field, so
                    // any fields it holds that are not on this form keep the values it arrived
                    // with.
                    if (recruit) {
                        noticeList.setTitle(edtWorkTopic.getText().toString().trim());
                        noticeList.setWorkType(tvWorkType.getText().toString().trim());
                        noticeList.setStarttime(tvWorkStartTime.getText().toString().trim());
                        noticeList.setEndtime(tvWorkEndTime.getText().toString().trim());
                        noticeList.setAddress(tvWorkAddress.getText().toString().trim());
                        noticeList.setPriceType(tvWorkPriceUnit.getText().toString().trim());
                        // checkEmpty has made sure both parse as whole numbers within int range.
                        noticeList.setPeople(Integer.parseInt(edtWorkPeopleNum.getText().toString().trim()));
                        noticeList.setUnitPrice(Integer.parseInt(edtWorkPeopleBudget.getText().toString().trim()));
                        // Any sex text other than 男 or 女, including 不限, is stored as "2".
                        if ("男".equals(tvWorkSex.getText().toString().trim())) {
                            noticeList.setSex("1");
                        } else if ("女".equals(tvWorkSex.getText().toString().trim())) {
                            noticeList.setSex("0");
                        } else {
                            noticeList.setSex("2");
                        }
                        noticeList.setHeight(edtWorkHeight.getText().toString().trim());
                        intent.putExtra("noticelist", noticeList);
                    } else {
                        // A new notice is filled through the Notice setters, whose names differ
                        // from NoticeList's, and stores sex as an int with the same 1/0/2 codes.
                        Notice notice = new Notice();
                        notice.setWorkName(edtWorkTopic.getText().toString().trim());
                        notice.setWork_type(tvWorkType.getText().toString().trim());
                        notice.setStratTime(tvWorkStartTime.getText().toString().trim());
                        notice.setEndTime(tvWorkEndTime.getText().toString().trim());
                        notice.setWorkarea(tvWorkAddress.getText().toString().trim());
                        notice.setPriceType(tvWorkPriceUnit.getText().toString().trim());
                        notice.setWorknumber(Integer.parseInt(edtWorkPeopleNum.getText().toString().trim()));
                        notice.setWorkmoney(Integer.parseInt(edtWorkPeopleBudget.getText().toString().trim()));
                        if ("男".equals(tvWorkSex.getText().toString().trim())) {
                            notice.setWorkSex(1);
                        } else if ("女".equals(tvWorkSex.getText().toString().trim())) {
                            notice.setWorkSex(0);
                        } else {
                            notice.setWorkSex(2);
                        }
                        notice.setWorkheight(edtWorkHeight.getText().toString().trim());
                        intent.putExtra("notice", notice);
                    }
                    // Both branches mark the notice as the user's own and pass recruit on with it.
                    intent.putExtra("oneself", true);
                    intent.putExtra("isRecruit", recruit);
                    startActivity(intent);
                }
                break;
            case R.id.layoutWorkType:
                // The picked job comes back through onActivityResult, which matches result code
                // 101 rather than this request code 103.
                intent = new Intent(this, SelectJobActivity.class);
                startActivityForResult(intent, 103);
                break;
            case R.id.layoutWorkStartTime:
                // The start picker is given the stored endDay and the end picker is given
                // beginDay; both are 0 until a date has been chosen.
                DateDialog dateDialog = new DateDialog(this, getString(R.string.start_time), true, 0, endDay);
                dateDialog.setOnSelectClickListener(new DateDialog.OnSelectClickListener() {
                    @Override
                    public void onOk(int year, int month, int day) {
                        // Year, month and day are joined without zero padding, giving text like
                        // Y-3-5; SimpleDateFormat still parses it, because numeric fields
                        // separated by '-' accept fewer digits than the pattern shows.
                        tvWorkStartTime.setText(year + "-" + month + "-" + day);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // beginDay becomes that day's midnight in the default time zone, in
                            // milliseconds; on a ParseException it keeps its previous value.
                            beginDay = sdf.parse(tvWorkStartTime.getText().toString().trim()).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dateDialog.show();
                break;
            case R.id.layoutWorkEndTime:
                DateDialog dateDialog2 = new DateDialog(this, getString(R.string.end_time), true, beginDay, 0);
                dateDialog2.setOnSelectClickListener(new DateDialog.OnSelectClickListener() {
                    @Override
                    public void onOk(int year, int month, int day) {
                        tvWorkEndTime.setText(year + "-" + month + "-" + day);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // Same conversion as for the start date, stored in endDay so the next
                            // start picker receives it.
                            endDay = sdf.parse(tvWorkEndTime.getText().toString().trim()).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dateDialog2.show();
                break;
            case R.id.layoutWorkPriceUnit:
                UnitDialog unitDialog = new UnitDialog(this);
                unitDialog.setOnSelectClickListener(new UnitDialog.OnSelectClickListener() {
                    @Override
                    public void onOk(String string) {
                        // The unit text is shown as the dialog returns it and is later read back
                        // from this TextView unchanged.
                        tvWorkPriceUnit.setText(string);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                unitDialog.show();
                break;
            case R.id.layoutWorkAddress:
                intent = new Intent(this, SelectCityActivity.class);
                // The current address is passed as CITY; the chosen city returns in
                // onActivityResult under the same key with result code 104.
                intent.putExtra("CITY", tvWorkAddress.getText().toString().trim());
                intent.putExtra("noEventBus", true);
                startActivityForResult(intent, 104);
                break;
            case R.id.layoutWorkSex:
                SexThreeDialog sexDialog = new SexThreeDialog(PublishNoticeActivity.this);
                sexDialog.setOnSelectClickListener(new SexThreeDialog.OnSelectClickListener() {
                    @Override
                    public void onOk(int sex) {
                        // Codes 0 and 1 map to 女 and 男, and any other code to 不限; these are the
                        // texts the next-step branch converts back to 0, 1 and 2.
                        if (sex == 0) {
                            tvWorkSex.setText("女");
                        } else if (sex == 1) {
                            tvWorkSex.setText("男");
                        } else {
                            tvWorkSex.setText("不限");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                sexDialog.show();
                break;
        }
    }

    /**
     * Millisecond values of the chosen start and end dates, shared between the two date pickers; 0
     * means no date has been chosen yet.
     */
    long beginDay = 0;
    long endDay = 0;

    /**
     * Checks fields in a fixed order and toasts only the first blank one, or a people count or
     * budget that is no whole number within int range. Returns true only when every field passes.
     */
    private boolean checkEmpty() {
        if ("".equals(edtWorkTopic.getText().toString().trim())) {
            ToastUtil.showShort(this, "工作主题不能为空!");
        } else if ("".equals(tvWorkType.getText().toString().trim())) {
            ToastUtil.showShort(this, "请选择工作类型!");
        } else if ("".equals(tvWorkStartTime.getText().toString().trim())) {
            ToastUtil.showShort(this, "请选择工作开始时间!");
        } else if ("".equals(tvWorkEndTime.getText().toString().trim())) {
            ToastUtil.showShort(this, "请选择工作结束时间!");
        } else if ("".equals(tvWorkPriceUnit.getText().toString().trim())) {
            ToastUtil.showShort(this, "请选择报价单位!");
        } else if ("".equals(tvWorkAddress.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入工作地点!");
        } else if ("".equals(edtWorkPeopleNum.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入招募人数!");
        } else if ("".equals(edtWorkPeopleBudget.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入人均预算!");
        } else if (!isInt(edtWorkPeopleNum)) {
            ToastUtil.showShort(this, "请输入正确的招募人数!");
        } else if (!isInt(edtWorkPeopleBudget)) {
            ToastUtil.showShort(this, "请输入正确的人均预算!");
        } else if ("".equals(tvWorkSex.getText().toString().trim())) {
            ToastUtil.showShort(this, "请选择性别要求!");
        } else if ("".equals(edtWorkHeight.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入身高!");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Integer.parseInt accepts an optional sign, so "12" and "-3" pass, while "1.5", "12a" and
     * values above 2147483647 throw NumberFormatException and give false.
     */
    private boolean isInt(TextView view) {
        try {
            Integer.parseInt(view.getText().toString().trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Only delegates to BaseActivity; this screen reacts to no task results of its own.
     */
    @Override
    public void refreshUI(int taskid, MSG msg) {
        super.refreshUI(taskid, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_publish_notice;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode: 101 carries JOB for the work type and 104
        // carries CITY for the address; any other result, such as a cancel, leaves the form
        // unchanged.
        if (resultCode == 101) {
            String name = data.getExtras().getString("JOB");
            tvWorkType.setText(name);
        } else if (resultCode == 104) {
            String name = data.getExtras().getString("CITY");
            tvWorkAddress.setText(name);
        }
    }
}
