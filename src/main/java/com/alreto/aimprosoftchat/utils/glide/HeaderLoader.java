/*
 * Glide model loader that treats each String model as a URL and fetches it through the wrapped
 * GlideUrl-to-InputStream loader. It adds an Authorization header for sticker and image-preview
 * paths whenever an auth token exists. The constructor fills in networkProvider from the
 * application's component, and getHeaders reads the current token on every load.
 */
package com.alreto.aimprosoftchat.utils.glide;

import android.content.Context;

import com.alreto.aimprosoftchat.AppBridge;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

import javax.inject.Inject;

public class HeaderLoader extends BaseGlideUrlLoader<String> {

    private static final String AUTHORIZATION_HEADER = "Authorization";

    /**
     * The field is package-private so HeaderLoader_MembersInjector can set it. It is read only for
     * sticker or preview URLs, so it must be set before the first such load.
     */
    @Inject
    NetworkProvider networkProvider;

    /**
     * The application context must be an AppBridge; any other context makes the cast throw
     * ClassCastException.
     */
    @Inject
    public HeaderLoader(Context context, ModelLoader<GlideUrl, InputStream> urlLoader) {
        super(urlLoader);
        ((AppBridge) context.getApplicationContext()).getAppComponent().inject(this);
    }

    /**
     * For example, a model containing "/imagePreview/12" gets an Authorization header with the
     * token's type and value. A model such as "/avatar.png", or any model while no token exists,
     * gets the default headers.
     */
    @Override
    protected Headers getHeaders(String model, int width, int height, Options options) {
        Headers defaultHeaders = Headers.DEFAULT;
        return isStickerOrFilePreview(model) && networkProvider.getAuthToken() != null ?
                new LazyHeaders.Builder().addHeader(AUTHORIZATION_HEADER, networkProvider.getAuthToken()
                .getAccessTokenWithType()).build() : defaultHeaders;
    }

    /**
     * Both checks are substring matches anywhere in the string, including query parameters. A null
     * model makes contains throw a NullPointerException.
     */
    private boolean isStickerOrFilePreview(String model) {
        return model.contains("api/stickers/sticker/get") || model.contains("/imagePreview/");
    }

    /**
     * The model string is used as the URL unchanged.
     */
    @Override
    protected String getUrl(String model, int width, int height, Options options) {
        return model;
    }

    /**
     * Accepts every String, including ones that are not URLs; those are still passed to the url
     * loader as they are.
     */
    @Override
    public boolean handles(String s) {
        return true;
    }
}
