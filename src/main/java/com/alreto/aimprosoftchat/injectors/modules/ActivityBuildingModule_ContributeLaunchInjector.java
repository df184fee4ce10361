/*
 * Gives LaunchActivity a Dagger subcomponent. The subcomponent declares no modules of its own, so
 * it injects the activity only from bindings inherited from the parent graph and the seeded
 * activity instance.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.LaunchActivity;
import com.alreto.aimprosoftchat.injectors.scopes.LoginScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeLaunchInjector.LaunchActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeLaunchInjector {

	private ActivityBuildingModule_ContributeLaunchInjector() {}

	@Binds
	@IntoMap
	@ActivityKey(LaunchActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LaunchActivitySubcomponent.Builder builder);

	/**
	 * Shares LoginScope with the login subcomponent, but each subcomponent instance keeps its own
	 * scoped objects.
	 */
	@LoginScope
	@Subcomponent
	public interface LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<LaunchActivity> {}
	}

}
