/*
 * Glide transformation that scales an image to the screen width minus twice the
 * avatar-with-margins size, keeping its aspect ratio. It then keeps a vertically centred strip no
 * taller than the height given to the constructor. The width comes from the default display, not
 * from outWidth or outHeight.
 */
package com.alreto.aimprosoftchat.mvp.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class CenterCropTransform implements Transformation<Bitmap> {
    String url;
    Context mContext;
    int targetHeight;
    ResourceUtils resourceUtils;
    private BitmapPool mBitmapPool;

    public CenterCropTransform(String url, Context context, int height) {
        this.url = url;
        mContext = context;
        targetHeight = height;
        resourceUtils = new ResourceUtils(context.getApplicationContext());
        mBitmapPool = Glide.get(context).getBitmapPool();
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int oldHeight = bitmap.getHeight();
        int oldWidth = bitmap.getWidth();
        float newWidth = getViewWidth(mContext, 1.0f) - resourceUtils.getDimensionPixelSize(R.dimen.msg_avatar_size_with_margins) * 2;

        //Get the ratio
        float scaleWidth = newWidth / oldWidth;
        // Example: a 1080 px screen with a 120 px dimension gives 840 px, so a 420x600 bitmap
        // scales by 2 to 840x1200.
        int newHeight = (int) (oldHeight * scaleWidth);

        Bitmap mutableBitmap = Bitmap.createScaledBitmap(bitmap, (int) (oldWidth * scaleWidth), newHeight, true);

        if (newHeight > targetHeight) {
            // Continuing the example with a target height of 500, the crop starts at y = 600 - 250
            // = 350 and takes 500 rows, cutting equal amounts from top and bottom.
            return BitmapResource.obtain(Bitmap.createBitmap(mutableBitmap, 0, mutableBitmap.getHeight() / 2 - targetHeight / 2, mutableBitmap.getWidth(), targetHeight), mBitmapPool);
        } else {
            //Create a new bitmap
            return BitmapResource.obtain(Bitmap.createBitmap(mutableBitmap), mBitmapPool);
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    private int getViewWidth(Context context, float widthAsPercentageOfScreen) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new android.graphics.Point();
        display.getSize(size);
        // Returns the full display width in pixels times the fraction, truncated to int.
        return (int) (size.x * widthAsPercentageOfScreen);
    }
}
