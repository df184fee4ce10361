/*
 * Makes ShareMessagesActivity injectable through the activity injector-factory map, keyed by its
 * class and backed by a ShareMessagesScope subcomponent builder. Injecting an activity builds one
 * subcomponent for it.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.ShareMessagesActivity;
import com.alreto.aimprosoftchat.injectors.scopes.ShareMessagesScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ActivityBuildingModule_ContributeShareMessagesActivity.ShareMessagesActivitySubcomponent.class
)
public abstract class ActivityBuildingModule_ContributeShareMessagesActivity {
    private ActivityBuildingModule_ContributeShareMessagesActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(ShareMessagesActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ShareMessagesActivitySubcomponent.Builder builder);

    @ShareMessagesScope
    @Subcomponent(modules = ActivityBuildingModule.Views.class)
    public interface ShareMessagesActivitySubcomponent extends AndroidInjector<ShareMessagesActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShareMessagesActivity> {
        }
    }
}
