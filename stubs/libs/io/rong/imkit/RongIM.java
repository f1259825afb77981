// Stand-in for the RongCloud IM kit (an outside IM service). connect succeeds for any non-empty token, with the
// user id taken from the token (the text before the first ':', or the whole token); messages stay in memory
// (RongIMClient), a sent one as from the connected user; a chat opens the app's activity for
// rong://<package>/conversation/<type>?targetId=..&title=..
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();

    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private static ConversationClickListener conversationClickListener;
    private static UserInfoProvider userInfoProvider;
    private static String currentUserId;
    private static boolean cacheUserInfo;
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private static final List<Runnable> listObservers = new ArrayList<>();

    public static void init(Context context) {
        RongContext.init(context);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    callback.onTokenIncorrect();
                } else {
                    int end = token.indexOf(':');
                    currentUserId = end < 0 ? token : token.substring(0, end);
                    callback.onSuccess(currentUserId);
                }
            }
        });
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    /**
     * Does nothing in this stub; in the kit it turns on the unread-message prompt in the chat
     * screen.
     */
    public void enableUnreadMessageIcon(boolean enable) {
    }

    /** The cached info, else what the provider gives (cached when asked to), else null. */
    public UserInfo getUserInfo(String userId) {
        UserInfo info;
        synchronized (userInfoCache) {
            info = userInfoCache.get(userId);
        }
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                synchronized (userInfoCache) {
                    userInfoCache.put(userId, info);
                }
            }
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        synchronized (userInfoCache) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
        notifyListObservers();
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, callback);
        notifyListObservers();
    }

    /** Stores a message from the connected user in the conversation, as read. */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        insertIncomingMessage(type, targetId, currentUserId, new Message.ReceivedStatus(1), content, null);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** The conversation list registers here to be redrawn (on the main thread) when messages or names change. */
    public void addListObserver(Runnable observer) {
        synchronized (listObservers) {
            listObservers.add(observer);
        }
    }

    public void removeListObserver(Runnable observer) {
        synchronized (listObservers) {
            listObservers.remove(observer);
        }
    }

    private static void notifyListObservers() {
        synchronized (listObservers) {
            for (Runnable observer : listObservers) {
                new Handler(Looper.getMainLooper()).post(observer);
            }
        }
    }
}
