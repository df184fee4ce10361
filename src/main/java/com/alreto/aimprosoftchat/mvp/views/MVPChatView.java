/*
 * Contract between the chat presenter and the screen showing one room's messages. Messages reach
 * an adapter as MessageListViewModel items, singly or as lists, and updates can name an
 * UpdatePayloadsType so only part of an item changes. Several operations exist as a plain void
 * method and a Completable variant, letting a presenter chain display steps after the view
 * completes them. Also covered: scroll queries, uploads, pending messages, paging loaders, the
 * message bar, header and mention suggestions.
 */
package com.alreto.aimprosoftchat.mvp.views;

import androidx.annotation.NonNull;

import com.alreto.aimprosoftchat.adapters.MessageAdapter;
import com.alreto.aimprosoftchat.adapters.viewholders.SimplifiedRoom;
import com.alreto.aimprosoftchat.adapters.viewholders.SimplifiedUser;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomDataViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;

import io.reactivex.Completable;

import java.io.File;
import java.util.List;

public interface MVPChatView {

    void updateTitle(RoomView roomView);

    void showLoadingPreloader(boolean visible);

    void setDefaultFiller(RoomDataViewModel roomViewModel);

    void setDirectFiller(RoomDataViewModel roomViewModel);

    void updateUserMentioning();

    void updateDisplayingMessageWithPayload(@NonNull final MessageListViewModel model, @NonNull final UpdatePayloadsType payload);

    void addItemToAdapter(MessageListViewModel model);

    void updateListDataUI();

    /**
     * Completable counterpart of updateListDataUI; a presenter can chain later steps on it instead
     * of assuming the refresh is done when the call returns.
     */
    Completable updateListDataUIAsync();

    void updateItemDataUI(MessageListViewModel model, UpdatePayloadsType payload);

    List<MessageListViewModel> getDisplayingMessages();

    void clearAdapter();

    void showMessageInAdapter(MessageEntity messageEntity);

    void updateDisplayingMessages(@NonNull List<MessageListViewModel> messages);

    Completable updateDisplayingMessagesAsync(@NonNull List<MessageListViewModel> messages);

    void displayInitMessages(List<MessageListViewModel> messagesResultList);

    /**
     * The initial load comes in plain and Completable forms, and scrollToBottomAfterInitAsync is
     * its own Completable so it can be chained after the messages are shown.
     */
    Completable displayInitMessagesAsync(List<MessageListViewModel> messagesResultList);

    Completable scrollToBottomAfterInitAsync();

    void hideUserIsTyping();

    void showUserIsTyping(String message);

    void setMessageDraft(String draft);

    void scrollToBottom(boolean smooth);

    void setScrollToBottom(boolean scroll);

    boolean isScrollToBottom();

    /**
     * Upload lifecycle callbacks cover start, progress as an int percentage, completion with the
     * resulting File, and retry or error prompts.
     */
    void onUploadingStarted();

    void onUploadingProgress(int percentage);

    void onUploadingCompleted(File created);

    void showUploadingRetry();

    void showUploadingFileErrorDialog();

    /**
     * Queries about the visible end of the list: lastNItemsVisible takes a count of trailing
     * items, while the other two look only at the last item.
     */
    boolean isLastItemVisible();

    boolean isLastItemCompletelyVisible();

    boolean lastNItemsVisible(int itemsCount);

    void scrollToNewestMessage();

    List<MessageListViewModel> getMessagesContentEditedAsShared(MessageEntity model);

    void removeItemFromAdapter(MessageListViewModel messageListViewModel);

    void setMessageBarHint(String name);

    void refreshUI();

    void showHeader();

    void hideHeader();

    void scrollToMessage(MessageEntity messageEntity, boolean highlight, boolean alignToTopThenBottom);

    boolean isScrolling();

    void updateUIForNotSubscribedUser();

    void updateUIForSubscribedUser();

    void attachFile(File attached);

    void scrollToOldestMessage();

    void showUpperLoader();

    void hideUpperLoader();

    void showLowerLoader();

    void hideLowerLoader();

    void closeMessageBarBottomPanel();

    void setFirstUnreadId(long firstUnreadMessageId);

    void notifyHeader();

    void onSimplifiedRoomUpdated(SimplifiedRoom simplifiedRoom);

    void onSimplifiedRoomDeleted(long roomId);

    void onSimplifiedUsersUpdated(List<SimplifiedUser> simplifiedUsers);

    void setSuggestions(List<SimplifiedUser> settings);

    int getMessagePositionInAdapter(long messageId);

    void displayEditMessageState(MessageListViewModel lastMessage);

    void setMessageEditing(boolean editMode);

    Completable displayMessagesPageAsync(List<MessageListViewModel> messages);

    Completable displayNewMessage(MessageListViewModel model);

    void refreshFab();

    /**
     * One of several methods on pending items; the Completable ones let the presenter sequence the
     * pending-to-delivered change with later steps.
     */
    Completable updatePendingItemToDeliveredInAdapterAsync(MessageListViewModel createdModel);

    void removePendingItemFromAdapter(MessageListViewModel deletedModel);

    void updatePendingItemUI(MessageListViewModel updated);

    void addOrUpdateItemAdapter(MessageListViewModel model);

    /**
     * The parameter is a MessageAdapter.NoMessagesInfoType despite its isDirectDialogType name, so
     * callers pass a type value, not a boolean.
     */
    void notifyTheVeryBeginning(MessageAdapter.NoMessagesInfoType isDirectDialogType);

    Completable updateDisplayingPendingMessageAsync(MessageListViewModel updated);

    void displayHighlightedMessageDeletedState(MessageListViewModel updated);

    void setPreviewCollapsed(boolean collapsed);

    void lockMessageBar();

    void unlockMessageBar();

    Completable addOrUpdatePendingMessageAsync(MessageListViewModel createdModel);

    void closeMenuDialog();

    void updateRightSideFragment();

    void setEnabledRightFragment(boolean enabled);

    void markMessageUnread(MessageEntity messageEntity);

    void pinMessage(MessageEntity messageEntity);

    void removeStarFromMessage(MessageEntity messageEntity);

    void updateDeletedSharedMessage(MessageEntity messageEntity);

    void showAttachmentSizeWarning();

    void updateFloatingButton(String unreadCount);

    void hideFloatingButton();
}
