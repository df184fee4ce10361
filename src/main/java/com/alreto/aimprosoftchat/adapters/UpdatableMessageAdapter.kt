/*
 * Refreshes the adapter's messages, sending item-level change notifications computed by DiffUtil
 * when there is already a list to compare against.
 */
package com.alreto.aimprosoftchat.adapters

import android.content.Context

import androidx.recyclerview.widget.DiffUtil

import com.alreto.aimprosoftchat.adapters.diff_util.MessagesDiffUtilCallback
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel

class UpdatableMessageAdapter(
        context: Context,
        isReverseSort: Boolean = true
) : MessageAdapter(context, isReverseSort) {

    fun updateData(data: List<MessageListViewModel>) {
        if (dataSet.isNotEmpty()) {
            val newData = ArrayList(data)
            // The diff is computed before dataSet is cleared, because the callback reads the old
            // list directly.
            val diffResult = DiffUtil.calculateDiff(MessagesDiffUtilCallback(dataSet, newData))
            dataSet.clear()
            dataSet.addAll(newData)
            diffResult.dispatchUpdatesTo(this)
        } else {
            onRepositoryUpdated(data)
        }
    }

}
