/*
 * Adds EditRoomActivity to Dagger's activity injector map. When the activity is injected, its
 * class selects this builder, and the resulting subcomponent supplies the activity's dependencies
 * from the parent graph plus the Views module.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.EditRoomActivity;
import com.alreto.aimprosoftchat.injectors.scopes.EditRoomScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeEditRoomInjector.EditRoomActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeEditRoomInjector {

	private ActivityBuildingModule_ContributeEditRoomInjector() {}

	/**
	 * The map key is the activity class, so a second binding with the same key in one graph is
	 * rejected by Dagger.
	 */
	@Binds
	@IntoMap
	@ActivityKey(EditRoomActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EditRoomActivitySubcomponent.Builder builder);

	@EditRoomScope
	@Subcomponent(modules = ActivityBuildingModule.Views.class)
	public interface EditRoomActivitySubcomponent extends AndroidInjector<EditRoomActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<EditRoomActivity> {}
	}

}
