/*
 * Registers AimChatFirebaseMessagingService for injection: the service's class keys an entry in
 * the map of service injector factories. The entry's value is the builder of an unscoped
 * subcomponent with no modules, built when the service is injected.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Service;

import com.alreto.aimprosoftchat.services.AimChatFirebaseMessagingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_ContibuteAimChatFirebaseMessagingService.AimChatFirebaseMessagingServiceSubcomponent.class)
public abstract class ServiceModule_ContibuteAimChatFirebaseMessagingService {
    private ServiceModule_ContibuteAimChatFirebaseMessagingService() {}

    @Subcomponent
    public interface AimChatFirebaseMessagingServiceSubcomponent extends AndroidInjector<AimChatFirebaseMessagingService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AimChatFirebaseMessagingService> {
        }
    }

    /**
     * ServiceKey places this entry in the service map rather than the fragment map, and the value
     * type is bounded by android.app.Service to match.
     */
    @Binds
    @IntoMap
    @ServiceKey(AimChatFirebaseMessagingService.class)
    abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(AimChatFirebaseMessagingServiceSubcomponent.Builder builder);
}
