/*
 * Supplies SmileReactionDialog's injector: the dialog's class keys the builder of a
 * SmileReactionsScope subcomponent with no modules of its own. The dispatching injector builds
 * that subcomponent and uses it to fill the dialog.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.fragments.dialogs.SmileReactionDialog;
import com.alreto.aimprosoftchat.injectors.scopes.SmileReactionsScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsBuildingModule_ContributeSmileReactionDialogInjector.SmileReactionDialogSubcomponent.class)
public abstract class FragmentsBuildingModule_ContributeSmileReactionDialogInjector {
    private FragmentsBuildingModule_ContributeSmileReactionDialogInjector() {}

    /**
     * Objects bound in SmileReactionsScope are created at most once per built subcomponent, so
     * several injected fields of the same scoped type in this dialog receive one shared instance.
     */
    @SmileReactionsScope
    @Subcomponent
    public interface SmileReactionDialogSubcomponent extends AndroidInjector<SmileReactionDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SmileReactionDialog> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(SmileReactionDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SmileReactionDialogSubcomponent.Builder builder);
}
