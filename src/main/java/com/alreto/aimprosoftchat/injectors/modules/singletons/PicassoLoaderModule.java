/*
 * Dagger module whose @Singleton provider method turns the Application and an OkHttpClient.Builder
 * into a PicassoImageLoader, exposed only as the ImageLoader interface.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import android.app.Application;

import com.alreto.aimprosoftchat.utils.ImageLoader;
import com.alreto.aimprosoftchat.utils.PicassoImageLoader;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@dagger.Module
public class PicassoLoaderModule {

	@Provides
	@Singleton
	ImageLoader providePicassoLoader(final Application application, final OkHttpClient.Builder builder) {
		return new PicassoImageLoader(application, builder);
	}
}
