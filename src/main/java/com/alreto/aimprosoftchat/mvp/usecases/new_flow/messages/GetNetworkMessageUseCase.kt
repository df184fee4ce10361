/*
 * Fetches one message of the current room from the network by its id. The call goes straight to
 * the messages repository taken from the injected provider.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages

import com.alreto.aimprosoftchat.mvp.models.MessageEntity
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.MaybeUseCase

import io.reactivex.Maybe

import javax.inject.Inject

class GetNetworkMessageUseCase @Inject constructor(val provider: MessagesUseCaseProvider) :
    MaybeUseCase<Long, MessageEntity, MessagesUseCaseProvider>(provider) {

    /**
     * Read once when the use case is constructed.
     */
    private val messagesRepository: MessagesRepository = provider.messagesRepository

    override fun getResult(messageId: Long): Maybe<MessageEntity> {
        return messagesRepository.getNetworkMessageOfCurrentRoom(messageId)
    }

}
