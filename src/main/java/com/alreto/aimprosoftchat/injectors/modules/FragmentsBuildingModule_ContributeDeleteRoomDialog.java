/*
 * Supplies DeleteRoomDialog's injector: the dialog's class keys an entry in the support-fragment
 * factory map. Its value is the builder of a RoomSettingsScope subcomponent that adds no modules
 * and is created per injection.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.dialogs.DeleteRoomDialog;
import com.alreto.aimprosoftchat.injectors.scopes.RoomSettingsScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeDeleteRoomDialog.DeleteRoomDialogSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeDeleteRoomDialog {
    private FragmentsBuildingModule_ContributeDeleteRoomDialog() {}

    /**
     * RoomSettingsScope bindings are cached for the life of one subcomponent, which means one
     * injection of one dialog, so they are not shared between dialogs.
     */
    @RoomSettingsScope
    @Subcomponent
    public interface DeleteRoomDialogSubcomponent extends AndroidInjector<DeleteRoomDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeleteRoomDialog> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(DeleteRoomDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DeleteRoomDialogSubcomponent.Builder builder);
}
