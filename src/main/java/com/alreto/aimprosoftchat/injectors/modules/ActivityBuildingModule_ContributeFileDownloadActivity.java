/*
 * Gives FileDownloadActivity its own Dagger subcomponent. The builder is reachable through the
 * class-keyed injector factory map, and each injection of the activity builds a new subcomponent
 * carrying FileDownloadScope.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.FileDownloadActivity;
import com.alreto.aimprosoftchat.injectors.scopes.FileDownloadScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeFileDownloadActivity.FileDownloadActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeFileDownloadActivity {

	/**
	 * The private constructor stops the module from being instantiated; Dagger only reads its
	 * abstract binding and annotations.
	 */
	private ActivityBuildingModule_ContributeFileDownloadActivity() {}

	@Binds
	@IntoMap
	@ActivityKey(FileDownloadActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FileDownloadActivitySubcomponent.Builder builder);

	@FileDownloadScope
	@Subcomponent(modules = ActivityBuildingModule.Views.class)
	public interface FileDownloadActivitySubcomponent extends AndroidInjector<FileDownloadActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<FileDownloadActivity> {}
	}

}
