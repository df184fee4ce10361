/*
 * Binds a snippet file message by reusing the file message binding, then attaching the item click
 * listener and the long-click listener to the file icon, name and size views.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;

import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;

import java.util.List;

public class SnippetFileViewHolder extends FileMessageViewHolder {

    public SnippetFileViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(MessageListViewModel model, List<Object> payload) {
        super.bind(model, payload);
        // Each file view gets the same tap and long-press handlers, so a touch anywhere on the
        // file block acts on the item.
        fileIcon.setOnClickListener(getOnItemClickListener());
        fileIcon.setOnLongClickListener(longClickListener);
        fileName.setOnClickListener(getOnItemClickListener());
        fileName.setOnLongClickListener(longClickListener);
        fileSize.setOnClickListener(getOnItemClickListener());
        fileSize.setOnLongClickListener(longClickListener);
    }
}
