/*
 * Lets dagger.android inject DownloadFileService: the subcomponent's builder is bound into a map
 * keyed by the service class, so an injector lookup by that class finds this factory, builds the
 * subcomponent and fills the service's injected fields.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Service;

import com.alreto.aimprosoftchat.services.DownloadFileService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_ContributeDownloadFileService.DownloadFileServiceSubcomponent.class)
public abstract class ServiceModule_ContributeDownloadFileService {
    /**
     * Never instantiated; Dagger reads only the annotations and the abstract binding.
     */
    private ServiceModule_ContributeDownloadFileService() {}

    @Subcomponent
    public interface DownloadFileServiceSubcomponent extends AndroidInjector<DownloadFileService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DownloadFileService> {}
    }

    @Binds
    @IntoMap
    @ServiceKey(DownloadFileService.class)
    abstract AndroidInjector.Factory<? extends Service>
    bindAndroidInjectorFactory(DownloadFileServiceSubcomponent.Builder builder);
}
