/*
 * Loads remote images into views with Picasso, over an OkHttp client with a 20,000,000-byte disk
 * cache in the app cache directory. load can first drop the URL's cached entry and limits the
 * request to the cache when NetworkProvider reports no connection. It can also apply the
 * rounded-corner transformation, and it shows the default avatar as a placeholder and reports
 * completion to an optional callback. The Picasso instance is built once in the constructor and
 * reused for every load and invalidate.
 */
package com.alreto.aimprosoftchat.utils;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.widget.ImageView;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class PicassoImageLoader implements ImageLoader {
  private static final String LOG_TAG = PicassoImageLoader.class.getName();
  private final NetworkProvider networkProvider;

  private Picasso picasso;

  public PicassoImageLoader(Application application, OkHttpClient.Builder builder) {
    // The application must be an AimChatApplication; any other Application fails this cast.
    this.networkProvider = ((AimChatApplication) application).getAppComponent().getNetworkProvider();

    OkHttpClient client = builder
        .cache(new Cache(application.getCacheDir(), 20000000L))
        .build();

    OkHttp3Downloader downloader = new OkHttp3Downloader(client);

    picasso = new Picasso.Builder(application)
        .downloader(downloader)
        .listener((picasso, uri, exception) -> Log.e("PICASSO", exception.toString()))
        .build();
  }

  @Override
  public void load(String url, ImageView view, boolean isNeedCircularTransform,
                   int flags, final ImageLoaderCallback imageLoaderCallback) {
    // Only an exact match with FLAG_INVALIDATE_CACHE clears the memory-cache entry for the URL;
    // FLAG_DEFAULT and other values leave it in place.
    if (flags == ImageFlags.FLAG_INVALIDATE_CACHE) {
      invalidate(url);
    }

    RequestCreator creator;
    if (!networkProvider.isNoConnection()) {
      creator = picasso
          .load(url);
    } else {
      // OFFLINE makes Picasso serve only from its caches, so images that are not cached fail while
      // offline.
      creator = picasso
          .load(url)
          .networkPolicy(NetworkPolicy.OFFLINE);
    }

    if (isNeedCircularTransform) {
      creator
          .transform(new CircularTransform());
    }

    creator
        .placeholder(R.drawable.default_user_avatar);

    creator
        .into(view, new Callback() {
          @Override
          public void onSuccess() {
            if (imageLoaderCallback != null) {
              imageLoaderCallback.onImageLoaded();
            }
          }

          @Override
          public void onError(Exception e) {
            // Errors call the same onImageLoaded as success, so the callback marks completion, not
            // success.
            if (imageLoaderCallback != null) {
              imageLoaderCallback.onImageLoaded();
            }
          }
        });
  }

  @Override
  public void invalidate(String url) {
    picasso.invalidate(url);
  }

  public class CircularTransform implements Transformation {

    @Override
    public Bitmap transform(final Bitmap source) {
      int size = Math.min(source.getWidth(), source.getHeight());
      int x = (source.getWidth() - size) / 2;
      int y = (source.getHeight() - size) / 2;

      Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
      if (squaredBitmap != source) {
        source.recycle();
      }

      Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig() != null
          ? source.getConfig()
          : Bitmap.Config.ARGB_8888);

      Canvas canvas = new Canvas(bitmap);
      Paint paint = new Paint();
      BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      paint.setShader(shader);
      paint.setAntiAlias(true);

      float r = size / 16f;
      canvas.drawRoundRect(new RectF(0, 0, size, size), r, r, paint);

      // The square copy is no longer needed once it has been drawn into the new bitmap.
      squaredBitmap.recycle();
      return bitmap;
    }

    @Override
    public String key() {
      return "circle";
    }
  }

  public static final class ImageFlags {
    public static final int FLAG_DEFAULT = 0;
    public static final int FLAG_INVALIDATE_CACHE = 100;

    private ImageFlags() {
    }
  }
}
