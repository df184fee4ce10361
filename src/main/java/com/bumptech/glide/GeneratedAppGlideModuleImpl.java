package com.bumptech.glide;

import android.content.Context;

import com.alreto.aimprosoftchat.utils.glide.AimChatGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor writes for the app's {@link AimChatGlideModule}, in the form it
 * gives it; Glide looks it up by this name when it starts.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final AimChatGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new AimChatGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
