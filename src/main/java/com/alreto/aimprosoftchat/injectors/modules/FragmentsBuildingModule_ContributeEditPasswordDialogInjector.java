/*
 * Maps EditPasswordDialog to the builder of its own EditPasswordScope subcomponent. Injecting the
 * dialog through the fragment factory map builds that subcomponent and fills the dialog's injected
 * fields.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.dialogs.EditPasswordDialog;
import com.alreto.aimprosoftchat.injectors.scopes.EditPasswordScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeEditPasswordDialogInjector.EditPasswordDialogSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeEditPasswordDialogInjector {
    private FragmentsBuildingModule_ContributeEditPasswordDialogInjector() {}

    @EditPasswordScope
    @Subcomponent
    public interface EditPasswordDialogSubcomponent extends AndroidInjector<EditPasswordDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditPasswordDialog> {
        }
    }

    /**
     * The key must be the exact runtime class, because the map lookup goes by the fragment's own
     * class; a subclass of EditPasswordDialog would not find this entry.
     */
    @Binds
    @IntoMap
    @FragmentKey(EditPasswordDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(EditPasswordDialogSubcomponent.Builder builder);
}
