/*
 * Converts link-preview data in both directions between a stored link entity and the UI-layer
 * MessageLinkView. Reading goes through the IMessageLinkEntity interface, while writing always
 * builds the concrete Room MessageLinkEntity.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.mappers

import com.alreto.aimprosoftchat.database.models.IMessageLinkEntity
import com.alreto.aimprosoftchat.database.room.models.entities.MessageLinkEntity
import com.alreto.aimprosoftchat.mvp.models.MessageLinkView
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper

import javax.inject.Inject

/**
 * Mapper for mapping database representation (room) of [IMessageLinkEntity] to database representation
 * suitable for passing to UI layer [MessageLinkView] and back: [MessageLinkEntity] from [MessageLinkView]
 */
class MessageLinkMapper @Inject constructor() : EntityMapper<MessageLinkView, IMessageLinkEntity> {
    /**
     * Copies each field onto a new view inside apply. Two names differ between the layers:
     * applicationName becomes appName, and favIconUrl becomes favIconURL.
     */
    override fun mapFrom(model: IMessageLinkEntity)= MessageLinkView().apply {
        id = model.id
        messageId = model.messageId
        url = model.url
        appName = model.applicationName
        type = model.type
        title = model.title
        description = model.description
        favIconURL = model.favIconUrl
        imageContentUrl = model.imageContentUrl
        imageContentSize = model.imageContentSize
    }

    /**
     * Each nullable text field falls back to "", so a view whose url is null is stored with an
     * empty url. id, messageId and imageContentSize pass through unchanged.
     */
    override fun mapTo(entity: MessageLinkView) = MessageLinkEntity(
        id = entity.id,
        url = entity.url ?: "",
        messageId = entity.messageId,
        applicationName = entity.appName ?: "",
        type = entity.type ?: "",
        title =  entity.title ?: "",
        description =  entity.description ?: "",
        favIconUrl =  entity.favIconURL ?: "",
        imageContentUrl =  entity.imageContentUrl ?: "",
        imageContentSize =  entity.imageContentSize
    )
}
