/*
 * Contract for loading a media URL into an ImageView with crop and placeholder options, with the
 * outcome reported through a callback.
 */
package com.alreto.aimprosoftchat.utils;

import android.widget.ImageView;

public interface ImageLoader {

    void load(String mediaUrl,
              ImageView imageView,
              boolean centerCrop,
              int placeholderResource,
              ImageLoaderCallback imageLoaderCallback);

    void invalidate(String mediaUrl);

    interface ImageLoaderCallback{
        void onImageLoaded();
        void imageLoadedError();
    }

}
