/*
 * Registers ReactionsDetailActivity for Dagger injection under the activity class key. The module
 * and its nested types carry the ReactionsUsers name, while the bound activity is
 * ReactionsDetailActivity.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.ReactionsDetailActivity;
import com.alreto.aimprosoftchat.injectors.scopes.ReactionScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeReactionsUsersActivity.ReactionsDetailActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeReactionsUsersActivity {

	private ActivityBuildingModule_ContributeReactionsUsersActivity() {}

	/**
	 * The parameter names the nested builder through its enclosing class; it is the same type
	 * declared below, and binding it as an AndroidInjector.Factory lets the dispatcher build a
	 * ReactionScope subcomponent for the activity.
	 */
	@Binds
	@IntoMap
	@ActivityKey(ReactionsDetailActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ActivityBuildingModule_ContributeReactionsUsersActivity.ReactionsDetailActivitySubcomponent.Builder builder);

	@ReactionScope
	@Subcomponent(modules = ActivityBuildingModule.Views.class)
	public interface ReactionsDetailActivitySubcomponent extends AndroidInjector<ReactionsDetailActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ReactionsDetailActivity> {}
	}

}
