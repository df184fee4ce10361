/*
 * Dagger module whose single @Singleton provider method builds a PermissionHelper with its
 * no-argument constructor.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import android.app.Application;

import com.alreto.aimprosoftchat.utils.PermissionHelper;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PermissionHelperModule {

	@Provides
	@Singleton
	PermissionHelper providesPermissionHelper(final Application app) {
		return new PermissionHelper();
	}
}
