/*
 * Copies plain text to the system clipboard under a fixed label.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    private static final String CLIPBOARD_ENTRY_LABEL = "com.alreto.aimprosoftchat.CLIPBOARD_LABEL";

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(CLIPBOARD_ENTRY_LABEL, text);
        // If the clipboard service is unavailable, the copy is skipped without any error or signal
        // to the caller.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }
}
