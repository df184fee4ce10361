/*
 * Per-room record holding Long values for pinned, starred and uploaded items, plus owner, author
 * and creation Date.
 */
package com.alreto.aimprosoftchat.database.models

import java.util.Date

interface IAdditionalDataEntity : BaseEntity {
    val roomId: Long
    val pinnedMessages : Long
    val starredMessages : Long
    val uploadedFiles : Long
    val owner: Long
    val author: Long
    val created: Date
}
