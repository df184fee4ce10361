/*
 * Binds a plain text message: the parsed text goes into the message view, link taps go to the
 * detail listener, long presses go to the shared long-click listener, and an edited label is
 * appended in list view. The URL preview container is hidden here. TextWithPreviewViewHolder
 * builds on this binding and shows the container again when previews exist.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.luseen.autolinklibrary.LinkTouchMovementMethod;

import java.util.List;

public class TextMessageViewHolder extends BaseItemMessageViewHolder {

    EmojiAppCompatTextView messageView;
    LinearLayout previewUrlContainer;

    public TextMessageViewHolder(View itemView) {
        super(itemView);
        messageView = itemView.findViewById(R.id.msg_content_text);
        previewUrlContainer = itemView.findViewById(R.id.previewUrlContainer);
    }

    @Override
    public void bind(MessageListViewModel messageModel, List<Object> payloads) {
        super.bind(messageModel, payloads);
        // Hidden first so a recycled holder never shows a stale preview. The preview subclass
        // reopens it when it binds previews.
        previewUrlContainer.setVisibility(View.GONE);

        // A new movement method is built on each bind so link taps use the current detail
        // listener.
        LinkTouchMovementMethod movementMethod = new LinkTouchMovementMethod();
        movementMethod.setClickListener(detailClickListener);
        messageView.setMovementMethod(movementMethod);
        messageView.setClickable(true);
        messageView.setLongClickable(true);
        messageView.setOnLongClickListener(longClickListener);
        messageView.setText(messageModel.getParsedMessage());

        // Outside the detail screen, a message whose created and updated values differ gets a
        // space and the "edited" label at 80% size in the header colour.
        if (!isDetail && historyObj.getCreated() != historyObj.getUpdated()) {
            SpannableString editedText = new SpannableString(getResources().getString(R.string.edited));
            editedText.setSpan(new RelativeSizeSpan(0.8f), 0, 8, 0);
            editedText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorItemHeaderText)), 0, 8, 0);

            messageView.append(" ");
            messageView.append(editedText);
        }
    }
}
