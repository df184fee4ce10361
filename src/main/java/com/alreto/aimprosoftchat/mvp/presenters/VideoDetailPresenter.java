/*
 * Drives a video detail screen: nearly all behaviour comes from BaseDetailPresenter, which
 * receives the message, user, room, draft, download and network dependencies. The presenter holds
 * only a weak reference to its view. It adds playVideo, which turns a path string into a Uri for
 * that view, and detachView, which drops the reference.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.net.Uri;

import com.alreto.aimprosoftchat.AimChatApplication;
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
import com.alreto.aimprosoftchat.mvp.views.MVPVideoDetailView;
import com.alreto.aimprosoftchat.utils.DownloadManagerWrapper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * The injected constructor forwards fifteen of its sixteen arguments to the base class and keeps
 * only the view.
 */
public class VideoDetailPresenter extends BaseDetailPresenter {

    /**
     * A weak reference lets the view be collected while the presenter still exists; detachView
     * also sets the field to null.
     */
    private WeakReference<MVPVideoDetailView> detailView;

    @Inject
    public VideoDetailPresenter(MVPVideoDetailView detailView,
                                ChatroomsRepository chatroomsRepository,
                                ResourceUtils resourceUtils,
                                DownloadManagerWrapper downloadManagerWrapper,
                                DraftsRepository draftsRepository,
                                AimChatApplication aimChatApplication,
                                CurrentUserRepository currentUserRepository,
                                GetUserByIdUseCase getUserByIdUseCase,
                                GetUserByNameUseCase getUserByNameUseCase,
                                GetCachedUserByIdUseCase getCachedUserByIdUseCase,
                                ObserveLocalUsersUseCase observeUsersUseCase,
                                final ObserveMessagesOfCurrentRoomUseCase observeMessagesOfCurrentRoomUseCase,
                                final SubscribeForDeletingMessageOfCurrentRoomUseCase subscribeForDeletingMessageOfCurrentRoomUseCase,
                                final GetLocalMessageUseCase getLocalMessageUseCase,
                                final DeleteMessageUseCase deleteMessageUseCase,
                                final NetworkProvider networkProvider) {
        // The base constructor's order differs from this constructor's order, with the message use
        // cases first and the network provider last, so any reordering must follow the base
        // signature.
        super(observeMessagesOfCurrentRoomUseCase,
                subscribeForDeletingMessageOfCurrentRoomUseCase,
                chatroomsRepository,
                resourceUtils,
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
                networkProvider);
        this.detailView = new WeakReference<>(detailView);
    }

    /**
     * Clearing and then nulling the reference makes repeated calls harmless, because the null
     * check skips everything after the first call.
     */
    public void detachView() {
        if (detailView != null) {
            detailView.clear();
            detailView = null;
        }
    }

    /**
     * Precondition: call only while the view is attached and not collected, because the reference
     * is dereferenced without a check. Uri.parse does no validation, so any string, such as a
     * local file path or a URL, is passed through as is.
     */
    public void playVideo(final String videoPath) {
        final Uri uri = Uri.parse(videoPath);
        detailView.get().playVideo(uri);
    }
}
