/*
 * Maps RightDrawerHistoryItemsFragment to the builder of a PinnedContainerScope subcomponent. Each
 * injection of the fragment builds that subcomponent once and uses it to set the fragment's
 * injected members.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.RightDrawerHistoryItemsFragment;
import com.alreto.aimprosoftchat.injectors.scopes.PinnedContainerScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeRightDrawerHistoryItemsFragment.RightDrawerHistoryItemsFragmentSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeRightDrawerHistoryItemsFragment {
    private FragmentsBuildingModule_ContributeRightDrawerHistoryItemsFragment() {}

    /**
     * Without this scope annotation, any binding marked PinnedContainerScope that this
     * subcomponent needs would have no component to live in, and the graph would not build.
     */
    @PinnedContainerScope
    @Subcomponent
    public interface RightDrawerHistoryItemsFragmentSubcomponent extends AndroidInjector<RightDrawerHistoryItemsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RightDrawerHistoryItemsFragment> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(RightDrawerHistoryItemsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RightDrawerHistoryItemsFragmentSubcomponent.Builder builder);
}
