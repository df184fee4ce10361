/*
 * Makes SelectTimezoneDialog injectable through the fragment factory map: its class keys the
 * builder of a SelectTimezoneScope subcomponent that also installs FragmentsBuildingModule.Views.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.dialogs.SelectTimezoneDialog;
import com.alreto.aimprosoftchat.injectors.scopes.SelectTimezoneScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeSelectTimezoneDialog.SelectTimezoneDialogSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeSelectTimezoneDialog {
    private FragmentsBuildingModule_ContributeSelectTimezoneDialog() {}

    /**
     * Each injection of a dialog instance builds a new subcomponent, so SelectTimezoneScope
     * objects are shared only among the members injected into that one dialog.
     */
    @SelectTimezoneScope
    @Subcomponent(modules = FragmentsBuildingModule.Views.class)
    public interface SelectTimezoneDialogSubcomponent extends AndroidInjector<SelectTimezoneDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SelectTimezoneDialog> {
        }
    }

    /**
     * Only one map entry may use this key across the whole graph, or Dagger reports a duplicate
     * key.
     */
    @Binds
    @IntoMap
    @FragmentKey(SelectTimezoneDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SelectTimezoneDialogSubcomponent.Builder builder);
}
