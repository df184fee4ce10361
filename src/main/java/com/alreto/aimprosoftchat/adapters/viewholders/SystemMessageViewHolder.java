/*
 * Renders a system message as an italic, colour-tinted line beside a bot icon. After the common
 * binding it hides the timestamp and the pinned and starred markers. It removes the click and
 * long-click handlers from the avatar, row and text, so these rows only display. The text is the
 * sender's username joined to the parsed message, or the parsed message alone when there is no
 * sender.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;

import java.util.List;

public class SystemMessageViewHolder extends BaseItemMessageViewHolder {

    EmojiAppCompatTextView messageView;

    public SystemMessageViewHolder(View itemView) {
        super(itemView);
        messageView = itemView.findViewById(R.id.msg_content_text);
    }

    @Override
    public void bind(MessageListViewModel messageModel, List<Object> payloads) {
        super.bind(messageModel, payloads);
        // The base binding may have set these views up for a normal message, so they are
        // overridden here on every bind.
        stampLayoutView.setVisibility(View.GONE);
        avatarView.setVisibility(View.VISIBLE);
        avatarView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_bot));

        // Clearing the listeners keeps system messages from reacting to taps or long presses,
        // whatever a recycled holder carried before.
        avatarView.setOnClickListener(null);
        avatarView.setOnLongClickListener(null);
        root.setOnClickListener(null);
        root.setOnLongClickListener(null);

        pinnedStarredBorder.setVisibility(View.GONE);
        pinnedStarredContainer.setVisibility(View.GONE);
        starredIcon.setVisibility(View.GONE);
        pinnedIcon.setVisibility(View.GONE);

        SpannableString messageText;
        // A null parsed message is treated as empty text, so a line with a sender shows just the
        // username.
        if (messageModel.getParsedMessage() != null) {
            messageText = messageModel.getParsedMessage();
        } else {
            messageText = new SpannableString("");
        }

        if (sender != null) {
            // The username is placed directly before the message with no separator, and a new
            // SpannableString is built from the joined string.
            messageText = new SpannableString(sender.getUsername() + messageText);
        } else {
            messageText = new SpannableString(messageText);
        }

        // Style, size and colour are set on every bind so this text view looks the same whichever
        // message it showed last.
        messageView.setTypeface(null, Typeface.ITALIC);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.msg_system_text_height));
        messageView.setTextColor(getResources().getColor(R.color.colorSystemMessage));

        messageView.setOnClickListener(null);
        messageView.setOnLongClickListener(null);
        messageView.setText(messageText);
    }
}
