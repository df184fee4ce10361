/*
 * Passes the user list carried by a sync event to UpdateUsersUseCase and runs it through the
 * requestExecutor inherited from BaseEventHandler. Success triggers nothing further, and errors go
 * to ErrorReportingTool.report.
 */
package com.alreto.aimprosoftchat.services.push.handlers.ldap;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.UserListView;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.UpdateUsersUseCase;
import com.alreto.aimprosoftchat.services.push.handlers.BaseEventHandler;

import io.reactivex.internal.functions.Functions;

public class LdapSyncEventHandler extends BaseEventHandler<UserListView> {
    private final UpdateUsersUseCase updateUsersUseCase;

    public LdapSyncEventHandler(final UpdateUsersUseCase updateUsersUseCase) {
        this.updateUsersUseCase = updateUsersUseCase;
    }

    @Override
    public void handleEvent(UserListView userListView) {
            // A null view or a null user list ends the call quietly; an empty list still goes to
            // the use case.
            if(userListView == null || userListView.getUsers() == null) {
                return;
            }
            requestExecutor.execute(updateUsersUseCase.execute(userListView.getUsers()), Functions.EMPTY_ACTION, ErrorReportingTool::report);
        }
}
