/*
 * Registers SelectUserActivity with Dagger's Android injection. Its builder is keyed by the
 * activity class in the factory map, and each injection builds a SelectUserScope subcomponent that
 * uses the Views module and the parent graph.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.SelectUserActivity;
import com.alreto.aimprosoftchat.injectors.scopes.SelectUserScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeSelectUserActivity.SelectUserActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeSelectUserActivity {

	private ActivityBuildingModule_ContributeSelectUserActivity() {}

	@Binds
	@IntoMap
	@ActivityKey(SelectUserActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SelectUserActivitySubcomponent.Builder builder);

	@SelectUserScope
	@Subcomponent(modules = ActivityBuildingModule.Views.class)
	public interface SelectUserActivitySubcomponent extends AndroidInjector<SelectUserActivity> {

		/**
		 * The builder receives the activity instance, so SelectUserActivity itself is a binding
		 * within this subcomponent.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SelectUserActivity> {}
	}

}
