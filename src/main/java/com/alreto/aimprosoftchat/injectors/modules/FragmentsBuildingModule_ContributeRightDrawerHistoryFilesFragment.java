/*
 * Registers RightDrawerHistoryFilesFragment for injection: the fragment's class keys the builder
 * of a PinnedContainerScope subcomponent with no modules of its own. Everything it injects
 * therefore comes from the parent graph or from constructor-injected classes.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.RightDrawerHistoryFilesFragment;
import com.alreto.aimprosoftchat.injectors.scopes.PinnedContainerScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeRightDrawerHistoryFilesFragment.RightDrawerHistoryFilesFragmentSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeRightDrawerHistoryFilesFragment {
    private FragmentsBuildingModule_ContributeRightDrawerHistoryFilesFragment() {}

    /**
     * Two other fragment subcomponents carry the same PinnedContainerScope, but each subcomponent
     * keeps its own cache, so scoped objects are not shared between these fragments.
     */
    @PinnedContainerScope
    @Subcomponent
    public interface RightDrawerHistoryFilesFragmentSubcomponent extends AndroidInjector<RightDrawerHistoryFilesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RightDrawerHistoryFilesFragment> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(RightDrawerHistoryFilesFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RightDrawerHistoryFilesFragmentSubcomponent.Builder builder);
}
