/*
 * Lets the dispatching injector inject VideoDetailActivity through a ViewDetailScope subcomponent
 * with ActivityBuildingModule.Views installed. The subcomponent is reached through its builder,
 * which sits in the activity injector-factory map under the activity class.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.VideoDetailActivity;
import com.alreto.aimprosoftchat.injectors.scopes.ViewDetailScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ActivityBuildingModule_ContributeVideoDetailActivity.VideoDetailActivitySubcomponent.class
)
public abstract class ActivityBuildingModule_ContributeVideoDetailActivity {
    private ActivityBuildingModule_ContributeVideoDetailActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(VideoDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(VideoDetailActivitySubcomponent.Builder builder);

    /**
     * The YouTube detail subcomponent carries the same ViewDetailScope annotation, but as separate
     * subcomponents they keep separate scoped instances.
     */
    @ViewDetailScope
    @Subcomponent(modules = ActivityBuildingModule.Views.class)
    public interface VideoDetailActivitySubcomponent extends AndroidInjector<VideoDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VideoDetailActivity> {
        }
    }
}
