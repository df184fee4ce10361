/*
 * Binds an injector factory for BaseUserActivity into the activity map. The factory is backed by a
 * subcomponent with no scope and no modules of its own, so injection draws on the parent graph and
 * the seeded activity.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.BaseUserActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ActivityBuildingModule_ContributeUserActivity.BaseUserActivitySubcomponent.class
)
public abstract class ActivityBuildingModule_ContributeUserActivity {
    private ActivityBuildingModule_ContributeUserActivity() {
    }

    /**
     * Lookup uses the exact runtime class, so only instances of BaseUserActivity itself match this
     * key.
     */
    @Binds
    @IntoMap
    @ActivityKey(BaseUserActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BaseUserActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface BaseUserActivitySubcomponent extends AndroidInjector<BaseUserActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BaseUserActivity> {
        }
    }
}
