/*
 * Hands out the support FragmentManager of the ChatActivity in the graph, scoped to MainScope so
 * one manager is reused within that scope.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.FragmentManager;

import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.injectors.scopes.MainScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentManagersModule {

    @Provides
    @MainScope
    FragmentManager provideMainChatFragmentManager(final ChatActivity activity) {
        return activity.getSupportFragmentManager();
    }
}
