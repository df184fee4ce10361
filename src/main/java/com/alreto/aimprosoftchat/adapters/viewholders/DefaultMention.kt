/*
 * Suggestion item whose id is its title's hash and whose view type is always zero.
 */
package com.alreto.aimprosoftchat.adapters.viewholders

data class DefaultMention(val title: String, val description: String) : SuggestionAdapterItem {
    /**
     * Two mentions with equal titles get equal ids, whatever their descriptions.
     */
    override val id: Long
        get() = title.hashCode().toLong()
    override val viewType: Int
        get() = 0
}
