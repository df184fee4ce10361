/*
 * Turns a shared link into a YouTube video id and tells the view either to play it or to close.
 * The shared detail presenter receives every other dependency. The view is held through a
 * WeakReference that detachView clears and nulls, so playVideoFromUrl does nothing once the view
 * is detached or collected.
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
import com.alreto.aimprosoftchat.mvp.views.MVPYouTubeDetailView;
import com.alreto.aimprosoftchat.utils.DownloadManagerWrapper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail presenter for a YouTube link: it finds the video's id in the link for the player, and
 * holds its view only weakly.
 */
public class YouTubeDetailPresenter extends BaseDetailPresenter {

    /**
     * Null after detachView; the referent can also vanish on its own once nothing else holds the
     * view strongly.
     */
    private WeakReference<MVPYouTubeDetailView> detailView;

    @Inject
    public YouTubeDetailPresenter(MVPYouTubeDetailView detailView,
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

    public void detachView() {
        // Calling detachView again finds the field null and does nothing.
        if (detailView != null) {
            detailView.clear();
            detailView = null;
        }
    }

    /**
     * The id is the "v" parameter of a youtube.com link or the path of a youtu.be or /embed/ link;
     * a link without one closes the screen.
     */
    public void playVideoFromUrl(final String url) {
        // A detached presenter and a collected view both end here silently, so a late call neither
        // plays nor finishes.
        final MVPYouTubeDetailView view = detailView != null ? detailView.get() : null;
        if (view == null) {
            return;
        }
        final String videoId = getVideoId(url);
        // Null is the only failure signal from getVideoId; a non-null id goes to the player as it
        // is.
        if (videoId == null) {
            view.finishActivity();
        } else {
            view.loadYouTubeVideo(videoId);
        }
    }

    private String getVideoId(final String url) {
        if (url == null) {
            return null;
        }
        // Surrounding whitespace is trimmed before parsing, so a link pasted with a trailing space
        // still yields its parameters.
        final Uri uri = Uri.parse(url.trim());
        // The query parameter wins: a query of v=abc123&t=10 gives abc123, while an empty v falls
        // through to the path.
        final String videoId = uri.getQueryParameter("v");
        if (videoId != null && !videoId.isEmpty()) {
            return videoId;
        }
        final List<String> segments = uri.getPathSegments();
        // Otherwise the last path segment is used. A path of /abc123 has the one segment abc123; a
        // path of /embed/abc123 has the segments embed and abc123; both give abc123. A link with
        // no path gives null.
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }
}
