/*
 * Registers LoginActivity for Dagger injection. Its builder is keyed by the activity class in the
 * factory map, and the resulting subcomponent, having no modules, resolves dependencies from the
 * parent graph only.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.LoginActivity;
import com.alreto.aimprosoftchat.injectors.scopes.LoginScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeLoginInjector.LoginActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeLoginInjector {

	private ActivityBuildingModule_ContributeLoginInjector() {}

	@Binds
	@IntoMap
	@ActivityKey(LoginActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

	/**
	 * LaunchActivity's subcomponent also carries LoginScope; scoped instances are still not shared
	 * between the two subcomponents.
	 */
	@LoginScope
	@Subcomponent
	public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
	}

}
