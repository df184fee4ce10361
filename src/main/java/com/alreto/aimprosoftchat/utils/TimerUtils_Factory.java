/*
 * Dagger factory for TimerUtils. It has no dependencies, so create always hands out the one static
 * INSTANCE, while get and the static builders each return a new TimerUtils.
 */
package com.alreto.aimprosoftchat.utils;

import dagger.internal.Factory;

public final class TimerUtils_Factory implements Factory<TimerUtils> {
  private static final TimerUtils_Factory INSTANCE = new TimerUtils_Factory();

  @Override
  public TimerUtils get() {
    return provideInstance();
  }

  public static TimerUtils provideInstance() {
    return new TimerUtils();
  }

  public static TimerUtils_Factory create() {
    return INSTANCE;
  }

  public static TimerUtils newTimerUtils() {
    return new TimerUtils();
  }
}
