/*
 * Orders chat message rows so that ordinary messages come first, followed by undelivered messages
 * and then outgoing or auto-renew messages. Each pending group is always kept in ascending
 * creation time. The reverseSort flag, given at construction or changed later through
 * setReverseSort, flips only the ordering of the ordinary group. Status matching is
 * case-insensitive against the MessagesStatuses constants.
 */
package com.alreto.aimprosoftchat.adapters.comparators;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.utils.MessagesStatuses;

import java.util.Comparator;

public class MessageListViewModelComparator implements Comparator<MessageListViewModel> {

    /**
     * Only affects messages that are neither undelivered nor outgoing.
     */
    private boolean reverseSort;

    public MessageListViewModelComparator(boolean reverseSort) {
        this.reverseSort = reverseSort;
    }

    public void setReverseSort(boolean reverseSort) {
        this.reverseSort = reverseSort;
    }

    @Override
    public int compare(MessageListViewModel first, MessageListViewModel second) {
        if (isUndelivered(first) && isUndelivered(second)) {
            return Long.compare(first.getHistoryView().getCreated(), second.getHistoryView().getCreated());
        } else if (isOutgoing(first) && isOutgoing(second)) {
            return Long.compare(first.getHistoryView().getCreated(), second.getHistoryView().getCreated());
        } else if (isOutgoing(first) && isUndelivered(second)) {
            // Outgoing sorts after undelivered, so this mixed pair returns 1 and the reverse pair
            // below returns -1.
            return 1;
        } else if (isUndelivered(first) && isOutgoing(second)) {
            return -1;
        } else if (isOutgoing(first)) {
            // A lone outgoing message goes after any non-outgoing one, and the branches below
            // place a lone undelivered message after an ordinary one.
            return 1;
        } else if (isOutgoing(second)) {
            return -1;
        } else if (isUndelivered(first)) {
            return 1;
        } else if (isUndelivered(second)) {
            return -1;
        } else {
            // Example: created times of 100 and 200 give 1 when reversed, so the newer message
            // comes first, and -1 otherwise.
            if (reverseSort) {
                return Long.compare(second.getHistoryView().getCreated(), first.getHistoryView().getCreated());
            } else {
                return Long.compare(first.getHistoryView().getCreated(), second.getHistoryView().getCreated());
            }
        }
    }

    /**
     * A null model or missing history yields false, so such rows fall into the ordinary group.
     */
    private boolean isUndelivered(MessageListViewModel model) {
        boolean result = false;
        if (model != null && model.getHistoryView() != null) {
            MessageEntity dto = model.getHistoryView();
            result = !TextUtils.isEmpty(dto.getDeliveryStatus()) && dto.getDeliveryStatus().equalsIgnoreCase(MessagesStatuses.MESSAGE_STATUS_UNDELIVERED.toString());
        }
        return result;
    }

    private boolean isOutgoing(MessageListViewModel model) {
        boolean result = false;
        if (model != null && model.getHistoryView() != null) {
            MessageEntity dto = model.getHistoryView();
            // AUTO_RENEW status is grouped with outgoing messages.
            result = !TextUtils.isEmpty(dto.getDeliveryStatus()) && (dto.getDeliveryStatus().equalsIgnoreCase(MessagesStatuses.MESSAGE_STATUS_OUTGOING.toString())
                    || dto.getDeliveryStatus().equalsIgnoreCase(MessagesStatuses.MESSAGE_STATUS_AUTO_RENEW.toString()));
        }
        return result;
    }
}
