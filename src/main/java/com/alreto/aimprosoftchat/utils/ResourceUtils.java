/*
 * Wraps an injected Context so callers can read drawables, colors, strings, plurals, dimensions
 * and display metrics by resource id without holding the Context themselves. Most methods pass
 * straight through to the Context or its Resources. A few do more: they tint a drawable, size a
 * drawable into an image span, format a countdown or convert dp to pixels.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The {@link ResourceUtils} class wraps access to the application's resources.
 */
public class ResourceUtils {
  private final Context context;

  @Inject
  public ResourceUtils(Context context) {
    this.context = context;
  }

  public Resources getResources() {
    return context.getResources();
  }

  /**
   * Tints with SRC_IN, so the drawable keeps its own alpha shape while every visible pixel takes
   * the color. Any earlier filter is cleared first. A null drawable comes back as null.
   */
  public Drawable getDrawableFromResourceWithColor(int drawable, int color) {
    Drawable dr = ContextCompat.getDrawable(context, drawable);
    int clr = ContextCompat.getColor(context, color);
    if ((dr != null)) {
      dr.clearColorFilter();

      ColorFilter cf = new PorterDuffColorFilter(clr, PorterDuff.Mode.SRC_IN);
      dr.setColorFilter(cf);
    }
    return dr;
  }

  public float getDimension(int key) {
    return getResources().getDimension(key);
  }

  public Drawable getDrawableFromResource(int key) {
    return ContextCompat.getDrawable(context, key);
  }

  /**
   * Like getDimension but cut to whole pixels, so 10.7 becomes 10, whereas getDimensionPixelSize
   * rounds.
   */
  public int getDimenPixelsOffset(int key) {
    return getResources().getDimensionPixelOffset(key);
  }

  public int getDimensionPixelSize(int key) {
    return getResources().getDimensionPixelSize(key);
  }

  public String getString(int key, Object... param) {
    return context.getString(key, param);
  }

  public String getQuantityString(int key, int num, Object... param) {
    return context.getResources().getQuantityString(key, num, param);
  }

  public String getString(int key) {
    return context.getString(key);
  }

  public int getColorResource(int key) {
    return getResources().getColor(key);
  }

  /**
   * Splits the duration into hours, then the minutes left after whole hours, then the seconds left
   * after whole minutes, each padded to at least two digits. Example: 3725000 ms gives 1 h, 62 -
   * 60 = 2 min and 3725 - 3720 = 5 s, so the result is "01:02:05".
   */
  public String getRemainingFormattedTime(long millisUntilFinished) {
    return String.format(Locale.getDefault(), "%02d:%02d:%02d",
        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
  }

  /**
   * Alignment 0 is ImageSpan.ALIGN_BOTTOM.
   */
  ImageSpan getImageSpanFromResource(int key) {
    return getImageSpanFromResource(key, 0);
  }

  private ImageSpan getImageSpanFromResource(int key, int verticalAlignment) {
    Drawable emojiDrawable = getDrawableFromResource(key);
    // An ImageSpan draws its drawable inside the drawable's bounds, so the bounds are set to the
    // intrinsic size before the span is built.
    emojiDrawable.setBounds(0, 0, emojiDrawable.getIntrinsicWidth(), emojiDrawable.getIntrinsicHeight());
    return new ImageSpan(emojiDrawable, verticalAlignment);
  }

  public String[] getStringArray(int key) {
    return getResources().getStringArray(key);
  }

  /**
   * Casting the float drops the fraction, giving the same value as getDimenPixelsOffset.
   */
  public int getDimens(int key) {
    return (int) context.getResources().getDimension(key);
  }

  /**
   * Uses the context argument rather than the injected one, and returns 0 when it is null. It
   * scales by the horizontal physical dpi over 160: with xdpi 320, 10 dp becomes 20 px, rounded to
   * the nearest pixel.
   */
  public int dpToPx(Context context, int dp) {
    if (context != null) {
      DisplayMetrics ds = context.getResources().getDisplayMetrics();
      Float px = dp * (ds.xdpi / DisplayMetrics.DENSITY_DEFAULT);
      return Math.round(px);
    }
    return 0;
  }

  public float getScreenWidthPixel() {
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    return metrics.widthPixels;
  }
}
