/*
 * Connects SettingsActivity to Dagger's per-activity injection through the class-keyed factory
 * map. Its subcomponent lists no modules, so injection relies on parent-graph bindings and the
 * seeded activity.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.SettingsActivity;
import com.alreto.aimprosoftchat.injectors.scopes.SettingsScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeSettingsInjector.SettingsActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeSettingsInjector {

	private ActivityBuildingModule_ContributeSettingsInjector() {}

	@Binds
	@IntoMap
	@ActivityKey(SettingsActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Builder builder);

	/**
	 * SettingsScope objects are kept per subcomponent instance and are dropped with it.
	 */
	@SettingsScope
	@Subcomponent
	public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
	}

}
