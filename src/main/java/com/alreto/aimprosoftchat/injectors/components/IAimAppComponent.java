/*
 * The Dagger root component, scoped @Singleton, which builds the listed modules into one graph and
 * holds the single instances of its @Singleton bindings. Through AndroidInjector it also injects
 * the application itself. The application instance goes in through the builder before build(), and
 * the activity, fragment, service and receiver subcomponents declared by the building modules
 * become children of this graph. Its inject methods fill @Inject members of objects created
 * outside Dagger, and its getters let such code pull single dependencies.
 */
package com.alreto.aimprosoftchat.injectors.components;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.injectors.modules.ActivityBuildingModule;
import com.alreto.aimprosoftchat.injectors.modules.AppModule;
import com.alreto.aimprosoftchat.injectors.modules.BroadcastReceiverModule;
import com.alreto.aimprosoftchat.injectors.modules.FragmentsBuildingModule;
import com.alreto.aimprosoftchat.injectors.modules.ServiceModule;
import com.alreto.aimprosoftchat.injectors.modules.singletons.CookieManagerModule;
import com.alreto.aimprosoftchat.injectors.modules.singletons.HttpClientBuilderModule;
import com.alreto.aimprosoftchat.injectors.modules.singletons.NetworkModule;
import com.alreto.aimprosoftchat.injectors.modules.singletons.NotificationsModule;
import com.alreto.aimprosoftchat.injectors.modules.singletons.PermissionHelperModule;
import com.alreto.aimprosoftchat.injectors.modules.singletons.PicassoLoaderModule;
import com.alreto.aimprosoftchat.injectors.modules.singletons.PreferencesProviderModule;
import com.alreto.aimprosoftchat.injectors.modules.singletons.PushEventHanlerModule;
import com.alreto.aimprosoftchat.injectors.modules.singletons.RepositoriesModule;
import com.alreto.aimprosoftchat.injectors.modules.singletons.RoomDatabaseModule;
import com.alreto.aimprosoftchat.injectors.modules.singletons.StompModule;
import com.alreto.aimprosoftchat.injectors.modules.singletons.UsersRepositoryRequestsModule;
import com.alreto.aimprosoftchat.injectors.modules.singletons.UtilsModule;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepositoryImpl;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepositoryImpl;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepositoryImpl;
import com.alreto.aimprosoftchat.services.push.PushEventHandlerFactory;
import com.alreto.aimprosoftchat.utils.DownloadManagerWrapper;
import com.alreto.aimprosoftchat.utils.ImageLoader;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.glide.HeaderLoader;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * The application's graph: the singletons, and the injectors of the activities, fragments, services and
 * receivers. Classes that Android or Glide create themselves reach it through the application.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        ActivityBuildingModule.class,
        FragmentsBuildingModule.class,
        ServiceModule.class,
        BroadcastReceiverModule.class,
        CookieManagerModule.class,
        HttpClientBuilderModule.class,
        NetworkModule.class,
        NotificationsModule.class,
        PermissionHelperModule.class,
        PicassoLoaderModule.class,
        PreferencesProviderModule.class,
        PushEventHanlerModule.class,
        RepositoriesModule.class,
        RoomDatabaseModule.class,
        StompModule.class,
        UsersRepositoryRequestsModule.class,
        UtilsModule.class})
public interface IAimAppComponent extends AndroidInjector<AimChatApplication> {

    @Component.Builder
    interface Builder {
        /**
         * Binds the given application into the graph, where UtilsModule offers it as
         * AimChatApplication and as Context; the generated build() throws if this was not called
         * first.
         */
        @BindsInstance
        Builder application(AimChatApplication application);

        IAimAppComponent build();
    }

    // Members injection fills the @Inject fields and methods of an object that was built
    // elsewhere; the object must already exist when this is called.
    void inject(PushEventHandlerFactory factory);

    void inject(HeaderLoader loader);

    void inject(CurrentUserRepositoryImpl repository);

    void inject(MessagesRepositoryImpl repository);

    void inject(UsersRepositoryImpl repository);

    // A provision method returns the graph's single instance for a @Singleton binding, or a new
    // object per call for an unscoped one, with no inject call needed.
    NetworkProvider getNetworkProvider();

    // UtilsModule provides ImageProvider as @Singleton, so every call returns the same object.
    ImageProvider getImageProvider();

    ImageLoader getImageLoader();

    PreferencesRepository getPreferencesRepository();

    ResourceUtils getResourceUtils();

    DownloadManagerWrapper getDownloadManagerWrapper();
}
