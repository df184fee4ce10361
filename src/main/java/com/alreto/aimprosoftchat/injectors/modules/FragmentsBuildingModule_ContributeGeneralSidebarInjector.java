/*
 * Registers GeneralSidebarFragment for injection: the fragment's class keys a factory entry that
 * points at a MainScope subcomponent builder. That subcomponent adds FragmentsBuildingModule.Views
 * to the bindings it inherits from its parent.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.GeneralSidebarFragment;
import com.alreto.aimprosoftchat.injectors.scopes.MainScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeGeneralSidebarInjector.GeneralSidebarFragmentSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeGeneralSidebarInjector {
    private FragmentsBuildingModule_ContributeGeneralSidebarInjector() {}

    /**
     * The order of these two annotations does not matter; MainScope marks which bindings are held
     * once per built subcomponent.
     */
    @Subcomponent(modules = FragmentsBuildingModule.Views.class)
    @MainScope
    public interface GeneralSidebarFragmentSubcomponent extends AndroidInjector<GeneralSidebarFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GeneralSidebarFragment> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(GeneralSidebarFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FragmentsBuildingModule_ContributeGeneralSidebarInjector.GeneralSidebarFragmentSubcomponent.Builder builder);
}
