/*
 * Drives the screen for sharing a file or link into chat: it checks that the file's extension maps
 * to a MIME type, sends users who are not logged in to login, and builds an alphabetical list of
 * non-direct rooms plus active users. It resolves a typed name to a room, asking for a direct chat
 * when the name is a user's, and it sends a link as a pending outgoing message. The view is a
 * plain reference set by attachView and read without null checks, so it must be attached before
 * any call. Every subscription goes into one CompositeDisposable, which is disposed both when a
 * room is chosen and on detach.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.injectors.scopes.ShareScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.share.ShareFileRoomViewModel;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.exceptions.EmptyResponseException;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.transformers.ShareFileRoomsTransformer;
import com.alreto.aimprosoftchat.mvp.usecases.CreateDirectExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.SendMessageExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetActiveUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPShareFileView;
import com.alreto.aimprosoftchat.utils.MessagesStatuses;
import com.alreto.aimprosoftchat.utils.MimeUtils;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;

@ShareScope
public class ShareFilePresenter {

    private final ChatroomsRepository chatroomsRepository;
    private final DraftsRepository draftsRepository;
    private final ShareFileRoomsTransformer shareRoomTransformer;
    private final AimChatApplication aimChatApplication;
    private final CurrentUserRepository currentUserRepository;
    private final GetUserByNameUseCase getUserByNameUseCase;
    private final GetActiveUsersUseCase getActiveUsersUseCase;
    private final CompositeDisposable subscriptions;
    /**
     * A strong reference, set by attachView and nulled by detachView.
     */
    private MVPShareFileView view;

    /**
     * Case-insensitive ordering by primary text, so "beta" and "Alpha" sort as "Alpha", "beta".
     */
    private final Comparator<ShareFileRoomViewModel> roomsComparator =
            (lhs, rhs) -> {
                return lhs.getPrimaryText().compareToIgnoreCase(rhs.getPrimaryText());
            };

    /**
     * Shared by both list loads: any error shows the cannot-share state and is reported, and the
     * chain stops without showing rooms.
     */
    private final Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            view.cannotShareFile();
            ErrorReportingTool.report(throwable);
        }
    };

    @Inject
    public ShareFilePresenter(final ChatroomsRepository chatroomsRepository,
                              final DraftsRepository draftsRepository,
                              final ShareFileRoomsTransformer shareRoomTransformer, final AimChatApplication aimChatApplication,
                              final CurrentUserRepository currentUserRepository, final GetUserByNameUseCase getUserByNameUseCase,
                              final GetActiveUsersUseCase getActiveUsersUseCase) {
        this.chatroomsRepository = chatroomsRepository;
        this.draftsRepository = draftsRepository;
        this.shareRoomTransformer = shareRoomTransformer;
        this.aimChatApplication = aimChatApplication;
        this.currentUserRepository = currentUserRepository;
        this.getUserByNameUseCase = getUserByNameUseCase;
        this.subscriptions = new CompositeDisposable();
        this.getActiveUsersUseCase = getActiveUsersUseCase;
    }

    /**
     * The extension is taken from the path, for example "report.pdf" gives "pdf". Only a failed
     * MIME guess reaches the view; a valid file produces no callback.
     */
    public void checkSelectedFile(final String filePath) {
        String extension = FilenameUtils.getExtension(filePath);
        String mimeType = MimeUtils.guessMimeTypeFromExtension(extension);

        if (mimeType == null) {
            view.cannotShareFile();
        }
    }

    public void getChatRooms() {

        // One list is filled by both streams in order, rooms first and then users, and sorted only
        // once both have completed.
        final List<ShareFileRoomViewModel> rooms = new ArrayList<>();

        // getVisibleRooms runs immediately while the chain is built, not on subscribe. Direct
        // rooms are filtered out because users are added as separate entries by loadUsersList.
        Disposable disposable = Single.just(chatroomsRepository.getVisibleRooms())
                .flattenAsObservable(list -> list)
                .filter(roomView -> !roomView.isDirect())
                .map(shareRoomTransformer::transform)
                .subscribe(rooms::add, errorConsumer,
                        () -> loadUsersList(rooms));
        subscriptions.add(disposable);
    }

    private void loadUsersList(final List<ShareFileRoomViewModel> currentRooms) {

        // Active users go through the same transformer into the same list, and the combined list
        // is shown only when this stream completes.
        Disposable disposable = getActiveUsersUseCase.execute(null)
                .flattenAsObservable(list -> list)
                .map(shareRoomTransformer::transform)
                .subscribe(currentRooms::add, errorConsumer,
                        () -> showRooms(currentRooms));
        subscriptions.add(disposable);
    }

    private void showRooms(List<ShareFileRoomViewModel> rooms) {
        // Sorts rooms and users together in place, so they are interleaved alphabetically rather
        // than grouped.
        Collections.sort(rooms, roomsComparator);

        view.showAvailableRooms(rooms);
    }

    public void checkIfUserIsLoggedIn() {
        // Logged in means a cached current user exists; nothing is fetched from the network.
        boolean loggedIn = currentUserRepository.getLastUpdatedCurrentUser() != null;

        if (!loggedIn) {
            view.startLoginActivity();
        } else {
            view.populateRoomsAutocomplete();
        }
    }

    public void switchRoom(String roomName) {

        // A null result means the name is not a known room, so the overload below treats it as a
        // user name.
        RoomView roomView = chatroomsRepository.getRoom(roomName);
        switchRoom(roomView, roomName);
    }

    private void switchRoom(final RoomView roomView, final String roomName) {

        if (roomView != null) {
            onRoomSwitched(roomView);
        } else {
            // Looks the name up as a user; a failure goes to onGetUserByNameError.
            Single<UserEntity> getUserResult = getUserByNameUseCase.execute(roomName);
            subscriptions.add(getUserResult.subscribe(userEntity -> {
                        // A one-element array, because a lambda cannot reassign a captured local;
                        // it makes sure at most one direct-chat request is sent per user lookup.
                        final boolean[] directRequested = new boolean[1];
                        // Every emitted room is compared with the username. A match switches to
                        // that room, and the first non-matching emission starts creating the
                        // direct chat, whose callback also switches.
                        subscriptions.add(chatroomsRepository.getObservable()
                                .subscribe(room -> {
                                    if (TextUtils.equals(room.getName(), userEntity.getUsername())) {
                                        onRoomSwitched(room);
                                    } else if (!directRequested[0]) {
                                        directRequested[0] = true;
                                        CreateDirectExecutor createDirectExecutor = new CreateDirectExecutor(aimChatApplication);
                                        createDirectExecutor.setUserId(userEntity.getId());
                                        createDirectExecutor.setUserIsGuest(currentUserRepository.isGuest());
                                        createDirectExecutor.execute(this::onRoomSwitched);
                                    }
                                }, ErrorReportingTool::report));
                    }, this::onGetUserByNameError));
        }
    }

    /**
     * An EmptyResponseException means no user has that name, which is shown as cannot-share; any
     * other error is only reported.
     */
    private void onGetUserByNameError(final Throwable throwable) {
        if (throwable instanceof EmptyResponseException) {
            view.cannotShareFile();
        } else {
            ErrorReportingTool.report(throwable);
        }
    }

    public void shareLink(final String link, final RoomView roomView) {

        // One timestamp is used for both the message time and its unique hash, so the two stay
        // consistent.
        final long timestamp = System.currentTimeMillis();
        final String messageHash = aimChatApplication.getMessageUid(timestamp);

        final MessageEntity message = new MessageEntity(roomView.getId(), timestamp, link, currentUserRepository.getLastUpdatedCurrentUser());
        // The message starts pending with outgoing status, so it can show before delivery is
        // confirmed.
        message.setPending(true);
        message.setDeliveryStatus(MessagesStatuses.MESSAGE_STATUS_OUTGOING.getName());
        message.setHash(messageHash);

        final SendMessageExecutor sendMessageExecutor = new SendMessageExecutor(aimChatApplication, draftsRepository);
        sendMessageExecutor.setRoomId(roomView.getId());
        sendMessageExecutor.setMessage(message);
        // Opens the chat right after execute returns; nothing here waits for delivery or handles a
        // send failure.
        sendMessageExecutor.execute();

        view.startChatActivity(roomView.getId());
    }

    private void onRoomSwitched(RoomView roomView) {
        // dispose, unlike clear, ends every pending lookup and the room observation, so a second
        // room emission cannot switch again; in RxJava, anything added to a disposed container
        // afterwards is disposed at once.
        subscriptions.dispose();
        view.shareContent(roomView);
    }

    public void attachView(MVPShareFileView shareFileView) {
        this.view = shareFileView;
    }

    /**
     * Disposes every subscription before dropping the view.
     */
    public void detachView() {
        subscriptions.dispose();
        view = null;
    }

}
