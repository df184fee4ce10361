package com.alreto.aimprosoftchat.services.push.handlers;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.UpdateUsernameUseCase;
import com.alreto.aimprosoftchat.utils.ImportantMessageHelper;

import java.util.ArrayList;

/**
 * Applies a user's new name: the stored user is updated, then every direct room still named
 * after the old name takes the new one, since a direct room is named after the other member.
 */
public class UserNameChangedEventHandler extends BaseEventHandler<UserEntity> {

    private final UpdateUsernameUseCase updateUsernameUseCase;
    private final ChatroomsRepository chatroomsRepository;
    private final AimChatApplication aimChatApplication;
    private final ImportantMessageHelper importantMessageHelper;

    public UserNameChangedEventHandler(final UpdateUsernameUseCase updateUsernameUseCase,
                                       final ChatroomsRepository chatroomsRepository,
                                       final AimChatApplication aimChatApplication,
                                       final ImportantMessageHelper importantMessageHelper) {
        this.updateUsernameUseCase = updateUsernameUseCase;
        this.chatroomsRepository = chatroomsRepository;
        this.aimChatApplication = aimChatApplication;
        this.importantMessageHelper = importantMessageHelper;
    }

    @Override
    public void handleEvent(final UserEntity user) {
        if (user == null) {
            return;
        }
        // The rooms are renamed only once the user is stored, so screens that redraw on the room
        // notification already find the new name.
        requestExecutor.execute(updateUsernameUseCase.execute(user),
                () -> renameDirectRooms(user),
                ErrorReportingTool::report);
    }

    private void renameDirectRooms(final UserEntity user) {
        // An event without the old name leaves the rooms as they are.
        if (TextUtils.isEmpty(user.getOldUserName())) {
            return;
        }
        // Iterates a copy, since addItem changes the repository's list.
        for (RoomView room : new ArrayList<>(chatroomsRepository.getData())) {
            if (room.isDirect() && TextUtils.equals(room.getName(), user.getOldUserName())) {
                room.setName(user.getUsername());
                chatroomsRepository.addItem(room);
                chatroomsRepository.notifyRoomNameUpdated(room);
            }
        }
    }
}
