/*
 * A vertical panel that holds views registered under int keys and shows one of them in place of
 * the soft keyboard. Callers register views with addFuncView and set the panel height with
 * updateHeight. toggleFuncView or showFuncView then makes the chosen view visible, hides the
 * others, sizes the panel to that height and notifies the listener. hideAll hides every view,
 * collapses the panel to zero and resets the current key to the sentinel.
 */
package com.alreto.aimprosoftchat.views.messagebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class FuncLayout extends LinearLayout {
    /**
     * Sentinel meaning no panel view is shown. isOnlyShowSoftKeyboard compares against it.
     */
    public static final int DEFAULT_FUNC_KEY = Integer.MIN_VALUE;
    /**
     * The height applied when the panel is shown. It stays 0 until updateHeight is called, so
     * showing the panel before then gives it zero height.
     */
    protected int height = 0;
    private int currentFuncKey = DEFAULT_FUNC_KEY;
    private SparseArray<View> funcViewArrayMap = new SparseArray<>();
    private OnFuncChangeListener onFuncChangeListener;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuncLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void addFuncView(int key, View view) {
        // The first view registered for a key wins; later views with the same key are ignored.
        if (funcViewArrayMap.get(key) != null) return;
        funcViewArrayMap.put(key, view);
    }

    public int getCurrentFuncKey() {
        return currentFuncKey;
    }

    public void updateHeight(int height) {
        this.height = height;
    }

    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        // Choosing the key that is already current only closes the soft keyboard and leaves the
        // panel as it is. Any other key also closes the keyboard and then shows that view. Both
        // branches cast the context to Activity.
        if (getCurrentFuncKey() == key) {
            if (isSoftKeyboardPop) {
                if (MessageBarKeyboardUtils.isFullScreen((Activity) getContext())) {
                    MessageBarKeyboardUtils.closeSoftKeyboard(editText);
                } else
                    MessageBarKeyboardUtils.closeSoftKeyboard(getContext());
            }
        } else {
            if (isSoftKeyboardPop) {
                if (MessageBarKeyboardUtils.isFullScreen((Activity) getContext())) {
                    MessageBarKeyboardUtils.closeSoftKeyboard(editText);
                } else
                    MessageBarKeyboardUtils.closeSoftKeyboard(getContext());
            }
            showFuncView(key);
        }
    }

    public void showFuncView(int key) {
        // Unknown keys are ignored, leaving visibility, the current key and the listener
        // untouched.
        if (funcViewArrayMap.get(key) == null) return;
        int count = funcViewArrayMap.size();
        for (int i = 0; i < count; i++) {
            int k = funcViewArrayMap.keyAt(i);
            if (k == key) {
                funcViewArrayMap.get(k).setVisibility(VISIBLE);
            } else {
                funcViewArrayMap.get(k).setVisibility(GONE);
            }
        }
        currentFuncKey = key;
        changeVisibility(true);
        if (onFuncChangeListener != null)
            onFuncChangeListener.onFuncChange(currentFuncKey);
    }

    public void changeVisibility(boolean show) {
        // The cast requires the parent to supply LinearLayout params. For example, with height
        // 600, show true sets the height to 600 and VISIBLE, while show false sets it to 0 and
        // GONE.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        int targetHeight = show ? height : 0;
        setVisibility(show ? VISIBLE : GONE);
        params.height = targetHeight;
        setLayoutParams(params);
    }

    public boolean isOnlyShowSoftKeyboard() {
        return currentFuncKey == DEFAULT_FUNC_KEY;
    }

    public void hideAll() {
        int count = funcViewArrayMap.size();
        for (int i = 0; i < count; i++) {
            int k = funcViewArrayMap.keyAt(i);
            funcViewArrayMap.get(k).setVisibility(GONE);
        }
        currentFuncKey = DEFAULT_FUNC_KEY;
        changeVisibility(false);
    }

    public void setOnFuncChangeListener(OnFuncChangeListener onFuncChangeListener) {
        this.onFuncChangeListener = onFuncChangeListener;
    }

    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }
}
