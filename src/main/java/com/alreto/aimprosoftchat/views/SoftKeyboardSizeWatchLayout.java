package com.alreto.aimprosoftchat.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Detects the soft keyboard by comparing the visible frame bottom with the first value seen. On a
 * change, listeners are told the hidden height, or that the keyboard closed.
 */
public class SoftKeyboardSizeWatchLayout extends RelativeLayout{

    protected int screenHeight = 0;//firstly we need fill this field and then compare with this field
    protected boolean isSoftKeyboardShown = false;
    private int oldHeight = -1;
    private int currentHeight = -1;
    private List<OnResizeListener> onResizeListeners;
    private Context context;

    public SoftKeyboardSizeWatchLayout(Context context) {
        this(context, null);
    }

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity, because the layout listener casts it to reach the window.
     */
    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            ((Activity)SoftKeyboardSizeWatchLayout.this.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The first layout pass defines the full height, so a keyboard already open at that
            // moment becomes the baseline.
            if(screenHeight == 0)
                screenHeight = rect.bottom;
            int currentHeight = screenHeight - rect.bottom; // height of the screen part hidden by the keyboard
            SoftKeyboardSizeWatchLayout.this.currentHeight = currentHeight;
            // Example: with screenHeight 1920 and rect.bottom 1100, listeners get
            // onSoftKeyboardShown(820).
            if(oldHeight != -1 && currentHeight != oldHeight){/*if oldHeight = -1, that means it is first calling this method*/
                if (currentHeight > 0) {// the visible part of the screen is smaller than the original one,
                    //  that means the keyboard is shown
                    isSoftKeyboardShown = true;
                    if(onResizeListeners != null) {
                        for (OnResizeListener onResizeListener : onResizeListeners) {
                            onResizeListener.onSoftKeyboardShown(
                                    SoftKeyboardSizeWatchLayout.this.currentHeight);//update current KeyBoard height
                        }
                    }
                } else {// the visible part of the screen equals the original one,
                    //  then keyboard is gone
                    isSoftKeyboardShown = false;
                    if(onResizeListeners != null) {
                        for (OnResizeListener onResizeListener : onResizeListeners) {
                            onResizeListener.onSoftKeyboardClosed();
                        }
                    }
                }
            }
            oldHeight = SoftKeyboardSizeWatchLayout.this.currentHeight;
            //store as old height
        });
    }

    public boolean isSoftKeyboardShown() {
        return isSoftKeyboardShown;
    }

    /**
     * The list is created lazily and never shrinks. A listener added twice is called twice.
     */
    public void addOnResizeListener(OnResizeListener l){
        if(onResizeListeners == null){
            onResizeListeners = new ArrayList<>();
        }
        onResizeListeners.add(l);
    }

    public interface OnResizeListener{
        void onSoftKeyboardShown(int height);
        void onSoftKeyboardClosed();
    }

}
