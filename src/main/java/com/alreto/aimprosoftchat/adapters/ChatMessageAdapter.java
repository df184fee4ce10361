/*
 * Adapter for the chat's message list, built on MessageAdapter. Messages in dataSet are kept
 * newest first: the first page loads through updateData, a newer page is put at the top, and an
 * older one is added at the bottom after the newest 50 rows are dropped once the list holds
 * MAX_DISPLAYING_MESSAGES, which also tells PageDropListener. Click and long-click listeners are
 * built only when isClickEnabled() allows, and send their events to onShowViewsCallback, or to
 * onShowDetailViewsCallback when isDetail is set. editMessage and cancelMessageEditing switch the
 * highlight drawn in onBindViewHolder, and the star and pin methods flip the flag on the message
 * and report the change.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.viewholders.BaseItemMessageViewHolder;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging.PagingConstants;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.ClipboardUtils;
import com.alreto.aimprosoftchat.utils.FilesAssociationsHolder;
import com.alreto.aimprosoftchat.utils.SingleEvent;
import com.alreto.aimprosoftchat.utils.StringUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatMessageAdapter extends MessageAdapter {

    /**
     * Compared by id with each bound row while isInEditMode is true; editMessage sets it and
     * cancelMessageEditing clears it.
     */
    private MessageEntity editedMessage;
    private boolean isInEditMode;
    private ClickEventsHandler clickEventsHandler;
    /**
     * Called after dropNewPage removes rows from the top of the list.
     */
    private PageDropListener pageDropListener;
    /**
     * One instance shared by every long-tap dialog launch in this adapter.
     */
    private SingleEvent singleEvent = SingleEvent.newInstance();
    private final FilesAssociationsHolder filesAssociations = new FilesAssociationsHolder();
    private ToastUtils toastUtils;

    public ChatMessageAdapter(Context context) {
        super(context, true);
        this.toastUtils = new ToastUtils(context);
    }

    /**
     * Sets the current user on every row and replaces the sender where ids match, so the user's
     * own messages show the new profile; then all rows are redrawn. currentUser must not be null
     * for any row that has a sender, because getId is called on it.
     */
    public void updateCurrentUser(final UserEntity currentUser) {
        for (MessageListViewModel messageListViewModel : dataSet) {
            messageListViewModel.setCurrentUser(currentUser);

            UserEntity sender = messageListViewModel.getSender();
            if (sender != null && sender.getId() == currentUser.getId()) {
                messageListViewModel.setSender(currentUser);
            }
        }

        notifyDataSetChanged();
    }

    public MessageEntity getEditedMessage() {
        return editedMessage;
    }

    public void updateData(final List<MessageListViewModel> dataSource) {
        onRepositoryUpdated(dataSource);
    }

    /**
     * Displays paged list of messages. Handles drops and loadings of entire list.
     *
     * @param messageListViewModelPage paged list of messages to display.
     */
    public void displayMessagesPage(final List<MessageListViewModel> messageListViewModelPage) {
        // Sorts the caller's list in place, newest first: created values 300, 100, 200 become 300,
        // 200, 100, so index 0 is the newest message.
        Collections.sort(messageListViewModelPage, (o1, o2) -> Long.compare(o2.getHistoryView().getCreated(), o1.getHistoryView().getCreated()));

        // With nothing shown yet, the whole page becomes the initial data.
        if (dataSet.isEmpty()) {
            updateData(messageListViewModelPage);
            return;
        }

        // A page that overlaps what is shown is dropped: with 500..300 shown, a page of 450..350
        // is neither newer (350 is not above 500) nor older (450 is not below 300).
        if (isNewerPage(messageListViewModelPage)) {
            displayNewPage(messageListViewModelPage);
            return;
        }

        if (isOlderPage(messageListViewModelPage)) {
            displayOldPage(messageListViewModelPage);
        }
    }

    private void displayNewPage(final List<MessageListViewModel> messageListViewModelPage) {
        // Putting the page at index 0 keeps the whole list newest first.
        dataSet.addAll(0, messageListViewModelPage);
        notifyItemRangeInserted(0, messageListViewModelPage.size());
    }

    private String getPageBoundsText(final List<MessageListViewModel> messageListViewModelPage) {
        return messageListViewModelPage.get(0).getHistoryView().getMessage() + "-"
                + messageListViewModelPage.get(messageListViewModelPage.size() - 1).getHistoryView().getMessage();
    }

    private void displayOldPage(final List<MessageListViewModel> messageListViewModelPage) {
        // When the list is full, the 50 newest rows are removed before older messages are added,
        // so the list stays near the limit.
        if (dataSet.size() >= PagingConstants.MAX_DISPLAYING_MESSAGES) {
            dropNewPage();
        }

        // The size is read before addAll so the inserted range starts at the first new row: with
        // 120 rows and a 50-message page, rows 120 to 169 are inserted.
        int size = dataSet.size();
        dataSet.addAll(messageListViewModelPage);
        notifyItemRangeInserted(size, messageListViewModelPage.size());
    }


    private void dropOldPage() {
        List<MessageListViewModel> removeArray = dataSet.subList(1, 52);
        dataSet.removeAll(removeArray);
        notifyItemRangeRemoved(1, 50);

        if (pageDropListener != null) {
            pageDropListener.onPageDrop();
        }
    }

    private void dropNewPage() {
        // subList is a view of dataSet and throws if there are fewer than 50 rows. It is copied
        // before removeAll, because the view is no longer valid once its backing list changes.
        List<MessageListViewModel> removeArray = dataSet.subList(0, 50);
        dataSet.removeAll(new ArrayList<>(removeArray));
        notifyItemRangeRemoved(0, 50);

        if (pageDropListener != null) {
            pageDropListener.onPageDrop();
        }
    }

    /**
     * Compares the page's last (oldest) entry with the first (newest) displayed entry.
     */
    private boolean isNewerPage(final List<MessageListViewModel> messageListViewModelPage) {
        // The page is sorted newest first, so its last entry is its oldest; the page counts as
        // newer only if even that entry is strictly later than the top row. Equal times do not
        // count.
        long oldestMessage = messageListViewModelPage.get(messageListViewModelPage.size() - 1).getHistoryView().getCreated();
        long newestMessage = dataSet.get(0).getHistoryView().getCreated();
        return oldestMessage > newestMessage;
    }

    /**
     * Compares the page's first (newest) entry with the last (oldest) displayed entry.
     */
    private boolean isOlderPage(final List<MessageListViewModel> messageListViewModelPage) {
        // The bottom row is the oldest shown; the page counts as older only if its newest entry is
        // strictly earlier than it.
        long oldestDisplayedMessage = dataSet.get(dataSet.size() - 1).getHistoryView().getCreated();
        long newestInPageMessage = messageListViewModelPage.get(0).getHistoryView().getCreated();
        return newestInPageMessage < oldestDisplayedMessage;
    }

    /**
     * Try to find and update messages provided in updatedMessages list.
     *
     * @param updatedMessages list of updated messages to find and display.
     */
    public void updateDisplayingItems(final List<MessageListViewModel> updatedMessages) {

        // Each message is redrawn with the ALL payload; messages that are not on screen are
        // skipped by updateDisplayingItem.
        for (MessageListViewModel updatedMessage : updatedMessages) {
            updateDisplayingItem(updatedMessage, UpdatePayloadsType.ALL);
        }
    }

    /**
     * Try to find and update message provided in updatedMessage object.
     *
     * @param updatedMessage updated messages to find and display.
     * @param payloadType    update type. Check {@link UpdatePayloadsType}.
     */
    public void updateDisplayingItem(final MessageListViewModel updatedMessage, UpdatePayloadsType payloadType) {
        // The base updateItem gives the row index, or -1 when the message is not in the list; then
        // only that row is redrawn, with the payload.
        int itemIndex = updateItem(updatedMessage);
        if (itemIndex != -1) {
            notifyItemChanged(itemIndex, payloadType);
        }
    }

    public List<MessageListViewModel> getDataSetWithoutPending() {
        return getDataSet();
    }

    public int getDataSetSize() {
        return getDataSet().size();
    }

    @Override
    protected View.OnClickListener getShowUserClickListener(final MessageEntity historyObj, final UserEntity user) {
        // Gives null when clicks are disabled; the listener itself does nothing for a null user.
        View.OnClickListener onShowUserClickListener = null;

        if (isClickEnabled()) {
            onShowUserClickListener = v -> {
                if (user != null) {
                    showUserProfileActivity(user.getId());
                }
            };
        }

        return onShowUserClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof BaseItemMessageViewHolder) {
            BaseItemMessageViewHolder baseItemMessageViewHolder = (BaseItemMessageViewHolder) holder;
            // The highlight is set only in edit mode and is matched by message id; this reads
            // editedMessage, so edit mode must have been entered with a non-null message.
            if (isInEditMode && position <= dataSet.size()) {
                baseItemMessageViewHolder.highlightEditedMessage(dataSet.get(position).getHistoryView().getId() == editedMessage.getId());
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, final List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected View.OnClickListener getOnItemClickListener(final MessageEntity historyObj, RoomView room, UserEntity user) {
        View.OnClickListener onItemClickListener = null;

        if (isClickEnabled()) {
            onItemClickListener = v -> {
                // Messages with a file open as a snippet if the file is text, and are downloaded
                // otherwise. The detail screen uses its own callbacks and has no long-tap dialog.
                if (historyObj != null && !StringUtils.isEmpty(historyObj.getFileName()) && room != null) {
                    // Whether a file counts as text is judged from both its file name and its
                    // type.
                    boolean isTextFile = filesAssociations.isTextFile(historyObj.getFileName(), historyObj.getType());
                    if (isDetail) {
                        handleDetailMessageFile(isTextFile, historyObj);
                        return;
                    }
                    handleMessageFile(isTextFile, historyObj);
                } else if (historyObj != null && user != null && historyObj.isPending() && onShowViewsCallback != null) {
                    singleEvent.run(() -> onShowViewsCallback.onShowLongTapDialog(historyObj, user, room, null));
                }
            };
        }
        return onItemClickListener;
    }

    /**
     * Text files open as snippets, other files start a download, each through the chat callbacks.
     */
    private void handleMessageFile(boolean isTextFile, MessageEntity historyObj) {
        if (isTextFile) {
            viewSnippet(historyObj);
        } else {
            startDownload(historyObj);
        }
    }

    private void handleDetailMessageFile(boolean isTextFile, MessageEntity historyObj) {
        if (isTextFile) {
            viewSnippetDetail(historyObj);
        } else {
            startDownloadDetail(historyObj);
        }
    }

    private void startMessageDetailActivity(final MessageEntity messageEntity) {
        if (onShowViewsCallback != null && isClickEnabled()) {
            onShowViewsCallback.onShowDetailActivity(messageEntity);
        }
    }

    /**
     * The chat callback is used first; the detail callback is used only in detail mode and only
     * when there is no chat callback.
     */
    private void showUserProfileActivity(long userId) {
        if (isClickEnabled()) {
            if (onShowViewsCallback != null) {
                onShowViewsCallback.onShowUserProfile(userId);
            } else if (isDetail && onShowDetailViewsCallback != null) {
                onShowDetailViewsCallback.onShowUserProfile(userId);
            }
        }
    }

    private void viewSnippetDetail(MessageEntity historyObj) {
        if (onShowDetailViewsCallback != null && isClickEnabled()) {
            onShowDetailViewsCallback.onShowViewSnippetDetailActivity(historyObj);
        }
    }

    private void startDownloadDetail(MessageEntity historyObj) {
        if (onShowDetailViewsCallback != null && isClickEnabled()) {
            onShowDetailViewsCallback.onShowFileDownloadDetailActivity(historyObj);
        }
    }


    private void viewSnippet(MessageEntity historyObj) {
        if (onShowViewsCallback != null && isClickEnabled()) {
            onShowViewsCallback.onShowViewSnippetActivity(historyObj);
        }
    }

    private void startDownload(MessageEntity historyObj) {
        if (onShowViewsCallback != null && isClickEnabled()) {
            onShowViewsCallback.onShowFileDownloadActivity(historyObj);
        }
    }

    @Override
    protected View.OnClickListener getCitationClickListener(MessageEntity historyObj) {
        if (isClickEnabled()) {
            // The handler is read when the tap happens, so setClickEventsHandler must have been
            // called by then.
            return view -> clickEventsHandler.onCitationClicked(historyObj);
        }
        return null;
    }

    @Override
    protected View.OnLongClickListener getLongClickListener(final MessageEntity historyObj, UserEntity user, RoomView room, String membersString) {
        // The listener is built only when clicks are enabled; each tap is checked again in
        // longClickListenerBehaviour.
        return isClickEnabled() ? v -> longClickListenerBehaviour(historyObj, user, room, membersString) : null;
    }

    private boolean longClickListenerBehaviour(final MessageEntity historyObj, UserEntity user, RoomView room, String membersString) {
        boolean result = false;
        // A long tap is used up only if clicks are still enabled, the message isn't a system one,
        // the list isn't scrolling and the join button is hidden; if any check fails it is passed
        // on.
        if (isClickEnabled() && !historyObj.isSystem() && !isScrolled() && !isJoinButtonVisible()) {
            result = true;
            if (onShowViewsCallback != null) {
                singleEvent.run(() -> onShowViewsCallback.onShowLongTapDialog(historyObj, user, room, membersString));
            }
        }
        return result;
    }

    /**
     * Only sets state and does not redraw, so the highlight appears when the rows are next bound.
     */
    public void editMessage(final MessageEntity historyObj) {
        this.editedMessage = historyObj;
        this.isInEditMode = true;
    }

    public void cancelMessageEditing() {
        editedMessage = null;
        isInEditMode = false;
    }

    /**
     * Flips the star: an unstarred message becomes starred. The callback is told after the flag
     * changes.
     */
    public void removeStar(final MessageEntity historyObj) {
        revertMessageFromStar(historyObj);

        if (onShowViewsCallback != null) {
            onShowViewsCallback.onMessageStarOrPinChanged(historyObj);
        }
    }

    /**
     * Same effect as setStarred(!isStarred()).
     */
    private void revertMessageFromStar(final MessageEntity historyObj) {
        if (historyObj.isStarred()) {
            historyObj.setStarred(false);
        } else {
            historyObj.setStarred(true);
        }
    }

    private void revertMessageFromPin(final MessageEntity historyObj) {
        if (historyObj.isPinned()) {
            historyObj.setPinned(false);
        } else {
            historyObj.setPinned(true);
        }
    }

    /**
     * Flips the pinned flag as revertMessageFromPin does, then reports it through the same
     * callback as stars.
     */
    public void pinMessage(final MessageEntity historyObj) {
        revertMessageFromPin(historyObj);

        if (onShowViewsCallback != null) {
            onShowViewsCallback.onMessageStarOrPinChanged(historyObj);
        }
    }

    @Override
    protected View.OnClickListener getDetailClickListener(MessageEntity historyObj, RoomView currentRoom, UserEntity user, String membersString) {
        // Gives null only when clicks are disabled and the join button is hidden; if the join
        // button is visible, the listener is built even with clicks disabled.
        if (!isClickEnabled() && !isJoinButtonVisible()) {
            return null;
        }

        return view -> {
            // Sent messages open the detail screen. Pending ones open the long-tap dialog, which
            // only the chat has.
            if (currentRoom != null && !historyObj.isPending()) {
                startMessageDetailActivity(historyObj);
            } else if (currentRoom != null && onShowViewsCallback != null) {
                singleEvent.run(() -> onShowViewsCallback.onShowLongTapDialog(historyObj, user, currentRoom, membersString));
            }
        };
    }

    /**
     * Copies the text of the message, not the entity, and confirms it with a short toast.
     */
    public void copyToClipboard(final MessageEntity messageEntity) {
        ClipboardUtils.copyToClipboard(mContext, messageEntity.getMessage());
        toastUtils.showShortToast(resourceUtils.getString(R.string.copied_to_clipboard));
    }

    public void startShareMessageActivity(final MessageEntity messageEntity) {
        if (onShowViewsCallback != null && isClickEnabled()) {
            onShowViewsCallback.onShowShareMessageActivity(messageEntity);
        }
    }

    public void setClickEventsHandler(ClickEventsHandler uiHandler) {
        this.clickEventsHandler = uiHandler;
    }

    public void setPageDropListener(PageDropListener pageDropListener) {
        this.pageDropListener = pageDropListener;
    }

    @Override
    protected boolean showReactions() {
        return true;
    }

    /**
     * Told after dropNewPage removes rows.
     */
    public interface PageDropListener {
        void onPageDrop();
    }

    /**
     * Gets the message whose citation was tapped, passed from getCitationClickListener.
     */
    public interface ClickEventsHandler {
        void onCitationClicked(final MessageEntity citationSender);
    }
}
