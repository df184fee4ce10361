/*
 * Binds a chat message that shares another message: the holder's own text, if any, is shown above
 * a citation block that quotes the shared message's sender, time and text. Base-class fields such
 * as historyObj, isDetail and the click listeners are read only after super.bind has run. The
 * citation is reset on every bind because holders are recycled, then refilled. A missing shared
 * message shows a removed notice, and a shared file without text shows its file name with a
 * package icon.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.FormatUtils;
import com.alreto.aimprosoftchat.views.CitationView;
import com.luseen.autolinklibrary.LinkTouchMovementMethod;

import java.util.List;

public class SharedMessageViewHolder extends BaseItemMessageViewHolder {

    EmojiAppCompatTextView messageView;
    CitationView citationView;
    RelativeLayout citationContainer;
    /**
     * Click handler attached to the citation when a shared message is present; it stays null until
     * setCitationClickListener is called, and then the citation gets no click action.
     */
    private View.OnClickListener citationClickListener;

    public SharedMessageViewHolder(View itemView) {
        super(itemView);
        messageView = itemView.findViewById(R.id.msg_text);
        citationView = itemView.findViewById(R.id.citation);
        citationContainer = itemView.findViewById(R.id.citationContainer);
    }

    @Override
    public void bind(MessageListViewModel messageModel, List<Object> payloads) {
        super.bind(messageModel, payloads);
        MessageEntity sharedMessage = historyObj.getSharedMessage();
        UserEntity sharedMessageSender = messageModel.getSharedMessageSender();

        // Empty own text hides the message view entirely. Otherwise links in the parsed text
        // become tappable through LinkTouchMovementMethod, while the text view itself is marked
        // neither clickable nor long-clickable.
        if (historyObj.getMessage().isEmpty()) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setMovementMethod(new LinkTouchMovementMethod());
            messageView.setClickable(false);
            messageView.setLongClickable(false);
            messageView.setText(messageModel.getParsedMessage());

            // Outside the detail screen, a message whose created and updated values differ gets a
            // space and then the "edited" label appended, at 80% size and in the header colour.
            if (!isDetail && historyObj.getCreated() != historyObj.getUpdated()) {
                SpannableString editedText = new SpannableString(getResources().getString(R.string.edited));
                editedText.setSpan(new RelativeSizeSpan(0.8f), 0, 8, 0);
                editedText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorItemHeaderText)), 0, 8, 0);

                messageView.append(" ");
                messageView.append(editedText);
            }
            messageView.setVisibility(View.VISIBLE);
        }

        // Citation state is cleared before branching so a recycled holder drops the file icon,
        // long-press handler and link handling left by a previous message.
        setBorderedBackground(citationContainer);
        citationView.getDescription().setCompoundDrawables(null, null, null, null);
        citationView.setOnLongClickListener(longClickListener);
        citationView.getDescription().setMovementMethod(new LinkTouchMovementMethod());
        citationView.getDescription().setClickable(false);
        citationView.getDescription().setLongClickable(false);

        // The shared message is gone: the header is emptied and hidden, the removed-message notice
        // replaces the text, and the image and click action are dropped.
        if (sharedMessage == null) {
            citationView.setHeader("");
            citationView.getHeader().setVisibility(View.GONE);
            citationView.setDescription(getContext().getString(R.string.message_removed));
            citationView.setImage(null);
            citationView.setOnClickListener(null);

        } else {
            // The header reads the sender's username, a space, then the shared message's creation
            // time in the TIME format, drawn at the stamp text height.
            if (sharedMessageSender != null) {
                String header = sharedMessageSender.getUsername() + " " + FormatUtils.getFormattedDate(sharedMessage.getCreated(), FormatUtils.DateFormat.TIME);
                citationView.setHeader(header, (int) getResources().getDimension(R.dimen.msg_stamp_text_height));
                citationView.setImage(sharedMessageSender);
            }
            citationView.setDescription(messageModel.getParsedSharedText());
            citationView.setVisibility(View.VISIBLE);

            // A shared file with no message text shows its file name with dots turned into spaces,
            // so report.pdf reads "report pdf", led by a package icon. Tapping the description
            // runs the detail listener.
            if (TextUtils.isEmpty(sharedMessage.getMessage()) && (sharedMessage.getType() != null || TextUtils.equals(sharedMessage.getType(), "FILE"))) {
                citationView.getDescription().setText(sharedMessage.getFileName().replace('.', ' '));
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_package);
                // The icon is drawn square at the smiley size. getDrawable may return null, so the
                // bounds are set only on a real drawable, and a null leaves no left icon.
                int smileSize = getResources().getDimensionPixelSize(R.dimen.msg_smile_size);
                if (drawable != null) {
                    drawable.setBounds(0, 0, smileSize, smileSize);
                }
                citationView.getDescription().setCompoundDrawables(drawable, null, null, null);
                citationView.getDescription().setOnClickListener(detailClickListener);
            }
            citationView.setOnClickListener(citationClickListener);
        }
    }

    /**
     * Must be called before bind for the handler to reach the citation, since bind reads the field
     * each time.
     */
    public void setCitationClickListener(View.OnClickListener citationClickListener) {
        this.citationClickListener = citationClickListener;
    }
}
