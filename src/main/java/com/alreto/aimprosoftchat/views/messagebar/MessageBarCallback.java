/*
 * Declares what a host must supply: sending text or files, picking attachments, starting the
 * camera, editing and deleting messages, scrolling the list, saving drafts, reporting typing,
 * cancelling or finishing uploads, and requesting storage permission.
 */
package com.alreto.aimprosoftchat.views.messagebar;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;

import java.io.File;

public interface MessageBarCallback {

    public void onSendMessage(String text);

    public void onPickAttachment();

    public void onStartCamera();

    public void onSendFile(File file);

    public void onDeleteMessage(MessageEntity message);

    public void onShowEmptyEditMessageDialog();

    public void editMessage(MessageEntity pick);

    public MessageEntity getLastEditedMessage();

    public void cancelEditMode();

    public void scrollToLastItem();

    public void scrollToEditedItem();

    public void cancelUploading();

    public void changeMessageDraft(String draft);

    public void onUserTyping();

    public void requestReadStoragePermission();

    void onUploadingCompleted();
}
