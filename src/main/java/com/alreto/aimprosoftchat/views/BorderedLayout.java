package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical column of a message beside the avatar: pin/star line, name and time stamp, content and
 * reactions. The message holder dims it as a whole while the message is pending.
 */
public class BorderedLayout extends LinearLayout {

    public BorderedLayout(Context context) {
        this(context, null);
    }

    public BorderedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
