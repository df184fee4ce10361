/*
 * Drives a dialog that changes one member's role in a room. onViewCreated records the room and
 * selected user and fills the view. Each click method then builds a fresh executor for that room
 * and user, starts it and closes the dialog, and failures reach the view as a toast with the
 * helper's message. The owner and admin queries read the repository's current room, not the room
 * passed to onViewCreated.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.AssignAsAdminExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.CancelAdminExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.ChangeOwnerExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.DismissUsersExecutor;
import com.alreto.aimprosoftchat.mvp.views.MVPReassignRightsView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReassignRightsPresenter {

    private AimChatApplication aimChatApplication;

    private final SharedPreferencesProvider sharedPreferencesProvider;

    private MVPReassignRightsView reassignRightsView;

    private UserEntity userEntity;

    private ErrorMessageHelper errorMessageHelper;

    private ChatroomsRepository mRooms;

    private RoomView roomView;

    private final IAdditionalDataRepository additionalDataCountRepository;

    @Inject
    public ReassignRightsPresenter(final SharedPreferencesProvider sharedPreferencesProvider,
                                   final AimChatApplication aimChatApplication,
                                   final MVPReassignRightsView reassignRightsView,
                                   final ChatroomsRepository mRooms,
                                   ErrorMessageHelper errorMessageHelper,
                                   final IAdditionalDataRepository additionalDataCountRepository) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.reassignRightsView = reassignRightsView;
        this.aimChatApplication = aimChatApplication;
        this.mRooms = mRooms;
        this.errorMessageHelper = errorMessageHelper;
        this.additionalDataCountRepository = additionalDataCountRepository;
    }

    private MVPReassignRightsView getMVPView() {
        return reassignRightsView;
    }

    /**
     * Must run before any click method, because those read the roomView and userEntity set here. A
     * click before this call throws NullPointerException when roomView or userEntity is
     * dereferenced.
     */
    public void onViewCreated(RoomView roomView, UserEntity UserEntity) {
        this.userEntity = UserEntity;
        this.roomView = roomView;

        getMVPView().setUserData(UserEntity);
        getMVPView().addAdditionalOptions(roomView.getName());
    }

    public void reassignOwnerRightsClick() {
        ChangeOwnerExecutor executor = new ChangeOwnerExecutor(aimChatApplication);
        executor.setRoomId(roomView.getId());
        executor.setUserEntity(userEntity);

        // The success callback dismisses the dialog, and the line after execute also dismisses it
        // at once, so the dialog closes without waiting for the result and the view can receive
        // dismissDialog twice. The error callback ignores the throwable and shows only the
        // helper's message.
        executor.execute(
                response -> getMVPView().dismissDialog(),
                e -> getMVPView().showErrorToast(errorMessageHelper.getErrorMessage()));

        getMVPView().dismissDialog();
    }

    public void assignAsAdminClick() {
        AssignAsAdminExecutor executor = new AssignAsAdminExecutor(aimChatApplication);
        executor.setRoomId(roomView.getId());
        executor.setUserEntity(userEntity);

        executor.execute(
                response -> getMVPView().dismissDialog(),
                e -> getMVPView().showErrorToast(errorMessageHelper.getErrorMessage()));

        getMVPView().dismissDialog();
    }

    public void cancelAdminRights() {
        CancelAdminExecutor executor = new CancelAdminExecutor(aimChatApplication);
        executor.setRoomId(roomView.getId());
        executor.setUserEntity(userEntity);

        executor.execute(
                response -> getMVPView().dismissDialog(),
                e -> getMVPView().showErrorToast(errorMessageHelper.getErrorMessage()));

        getMVPView().dismissDialog();
    }

    public void removeFromRoomClick() {
        DismissUsersExecutor executor = new DismissUsersExecutor(aimChatApplication);
        executor.setRoom(roomView);
        // The executor takes a list of user ids, so the single selected user is wrapped in a
        // one-element list.
        ArrayList<Long> list = new ArrayList<>();
        list.add(Long.valueOf(userEntity.getId()));
        executor.setUsers(list);

        executor.execute(
                aVoid -> getMVPView().dismissDialog(),
                throwable ->
                getMVPView().showErrorToast(errorMessageHelper.getErrorMessage()));

        getMVPView().dismissDialog();
    }

    /**
     * Returns the user id kept by SharedPreferencesProvider; it does not depend on the room or the
     * selected user.
     */
    public long getCurrentUserId() {
        return sharedPreferencesProvider.getUserId();
    }

    /**
     * With no current room the owner id is -1, so isOwner(42) returns false; only a userId of -1
     * would match in that case.
     */
    public boolean isOwner(long userId) {
        long roomOwnerId = getRoomOwnerId();
        return roomOwnerId == userId;
    }

    /**
     * With no current room getAdminsId yields an empty list, so the result is false.
     */
    public boolean isAdmin(long userId) {
        return getAdminsId() != null && getAdminsId().contains(userId);
    }

    /**
     * Copies the current room's admin ids into a new list, so callers cannot change the
     * repository's own collection through the returned value.
     */
    private ArrayList<Long> getAdminsId() {
        RoomView currentRoom = mRooms.getCurrentRoom();

        ArrayList<Long> list = new ArrayList<>();
        if (currentRoom != null)
            list.addAll(mRooms.getAdmins(currentRoom.getId()));

        return list;
    }

    /**
     * -1 stands for no current room; otherwise the owner is looked up by the current room's id in
     * the additional-data repository.
     */
    private long getRoomOwnerId() {
        long ownerId = mRooms.getCurrentRoom() != null
                ? additionalDataCountRepository.getRoomOwner(mRooms.getCurrentRoom().getId()) : -1;
        return ownerId;
    }

    public UserEntity getSelectedUser() {
        return userEntity;
    }
}
