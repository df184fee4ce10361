package com.alreto.aimprosoftchat.views.messagebar;

import android.content.Context;
import android.util.AttributeSet;

import com.alreto.aimprosoftchat.views.SoftKeyboardSizeWatchLayout;

/**
 * Keyboard-aware layout that tells subclasses when the height reported for the soft keyboard or a
 * panel in its place changes, so the panel below the input can take that height.
 */
public abstract class AutoHeightLayout extends SoftKeyboardSizeWatchLayout
        implements SoftKeyboardSizeWatchLayout.OnResizeListener {

    protected Context context;
    /**
     * The last height passed to onSoftKeyboardShown; 0 until one is.
     */
    private int softKeyboardHeight;

    public AutoHeightLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        addOnResizeListener(this);
    }

    /**
     * Calls onSoftKeyboardHeightChanged only when the height differs from the last one reported.
     */
    @Override
    public void onSoftKeyboardShown(int height) {
        if (height != softKeyboardHeight) {
            softKeyboardHeight = height;
            onSoftKeyboardHeightChanged(height);
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
    }

    public abstract void onSoftKeyboardHeightChanged(int softKeyboardHeight);
}
