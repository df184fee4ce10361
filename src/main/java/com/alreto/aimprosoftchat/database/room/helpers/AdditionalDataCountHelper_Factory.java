/*
 * Builds AdditionalDataCountHelper instances for Dagger from a provider of AdditionalDataCountDao.
 * get() goes through provideInstance, which pulls a DAO from the provider and passes it to the
 * helper's constructor, so every get() call yields a new helper.
 */
package com.alreto.aimprosoftchat.database.room.helpers;

import com.alreto.aimprosoftchat.database.room.dao.AdditionalDataCountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdditionalDataCountHelper_Factory implements Factory<AdditionalDataCountHelper> {
  private final Provider<AdditionalDataCountDao> daoProvider;

  public AdditionalDataCountHelper_Factory(Provider<AdditionalDataCountDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AdditionalDataCountHelper get() {
    return provideInstance(daoProvider);
  }

  public static AdditionalDataCountHelper provideInstance(
      Provider<AdditionalDataCountDao> daoProvider) {
    return new AdditionalDataCountHelper(daoProvider.get());
  }

  public static AdditionalDataCountHelper_Factory create(
      Provider<AdditionalDataCountDao> daoProvider) {
    return new AdditionalDataCountHelper_Factory(daoProvider);
  }

  /**
   * Skips the provider for callers that already hold a DAO.
   */
  public static AdditionalDataCountHelper newAdditionalDataCountHelper(
      AdditionalDataCountDao dao) {
    return new AdditionalDataCountHelper(dao);
  }
}
