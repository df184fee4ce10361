/*
 * Registers ChatActivity with Dagger's per-activity injection. Unlike most screens here, its
 * subcomponent combines two modules, so fragment-manager bindings and view bindings are both
 * available when the activity is injected.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.injectors.scopes.MainScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeMainInjector.ChatActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeMainInjector {

	private ActivityBuildingModule_ContributeMainInjector() {}

	@Binds
	@IntoMap
	@ActivityKey(ChatActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChatActivitySubcomponent.Builder builder);

	/**
	 * A binding present in both listed modules for the same type would be a duplicate and fail the
	 * graph.
	 */
	@MainScope
	@Subcomponent(modules = {FragmentManagersModule.class, ActivityBuildingModule.Views.class})
	public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ChatActivity> {}
	}

}
