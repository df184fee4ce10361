/*
 * Gives every stored entity a Long id, which the generic store requires as its type bound.
 */
package com.alreto.aimprosoftchat.database.models

interface BaseEntity {
    val id: Long
}
