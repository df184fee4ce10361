/*
 * Request manager that hands out GlideRequest builders instead of plain RequestBuilder, so every
 * load started from it keeps GlideRequest's typed chaining. The as override creates the builders.
 * The other overrides call the inherited method and cast the result, which holds as long as the
 * inherited methods build their requests through as. setRequestOptions makes sure the stored
 * default options are a GlideOptions.
 */
package com.alreto.aimprosoftchat.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(final Glide glide, final Lifecycle lifecycle, final RequestManagerTreeNode treeNode, final Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every typed builder from this manager comes from here, so this is the method that ties
     * GlideRequests to GlideRequest.
     */
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(final Class<ResourceType> resourceClass) {
        return new GlideRequest<ResourceType>(this.glide, this, resourceClass, this.context);
    }

    /**
     * Merges into the existing default options, while setDefaultRequestOptions below replaces
     * them. Both are synchronized on the manager, so they do not interleave.
     */
    public synchronized GlideRequests applyDefaultRequestOptions(final RequestOptions options) {
        return (GlideRequests)super.applyDefaultRequestOptions(options);
    }

    public synchronized GlideRequests setDefaultRequestOptions(final RequestOptions options) {
        return (GlideRequests)super.setDefaultRequestOptions(options);
    }

    /**
     * The listener is attached to every request this manager starts.
     */
    public GlideRequests addDefaultRequestListener(final RequestListener<Object> listener) {
        return (GlideRequests)super.addDefaultRequestListener(listener);
    }

    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest)super.asBitmap();
    }

    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest)super.asGif();
    }

    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest)super.asDrawable();
    }

    /**
     * Without a preceding as call, each load overload produces a Drawable result.
     */
    public GlideRequest<Drawable> load(final Bitmap bitmap) {
        return (GlideRequest)super.load(bitmap);
    }

    public GlideRequest<Drawable> load(final Drawable drawable) {
        return (GlideRequest)super.load(drawable);
    }

    public GlideRequest<Drawable> load(final String string) {
        return (GlideRequest)super.load(string);
    }

    public GlideRequest<Drawable> load(final Uri uri) {
        return (GlideRequest)super.load(uri);
    }

    public GlideRequest<Drawable> load(final File file) {
        return (GlideRequest)super.load(file);
    }

    public GlideRequest<Drawable> load(final Integer id) {
        return (GlideRequest)super.load(id);
    }

    @Deprecated
    @Override
    public GlideRequest<Drawable> load(final URL url) {
        return (GlideRequest)super.load(url);
    }

    public GlideRequest<Drawable> load(final byte[] bytes) {
        return (GlideRequest)super.load(bytes);
    }

    public GlideRequest<Drawable> load(final Object o) {
        return (GlideRequest)super.load(o);
    }

    public GlideRequest<File> downloadOnly() {
        return (GlideRequest)super.downloadOnly();
    }

    /**
     * Unlike downloadOnly, this sets the model in the same call.
     */
    public GlideRequest<File> download(final Object o) {
        return (GlideRequest)super.download(o);
    }

    public GlideRequest<File> asFile() {
        return (GlideRequest)super.asFile();
    }

    /**
     * Options that are already GlideOptions are stored as they are. Any other RequestOptions is
     * copied onto a new GlideOptions through apply, so the stored value is always a GlideOptions.
     */
    protected void setRequestOptions(final RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
            return;
        }
        super.setRequestOptions(new GlideOptions().apply(toSet));
    }
}
