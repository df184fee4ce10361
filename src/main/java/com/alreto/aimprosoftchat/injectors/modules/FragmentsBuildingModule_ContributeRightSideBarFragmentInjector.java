/*
 * Registers RightSideBarFragment with the fragment factory map. Injecting it builds a
 * RightSideBarScope subcomponent that installs FragmentsBuildingModule.Views on top of what the
 * parent component provides.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.RightSideBarFragment;
import com.alreto.aimprosoftchat.injectors.scopes.RightSideBarScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeRightSideBarFragmentInjector.RightSideBarFragmentSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeRightSideBarFragmentInjector {
    private FragmentsBuildingModule_ContributeRightSideBarFragmentInjector() {}

    /**
     * RightSideBarScope objects live as long as one built subcomponent, which is tied to one
     * injection call on one fragment instance.
     */
    @RightSideBarScope
    @Subcomponent(modules = FragmentsBuildingModule.Views.class)
    public interface RightSideBarFragmentSubcomponent extends AndroidInjector<RightSideBarFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RightSideBarFragment> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(RightSideBarFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RightSideBarFragmentSubcomponent.Builder builder);
}
