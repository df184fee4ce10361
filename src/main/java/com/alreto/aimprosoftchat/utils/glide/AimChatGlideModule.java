package com.alreto.aimprosoftchat.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

/**
 * The app's Glide module: String urls load through HeaderLoader, which adds the user's token to
 * sticker and file preview requests.
 */
@GlideModule
public final class AimChatGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(String.class, InputStream.class, new HeaderLoaderFactory(context));
    }
}
