/*
 * Glide transformation that resizes image previews to fit the preview size dimension and the
 * screen width. Images at least 150 px tall are scaled to the preview height. Shorter images at
 * least 150 px wide are scaled to the screen width, then padded with white above and below up to
 * the preview height. Smaller images get the larger scale that still fits both limits, and the
 * padding helpers each return a new opaque white bitmap with the source drawn at an offset.
 */
package com.alreto.aimprosoftchat.mvp.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alreto.aimprosoftchat.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class FitPreviewTransform implements Transformation<Bitmap> {

    private BitmapPool mBitmapPool;
    private Context mContext;

    public FitPreviewTransform(Context context) {
        mContext = context;
        mBitmapPool = Glide.get(context).getBitmapPool();
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int oldHeight = bitmap.getHeight();
        int oldWidth = bitmap.getWidth();
        float newWidth = getViewWidth(mContext, 1.0f);
        float targetHeight = mContext.getResources().getDimensionPixelSize(R.dimen.msg_image_preview_size_with_margin);

        //Get the ratio
        float scale;
        int width;
        int height;
        boolean isNeedToButt;

        // Example: a preview height of 300 and a 400x600 image give scale 0.5 and 200x300; in this
        // case the width is not limited by the screen.
        if (oldHeight >= 150) {
            scale = targetHeight / oldHeight;
            width = (int) (oldWidth * scale);
            height = (int) (oldHeight * scale);
            isNeedToButt = false;
        } else if (oldWidth >= 150) {
            // Example: a 600x100 image on a 1080 px screen scales by 1.8 to 1080x180.
            scale = newWidth / oldWidth;
            width = (int) (oldWidth * scale);
            height = (int) (oldHeight * scale);
            isNeedToButt = true;
        } else {
            scale = newWidth / oldWidth;
            float scale2 = targetHeight / oldHeight;
            // Takes the smaller of the two scales so that both limits hold. For example, 100x50
            // with a 1080 px screen and a 300 px preview gives 10.8 against 6, so the result is
            // 600x300.
            if (scale >= scale2) {
                scale = scale2;
            }
            isNeedToButt = false;
            width = (int) (oldWidth * scale);
            height = (int) (oldHeight * scale);
        }

        Bitmap mutableBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

        // Wide images lower than the preview get white padding above and below
        if (isNeedToButt && (mutableBitmap.getHeight() < targetHeight)) {
            // Half the missing height goes to each side, so 300 - 180 gives 60 above and 60 below.
            // An odd difference loses one pixel to integer division, so 121 missing pixels yield a
            // height of 299.
            int paddingHeight = ((int) targetHeight - mutableBitmap.getHeight()) / 2;
            Bitmap newBitmap = addPaddingBottomForBitmap(mutableBitmap, paddingHeight);
            newBitmap = addPaddingTopForBitmap(newBitmap, paddingHeight);
            return BitmapResource.obtain(newBitmap, mBitmapPool);
        } else {
            return BitmapResource.obtain(mutableBitmap, mBitmapPool);
        }
    }

    private float getViewWidth(Context context, float widthAsPercentageOfScreen) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new android.graphics.Point();
        display.getSize(size);
        return size.x * widthAsPercentageOfScreen;
    }

    private Bitmap addPaddingTopForBitmap(Bitmap mutableBitmap, int paddingTop) {
        Bitmap bitmap = Bitmap.createBitmap(mutableBitmap.getWidth(),
                mutableBitmap.getHeight() + paddingTop, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the whole canvas with opaque white before drawing, so the added rows come out
        // white.
        canvas.drawARGB(255, 255, 255, 255);
        canvas.drawBitmap(mutableBitmap, 0, paddingTop, null);
        return bitmap;
    }

    private Bitmap addPaddingBottomForBitmap(Bitmap mutableBitmap, int paddingBottom) {
        Bitmap bitmap = Bitmap.createBitmap(mutableBitmap.getWidth(),
                mutableBitmap.getHeight() + paddingBottom, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawARGB(255, 255, 255, 255);
        canvas.drawBitmap(mutableBitmap, 0, 0, null);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
