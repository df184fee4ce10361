/*
 * Registers RoomSettingsActivity with Dagger's Android injection. Its subcomponent builder is
 * reached through the class-keyed factory map, and the subcomponent injects the activity from the
 * Views module plus the parent graph.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.RoomSettingsActivity;
import com.alreto.aimprosoftchat.injectors.scopes.RoomSettingsScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeRoomSettingsActivity.RoomSettingsActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeRoomSettingsActivity {

	private ActivityBuildingModule_ContributeRoomSettingsActivity() {}

	@Binds
	@IntoMap
	@ActivityKey(RoomSettingsActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RoomSettingsActivitySubcomponent.Builder builder);

	@RoomSettingsScope
	@Subcomponent(modules = ActivityBuildingModule.Views.class)
	public interface RoomSettingsActivitySubcomponent extends AndroidInjector<RoomSettingsActivity> {

		/**
		 * AndroidInjector.Builder seeds the activity instance before building, so the activity can
		 * be a dependency inside this subcomponent.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<RoomSettingsActivity> {}
	}

}
