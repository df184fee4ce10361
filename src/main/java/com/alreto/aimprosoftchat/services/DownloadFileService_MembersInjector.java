/*
 * Fills the three injected fields of DownloadFileService from providers. The constructor and
 * create only store the providers. injectMembers calls each provider's get once per instance and
 * assigns the result through the static inject methods. Those methods write the package-private
 * fields directly, so this class must stay in the service's package.
 */
package com.alreto.aimprosoftchat.services;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;
import com.alreto.aimprosoftchat.utils.DownloadFileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadFileService_MembersInjector implements MembersInjector<DownloadFileService> {
	private final Provider<NetworkProvider> mNetworkProvider;

	private final Provider<PushNotificationsManager> pushNotificationsManagerProvider;

	private final Provider<DownloadFileUtils> downloadFileUtilsProvider;

	/**
	 * The providers are stored, not called, so no dependency is resolved until injectMembers runs.
	 */
	public DownloadFileService_MembersInjector(Provider<NetworkProvider> mNetworkProvider,
																						 Provider<PushNotificationsManager> pushNotificationsManagerProvider, Provider<DownloadFileUtils> downloadFileUtilsProvider) {
		this.mNetworkProvider = mNetworkProvider;
		this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
		this.downloadFileUtilsProvider = downloadFileUtilsProvider;
	}

	public static MembersInjector<DownloadFileService> create(
					Provider<NetworkProvider> mNetworkProvider, Provider<PushNotificationsManager> pushNotificationsManagerProvider,
					Provider<DownloadFileUtils> downloadFileUtilsProvider) {
		return new DownloadFileService_MembersInjector(mNetworkProvider, pushNotificationsManagerProvider, downloadFileUtilsProvider);
	}

	@Override
	public void injectMembers(DownloadFileService instance) {
		// Assigns the network provider, then the notifications manager, then the file utilities.
		// Whether get returns a new or shared object is up to each provider.
		injectMNetworkProvider(instance, mNetworkProvider.get());
		injectPushNotificationsManager(instance, pushNotificationsManagerProvider.get());
		injectDownloadFileUtils(instance, downloadFileUtilsProvider.get());
	}

	/**
	 * Static entry point that assigns an already built object without going through a provider.
	 */
	public static void injectMNetworkProvider(DownloadFileService instance, NetworkProvider mNetworkProvider) {
		instance.mNetworkProvider = mNetworkProvider;
	}

	public static void injectPushNotificationsManager(
					DownloadFileService instance, PushNotificationsManager pushNotificationsManager
	) {
		instance.pushNotificationsManager = pushNotificationsManager;
	}

	public static void injectDownloadFileUtils(DownloadFileService instance, DownloadFileUtils downloadFileUtils) {
		instance.downloadFileUtils = downloadFileUtils;
	}
}
