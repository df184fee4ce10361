/*
 * Fills the injectable fields of a SettingsActivity for Dagger. It walks the class chain from
 * DaggerAppCompatActivity through BaseActivity, BaseConnectionStatusActivity, BaseUserActivity and
 * BaseSettingsActivity, then sets the activity's own presenter. Providers are stored at
 * construction and resolved only inside injectMembers, with one get() per setter call. Thirteen
 * providers feed fourteen setter calls because the network provider serves two setters.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.SettingsActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity>
{
	private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

	/**
	 * Framework android.app fragment injector, kept apart from the androidx one above.
	 */
	private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
			frameworkFragmentInjectorProvider;

	private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

	/**
	 * Read twice in injectMembers, once for BaseActivity and once for BaseSettingsActivity.
	 */
	private final Provider<NetworkProvider> networkProvider;

	private final Provider<ResourceUtils> resourceUtilsProvider;

	private final Provider<ToolbarTitleComposer> titleComposerProvider;

	private final Provider<ImageProvider> imageProvider;

	/**
	 * Feeds the BaseUserActivity presenter field. It is separate from presenterProvider, so the
	 * activity receives both a BaseUserActivityPresenterImpl and a SettingsActivityPresenterImpl.
	 */
	private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

	private final Provider<ChatroomsRepository> roomsRepositoryProvider;

	/**
	 * Source of the mPreferences field that SettingsActivity reads in checkCollapsedPreview.
	 */
	private final Provider<PreferencesRepository> mPreferencesProvider;

	private final Provider<ToastUtils> toastUtilsProvider;

	private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

	private final Provider<SettingsActivityPresenterImpl> presenterProvider;

	/**
	 * Only stores the thirteen providers; nothing is resolved until injectMembers runs.
	 */
	public SettingsActivity_MembersInjector(
			Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
			Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
			Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
			Provider<NetworkProvider> networkProvider,
			Provider<ResourceUtils> resourceUtilsProvider,
			Provider<ToolbarTitleComposer> titleComposerProvider,
			Provider<ImageProvider> imageProvider,
			Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
			Provider<ChatroomsRepository> roomsRepositoryProvider,
			Provider<PreferencesRepository> mPreferencesProvider,
			Provider<ToastUtils> toastUtilsProvider,
			Provider<ErrorMessageHelper> errorMessageHelperProvider,
			Provider<SettingsActivityPresenterImpl> presenterProvider) {
		this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
		this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
		this.connectionStateReceiverProvider = connectionStateReceiverProvider;
		this.networkProvider = networkProvider;
		this.resourceUtilsProvider = resourceUtilsProvider;
		this.titleComposerProvider = titleComposerProvider;
		this.imageProvider = imageProvider;
		this.basePresenterImplProvider = basePresenterImplProvider;
		this.roomsRepositoryProvider = roomsRepositoryProvider;
		this.mPreferencesProvider = mPreferencesProvider;
		this.toastUtilsProvider = toastUtilsProvider;
		this.errorMessageHelperProvider = errorMessageHelperProvider;
		this.presenterProvider = presenterProvider;
	}

	/**
	 * Forwards the providers to the constructor in the same order and returns the injector as the
	 * MembersInjector interface.
	 */
	public static MembersInjector<SettingsActivity> create(
			Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
			Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
			Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
			Provider<NetworkProvider> networkProvider,
			Provider<ResourceUtils> resourceUtilsProvider,
			Provider<ToolbarTitleComposer> titleComposerProvider,
			Provider<ImageProvider> imageProvider,
			Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
			Provider<ChatroomsRepository> roomsRepositoryProvider,
			Provider<PreferencesRepository> mPreferencesProvider,
			Provider<ToastUtils> toastUtilsProvider,
			Provider<ErrorMessageHelper> errorMessageHelperProvider,
			Provider<SettingsActivityPresenterImpl> presenterProvider) {
		return new SettingsActivity_MembersInjector(supportFragmentInjectorProvider,
				frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider,
				resourceUtilsProvider, titleComposerProvider, imageProvider,
				basePresenterImplProvider, roomsRepositoryProvider, mPreferencesProvider,
				toastUtilsProvider, errorMessageHelperProvider, presenterProvider);
	}

	/**
	 * Setters run from the topmost supertype down, and each group calls the injector of the class
	 * that declares the field.
	 */
	@Override
	public void injectMembers(SettingsActivity instance) {
		DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance,
				supportFragmentInjectorProvider.get());
		DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance,
				frameworkFragmentInjectorProvider.get());
		BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
		BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
		BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
		BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
		BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
		BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
		BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
		BaseSettingsActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
		// get() is called again here rather than reusing the earlier result. If the provider is
		// unscoped, the two setters may receive different objects.
		BaseSettingsActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
		BaseSettingsActivity_MembersInjector.injectToastUtils(instance, toastUtilsProvider.get());
		BaseSettingsActivity_MembersInjector.injectErrorMessageHelper(instance, errorMessageHelperProvider.get());
		// The activity's own presenter goes in last, after every inherited field is set.
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * Assigns the field directly, so presenter must not be private in SettingsActivity. A null
	 * instance throws NullPointerException.
	 */
	public static void injectPresenter(SettingsActivity instance,
			SettingsActivityPresenterImpl presenter) {
		instance.presenter = presenter;
	}
}
