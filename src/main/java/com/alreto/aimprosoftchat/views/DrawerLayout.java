package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main screen's drawer container, holding the chat with the room list on the left and the
 * room info on the right.
 */
public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
