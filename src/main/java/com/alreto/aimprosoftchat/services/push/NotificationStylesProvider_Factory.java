/*
 * Supplies NotificationStylesProvider instances to Dagger from a Context provider. get() goes
 * through provideInstance, which reads the context and builds a new instance on each call. create
 * returns a factory, and newNotificationStylesProvider builds an instance from a given context.
 */
package com.alreto.aimprosoftchat.services.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationStylesProvider_Factory implements Factory<NotificationStylesProvider> {
  private final Provider<Context> contextProvider;

  public NotificationStylesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationStylesProvider get() {
    return provideInstance(contextProvider);
  }

  public static NotificationStylesProvider provideInstance(Provider<Context> contextProvider) {
    return new NotificationStylesProvider(contextProvider.get());
  }

  public static NotificationStylesProvider_Factory create(Provider<Context> contextProvider) {
    return new NotificationStylesProvider_Factory(contextProvider);
  }

  public static NotificationStylesProvider newNotificationStylesProvider(Context context) {
    return new NotificationStylesProvider(context);
  }
}
