/*
 * Wires NotificationsSettingsActivity into Dagger's Android injection. The subcomponent builder is
 * bound under the activity's class in the factory map, so a dispatching injector can create a
 * subcomponent that injects the activity using the Views module and the parent graph.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.NotificationsSettingsActivity;
import com.alreto.aimprosoftchat.injectors.scopes.NotificationsSettingsScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeNotificationsSettingsActivity.NotificationsSettingsActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeNotificationsSettingsActivity {

	private ActivityBuildingModule_ContributeNotificationsSettingsActivity() {}

	@Binds
	@IntoMap
	@ActivityKey(NotificationsSettingsActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(NotificationsSettingsActivitySubcomponent.Builder builder);

	/**
	 * Bindings scoped with NotificationsSettingsScope live for one subcomponent, which lasts as
	 * long as the activity keeps it.
	 */
	@NotificationsSettingsScope
	@Subcomponent(modules = ActivityBuildingModule.Views.class)
	public interface NotificationsSettingsActivitySubcomponent extends AndroidInjector<NotificationsSettingsActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<NotificationsSettingsActivity> {}
	}

}
