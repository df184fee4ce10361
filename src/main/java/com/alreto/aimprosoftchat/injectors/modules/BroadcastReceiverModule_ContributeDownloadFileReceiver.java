/*
 * Puts a DownloadFileReceiver injector factory into the broadcast-receiver map, keyed by the
 * receiver class. The factory is the builder of an unscoped subcomponent that is seeded with the
 * receiver instance and then injects it.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.content.BroadcastReceiver;

import com.alreto.aimprosoftchat.http.DownloadFileReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.BroadcastReceiverKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = BroadcastReceiverModule_ContributeDownloadFileReceiver.DownloadFileReceiverSubcomponent.class
)
public abstract class BroadcastReceiverModule_ContributeDownloadFileReceiver {
    private BroadcastReceiverModule_ContributeDownloadFileReceiver() {
    }

    @Binds
    @IntoMap
    @BroadcastReceiverKey(DownloadFileReceiver.class)
    abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindAndroidInjectorFactory(DownloadFileReceiverSubcomponent.Builder builder);

    /**
     * No scope: the subcomponent may not declare scoped bindings, and each injection builds a new
     * one.
     */
    @Subcomponent
    public interface DownloadFileReceiverSubcomponent extends AndroidInjector<DownloadFileReceiver> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DownloadFileReceiver> {
        }
    }
}
