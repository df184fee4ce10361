/*
 * Adds ViewSnippetActivity to the activity injector-factory map, keyed by its class, with a
 * SnippetScope subcomponent builder as the factory. Each injected activity gets its own
 * subcomponent, including ActivityBuildingModule.Views.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.ViewSnippetActivity;
import com.alreto.aimprosoftchat.injectors.scopes.SnippetScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ActivityBuildingModule_ContributeViewSnippetActivity.ViewSnippetActivitySubcomponent.class
)
public abstract class ActivityBuildingModule_ContributeViewSnippetActivity {
    private ActivityBuildingModule_ContributeViewSnippetActivity() {
    }

    /**
     * Two entries for the same activity class in this map would fail the graph build, so each
     * activity gets exactly one such binding.
     */
    @Binds
    @IntoMap
    @ActivityKey(ViewSnippetActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ViewSnippetActivitySubcomponent.Builder builder);

    @SnippetScope
    @Subcomponent(modules = ActivityBuildingModule.Views.class)
    public interface ViewSnippetActivitySubcomponent extends AndroidInjector<ViewSnippetActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ViewSnippetActivity> {
        }
    }
}
