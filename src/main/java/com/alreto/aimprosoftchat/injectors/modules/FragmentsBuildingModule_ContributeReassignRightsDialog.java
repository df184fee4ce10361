/*
 * Provides ReassignRightsDialog's injector through a RoomMembersScope subcomponent that includes
 * FragmentsBuildingModule.Views. The dialog's class is the map key under which the builder is
 * stored as a fragment injector factory.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.dialogs.ReassignRightsDialog;
import com.alreto.aimprosoftchat.injectors.scopes.RoomMembersScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeReassignRightsDialog.ReassignRightsDialogSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeReassignRightsDialog {
    private FragmentsBuildingModule_ContributeReassignRightsDialog() {}

    /**
     * RoomMembersScope objects are kept per subcomponent, so two instances of this dialog do not
     * share them, even within the same activity.
     */
    @RoomMembersScope
    @Subcomponent(modules = FragmentsBuildingModule.Views.class)
    public interface ReassignRightsDialogSubcomponent extends AndroidInjector<ReassignRightsDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReassignRightsDialog> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(ReassignRightsDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ReassignRightsDialogSubcomponent.Builder builder);
}
