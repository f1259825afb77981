// Stand-in for the RongCloud IM SDK's message (no SDK is served).
package io.rong.imlib.model;

public class Message {

    public static class ReceivedStatus {

        /**
         * Only the read bit (1) is kept, while the SDK's received status also holds flags such as
         * listened and downloaded in the same int.
         */
        private int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public void setRead() {
            flag |= 1;
        }

        public boolean isRead() {
            return (flag & 1) == 1;
        }
    }

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final ReceivedStatus receivedStatus;
    private final MessageContent content;

    private Message(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                    ReceivedStatus receivedStatus, MessageContent content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.receivedStatus = receivedStatus;
        this.content = content;
    }

    public static Message obtain(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                                 ReceivedStatus receivedStatus, MessageContent content) {
        return new Message(conversationType, targetId, senderUserId, receivedStatus, content);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public MessageContent getContent() {
        return content;
    }
}
