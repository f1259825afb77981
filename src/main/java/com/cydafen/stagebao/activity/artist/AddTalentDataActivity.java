/*
 * Collects a talent's body data, personal tags, work experience and prices, and submits them to
 * join the talent pool. Body data comes back from ArtistEditDataActivity when it returns result
 * code 108. Tags and experience come back by request codes 105 and 111. Prices do not come back as
 * a result: they arrive as EventBus News events, get added to stringlist and are shown through the
 * adapter. Save joins the prices, puts them in a map with the other values and sends it. A true
 * reply to task 105 opens MainActivity and closes this screen. The activity is registered with
 * EventBus in initUI and unregistered in onDestroy.
 */
package com.cydafen.stagebao.activity.artist;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.adapter.AddPriceAdapter;
import com.cydafen.stagebao.activity.home.MainActivity;
import com.cydafen.stagebao.activity.personal.SelectJobActivity;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.News;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.net.ArtistRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;
import com.cydafen.stagebao.util.Util;
import com.cydafen.stagebao.view.MyRecyclerview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddTalentDataActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvEditArtistData)
    TextView tvEditArtistData;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvShoeSize)
    TextView tvShoeSize;
    @BindView(R.id.tvEditWorkExperience)
    TextView tvEditWorkExperience;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tvEditPersonTag)
    TextView tvEditPersonTag;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_outward)
    TextView tvOutward;
    @BindView(R.id.tv_bodytype)
    TextView tvBodytype;
    @BindView(R.id.tv_charm)
    TextView tvCharm;
    @BindView(R.id.tvEditPrice)
    TextView tvEditPrice;
    @BindView(R.id.myRecyclerview)
    MyRecyclerview myRecyclerview;
    @BindView(R.id.btnSave)
    Button btnSave;
    private static final int REQUEST_IMAGE = 1001;
    AddPriceAdapter adapter;
    String experience;
    /**
     * Each tag stays null until the tag screen returns. A save before that sends null for tag1 to
     * tag4.
     */
    String style, outward, bodytype, charm;
    List<String> imgs = null;
    User myUser = null;
    @Request
    ArtistRestUsage artistRestUsage = null;
    /**
     * Task id for the talent pool request. refreshUI matches the reply by this number. It lives
     * apart from the request codes used with startActivityForResult.
     */
    private int addTalentPool = 105;
    /**
     * Filled only by updateBasic, after the data editor returns result code 108.
     */
    String userHeight, userWeight, shoeSize;


    @Override
    public void initUI() {
        super.initUI();
        // Registration must happen before any price event arrives, or getPrice would not receive
        // it. onDestroy removes it.
        EventBus.getDefault().register(this);
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText(getString(R.string.add_talent));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRecyclerview.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list object that getPrice adds to. The field initializer for
        // stringlist has already run when the activity was built, so the list exists here, and
        // later additions show after notifyDataSetChanged.
        adapter = new AddPriceAdapter(R.layout.item_add_price, stringlist);
        myRecyclerview.setAdapter(adapter);

    }

    ArrayList<String> stringlist=new ArrayList<>();
    @OnClick({R.id.tvEditArtistData, R.id.tvEditPrice, R.id.tvEditPersonTag, R.id.tvEditWorkExperience, R.id.btnSave})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvEditArtistData:
                Intent intent = new Intent(this, ArtistEditDataActivity.class);
                // The editor starts from the current shared user. Its result is stored in myUser
                // and does not change Util.user here.
                myUser = Util.user;

                intent.putExtra("user", myUser);
                startActivityForResult(intent, 108);
                break;
            case R.id.tvEditPrice:
                Intent intent2 = new Intent(this, SelectJobActivity.class);
                // onActivityResult has no branch for request 109. A price chosen there reaches
                // this screen only as an event handled by getPrice.
                intent2.putExtra("isAdd", true);
                startActivityForResult(intent2, 109);
                break;
            case R.id.tvEditPersonTag:
                Intent intent3 = new Intent(this, ArtistEditTagActivity.class);
                startActivityForResult(intent3, 105);
                break;
            case R.id.tvEditWorkExperience:
                Intent intent4 = new Intent(this, ExperienceActivity.class);
                startActivityForResult(intent4, 111);
                break;
            case R.id.btnSave:
                // prices joined with commas
                String myprice = null;
                // An empty list leaves myprice null, so "tag" is sent as null.
                if (stringlist.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < stringlist.size(); i++) {
                        // Only the last entry skips the comma. For example, ["a","b","c"] gives a,
                        // then a comma, b, a comma, then c, which is "a,b,c".
                        if (i == stringlist.size() - 1) {
                            sb.append(stringlist.get(i));
                        } else {
                            sb.append(stringlist.get(i)).append(",");
                        }
                    }
                    myprice = sb.toString();
                }
                // Any value the user never supplied goes into the map as null.
                Map<String, String> param = new HashMap<>();
                param.put("userHeight", userHeight);
                param.put("userWeight", userWeight);
                param.put("shoeSize", shoeSize);
                param.put("tag", myprice);
                param.put("tag1", style);
                param.put("tag2", outward);
                param.put("tag3", bodytype);
                param.put("tag4", charm);
                param.put("experience", experience);
                param.put("alent", "1");
                // The reply comes back to refreshUI under task id 105.
                artistRestUsage.addTalentPool(addTalentPool, param);

                break;
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == addTalentPool) {
            // Only a true result moves on. Any other result leaves the user on this screen.
            if (msg.getData()) {
                startActivity(new Intent(this, MainActivity.class));
                // finish removes this screen, so Back from MainActivity does not return to it.
                finish();
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_talent_data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 107 is checked first. The body data branch is keyed on result code 108, not
        // on a request code. The tag and experience checks that follow are separate ifs on request
        // codes 105 and 111.
        if (requestCode == 107) {
            imgs = data == null ? null : data.getStringArrayListExtra("imgs");
        } else if (resultCode == 108) {
            // The early return on missing data also skips the checks below. That does no harm,
            // because request codes 105 and 111 cannot occur in the same call.
            if (data == null) {
                return;
            }
            myUser = (User) data.getSerializableExtra("user");
            updateBasic();
        }
        if (requestCode == 105) {
            if (data == null) {
                return;
            }
            // All four tags are read, shown and kept for the next save. A missing key gives null,
            // and the TextView then shows nothing.
            style = data.getExtras().getString("style");
            outward = data.getExtras().getString("outward");
            bodytype = data.getExtras().getString("bodytype");
            charm = data.getExtras().getString("charm");
            tvStyle.setText(style);
            tvOutward.setText(outward);
            tvBodytype.setText(bodytype);
            tvCharm.setText(charm);
        }
        if (requestCode == 111) {
            if (data == null) {
                return;
            }
            experience = data.getExtras().getString("experience");
            // The experience label stays hidden until the first experience result arrives.
            tvExperience.setVisibility(View.VISIBLE);
            tvExperience.setText(experience);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrice(News mess) {
        // Each event adds one entry, so the same price sent twice shows twice and is sent twice.
        stringlist.add(mess.getNewcontent());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null user is swapped for an empty User so the getters can run. Values that are still null
     * then show as the text "null", for example "身高:nullcm". A height of "170" shows as
     * "身高:170cm".
     */
    private void updateBasic() {
        if (myUser == null) {
            myUser = new User();
        }
        userHeight = myUser.getUserHeight();
        userWeight = myUser.getUserWeight();
        shoeSize = myUser.getShoeSize();
        tvHeight.setText("身高:" + userHeight + "cm");
        tvWeight.setText("体重:" + userWeight + "kg");
        tvShoeSize.setText("鞋码:" + shoeSize + "码");

    }


}
