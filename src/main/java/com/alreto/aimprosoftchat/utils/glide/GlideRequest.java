/*
 * Wraps Glide's RequestBuilder so that each chained option call returns GlideRequest instead of
 * the base builder type, which lets callers keep chaining through load, transformations and
 * listeners without losing the type. Each override delegates to the inherited method and casts the
 * result. The cast holds only while the inherited method returns this builder or a copy with the
 * same runtime class. GlideRequests creates these builders through its as method, and
 * getDownloadOnlyRequest keeps download-only requests in the same type.
 */
package com.alreto.aimprosoftchat.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Starts a builder for transcodeClass from the state of other, so a request that is already
     * configured can be retargeted to a different result type.
     */
    GlideRequest(final Class<TranscodeType> transcodeClass, final RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Creates an empty builder bound to one Glide instance and request manager; GlideRequests.as
     * passes its own glide and context here.
     */
    GlideRequest(final Glide glide, final RequestManager requestManager, final Class<TranscodeType> transcodeClass, final Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Without this override, download-only requests would come back as a plain RequestBuilder. It
     * copies this builder into a File-typed GlideRequest and then applies the download-only
     * options on top.
     */
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * The value scales the target size, for example 0.5 on a 200x100 target loads a 100x50 image.
     */
    public GlideRequest<TranscodeType> sizeMultiplier(final float value) {
        return (GlideRequest)super.sizeMultiplier(value);
    }

    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(final boolean flag) {
        return (GlideRequest)super.useUnlimitedSourceGeneratorsPool(flag);
    }

    public GlideRequest<TranscodeType> useAnimationPool(final boolean flag) {
        return (GlideRequest)super.useAnimationPool(flag);
    }

    /**
     * When the flag is true, the load fails instead of fetching from the source if the image is
     * not already cached.
     */
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(final boolean flag) {
        return (GlideRequest)super.onlyRetrieveFromCache(flag);
    }

    public GlideRequest<TranscodeType> diskCacheStrategy(final DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>)super.diskCacheStrategy(strategy);
    }

    public GlideRequest<TranscodeType> priority(final Priority priority) {
        return (GlideRequest)super.priority(priority);
    }

    /**
     * The drawable overload and the resource-id overload below both set the image that is shown
     * while the load is in progress.
     */
    public GlideRequest<TranscodeType> placeholder(final Drawable drawable) {
        return (GlideRequest)super.placeholder(drawable);
    }

    public GlideRequest<TranscodeType> placeholder(final int id) {
        return (GlideRequest)super.placeholder(id);
    }

    /**
     * The fallback is shown when the model is null, which is a separate case from a failed load.
     */
    public GlideRequest<TranscodeType> fallback(final Drawable drawable) {
        return (GlideRequest)super.fallback(drawable);
    }

    public GlideRequest<TranscodeType> fallback(final int id) {
        return (GlideRequest)super.fallback(id);
    }

    /**
     * The error image is shown when the load fails.
     */
    public GlideRequest<TranscodeType> error(final Drawable drawable) {
        return (GlideRequest)super.error(drawable);
    }

    public GlideRequest<TranscodeType> error(final int id) {
        return (GlideRequest)super.error(id);
    }

    public GlideRequest<TranscodeType> theme(final Resources.Theme theme) {
        return (GlideRequest)super.theme(theme);
    }

    public GlideRequest<TranscodeType> skipMemoryCache(final boolean skip) {
        return (GlideRequest)super.skipMemoryCache(skip);
    }

    /**
     * The image is loaded at exactly this pixel size instead of the target view's size.
     */
    public GlideRequest<TranscodeType> override(final int width, final int height) {
        return (GlideRequest)super.override(width, height);
    }

    /**
     * The single value is used for both sides, so override(64) loads a 64x64 image.
     */
    public GlideRequest<TranscodeType> override(final int size) {
        return (GlideRequest)super.override(size);
    }

    /**
     * The key is mixed into the cache key, so changing it stops earlier cached results from being
     * reused.
     */
    public GlideRequest<TranscodeType> signature(final Key key) {
        return (GlideRequest)super.signature(key);
    }

    /**
     * The shared type parameter Y ties the value's type to the option at compile time.
     */
    public <Y> GlideRequest<TranscodeType> set(final Option<Y> option, final Y y) {
        return (GlideRequest)super.set(option, y);
    }

    public GlideRequest<TranscodeType> decode(final Class<?> clazz) {
        return (GlideRequest)super.decode(clazz);
    }

    public GlideRequest<TranscodeType> encodeFormat(final Bitmap.CompressFormat format) {
        return (GlideRequest)super.encodeFormat(format);
    }

    /**
     * The quality uses the 0 to 100 scale of Bitmap compression and applies when results are
     * encoded.
     */
    public GlideRequest<TranscodeType> encodeQuality(final int value) {
        return (GlideRequest)super.encodeQuality(value);
    }

    /**
     * The value is a frame time in microseconds, used when the model is a video.
     */
    public GlideRequest<TranscodeType> frame(final long value) {
        return (GlideRequest)super.frame(value);
    }

    public GlideRequest<TranscodeType> format(final DecodeFormat format) {
        return (GlideRequest)super.format(format);
    }

    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest)super.disallowHardwareConfig();
    }

    public GlideRequest<TranscodeType> downsample(final DownsampleStrategy strategy) {
        return (GlideRequest)super.downsample(strategy);
    }

    /**
     * The timeout is given in milliseconds.
     */
    public GlideRequest<TranscodeType> timeout(final int value) {
        return (GlideRequest)super.timeout(value);
    }

    /**
     * The optional variants apply only to resource types that the transformation can handle and
     * leave other types unchanged. The non-optional variants below require that the transformation
     * applies.
     */
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest)super.optionalCenterCrop();
    }

    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest)super.centerCrop();
    }

    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest)super.optionalFitCenter();
    }

    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest)super.fitCenter();
    }

    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest)super.optionalCenterInside();
    }

    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest)super.centerInside();
    }

    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest)super.optionalCircleCrop();
    }

    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest)super.circleCrop();
    }

    public GlideRequest<TranscodeType> transform(final Transformation<Bitmap> transformation) {
        return (GlideRequest)super.transform(transformation);
    }

    /**
     * The transformations run in the order given and act as one combined transformation.
     */
    public GlideRequest<TranscodeType> transform(final Transformation<Bitmap>... transformations) {
        return (GlideRequest)super.transform(transformations);
    }

    /**
     * This is an older name that delegates the same way as transform with several transformations.
     */
    @Deprecated
    public GlideRequest<TranscodeType> transforms(final Transformation<Bitmap>... transformations) {
        return (GlideRequest)super.transforms(transformations);
    }

    public GlideRequest<TranscodeType> optionalTransform(final Transformation<Bitmap> transformation) {
        return (GlideRequest)super.optionalTransform(transformation);
    }

    public <Y> GlideRequest<TranscodeType> optionalTransform(final Class<Y> clazz, final Transformation<Y> transformation) {
        return (GlideRequest)super.optionalTransform(clazz, transformation);
    }

    public <Y> GlideRequest<TranscodeType> transform(final Class<Y> clazz, final Transformation<Y> transformation) {
        return (GlideRequest)super.transform(clazz, transformation);
    }

    /**
     * Removes every transformation, including ones added earlier in the chain.
     */
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest)super.dontTransform();
    }

    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest)super.dontAnimate();
    }

    /**
     * Merges another set of options into this builder, so values set in options override the ones
     * configured here.
     */
    public GlideRequest<TranscodeType> apply(final BaseRequestOptions<?> options) {
        return (GlideRequest)super.apply(options);
    }

    /**
     * The bound on options lets transitions written for a supertype of the result type be reused
     * here.
     */
    public GlideRequest<TranscodeType> transition(final TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest<TranscodeType>)super.transition(options);
    }

    /**
     * Replaces any listeners set before, while addListener below appends to them.
     */
    public GlideRequest<TranscodeType> listener(final RequestListener<TranscodeType> listener) {
        return (GlideRequest)super.listener(listener);
    }

    public GlideRequest<TranscodeType> addListener(final RequestListener<TranscodeType> listener) {
        return (GlideRequest)super.addListener(listener);
    }

    /**
     * The given builder runs as a separate request only if this request fails.
     */
    public GlideRequest<TranscodeType> error(final RequestBuilder<TranscodeType> builder) {
        return (GlideRequest)super.error(builder);
    }

    public GlideRequest<TranscodeType> thumbnail(final RequestBuilder<TranscodeType> builder) {
        return (GlideRequest)super.thumbnail(builder);
    }

    @SafeVarargs
    public final GlideRequest<TranscodeType> thumbnail(final RequestBuilder<TranscodeType>... builders) {
        return (GlideRequest)super.thumbnail(builders);
    }

    /**
     * Loads the same model at a fraction of the size as a thumbnail, for example 0.25 of a 400x400
     * target gives 100x100.
     */
    public GlideRequest<TranscodeType> thumbnail(final float sizeMultiplier) {
        return (GlideRequest)super.thumbnail(sizeMultiplier);
    }

    /**
     * Accepts any model type; the typed overloads below keep the same return type for the common
     * model types.
     */
    public GlideRequest<TranscodeType> load(final Object o) {
        return (GlideRequest<TranscodeType>)super.load(o);
    }

    public GlideRequest<TranscodeType> load(final Bitmap bitmap) {
        return (GlideRequest<TranscodeType>)super.load(bitmap);
    }

    public GlideRequest<TranscodeType> load(final Drawable drawable) {
        return (GlideRequest<TranscodeType>)super.load(drawable);
    }

    public GlideRequest<TranscodeType> load(final String string) {
        return (GlideRequest<TranscodeType>)super.load(string);
    }

    public GlideRequest<TranscodeType> load(final Uri uri) {
        return (GlideRequest<TranscodeType>)super.load(uri);
    }

    public GlideRequest<TranscodeType> load(final File file) {
        return (GlideRequest<TranscodeType>)super.load(file);
    }

    public GlideRequest<TranscodeType> load(final Integer id) {
        return (GlideRequest<TranscodeType>)super.load(id);
    }

    @Deprecated
    public GlideRequest<TranscodeType> load(final URL url) {
        return (GlideRequest<TranscodeType>)super.load(url);
    }

    public GlideRequest<TranscodeType> load(final byte[] bytes) {
        return (GlideRequest<TranscodeType>)super.load(bytes);
    }

    /**
     * Lets callers branch a shared base builder without changing it. The cast holds because the
     * copy keeps the runtime class.
     */
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest)super.clone();
    }
}
