/*
 * Registers HeaderLoader with Glide: each build asks the multi-factory for the loader that turns a
 * GlideUrl into an InputStream and wraps it in a new HeaderLoader with the saved context. teardown
 * drops the context, so build must not run after it, because HeaderLoader's constructor would
 * dereference null.
 */
package com.alreto.aimprosoftchat.utils.glide;

import android.content.Context;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class HeaderLoaderFactory implements ModelLoaderFactory<String, InputStream> {

    private Context context;

    public HeaderLoaderFactory(Context context) {
        this.context = context;
    }

    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
        ModelLoader<GlideUrl, InputStream> modelLoader = multiFactory.build(GlideUrl.class, InputStream.class);
        return new HeaderLoader(context, modelLoader);
    }

    @Override
    public void teardown() {
        context = null;
    }

}
