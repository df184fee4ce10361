/*
 * Routes a launch screen on start to one of three outcomes: a pending logout, the login screen, or
 * restoring the saved user and moving on to chat or share. onCreate reads the saved user id and
 * flags from the preferences repository. It then runs a logout use case, asks the view to open
 * login, or hands the user id to the network provider and the user, room and message repositories
 * before loading the local user record. The view is held weakly and must be attached with
 * attachActivity before onCreate. Every Rx subscription goes into one CompositeDisposable, which
 * onDestroy clears together with the view reference.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.util.Log;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.AuthorizationExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutFlow;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutUseCaseParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetLocalUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPLaunchActivity;
import com.alreto.aimprosoftchat.utils.HttpUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class LaunchPresenter {
    /**
     * Holds each subscription started by this presenter so onDestroy can cancel them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Weak, so a pending async result does not keep a destroyed activity alive; read it only
     * through getMVPView, which also returns null before attachActivity.
     */
    private WeakReference<MVPLaunchActivity> viewReference;

    private PreferencesRepository mPreferences;
    private NetworkProvider mNetworkProvider;
    private GetLocalUserByIdUseCase getUserByIdFromDbUseCase;
    private final UsersRepository newUsersRepository;
    private final CurrentUserRepository currentUserRepository;
    private ChatroomsRepository mRooms;
    private MessagesRepository mHistory;
    private final LogoutUseCase logoutUseCase;
    private AimChatApplication aimChatApplication;
    private AuthorizationExecutor authExecutor;
    private IAdditionalDataRepository additionalDataRepository;

    /**
     * Only stores the dependencies; no work starts until onCreate.
     */
    @Inject
    public LaunchPresenter(final PreferencesRepository pref,
                           final NetworkProvider networkProvider,
                           final GetLocalUserByIdUseCase getUserByIdFromDbUseCase,
                           final UsersRepository usersRepository,
                           final CurrentUserRepository currentUserRepository,
                           final ChatroomsRepository mRooms,
                           final MessagesRepository mHistory,
                           final LogoutUseCase logoutUseCase,
                           final AimChatApplication aimChatApplication,
                           final AuthorizationExecutor authorizationExecutor,
                           final IAdditionalDataRepository additionalDataRepository) {
        mPreferences = pref;
        this.additionalDataRepository = additionalDataRepository;
        mNetworkProvider = networkProvider;
        this.getUserByIdFromDbUseCase = getUserByIdFromDbUseCase;
        this.newUsersRepository = usersRepository;
        this.currentUserRepository = currentUserRepository;
        this.mRooms = mRooms;
        this.mHistory = mHistory;
        this.logoutUseCase = logoutUseCase;
        this.aimChatApplication = aimChatApplication;
        this.authExecutor = authorizationExecutor;
    }

    /**
     * Checks in order. A stored logout request wins only while the network is reachable. Otherwise
     * a cleared data-init flag or a user id of zero or less sends the user to login, using the
     * for-result variant when there is a calling activity. Otherwise the session is restored. For
     * example, offline with the logout flag set, data initialized and user id 7, the first branch
     * is skipped and the session for 7 is restored.
     */
    public void onCreate(boolean hasCallingActivity, long pushRoomId) {
        long userId = mPreferences.getUserId();
        if (!mNetworkProvider.isNoConnection() && mPreferences.isNeedLogOut()) {
            networkLogOut();
        } else if (!mPreferences.isDataInit() || userId <= 0) {
            if (hasCallingActivity) {
                getMVPView().startLoginActivityForResult();
            } else {
                getMVPView().startLoginActivity();
            }
        } else {
            // Stores the id through the preferences provider and calls updateUserId before
            // initWithUserId hands the same id to the other repositories.
            mPreferences.getProvider().saveUserId(userId);
            mPreferences.updateUserId();
            initWithUserId(userId, pushRoomId);
            // With a calling activity the share flow runs, otherwise the chat screen opens.
            if (hasCallingActivity) {
                setupAndStartShare();
            } else {
                setupAndStartChat(userId);
            }
        }
    }

    private MVPLaunchActivity getMVPView() {
        return viewReference != null ? viewReference.get() : null;
    }

    public void attachActivity(MVPLaunchActivity viewReference) {
        this.viewReference = new WeakReference<>(viewReference);
    }

    /**
     * Runs on subscription: saves the username as both login and username, then initializes the
     * current-user repository locally; completion is emitted only if the subscriber has not
     * disposed.
     */
    private Completable setUserObservable(final UserEntity user) {
        return Completable.create(emitter -> {
            mPreferences.getProvider().saveLogin(user.getUsername());
            mPreferences.getProvider().saveUsername(user.getUsername());

            currentUserRepository.initCurrentUserLocal(user);

            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        });
    }

    /**
     * A pushRoomId of zero or less is replaced by the saved room id. The network provider gets the
     * user id first, then the users observer, rooms, additional data and message history are
     * initialized in that order, rooms and history with the same user and room ids.
     */
    private void initWithUserId(final long userId, long pushRoomId) {
        if (pushRoomId <= 0) {
            pushRoomId = mPreferences.getSavedRoomId();
        }
        mNetworkProvider.setUserId(userId);
        newUsersRepository.initDataObserver();
        mRooms.init(userId, pushRoomId);
        additionalDataRepository.init();
        mHistory.init(userId, pushRoomId);
    }

    private Single<UserEntity> getUserFromDb(long userId) {
        return getUserByIdFromDbUseCase
                .execute(userId);
    }

    /**
     * Runs the user save on the io scheduler and finishes the activity on completion if a view is
     * still attached; errors go to handleError.
     */
    private void setupWithUser(final UserEntity userEntity) {
        compositeDisposable.add(setUserObservable(userEntity)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> {
                            if (getMVPView() != null)
                                getMVPView().finishActivity();
                        }, // onComplete
                        this::handleError // onError
                ));
    }

    /**
     * Switches to the main thread before touching the view. The share screen opens only when a
     * view is attached and a team URL is saved, and that URL is first set on HttpUtils; otherwise
     * a generic error is reported.
     */
    private void setupShareWithUser(final UserEntity user) {
        compositeDisposable.add(setUserObservable(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            if (getMVPView() != null && getTeamUrl() != null) {
                                HttpUtils.setTeamUrl(getTeamUrl());
                                getMVPView().startShareActivity();
                            } else {
                                handleError(new Throwable("Something wrong"));
                            }
                        }, // onComplete
                        this::handleError // onError
                ));
    }

    /**
     * Opens the chat screen at once, then loads the user record by id; success continues to
     * setupWithUser, and a failure clears the data flag and logs out.
     */
    private void setupAndStartChat(long userId) {
        getMVPView().startChatActivity();
        compositeDisposable.add(getUserFromDb(userId)
                .subscribe(
                        this::setupWithUser, // onSuccess
                        e -> handleErrorAndClearData(e) // onError
                ));
    }

    /**
     * Clears the data-init flag so a later onCreate does not restore this session. Offline, it
     * stores the logout request and logs out locally with an empty device id, then opens login;
     * online it runs the network-then-local logout.
     */
    private void handleErrorAndClearData(Throwable error) {
        mPreferences.setIsDataInit(false);
        if (mNetworkProvider.isNoConnection()) {
            mPreferences.setNeedLogOut(true);
            compositeDisposable.add(logoutUseCase.execute(new LogoutUseCaseParams("",
                            false, LogoutFlow.LOCAL))
                    .subscribe(
                            this::startLoginActivity, // onComplete
                            this::onLocalLogoutError // onError
                    ));
        } else {
            networkLogOut();
        }
    }

    /**
     * Logs out remotely and then locally, passing the device's Android id; success opens login,
     * and failure falls back to a local-only logout.
     */
    private void networkLogOut() {
        compositeDisposable.add(logoutUseCase
                .execute(new LogoutUseCaseParams(aimChatApplication.getAndroidId(), false,
                        LogoutFlow.NETWORK_THEN_LOCAL))
                .subscribe(
                        this::startLoginActivity, // onComplete
                        this::onNetworkLogoutError // onError
                ));
    }

    private void startLoginActivity() {
        if (getMVPView() != null) {
            getMVPView().startLoginActivity();
        }
    }

    /**
     * Stores the logout request so a later onCreate with a connection retries the network logout,
     * then clears local data with the LOCAL flow and opens login on success.
     */
    private void onNetworkLogoutError(Throwable throwable) {
        Log.e("logout", "network logout", throwable);
        mPreferences.setNeedLogOut(true);
        compositeDisposable.add(logoutUseCase
                .execute(new LogoutUseCaseParams(aimChatApplication.getAndroidId(), false, LogoutFlow.LOCAL))
                .subscribe(
                        this::startLoginActivity, // onComplete
                        this::onLocalLogoutError // onError
                ));
    }

    /**
     * Only logs; login is not opened on this path.
     */
    private void onLocalLogoutError(final Throwable error) {
        Log.e("logout", "local logout", error);
    }

    /**
     * Refreshes the auth token first. Only a VALID state lets the authorization executor pass the
     * user to setupShareWithUser; any other state, or an error, goes to handleError.
     */
    private void setupAndStartShare() {
        compositeDisposable.add(mNetworkProvider
                .refreshAuthToken()
                .subscribe(
                        state -> {
                            if (state == NetworkProvider.TokenState.VALID) {
                                authExecutor.execute(this::setupShareWithUser,
                                        this::handleError);
                            } else {
                                handleError(new Throwable("Couldn't refresh auth token"));
                            }
                        }, // onSuccess
                        this::handleError // onError
                ));
    }

    private String getTeamUrl() {
        return mPreferences.getProvider().getTeamUrl();
    }

    /**
     * The toast needs an attached view, but the report is sent either way.
     */
    private void handleError(Throwable error) {
        if (getMVPView() != null) getMVPView().errorToast();
        ErrorReportingTool.report(error);
    }

    /**
     * Drops the view and disposes every pending subscription; clear rather than dispose keeps the
     * container usable if the presenter is started again.
     */
    public void onDestroy() {
        if (viewReference != null) {
            viewReference.clear();
            viewReference = null;
        }
        compositeDisposable.clear();
    }
}
