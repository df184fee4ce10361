/*
 * Link preview data for one message; messageId is the only var, so it can be set on an existing
 * instance.
 */
package com.alreto.aimprosoftchat.database.models

interface IMessageLinkEntity : BaseEntity {
    var messageId: Long
    val description: String
    val applicationName: String
    val favIconUrl: String
    val imageContentUrl: String
    val imageContentSize: Int
    val title: String
    val type: String
    val url: String
}
