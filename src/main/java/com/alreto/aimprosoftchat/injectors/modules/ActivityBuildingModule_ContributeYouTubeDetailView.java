/*
 * Registers YouTubeDetailActivity with the activity injector-factory map through a ViewDetailScope
 * subcomponent builder keyed by that class. The subcomponent installs ActivityBuildingModule.Views
 * and is seeded with the activity on each injection.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.YouTubeDetailActivity;
import com.alreto.aimprosoftchat.injectors.scopes.ViewDetailScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ActivityBuildingModule_ContributeYouTubeDetailView.YouTubeDetailActivitySubcomponent.class
)
public abstract class ActivityBuildingModule_ContributeYouTubeDetailView {
    private ActivityBuildingModule_ContributeYouTubeDetailView() {
    }

    @Binds
    @IntoMap
    @ActivityKey(YouTubeDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(YouTubeDetailActivitySubcomponent.Builder builder);

    /**
     * Scoped objects live as long as this subcomponent, that is, one set per YouTubeDetailActivity
     * instance that is injected.
     */
    @ViewDetailScope
    @Subcomponent(modules = ActivityBuildingModule.Views.class)
    public interface YouTubeDetailActivitySubcomponent extends AndroidInjector<YouTubeDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<YouTubeDetailActivity> {
        }
    }
}
