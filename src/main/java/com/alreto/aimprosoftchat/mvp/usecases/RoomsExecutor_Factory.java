/*
 * Supplies RoomsExecutor instances to Dagger from three providers: the application, the chatrooms
 * repository and the important-message helper. get() forwards them to provideInstance, which calls
 * get() on each and passes the results to the constructor in that order. create wraps the
 * providers in a factory, and newRoomsExecutor constructs from already-obtained dependencies.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ImportantMessageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomsExecutor_Factory implements Factory<RoomsExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  /**
   * Read on every get(). Whether executors share one repository depends on that provider's scope.
   */
  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<ImportantMessageHelper> importantMessageHelperProvider;

  public RoomsExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ImportantMessageHelper> importantMessageHelperProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.importantMessageHelperProvider = importantMessageHelperProvider;
  }

  @Override
  public RoomsExecutor get() {
    return provideInstance(aimChatApplicationProvider, chatroomsRepositoryProvider,
        importantMessageHelperProvider);
  }

  /**
   * The argument order must match the constructor: application, repository, helper.
   */
  public static RoomsExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ImportantMessageHelper> importantMessageHelperProvider) {
    return new RoomsExecutor(aimChatApplicationProvider.get(), chatroomsRepositoryProvider.get(),
        importantMessageHelperProvider.get());
  }

  public static RoomsExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ImportantMessageHelper> importantMessageHelperProvider) {
    return new RoomsExecutor_Factory(aimChatApplicationProvider, chatroomsRepositoryProvider,
        importantMessageHelperProvider);
  }

  /**
   * Direct construction when all three dependencies are already in hand.
   */
  public static RoomsExecutor newRoomsExecutor(AimChatApplication aimChatApplication,
      ChatroomsRepository chatroomsRepository, ImportantMessageHelper importantMessageHelper) {
    return new RoomsExecutor(aimChatApplication, chatroomsRepository, importantMessageHelper);
  }
}
