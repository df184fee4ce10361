/*
 * Static helpers for keyboard handling: converting dp to px, storing keyboard heights in default
 * shared preferences, checking for a full-screen window, and showing or hiding the input method.
 * The default height is cached in a static field. The field is seeded from a 300 dp estimate and
 * replaced on each read by any positive stored value, so setDefaultKeyboardHeight and
 * getDefaultKeyboardHeight share that cache. The soft keyboard height is kept only in preferences,
 * under a separate key.
 */
package com.alreto.aimprosoftchat.views.messagebar;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class MessageBarKeyboardUtils {
    private static final String EXTRA_DEF_KEYBOARD_HEIGHT = "DEF_KEYBOARDHEIGHT";
    private static final String EXTRA_SOFT_KEYBOARD_HEIGHT = "SOFT_KEYBOARD_HEIGHT";
    private static final int DEFAULT_KEYBOARD_HEIGHT_WITH_DP = 300;
    /**
     * -1 marks the cache as not yet computed; any negative value triggers the dp estimate.
     */
    private static int defaultKeyboardHeight = -1;

    private static int dip2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 300 dp at density 2.625 gives 787.5 + 0.5 =
        // 788.
        return (int) (dipValue * density + 0.5f);
    }

    static int getDefaultKeyboardHeight(Context context) {
        if (defaultKeyboardHeight < 0) {
            defaultKeyboardHeight = dip2px(context, DEFAULT_KEYBOARD_HEIGHT_WITH_DP);
        }
        // A stored positive height overrides the estimate, and 0 (nothing stored) keeps it. For
        // example, a stored 850 replaces 788 in the cache.
        int height = PreferenceManager.getDefaultSharedPreferences(context).getInt(EXTRA_DEF_KEYBOARD_HEIGHT, 0);
        if (height > 0 && defaultKeyboardHeight != height) {
            defaultKeyboardHeight = height;
        }
        return defaultKeyboardHeight;
    }


    static void setDefaultKeyboardHeight(Context context, int height) {
        // Writes only when the value differs from the cache, which avoids redundant preference
        // edits; apply saves asynchronously.
        if (defaultKeyboardHeight != height) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(EXTRA_DEF_KEYBOARD_HEIGHT, height).apply();
            defaultKeyboardHeight = height;
        }
    }

    static void setSoftKeyboardHeight(Context context, int height) {
        // Stored apart from the default height. getSoftKeyboardHeight returns 0 until this has
        // been called.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(EXTRA_SOFT_KEYBOARD_HEIGHT, height).apply();
    }

    static int getSoftKeyboardHeight(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(EXTRA_SOFT_KEYBOARD_HEIGHT, 0);
    }


    static boolean isFullScreen(final Activity activity) {
        return (activity.getWindow().getAttributes().flags &
                WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    static void openSoftKeyboard(EditText et) {
        // A null view is ignored. The view is made focusable and focused first so that the input
        // method is shown for a focused view.
        if (et == null) return;
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null)
            inputManager.showSoftInput(et, 0x2);
    }

    static void closeSoftKeyboard(Context context) {
        // Does nothing unless the context is an Activity with a focused view. Focus is cleared
        // first, and then the keyboard is hidden using that view's window token.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = ((Activity) context);
        if (activity.getCurrentFocus() == null) {
            return;
        }
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) currentFocus.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        currentFocus.clearFocus();
        if (imm != null)
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    static void closeSoftKeyboard(View view) {
        // A detached view has no window token, so in that case nothing is hidden.
        if (view == null || view.getWindowToken() == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
