/*
 * Converts between the chat property model and its stored entity; only the property value is
 * carried over in either direction.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms

import com.alreto.aimprosoftchat.database.models.IChatPropertyEntity
import com.alreto.aimprosoftchat.database.room.models.entities.ChatPropertyEntity
import com.alreto.aimprosoftchat.mvp.models.ChatProperty
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper

import javax.inject.Inject

/**
 * The chat keeps one property, so it is always stored under the same id.
 */
class ChatPropertyMapper @Inject constructor() : EntityMapper<ChatProperty, IChatPropertyEntity> {

    override fun mapFrom(model: IChatPropertyEntity) = ChatProperty().apply {
        propertyValue = model.propertyValue
    }

    /**
     * A null value is stored as an empty string, so saving a property with no value and reading it
     * back gives "" rather than null.
     */
    override fun mapTo(entity: ChatProperty): IChatPropertyEntity = ChatPropertyEntity(PROPERTY_ID, entity.propertyValue ?: "")

    companion object {
        private const val PROPERTY_ID = 1L
    }
}
