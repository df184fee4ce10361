/*
 * Fills the injected fields of BrowseRoomActivity for Dagger. It holds one Provider per
 * dependency, nine in all. injectMembers takes a value from each provider and hands it to the
 * injector of the class that declares the field, working from DaggerAppCompatActivity through
 * BaseActivity and BaseConnectionStatusActivity. It writes the activity's own three fields last.
 * The static inject methods assign package-visible fields directly, which is why those fields in
 * BrowseRoomActivity cannot be private.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BrowseRoomPresenter;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BrowseRoomActivity_MembersInjector implements MembersInjector<BrowseRoomActivity> {
  /**
   * DaggerAppCompatActivity receives one injector for support fragments and one for framework
   * fragments, taken from these two providers.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Consumed by BaseActivity's injector rather than by anything in this class.
   */
  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  /**
   * The last three providers feed the fields declared on BrowseRoomActivity itself.
   */
  private final Provider<ChatroomsRepository> mRoomsProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<BrowseRoomPresenter> presenterProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers calls get on each.
   */
  public BrowseRoomActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<BrowseRoomPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.mRoomsProvider = mRoomsProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<BrowseRoomActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<BrowseRoomPresenter> presenterProvider) {
    return new BrowseRoomActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, mRoomsProvider, currentUserRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BrowseRoomActivity instance) {
    // Superclass fields are set first, from the outermost base class inward, so inherited state is
    // in place before the activity's own fields are assigned.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    // Each get call may build or look up an object, and its result is assigned as returned,
    // without any null check.
    injectMRooms(instance, mRoomsProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the default-access field directly, so this class must stay in the same package as
   * BrowseRoomActivity.
   */
  public static void injectMRooms(BrowseRoomActivity instance, ChatroomsRepository mRooms) {
    instance.mRooms = mRooms;
  }

  /**
   * Same direct assignment for the user repository, which onCreate reads to decide whether to hide
   * the create button.
   */
  public static void injectCurrentUserRepository(BrowseRoomActivity instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  /**
   * onCreate calls methods on this presenter, so injection has to finish before onCreate reaches
   * those calls.
   */
  public static void injectPresenter(BrowseRoomActivity instance, BrowseRoomPresenter presenter) {
    instance.presenter = presenter;
  }
}
