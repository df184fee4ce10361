/*
 * Fills the injectable fields of a SelectUserActivity for Dagger. It keeps one Provider per
 * dependency, taken in by the constructor or by the static create factory, and calls get() on them
 * only inside injectMembers, so each activity receives whatever every provider yields at that
 * moment. injectMembers first hands the six fields declared higher in the class chain to the
 * DaggerAppCompatActivity, BaseActivity and BaseConnectionStatusActivity injectors. It then sets
 * the six fields of SelectUserActivity itself through the static inject methods of this class.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.SelectUserPresenter;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetAllUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SelectUserActivity_MembersInjector implements MembersInjector<SelectUserActivity>
{
	/**
	 * Supplies the androidx fragment injector; it is passed on to the DaggerAppCompatActivity
	 * injector rather than written to a field here.
	 */
	private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

	/**
	 * Same role for android.app fragments, the framework fragment type, which is distinct from the
	 * imported androidx Fragment.
	 */
	private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

	private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

	private final Provider<NetworkProvider> networkProvider;

	private final Provider<ResourceUtils> resourceUtilsProvider;

	private final Provider<ToolbarTitleComposer> titleComposerProvider;

	/**
	 * Feeds the field named mRooms through injectMRooms.
	 */
	private final Provider<ChatroomsRepository> mRoomsProvider;

	private final Provider<KeyboardUtils> keyboardUtilsProvider;

	private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

	private final Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider;

	private final Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider;

	/**
	 * Resolved last in injectMembers, after the repositories and use cases have been set on the
	 * activity.
	 */
	private final Provider<SelectUserPresenter> selectUserPresenterProvider;

	/**
	 * Only stores the providers, so building the injector creates no dependency yet. All twelve
	 * argument types differ, so a misordered call fails to compile instead of mixing up
	 * dependencies.
	 */
	public SelectUserActivity_MembersInjector(
			Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
			Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
			Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
			Provider<NetworkProvider> networkProvider,
			Provider<ResourceUtils> resourceUtilsProvider,
			Provider<ToolbarTitleComposer> titleComposerProvider,
			Provider<ChatroomsRepository> mRoomsProvider,
			Provider<KeyboardUtils> keyboardUtilsProvider,
			Provider<CurrentUserRepository> currentUserRepositoryProvider,
			Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
			Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider,
			Provider<SelectUserPresenter> selectUserPresenterProvider) {
		this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
		this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
		this.connectionStateReceiverProvider = connectionStateReceiverProvider;
		this.networkProvider = networkProvider;
		this.resourceUtilsProvider = resourceUtilsProvider;
		this.titleComposerProvider = titleComposerProvider;
		this.mRoomsProvider = mRoomsProvider;
		this.keyboardUtilsProvider = keyboardUtilsProvider;
		this.currentUserRepositoryProvider = currentUserRepositoryProvider;
		this.getUserByNameUseCaseProvider = getUserByNameUseCaseProvider;
		this.getAllUsersUseCaseProvider = getAllUsersUseCaseProvider;
		this.selectUserPresenterProvider = selectUserPresenterProvider;
	}

	/**
	 * Takes the same twelve providers in the same order, forwards them to the constructor, and
	 * returns the result as the MembersInjector interface.
	 */
	public static MembersInjector<SelectUserActivity> create(
			Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
			Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
			Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
			Provider<NetworkProvider> networkProvider,
			Provider<ResourceUtils> resourceUtilsProvider,
			Provider<ToolbarTitleComposer> titleComposerProvider,
			Provider<ChatroomsRepository> mRoomsProvider,
			Provider<KeyboardUtils> keyboardUtilsProvider,
			Provider<CurrentUserRepository> currentUserRepositoryProvider,
			Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
			Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider,
			Provider<SelectUserPresenter> selectUserPresenterProvider) {
		return new SelectUserActivity_MembersInjector(supportFragmentInjectorProvider,
				frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider,
				resourceUtilsProvider, titleComposerProvider, mRoomsProvider, keyboardUtilsProvider,
				currentUserRepositoryProvider, getUserByNameUseCaseProvider, getAllUsersUseCaseProvider,
				selectUserPresenterProvider);
	}

	/**
	 * Setters run from the topmost supertype down to SelectUserActivity. Each get() is called once
	 * per injection. A provider that builds new objects therefore gives every activity instance
	 * its own copy.
	 */
	@Override
	public void injectMembers(SelectUserActivity instance) {
		DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance,
				supportFragmentInjectorProvider.get());
		DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance,
				frameworkFragmentInjectorProvider.get());
		BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
		BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
		BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
		BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
		// The activity's own fields come after the inherited ones, each through the matching
		// static setter below.
		injectMRooms(instance, mRoomsProvider.get());
		injectKeyboardUtils(instance, keyboardUtilsProvider.get());
		injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
		injectGetUserByNameUseCase(instance, getUserByNameUseCaseProvider.get());
		injectGetAllUsersUseCase(instance, getAllUsersUseCaseProvider.get());
		injectSelectUserPresenter(instance, selectUserPresenterProvider.get());
	}

	/**
	 * Writes the field directly, so mRooms in SelectUserActivity must be visible within this
	 * package, not private. A null instance throws NullPointerException here.
	 */
	public static void injectMRooms(SelectUserActivity instance, ChatroomsRepository mRooms) {
		instance.mRooms = mRooms;
	}

	public static void injectKeyboardUtils(SelectUserActivity instance,
			KeyboardUtils keyboardUtils) {
		instance.keyboardUtils = keyboardUtils;
	}

	public static void injectCurrentUserRepository(SelectUserActivity instance,
			CurrentUserRepository currentUserRepository) {
		instance.currentUserRepository = currentUserRepository;
	}

	public static void injectGetUserByNameUseCase(SelectUserActivity instance,
			GetUserByNameUseCase getUserByNameUseCase) {
		instance.getUserByNameUseCase = getUserByNameUseCase;
	}

	public static void injectGetAllUsersUseCase(SelectUserActivity instance,
			GetAllUsersUseCase getAllUsersUseCase) {
		instance.getAllUsersUseCase = getAllUsersUseCase;
	}

	/**
	 * This setter and the others like it only assign a field. Nothing in them depends on what has
	 * been injected before.
	 */
	public static void injectSelectUserPresenter(SelectUserActivity instance,
			SelectUserPresenter selectUserPresenter) {
		instance.selectUserPresenter = selectUserPresenter;
	}
}
