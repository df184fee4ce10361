/*
 * Fills the injected fields of FilePickerActivity from Dagger providers. One instance is made
 * through create, with one provider per dependency. Each injectMembers call asks every provider
 * for a value and assigns it. Fields of the DaggerAppCompatActivity, BaseActivity and
 * BaseConnectionStatusActivity ancestors come first, then the activity's own presenter and
 * resUtils. One ResourceUtils provider feeds both the base class field and the activity's field.
 */
package com.alreto.aimprosoftchat.utils.view.picker;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.activities.BaseActivity_MembersInjector;
import com.alreto.aimprosoftchat.activities.BaseConnectionStatusActivity_MembersInjector;
import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class FilePickerActivity_MembersInjector implements MembersInjector<FilePickerActivity> {
    /**
     * Providers are held rather than values, so each injection gets whatever the provider returns
     * at that time.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

    private final Provider<NetworkProvider> networkProvider;

    private final Provider<ResourceUtils> resUtilsProvider;

    private final Provider<ToolbarTitleComposer> titleComposerProvider;

    private final Provider<FilePickerPresenter> presenterProvider;

    public FilePickerActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
            Provider<NetworkProvider> networkProvider,
            Provider<ResourceUtils> resUtilsProvider,
            Provider<ToolbarTitleComposer> titleComposerProvider,
            Provider<FilePickerPresenter> presenterProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.connectionStateReceiverProvider = connectionStateReceiverProvider;
        this.networkProvider = networkProvider;
        this.resUtilsProvider = resUtilsProvider;
        this.titleComposerProvider = titleComposerProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * A static factory that takes the same providers in the same order as the constructor.
     */
    public static MembersInjector<FilePickerActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
            Provider<NetworkProvider> networkProvider,
            Provider<ResourceUtils> resUtilsProvider,
            Provider<ToolbarTitleComposer> titleComposerProvider,
            Provider<FilePickerPresenter> presenterProvider) {
        return new FilePickerActivity_MembersInjector(
                supportFragmentInjectorProvider,
                frameworkFragmentInjectorProvider,
                connectionStateReceiverProvider,
                networkProvider,
                resUtilsProvider,
                titleComposerProvider,
                presenterProvider);
    }

    @Override
    public void injectMembers(FilePickerActivity instance) {
        // Ancestor fields are set first, following the class chain, before the activity's own
        // fields.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
        BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
        BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
        // resUtilsProvider is read twice in one injection, here and for injectResUtils; whether
        // both fields get the same object depends on the provider.
        BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resUtilsProvider.get());
        BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectResUtils(instance, resUtilsProvider.get());
    }

    /**
     * Public and static so the assignment can also be made outside injectMembers; it compiles
     * because presenter has package access in FilePickerActivity.
     */
    public static void injectPresenter(FilePickerActivity instance, FilePickerPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Works like injectPresenter, for the package-access resUtils field.
     */
    public static void injectResUtils(FilePickerActivity instance, ResourceUtils resUtils) {
        instance.resUtils = resUtils;
    }
}
