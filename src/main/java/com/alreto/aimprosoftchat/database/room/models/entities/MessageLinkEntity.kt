/*
 * Data class carrying one message link's fields to satisfy IMessageLinkEntity.
 */
package com.alreto.aimprosoftchat.database.room.models.entities

import com.alreto.aimprosoftchat.database.models.IMessageLinkEntity

/**
 * Only messageId is a var, so it can be set after construction; every other field is fixed.
 */
data class MessageLinkEntity(

    override val id: Long,

    override val url: String,

    override var messageId: Long,

    override val applicationName: String,

    override val type: String,

    override val title: String,

    override val description: String,

    override val favIconUrl: String,

    override val imageContentUrl: String,

    override val imageContentSize: Int

) : IMessageLinkEntity
