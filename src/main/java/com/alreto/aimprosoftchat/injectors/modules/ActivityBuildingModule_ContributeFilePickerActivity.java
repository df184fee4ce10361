/*
 * Connects FilePickerActivity from the view utilities package to Dagger's Android injection. Its
 * builder is placed in the factory map under the activity's class, and the subcomponent draws
 * extra bindings from the Views module.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.injectors.scopes.FilePickerScope;
import com.alreto.aimprosoftchat.utils.view.picker.FilePickerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeFilePickerActivity.FilePickerActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeFilePickerActivity {

	private ActivityBuildingModule_ContributeFilePickerActivity() {}

	@Binds
	@IntoMap
	@ActivityKey(FilePickerActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FilePickerActivitySubcomponent.Builder builder);

	/**
	 * Any binding in the Views module that is marked FilePickerScope is held once per
	 * subcomponent, so one per picker activity instance.
	 */
	@FilePickerScope
	@Subcomponent(modules = ActivityBuildingModule.Views.class)
	public interface FilePickerActivitySubcomponent extends AndroidInjector<FilePickerActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<FilePickerActivity> {}
	}

}
