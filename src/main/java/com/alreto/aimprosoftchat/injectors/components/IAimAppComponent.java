package com.alreto.aimprosoftchat.injectors.components;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.injectors.modules.ActivityBuildingModule;
import com.alreto.aimprosoftchat.injectors.modules.AppModule;
import com.alreto.aimprosoftchat.injectors.modules.singletons.RoomDatabaseModule;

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
        RoomDatabaseModule.class})
public interface IAimAppComponent extends AndroidInjector<AimChatApplication> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(AimChatApplication application);

        IAimAppComponent build();
    }

}
