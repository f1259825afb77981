/*
 * Runs the recharge screen. The user picks an amount from a three-column grid, picks Alipay or
 * WeChat Pay, and confirms. initUI builds the grid and asks for the user's profile to fill the
 * avatar and nickname. Confirming sends a payment request, and its reply comes back to refreshUI
 * under task id aliId or wechatId. An Alipay reply is signed order data that PayTask runs on a
 * worker thread, and the result returns through mHandler to show a toast on the main thread. A
 * WeChat reply fills a PayReq sent through IWXAPI. The chosen amount and pay method live in money
 * and rechargeType.
 */
package com.cydafen.stagebao.activity.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.alipay.PayResult;
import com.cydafen.stagebao.activity.mine.ChooseMoneyAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.AliBean;
import com.cydafen.stagebao.bean.ArtistsDetailedBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.bean.WechatBean;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity implements ChooseMoneyAdapter.OnMoneyListener {
    @BindView(R.id.ibtnDelete)
    ImageButton ibtnDelete;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ibtnSystemNews)
    ImageButton ibtnSystemNews;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.layoutHead)
    RelativeLayout layoutHead;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.iv_pi_header)
    CircleImageView ivPiHeader;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.check_wei)
    RadioButton checkWei;
    @BindView(R.id.check_ali)
    RadioButton checkAli;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.imageView)
    ImageView imageView;
    @Request
    UserRestUsage userRestUsage = null;


    /**
     * These task ids (101, 5 and 6) are the only way refreshUI tells the three replies apart, so
     * they must stay distinct.
     */
    private int myInfo = 101;
    /**
     * 1 means Alipay and 2 means WeChat. It starts at 1, so confirming without touching either
     * radio button pays by Alipay.
     */
    private int rechargeType = 1;
    private int aliId = 5;
    private int wechatId = 6;
    ChooseMoneyAdapter adapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initUI() {
        super.initUI();
        tvTitle.setText("充值中心");
        // Fills list before the adapter is built from it, so the grid has six amounts to show.
        initList();
        // Turning off nested scrolling lets the grid move with its scrolling parent. Three spans
        // in a vertical grid lay the six amounts out as two rows of three.
        mRecyclerview.setNestedScrollingEnabled(false);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setHasFixedSize(true);
        adapter = new ChooseMoneyAdapter(R.layout.item_money, list, this);
        // Registers this activity as the OnMoneyListener whose getMoney receives the picked
        // amount.
        adapter.setListener(this);
        mRecyclerview.setAdapter(adapter);
        // The reply arrives in refreshUI under myInfo and fills the header.
        userRestUsage.myInfo(myInfo, Util.UserId);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // Each branch checks both the task id and msg.getData(), so a reply that is not marked as
        // data is ignored here.
        if (taskId == myInfo && msg.getData()) {
            ArtistsDetailedBean resultBean = (ArtistsDetailedBean) msg.getObj();
            User user = resultBean.getUser();
            // Both the disk cache and the memory cache are skipped, so a new avatar stored at the
            // same path is fetched again. icon_head shows while the image loads and when loading
            // fails.
            Glide.with(this).load(AppBaseRestUsageV2.PICTURE_URL + user.getImgurl()).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).error(R.mipmap.icon_head)
                    .placeholder(R.mipmap.icon_head).dontAnimate()
                    .into(ivPiHeader);
            tvUserName.setText(user.getNickname());
        }
        if (taskId == aliId && msg.getData()) {
            AliBean aliBean = (AliBean) msg.getObj();
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
            // goes to mHandler because toasts must be shown from the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    Map<String, String> result = alipay.payV2(aliBean.getSign(), true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    // SDK_PAY_FLAG tags the message so that handleMessage takes the Alipay branch.
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
        if (taskId == wechatId && msg.getData()) {
            WechatBean wechatBean = (WechatBean) msg.getObj();
            // A new IWXAPI is created and registered for every WeChat reply, and it replaces
            // whatever api held before.
            api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp("YOUR_WECHAT_APP_ID");
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Every PayReq field except packageValue is copied from the reply.
                        // packageValue is a fixed string.
                        PayReq req = new PayReq();
                        req.appId = wechatBean.getAppid();
                        req.partnerId = wechatBean.getPartnerid();
                        req.prepayId = wechatBean.getPrepayid();
                        req.nonceStr = wechatBean.getNoncestr();
                        req.timeStamp = wechatBean.getTimestamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = wechatBean.getSign();
                        api.sendReq(req);
                    }
                }).start();
            } catch (Exception e) {
                Toast.makeText(this, "异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static final int SDK_PAY_FLAG = 1;


    private IWXAPI api;

    List<String> list = new ArrayList();


    /**
     * Adds the six amounts in ascending order. initUI calls it once; a second call would add the
     * amounts again.
     */
    private void initList() {
        list.add("50");
        list.add("100");
        list.add("200");
        list.add("500");
        list.add("1000");
        list.add("5000");
    }

    /**
     * This is the amount sent by payByAli and payByWechat; getMoney sets it to the amount picked.
     */
    String money = "0.01";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the onViewClicked handler to this activity's layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.check_ali, R.id.check_wei, R.id.btnSure})
    public void onViewClicked(View view) {
        // Clearing the other radio button keeps only one pay method checked, and rechargeType
        // records which one btnSure will use.
        switch (view.getId()) {
            case R.id.check_ali:
                checkWei.setChecked(false);
                rechargeType = 1;
                break;
            case R.id.check_wei:
                checkAli.setChecked(false);
                rechargeType = 2;
                break;
            case R.id.btnSure:
                // Any rechargeType other than 1 or 2 sends nothing. Each request passes the task
                // id that refreshUI later matches.
                switch (rechargeType) {
                    case 1:
                        userRestUsage.payByAli(aliId, money);
                        break;
                    case 2:
                        userRestUsage.payByWechat(wechatId, money);
                        break;
                }
                break;
        }
    }

    @Override
    public void getMoney(String money) {
        // Stores the amount for the next payment request before showing it.
        this.money = money;
        SpannableString spannableString = new SpannableString("应付金额: " + money + "元");
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPink));//金额加红
        // The text 应付金额 with its colon and space takes 6 characters, so the pink span starts just
        // after them and ends before the trailing 元. For "100" the string has 10 characters and
        // the span covers indices 6 to 8, which are the digits.
        spannableString.setSpan(span, 6, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvMoney.setText(spannableString);
    }
}
