// Stand-in for com.luseen.autolinklibrary.LinkTouchMovementMethod (AutoLinkTextView library, not
// served by any registry here): a movement method that clicks the TouchableSpan under a tap and
// shows it pressed meanwhile. A tap beside the links goes to the click listener, if one is set. A
// press held for the long-press time or a finger that moves away is no tap.
package com.luseen.autolinklibrary;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class LinkTouchMovementMethod extends LinkMovementMethod {

    private View.OnClickListener clickListener;
    private TouchableSpan pressedSpan;
    private boolean tapCanceled;
    private float downX;
    private float downY;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Consumes a touch only when it lands on a link or a click listener is set, so other touches
     * reach the views below.
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tapCanceled = false;
                downX = event.getX();
                downY = event.getY();
                pressedSpan = findSpan(widget, buffer, event);
                if (pressedSpan != null) {
                    pressedSpan.setPressed(true);
                    Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
                }
                return pressedSpan != null || clickListener != null;
            case MotionEvent.ACTION_MOVE:
                int touchSlop = ViewConfiguration.get(widget.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    tapCanceled = true;
                    release(buffer);
                }
                return true;
            case MotionEvent.ACTION_UP:
                boolean tap = !tapCanceled
                        && event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout();
                TouchableSpan span = pressedSpan;
                release(buffer);
                if (tap) {
                    if (span != null) {
                        span.onClick(widget);
                    } else if (clickListener != null) {
                        clickListener.onClick(widget);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                release(buffer);
                return false;
            default:
                return false;
        }
    }

    private void release(Spannable buffer) {
        if (pressedSpan != null) {
            pressedSpan.setPressed(false);
            pressedSpan = null;
        }
        Selection.removeSelection(buffer);
    }

    /**
     * The span under the finger; none when the touch is left or right of the text of its line.
     */
    private TouchableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        float x = event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        TouchableSpan[] spans = buffer.getSpans(offset, offset, TouchableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
