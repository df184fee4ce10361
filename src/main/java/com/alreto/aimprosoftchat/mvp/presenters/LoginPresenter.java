/*
 * Drives the login screen through three sign-in paths and the data loading that follows. A team
 * URL is checked by fetching a chat property from that server, and then the user signs in by
 * password, by a saved session ("remember me"), or offline from a stored user id. A first or
 * incomplete sign-in connects a STOMP websocket and runs the initial data load before the view
 * hears of success. The view is held through a weak reference set by onAttach, and callbacks read
 * it again so UI work is skipped once it is gone. Rx work is collected in one CompositeDisposable
 * that onDestroy clears, and failures go through handleError into authFail, which turns network
 * and HTTP errors into messages.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.BiometricPrompt;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.injectors.scopes.LoginScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.ChatProperty;
import com.alreto.aimprosoftchat.mvp.models.OAuthToken;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatPropertyRepository;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.AuthorizationExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.GetAuthTokenExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.GetChatPropertyExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.InitialLoadingDataExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.StompConnectExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.GetCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.UpdateUserUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPLoginView;
import com.alreto.aimprosoftchat.services.push.NotificationCreator;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;
import com.alreto.aimprosoftchat.utils.FireBaseInstanceIDHelper;
import com.alreto.aimprosoftchat.utils.HttpUtils;
import com.alreto.aimprosoftchat.utils.PermissionHelper;
import com.alreto.aimprosoftchat.utils.TextParseUtils;
import com.alreto.aimprosoftchat.utils.fingerprint.CryptoHelper;
import com.alreto.aimprosoftchat.utils.fingerprint.FingerprintHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import javax.crypto.Cipher;
import javax.inject.Inject;

@LoginScope
public class LoginPresenter {

	/**
	 * Grant type sent with the username and password when attemptAuth requests a token.
	 */
	private static final String PASSWORD_GRANT_TYPE = "password";
	private final MessagesRepository messagesRepository;
	private PreferencesRepository mPreferences;
	private IAdditionalDataRepository additionalDataRepository;
	private ChatroomsRepository mRooms;
	private NetworkProvider mNetworkProvider;
	private PermissionHelper mPermissionHelper;
	private ChatPropertyRepository chatPropertyRepository;
	private NotificationCreator notificationCreator;
	private InitialLoadingDataExecutor initialLoadingDataExecutor;
	private final AimChatApplication aimChatApplication;
	private FireBaseInstanceIDHelper firebaseInstanceIdHelper;
	private final CurrentUserRepository currentUserRepository;
	private final GetCurrentUserUseCase getCurrentUserUseCase;
	private final UsersRepository newUsersRepository;
	private final UpdateUserUseCase updateUserUseCase;
	private final CryptoHelper cryptoHelper;
	private final FingerprintHelper fingerprintHelper;
	private EventSaverUtils eventSaverUtils;
	private TextParseUtils textParseUtils;
	/**
	 * Weak so the presenter does not keep a destroyed screen alive; it is null before onAttach and
	 * after onDestroy.
	 */
	private WeakReference<MVPLoginView> viewReference;
	/**
	 * Receives subscriptions from the remember-me, STOMP, initial-load and user-update flows.
	 * clear() in onDestroy disposes them but leaves the container usable if a view attaches again.
	 */
	private CompositeDisposable mRxSubscriptions;

	@Inject
	public LoginPresenter(
			final PreferencesRepository pref,
			final ChatroomsRepository rooms,
			final NetworkProvider network,
			final PermissionHelper helper,
			final ChatPropertyRepository propertyRepository,
			final NotificationCreator notificationCreator,
			final InitialLoadingDataExecutor initialLoadingDataExecutor,
			final AimChatApplication aimChatApplication,
			final FireBaseInstanceIDHelper firebaseInstanceIdHelper,
			final CurrentUserRepository currentUserRepository,
			final GetCurrentUserUseCase getCurrentUserUseCase,
			final UpdateUserUseCase updateUserUseCase,
			final UsersRepository usersRepository,
			final CryptoHelper cryptoHelper,
			final FingerprintHelper fingerprintHelper,
			final EventSaverUtils eventSaverUtils,
			final MessagesRepository messagesRepository,
			final IAdditionalDataRepository additionalDataRepository,
			final TextParseUtils textParseUtils
	) {
		this.messagesRepository = messagesRepository;
		this.mPreferences = pref;
		this.additionalDataRepository = additionalDataRepository;
		this.mRooms = rooms;
		this.mNetworkProvider = network;
		this.mPermissionHelper = helper;
		this.chatPropertyRepository = propertyRepository;
		this.notificationCreator = notificationCreator;
		this.initialLoadingDataExecutor = initialLoadingDataExecutor;
		this.aimChatApplication = aimChatApplication;
		this.firebaseInstanceIdHelper = firebaseInstanceIdHelper;
		this.currentUserRepository = currentUserRepository;
		this.getCurrentUserUseCase = getCurrentUserUseCase;
		this.newUsersRepository = usersRepository;
		this.updateUserUseCase = updateUserUseCase;
		this.cryptoHelper = cryptoHelper;
		this.fingerprintHelper = fingerprintHelper;
		this.eventSaverUtils = eventSaverUtils;
		this.textParseUtils = textParseUtils;

		this.mRxSubscriptions = new CompositeDisposable();
	}



	/**
	 * Call this before the other entry points; without it getMVPView returns null and most methods
	 * silently do nothing.
	 */
	public void onAttach(final MVPLoginView loginView) {
		this.viewReference = new WeakReference<>(loginView);
	}


	/**
	 * The team URL is stored in HttpUtils and pushed to the network provider before the view
	 * check, so the base URL changes even with no view attached. The property request itself only
	 * runs with a view.
	 */
	public void attemptConnectChatTeam(final String teamUrl) {
		final MVPLoginView view = getMVPView();
		HttpUtils.setTeamUrl(teamUrl);

		mNetworkProvider.setBaseUrl(HttpUtils.getBaseUrl());

		if (view != null) {
			view.showProgressDialog(true);

			requestChatProperties(teamUrl);
		}
	}

	private void requestChatProperties(final String teamUrl) {
		// The property fetch doubles as a check of the team URL: any error, of whatever kind, is
		// shown as an invalid team URL.
		new GetChatPropertyExecutor(aimChatApplication).execute(result -> onSuccessChatPropertyResponse(result, teamUrl), e -> displayIncorrectTeamMessage());
	}

	/**
	 * The team URL is persisted only here, after its server has answered, so a mistyped URL is
	 * never saved. The view then moves to flipper page 1, the page authFail also uses for
	 * credential errors.
	 */
	private void onSuccessChatPropertyResponse(final String result, final String teamUrl) {
		final ChatProperty pattern = new ChatProperty();
		pattern.setPropertyValue(result);

		MVPLoginView view = getMVPView();
		if (view != null) {
			view.showProgressDialog(false);
			saveTeamUrl(teamUrl);

			chatPropertyRepository.addItem(pattern);
			view.redrawLoginPageAndChangeAuthType();
			view.showFlipperPage(1);
		}
	}

	private void displayIncorrectTeamMessage() {
		MVPLoginView view = getMVPView();
		if (view != null) {
			view.showProgressDialog(false);
			view.setIncorrectTeamUrlText(aimChatApplication.getString(R.string.error_invalid_team_url));
		}
	}

	/**
	 * The username is checked first, so when both fields are bad only the name error is shown.
	 */
	private boolean validateCredentials(final String username, final String password) {
		if (!mPermissionHelper.isLoginValid(username)) {
			disableSignIn(R.string.error_invalid_name);
			return false;
		}

		if (TextUtils.isEmpty(password)) {
			disableSignIn(R.string.pwd_is_empty);
			return false;
		}
		return true;
	}

	private void disableSignIn(final int textResId) {
		final MVPLoginView view = getMVPView();
		if (view != null) {
			view.setIncorrectPasswordText(textResId);
			view.disableSignIn();
		}
	}

	/**
	 * Entry point with no credentials, used to restore a session. Offline, it succeeds only if a
	 * user id is stored. Online, it needs both a saved team URL and a positive user id for
	 * remember-me login; otherwise it sends the view to page 0.
	 */
	public void attemptLogin() {
		final MVPLoginView view = getMVPView();
		if (view != null) {
			mPreferences.saveSigninStatus(true);
			mNetworkProvider.checkNetworkStatus();
			if (mNetworkProvider.isNoConnection()) {
				if (!attemptOfflineLogin()) {
					view.populateAutoComplete(mPreferences.getLogin());
					// The message contains "UnknownHost" so that authFail takes its no-network
					// branch, the same as a real DNS failure.
					authFail(new Throwable("UnknownHost"));
				} else {
					mNetworkProvider.getSubscriptions().clear();
					view.authSuccess();

				}
			} else {

				long userId = mPreferences.getUserId();
				if (isTeamUrlExist() && userId > 0) {
					// This path skips attemptConnectChatTeam, so the global HttpUtils URLs are
					// rebuilt here from the saved team URL.
					HttpUtils.setTeamUrl(getTeamUrl());
					HttpUtils.API_BASE_URL = HttpUtils.getApiBaseUrl();
					rememberMeLogin();
				} else {
					view.showFlipperPage(0);
				}
			}

		}
	}

	/**
	 * Refreshes the stored token and continues only on TokenState.VALID; any other state, or a
	 * stream error, goes to handleError. isDataInit picks the route: if an earlier initial load
	 * finished, the quick onAuthSuccessful is used; if not, the full onFirstAuthSuccessful load
	 * runs again.
	 */
	private void rememberMeLogin() {
		final MVPLoginView view = getMVPView();
		if (view != null) {
			view.showLoadFromServerProgress();

			mRxSubscriptions.add(
					mNetworkProvider.refreshAuthToken()
							.subscribe(tokenState -> {
										if (tokenState == NetworkProvider.TokenState.VALID) {
											new AuthorizationExecutor(aimChatApplication).execute(user -> {
												if (mPreferences.isDataInit()) {
													onAuthSuccessful(user);
												} else {
													onFirstAuthSuccessful(user);
												}
											}, this::handleError, mRxSubscriptions);
										} else {
											handleError(new Throwable("Couldn't refresh auth token"));
										}
									},
									this::handleError
							)
			);

		}

	}

	/**
	 * Play services are checked before anything else. When they are missing the method returns
	 * without hiding any progress, and only a dialog may appear.
	 */
	public void attemptLogin(final Activity activity, final String username, final String password) {
		final MVPLoginView view = getMVPView();
		if (view == null || !isGooglePlayServicesAvailable(activity)) {
			return;
		}

		view.showProgress();
		attemptAuth(username, password);
	}

	/**
	 * Any status other than SUCCESS returns false. The error dialog is shown only when the library
	 * reports the status as user-resolvable.
	 */
	private boolean isGooglePlayServicesAvailable(Activity activity) {
		GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
		int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
		if (status != ConnectionResult.SUCCESS) {
			if (googleApiAvailability.isUserResolvableError(status)) {
				googleApiAvailability.getErrorDialog(activity, status, 2404).show();
			}
			return false;
		}
		return true;
	}

	private String getTeamUrl() {
		return mPreferences.getProvider().getTeamUrl();
	}


	public void onLogout() {
		MVPLoginView view = getMVPView();
		if (view != null) {
			view.populateAutoComplete(mPreferences.getLogin());
			view.redrawLoginPageAndChangeAuthType();
		}
	}

	/**
	 * Only a null saved team URL counts as missing.
	 */
	public boolean isTeamUrlExist() {
		return getTeamUrl() != null;
	}


	public OAuthToken getAuthToken() {
		return mNetworkProvider.getAuthToken();
	}


	/**
	 * A user id above zero is taken as proof of an earlier sign-in. Repositories are initialized
	 * from local data, and true is returned without waiting for requestCurrentUser to finish.
	 */
	protected boolean attemptOfflineLogin() {
		long userId = mPreferences.getUserId();
		if (userId > 0) {
			initWithUserId(userId);
			mNetworkProvider.setUserId(userId);
			mPreferences.updateUserId();
			requestCurrentUser();

			return true;
		}
		return false;
	}

	/**
	 * The use case is called with a null argument. Its result goes through setUser, which saves
	 * the login and user id again and reinitializes the repositories.
	 */
	private void requestCurrentUser() {
		mRxSubscriptions.add(getCurrentUserUseCase.execute(null)
				.subscribe(
						this::setUser,
						this::handleError)
		);
	}

	public void saveTeamUrl(final String teamUrl) {
		mPreferences.getProvider().saveTeamUrl(teamUrl);
	}

	public void saveAuthType(final String authType) {
		mPreferences.getProvider().saveAuthType(authType);
	}

	public String getAuthType() {
		return mPreferences.getProvider().getAuthType();
	}

	/**
	 * If the provider has no base URL yet, the saved team URL is used. The token is stored on the
	 * provider before AuthorizationExecutor runs, and a password login always takes the full
	 * onFirstAuthSuccessful load.
	 */
	public void attemptAuth(final String username, final String password) {
		if (TextUtils.isEmpty(mNetworkProvider.getBaseUrl())) {
			mNetworkProvider.setBaseUrl(getTeamUrl());
		}

		final GetAuthTokenExecutor getAuthTokenExecutor = new GetAuthTokenExecutor(aimChatApplication);
		getAuthTokenExecutor.setGrantType(PASSWORD_GRANT_TYPE);
		getAuthTokenExecutor.setUsername(username);
		getAuthTokenExecutor.setPassword(password);


		getAuthTokenExecutor.execute(authToken -> {
					mNetworkProvider.setAuthToken(authToken);
					new AuthorizationExecutor(aimChatApplication).execute(this::onFirstAuthSuccessful, this::handleError);
				},
				this::handleError);
	}

	/**
	 * There are three cases. With auto-init off, it is only switched on and no token is sent in
	 * this call. With no saved token, a fresh one is fetched and subscribed. Otherwise the saved
	 * token's subscriptions are updated.
	 */
	private void sendPushToken() {
		final String pushToken = mPreferences.getProvider().getFirebasePushToken();

		if (FirebaseMessaging.getInstance().isAutoInitEnabled()) {
			if (TextUtils.isEmpty(pushToken)) {
				// Passing true forces a token refresh. A failed task is only logged, so sign-in
				// still goes on without a push token.
				FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener(task -> {
					if (task.isSuccessful() && task.getResult() != null) {
						String token = task.getResult().getToken();
						Log.d(LoginPresenter.class.getName(), "Token task successfull");
						firebaseInstanceIdHelper.sendTokenToSubscribe(token);
					} else {
						Log.e(LoginPresenter.class.getName(), "Refresh token task failed");
					}
				});
			} else {
				firebaseInstanceIdHelper.updateSubscriptions(pushToken);
			}
		} else {
			FirebaseMessaging.getInstance().setAutoInitEnabled(true);
		}
	}

	/**
	 * setUser runs before isDataInit is set to false, so its default-room check still sees the old
	 * flag. The flag then stays false until the initial load succeeds, so a failed load is redone
	 * on the next remember-me login.
	 */
	protected void onFirstAuthSuccessful(final UserEntity user) {
		setUser(user);
		mPreferences.setIsDataInit(false);
		final MVPLoginView view = getMVPView();
		if (view != null) {
			view.showLoadFromServerProgress();
			requestStompConnection(user);
		}
	}

	/**
	 * The steps run in order: connect STOMP, mark the websocket restore as finished, switch event
	 * saving on, and load the initial data for the saved room. On success it starts the
	 * current-user stream, clears the provider subscriptions, sets up notifications and push, and
	 * tells the view.
	 */
	private void requestStompConnection(final UserEntity user) {
		mRxSubscriptions.add(connectToStomp()
				.subscribe(
						connectResult -> {
							mNetworkProvider.setRestoreWebSocketInProgress(false);
							// Event saving stays on after a successful load. The failure branch
							// switches it off and drops the saved events.
							eventSaverUtils.setSaveInProcess(true);
							initialLoadingDataExecutor.setRoomId(mPreferences.getSavedRoomId());
							initialLoadingDataExecutor.execute(
									isLoadingDataSuccess -> {
										currentUserRepository.initCurrentUserObservable(user.getId());
										mNetworkProvider.getSubscriptions().clear();
										mNetworkProvider.setFirstLoginPerforming(true);
										notificationCreator.initNotificationChannels();
										sendPushToken();
										mPreferences.setIsNeedChatUpdate(false);
										final MVPLoginView view = getMVPView();
										if (view != null) {
											mRooms.refreshCurrentRoom();
											view.authSuccess();
											view.hideLoadFromServerProgress();
										}
										// This is set outside the view check, so a finished load
										// is recorded even if the screen went away meanwhile.
										mPreferences.setIsDataInit(true);
									},
									throwable -> {
										MVPLoginView view = getMVPView();
										if (view != null) {
											view.hideLoadFromServerProgress();
											eventSaverUtils.setSaveInProcess(false);
											eventSaverUtils.clearSavedEvents();
											handleError(throwable);
										}
									},
									mRxSubscriptions
							);
						},
						throwable -> {
							MVPLoginView view = getMVPView();
							if (view != null) {
								view.hideLoadFromServerProgress();
								handleError(throwable);
							}
						}
				)
		);
	}

	/**
	 * The executor's callbacks are wrapped in an Observable that only emits onNext and never
	 * completes. Executor errors go straight to handleError rather than to the emitter.
	 * finishConnectToWebsocket runs after onNext returns, and with no scheduler that is after the
	 * subscriber has started the initial load.
	 */
	private Observable<Boolean> connectToStomp() {
		final StompConnectExecutor stompExecutor = new StompConnectExecutor(aimChatApplication);
		return Observable.create(emitter -> {
			stompExecutor.execute(
					isConnected -> {
						emitter.onNext(isConnected);
						mNetworkProvider.finishConnectToWebsocket();
					},
					this::handleError);
		});
	}

	/**
	 * The quick path for an account whose data was already loaded: no STOMP connect or initial
	 * load happens here. Setting isNeedChatUpdate to true leaves a chat refresh for later, and the
	 * current user's text data is refreshed asynchronously.
	 */
	protected void onAuthSuccessful(final UserEntity user) {
		final MVPLoginView view = getMVPView();
		if (view != null) {
			setUser(user);
			notificationCreator.initNotificationChannels();
			sendPushToken();
			mPreferences.setIsNeedChatUpdate(true);
			view.authSuccess();
			mRxSubscriptions.add(
					textParseUtils.updateCurrentUserAsync(currentUserRepository.getCurrentUser())
			);
			view.hideLoadFromServerProgress();
		}
	}

	/**
	 * Every error is reported first. The no-network case is found by matching text in toString(),
	 * which catches both UnknownHost exceptions and the made-up Throwable from attemptLogin. With
	 * no saved team URL the view goes back to page 0. Example: an HTTP 401 shows the
	 * incorrect-credentials text, while an HTTP 404 keeps "Authentication attempt has failed: "
	 * followed by the exception. Errors that are not HttpException only switch to page 1.
	 */
	protected void authFail(final Throwable throwable) {
		ErrorReportingTool.report(throwable);
		MVPLoginView view = getMVPView();
		if (view != null) {
			view.showFlipperPage(1);
			String message = "Authentication attempt has failed: " + throwable.toString();
			if (throwable.toString().contains("UnknownHost")) {
				mNetworkProvider.setNoConnection();
				message = aimChatApplication.getString(R.string.no_network_message);
				if (!isTeamUrlExist()) {
					view.setIncorrectTeamUrlText(message);
					view.showFlipperPage(0);
				} else {
					view.redrawLoginPageAndChangeAuthType();
					view.setIncorrectPasswordText(message);
				}
				return;
			}

			if (throwable instanceof HttpException) {
				HttpException httpException = (HttpException) throwable;
				int code = httpException.code();

				switch (code) {
					case 400:
					case 401:
						message = aimChatApplication.getString(R.string.error_incorrect_credentials);
						break;
					case 403:
						message = aimChatApplication.getString(R.string.error_user_has_been_banned);
						break;
					case 500:
						message = aimChatApplication.getString(R.string.server_not_responding);
						break;
				}
				view.setIncorrectPasswordText(message);
			}
		}
	}


	/**
	 * The username is saved both as login and as username, and the id is saved before updateUserId
	 * reloads it. Repositories are initialized before the network provider gets the id. A default
	 * room is applied only while initial data is not marked as loaded.
	 */
	private void setUser(final UserEntity user) {
		currentUserRepository.initCurrentUserLocal(user);
		mPreferences.getProvider().saveLogin(user.getUsername());
		mPreferences.getProvider().saveUsername(user.getUsername());

		mPreferences.getProvider().saveUserId(user.getId());
		mPreferences.updateUserId();

		initWithUserId(user.getId());
		updateUser(user);

		mNetworkProvider.setUserId(user.getId());

		if (mRooms.getDefaultRoom() != null && !mPreferences.isDataInit()) {
			mRooms.setCurrentRoom(mRooms.getDefaultRoom());
		}
	}

	private void updateUser(final UserEntity userEntity) {
		mRxSubscriptions.add(updateUserUseCase.execute(userEntity)
				.subscribe(this::onUserUpdated, this::handleError));
	}

	private void onUserUpdated() {
		// nothing to do here
	}

	/**
	 * The same saved room id goes to both the rooms and the messages repository, so both start on
	 * the same room.
	 */
	private void initWithUserId(final long userId) {
		final long roomId = mPreferences.getSavedRoomId();
		newUsersRepository.initDataObserver();
		mRooms.init(userId, roomId);
		additionalDataRepository.init();
		messagesRepository.init(userId, roomId);
	}

	/**
	 * All flows end here. If the view is already gone, the error is neither shown nor reported,
	 * because authFail is not reached.
	 */
	private void handleError(final Throwable throwable) {
		final MVPLoginView view = getMVPView();
		if (view != null) {
			view.hideLoadFromServerProgress();
			view.populateAutoComplete(mPreferences.getLogin());
			authFail(throwable);
		}
	}

	/**
	 * Returns null before onAttach, after onDestroy, and once the view has been garbage collected.
	 */
	private MVPLoginView getMVPView() {
		return viewReference != null ? viewReference.get() : null;
	}


	/**
	 * Does nothing when fingerprint hardware is not ready. A null crypto object from CryptoHelper
	 * shows a generic error toast instead of the prompt.
	 */
	public void startFingerprintAuthentication() {
		if (fingerprintHelper.isAvailableAndReady()) {
			final BiometricPrompt.CryptoObject cryptoObject = cryptoHelper.getCryptoObject();
			final MVPLoginView view = getMVPView();
			if (view != null) {
				if (cryptoObject != null) {
					view.showFingerprintAuthDialog(cryptoObject);
				} else {
					view.showSomethingWentWrongToast();
				}
			}
		}
	}

	/**
	 * The button appears only when both the stored username and the encrypted password exist.
	 */
	public void checkFingerprintCredentials() {
		final String encodedCredentials = mPreferences.getProvider().getFingerprintUsername();
		final String encodedPassword = mPreferences.getProvider().getFingerprintPassword();
		final MVPLoginView view = getMVPView();

		boolean fingerprintAvailable = fingerprintHelper.isAvailableAndReady();
		boolean credentialsExist = encodedCredentials != null && encodedPassword != null;
		if (view != null && fingerprintAvailable && credentialsExist) {
			view.showFingerprintButton();
		}
	}

	/**
	 * The enable-fingerprint offer is skipped when the user just logged in by fingerprint. The
	 * flag is cleared before the dialog shows, so it is offered once until the flag is set again.
	 * Every other case goes straight to the chat.
	 */
	public void checkCanUseFingerprint(final boolean fingerprintLoginClicked) {
		final MVPLoginView view = getMVPView();
		if (view != null) {
			if (!fingerprintLoginClicked
					&& mPreferences.getProvider().needsConfirmFingerprintAuth()
					&& fingerprintHelper.isAvailableAndReady()
			) {
				mPreferences.getProvider().setNeedsConfirmFingerprintAuth(false);
				view.showEnableFingerprintDialog();
			} else {
				view.startChatActivity();
			}
		}
	}

	/**
	 * Only the password is encrypted and the username is stored as plain text. If encoding returns
	 * null, nothing is written and any earlier saved pair is kept.
	 */
	public void saveFingerprintCredentials(final String username, final String password) {
		if (fingerprintHelper.isAvailableAndReady()) {
			final String credentialsJson = cryptoHelper.encode(password);
			if (credentialsJson != null) {
				mPreferences.getProvider().saveFingerprintUsername(username);
				mPreferences.getProvider().saveFingerprintPassword(credentialsJson);
			}
		}
	}


	/**
	 * The password is decrypted with the cipher that the biometric prompt unlocked. If the crypto
	 * object, cipher, username or stored data is missing, nothing happens.
	 */
	public void getFingerprintCredentials(final BiometricPrompt.AuthenticationResult result) {
		final MVPLoginView view = getMVPView();
		if (view != null) {
			final BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
			if (cryptoObject != null) {
				final Cipher cipher = cryptoObject.getCipher();

				final String username = mPreferences.getProvider().getFingerprintUsername();
				final String encodedData = mPreferences.getProvider().getFingerprintPassword();
				if (cipher != null && encodedData != null && username != null) {
					final String password = cryptoHelper.decode(encodedData, cipher);
					view.setCredentials(username, password);
				}
			}
		}
	}

	/**
	 * The view is reset to page 1 before the reference is dropped. Clearing the subscriptions
	 * stops pending login flows from calling back into this presenter.
	 */
	public void onDestroy() {
		final MVPLoginView view = getMVPView();
		if (view != null) {
			view.showFlipperPage(1);
		}
		mRxSubscriptions.clear();
		if (viewReference != null) {
			viewReference.clear();
			viewReference = null;
		}
	}
}
