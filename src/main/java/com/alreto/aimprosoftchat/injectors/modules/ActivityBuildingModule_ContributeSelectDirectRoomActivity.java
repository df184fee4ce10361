/*
 * Registers SelectDirectRoomActivity for per-activity Dagger injection. The builder is bound into
 * the class-keyed factory map, so a dispatching injector can create a SelectDirectScope
 * subcomponent that supplies the activity's fields from the Views module and the parent graph.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.SelectDirectRoomActivity;
import com.alreto.aimprosoftchat.injectors.scopes.SelectDirectScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeSelectDirectRoomActivity.SelectDirectRoomActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeSelectDirectRoomActivity {

	private ActivityBuildingModule_ContributeSelectDirectRoomActivity() {}

	@Binds
	@IntoMap
	@ActivityKey(SelectDirectRoomActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SelectDirectRoomActivitySubcomponent.Builder builder);

	/**
	 * Objects scoped with SelectDirectScope are created at most once per subcomponent, so at most
	 * once per injected activity instance.
	 */
	@SelectDirectScope
	@Subcomponent(modules = ActivityBuildingModule.Views.class)
	public interface SelectDirectRoomActivitySubcomponent extends AndroidInjector<SelectDirectRoomActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SelectDirectRoomActivity> {}
	}

}
