/*
 * Stores a user announced by a push event. A non-null user is handed to the update use case, which
 * runs through the inherited requestExecutor with a no-op on success and with errors reported to
 * ErrorReportingTool.
 */
package com.alreto.aimprosoftchat.services.push.handlers;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.UpdateUserUseCase;

import io.reactivex.internal.functions.Functions;

public class NewUserEventHandler extends BaseEventHandler<UserEntity> {
    private final UpdateUserUseCase updateUserUseCase;

    public NewUserEventHandler(final UpdateUserUseCase updateUserUseCase) {
        this.updateUserUseCase = updateUserUseCase;
    }

    @Override
    public void handleEvent(UserEntity userView) {
        if (userView != null) {
            requestExecutor.execute(updateUserUseCase.execute(userView), Functions.EMPTY_ACTION, ErrorReportingTool::report);
        }
    }
}
