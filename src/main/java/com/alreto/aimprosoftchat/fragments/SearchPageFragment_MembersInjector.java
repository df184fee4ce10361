/*
 * Fills the dependency fields of a SearchPageFragment from five providers. create and the
 * constructor only store the providers. injectMembers then asks each one for a value and writes it
 * into the fragment. It starts with the child-fragment injector the fragment inherits, which it
 * hands to DaggerFragment_MembersInjector, and then sets the four fields the fragment declares
 * itself. Each static inject method is a single field assignment, so those fields must be
 * reachable from this package, and callers can also set them one at a time without building an
 * injector.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.ShowMessageUseCase;
import com.alreto.aimprosoftchat.utils.mappers.MessageListModelMapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SearchPageFragment_MembersInjector implements MembersInjector<SearchPageFragment> {
  /**
   * Feeds the inherited child-fragment injector rather than a field declared on
   * SearchPageFragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MessageListModelMapper> messageModelMapperProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<ShowMessageUseCase> showMessageUseCaseProvider;

  public SearchPageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MessageListModelMapper> messageModelMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ShowMessageUseCase> showMessageUseCaseProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.messageModelMapperProvider = messageModelMapperProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.showMessageUseCaseProvider = showMessageUseCaseProvider;
  }

  public static MembersInjector<SearchPageFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MessageListModelMapper> messageModelMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ShowMessageUseCase> showMessageUseCaseProvider) {
    return new SearchPageFragment_MembersInjector(childFragmentInjectorProvider, messageModelMapperProvider, aimChatApplicationProvider, chatroomsRepositoryProvider, showMessageUseCaseProvider);
  }

  @Override
  public void injectMembers(SearchPageFragment instance) {
    // The inherited field is set first, through the superclass's injector, so its assignment code
    // is reused here rather than repeated.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Each get() runs once per injectMembers call. Whether a second injection receives the same
    // objects depends on how each binding is scoped.
    injectMessageModelMapper(instance, messageModelMapperProvider.get());
    injectAimChatApplication(instance, aimChatApplicationProvider.get());
    injectChatroomsRepository(instance, chatroomsRepositoryProvider.get());
    injectShowMessageUseCase(instance, showMessageUseCaseProvider.get());
  }

  /**
   * There is no null check, so passing null simply clears the field.
   */
  public static void injectMessageModelMapper(SearchPageFragment instance,
      MessageListModelMapper messageModelMapper) {
    instance.messageModelMapper = messageModelMapper;
  }

  public static void injectAimChatApplication(SearchPageFragment instance,
      AimChatApplication aimChatApplication) {
    instance.aimChatApplication = aimChatApplication;
  }

  public static void injectChatroomsRepository(SearchPageFragment instance,
      ChatroomsRepository chatroomsRepository) {
    instance.chatroomsRepository = chatroomsRepository;
  }

  public static void injectShowMessageUseCase(SearchPageFragment instance,
      ShowMessageUseCase showMessageUseCase) {
    instance.showMessageUseCase = showMessageUseCase;
  }
}
