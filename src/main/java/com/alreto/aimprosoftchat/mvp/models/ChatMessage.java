/*
 * Message payload with text, a hash used as its UID, an optional shared-message id and a system
 * flag. Both constructors set systemMessageType to the value of ChannelType.PUBLIC.
 */
package com.alreto.aimprosoftchat.mvp.models;

public class ChatMessage {

    private boolean isSystem = false;

    private String message;

    private String messageUID;

    private Long sharedMessageId;

    private String systemMessageType;

    public ChatMessage(MessageEntity historyView) {
        this.message = historyView.getMessage();
        this.messageUID = historyView.getHash();
        this.isSystem = false;
        // sharedMessageId stays null when the source has no shared message, so readers must allow
        // a null id.
        if (historyView.getSharedMessage() != null) {
            this.sharedMessageId = historyView.getSharedMessage().getId();
        }

        this.systemMessageType = ChannelType.PUBLIC.getValue();
    }

    public ChatMessage(final String message, final String messageUID, final boolean isSystem) {
        this.message = message;
        this.messageUID = messageUID;
        this.isSystem = isSystem;
        this.systemMessageType = ChannelType.PUBLIC.getValue();
    }


    public String getMessage() {
        return message;
    }
}
