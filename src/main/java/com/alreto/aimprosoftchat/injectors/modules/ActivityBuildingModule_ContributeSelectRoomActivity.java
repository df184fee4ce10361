/*
 * Gives SelectRoomActivity a Dagger subcomponent found through the class-keyed injector factory
 * map. No modules are listed, so the activity's dependencies must come from the parent graph or
 * the seeded activity instance.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.SelectRoomActivity;
import com.alreto.aimprosoftchat.injectors.scopes.SelectRoomScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeSelectRoomActivity.SelectRoomActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeSelectRoomActivity {

	private ActivityBuildingModule_ContributeSelectRoomActivity() {}

	@Binds
	@IntoMap
	@ActivityKey(SelectRoomActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SelectRoomActivitySubcomponent.Builder builder);

	/**
	 * Because this subcomponent lists no modules, the Views module bindings that sibling
	 * subcomponents use are not available here.
	 */
	@SelectRoomScope
	@Subcomponent
	public interface SelectRoomActivitySubcomponent extends AndroidInjector<SelectRoomActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SelectRoomActivity> {}
	}

}
