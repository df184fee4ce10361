/*
 * Presenter for the share-message screen. It gathers destinations (the non-direct rooms the
 * current user belongs to plus the active users), tracks which one is picked, and sends the
 * forwarded message into that room as a new SHARED message, creating a direct chat first when none
 * exists. The view is held through a WeakReference that onAttachView replaces and onDetachView
 * clears. The fields items, selectedRoomName and sharedMessage link the load, select and send
 * paths. The expected flow is setSharedMessage and requestAllUsers, then a selection through
 * onItemClicked or setSelectedRoom, then onSendBtnClick, and finally onDestroy to stop
 * subscriptions.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.injectors.scopes.ShareMessagesScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageType;
import com.alreto.aimprosoftchat.mvp.models.RoomNamesModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.transformers.RoomNamesTransformer;
import com.alreto.aimprosoftchat.mvp.usecases.CreateDirectExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.SendMessageExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetActiveUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPShareMessageActivityView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

@ShareMessagesScope
public class ShareMessageActivityPresenterImpl extends BaseUserActivityPresenterImpl
    implements ShareMessageActivityPresenter {

  /**
   * Destinations gathered by requestAllUsers. This class never clears the list, so each successful
   * load appends to earlier entries. onSendBtnClick checks the selection against this full list
   * even when a guest is shown a filtered one.
   */
  private final ArrayList<RoomNamesModel> items = new ArrayList<>();

  private final ChatroomsRepository chatroomsRepository;
  private final AimChatApplication aimChatApplication;
  private final GetUserByIdUseCase getUserByIdUseCase;
  private final GetActiveUsersUseCase getActiveUsersUseCase;
  private final CurrentUserRepository currentUserRepository;
  private final DraftsRepository draftsRepository;
  private final RoomNamesTransformer roomNamesTransformer;
  private final ToastUtils toastUtils;
  private final ErrorMessageHelper errorMessageHelper;
  /**
   * Weak, so it does not keep the screen from being garbage-collected; set to null by
   * onDetachView.
   */
  private WeakReference<MVPShareMessageActivityView> viewReference;
  /**
   * Message being forwarded, as normalised by setSharedMessage; attached to every outgoing
   * message.
   */
  private MessageEntity sharedMessage;
  /**
   * Chosen destination, where null means nothing is selected.
   */
  private RoomNamesModel selectedRoomName;

  @Inject
  ShareMessageActivityPresenterImpl(
      final MVPShareMessageActivityView view,
      final ChatroomsRepository chatroomsRepository,
      final AimChatApplication aimChatApplication,
      final GetUserByIdUseCase getUserByIdUseCase,
      final GetActiveUsersUseCase getActiveUsersUseCase,
      final GetCachedUserByIdUseCase getCachedUserByIdUseCase,
      final CurrentUserRepository currentUserRepository,
      final DraftsRepository draftsRepository,
      final RoomNamesTransformer roomNamesTransformer,
      final ToastUtils toastUtils,
      final NetworkProvider network,
      final ErrorMessageHelper errorMessageHelper,
      final ResourceUtils resourceUtils) {
    super(chatroomsRepository, network, currentUserRepository, null);
    setBaseStatusView(view);
    viewReference = new WeakReference<>(view);

    this.chatroomsRepository = chatroomsRepository;
    this.aimChatApplication = aimChatApplication;
    this.getUserByIdUseCase = getUserByIdUseCase;
    this.getActiveUsersUseCase = getActiveUsersUseCase;
    this.currentUserRepository = currentUserRepository;
    this.draftsRepository = draftsRepository;
    this.roomNamesTransformer = roomNamesTransformer;

    // compositeDisposable is inherited; it collects the active-users subscription and is cleared
    // in onDestroy.
    this.compositeDisposable = new CompositeDisposable();
    this.toastUtils = toastUtils;
    this.errorMessageHelper = errorMessageHelper;
  }

  @Override
  public void onAttachView(final MVPShareMessageActivityView view) {
    viewReference = new WeakReference<>(view);
  }

  @Override
  public void onSendBtnClick(final String message) {
    viewReference.get().showProgressDialog();
    RoomView currentRoom = chatroomsRepository.getCurrentRoom();
    // Because && binds tighter than ||, sending proceeds when the selection is one of the loaded
    // items, or when the current room is private or direct and something is selected. The second
    // case covers requestAllUsers pinning the current room without loading any items. For example,
    // in a private current room, items is empty, the selection is that room, and the second test
    // passes.
    if (items.contains(selectedRoomName)
        || currentRoom != null
            && (currentRoom.isPrivate() || currentRoom.isDirect())
            && selectedRoomName != null) {
      if (selectedRoomName.isDirect() && chatroomsRepository.getDirectRoom(selectedRoomName.getRoomName()) == null) {
        // No direct chat with the user yet: it is made first (a user's roomId is the user's id)
        createDirect(selectedRoomName.getRoomId(), message);
        return;
      }
      // Direct destinations are found by room name, and other rooms by id.
      sendMessage(message,
          selectedRoomName.isDirect()
              ? chatroomsRepository.getDirectRoom(selectedRoomName.getRoomName())
              : chatroomsRepository.getRoom(selectedRoomName.getRoomId()),
          sharedMessage);
    } else {
      // No valid target, so the progress dialog opened above is closed before the error is shown.
      viewReference.get().dismissProgressDialog();
      viewReference.get().setRoomNameSearchError();
    }
  }

  @Override
  public void requestAllUsers() {
      // Inside a private or direct room, the share is locked to that room and no list is loaded.
      RoomView currentRoom = chatroomsRepository.getCurrentRoom();
      if (currentRoom != null && (currentRoom.isDirect() || currentRoom.isPrivate())) {
          viewReference.get().setupShareToPrivateRoom();
          setSelectedRoom(roomNamesTransformer.transform(currentRoom));
      } else {
        compositeDisposable.add(getActiveUsersUseCase
                .execute(null)
                .subscribe(
                        users -> {
                          // The view may have detached during the load; in that case the result is
                          // dropped.
                          if (viewReference == null || viewReference.get() == null) {
                            return;
                          }
                          UserEntity currentUserEntity = currentUserRepository.getLastUpdatedCurrentUser();

                          for (RoomView roomView : chatroomsRepository.getData()) {
                            // Only non-direct rooms whose members include the current user's id
                            // are added. When the current user is unknown, no rooms are added,
                            // only users.
                            if (!roomView.isDirect() && currentUserEntity != null && roomView.getMembers().contains(currentUserEntity.getId())) {
                              items.add(roomNamesTransformer.transform(roomView));
                            }
                          }
                          for (UserEntity user : users) {
                            items.add(roomNamesTransformer.transform(user));
                          }
                          // With a current room, that room is sorted to the front; otherwise the
                          // list is sorted by name, ignoring case.
                          if (currentRoom != null) {
                            Collections.sort(items, getMembersRoleComparator(currentRoom.getId()));
                          } else {
                            Collections.sort(items, (o1, o2) -> o1.getRoomName()
                                    .toLowerCase()
                                    .compareTo(o2.getRoomName().toLowerCase()));
                          }

                          // Guests see only entries for which isRoomExist(name) is true, in a
                          // separate list, so items still holds every entry.
                          if (currentUserEntity != null && currentUserEntity.isGuest()) {
                            ArrayList<RoomNamesModel> list = new ArrayList<>();
                            for (RoomNamesModel item : items) {
                              if (chatroomsRepository.isRoomExist(item.getRoomName())) {
                                list.add(item);
                              }
                            }
                            viewReference.get().initRoomNamesAdapter(list);
                          } else {
                            viewReference.get().initRoomNamesAdapter(items);
                          }
                        },
                        ErrorReportingTool::report));
      }
  }

  // Current room goes first, the rest are ordered by name ignoring case.
  private Comparator<RoomNamesModel> getMembersRoleComparator(long currentRoomId) {
    // Example with current id 5: comparing "beta"(5) with "Alpha"(7) gives -1 because o1 is the
    // current room, so "beta" comes first despite its name; comparing "Alpha"(7) with "Cat"(9)
    // falls through to the name comparison.
    return (o1, o2) -> (o1.getRoomId() == currentRoomId || o2.getRoomId() == currentRoomId)
            ? o2.getRoomId() == currentRoomId ? 1 : -1
            : o1.getRoomName()
            .toLowerCase()
            .compareTo(o2.getRoomName().toLowerCase());
  }

  @Override
  public void setSelectedRoom(RoomNamesModel selectedRoom) {
    selectedRoomName = selectedRoom;
  }

  @Override
  public void setSharedMessage(final MessageEntity sharedMessage) {
    // Null clears any message set before.
    if (sharedMessage == null) {
      this.sharedMessage = null;
      return;
    }

    // If the message has text, it is kept as is. If its text is empty and it wraps another shared
    // message, the inner one is kept, so forwarding a plain re-share passes on the original rather
    // than nesting it. Otherwise the message is kept unchanged.
    if (!TextUtils.isEmpty(sharedMessage.getMessage())) {
      this.sharedMessage = sharedMessage;
    } else if (sharedMessage.getSharedMessage() != null) {
      this.sharedMessage = sharedMessage.getSharedMessage();
    } else {
      this.sharedMessage = sharedMessage;
    }
  }

  private void createDirect(final long userId, final String message) {
    // A new executor is made per send; its callback gets the created room and sends into it right
    // away.
    CreateDirectExecutor createDirectExecutor = new CreateDirectExecutor(aimChatApplication);
    createDirectExecutor.setUserId(userId);
    createDirectExecutor.setUserIsGuest(currentUserRepository.isGuest());
    createDirectExecutor.execute(room -> sendMessage(message, room, sharedMessage));
  }

  private void sendMessage(final String message, final RoomView room,
      MessageEntity roomShareMessage) {
    // One timestamp feeds both the created time and the hash from getMessageUid, so the two agree.
    long sentTimestamp = System.currentTimeMillis();
    MessageEntity messageEntity = new MessageEntity();
    messageEntity.setMessage(message);
    messageEntity.setCreated(sentTimestamp);
    messageEntity.setSharedMessage(roomShareMessage);
    messageEntity.setRoomId(room.getId());
    messageEntity.setMessageType(MessageType.SHARED.getName());
    messageEntity.setHash(aimChatApplication.getMessageUid(sentTimestamp));

    SendMessageExecutor sendMessageExecutor =
        new SendMessageExecutor(aimChatApplication, draftsRepository);
    sendMessageExecutor.setRoomId(room.getId());
    sendMessageExecutor.setMessage(messageEntity);
    // On success, the view closes the dialog and receives the room as its result. On failure, the
    // message is removed from both pending and undelivered drafts before the error is reported.
    sendMessageExecutor.execute(
        sentMessage -> {
          if (viewReference != null) {
            viewReference.get().dismissProgressDialog();
            viewReference.get().finishWithResult(room);
          }
        },
        throwable -> {
          draftsRepository.removePendingMessage(messageEntity);
          draftsRepository.removeUndeliveredMessage(messageEntity);
          if (viewReference != null) {
            viewReference.get().dismissProgressDialog();
          }
          handleSendError(throwable);
        });
  }

  private void handleSendError(final Throwable throwable) {
    // Shows the user a short error toast and also reports the throwable.
    showErrorToast();
    ErrorReportingTool.report(throwable);
  }

  private void showErrorToast() {
    toastUtils.showShortToast(errorMessageHelper.getSharredMessageError());
  }

  @Override
  public void onItemClicked(boolean isSelected, RoomNamesModel item) {
    // Deselecting resets the view and clears selectedRoomName, so a send cannot target it.
    if (isSelected) {
      setSelectedRoom(null);
      viewReference.get().resetSelectedRoom();
    } else {
      setSelectedRoom(item);

      viewReference.get().selectRoom(item);
    }
  }

  @Override
  public void onDetachView() {
    // After this, the send callbacks skip the view because they test viewReference for null.
    viewReference.clear();
    viewReference = null;
  }

  @Override
  public void onDestroy() {
    // Clearing the composite stops the active-users subscription from delivering to a destroyed
    // screen.
    super.dispose();
    compositeDisposable.clear();
  }
}
