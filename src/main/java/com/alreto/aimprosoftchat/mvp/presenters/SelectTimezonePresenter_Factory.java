/*
 * Supplies SelectTimezonePresenter instances to Dagger from two providers, one for the view and
 * one for TimezoneUtils. Each get() resolves both providers and constructs a new presenter. Static
 * helpers build the factory from providers, or the presenter from resolved values.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.views.MVPSelectTimezoneView;
import com.alreto.aimprosoftchat.utils.TimezoneUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectTimezonePresenter_Factory implements Factory<SelectTimezonePresenter> {
  private final Provider<MVPSelectTimezoneView> timezoneViewProvider;

  private final Provider<TimezoneUtils> timezoneUtilsProvider;

  public SelectTimezonePresenter_Factory(Provider<MVPSelectTimezoneView> timezoneViewProvider,
      Provider<TimezoneUtils> timezoneUtilsProvider) {
    this.timezoneViewProvider = timezoneViewProvider;
    this.timezoneUtilsProvider = timezoneUtilsProvider;
  }

  @Override
  public SelectTimezonePresenter get() {
    // Every call creates a fresh presenter, because provideInstance always invokes the
    // constructor.
    return provideInstance(timezoneViewProvider, timezoneUtilsProvider);
  }

  public static SelectTimezonePresenter provideInstance(
      Provider<MVPSelectTimezoneView> timezoneViewProvider,
      Provider<TimezoneUtils> timezoneUtilsProvider) {
    // Resolves the view first, then TimezoneUtils, matching the constructor's parameter order.
    return new SelectTimezonePresenter(timezoneViewProvider.get(), timezoneUtilsProvider.get());
  }

  public static SelectTimezonePresenter_Factory create(
      Provider<MVPSelectTimezoneView> timezoneViewProvider,
      Provider<TimezoneUtils> timezoneUtilsProvider) {
    return new SelectTimezonePresenter_Factory(timezoneViewProvider, timezoneUtilsProvider);
  }

  public static SelectTimezonePresenter newSelectTimezonePresenter(
      MVPSelectTimezoneView timezoneView, TimezoneUtils timezoneUtils) {
    // Passes already resolved objects straight to the constructor, with no providers involved.
    return new SelectTimezonePresenter(timezoneView, timezoneUtils);
  }
}
