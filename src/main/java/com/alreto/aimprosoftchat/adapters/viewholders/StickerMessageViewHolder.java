/*
 * Shows a sticker message by passing the model's sticker URL and the holder's list position to a
 * LinkPreview after the common message binding.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.views.LinkPreview;

import java.util.List;

public class StickerMessageViewHolder extends BaseItemMessageViewHolder {

    LinkPreview stickerPreview;

    public StickerMessageViewHolder(View itemView) {
        super(itemView);
        stickerPreview = itemView.findViewById(R.id.preview_layout);
    }

    @Override
    public void bind(MessageListViewModel messageModel, List<Object> payloads) {
        super.bind(messageModel, payloads);
        stickerPreview.setSticker(messageModel.getStickerUrl(), itemPosition);
    }
}
