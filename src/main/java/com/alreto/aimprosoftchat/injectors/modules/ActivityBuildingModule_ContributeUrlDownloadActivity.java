/*
 * Maps UrlDownloadActivity to a FileDownloadScope subcomponent builder in the activity
 * injector-factory map. The dispatching injector looks up the activity's class, creates the
 * subcomponent with the activity as its seed and injects its fields.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.UrlDownloadActivity;
import com.alreto.aimprosoftchat.injectors.scopes.FileDownloadScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ActivityBuildingModule_ContributeUrlDownloadActivity.UrlDownloadActivitySubcomponent.class
)
public abstract class ActivityBuildingModule_ContributeUrlDownloadActivity {
    private ActivityBuildingModule_ContributeUrlDownloadActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(UrlDownloadActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(UrlDownloadActivitySubcomponent.Builder builder);

    /**
     * FileDownloadScope bindings in this subcomponent live once per injected activity, because
     * every injection builds a new subcomponent.
     */
    @FileDownloadScope
    @Subcomponent(modules = ActivityBuildingModule.Views.class)
    public interface UrlDownloadActivitySubcomponent extends AndroidInjector<UrlDownloadActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UrlDownloadActivity> {
        }
    }
}
