/*
 * Dagger module whose @Singleton provider method wraps the AimChatApplication in a new
 * SharedPreferencesProvider. It asks for the app's own class rather than the plain Application
 * type.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PreferencesProviderModule {

	@Provides
	@Singleton
	SharedPreferencesProvider providePreferencesProvider(final AimChatApplication app) {
		return new SharedPreferencesProvider(app);
	}
}
