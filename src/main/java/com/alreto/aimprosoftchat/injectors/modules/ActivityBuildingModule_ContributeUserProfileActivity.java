/*
 * Registers UserProfileActivity for member injection: its class keys a UserProfileScope
 * subcomponent builder in the activity injector-factory map. That subcomponent installs
 * ActivityBuildingModule.Views alongside the seeded activity.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.UserProfileActivity;
import com.alreto.aimprosoftchat.injectors.scopes.UserProfileScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ActivityBuildingModule_ContributeUserProfileActivity.UserProfileActivitySubcomponent.class
)
public abstract class ActivityBuildingModule_ContributeUserProfileActivity {
    private ActivityBuildingModule_ContributeUserProfileActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(UserProfileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(UserProfileActivitySubcomponent.Builder builder);

    @UserProfileScope
    @Subcomponent(modules = ActivityBuildingModule.Views.class)
    public interface UserProfileActivitySubcomponent extends AndroidInjector<UserProfileActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserProfileActivity> {
        }
    }
}
