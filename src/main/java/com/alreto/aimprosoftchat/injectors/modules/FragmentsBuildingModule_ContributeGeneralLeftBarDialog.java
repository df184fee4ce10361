/*
 * Lets GeneralLeftBarDialog be injected through the fragment factory map. Its subcomponent carries
 * GeneralLeftBarDialogScope and installs FragmentsBuildingModule.Views, so the dialog can receive
 * what that module and the parent component provide.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.dialogs.GeneralLeftBarDialog;
import com.alreto.aimprosoftchat.injectors.scopes.GeneralLeftBarDialogScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeGeneralLeftBarDialog.GeneralLeftBarDialogSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeGeneralLeftBarDialog {
    private FragmentsBuildingModule_ContributeGeneralLeftBarDialog() {}

    /**
     * Scoped bindings made here live as long as the subcomponent built for one dialog injection; a
     * new dialog instance gets a new subcomponent and new scoped objects.
     */
    @GeneralLeftBarDialogScope
    @Subcomponent(modules = FragmentsBuildingModule.Views.class)
    public interface GeneralLeftBarDialogSubcomponent extends AndroidInjector<GeneralLeftBarDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GeneralLeftBarDialog> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(GeneralLeftBarDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(GeneralLeftBarDialogSubcomponent.Builder builder);
}
