/*
 * Holds the loader row at the upper end of a RecyclerView list; binding sets nothing.
 */
package com.alreto.aimprosoftchat.adapters.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class UpperLoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind() {
        //Loader
        //No implementation needed
    }
}
