/*
 * Shows a single image or GIF on a detail screen and reuses the message-loading flow of
 * BaseDetailPresenter. onViewCreated stores the image URLs first. When the base class reports that
 * the message data is fully loaded, onFullDataLoaded chooses GIF or still-image rendering from the
 * URL or the message type and passes that choice to the view. detachView ends the lifecycle: it
 * runs the base cleanup and drops the view reference.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.injectors.scopes.ViewDetailScope;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.DeleteMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.ObserveMessagesOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForDeletingMessageOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPImageDetailView;
import com.alreto.aimprosoftchat.utils.DownloadManagerWrapper;
import com.alreto.aimprosoftchat.utils.FilesAssociationsHolder;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Marked with ViewDetailScope, so a component of that scope hands out one presenter instance.
 */
@ViewDetailScope
public class ImageDetailPresenter extends BaseDetailPresenter {

    /**
     * Held weakly so the presenter does not keep the view alive. detachView clears the reference
     * and sets it to null, so onFullDataLoaded must only run while the view is attached.
     */
    private WeakReference<MVPImageDetailView> detailView;

    private final FilesAssociationsHolder filesAssociationsHolder;

    /**
     * Set only by onViewCreated, and null until then.
     */
    private String imgUrl;

    private String imgContentUrl;

    private Disposable disposable;

    /**
     * Package-private. The same instance is also passed to the base constructor, and the presenter
     * keeps its own reference as well.
     */
    NetworkProvider networkProvider;

    /**
     * Every dependency except the view and the file-association helper goes to the base class. The
     * super call lists them in a different order from this constructor's parameters, so a change
     * to a dependency has to be matched in both lists.
     */
    @Inject
    public ImageDetailPresenter(final MVPImageDetailView detailView, final FilesAssociationsHolder filesAssociationsHolder,
                                final ChatroomsRepository chatroomsRepository, final ResourceUtils resourceUtils,
                                final DownloadManagerWrapper downloadManagerWrapper,
                                final DraftsRepository draftsRepository,
                                final AimChatApplication aimChatApplication,
                                final CurrentUserRepository currentUserRepository,
                                final GetUserByIdUseCase getUserByIdUseCase,
                                final GetUserByNameUseCase getUserByNameUseCase,
                                final ObserveMessagesOfCurrentRoomUseCase observeMessagesOfCurrentRoomUseCase,
                                final SubscribeForDeletingMessageOfCurrentRoomUseCase subscribeForDeletingMessageOfCurrentRoomUseCase,
                                final GetCachedUserByIdUseCase getCachedUserByIdUseCase,
                                final GetLocalMessageUseCase getLocalMessageUseCase,
                                final DeleteMessageUseCase deleteMessageUseCase,
                                final NetworkProvider networkProvider,
                                final ObserveLocalUsersUseCase observeUsersUseCase) {
        super(
                observeMessagesOfCurrentRoomUseCase,
                subscribeForDeletingMessageOfCurrentRoomUseCase,
                chatroomsRepository, resourceUtils,
                downloadManagerWrapper,
                draftsRepository,
                aimChatApplication,
                currentUserRepository,
                getUserByIdUseCase,
                getUserByNameUseCase,
                getCachedUserByIdUseCase,
                getLocalMessageUseCase,
                deleteMessageUseCase,
                observeUsersUseCase,
                networkProvider
        );
        // Registers the view with the base class for status updates before this class keeps its
        // own weak reference to it.
        setBaseStatusView(detailView);
        this.detailView = new WeakReference<>(detailView);
        this.filesAssociationsHolder = filesAssociationsHolder;
        this.networkProvider = networkProvider;
    }

    /**
     * Must be called before the full data load completes; otherwise onFullDataLoaded renders with
     * null URLs.
     */
    public void onViewCreated(final String imgUrl, final String imgContentUrl) {
        this.imgUrl = imgUrl;
        this.imgContentUrl = imgContentUrl;
    }

    @Override
    protected void onFullDataLoaded() {
        super.onFullDataLoaded();
        // getMessage() must return the loaded message at this point. Its type may be null, and the
        // check below guards against that.
        final String type = getMessage().getType();
        // GIFs are recognised either by their URL or by the message type
        if (!StringUtils.isEmpty(imgUrl) && filesAssociationsHolder.isGifUrl(imgUrl) || (type != null && filesAssociationsHolder.isGifType(type))) {
            // Reached when the URL is non-empty and is a GIF URL, or when the message type is a
            // GIF type. Because && binds tighter than ||, a GIF message type wins even when imgUrl
            // is empty, and displayGif then receives that empty URL.
            detailView.get().displayGif(imgUrl);
        } else {
            // Still images receive both URLs; imgContentUrl is used only on this path.
            detailView.get().displayImage(imgUrl, imgContentUrl);
        }
    }

    public void detachView() {
        super.dispose();
        // The null check lets detachView run more than once without failing on the view reference.
        if (detailView != null) {
            detailView.clear();
            detailView = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
