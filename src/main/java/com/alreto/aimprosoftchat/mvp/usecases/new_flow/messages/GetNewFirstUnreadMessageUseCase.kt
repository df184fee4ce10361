/*
 * Looks up the first new unread message after a given message. The query is built from the
 * message's room, the message id and the last updated current user, all taken from repositories on
 * the injected provider.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages

import com.alreto.aimprosoftchat.mvp.models.MessageEntity
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetNewFirstUnreadMessageUseCase @Inject constructor(provider: MessagesUseCaseProvider) :
    SingleUseCase<MessageEntity, MessageEntity, MessagesUseCaseProvider>(provider) {

    companion object {
        const val UNKNOWN_ID: Long = -1
    }

    override fun getResult(params: MessageEntity): Single<MessageEntity>? {
        val chatroomsRepository = provider.chatroomsRepository
        val messagesRepository = provider.messagesRepository
        val currentUserRepository = provider.currentUserRepository

        // A missing repository, room or user falls back to UNKNOWN_ID. For example, an unknown
        // roomId 5 sends -1 as the room argument. A missing messages repository makes the whole
        // result null.
        val room = chatroomsRepository?.getRoom(params.roomId)

        return messagesRepository?.getNewFirstUnread(
            room?.id ?: UNKNOWN_ID,
            params.id,
            currentUserRepository?.getLastUpdatedCurrentUser()?.id ?: UNKNOWN_ID
        )
    }
}
