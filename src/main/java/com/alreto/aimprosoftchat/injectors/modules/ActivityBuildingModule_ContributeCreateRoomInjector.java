/*
 * Registers a Dagger subcomponent for CreateRoomActivity. The bound builder goes into the map of
 * injector factories, keyed by activity class. A dispatching injector looks up the activity's
 * class there and builds a fresh subcomponent that fills that activity's injected fields.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.CreateRoomActivity;
import com.alreto.aimprosoftchat.injectors.scopes.CreateRoomScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeCreateRoomInjector.CreateRoomActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeCreateRoomInjector {

	private ActivityBuildingModule_ContributeCreateRoomInjector() {}

	@Binds
	@IntoMap
	@ActivityKey(CreateRoomActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CreateRoomActivitySubcomponent.Builder builder);

	/**
	 * Objects scoped with CreateRoomScope are cached per subcomponent instance, so each injected
	 * activity gets its own set.
	 */
	@CreateRoomScope
	@Subcomponent(modules = ActivityBuildingModule.Views.class)
	public interface CreateRoomActivitySubcomponent extends AndroidInjector<CreateRoomActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<CreateRoomActivity> {}
	}

}
