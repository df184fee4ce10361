/*
 * Presenter for the main chat screen that turns view events into repository, network and use-case
 * calls, and pushes results back to a weakly held view. On start it subscribes once to the logout,
 * websocket-reconnect and auth-and-sync publishers. It then reconnects when needed: token refresh,
 * authorization, STOMP connect, then a full REST load or a replay of events since the last event
 * time. Room requests from intents, mentions and in-app links are resolved against the room
 * repository. Favourite, hide and unsubscribe changes go through network use cases. Reactions are
 * sent to the server and then mirrored into the local message store.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.fragments.dialogs.RoomDismissDialog;
import com.alreto.aimprosoftchat.injectors.scopes.MainScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.InvitationView;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.ReactionView;
import com.alreto.aimprosoftchat.mvp.models.Room;
import com.alreto.aimprosoftchat.mvp.models.RoomRequest;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.SubscribeView;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.NoInternetConnectionException;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.ShowMessageUseCase;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging.PageRequestMode;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params.ShowMessageUseCaseParams;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.AddReactionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.AuthorizationExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.FavRoomExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.HideRoomExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.InitialLoadingDataExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.MarkAllAsReadExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.NetworkUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.PingServerExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.RoomUnsubscriptionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.RoomsExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.ShowRoomExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.StompConnectExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.ToggleReactionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.UnfavRoomExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.events.GetAllEventsExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.events.GetEventsCountParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.events.GetEventsCountUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutFlow;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutUseCaseParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetMessagesPageParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetMessagesPageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetNetworkMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.UpdateUserUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPMainView;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.services.push.PushNotificationsHelper;
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;
import com.alreto.aimprosoftchat.utils.HttpUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.SingleEvent;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Lives in MainScope and keeps its state in plain fields that are read and written from Rx
 * callbacks. Two composite disposables collect subscriptions, and both are cleared in onDestroy.
 */
@MainScope
public class MainPresenter extends BaseUserActivityPresenterImpl {

	private static final String                      LOG_TAG                              = MainPresenter.class.getName();
	/**
	 * Threshold used by onAuthSuccessful to choose how to catch up. For example, 31 events since
	 * the last event time means a full REST reload, while 30 events are replayed one by one.
	 */
	private static final int                         MAX_EVENT_COUNT_FOR_UPDATE_BY_EVENTS = 30;
	/**
	 * TimeUnit.toDays truncates. A last event 11 days and 23 hours old counts as 11 and may still
	 * take the event path, while one 12 or more days old always goes to the REST reload.
	 */
	private static final int                         MAX_DAYS_FOR_UPDATE_BY_EVENTS        = 12;
	/**
	 * Set by onIntent only when the request names a room. displayRoom clears it first, so a replay
	 * from the auth-and-sync publisher cannot open the same room twice. checkNetworkStatus drops
	 * it when there is no connection.
	 */
	private RoomRequest                              pendingRoomRequest;
	/**
	 * Held weakly so the presenter does not keep the view alive. Every view call goes through
	 * getMVPView with a null check. onDestroy nulls this field, after which getMVPView returns
	 * null.
	 */
	private WeakReference<MVPMainView> mMainView;
	/**
	 * Set to false in onResume and true in onPause. invitationReceived shows the invitation dialog
	 * only while it is false, that is, between onResume and onPause.
	 */
	private boolean                                  isConnectionAvailable;
	/**
	 * Makes onStart run the initial network check only once per presenter instance.
	 */
	private boolean                                  firstStart                           = true;
	/**
	 * Guards onStart so the publishers are subscribed only once. onDestroy resets it, so the next
	 * onStart subscribes again.
	 */
	private boolean                                  publishersSubscribed                 = false;
	/**
	 * Set by tryToReconnectWebSockets and cleared only in the success handler of the REST load.
	 * While it is true, every connect error in handleConnectError starts another ping-then-login
	 * round.
	 */
	private boolean                                  isHeartBeatLost                      = false;
	private final ChatroomsRepository                mRooms;
	private final PreferencesRepository              mPreferences;
	private final ImageProvider                      mImageProvider;
	private final DraftsRepository                   draftsRepository;
	private final ResourceUtils                      resourceUtils;
	private final NetworkProvider                    networkProvider;
	private final AimChatApplication                 aimChatApplication;
	private final UpdateUserUseCase                  updateUserUseCase;
	private final GetUsersByIdsUseCase               getUsersByIdsUseCase;
	private final GetUserByNameUseCase               getUserByNameUseCase;
	private final RoomsExecutor                      roomsExecutor;
	private final GetLocalMessageUseCase             getLocalMessageUseCase;
	private final CompositeDisposable                mSubscriptions;
	private final GetMessagesPageUseCase             getMessagesPageUseCase;
	private final ShowMessageUseCase                 showMessageUseCase;
	private final GetEventsCountUseCase              getEventsCountUseCase;
	private final GetAllEventsExecutor               getAllEventsExecutor;
	private final InitialLoadingDataExecutor         initialLoadingDataExecutor;
	private final CompositeDisposable                compositeDisposable;
	private final CurrentUserRepository              currentUserRepository;
	private final UsersRepository                    newUsersRepository;
	private final ErrorMessageHelper                 errorMessageHelper;
	private final EventSaverUtils                    eventSaverUtils;
	private final ConnectivityManagerUtils           connectivityManagerUtils;
	private final LogoutUseCase                      logoutUseCase;
	private final UpdateMessageUseCase               updateMessageUseCase;
	private final PushNotificationsHelper            pushNotificationsHelper;
	private final MessagesRepository                 messagesRepository;
	private final GetNetworkMessageUseCase           getNetworkMessageUseCase;
	/**
	 * Used only by showRoomByMention, which wraps the mention-driven room switch in its run call.
	 */
	private final SingleEvent                        singleEvent                          = SingleEvent.newInstance();

	@Inject
	public MainPresenter(final MVPMainView mainView, final ChatroomsRepository chatrooms,
										final PreferencesRepository preferences, final ImageProvider imageProvider,
										final ResourceUtils resource, final NetworkProvider network,
										final DraftsRepository draftsRepository,
										final AimChatApplication aimChatApplication,
										final InitialLoadingDataExecutor initialLoadingDataExecutor,
										final GetAllEventsExecutor getAllEventsExecutor,
										final CurrentUserRepository currentUserRepository,
										final UpdateUserUseCase updateUserUseCase, final UsersRepository newUsersRepository,
										final GetUsersByIdsUseCase getUsersByIdsUseCase,
										final GetUserByNameUseCase getUserByNameUseCase,
										final ErrorMessageHelper errorMessageHelper, final RoomsExecutor roomsExecutor,
										final EventSaverUtils eventSaverUtils, final LogoutUseCase logoutUseCase,
										final GetLocalMessageUseCase getLocalMessageUseCase,
										final ConnectivityManagerUtils connectivityManagerUtils,
										final GetMessagesPageUseCase getMessagesPageUseCase,
										final ShowMessageUseCase showMessageUseCase,
										final GetEventsCountUseCase getEventsCountUseCase,
										final UpdateMessageUseCase updateMessageUseCase,
										final PushNotificationsHelper pushNotificationsHelper,
										final MessagesRepository messagesRepository,
										final GetNetworkMessageUseCase getNetworkMessageUseCase) {

		// The base presenter receives the room and current-user repositories; its other two
		// arguments are passed null.
		super(chatrooms, null, currentUserRepository, null);
		this.mMainView = new WeakReference<MVPMainView>(mainView);

		this.mRooms = chatrooms;
		this.mPreferences = preferences;
		this.mImageProvider = imageProvider;
		this.draftsRepository = draftsRepository;
		this.resourceUtils = resource;
		this.networkProvider = network;
		this.aimChatApplication = aimChatApplication;
		this.updateUserUseCase = updateUserUseCase;
		this.getUsersByIdsUseCase = getUsersByIdsUseCase;
		this.getUserByNameUseCase = getUserByNameUseCase;
		this.roomsExecutor = roomsExecutor;
		this.getLocalMessageUseCase = getLocalMessageUseCase;
		this.getMessagesPageUseCase = getMessagesPageUseCase;
		this.showMessageUseCase = showMessageUseCase;
		this.getEventsCountUseCase = getEventsCountUseCase;
		// A new CompositeDisposable is created per presenter, so clearing it in onDestroy touches
		// no other presenter's subscriptions.
		this.mSubscriptions = new CompositeDisposable();
		this.initialLoadingDataExecutor = initialLoadingDataExecutor;
		this.getAllEventsExecutor = getAllEventsExecutor;
		this.compositeDisposable = new CompositeDisposable();
		this.currentUserRepository = currentUserRepository;
		this.newUsersRepository = newUsersRepository;
		this.errorMessageHelper = errorMessageHelper;
		this.eventSaverUtils = eventSaverUtils;
		this.connectivityManagerUtils = connectivityManagerUtils;
		this.logoutUseCase = logoutUseCase;
		this.updateMessageUseCase = updateMessageUseCase;
		this.pushNotificationsHelper = pushNotificationsHelper;
		this.messagesRepository = messagesRepository;
		this.getNetworkMessageUseCase = getNetworkMessageUseCase;
	}

	/**
	 * Must be paired with onDestroy, which resets publishersSubscribed. The block below runs once;
	 * the status push and the reconnect check after it run on every start.
	 */
	public void onStart() {
		if (!publishersSubscribed) {
			publishersSubscribed = true;
			if (firstStart) {
				checkNetworkStatus();
				firstStart = false;
			}
			mSubscriptions.add(mPreferences.getLogoutSettingsPublisher().subscribe(this::onLogout,
					ErrorReportingTool::report));
			mSubscriptions.add(networkProvider.getConnectionToServerPublisher()
					.observeOn(AndroidSchedulers.mainThread()).subscribe(
							canConnect -> {},
							ErrorReportingTool::report));
			mSubscriptions.add(networkProvider.getReconnectToWebsocketPublisher()
					.observeOn(AndroidSchedulers.mainThread()).subscribe(
							aBoolean -> restoreOrSwitchStompClientAndUpdateData(),
							ErrorReportingTool::report));
			// When auth and sync finish, any room request that arrived before the connection is
			// opened. Passing true makes the message case open the room through showRoom instead
			// of scrolling within the current room.
			mSubscriptions.add(networkProvider.getAuthAndSuncPublisher()
					.observeOn(AndroidSchedulers.mainThread()).subscribe(
							finished -> {
								if (pendingRoomRequest != null) {
									displayRoom(pendingRoomRequest, true);
								}
							},
							ErrorReportingTool::report));
		}
		// Runs on every start, even when the publishers were already subscribed.
		networkProvider.sendConnectionToServerStatus();
		// Reconnects when preferences ask for a chat update, or when the websocket is down while
		// an active network exists. If the websocket is down and getActiveNetworkInfo returns
		// null, nothing is started here.
		if (mPreferences.isNeedChatUpdate() || (!networkProvider.checkWebsocketStatus()
				&& connectivityManagerUtils.getActiveNetworkInfo() != null)) {

			networkProvider.setConnectionRestored();
			restoreOrSwitchStompClientAndUpdateData();
		}
	}

	/**
	 * First shows the offline status (direct or room style, depending on the current room), then
	 * marks restore and connection as in progress before attemptLogin. The success and failure
	 * handlers of the connect chain reset these two flags.
	 */
	public void restoreOrSwitchStompClientAndUpdateData() {
		if (getMVPView() != null) {
			if (getCurrentRoom() != null && getCurrentRoom().isDirect()) {
				getMVPView().statusDirectOffLine();
			} else {
				getMVPView().statusRoomOffLine();
			}
		}
		networkProvider.setRestoreWebSocketInProgress(true);
		networkProvider.setAndPublishConnectionInProgress(true);
		attemptLogin();
	}

	/**
	 * Stores the parsed request as pending only if it identifies a room. It is displayed at once
	 * when a connection exists; otherwise the auth-and-sync publisher displays it later.
	 */
	public void onIntent(final Intent intent, final boolean auth) {
		Log.e(LOG_TAG, "onIntent ------>" + this.toString());
		RoomRequest request = RoomRequest.fromIntent(intent, auth);
		pendingRoomRequest = request.hasRoomIdentifier() ? request : null;

		if (networkProvider.hasConnection() && pendingRoomRequest != null) {
			displayRoom(request, false);
		}
	}

	/**
	 * Looks first in the cached room list. On a miss it reloads rooms through roomsExecutor. If
	 * the room is still not found, its notifications are dismissed and the no-longer-available
	 * dialog is shown.
	 */
	private void displayRoom(final RoomRequest request, final boolean isFirstLaunchAfterStartActivity) {
		pendingRoomRequest = null;
		RoomView room = getRoom(request, getRooms().getData());

		if (room != null) {
			displayRoom(room, request.getMessageId(), request.isRoomTemporary(), isFirstLaunchAfterStartActivity);
		} else {
			roomsExecutor.execute(rooms -> {
				RoomView roomView = getRoom(request, rooms);
				if (roomView != null) {
					displayRoom(roomView, request.getMessageId(), request.isRoomTemporary(), isFirstLaunchAfterStartActivity);
				} else {
					pushNotificationsHelper.dismissNotifications(request.getRoomId());
					onRoomIsNoLongerAvailableDialog();
				}
			}, mSubscriptions);
		}
	}

	/**
	 * Returns the first room whose name or id matches, or null. For a request named "general" with
	 * id 5, a room with id 5 listed before "general" is the one returned. TextUtils.equals treats
	 * two nulls as equal, so a null request name matches a room with a null name.
	 */
	private RoomView getRoom(final RoomRequest request, final List<RoomView> rooms) {
		RoomView room = null;

		for (RoomView r : rooms) {
			boolean nameEquals = TextUtils.equals(request.getRoomName(), r.getName());
			boolean idEquals = request.getRoomId() == r.getId();

			if (nameEquals || idEquals) {
				room = r;
				break;
			}
		}
		return room;
	}

	/**
	 * Does nothing without a view. The user must still be in the room's member list (the saved
	 * user id); otherwise the current room is only refreshed.
	 */
	private void displayRoom(final RoomView room, final long messageId, final boolean isRoomTemporary, final boolean isFirstLaunchAfterStartActivity) {
		MVPMainView mainView = getMVPView();

		if (mainView != null) {
			mRooms.setTemporaryRoom(isRoomTemporary);
			mainView.removeNotificationById(String.valueOf(room.getId()));
			if (room.getMembers() != null && room.getMembers().contains(mPreferences.getUserId())) { // check if user still in the room
				mPreferences.saveCurrentRoom(room);

				// A non-negative messageId targets a message, which is fetched from the network on
				// the io scheduler. A negative id just opens the room.
				if (messageId >= 0) {
					mSubscriptions.add(getNetworkMessageUseCase.execute(messageId)
							.subscribeOn(Schedulers.io())
							.subscribe(message -> {
												// If the room is already current and this is not the
												// first launch after the activity started, the
												// message is shown in place. Otherwise the room is
												// opened at that message.
												if (mRooms.isCurrentRoom(room) && !isFirstLaunchAfterStartActivity) {
													messagesRepository.showMessage(message);
												} else {
													mRooms.showRoom(room, message);
												}
											},
									e -> {
										// On any fetch error the room still opens without the
										// message. Only HttpException is examined further; other
										// errors are not reported.
										mRooms.showRoom(room);

										if (e instanceof HttpException) {
											int code = ((HttpException) e).code();

											// A client error such as 404 shows the
											// message-no-longer-available dialog, while a 500 is
											// sent to error reporting.
											if (code >= 400 && code <= 499) {
												onMessageIsNoLongerAvailableDialog();
											} else {
												ErrorReportingTool.report(e);
											}
										}
									}
							));
				} else {
					mRooms.showRoom(room);
				}
			} else {
				mRooms.refreshCurrentRoom();
			}
		}
	}

	public ChatroomsRepository getRooms() {
		return mRooms;
	}

	/**
	 * Linear search of the cached rooms by exact name. The first match wins, and null means no
	 * match.
	 */
	public RoomView getRoom(String roomName) {
		RoomView room = null;
		for (final RoomView r : mRooms.getData()) {
			if (TextUtils.equals(roomName, r.getName())) {
				room = r;
				break;
			}
		}
		return room;
	}

	/**
	 * Same linear search by id. Returns null when no cached room has that id.
	 */
	public RoomView getRoom(long roomId) {
		RoomView room = null;

		for (final RoomView r : mRooms.getData()) {
			if (roomId == r.getId()) {
				room = r;
				break;
			}
		}
		return room;
	}

	public RoomView getCurrentRoom() {
		return mRooms.getCurrentRoom();
	}


	private void onLogout(boolean shouldRestartApplication) {
		MVPMainView view = getMVPView();
		if (view != null) {
			view.suspendChatActivity();
		}
	}

	/**
	 * The mention text is normalized with cleanStringFromWhitespasesAndFirstSymbol before the
	 * lookup. The profile opens only if the view still exists when the user arrives.
	 */
	public void onShowUserProfileFromMention(final String username) {
		compositeDisposable.add(getUserByNameUseCase.execute(cleanStringFromWhitespasesAndFirstSymbol(username)).subscribe(
				userEntity -> {
					final MVPMainView mvpMainView = getMVPView();
					if (mvpMainView != null) {
						mvpMainView.startUserProfileActivity(userEntity.getId());
					}
				}, ErrorReportingTool::report));
	}

	/**
	 * Needs a known current user who is among the invite's members. A null member list shows
	 * nothing.
	 */
	public void invitationReceived(final InvitationView invite) {
		UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
		if (currentUser == null){
			return;
		}

		if (invite.getMembers() != null) {
			if (invite.getMembers().contains(currentUser.getId()) && !isConnectionAvailable) {
				prepareInvitationDialog(invite, invite.getRoom());
			}
		}
	}

	/**
	 * Copies the room's member ids into an unmodifiable list, loads those users, and passes them
	 * to the invitation dialog together with the invite and the room.
	 */
	private void prepareInvitationDialog(final InvitationView invite, final Room room) {
		compositeDisposable.add(
				getUsersByIdsUseCase.execute(Collections.unmodifiableList(new ArrayList<>(room.getMembers()))).subscribe(
						subscribeView -> {
							final MVPMainView mvpMainView = getMVPView();
							if (mvpMainView != null) {
								mvpMainView.showInvitation(invite, room, subscribeView);
							}
						},
						ErrorReportingTool::report
				)
		);
	}

	/**
	 * Picks one use case. A favourite room is unfavoured; a direct room is hidden; a channel the
	 * user is subscribed to is unsubscribed; any other channel is hidden. The progress view stays
	 * up until updateRoom's callback hides it.
	 */
	public void updateRoomAction(RoomView view) {
		MVPMainView mainView = getMVPView();

		if (mainView != null) {
			mainView.showUpdatingProgressView();
			NetworkUseCase updateRoomCase;

			if (view.isFavorite()) {
				updateRoomCase = new UnfavRoomExecutor(aimChatApplication);
				((UnfavRoomExecutor) updateRoomCase).setRoom(view);
			} else {
				if (view.isDirect()) {
					updateRoomCase = new HideRoomExecutor(aimChatApplication);
					((HideRoomExecutor) updateRoomCase).setRoom(view);
				} else {
					if (mRooms.isSubscribedToRoom(view)) {
						updateRoomCase = new RoomUnsubscriptionExecutor(aimChatApplication);
						((RoomUnsubscriptionExecutor) updateRoomCase).setRoom(view);
					} else {
						updateRoomCase = new HideRoomExecutor(aimChatApplication);
						((HideRoomExecutor) updateRoomCase).setRoom(view);
					}
				}
			}
			updateRoom(updateRoomCase);
		}
	}

	/**
	 * Success hides the progress view. On error a toast appears only for
	 * NoInternetConnectionException, and the progress view is hidden either way.
	 */
	private void updateRoom(final NetworkUseCase updateRoomCase) {
		updateRoomCase.execute(o -> {
					final MVPMainView mMainView = getMVPView();
					if (mMainView != null) {
						mMainView.hideUpdatingProgressView();
					}
				}, o -> {
					handleNoInternetError((Throwable) o);
					handleError();
				}
				, mSubscriptions);
	}

	/**
	 * The category name is matched against the roomlist_headers array and its index selects the
	 * action: index 1 favours the room, and every other index, including a name not in the array
	 * (index 0), shows it.
	 */
	public void updateRoomByActivityResult(RoomView view, String categoryName) {
		if (view == null) {
			return;
		}
		MVPMainView mainView = getMVPView();

		if (mainView != null) {
			mainView.showUpdatingProgressView();
			NetworkUseCase updateRoomCase = null;
			int group = 0;
			String[] categories = aimChatApplication.getResources().getStringArray(R.array.roomlist_headers);

			for (int i = 0; i < categories.length; i++) {
				if (TextUtils.equals(categoryName, categories[i])) {
					group = i;
					break;
				}
			}
			switch (group) {
				case 1:
					updateRoomCase = new FavRoomExecutor(aimChatApplication);
					((FavRoomExecutor) updateRoomCase).setRoom(view);
					break;
				case 2:
					updateRoomCase = new ShowRoomExecutor(aimChatApplication, mRooms);
					((ShowRoomExecutor) updateRoomCase).setRoom(view);
					break;
				default:
					updateRoomCase = new ShowRoomExecutor(aimChatApplication, mRooms);
					((ShowRoomExecutor) updateRoomCase).setRoom(view);
					break;
			}

			// updateRoom runs asynchronously, so the drawer closes or the room opens below before
			// the server call finishes.
			updateRoom(updateRoomCase);

			if (mRooms.isCurrentRoom(view)) {
				mainView.closeDrawer();
				return;
			}
			mRooms.showRoom(view);
		}
	}

	/**
	 * If the user is the current user, they are marked online before being saved. After the save,
	 * a local broadcast carries the username under "userStatusLocal".
	 */
	public void userInfoUpdated(final UserEntity user) {
		UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
		if (currentUser != null && user.getId() == currentUser.getId()) {
			user.setOnline(true);
		}
		mSubscriptions.add(updateUserUseCase.execute(user).subscribe(() -> {
			final Intent intent = new Intent(AimChatEvent.EVENT_USERS_STATUS_UPDATED_LOCAL.getName());
			intent.putExtra("userStatusLocal", user.getUsername());
			LocalBroadcastManager.getInstance(aimChatApplication).sendBroadcast(intent);
		}, ErrorReportingTool::report));
	}

	/**
	 * Returns null after onDestroy or once the view has been collected.
	 */
	private MVPMainView getMVPView() {
		return mMainView != null ? mMainView.get() : null;
	}

	private void handleError() {
		final MVPMainView mainView = getMVPView();
		if (mainView != null) {
			mainView.hideUpdatingProgressView();
		}
	}

	/**
	 * keepSession is reset to false only when both the provider and its preferences exist.
	 * requireNonNull throws before the write if the contract is null. A pending start dialog is
	 * shown once and then cleared.
	 */
	public void onResume() {
		isConnectionAvailable = false;
		SharedPreferencesProvider preferencesProvider = mPreferences.getProvider();
		if(preferencesProvider != null && preferencesProvider.getPreferences() != null) {
			SharedPreferences.Editor editor = preferencesProvider.getPreferences().edit();
			Objects.requireNonNull(mPreferences.getContract());
			editor.putBoolean("keepSession", false).apply();
		}
		MVPMainView mainView = getMVPView();
		RoomDismissDialog keepPassedDialog = getStartDialog();
		if (keepPassedDialog != null && mainView != null) {
			mainView.showDismiss(keepPassedDialog);
			setStartDialog(null);
		}
	}

	/**
	 * Skipped when logging out or when no room is current. keepSession is stored as true only when
	 * there is no connection at pause time.
	 */
	public void onPause(final boolean isLogoutApp) {
		isConnectionAvailable = true;
		if (!isLogoutApp && getCurrentRoom() != null) {
			mPreferences.saveCurrentRoom(getCurrentRoom());
			SharedPreferences.Editor editor = mPreferences.getProvider().getPreferences().edit();
			Objects.requireNonNull(mPreferences.getContract());
			editor.putBoolean("keepSession", networkProvider.isNoConnection()).apply();
		}
	}

	public void invalidateAvatar(final UserEntity user) {
		mImageProvider.invalidateAvatarForUser(user);
	}

	public void invalidateAvatar() {
		UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
		if (currentUser != null) {
			invalidateAvatar(currentUser);
		}
	}

	/**
	 * CompositeDisposable.clear disposes its contents but leaves the container usable, so this
	 * presenter can be started again. The network provider's shared subscriptions are cleared too,
	 * along with the pending room creation.
	 */
	public void onDestroy() {
		super.dispose();
		networkProvider.getSubscriptions().clear();
		compositeDisposable.clear();
		mSubscriptions.clear();
		publishersSubscribed = false;
		mPreferences.erasePendingCreateRoom();
		if (mMainView != null) {
			mMainView.clear();
			mMainView = null;
		}
	}

	public void attemptToConnect() {
		attemptLogin();
	}

	/**
	 * Refreshes the provider's status first. With no connection it drops the pending room request,
	 * reports the error to the view, clears the provider's subscriptions and returns false.
	 */
	private boolean checkNetworkStatus() {
		networkProvider.checkNetworkStatus();

		if (networkProvider.isNoConnection()) {
			pendingRoomRequest = null;
			final MVPMainView mainView = getMVPView();
			if (mainView != null) {
				mainView.onInternetConnectionError(false);
			}
			networkProvider.getSubscriptions().clear();
			return false;
		}

		return true;
	}

	/**
	 * Needs a connection, a team URL and a positive saved user id. The team URL is set before the
	 * API base URL is rebuilt from it, and then the remember-me connect begins.
	 */
	private void attemptLogin() {
		if (checkNetworkStatus()) {
			long userId = mPreferences.getUserId();

			if (getTeamUrl() != null && userId > 0) {
				HttpUtils.setTeamUrl(getTeamUrl());
				HttpUtils.updateApiBaseUrl();
				rememberMeConnect();
			}
		}
	}

	/**
	 * Resets the remember-me, connection-in-progress and websocket-restore flags so a later
	 * attempt can start from a clean state.
	 */
	private void handleLoadingDataError(final Throwable e) {
		ErrorReportingTool.report(e);
		Log.e(LOG_TAG, "Loading data error");
		networkProvider.setRememberMeConnecting(false);
		networkProvider.setAndPublishConnectionInProgress(false);
		networkProvider.setRestoreWebSocketInProgress(false);
	}

	/**
	 * Retries through tryToReconnectWebSockets when the heartbeat was lost, or when the websocket
	 * is down while an active network exists.
	 */
	private void handleConnectError(Throwable e) {
		ErrorReportingTool.report(e);
		networkProvider.setRememberMeConnecting(false);
		if (isHeartBeatLost || (!networkProvider.checkWebsocketStatus() &&
				connectivityManagerUtils.getActiveNetworkInfo() != null)) {
			tryToReconnectWebSockets();
		}
	}

	/**
	 * Reopens the current room when the event says the current user subscribed to that same room.
	 */
	public void handleSubscribeRoomEvent(final SubscribeView subscribeView) {
		UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
		RoomView currentRoomView = getCurrentRoom();
		if (currentUser != null && currentRoomView != null) {
			if (subscribeView.getUserId() == currentUser.getId() && currentRoomView.getId() == subscribeView.getRoomId()) {
				mRooms.showRoom(getCurrentRoom());
			}
		}
	}

	/**
	 * Runs a local logout and then tells the view that the application state is wrong.
	 */
	private void handleInvalidToken() {
		compositeDisposable.add(logoutUseCase.execute(new LogoutUseCaseParams("", true, LogoutFlow.LOCAL)).subscribe(() -> {
					MVPMainView mainView = getMVPView();

					if (mainView != null) {
						mainView.onApplicationStateWrong();
					}
				},
				ErrorReportingTool::report));
	}

	/**
	 * Runs only with active network info. A VALID token leads to authorization and then
	 * onAuthSuccessful; an INVALID token clears the remember-me flag and logs out locally. Any
	 * other response triggers nothing here.
	 */
	private void rememberMeConnect() {
		if (connectivityManagerUtils.getActiveNetworkInfo() != null) {
			networkProvider.setRememberMeConnecting(true);
			networkProvider.setRestoreWebSocketInProgress(true);
			compositeDisposable.add(networkProvider.refreshAuthToken()
					.subscribe(response -> {
								if (response == NetworkProvider.TokenState.VALID) {
									new AuthorizationExecutor(aimChatApplication)
											.execute(this::onAuthSuccessful, MainPresenter.this::handleConnectError, mSubscriptions);
								} else if (response == NetworkProvider.TokenState.INVALID) {
									networkProvider.setRememberMeConnecting(false);
									handleInvalidToken();
								}
							}, this::handleConnectError
					));
		}
	}

	/**
	 * Chooses how to catch up. If the last event was 3 days ago with 12 newer events, they are
	 * replayed; with 45 newer events, or with no stored time (0), the full REST load runs.
	 * Counting starts one millisecond after the last event time. A failed count only resets flags;
	 * neither load starts.
	 */
	private void onAuthSuccessful(final UserEntity user) {
		mRooms.refreshCurrentRoom();

		long lastEventTime = mPreferences.getLastEventTime();
		long currentTime = System.currentTimeMillis();
		long daysBetween = TimeUnit.MILLISECONDS.toDays(currentTime - lastEventTime);

		if (lastEventTime > 0 && daysBetween < MAX_DAYS_FOR_UPDATE_BY_EVENTS) {
			compositeDisposable.add(getEventsCountUseCase.execute(new GetEventsCountParams(lastEventTime + 1, null)).subscribe(
					eventCount -> {
						if (eventCount > MAX_EVENT_COUNT_FOR_UPDATE_BY_EVENTS) {
							updateByRest(user);
						} else {
							updateByEvents(user);
						}
					},
					e -> handleLoadingDataError(e)));
		} else {
			updateByRest(user);
		}
	}

	/**
	 * Called after a full load. Shows the no-longer-available dialog when there is no current
	 * room, or when the repository no longer knows it; in that second case its notifications are
	 * also dismissed.
	 */
	private void checkIfCurrentRoomAvailable() {
		RoomView currentRoom = mRooms.getCurrentRoom();
		if (currentRoom == null) {
			onRoomIsNoLongerAvailableDialog();
		} else if (mRooms.getRoom(currentRoom.getId()) == null) {
			pushNotificationsHelper.dismissNotifications(currentRoom.getId());
			onRoomIsNoLongerAvailableDialog();
		}
	}

	/**
	 * setUser runs before the STOMP connect. Once connected, incoming events are buffered and
	 * missed-event processing is flagged while the initial data for the saved room loads.
	 */
	private void updateByRest(final UserEntity user) {
		setUser(user);
		compositeDisposable.add(connectToStomp().subscribe(
				token -> {
					networkProvider.setRestoreWebSocketInProgress(false);
					eventSaverUtils.setSaveInProcess(true);
					networkProvider.setProcessingMissedEvents(true);
					initialLoadingDataExecutor.setRoomId(mPreferences.getSavedRoomId());
					initialLoadingDataExecutor.execute(response -> {
								currentUserRepository.initCurrentUserObservable(user.getId());
								mRooms.refreshCurrentChat();
								// Events buffered during the load are sent only after it
								// completes, and the processing flag is cleared later by the
								// timer.
								eventSaverUtils.sendAllSavedEventsAndClear();
								resetEventProcessingFlag();
								networkProvider.setAndPublishConnectionInProgress(false);
								isHeartBeatLost = false;
								networkProvider.setRestoreWebSocketInProgress(false);
								networkProvider.getSubscriptions().clear();

								MVPMainView mainView = getMVPView();

								if (mainView != null) {
									mainView.authSuccess();
								}
								draftsRepository.checkMessagesStatusesInRooms();
								// This fires the auth-and-sync publisher, which replays any
								// pending room request in onStart's subscriber.
								networkProvider.sendAuthAndSyncFinished(true);
								mPreferences.setIsNeedChatUpdate(false);
								networkProvider.setRememberMeConnecting(false);
								checkIfCurrentRoomAvailable();
							},
							e -> {
								networkProvider.setProcessingMissedEvents(false);
								networkProvider.setRememberMeConnecting(false);
								eventSaverUtils.setSaveInProcess(false);
								// On failure the buffered events are dropped rather than sent.
								eventSaverUtils.clearSavedEvents();
								networkProvider.setAndPublishConnectionInProgress(false);
								mPreferences.setIsNeedChatUpdate(false);
								handleLoadingDataError(e);
							}

					);
				},
				error -> {
					networkProvider.setRememberMeConnecting(false);
					networkProvider.setRestoreWebSocketInProgress(false);
					mPreferences.setIsNeedChatUpdate(false);
					networkProvider.setAndPublishConnectionInProgress(false);
					handleConnectError(error);
				}));
	}

	/**
	 * Clears the missed-events flag 3500 ms later, on RxJava's default computation scheduler for
	 * timer.
	 */
	private void resetEventProcessingFlag() {
		compositeDisposable.add(Observable.timer(3500, TimeUnit.MILLISECONDS).subscribe(
				l -> networkProvider.setProcessingMissedEvents(false),
				ErrorReportingTool::report));
	}

	/**
	 * lastEventTime is read before connecting. After STOMP connects, events for all rooms (roomId
	 * null) from one millisecond after that time are fetched.
	 */
	private void updateByEvents(final UserEntity user) {
		setUser(user);
		long lastEventTime = mPreferences.getLastEventTime();
		compositeDisposable.add(connectToStomp().subscribe(
				token -> {
					networkProvider.setRestoreWebSocketInProgress(false);
					eventSaverUtils.setSaveInProcess(true);
					getAllEventsExecutor.setDate(lastEventTime + 1);
					getAllEventsExecutor.setRoomId(null);
					getAllEventsExecutor.execute(
							time -> {
								currentUserRepository.initCurrentUserObservable(user.getId());
								// A positive time is stored as the last processed event, and only
								// buffered events after it are sent. Otherwise all buffered events
								// are sent.
								if (time > 0) {
									eventSaverUtils.saveLastProcessedEventTime(time);
									eventSaverUtils.sendAllSavedEventsAfterTime(time);
								} else {
									eventSaverUtils.sendAllSavedEventsAndClear();
								}
								networkProvider.sendAuthAndSyncFinished(true);
								resetEventProcessingFlag();
								mPreferences.setIsNeedChatUpdate(false);
								networkProvider.setAndPublishConnectionInProgress(false);
								draftsRepository.checkMessagesStatusesInRooms();
								networkProvider.setRememberMeConnecting(false);
							},
							e -> {
								networkProvider.setRememberMeConnecting(false);
								eventSaverUtils.sendAllSavedEventsAndClear();
								networkProvider.setProcessingMissedEvents(false);
								networkProvider.setAndPublishConnectionInProgress(false);
								mPreferences.setIsNeedChatUpdate(false);
								handleLoadingDataError(e);
								// After the failed replay has flushed the buffer and reset the
								// flags, it falls back to a full REST load.
								updateByRest(user);

							});
				},
				error -> {
					networkProvider.setRememberMeConnecting(false);
					mPreferences.setIsNeedChatUpdate(false);
					networkProvider.setRestoreWebSocketInProgress(false);
					handleConnectError(error);
					networkProvider.setAndPublishConnectionInProgress(false);
				}));
	}

	/**
	 * Wraps the callback-based executor. Each success callback emits the stored last event time if
	 * the subscriber is still attached. Connect failures go straight to handleConnectError rather
	 * than through the emitter, so the Observable never errors or completes from here.
	 */
	private Observable<Long> connectToStomp() {
		StompConnectExecutor connectExecutor = new StompConnectExecutor(aimChatApplication);
		return Observable.create(emitter -> connectExecutor.execute(
				aBoolean -> {
					if (!emitter.isDisposed()) {
						emitter.onNext(mPreferences.getLastEventTime());
					}
					showConnectionTypeToast();
					networkProvider.finishConnectToWebsocket();
				},
				MainPresenter.this::handleConnectError));
	}

	private void showConnectionTypeToast() {
	}

	/**
	 * Saves login, username and id, then calls updateUserId after the id is stored. Drafts, the
	 * user observer and the network provider's user id follow.
	 */
	private void setUser(final UserEntity user) {
		mPreferences.getProvider().saveLogin(user.getUsername());
		mPreferences.getProvider().saveUsername(user.getUsername());
		mPreferences.getProvider().saveUserId(user.getId());
		mPreferences.updateUserId();
		draftsRepository.loadDrafts();
		initWithUserId();
		userInfoUpdated(user);
		networkProvider.setUserId(user.getId());
	}

	private void initWithUserId() {
		newUsersRepository.initDataObserver();
	}

	private String getTeamUrl() {
		return mPreferences.getProvider().getTeamUrl();
	}

	private String cleanStringFromWhitespasesAndFirstSymbol(String matchedText) {
		return matchedText.replaceAll("\\s+", "").replaceAll("\\W+$", "").substring(1);
	}

	/**
	 * The cleaned name is looked up in the repository. The switch reuses
	 * updateRoomByActivityResult with the channels header as its category name.
	 */
	public void showRoomByMention(final String matchedRoomName) {
		final RoomView room = mRooms.getRoom(cleanStringFromWhitespasesAndFirstSymbol(matchedRoomName));
		if (room != null) {
			singleEvent.run(() -> updateRoomByActivityResult(room, resourceUtils.getString(R.string.channels_rooms_header)));
		}
	}

	public Intent getViewIntentWithUrl(final String matchedURL) {
		final String normalizedURL = matchedURL.replaceAll("\\s+", "");
		Uri uri = Uri.parse(normalizedURL);

		if (!normalizedURL.startsWith("http://") && !normalizedURL.startsWith("https://")) {
			uri = Uri.parse("http://" + normalizedURL);
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);

		return intent;
	}

	/**
	 * If a reaction with this emoji exists that the current user has not set, the user is added to
	 * it. In every other case, including no such reaction or an unknown current user, the reaction
	 * is toggled on the server and removed locally on success.
	 */
	public void toggleReaction(final MessageEntity message, final String unicodeReaction) {
		for (int position = 0; position < message.getReactions().size(); position++) {
			ReactionView reaction = message.getReactions().get(position);
			if (unicodeReaction.equals(reaction.getReactionUnicode())) {
				if (currentUserRepository.getLastUpdatedCurrentUser() != null && !reaction.getUsersId().contains(currentUserRepository.getLastUpdatedCurrentUser().getId())) {
					onClickReaction(message.getId(), unicodeReaction);
					return;
				}
			}
		}

		ToggleReactionExecutor toggleReactionExecutor = new ToggleReactionExecutor(aimChatApplication);
		toggleReactionExecutor.setReactionUnicode(unicodeReaction);
		toggleReactionExecutor.setHistoryId(message.getId());
		toggleReactionExecutor.execute(
				response -> {
					if (response.isSuccessful()) {
						removeReaction(message, unicodeReaction);
					}
				},
				e -> handleNoInternetError(e));
	}

	/**
	 * Changes the first reaction with this emoji and then persists the whole message as a REACTION
	 * update. Nothing changes when the current user is unknown.
	 */
	private void removeReaction(final MessageEntity messageEntity, final String reactionUnicode) {
		RequestExecutor executor = new RequestExecutor();
		if (currentUserRepository.getLastUpdatedCurrentUser() == null) {
			return;
		}
		final long currentUserId = currentUserRepository.getLastUpdatedCurrentUser().getId();
		for (int i = 0; i < messageEntity.getReactions().size(); i++) {
			ReactionView reaction = messageEntity.getReactions().get(i);
			if (reactionUnicode.equals(reaction.getReactionUnicode())) {
				// If the current user is its only user, the whole reaction is dropped from the
				// message.
				if (reaction.getUsersId().size() == 1) {
					messageEntity.getReactions().remove(reaction);
				}
				// Boxing to Long selects List.remove(Object); a bare long would widen to no int
				// overload and the index form must not be used.
				reaction.getUsersId().remove(Long.valueOf(currentUserId));
				break;
			}
		}
		executor.execute(updateMessageUseCase.execute(new UpdateMessageParams(
						messageEntity, UpdatePayloadsType.REACTION)),
				Functions.EMPTY_ACTION, ErrorReportingTool::report);
	}

	/**
	 * Only links whose authority equals the team URL plus the prompt_team_url suffix (ignoring
	 * case) are examined. "…#/chat/12/message/345" gives room 12 and history 345. It jumps in-app
	 * only when room 12 is known; every other case, including a parse failure, opens the browser.
	 */
	public void startBrowseLink(String matchedURL) {
		Uri uri = Uri.parse(matchedURL);
		MVPMainView mainView = getMVPView();
		if (mainView != null) {
			String teamUrl = getTeamUrl() + aimChatApplication.getString(R.string.prompt_team_url);
			if (uri.getAuthority() != null && uri.getAuthority().equalsIgnoreCase(teamUrl)) {
				Pattern pattern = Pattern.compile("#/chat/(\\d+)/message/(\\d+)");
				Matcher m = pattern.matcher(matchedURL);
				if (m.find()) {
					try {
						String roomId = m.group(1).trim();
						String historyId = m.group(2).trim();

						if (getRoomById(roomId) != null) {
							goToMessage(Long.parseLong(roomId), Long.parseLong(historyId));
						} else {
							mainView.showBrowser(matchedURL);
						}
					} catch (Exception e) {
						mainView.showBrowser(matchedURL);
					}
				} else {
					mainView.showBrowser(matchedURL);
				}
			} else {
				mainView.showBrowser(matchedURL);
			}
		}
	}

	/**
	 * The local lookup's first callback shows the message directly. Its completion callback
	 * requests an OLDER page around historyId and shows the page message with that id. The local
	 * container is disposed once a show succeeds.
	 */
	private void goToMessage(long roomId, long historyId) {
		CompositeDisposable compositeDisposableLocal = new CompositeDisposable();
		mSubscriptions.add(getLocalMessageUseCase.execute(historyId).subscribe(
				message -> compositeDisposableLocal.add(showMessageUseCase.execute(
						new ShowMessageUseCaseParams(roomId, message)).subscribe(
						compositeDisposableLocal::dispose, Functions.emptyConsumer())),
				ErrorReportingTool::report,
				() -> compositeDisposableLocal.add(getMessagesPageUseCase.execute(
						new GetMessagesPageParams(PageRequestMode.OLDER, historyId, true)).subscribe(
						page -> {
							for (final MessageEntity message : page.getMessages()) {
								if (message.getId() == historyId) {
									compositeDisposableLocal.add(showMessageUseCase.execute(
											new ShowMessageUseCaseParams(roomId, message)).subscribe(
											compositeDisposableLocal::dispose,
											Functions.emptyConsumer()));
								}
							}
						}, ErrorReportingTool::report))));
	}

	/**
	 * Returns null when the id cannot be parsed or the room is unknown.
	 */
	private RoomView getRoomById(final String roomId) {
		RoomView view = null;
		try {
			view = mRooms.getRoom(Long.parseLong(roomId));
		} catch (Exception ignore) {
		}
		return view;
	}

	public void changePendingMessagesStatus() {
		draftsRepository.internetConnectionDropped();
	}

	/**
	 * Shows the offline status and flags the heartbeat as lost. Every emission of the ping
	 * observable marks the connection as lost and runs attemptLogin again.
	 */
	public void tryToReconnectWebSockets() {
		if (getMVPView() != null) {
			if (getCurrentRoom() != null && getCurrentRoom().isDirect()) {
				getMVPView().statusDirectOffLine();
			} else {
				getMVPView().statusRoomOffLine();
			}
		}
		isHeartBeatLost = true;
		PingServerExecutor executor = new PingServerExecutor(aimChatApplication);
		compositeDisposable.add(executor.getObservable().subscribe(
				s -> {
					networkProvider.setNoConnection();
					Log.e("heartBeatsLost", "tryToReconnectWebSockets OnNext " + s);
					attemptLogin();
				},
				ErrorReportingTool::report));
	}

	/**
	 * The state counts as valid only when a current room exists.
	 */
	public void checkApplicationState() {
		MVPMainView mainView = getMVPView();

		if (mainView != null) {
			if (getCurrentRoom() == null) {
				mainView.onApplicationStateWrong();
			} else {
				mainView.onApplicationStateValid();
			}
		}
	}

	/**
	 * Success is ignored. Any failure shows the generic error toast, unlike the other handlers,
	 * which react only to NoInternetConnectionException.
	 */
	public void markAllAsRead() {
		MarkAllAsReadExecutor executor = new MarkAllAsReadExecutor(aimChatApplication);
		executor.execute(Functions.emptyConsumer(), o -> {
					MVPMainView mainView = getMVPView();

					if (mainView != null) {
						mainView.showShortToast(errorMessageHelper.getErrorMessage());
					}
				}
		);
	}

	private void handleNoInternetError(final Throwable e) {
		// Compares exact classes, so a subclass of NoInternetConnectionException shows no toast.
		if (e.getClass() == NoInternetConnectionException.class) {
			final MVPMainView mainView = getMVPView();
			if (mainView != null) {
				mainView.showShortToast(errorMessageHelper.getErrorMessage());
			}
		}
	}

	public void saveDefaultRoomsAsCurrentToPreferences() {
		mPreferences.saveCurrentRoom(mRooms.getDefaultRoom());
	}

	public void setupRoomSettingsActivity() {
		MVPMainView view = getMVPView();
		if (view != null) {
			view.startRoomSettingActivity(mRooms.getCurrentRoomId());
		}
	}

	public void setupRoomSettingsActivityForResult() {
		MVPMainView view = getMVPView();
		if (view != null) {
			view.startRoomSettingsActivityForResult(mRooms.getCurrentRoomId());
		}
	}

	/**
	 * On success the reaction is added to the local copy. Only NoInternetConnectionException
	 * reaches the user, as a toast; other errors are ignored.
	 */
	public void onClickReaction(final long historyId, final String reaction) {
		AddReactionExecutor executor = new AddReactionExecutor(aimChatApplication);
		executor.setReactionUnicode(reaction);
		executor.setHistoryId(historyId);
		executor.execute(
				response -> {
					if (response.isSuccessful()) {
						addReactionLocally(historyId, reaction);
					}
				},
				throwable -> {
					if (throwable.getClass() == NoInternetConnectionException.class) {
						final MVPMainView mainView = getMVPView();
						if (mainView != null) {
							mainView.showShortToast(errorMessageHelper.getErrorMessage());
						}
					}
				});
	}

	/**
	 * Builds a reaction for the current room and user, then loads the local message. Whether
	 * contains matches depends on ReactionView's equality. On a match, the user is added to the
	 * first reaction with the same emoji if not already there; otherwise the new reaction is
	 * appended. The message is then persisted.
	 */
	private void addReactionLocally(final long historyId, final String reaction) {
		ReactionView reactionView = new ReactionView();
		reactionView.setReactionUnicode(reaction);
		reactionView.setHistoryId(historyId);
		reactionView.setRoomId(mRooms.getCurrentRoom().getId());
		reactionView.setUsersId(Collections.singletonList(currentUserRepository.getLastUpdatedCurrentUser().getId()));
		RequestExecutor executor = new RequestExecutor();
		executor.execute(getLocalMessageUseCase.execute(reactionView.getHistoryId()), message -> {
			if (currentUserRepository.getLastUpdatedCurrentUser() == null) {
				return;
			}
			final long currentUserId = currentUserRepository.getLastUpdatedCurrentUser().getId();
			if (message.getReactions().contains(reactionView)) {
				for (int i = 0; i < message.getReactions().size(); i++) {
					ReactionView view = message.getReactions().get(i);
					if (reactionView.getReactionUnicode().equals(view.getReactionUnicode())) {
						if (!view.getUsersId().contains(currentUserId)) {
							List<Long> usersId = view.getUsersId();
							usersId.add(currentUserId);
							view.setUsersId(usersId);
						}
						break;
					}
				}
			} else {
				message.getReactions().add(reactionView);
			}
			executor.execute(updateMessageUseCase.execute(new UpdateMessageParams(
							message, UpdatePayloadsType.REACTION)),
					Functions.EMPTY_ACTION, ErrorReportingTool::report);
		}, ErrorReportingTool::report);
	}
}
