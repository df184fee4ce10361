/*
 * Installs a subcomponent for PrivacyPolicyActivity and adds its builder to the activity-keyed map
 * of injector factories, so a dispatching injector can build an injector for that activity by its
 * class.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.PrivacyPolicyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory for {@link PrivacyPolicyActivity}.
 */
@dagger.Module(subcomponents = ActivityBuildingModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributePrivacyPolicyActivity {

    /**
     * The builder is usable as a factory because it extends AndroidInjector.Builder. The map key
     * is the activity class.
     */
    @Binds
    @IntoMap
    @ActivityKey(PrivacyPolicyActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(PrivacyPolicyActivitySubcomponent.Builder builder);

    /**
     * Never instantiated, since the module only declares bindings.
     */
    private ActivityBuildingModule_ContributePrivacyPolicyActivity() {
    }

    @Subcomponent
    public interface PrivacyPolicyActivitySubcomponent extends AndroidInjector<PrivacyPolicyActivity> {
        /**
         * Adds nothing of its own. It builds the injector from the activity instance it is given.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PrivacyPolicyActivity> {
        }
    }
}
