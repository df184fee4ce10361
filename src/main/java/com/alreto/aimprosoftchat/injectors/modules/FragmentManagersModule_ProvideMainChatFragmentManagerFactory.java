/*
 * Produces the chat FragmentManager on demand: get() takes a ChatActivity from its provider,
 * passes it to the module method, and rejects a null result. Nothing is cached here, so each get()
 * reads the activity's manager again.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.FragmentManager;

import com.alreto.aimprosoftchat.activities.ChatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentManagersModule_ProvideMainChatFragmentManagerFactory implements Factory<FragmentManager> {
    private final FragmentManagersModule module;

    private final Provider<ChatActivity> activityProvider;

    public FragmentManagersModule_ProvideMainChatFragmentManagerFactory(FragmentManagersModule module,
            Provider<ChatActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public FragmentManager get() {
        return provideInstance(module, activityProvider);
    }

    /**
     * Static so the same value can be built from a module and a provider without an instance of
     * this factory.
     */
    public static FragmentManager provideInstance(FragmentManagersModule module,
            Provider<ChatActivity> activityProvider) {
        return proxyProvideMainChatFragmentManager(module, activityProvider.get());
    }

    public static FragmentManagersModule_ProvideMainChatFragmentManagerFactory create(
            FragmentManagersModule module, Provider<ChatActivity> activityProvider) {
        return new FragmentManagersModule_ProvideMainChatFragmentManagerFactory(module, activityProvider);
    }

    public static FragmentManager proxyProvideMainChatFragmentManager(FragmentManagersModule instance, ChatActivity activity) {
        // A null manager throws NullPointerException with this message rather than being injected.
        return Preconditions.checkNotNull(instance.provideMainChatFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
