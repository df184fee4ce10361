/*
 * Supplies ReassignRightsPresenter instances through the dagger Factory interface, keeping one
 * javax.inject Provider per constructor argument. get passes the stored providers to the static
 * provideInstance, which resolves each one and calls the presenter's constructor. create builds
 * the factory, and newReassignRightsPresenter constructs a presenter directly from dependencies
 * that are already resolved.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.views.MVPReassignRightsView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReassignRightsPresenter_Factory implements Factory<ReassignRightsPresenter> {
  /**
   * The providers stay unresolved here. The field order matches the presenter constructor, which
   * takes the shared preferences provider first and the application second.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<MVPReassignRightsView> reassignRightsViewProvider;

  private final Provider<ChatroomsRepository> mRoomsProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider;

  /**
   * Only stores the six providers; none is called until get. A null provider therefore fails only
   * then, inside provideInstance.
   */
  public ReassignRightsPresenter_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<MVPReassignRightsView> reassignRightsViewProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.reassignRightsViewProvider = reassignRightsViewProvider;
    this.mRoomsProvider = mRoomsProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.additionalDataCountRepositoryProvider = additionalDataCountRepositoryProvider;
  }

  /**
   * Every call builds a new presenter. Whether its dependencies are shared with earlier presenters
   * depends on how each provider is bound.
   */
  @Override
  public ReassignRightsPresenter get() {
    return provideInstance(sharedPreferencesProvider, aimChatApplicationProvider, reassignRightsViewProvider, mRoomsProvider, errorMessageHelperProvider, additionalDataCountRepositoryProvider);
  }

  public static ReassignRightsPresenter provideInstance(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<MVPReassignRightsView> reassignRightsViewProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider) {
    // Arguments are evaluated left to right, so the providers are asked in constructor order. A
    // provider that throws stops those after it from being called.
    return new ReassignRightsPresenter(sharedPreferencesProvider.get(), aimChatApplicationProvider.get(), reassignRightsViewProvider.get(), mRoomsProvider.get(), errorMessageHelperProvider.get(), additionalDataCountRepositoryProvider.get());
  }

  /**
   * Static builder for the factory, equivalent to calling its constructor with the same six
   * providers.
   */
  public static ReassignRightsPresenter_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<MVPReassignRightsView> reassignRightsViewProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider) {
    return new ReassignRightsPresenter_Factory(sharedPreferencesProvider, aimChatApplicationProvider, reassignRightsViewProvider, mRoomsProvider, errorMessageHelperProvider, additionalDataCountRepositoryProvider);
  }

  /**
   * For callers that already hold the dependencies: it bypasses providers and calls the presenter
   * constructor directly, in the same argument order.
   */
  public static ReassignRightsPresenter newReassignRightsPresenter(
      SharedPreferencesProvider sharedPreferencesProvider,
      AimChatApplication aimChatApplication, MVPReassignRightsView reassignRightsView,
      ChatroomsRepository mRooms, ErrorMessageHelper errorMessageHelper,
      IAdditionalDataRepository additionalDataCountRepository) {
    return new ReassignRightsPresenter(sharedPreferencesProvider, aimChatApplication, reassignRightsView, mRooms, errorMessageHelper, additionalDataCountRepository);
  }
}
