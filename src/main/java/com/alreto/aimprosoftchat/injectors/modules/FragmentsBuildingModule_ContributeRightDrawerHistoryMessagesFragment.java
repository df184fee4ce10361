/*
 * Enables injection of RightDrawerHistoryMessagesFragment. An entry keyed by the fragment's class
 * holds the builder of a PinnedContainerScope subcomponent, which is built per injection and then
 * fills the fragment's fields from the parent component's bindings.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.RightDrawerHistoryMessagesFragment;
import com.alreto.aimprosoftchat.injectors.scopes.PinnedContainerScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeRightDrawerHistoryMessagesFragment.RightDrawerHistoryMessagesFragmentSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeRightDrawerHistoryMessagesFragment {
    private FragmentsBuildingModule_ContributeRightDrawerHistoryMessagesFragment() {}

    @PinnedContainerScope
    @Subcomponent
    public interface RightDrawerHistoryMessagesFragmentSubcomponent extends AndroidInjector<RightDrawerHistoryMessagesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RightDrawerHistoryMessagesFragment> {
        }
    }

    /**
     * The wildcard Fragment return type lets this builder share one map with the builders of other
     * fragment classes, each under its own class key.
     */
    @Binds
    @IntoMap
    @FragmentKey(RightDrawerHistoryMessagesFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RightDrawerHistoryMessagesFragmentSubcomponent.Builder builder);
}
