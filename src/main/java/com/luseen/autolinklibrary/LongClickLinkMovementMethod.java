/*
 * Lets TouchableSpan links in a TextView react to both taps and long presses. getInstance lazily
 * creates one shared instance whose Handler is bound to the calling thread's Looper. ACTION_DOWN
 * records the start point, finds the span under the finger and posts a long click to run after
 * LONG_CLICK_TIME milliseconds. ACTION_UP removes that pending callback and fires onClick if the
 * finger stayed within 40 pixels. bClick is shared by the delayed Runnable and the up handler:
 * whichever runs first clears it, so a press yields either a long click or a tap, never both.
 */
package com.luseen.autolinklibrary;

import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.Timer;

public class LongClickLinkMovementMethod extends LinkMovementMethod {
    private static LongClickLinkMovementMethod sInstance;
    /**
     * Delay before a held press counts as a long click, in milliseconds.
     */
    private static int LONG_CLICK_TIME = 600;
    private TouchableSpan pressedSpan;
    /**
     * Set on every down and cleared by the first click or long click that consumes the press.
     */
    private boolean bClick;
    private Handler mLongClickHandler;
    private boolean mIsLongPressed = false;

    private Timer tmrClick;

    /**
     * Down and up coordinates and their absolute differences, compared against the 40-pixel tap
     * threshold.
     */
    float startX, endX, startY, endY, diffX, diffY;

    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LongClickLinkMovementMethod();
            sInstance.mLongClickHandler = new Handler();
        }

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(final TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();

            final TouchableSpan touchedSpan = getPressedSpan(widget, buffer, event);
            bClick = true;
            // Fire a long click if the finger is still down after the delay
            mLongClickHandler.postDelayed(new Runnable() {
                public void run() {
                    if (bClick && touchedSpan != null) {
                        bClick = false;
                        touchedSpan.onLongClick(widget);
                    }
                }
            }, LONG_CLICK_TIME);
            return true;
        } else if (action == MotionEvent.ACTION_UP) {

            endX = event.getX();
            endY = event.getY();
            diffX = Math.abs(startX - endX);
            diffY = Math.abs(startY - endY);
            if (mLongClickHandler != null) {
                mLongClickHandler.removeCallbacksAndMessages(null);
            }
            // Treat as a normal click only if the finger barely moved
            if (!(diffX > 40 || diffY > 40)) {
                // Example: diffX 30 and diffY 10 stay within the threshold and give a tap; diffX
                // 41 gives nothing. bClick is already false if the long click ran first.
                if (bClick) {
                    // The span is looked up again at the lift point, so the tap goes to whatever
                    // span is under the lifted finger.
                    TouchableSpan link = getPressedSpan(widget, buffer, event);
                    if (link != null) {
                        link.onClick(widget);
                    }
                    bClick = false;
                }
            }
            return true;
        } else if (action == MotionEvent.ACTION_CANCEL || (action == MotionEvent.ACTION_MOVE
                && (Math.abs(startX - event.getX()) > 40 || Math.abs(startY - event.getY()) > 40))) {
            // A cancelled gesture or a finger that slid away drops the pending long click.
            mLongClickHandler.removeCallbacksAndMessages(null);
        }
        // Moves within the threshold and all other actions are not consumed.
        return false;
    }

    /**
     * Turns view-relative touch coordinates into layout coordinates by subtracting padding and
     * adding scroll, e.g. x 100 with padding 16 and no scroll becomes 84. It maps them to a
     * character offset and returns the first TouchableSpan there, or null.
     */
    private TouchableSpan getPressedSpan(TextView textView, Spannable spannable, MotionEvent
            event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();
        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        TouchableSpan[] link = spannable.getSpans(off, off, TouchableSpan.class);
        TouchableSpan touchedSpan = link.length > 0 ? link[0] : null;
        return touchedSpan;
    }
}
