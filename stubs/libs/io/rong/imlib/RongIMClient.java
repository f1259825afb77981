// Stand-in for the RongCloud IM client (an outside IM service): conversations and messages live in memory only.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    // Most recently changed conversation last; key = type + "/" + targetId.
    private final LinkedHashMap<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.reverse(list);
        return list;
    }

    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(type + "/" + targetId);
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      ResultCallback<Message> callback) {
        Message message = Message.obtain(type, targetId, senderUserId, receivedStatus, content);
        synchronized (this) {
            String key = type + "/" + targetId;
            Conversation conversation = conversations.remove(key);
            if (conversation == null) {
                conversation = Conversation.obtain(type, targetId);
                messages.put(key, new ArrayList<Message>());
            }
            conversation.setLatestMessage(content);
            conversations.put(key, conversation);
            messages.get(key).add(message);
        }
        // The callback runs on the calling thread before this method returns and never gets
        // onError, whereas the SDK answers asynchronously.
        if (callback != null) {
            callback.onSuccess(message);
        }
    }
}
