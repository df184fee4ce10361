/*
 * Wires EditProfileActivity into Dagger's Android injection. The subcomponent builder is bound
 * into the class-keyed factory map, so a dispatching injector can find it by the activity's class
 * and create a subcomponent from it.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.EditProfileActivity;
import com.alreto.aimprosoftchat.injectors.scopes.EditProfileScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeEditProfileActivity.EditProfileActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeEditProfileActivity {

	private ActivityBuildingModule_ContributeEditProfileActivity() {}

	@Binds
	@IntoMap
	@ActivityKey(EditProfileActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EditProfileActivitySubcomponent.Builder builder);

	@EditProfileScope
	@Subcomponent(modules = ActivityBuildingModule.Views.class)
	public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {

		/**
		 * The builder receives the activity instance as its seed, so the activity itself is
		 * available as a binding inside this subcomponent.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<EditProfileActivity> {}
	}

}
