/*
 * Adds SearchActivity to Dagger's injector factory map, keyed by its class. Injecting the activity
 * builds a SearchScope subcomponent that draws on the Views module and the parent graph.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Activity;

import com.alreto.aimprosoftchat.activities.SearchActivity;
import com.alreto.aimprosoftchat.injectors.scopes.SearchScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildingModule_ContributeSearchActivity.SearchActivitySubcomponent.class)
public abstract class ActivityBuildingModule_ContributeSearchActivity {

	private ActivityBuildingModule_ContributeSearchActivity() {}

	/**
	 * Without this map entry, a dispatching injector finds no factory for SearchActivity and
	 * cannot inject it.
	 */
	@Binds
	@IntoMap
	@ActivityKey(SearchActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SearchActivitySubcomponent.Builder builder);

	@SearchScope
	@Subcomponent(modules = ActivityBuildingModule.Views.class)
	public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SearchActivity> {}
	}

}
