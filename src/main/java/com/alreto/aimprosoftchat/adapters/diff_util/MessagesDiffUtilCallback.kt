/*
 * Tells DiffUtil which messages in two snapshots are the same item and whether each one changed.
 * Identity is the message id alone. Content equality walks the message entity, its shared message,
 * reactions, link previews and sender field by field. String fields go through TextUtils.equals,
 * which treats two nulls as equal. Nested lists are compared position by position through the
 * generic areListsTheSame helper, so a reordered list counts as a change.
 */
package com.alreto.aimprosoftchat.adapters.diff_util

import android.text.TextUtils

import androidx.recyclerview.widget.DiffUtil

import com.alreto.aimprosoftchat.mvp.models.MessageEntity
import com.alreto.aimprosoftchat.mvp.models.MessageLinkView
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel
import com.alreto.aimprosoftchat.mvp.models.ReactionView
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity

/**
 * Both lists are read by index during DiffUtil.calculateDiff, so they must not be changed until
 * that call returns.
 */
class MessagesDiffUtilCallback(
        private val oldList: List<MessageListViewModel>,
        private val newList: List<MessageListViewModel>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * A true result here with a false areContentsTheSame lets DiffUtil report a change for that
     * row rather than a remove plus an insert.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return areMessagesContentsTheSame(oldItem, newItem)
    }

    private fun areMessagesContentsTheSame(oldMessage: MessageListViewModel, newMessage: MessageListViewModel): Boolean {
        return areMessageEntitiesContentsTheSame(oldMessage.historyView, newMessage.historyView) &&
                areSendersContentsTheSame(oldMessage.sender, newMessage.sender)
    }

    /**
     * Called for the message itself and again for its shared message, so a nested shared message
     * is held to these same rules; the chain stops at the first differing field.
     */
    private fun areMessageEntitiesContentsTheSame(oldMessage: MessageEntity, newMessage: MessageEntity): Boolean {
        return oldMessage.updated == newMessage.updated &&
                oldMessage.fileId == newMessage.fileId &&
                TextUtils.equals(oldMessage.fileName, newMessage.fileName) &&
                TextUtils.equals(oldMessage.type, newMessage.type) &&
                oldMessage.fileSize == newMessage.fileSize &&
                TextUtils.equals(oldMessage.message, newMessage.message) &&
                oldMessage.rating == newMessage.rating &&
                oldMessage.pinnedBy == newMessage.pinnedBy &&
                oldMessage.pinnedDate == newMessage.pinnedDate &&
                oldMessage.stickerId == newMessage.stickerId &&
                (oldMessage.sharedMessage == null) == (newMessage.sharedMessage == null) &&
                areSharedMessagesContentsTheSame(oldMessage.sharedMessage, newMessage.sharedMessage) &&
                oldMessage.isUserMentioned == newMessage.isUserMentioned &&
                oldMessage.containsShared() == newMessage.containsShared() &&
                areListsTheSame(oldMessage.reactions, newMessage.reactions, this::areReactionsTheSame) &&
                areListsTheSame(oldMessage.messageLinks, newMessage.messageLinks, this::areLinksTheSame)
    }

    /**
     * Reactions match only if they agree on history id, room, emoji string and the same user ids
     * in the same order.
     */
    private fun areReactionsTheSame(oldReaction: ReactionView, newReaction: ReactionView): Boolean {
        return oldReaction.historyId == newReaction.historyId &&
                TextUtils.equals(oldReaction.reactionUnicode, newReaction.reactionUnicode) &&
                oldReaction.roomId == newReaction.roomId &&
                areListsTheSame(oldReaction.usersId, newReaction.usersId, comparator = { oldUserId, newUserId ->
                    oldUserId == newUserId
                })
    }

    /**
     * Two nulls are equal, and one null against one non-null is different: old = null with new =
     * entity returns false. Two non-null entities fall through to the full entity comparison.
     */
    private fun areSharedMessagesContentsTheSame(oldMessage: MessageEntity?, newMessage: MessageEntity?): Boolean {
        return if (newMessage == null)
            oldMessage == null
        else (oldMessage != null) && areMessageEntitiesContentsTheSame(oldMessage, newMessage)
    }

    /**
     * A preview that differs in any one of these fields, even just imageContentSize, makes the
     * whole message count as changed.
     */
    private fun areLinksTheSame(oldLinkView: MessageLinkView, newLinkView: MessageLinkView): Boolean {
        return oldLinkView.id == newLinkView.id &&
                TextUtils.equals(oldLinkView.url, newLinkView.url) &&
                TextUtils.equals(oldLinkView.appName, newLinkView.appName) &&
                TextUtils.equals(oldLinkView.type, newLinkView.type) &&
                TextUtils.equals(oldLinkView.title, newLinkView.title) &&
                TextUtils.equals(oldLinkView.description, newLinkView.description) &&
                TextUtils.equals(oldLinkView.favIconURL, newLinkView.favIconURL) &&
                TextUtils.equals(oldLinkView.imageContentUrl, newLinkView.imageContentUrl) &&
                oldLinkView.imageContentSize == newLinkView.imageContentSize
    }

    /**
     * Because the sender is part of a message's contents, a change to any of these profile fields,
     * such as isOnline, marks each of that user's messages as changed.
     */
    private fun areSendersContentsTheSame(oldUser: UserEntity, newUser: UserEntity): Boolean {
        return oldUser.id == newUser.id &&
                TextUtils.equals(oldUser.username, newUser.username) &&
                TextUtils.equals(oldUser.oldUserName, newUser.oldUserName) &&
                oldUser.rating == newUser.rating &&
                oldUser.isOnline == newUser.isOnline &&
                TextUtils.equals(oldUser.avatarId, newUser.avatarId) &&
                oldUser.hasAvatar() == newUser.hasAvatar() &&
                TextUtils.equals(oldUser.firstName, newUser.firstName) &&
                TextUtils.equals(oldUser.lastName, newUser.lastName) &&
                TextUtils.equals(oldUser.email, newUser.email) &&
                TextUtils.equals(oldUser.skype, newUser.skype) &&
                TextUtils.equals(oldUser.phone, newUser.phone) &&
                TextUtils.equals(oldUser.whatIDo, newUser.whatIDo) &&
                TextUtils.equals(oldUser.whereIAm, newUser.whereIAm) &&
                TextUtils.equals(oldUser.gravatarUrl, newUser.gravatarUrl) &&
                oldUser.isNotDisturb == newUser.isNotDisturb &&
                oldUser.isMuted == newUser.isMuted &&
                oldUser.isLocked == newUser.isLocked
    }

    /**
     * Sizes must match, then each index pair must pass the comparator. For example, [a, b] against
     * [b, a] is false even with the same elements, and two empty lists are true.
     */
    private fun <T> areListsTheSame(oldList: List<T>, newList: List<T>, comparator: (T, T) -> Boolean): Boolean {
        if (oldList.size != newList.size)
            return false
        else {
            oldList.forEachIndexed { index, oldElement ->
                if (!comparator(oldElement, newList[index]))
                    // This non-local return from the lambda ends areListsTheSame at the first
                    // mismatch.
                    return false
            }
            return true
        }
    }

}
