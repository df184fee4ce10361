/*
 * Connects MuteOptionsDialog to its own MuteOptionsScope subcomponent, reached through the factory
 * map keyed by the dialog class. Each injection builds that subcomponent, which combines
 * FragmentsBuildingModule.Views with the parent's bindings before filling the dialog's fields.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.dialogs.MuteOptionsDialog;
import com.alreto.aimprosoftchat.injectors.scopes.MuteOptionsScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeMuteOptionsDialogInjector.MuteOptionsDialogSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeMuteOptionsDialogInjector {
    private FragmentsBuildingModule_ContributeMuteOptionsDialogInjector() {}

    @MuteOptionsScope
    @Subcomponent(modules = FragmentsBuildingModule.Views.class)
    public interface MuteOptionsDialogSubcomponent extends AndroidInjector<MuteOptionsDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MuteOptionsDialog> {
        }
    }

    /**
     * Removing this binding would leave no map entry for the dialog, so its injection would fail
     * at run time for lack of a factory.
     */
    @Binds
    @IntoMap
    @FragmentKey(MuteOptionsDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MuteOptionsDialogSubcomponent.Builder builder);
}
