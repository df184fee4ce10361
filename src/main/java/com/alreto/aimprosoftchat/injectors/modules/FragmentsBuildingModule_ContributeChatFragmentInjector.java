/*
 * Wires ChatFragment into fragment injection: its key in the factory map leads to the builder of a
 * ChatScope subcomponent. Each injection creates that subcomponent anew, and it also draws on
 * bindings from FragmentsBuildingModule.Views.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.ChatFragment;
import com.alreto.aimprosoftchat.injectors.scopes.ChatScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeChatFragmentInjector.ChatFragmentSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeChatFragmentInjector {
    private FragmentsBuildingModule_ContributeChatFragmentInjector() {}

    @ChatScope
    @Subcomponent(modules = FragmentsBuildingModule.Views.class)
    public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChatFragment> {
        }
    }

    /**
     * Binding the builder as a factory works because AndroidInjector.Builder implements
     * AndroidInjector.Factory. A second entry under the same ChatFragment key would make the graph
     * fail with a duplicate map key.
     */
    @Binds
    @IntoMap
    @FragmentKey(ChatFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ChatFragmentSubcomponent.Builder builder);
}
