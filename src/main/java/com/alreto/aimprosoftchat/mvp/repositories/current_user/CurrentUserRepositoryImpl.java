/*
 * Keeps the signed-in user in memory and broadcasts changes through two PublishSubjects, one for
 * each new or updated user and one for the user being logged out. A user enters either from a
 * continuing local observation started by initCurrentUserObservable or once through
 * initCurrentUserLocal, and both paths pass through saveCurrentUser, which also sets the default
 * room in preferences. getCurrentUser and getLocalCurrentUser take the user id from preferences,
 * look the user up by id, and fall back to the in-memory user when the lookup is empty. logout
 * emits the held user on the logout stream and then clears it, so isGuest needs a user to be set
 * again before it is called.
 */
package com.alreto.aimprosoftchat.mvp.repositories.current_user;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.injectors.components.IAimAppComponent;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.requests.ObserveCurrentUserRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.requests.UpdateCurrentUserProfileRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.exceptions.EmptyResponseException;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestParams;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUserByIdRepositoryRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Being a singleton means every caller shares one currentUser and the same two subjects.
 */
@Singleton
public class CurrentUserRepositoryImpl implements CurrentUserRepository {

    @Inject
    SharedPreferencesProvider preferencesProvider;

    @Inject
    IUsersHelper realmUsersHelper;

    @Inject
    UpdateCurrentUserProfileRepositoryRequest updateCurrentUserProfileRepositoryRequest;

    @Inject
    RetrofitManager retrofitManager;

    @Inject
    ObserveCurrentUserRepositoryRequest observeCurrentUserRepositoryRequest;

    @Inject
    GetUserByIdRepositoryRequest getUserByIdRepositoryRequest;

    /**
     * A PublishSubject replays nothing, so an observer only sees users emitted after it subscribed
     * and never the current one.
     */
    private PublishSubject<UserEntity> userLogoutPublishSubject = PublishSubject.create();
    private PublishSubject<UserEntity> userUpdatedPublishSubject = PublishSubject.create();
    /**
     * Null until a user is set and again after a completed logout; the fallbacks in getCurrentUser
     * and getLocalCurrentUser read it at subscribe time.
     */
    private UserEntity currentUser;
    /**
     * Kept so a repeated init can dispose the previous observation before starting a new one.
     */
    private Disposable observeCurrentUserDisposable;

    public CurrentUserRepositoryImpl(IAimAppComponent component) {
        // Injection has to finish here, because every injected field is null until it does.
        component.inject(this);
    }

    @Override
    public void initCurrentUserObservable(long currentUserId) {
        // Without this, calling init again for another id would leave the old observation running,
        // and both would write currentUser.
        if (observeCurrentUserDisposable != null) {
            observeCurrentUserDisposable.dispose();
        }
        observeCurrentUserDisposable = observeCurrentUserRepositoryRequest
                .observe(new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.LOCAL, currentUserId))
                .subscribe(userEntity -> {
                    saveCurrentUser(userEntity);
                    userUpdatedPublishSubject.onNext(userEntity);
                }, ErrorReportingTool::report);
    }

    @Override
    public void initCurrentUserLocal(UserEntity user) {
        // The same save-then-emit step as the observable path, run once for a user that is already
        // in hand.
        saveCurrentUser(user);
        userUpdatedPublishSubject.onNext(user);
    }

    private void saveCurrentUser(UserEntity user) {
        this.currentUser = user;
        // A null user takes the else branch, so clearing the user also resets preferences to the
        // normal user's default room.
        if (user != null && user.isGuest()) {
            preferencesProvider.setDefaultRoomForGuest(user.getOwnRoomId(), user.getUsername());
        } else {
            preferencesProvider.setDefaultRoomForUser();
        }
    }

    @Override
    public boolean isGuest() {
        // Precondition: a user must have been set, because currentUser is dereferenced without a
        // null check.
        return currentUser.isGuest();
    }

    @Override
    public Observable<UserEntity> getCurrentUserObservable() {
        return userUpdatedPublishSubject;
    }

    @Override
    public UserEntity getLastUpdatedCurrentUser() {
        return currentUser;
    }

    @Override
    public Single<UserEntity> getCurrentUser() {
        // An id of -1 means no id was stored; the exception is thrown when the method is called,
        // not delivered as an error of the Single.
        long currentUserId = preferencesProvider.getUserId();
        if (currentUserId == -1) {
            throw new IllegalStateException("Current user id is not initialized");
        } else {
            // The ANY_CACHED lookup may complete empty; the fallback then reads currentUser when
            // subscribed and emits it, or fails with EmptyResponseException if it is null.
            return getUserByIdRepositoryRequest.request(new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.ANY_CACHED, currentUserId))
                    .switchIfEmpty(new Maybe<UserEntity>() {
                        @Override
                        protected void subscribeActual(MaybeObserver<? super UserEntity> observer) {
                            if (currentUser != null) {
                                observer.onSuccess(currentUser);
                            } else {
                                observer.onError(new EmptyResponseException("Current user is null"));
                            }
                        }
                    }).toSingle();
        }
    }

    @Override
    public long getCurrentUserId() {
        return preferencesProvider.getUserId();
    }

    @Override
    public Completable updateProfile(UserEntity userEntity) {
        return updateCurrentUserProfileRepositoryRequest
                .update(new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.NETWORK_THEN_LOCAL, userEntity))
                .doOnComplete(() -> currentUser = userEntity);
    }

    @Override
    public Completable logout(String deviceId) {
        // The body is a JSON object with a single deviceId key, for example {"deviceId":"abc"}.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        HashMap<String, String> json = new HashMap<>();
        json.put("deviceId", deviceId);
        RequestBody logoutRequestBody = RequestBody.create(JSON, new Gson().toJson(json));
        // These Firebase calls run as soon as logout is called, even if the returned Completable
        // is never subscribed or the request fails.
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
        FirebaseMessaging.getInstance().deleteToken();
        return retrofitManager.getApi()
                .logout(logoutRequestBody)
                .doOnComplete(() -> {
                        // The user is emitted before being cleared, so logout observers still
                        // receive it; when no user is held nothing is emitted.
                        if (currentUser != null) {
                            userLogoutPublishSubject.onNext(currentUser);
                            currentUser = null;
                        }
                });
    }

    @Override
    public Observable<UserEntity> observeUserLogout() {
        return userLogoutPublishSubject;
    }

    @Override
    public Single<UserEntity> getLocalCurrentUser() {
        long currentUserId = preferencesProvider.getUserId();
        if (currentUserId == -1) {
            throw new IllegalStateException("Current user id is not initialized");
        } else {
            // The same as getCurrentUser except that the lookup uses only the LOCAL flow.
            return getUserByIdRepositoryRequest.request(new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.LOCAL, currentUserId))
                    .switchIfEmpty(new Maybe<UserEntity>() {
                        @Override
                        protected void subscribeActual(MaybeObserver<? super UserEntity> observer) {
                            if (currentUser != null) {
                                observer.onSuccess(currentUser);
                            } else {
                                observer.onError(new EmptyResponseException("Current user is null"));
                            }
                        }
                    }).toSingle();
        }
    }
}
