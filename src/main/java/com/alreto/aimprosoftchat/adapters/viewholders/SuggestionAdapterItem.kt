/*
 * Declares the read-only view type and id each suggestion item exposes.
 */
package com.alreto.aimprosoftchat.adapters.viewholders

interface SuggestionAdapterItem {
    val viewType: Int
    val id: Long
}
