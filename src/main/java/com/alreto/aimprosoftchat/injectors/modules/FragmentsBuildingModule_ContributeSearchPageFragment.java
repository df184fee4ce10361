/*
 * Adds SearchPageFragment to the fragment injector map. The entry builds an unscoped subcomponent
 * without modules, so the fragment's injected fields are filled from the parent component and
 * constructor-injected types.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.SearchPageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeSearchPageFragment.SearchPageFragmentSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeSearchPageFragment {
    private FragmentsBuildingModule_ContributeSearchPageFragment() {}

    /**
     * Adding a scope-annotated binding for this subcomponent would also require a scope annotation
     * here, since an unscoped subcomponent cannot own scoped bindings.
     */
    @Subcomponent
    public interface SearchPageFragmentSubcomponent extends AndroidInjector<SearchPageFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchPageFragment> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(SearchPageFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SearchPageFragmentSubcomponent.Builder builder);
}
