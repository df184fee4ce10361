/*
 * Sets the injectable fields of a BaseConnectionStatusActivity from six providers passed in at
 * construction. injectMembers reads one value from each provider and sets the fields in
 * class-hierarchy order: first the DaggerAppCompatActivity fragment injectors, then the
 * BaseActivity connection receiver and network provider, and last the two fields this activity
 * declares. The static injectResourceUtils and injectTitleComposer are public so that subclass
 * injectors, such as BaseDetailActivity_MembersInjector, can set the same fields on their own
 * instances.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class BaseConnectionStatusActivity_MembersInjector implements MembersInjector<BaseConnectionStatusActivity> {
  /**
   * Each field holds a provider, not a value. get() is called at every injection, so whether two
   * activities share an object depends on the provider's scope.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  public BaseConnectionStatusActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
  }

  /**
   * Static factory that does the same thing as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<BaseConnectionStatusActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider) {
    return new BaseConnectionStatusActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        connectionStateReceiverProvider,
        networkProvider,
        resourceUtilsProvider,
        titleComposerProvider);
  }

  @Override
  public void injectMembers(BaseConnectionStatusActivity instance) {
    // Ancestor fields are set before this class's own fields, so a subclass injector that repeats
    // this sequence and then adds its own fields leaves the instance in the same state.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    injectResourceUtils(instance, resourceUtilsProvider.get());
    injectTitleComposer(instance, titleComposerProvider.get());
  }

  /**
   * Writes the field directly, so resourceUtils must stay visible to this package. The field is
   * not private.
   */
  public static void injectResourceUtils(BaseConnectionStatusActivity instance,
      ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }

  /**
   * Also called by BaseDetailActivity_MembersInjector, so changing its signature breaks that
   * injector too.
   */
  public static void injectTitleComposer(BaseConnectionStatusActivity instance,
      ToolbarTitleComposer titleComposer) {
    instance.titleComposer = titleComposer;
  }
}
