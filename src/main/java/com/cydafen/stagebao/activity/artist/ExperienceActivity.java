/*
 * Lets the user type work experience and hands the trimmed text back when the right title button
 * is tapped. The text goes out as the activity result under "experience" and as a type-4
 * PersonnelPoolBean on the EventBus, after which the screen closes.
 */
package com.cydafen.stagebao.activity.artist;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.PersonnelPoolBean;

import org.greenrobot.eventbus.EventBus;

public class ExperienceActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.et_experience)
    EditText etExperience;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_experience;
    }
    public void initUI() {
        super.initUI();
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("工作经验");
        tvRight.setText("保存");

    }
    @OnClick({R.id.tvRight})
    public void saveExperience(View view){
        // The trimmed text may be empty; it is returned and posted either way.
        String string=etExperience.getText().toString().trim();
        Intent intent=new Intent();
        intent.putExtra("experience",string);
        // setResult has to come before finish for the caller to receive the text.
        setResult(RESULT_OK,intent);
        PersonnelPoolBean bean=new PersonnelPoolBean();
        bean.setType(4);
        bean.setExperience(string);
        EventBus.getDefault().post(bean);
        finish();
    }
}
