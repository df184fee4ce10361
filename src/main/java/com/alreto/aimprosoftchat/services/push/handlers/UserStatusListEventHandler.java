/*
 * Turns a user-status-list event into saved online flags. handleEvent folds the statuses into a
 * map from user id to online flag and forces the current user to online. It then loads the stored
 * users for those ids through requestExecutor. updateStatuses runs on the loaded users, writes
 * back only those whose flag changed, and fires the local broadcast once that write succeeds.
 * Failures at either step go to ErrorReportingTool.report.
 */
package com.alreto.aimprosoftchat.services.push.handlers;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.UserStatusListView;
import com.alreto.aimprosoftchat.mvp.models.UserStatusView;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.UpdateUsersUseCase;
import com.alreto.aimprosoftchat.services.AimChatEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Applies the online states of a user-status-list event to the stored users, then tells the
 * screens through the local users-status-updated broadcast. Users not stored yet are skipped.
 */
public class UserStatusListEventHandler extends BaseEventHandler<UserStatusListView> {

    private final CurrentUserRepository currentUserRepository;
    private final PreferencesRepository preferencesRepository;
    private final GetUsersByIdsUseCase getUsersByIdsUseCase;
    private final UpdateUsersUseCase updateUsersUseCase;
    private final AimChatApplication aimChatApplication;

    public UserStatusListEventHandler(final CurrentUserRepository currentUserRepository,
                                      final PreferencesRepository preferencesRepository,
                                      final GetUsersByIdsUseCase getUsersByIdsUseCase,
                                      final UpdateUsersUseCase updateUsersUseCase,
                                      final AimChatApplication aimChatApplication) {
        this.currentUserRepository = currentUserRepository;
        this.preferencesRepository = preferencesRepository;
        this.getUsersByIdsUseCase = getUsersByIdsUseCase;
        this.updateUsersUseCase = updateUsersUseCase;
        this.aimChatApplication = aimChatApplication;
    }

    @Override
    public void handleEvent(final UserStatusListView statusList) {
        // A missing event or a missing status list is dropped before any lookup, so nothing is
        // loaded, saved or broadcast.
        if (statusList == null || statusList.getStatusViews() == null) {
            return;
        }
        // If the list holds two statuses for one id, the later one wins, because put replaces the
        // earlier value.
        final Map<Long, Boolean> onlineById = new HashMap<>();
        for (UserStatusView status : statusList.getStatusViews()) {
            onlineById.put(status.getUserId(), status.isOnline());
        }
        // This app is connected, so the current user counts as online whatever the list says.
        onlineById.put(currentUserRepository.getCurrentUserId(), true);
        // The current user's id is always a key, so the id list passed to the lookup is never
        // empty. The second argument runs with the loaded users and the third with a failure.
        requestExecutor.execute(getUsersByIdsUseCase.execute(new ArrayList<>(onlineById.keySet())),
                users -> updateStatuses(users, onlineById),
                ErrorReportingTool::report);
    }

    private void updateStatuses(final List<UserEntity> users, final Map<Long, Boolean> onlineById) {
        final List<UserEntity> changed = new ArrayList<>();
        for (UserEntity user : users) {
            // This is null for a loaded user whose id was not in the event; such a user is left as
            // it is.
            final Boolean online = onlineById.get(user.getId());
            // Only a real change is saved. For example, with the map {5: true, 7: false}, where
            // users 5 and 7 are both stored offline, only user 5 is changed.
            if (online != null && online != user.isOnline()) {
                user.setOnline(online);
                changed.add(user);
            }
        }
        // When no flag changed, there is no write and no broadcast, so the screens are not
        // refreshed for nothing.
        if (changed.isEmpty()) {
            return;
        }
        // The broadcast is sent only after the changed users are saved, so a receiver that rereads
        // them sees the new flags.
        requestExecutor.execute(updateUsersUseCase.execute(changed),
                () -> LocalBroadcastManager.getInstance(aimChatApplication)
                        .sendBroadcast(new Intent(AimChatEvent.EVENT_USERS_STATUS_UPDATED_LOCAL.getName())),
                ErrorReportingTool::report);
    }
}
