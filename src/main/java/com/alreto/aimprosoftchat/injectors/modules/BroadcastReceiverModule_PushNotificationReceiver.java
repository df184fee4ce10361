/*
 * Registers PushNotificationReceiver in the broadcast-receiver injector-factory map, keyed by its
 * class. The dispatching receiver injector finds this builder, seeds it with the receiver and
 * injects from the resulting subcomponent.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.content.BroadcastReceiver;

import com.alreto.aimprosoftchat.http.PushNotificationReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.BroadcastReceiverKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = BroadcastReceiverModule_PushNotificationReceiver.PushNotificationReceiverSubcomponent.class
)
public abstract class BroadcastReceiverModule_PushNotificationReceiver {
    private BroadcastReceiverModule_PushNotificationReceiver() {
    }

    /**
     * The map value type is AndroidInjector.Factory for BroadcastReceiver, so this entry is
     * visible only to the receiver dispatcher, not to activity or fragment injection.
     */
    @Binds
    @IntoMap
    @BroadcastReceiverKey(PushNotificationReceiver.class)
    abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindAndroidInjectorFactory(PushNotificationReceiverSubcomponent.Builder builder);

    @Subcomponent
    public interface PushNotificationReceiverSubcomponent extends AndroidInjector<PushNotificationReceiver> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PushNotificationReceiver> {
        }
    }
}
