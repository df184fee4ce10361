/*
 * Dagger factory for ToastUtils. It holds a Context provider and reads it on each get, so every
 * get returns a new ToastUtils bound to whatever Context the provider supplies at that moment.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToastUtils_Factory implements Factory<ToastUtils> {
  private final Provider<Context> contextProvider;

  public ToastUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastUtils get() {
    return provideInstance(contextProvider);
  }

  public static ToastUtils provideInstance(Provider<Context> contextProvider) {
    return new ToastUtils(contextProvider.get());
  }

  public static ToastUtils_Factory create(Provider<Context> contextProvider) {
    return new ToastUtils_Factory(contextProvider);
  }

  public static ToastUtils newToastUtils(Context context) {
    return new ToastUtils(context);
  }
}
