package com.alreto.aimprosoftchat.database.room.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.IMessageLinkEntity
import com.alreto.aimprosoftchat.database.room.schema.Database

/**
 * messageId is the only mutable field and still counts in equals and hashCode, so changing it
 * breaks lookups in hash sets or maps.
 */
@Entity(tableName = Database.MessageLinksTable.NAME)
data class MessageLinkEntity(

    @PrimaryKey(autoGenerate = true)
    override val id: Long,

    override val url: String,

    override var messageId: Long,

    @ColumnInfo(name = Database.MessageLinksTable.APP_NAME)
    override val applicationName: String,

    override val type: String,

    override val title: String,

    override val description: String,

    override val favIconUrl: String,

    override val imageContentUrl: String,

    override val imageContentSize: Int

) : IMessageLinkEntity
