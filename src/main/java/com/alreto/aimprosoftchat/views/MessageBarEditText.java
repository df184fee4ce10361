/*
 * Multi-autocomplete text field for the message bar that reports two extra events to optional
 * listeners: the back key released before the input method handles it, and size changes after the
 * first layout.
 */
package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

public class MessageBarEditText extends AppCompatMultiAutoCompleteTextView {
    /**
     * Both listeners may be left null, and then the view behaves like its base class.
     */
    private OnBackKeyClickListener onBackKeyClickListener;
    private OnSizeChangedListener onSizeChangedListener;

    public MessageBarEditText(Context context) {
        this(context, null);
    }

    public MessageBarEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageBarEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout comes from an old height of 0 and is skipped, so only later resizes
        // reach the listener.
        if (oldh > 0 && onSizeChangedListener != null) {
            onSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    /**
     * Runs before the input method sees the key, so the back release is observed even when that
     * press is what closes the soft keyboard.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // This fires only for the back key, once per press, on key up.
        // The event still goes to super, so default handling continues.
        if (onBackKeyClickListener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            onBackKeyClickListener.onBackKeyClick();
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public void setOnBackKeyClickListener(OnBackKeyClickListener onBackKeyClickListener) {
        this.onBackKeyClickListener = onBackKeyClickListener;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener onSizeChangedListener) {
        this.onSizeChangedListener = onSizeChangedListener;
    }

    public interface OnBackKeyClickListener {
        void onBackKeyClick();
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
