/*
 * Dagger Factory for ReactionsMapper, which needs no dependencies. create always hands out the
 * single shared INSTANCE, while get and newReactionsMapper build a new mapper each time.
 */
package com.alreto.aimprosoftchat.mvp.repositories.reactions;

import dagger.internal.Factory;

public final class ReactionsMapper_Factory implements Factory<ReactionsMapper> {
  private static final ReactionsMapper_Factory INSTANCE = new ReactionsMapper_Factory();

  @Override
  public ReactionsMapper get() {
    return provideInstance();
  }

  public static ReactionsMapper provideInstance() {
    return new ReactionsMapper();
  }

  public static ReactionsMapper_Factory create() {
    return INSTANCE;
  }

  public static ReactionsMapper newReactionsMapper() {
    return new ReactionsMapper();
  }
}
