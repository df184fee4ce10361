/*
 * Dagger factory for TextParseUtils. get() asks both providers for a Context and a
 * ChatroomsRepository and constructs a new instance on every call. Because of this, parser
 * configuration set on one instance is not seen by another obtained the same way. create wraps the
 * providers in a factory, and newTextParseUtils builds an instance straight from the given values
 * without any provider.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextParseUtils_Factory implements Factory<TextParseUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  public TextParseUtils_Factory(Provider<Context> contextProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
  }

  @Override
  public TextParseUtils get() {
    return provideInstance(contextProvider, chatroomsRepositoryProvider);
  }

  public static TextParseUtils provideInstance(Provider<Context> contextProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider) {
    return new TextParseUtils(contextProvider.get(), chatroomsRepositoryProvider.get());
  }

  public static TextParseUtils_Factory create(Provider<Context> contextProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider) {
    return new TextParseUtils_Factory(contextProvider, chatroomsRepositoryProvider);
  }

  public static TextParseUtils newTextParseUtils(Context context,
      ChatroomsRepository chatroomsRepository) {
    return new TextParseUtils(context, chatroomsRepository);
  }
}
