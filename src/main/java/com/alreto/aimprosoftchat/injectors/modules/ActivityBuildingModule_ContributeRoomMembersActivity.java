/*
 * Gives RoomMembersActivity its own Dagger subcomponent. The builder is stored in the factory map
 * under the activity's class, and each injection builds a new subcomponent with the Views module
 * and RoomMembersScope.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.RoomMembersActivity;
import com.alreto.aimprosoftchat.injectors.scopes.RoomMembersScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeRoomMembersActivity.RoomMembersActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeRoomMembersActivity {

	private ActivityBuildingModule_ContributeRoomMembersActivity() {}

	@Binds
	@IntoMap
	@ActivityKey(RoomMembersActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RoomMembersActivitySubcomponent.Builder builder);

	/**
	 * The subcomponent can also use any binding from its parent graph, not only those from the
	 * Views module.
	 */
	@RoomMembersScope
	@Subcomponent(modules = ActivityBuildingModule.Views.class)
	public interface RoomMembersActivitySubcomponent extends AndroidInjector<RoomMembersActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<RoomMembersActivity> {}
	}

}
