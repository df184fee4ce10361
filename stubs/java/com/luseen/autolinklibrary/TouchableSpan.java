// Stand-in for com.luseen.autolinklibrary.TouchableSpan (AutoLinkTextView library, not served by
// any registry here): a clickable span drawn in its own color, optionally underlined, with the
// pressed color behind it while a finger is on it. Subclasses say what a click and a long click do.
package com.luseen.autolinklibrary;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class TouchableSpan extends ClickableSpan {

    private final int normalTextColor;
    private final int pressedBackgroundColor;
    private final boolean underline;
    private boolean pressed;

    public TouchableSpan(int normalTextColor, int pressedBackgroundColor, boolean underline) {
        this.normalTextColor = normalTextColor;
        this.pressedBackgroundColor = pressedBackgroundColor;
        this.underline = underline;
    }

    public abstract void onLongClick(View widget);

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(normalTextColor);
        ds.bgColor = pressed ? pressedBackgroundColor : Color.TRANSPARENT;
        ds.setUnderlineText(underline);
    }
}
