/*
 * Supplies ReactionDetailsMapper instances for Dagger; the mapper has no dependencies, so one
 * shared factory instance serves every create call while get still returns a new mapper each time.
 */
package com.alreto.aimprosoftchat.utils.mappers;

import dagger.internal.Factory;

public final class ReactionDetailsMapper_Factory implements Factory<ReactionDetailsMapper> {
  private static final ReactionDetailsMapper_Factory INSTANCE = new ReactionDetailsMapper_Factory();

  @Override
  public ReactionDetailsMapper get() {
    return provideInstance();
  }

  public static ReactionDetailsMapper provideInstance() {
    return new ReactionDetailsMapper();
  }

  public static ReactionDetailsMapper_Factory create() {
    return INSTANCE;
  }

  public static ReactionDetailsMapper newReactionDetailsMapper() {
    return new ReactionDetailsMapper();
  }
}
