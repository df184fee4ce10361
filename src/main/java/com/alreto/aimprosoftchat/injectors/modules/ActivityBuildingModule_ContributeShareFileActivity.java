/*
 * Tells the dispatching activity injector how to inject ShareFileActivity. The builder of a
 * ShareScope subcomponent is bound into the activity injector-factory map under that class. Each
 * injection creates a fresh subcomponent seeded with the activity.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.ShareFileActivity;
import com.alreto.aimprosoftchat.injectors.scopes.ShareScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ActivityBuildingModule_ContributeShareFileActivity.ShareFileActivitySubcomponent.class
)
public abstract class ActivityBuildingModule_ContributeShareFileActivity {
    /**
     * Private and never called: the module holds only abstract bindings, so no instance is needed.
     */
    private ActivityBuildingModule_ContributeShareFileActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(ShareFileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ShareFileActivitySubcomponent.Builder builder);

    @ShareScope
    @Subcomponent
    public interface ShareFileActivitySubcomponent extends AndroidInjector<ShareFileActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShareFileActivity> {
        }
    }
}
