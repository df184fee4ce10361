/*
 * Shows a long Snackbar with a string resource, anchored either to a given view or to an activity.
 */
package com.alreto.aimprosoftchat.utils.view;

import android.app.Activity;
import android.view.View;

import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

public class ToastUtils {

    public static void showSnackbar(View rootView, @StringRes int messageResource) {
        Snackbar.make(rootView, messageResource, Snackbar.LENGTH_LONG).show();
    }

    public static void showSnackbar(Activity activity, @StringRes int messageResource) {
        // The window's content view becomes the anchor, so callers need no root view of their own.
        showSnackbar(activity.getWindow().getDecorView().findViewById(android.R.id.content), messageResource);
    }

}
