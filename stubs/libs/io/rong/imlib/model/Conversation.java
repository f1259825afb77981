// Stand-in for the RongCloud IM SDK's conversation (no SDK is served): one target and its latest message.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        /**
         * Only five conversation types exist here; the SDK also has others, such as discussion,
         * chat room and customer service.
         */
        PRIVATE, GROUP, PUBLIC_SERVICE, APP_PUBLIC_SERVICE, SYSTEM;

        public String getName() {
            return name().toLowerCase();
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private MessageContent latestMessage;

    private Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public static Conversation obtain(ConversationType conversationType, String targetId) {
        return new Conversation(conversationType, targetId);
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }
}
