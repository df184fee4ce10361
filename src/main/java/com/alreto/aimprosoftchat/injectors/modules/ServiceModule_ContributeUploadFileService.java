/*
 * Lets dagger.android inject UploadFileService: its subcomponent builder goes into the map keyed
 * by the service class, so an injector lookup by that class finds this factory, builds the
 * subcomponent and fills the service's injected fields.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Service;

import com.alreto.aimprosoftchat.services.UploadFileService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_ContributeUploadFileService.UploadFileServiceSubcomponent.class)
public abstract class ServiceModule_ContributeUploadFileService {
    /**
     * Never instantiated; Dagger reads only the annotations and the abstract binding.
     */
    private ServiceModule_ContributeUploadFileService() {}

    @Subcomponent
    public interface UploadFileServiceSubcomponent extends AndroidInjector<UploadFileService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UploadFileService> {}
    }

    @Binds
    @IntoMap
    @ServiceKey(UploadFileService.class)
    abstract AndroidInjector.Factory<? extends Service>
    bindAndroidInjectorFactory(UploadFileServiceSubcomponent.Builder builder);
}
