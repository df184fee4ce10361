/*
 * Registers BrowseRoomAllFragment for support-fragment injection. The builder of its
 * BrowseRoomScope subcomponent is bound under the fragment class in a map typed on androidx
 * Fragment. The support-fragment dispatcher, not the activity one, finds it and seeds the
 * subcomponent with the fragment.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.BrowseRoomAllFragment;
import com.alreto.aimprosoftchat.injectors.scopes.BrowseRoomScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.support.FragmentKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = FragmentsBuildingModule_ContributeBrowseRoomAllFragment.BrowseRoomAllFragmentSubcomponent.class
)
public abstract class FragmentsBuildingModule_ContributeBrowseRoomAllFragment {
    private FragmentsBuildingModule_ContributeBrowseRoomAllFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(BrowseRoomAllFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BrowseRoomAllFragmentSubcomponent.Builder builder);

    /**
     * Scoped bindings here last as long as one injected BrowseRoomAllFragment's subcomponent.
     */
    @BrowseRoomScope
    @Subcomponent
    public interface BrowseRoomAllFragmentSubcomponent extends AndroidInjector<BrowseRoomAllFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BrowseRoomAllFragment> {
        }
    }
}
