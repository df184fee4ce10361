/*
 * Shows toasts through the injected Context, from either text or a string resource id, and maps
 * toast length constants to milliseconds.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;
import android.widget.Toast;

import javax.inject.Inject;

public class ToastUtils {

    private final Context mContext;

    @Inject
    public ToastUtils(Context context) {
        mContext = context;
    }

    public void showLongToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The int overloads treat id as a string resource id, resolved through mContext.
     */
    public void showLongToast(final int id) {
        Toast.makeText(mContext, id, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(final int id) {
        Toast.makeText(mContext, id, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a Toast.LENGTH_* constant, not a message id: LENGTH_LONG gives 3500, LENGTH_SHORT
     * gives 2000, and any other value gives 0.
     */
    public long getToastTimeMilliseconds(int toastId) {
        long time = 0;
        switch (toastId) {
            case Toast.LENGTH_LONG:
                time = 3500L;
                break;
            case Toast.LENGTH_SHORT:
                time = 2000L;
                break;
            default:
                break;
        }
        return time;
    }
}
