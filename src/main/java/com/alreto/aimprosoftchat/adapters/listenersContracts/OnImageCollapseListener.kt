/*
 * Callback contract for reporting that a message's image has collapsed.
 */
package com.alreto.aimprosoftchat.adapters.listenersContracts

import com.alreto.aimprosoftchat.mvp.models.MessageEntity

interface OnImageCollapseListener {
    fun onImageCollapse(message: MessageEntity)
}
