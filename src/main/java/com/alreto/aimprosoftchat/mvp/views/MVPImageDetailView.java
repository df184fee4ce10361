/*
 * Image viewer contract: shows an image with a title or a GIF by path, or a resized Bitmap.
 */
package com.alreto.aimprosoftchat.mvp.views;

import android.graphics.Bitmap;

public interface MVPImageDetailView extends MVPBaseStatusView {
    void finishActivity();

    void displayImage(String path, String title);

    void displayGif(String path);

    void setResizeBitmap(Bitmap bitmap);
}
