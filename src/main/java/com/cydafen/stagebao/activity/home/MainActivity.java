/*
 * Hosts the app's bottom-tab screen and wires it to the RongIM chat SDK. initUI builds the cached
 * conversation-list fragment, fills the four-slot fragment list, asks the server for a chat token
 * and registers RongIM listeners and a user-info provider. Every server request carries a task id,
 * and refreshUI branches on that id to act on the reply: a token reply leads to connect, a
 * user-info reply fills RongIM's cache or opens an artist page, and a reply-lookup result inserts
 * an automatic message. Tab changes call switchFragment, which adds each fragment on its first
 * showing and afterwards only shows or hides it.
 */
package com.cydafen.stagebao.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.AddTalentActivity;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.activity.artist.PublishWorksActivity;
import com.cydafen.stagebao.activity.business.PublishNoticeActivity;
import com.cydafen.stagebao.activity.home.adapter.ConversationListAdapterEx;
import com.cydafen.stagebao.activity.home.fragment.HomeFragment;
import com.cydafen.stagebao.activity.home.fragment.MyFragment;
import com.cydafen.stagebao.activity.home.fragment.NoticeFragment;
import com.cydafen.stagebao.activity.home.fragment.TalentFragment;
import com.cydafen.stagebao.application.StageBaoApplication;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.ArtistsDetailedBean;
import com.cydafen.stagebao.bean.ReplyBean;
import com.cydafen.stagebao.bean.RongBean;
import com.cydafen.stagebao.bean.RongIdBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.net.OtherRestUsage;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.Util;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rgMain)
    RadioGroup rgMain;
    @BindView(R.id.rbtnHome)
    RadioButton rbtnHome;
    @BindView(R.id.rbtnMy)
    RadioButton rbtnMy;
    @BindView(R.id.rbtnNotice)
    RadioButton rbtnNotice;
    @BindView(R.id.rbtnOrder)
    RadioButton rbtnOrder;
    @BindView(R.id.rbtnTalent)
    RadioButton rbtnTalent;

    @BindView(R.id.ibtnPublish)
    ImageButton ibtnPublish;

    private List<Fragment> fragments;
    private String userId;
    private ConversationListFragment mConversationListFragment = null;
    private Conversation.ConversationType[] mConversationsTypes = null;


    @Request
    UserRestUsage userRestUsage = null;
    @Request
    OtherRestUsage otherRestUsage = null;

    /**
     * These task ids are all distinct, so each server reply reaches exactly one branch of
     * refreshUI; getUserInfo is sent under three of them, and only the id decides what is done
     * with the result.
     */
    private int getUserInfoId = 0;
    private int myInfoId = 1;
    private int getRongUserId = 9;
    private int getReplyId = 12;
    private int iconClickId = 15;
    private int tokenId = 8;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    public void initUI() {
        super.initUI();
        // getRongFragment has to run before addFragment, which puts mConversationListFragment into
        // slot 2 of the fragment list.
        getRongFragment();
        addFragment();
        // The token reply comes back to refreshUI under tokenId, which then calls connect.
        userRestUsage.getToken(tokenId, Util.UserId);


        RongIM.getInstance();
        RongIM.setConversationListBehaviorListener(new RongIM.ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
                return false;
            }

            @Override
            public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
                //自动回复
                replyRid = uiConversation.getConversationTargetId();
                // replyRid holds only the latest clicked conversation, so the automatic reply goes
                // into whichever conversation was clicked last before the reply lookup returns.
                // Returning false leaves RongIM's default click handling in place.
                otherRestUsage.getReply(getReplyId, uiConversation.getConversationTargetId());
                return false;
            }

        });

        RongIM.getInstance();
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // The result comes back under iconClickId, and refreshUI opens that user's artist
                // page unless it is the current user.
                userRestUsage.getUserInfo(iconClickId, userInfo.getUserId());
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {


                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });
        RongIM.getInstance().enableUnreadMessageIcon(true);
        // 用户信息由服务器异步获取后写入缓存
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                // userId keeps the most recent id RongIM asked about.
                userId = s;
                // null is returned now, and the name and avatar are pushed later through
                // refreshUserInfoCache, under the id the reply carries. The true argument asks
                // RongIM to cache that info.
                userRestUsage.getUserInfo(getUserInfoId, s);

                return null;
            }
        }, true);
        // JOB 0 shows the Notice tab and hides Talent, any other value does the reverse; both tabs
        // map to fragment slot 1, which addFragment fills to match.
        if (Util.JOB == 0) {
            rbtnNotice.setVisibility(View.VISIBLE);
            rbtnTalent.setVisibility(View.GONE);
        } else {
            rbtnNotice.setVisibility(View.GONE);
            rbtnTalent.setVisibility(View.VISIBLE);
        }

        // Checking the home tab before the listener is attached keeps onCheckedChanged from
        // firing, so switchFragment(0) is called directly to show the first fragment.
        rgMain.check(R.id.rbtnHome);// 默认选中第一个
        switchFragment(0);
        rgMain.setOnCheckedChangeListener(this);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The refreshed alent value from this reply changes which screen the publish button opens.
        userRestUsage.myInfo(myInfoId, Util.UserId);
    }

    /**
     * Builds the conversation list only once and keeps it in mConversationListFragment; later
     * calls return that same instance, so the fragment list and RongIM share one fragment.
     */
    private Fragment getRongFragment() {

        ConversationListFragment fragment = null;

        if (mConversationListFragment == null) {

            ConversationListFragment listFragment = new ConversationListFragment();
            listFragment.setAdapter(new ConversationListAdapterEx(RongContext.getInstance()));
            // RongIM reads each query parameter to decide whether that conversation type is
            // grouped into one entry.
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//设置公共服务号会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//设置订阅号会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//设置系统会话聚合显示
                    .build();
            mConversationsTypes = new Conversation.ConversationType[]{
                    Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
                    Conversation.ConversationType.PUBLIC_SERVICE, Conversation.ConversationType.APP_PUBLIC_SERVICE,
                    Conversation.ConversationType.SYSTEM
            };
            listFragment.setUri(uri);
            mConversationListFragment = listFragment;
            fragment = listFragment;
        } else {
            fragment = mConversationListFragment;
        }
        return fragment;
    }

    @OnClick(R.id.ibtnPublish)
    public void publish(View view) {
        //跳转到发布页面
        if (Util.JOB == 1) {
            Intent intent = new Intent(this, PublishNoticeActivity.class);
            startActivity(intent);
        } else {
            // Util.user is created if absent, since refreshUI later writes alent into it.
            if (Util.user == null) {
                Util.user = new User();
            }

            if ("1".equals(Util.ALENT)) {
                Intent intent = new Intent(this, PublishWorksActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, AddTalentActivity.class);
                startActivity(intent);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the app to the home screen and returns true, so this activity is not finished
        // and keeps its fragments.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回到桌面，不做销毁操作
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Reads the status bar height by reflection on the platform's internal dimension class; any
     * failure along the way is caught and the method returns -1.
     */
    public int getStatusHeight(Context context) {

        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * Set on each conversation click and read when the reply lookup for it returns.
     */
    private String replyRid;

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);

        if (taskId == iconClickId) {
            // An early return here leaves the whole method, but because the task ids are distinct
            // no other branch could have matched anyway.
            if (msg.getData()) {
                if (msg.getObj() == null)
                    return;
                RongBean temUser = (RongBean) msg.getObj();

                if (!Util.UserId.equals(temUser.getId())) {
                    startActivity(new Intent(this, ArtistActivity.class).putExtra("otherId", temUser.getId()).putExtra("isRM", true));
                }
            }

        }
        if (taskId == getUserInfoId) {
            if (msg.getData()) {
                if (msg.getObj() == null)
                    return;
                RongBean temUser = (RongBean) msg.getObj();

                // The avatar URI is PICTURE_URL with the server's imgurl appended; RongIM shows
                // the name and avatar once this entry reaches its cache.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(temUser.getId(), temUser.getNickname(), Uri.parse(AppBaseRestUsageV2.PICTURE_URL + temUser.getImgurl())));
            }

        }
        if (taskId == myInfoId) {
            if (msg.getData()) {
                ArtistsDetailedBean at = (ArtistsDetailedBean) msg.getObj();

                // Util.ALENT and the cached user are updated together so publish sees the new
                // value.
                Util.ALENT = at.getUser().getAlent();
                Util.user.setAlent(at.getUser().getAlent());
            }

        }
        if (taskId == tokenId) {
            if (msg.getData()) {
                if (msg.getObj() == null)
                    return;
                RongIdBean at = (RongIdBean) msg.getObj();

                connect(at.getToken());
            }
        }
        if (taskId == getRongUserId) {
            if (msg.getData()) {
                if (msg.getObj() == null)
                    return;
                RongBean temUser = (RongBean) msg.getObj();

            }
        }
        // The automatic message is inserted only when the reply object exists and autoResponse is
        // non-zero.
        if (taskId == getReplyId) {
            if (msg.getData()) {

                ReplyBean at = (ReplyBean) msg.getObj();

                if (at != null && at.getAutoResponse() != 0) {
                    TextMessage mTextMessage = new TextMessage(at.getResponseMsg());
                    Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);//注意当前用户设置为已经阅读状态,不再进行通知栏提醒
                    receivedStatus.setRead();
                    // Using replyRid as both target and sender makes the text appear as a received
                    // message from the other party in that private chat.
                    RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, replyRid, replyRid, receivedStatus, mTextMessage, null);
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Notice and Talent share slot 1 because only one of them is visible for a given JOB;
        // Order opens the conversation list in slot 2.
        switch (checkedId) {
            case R.id.rbtnHome:
                switchFragment(0);
                break;
            case R.id.rbtnNotice:
                switchFragment(1);
                break;
            case R.id.rbtnTalent:
                switchFragment(1);
                break;
            case R.id.rbtnOrder:
                switchFragment(2);
                break;
            case R.id.rbtnMy:
                switchFragment(3);
                break;
        }
    }


    public void addFragment() {

        // 添加Fragment对象到集合
        fragments = new ArrayList<Fragment>();
        fragments.add(new HomeFragment());

        if (Util.JOB == 0)
            fragments.add(new NoticeFragment());
        else
            fragments.add(new TalentFragment());
        fragments.add(mConversationListFragment);
        fragments.add(new MyFragment());
    }

    /**
     * Each call runs one transaction. The chosen fragment is added to fl_container the first time
     * and only shown after that, and every other fragment already added is hidden, so fragments
     * keep their state. For example, switchFragment(0) followed by switchFragment(3) adds Home,
     * then hides Home and adds My.
     */
    public void switchFragment(int position) {


        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);

            if (i == position) {
                if (fragment.isAdded()) {
                    fragmentTransaction.show(fragment);
                } else {
                    fragmentTransaction.add(R.id.fl_container, fragment);
                }
            } else {
                if (fragment.isAdded()) {
                    fragmentTransaction.hide(fragment);
                }
            }

        }

        fragmentTransaction.commit();
    }

    private void connect(String token) {

        // RongIM is connected only when the current process name matches the package name, so
        // other processes of the app do not open a connection.
        if (getApplicationInfo().packageName.equals(StageBaoApplication.getCurProcessName(getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    // The toast is posted to the UI thread because this callback may arrive on
                    // another thread.
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShort(MainActivity.this, "token错误");
                        }
                    });
                }

                /**
                 * 连接融云成功
                 * @param userid 当前用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    // The chat id is stored globally, then its profile is requested under
                    // getRongUserId.
                    Util.Rid = userid;

                    userRestUsage.getUserInfo(getRongUserId, userid);
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtil.showShort(MainActivity.this, "连接融云失败" + errorCode);
                }
            });
        }
    }
}
