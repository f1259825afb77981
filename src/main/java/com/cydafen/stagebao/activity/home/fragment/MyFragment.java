/*
 * Shows the signed-in user's profile page: a blurred header with avatar, nickname, role and phone
 * number, plus entries leading to other screens. initUI sizes a spacer to the status bar height,
 * shows either tvCircular or tvResume depending on Util.JOB, draws any cached Util.user and
 * prepares the share dialog. Each onResume asks the server for the user's info under task id
 * myInfo, and refreshUI stores the returned user in Util.user and redraws the header. The share
 * dialog reports a type number back through onOk, which picks one of two share helpers built on
 * ShareSDK.
 */
package com.cydafen.stagebao.activity.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.MyArtistActivity;
import com.cydafen.stagebao.activity.authentication.BusinessAuthenticationActivity;
import com.cydafen.stagebao.activity.authentication.PersonalAuthenticationActivity;
import com.cydafen.stagebao.activity.business.BusinessHomepagerActivity;
import com.cydafen.stagebao.activity.message.SystemMessageActivity;
import com.cydafen.stagebao.activity.mine.MyNoticeActivity;
import com.cydafen.stagebao.activity.mine.MyResumeActivity;
import com.cydafen.stagebao.activity.personal.MyBagActivity;
import com.cydafen.stagebao.activity.personal.MyFansActivity;
import com.cydafen.stagebao.activity.personal.MyFocusActivity;
import com.cydafen.stagebao.activity.personal.PersonalInfoActivity;
import com.cydafen.stagebao.activity.personal.QuestionActivity;
import com.cydafen.stagebao.activity.personal.SettingActivity;
import com.cydafen.stagebao.activity.personal.SuggestionActivity;
import com.cydafen.stagebao.base.BaseFragment;
import com.cydafen.stagebao.bean.ArtistsDetailedBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.dialog.ShareDialog;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class MyFragment extends BaseFragment implements ShareDialog.OnSelectClickListener {
    @BindView(R.id.iv_pi_header)
    CircleImageView ivHeader;
    @BindView(R.id.tvUserName)
    TextView  tvUserName;
    @BindView(R.id.tvJob)
    TextView  tvJob;
    @BindView(R.id.tvAccount)
    TextView  tvAccount;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.ibtnSystemNews)
    ImageButton ibtnNotice;
    @BindView(R.id.ibtnFocus)
    ImageButton ibtnFocus;
    @BindView(R.id.ibtnFans)
    ImageButton ibtnFans;
    @BindView(R.id.ibtnBag)
    ImageButton ibtnBag;
    @BindView(R.id.tvFocus)
    TextView    tvFocus;
    @BindView(R.id.tvFans)
    TextView    tvFans;
    @BindView(R.id.tvCircular)
    TextView    tvCircular;
    @BindView(R.id.ibtnChit)
    ImageButton ibtnChit;
    @BindView(R.id.tvResume)
    TextView    tvResume;
    @BindView(R.id.tvPriceBag)
    TextView    tvPriceBag;
    @BindView(R.id.tvSuggestion)
    TextView    tvSuggestion;
    @BindView(R.id.tvQuestion)
    TextView    tvQuestion;
    @BindView(R.id.tvSetting)
    TextView    tvSetting;
    @BindView(R.id.imageView)
    ImageView   imageView;
    @BindView(R.id.tvMyHome)
    TextView tvMyHome;
    /**
     * Created in initUI with this fragment as its select listener, so choices arrive in onOk and
     * onCancel.
     */
    ShareDialog dialog;
    @Request
    UserRestUsage userRestUsage = null;
    /**
     * Task id sent with each myInfo request and matched in refreshUI.
     */
    private int myInfo = 101;

    @Override
    public void initUI() {
        super.initUI();
        // The spacer takes the status bar height so the content below starts under the bar; if
        // getStatusHeight fails, its height becomes 0.
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = getStatusHeight(getContext());
        statusView.setLayoutParams(params);
        // Util.JOB 1 shows tvResume and hides tvCircular, and any other value does the reverse.
        if (Util.JOB==1) {//商家
            tvCircular.setVisibility(View.GONE);
            tvResume.setVisibility(View.VISIBLE);
        }else{
            tvCircular.setVisibility(View.VISIBLE);
            tvResume.setVisibility(View.GONE);
        }
        // With no cached user, the header stays as laid out until refreshUI delivers one.
        if(Util.user!=null){
            userInfo(Util.user);
        }
        dialog = new ShareDialog(getActivity());
        dialog.setOnSelectClickListener(this);
    }

    private void userInfo(User user) {
        // The blur runs on the background image view each time the header is redrawn, not just
        // once.
        Util.doBlur(imageView);
        // Both disk and memory caches are bypassed, so an avatar replaced at the same URL is
        // fetched again. icon_head shows while loading and on failure, and dontAnimate draws the
        // result without a fade.
        Glide.with(this)
                .load(AppBaseRestUsageV2.PICTURE_URL+user.getImgurl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不去使用其它配置的缓存，直接重新获取
                .skipMemoryCache(true)
                .error(R.mipmap.icon_head)
                .placeholder(R.mipmap.icon_head)
                .dontAnimate()
                .into(ivHeader);
        tvUserName.setText(user.getNickname());
        // userType 0 gets the first label, and every other value gets the second, not only 1.
        if (user.getUserType() == 0) {
            tvJob.setText("身份: 艺人");
        }else {
            tvJob.setText("身份: 商家");
        }
        tvAccount.setText("账号:" + user.getTelephone());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, without a progress dialog, using the id cached in Util.UserId.
        userRestUsage.myInfo(myInfo,Util.UserId);
    }

    @OnClick({R.id.ibtnFocus, R.id.ibtnFans, R.id.ibtnChit, R.id.ibtnBag, R.id.tvMyHome, R.id.tvResume,
            R.id.tvPriceBag, R.id.tvAuthenticaiton, R.id.tvQuestion, R.id.tvSetting, R.id.tvSuggestion, R.id.tvFocus,
            R.id.tvFans, R.id.tvCircular, R.id.ll_title, R.id.tvShare, R.id.ibtnSystemNews})
    public void myOnClick(View view) {
        // One handler serves all seventeen ids in the annotation, and the focus and fans buttons
        // lead to the same screens as the matching text views.
        switch (view.getId()) {
            case R.id.ll_title:
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;
            case R.id.ibtnFocus:
                startActivity(new Intent(getActivity(), MyFocusActivity.class));
                break;
            case R.id.ibtnFans:
                startActivity(new Intent(getActivity(), MyFansActivity.class));
                break;
            case R.id.ibtnBag:
                startActivity(new Intent(getActivity(), MyBagActivity.class));
                break;
            case R.id.tvMyHome:
                // For Util.JOB 0, Util.ALENT must equal "1" before the artist page opens;
                // otherwise only a toast appears. Any other JOB value goes straight to the
                // business page. Calling equals on the literal means a null ALENT just takes the
                // toast branch.
                if (Util.JOB==0) {//艺人
                    if ("1".equals(Util.ALENT)) {//已加入人才库
                        startActivity(new Intent(getActivity(), MyArtistActivity.class));
                    }else {
                        ToastUtil.showShort(getActivity(),"请先加入人才库");
                    }
                }else {
                    startActivity(new Intent(getActivity(), BusinessHomepagerActivity.class));
                }
                break;
            case R.id.tvAuthenticaiton:
                // Same JOB split as above: 0 opens personal authentication, and any other value
                // opens business authentication.
                if (Util.JOB==0) {
                    startActivity(new Intent(getActivity(), PersonalAuthenticationActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), BusinessAuthenticationActivity.class));
                }
                break;
            case R.id.tvCircular://通告
                startActivity(new Intent(getActivity(), MyNoticeActivity.class));
                break;
            case R.id.tvResume:
                startActivity(new Intent(getActivity(), MyResumeActivity.class));
                break;
            case R.id.tvPriceBag:
                ToastUtil.showShort(getActivity(), "相关功能开发中,敬请期待");
                break;
            case R.id.tvFocus:
                startActivity(new Intent(getActivity(), MyFocusActivity.class));
                break;
            case R.id.tvFans:
                startActivity(new Intent(getActivity(), MyFansActivity.class));
                break;
            case R.id.tvSuggestion:
                startActivity(new Intent(getActivity(), SuggestionActivity.class));
                break;
            case R.id.tvShare:
                // Shows the dialog built in initUI; the chosen target comes back through onOk.
                dialog.show();
                break;
            case R.id.tvQuestion:
                startActivity(new Intent(getActivity(),QuestionActivity.class));
                break;
            case R.id.tvSetting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ibtnSystemNews:
                startActivity(new Intent(getActivity(), SystemMessageActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Reads the hidden status_bar_height dimension by reflection. If the class or field is
     * missing, or any step throws, the stack trace is printed and 0 is returned.
     */
    public int getStatusHeight(Context context) {
        int statusHeight = 0;
        try {
            //通过反射得到 R.class.statusBar
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            // 获取实例
            Object object = clazz.newInstance();
            // 获取 statusBarHeight 字段信息
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            // 计算statusHeight
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // Responses with any other task id are left to the base class.
        if (taskId == myInfo) {
            // A failed response changes nothing here, so the header keeps what it showed before.
            if (msg.getData()) {
                // The cast assumes a successful myInfo response carries an ArtistsDetailedBean.
                ArtistsDetailedBean resultBean = (ArtistsDetailedBean) msg.getObj();
                User user = resultBean.getUser();
                // A null user in the response keeps the previously cached one, which is then
                // redrawn; with none cached the header stays as it is.
                if (user != null) {
                    Util.user = user;
                }
                if (Util.user != null) {
                    userInfo(Util.user);
                }
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my;
    }

    @Override
    public void onOk(int type) {
        // Types 1 and 2 go to showWeChatShare and 3 and 4 to showQQShare, each with the matching
        // platform NAME constant. Type 5 only shows a toast, and any other value is ignored.
        switch (type) {
            // 1wechat,2Moment,3QQ,4QZone
            case 1:
                //分享微信
                showWeChatShare(Wechat.NAME);
                break;
            case 2:
                showWeChatShare(WechatMoments.NAME);
                break;
            case 3:
                showQQShare(QQ.NAME);
                break;
            case 4:
                showQQShare(QZone.NAME);
                break;
            case 5:
                ToastUtil.showShort(getActivity(), "相关功能开发中,敬请期待");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * Shares a fixed image URL and title with share type 2 to the platform looked up by name. Only
     * errors reach the user, as a toast of the throwable's text, while completion and cancel do
     * nothing.
     */
    private void showWeChatShare(String name) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(2);
        params.setImageUrl("http://www.stage-app.example/file/install_package_download.png");
        params.setTitle("舞台宝");
        Platform wechat = ShareSDK.getPlatform(name);
        wechat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform p, int i, Throwable t) {
                ToastUtil.showShort(getActivity(), t.toString());
            }

            @Override
            public void onComplete(Platform p, int i, HashMap<String, Object> h) {

            }

            @Override
            public void onCancel(Platform p, int i) {

            }
        });
        wechat.share(params);
    }

    /**
     * Works like showWeChatShare but sets a site name instead of a title and leaves the share type
     * unset.
     */
    private void showQQShare(String name) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageUrl("http://www.stage-app.example/file/install_package_download.png");
        sp.setSite("舞台宝");
        Platform qzone = ShareSDK.getPlatform (name);
        qzone.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform p, int i, Throwable t) {
                ToastUtil.showShort(getActivity(),t.toString());
            }

            @Override
            public void onComplete(Platform p, int i, HashMap<String, Object> h) {

            }

            @Override
            public void onCancel(Platform p, int i) {

            }
        });
        qzone.share(sp);
    }
}
