/*
 * Dagger factory for CryptoHelper. With no dependencies it shares one factory instance, while
 * get(), provideInstance() and newCryptoHelper() each construct a new CryptoHelper with no
 * caching.
 */
package com.alreto.aimprosoftchat.utils.fingerprint;

import dagger.internal.Factory;

public final class CryptoHelper_Factory implements Factory<CryptoHelper> {
  private static final CryptoHelper_Factory INSTANCE = new CryptoHelper_Factory();

  @Override
  public CryptoHelper get() {
    return provideInstance();
  }

  public static CryptoHelper_Factory create() {
    return INSTANCE;
  }

  public static CryptoHelper newCryptoHelper() {
    return new CryptoHelper();
  }

  public static CryptoHelper provideInstance() {
    return new CryptoHelper();
  }
}
