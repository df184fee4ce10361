/*
 * Provides app-wide helpers built from the application: the application doubles as Context, and
 * toast, connectivity, event-saving, keyboard and image helpers are made from it. Bindings marked
 * @Singleton are created once per application component, and the others are built anew for each
 * injection point.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import android.content.Context;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;
import com.alreto.aimprosoftchat.utils.ImageLoader;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UtilsModule {

    /**
     * Unscoped, so each injection gets its own ToastUtils around the same application.
     */
    @Provides
    ToastUtils provideToastUtils(final AimChatApplication application) {
        return new ToastUtils(application);
    }

    /**
     * The application context: the helpers built from it outlive any one screen.
     */
    @Provides
    Context provideContext(final AimChatApplication application) {
        return application;
    }

    /**
     * Cached once per application component, so every user shares one ConnectivityManagerUtils.
     */
    @Provides
    @Singleton
    ConnectivityManagerUtils provideConnectivityManagerUtils(final Context context) {
        return new ConnectivityManagerUtils(context);
    }

    /**
     * One queue for the whole app: the subscriptions save events into it while the presenters that
     * flush it run their initial loading.
     */
    @Provides
    @Singleton
    EventSaverUtils provideEventSaverUtils(final Context context, final SharedPreferencesProvider preferencesProvider) {
        return new EventSaverUtils(context, preferencesProvider);
    }

    /**
     * Unscoped, so each injection point gets a new KeyboardUtils built on the application context.
     */
    @Provides
    KeyboardUtils provideKeyboardUtils(final Context context) {
        return new KeyboardUtils(context);
    }

    /**
     * Built once, on first request; the loader, preferences repository, network provider and
     * resource utils come from other modules of the application graph and are passed in at that
     * moment.
     */
    @Provides
    @Singleton
    ImageProvider provideImageProvider(final Context context,
                                       final ImageLoader loader,
                                       final PreferencesRepository preferencesRepository,
                                       final NetworkProvider networkProvider,
                                       final ResourceUtils resourceUtils) {
        return new ImageProvider(context, loader, preferencesRepository, networkProvider, resourceUtils);
    }
}
