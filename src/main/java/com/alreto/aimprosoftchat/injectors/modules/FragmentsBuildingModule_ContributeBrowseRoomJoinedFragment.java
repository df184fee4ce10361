/*
 * Registers how BrowseRoomJoinedFragment gets its dependencies. A subcomponent builder is bound
 * into the map of injector factories, keyed by fragment class. When a dispatching injector meets
 * this fragment, it looks up that factory, builds a fresh subcomponent and injects the fragment's
 * members.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.BrowseRoomJoinedFragment;
import com.alreto.aimprosoftchat.injectors.scopes.BrowseRoomScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeBrowseRoomJoinedFragment.BrowseRoomJoinedFragmentSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeBrowseRoomJoinedFragment {
    /**
     * The private constructor keeps the module from being instantiated; with only abstract
     * bindings, Dagger never needs an instance of it.
     */
    private FragmentsBuildingModule_ContributeBrowseRoomJoinedFragment() {}

    @BrowseRoomScope
    @Subcomponent
    public interface BrowseRoomJoinedFragmentSubcomponent extends AndroidInjector<BrowseRoomJoinedFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BrowseRoomJoinedFragment> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(BrowseRoomJoinedFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BrowseRoomJoinedFragmentSubcomponent.Builder builder);
}
