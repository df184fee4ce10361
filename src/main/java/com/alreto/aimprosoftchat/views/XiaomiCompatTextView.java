package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for the reaction users list: a count line and clickable @user mentions.
 */
public class XiaomiCompatTextView extends AppCompatTextView {

    public XiaomiCompatTextView(Context context) {
        super(context);
    }

    public XiaomiCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
