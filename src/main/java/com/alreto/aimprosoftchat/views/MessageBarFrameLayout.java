/*
 * FrameLayout for the message bar whose only addition is a helper that subclasses can call to read
 * the screen size.
 */
package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class MessageBarFrameLayout extends FrameLayout {

    public MessageBarFrameLayout(Context context) {
        this(context, null);
    }

    public MessageBarFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageBarFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns width then height in pixels of the default display as given by Display.getSize,
     * which reports the area available to the app and may be smaller than the physical screen;
     * nothing is cached.
     */
    protected Pair<Integer, Integer> calculateScreenDimensions() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        return Pair.create(size.x, size.y);
    }
}
