/*
 * Dagger MembersInjector that fills the @Inject fields of a VideoDetailActivity, including those
 * declared in its superclasses. It holds one Provider per binding, set once through the
 * constructor or the static create factory. injectMembers calls get() on each provider and passes
 * the result to each class's static inject helper, inherited fields first and the activity's own
 * presenter last. It has to run before the activity touches any of these fields, which stay null
 * until then.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.VideoDetailPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Ten providers cover eleven field writes, because one ImageProvider provider feeds both the
 * BaseUserActivity field and the BaseDetailActivity field.
 */
public final class VideoDetailActivity_MembersInjector implements MembersInjector<VideoDetailActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
    private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;
    private final Provider<NetworkProvider> networkProvider;
    private final Provider<ResourceUtils> resourceUtilsProvider;
    private final Provider<ToolbarTitleComposer> titleComposerProvider;
    /**
     * The name joins the two fields it serves. get() is called once per field, so whether they
     * share one instance depends on the binding's scope.
     */
    private final Provider<ImageProvider> imageProviderAndMImageProvider;
    private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;
    private final Provider<ChatroomsRepository> roomsRepositoryProvider;
    private final Provider<VideoDetailPresenter> videoPresenterProvider;

    /**
     * Only stores the providers. Nothing is resolved until injectMembers, so each injection asks
     * its providers afresh.
     */
    public VideoDetailActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
            Provider<NetworkProvider> networkProvider,
            Provider<ResourceUtils> resourceUtilsProvider,
            Provider<ToolbarTitleComposer> titleComposerProvider,
            Provider<ImageProvider> imageProviderAndMImageProvider,
            Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
            Provider<ChatroomsRepository> roomsRepositoryProvider,
            Provider<VideoDetailPresenter> videoPresenterProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.connectionStateReceiverProvider = connectionStateReceiverProvider;
        this.networkProvider = networkProvider;
        this.resourceUtilsProvider = resourceUtilsProvider;
        this.titleComposerProvider = titleComposerProvider;
        this.imageProviderAndMImageProvider = imageProviderAndMImageProvider;
        this.basePresenterImplProvider = basePresenterImplProvider;
        this.roomsRepositoryProvider = roomsRepositoryProvider;
        this.videoPresenterProvider = videoPresenterProvider;
    }

    /**
     * Returns the injector through the MembersInjector interface. Its arguments are positional and
     * follow the constructor's order.
     */
    public static MembersInjector<VideoDetailActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
            Provider<NetworkProvider> networkProvider,
            Provider<ResourceUtils> resourceUtilsProvider,
            Provider<ToolbarTitleComposer> titleComposerProvider,
            Provider<ImageProvider> imageProviderAndMImageProvider,
            Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
            Provider<ChatroomsRepository> roomsRepositoryProvider,
            Provider<VideoDetailPresenter> videoPresenterProvider) {
        return new VideoDetailActivity_MembersInjector(
                supportFragmentInjectorProvider,
                frameworkFragmentInjectorProvider,
                connectionStateReceiverProvider,
                networkProvider,
                resourceUtilsProvider,
                titleComposerProvider,
                imageProviderAndMImageProvider,
                basePresenterImplProvider,
                roomsRepositoryProvider,
                videoPresenterProvider);
    }


    /**
     * The order goes from the dagger-android base through each app superclass's injector to this
     * class. Each get() runs at this point, so a binding that fails throws here, before the later
     * fields are set.
     */
    @Override
    public void injectMembers(VideoDetailActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                instance, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                instance, frameworkFragmentInjectorProvider.get());
        BaseActivity_MembersInjector.injectConnectionStateReceiver(
                instance, connectionStateReceiverProvider.get());
        BaseActivity_MembersInjector.injectNetworkProvider(
                instance, networkProvider.get());
        BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(
                instance, resourceUtilsProvider.get());
        BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(
                instance, titleComposerProvider.get());
        BaseUserActivity_MembersInjector.injectImageProvider(
                instance, imageProviderAndMImageProvider.get());
        BaseUserActivity_MembersInjector.injectBasePresenterImpl(
                instance, basePresenterImplProvider.get());
        BaseUserActivity_MembersInjector.injectRoomsRepository(
                instance, roomsRepositoryProvider.get());
        // This is a second get() on the same provider. With an unscoped binding, this field
        // receives a different ImageProvider instance than the BaseUserActivity field.
        BaseDetailActivity_MembersInjector.injectMImageProvider(
                instance, imageProviderAndMImageProvider.get());
        injectVideoPresenter(instance, videoPresenterProvider.get());
    }

    /**
     * Static so other injectors can reuse it. It writes the package-private field directly, which
     * works only because both classes share a package.
     */
    public static void injectVideoPresenter(VideoDetailActivity instance, VideoDetailPresenter videoPresenter) {
        instance.videoPresenter = videoPresenter;
    }
}
