/*
 * Sets up RoomDismissDialog's injector: its class keys a factory entry that builds a plain
 * subcomponent with no scope and no modules, then injects the dialog.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.dialogs.RoomDismissDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeRoomDismissDialogInjector.RoomDismissDialogSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeRoomDismissDialogInjector {
    private FragmentsBuildingModule_ContributeRoomDismissDialogInjector() {}

    /**
     * With no scope annotation, this subcomponent can hold no scoped bindings of its own, so
     * anything it supplies is created afresh unless an ancestor component caches it.
     */
    @Subcomponent
    public interface RoomDismissDialogSubcomponent extends AndroidInjector<RoomDismissDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RoomDismissDialog> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(RoomDismissDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RoomDismissDialogSubcomponent.Builder builder);
}
