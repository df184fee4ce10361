package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.alreto.aimprosoftchat.utils.TextParseUtils;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.LinkTouchMovementMethod;

/**
 * Text view whose links, found by the modes added, are coloured and clickable. The modes, regex,
 * colours and listener must be set before setAutoLinkText; the text is parsed the way chat
 * messages are, without a room list, so hashtags are never links.
 */
public class AutoLinkTextView extends EmojiAppCompatTextView {

    private final TextParseUtils textParseUtils;

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textParseUtils = new TextParseUtils(context, null);
    }

    /**
     * Replaces the modes set before.
     */
    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        textParseUtils.addAutoLinkMode(autoLinkModes);
    }

    public void setCustomRegex(String customRegex) {
        textParseUtils.setCustomRegex(customRegex);
    }

    /**
     * With true, every match of the custom regex is a link, not only names of known users.
     */
    public void setIsCustomString(boolean isCustomString) {
        textParseUtils.setIsCustomString(isCustomString);
    }

    public void setCustomModeColor(int customModeColor) {
        textParseUtils.setCustomModeColor(customModeColor);
    }

    public void setUrlModeColor(int urlModeColor) {
        textParseUtils.setUrlModeColor(urlModeColor);
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener autoLinkOnClickListener) {
        textParseUtils.setAutoLinkOnClickListener(autoLinkOnClickListener);
    }

    public void setAutoLinkText(String text) {
        setText(textParseUtils.makeSpannableString(text));
        setMovementMethod(new LinkTouchMovementMethod());
    }
}
