/*
 * Registers ImageDetailActivity with Dagger's per-activity injection. The builder is put into the
 * injector factory map under the activity's class, so a dispatching injector can create a
 * ViewDetailScope subcomponent that injects the activity.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.ImageDetailActivity;
import com.alreto.aimprosoftchat.injectors.scopes.ViewDetailScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeImageDetailActivity.ImageDetailActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeImageDetailActivity {

	private ActivityBuildingModule_ContributeImageDetailActivity() {}

	/**
	 * Binds is enough here because the builder already is an AndroidInjector.Factory; no provider
	 * method body is needed.
	 */
	@Binds
	@IntoMap
	@ActivityKey(ImageDetailActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ImageDetailActivitySubcomponent.Builder builder);

	@ViewDetailScope
	@Subcomponent(modules = ActivityBuildingModule.Views.class)
	public interface ImageDetailActivitySubcomponent extends AndroidInjector<ImageDetailActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ImageDetailActivity> {}
	}

}
