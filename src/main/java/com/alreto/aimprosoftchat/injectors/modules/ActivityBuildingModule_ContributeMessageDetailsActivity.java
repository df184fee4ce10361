/*
 * Adds MessageDetailActivity to the class-keyed map of Dagger injector factories. Injecting the
 * activity looks up its class there and builds a subcomponent that uses the Views module and holds
 * MessageDetailScope objects for that activity.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.MessageDetailActivity;
import com.alreto.aimprosoftchat.injectors.scopes.MessageDetailScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeMessageDetailsActivity.MessageDetailActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeMessageDetailsActivity {

	private ActivityBuildingModule_ContributeMessageDetailsActivity() {}

	@Binds
	@IntoMap
	@ActivityKey(MessageDetailActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MessageDetailActivitySubcomponent.Builder builder);

	/**
	 * Each call of the builder creates a new subcomponent, so objects scoped with
	 * MessageDetailScope are not reused by a later activity instance.
	 */
	@MessageDetailScope
	@Subcomponent(modules = ActivityBuildingModule.Views.class)
	public interface MessageDetailActivitySubcomponent extends AndroidInjector<MessageDetailActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<MessageDetailActivity> {}
	}

}
