/*
 * Tints a ProgressBar's indeterminate drawable with SRC_IN, which keeps the drawable's shape and
 * replaces its colors with the given color.
 */
package com.alreto.aimprosoftchat.utils;

import android.graphics.PorterDuff;
import android.widget.ProgressBar;

public class ViewCompatHelper {

    public static void changeProgressBarColor(ProgressBar progressBar, int color) {
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
