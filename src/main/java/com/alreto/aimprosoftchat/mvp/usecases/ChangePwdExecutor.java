/*
 * Sends a password change to the chat API. The old and new passwords, set through the two setters,
 * are put in a map under the HttpUtils keys and posted when the use case builds its observable, so
 * both setters must be called first.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.utils.HttpUtils;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public class ChangePwdExecutor extends NetworkUseCase<Object> {
    private String oldPwd;
    private String newPwd;

    @Inject
    public ChangePwdExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setOldPwd(final String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setNewPwd(final String newPwd) {
        this.newPwd = newPwd;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable() {
        HashMap<String, String> passwordData = new HashMap<>();
        passwordData.put(HttpUtils.BUNDLE_PASSWORD_OLD, oldPwd);
        passwordData.put(HttpUtils.BUNDLE_PASSWORD, newPwd);

        // The API's result is turned into an Observable to fit the base class's return type.
        return getProvider().getChatApi().changePassword(passwordData)
                .toObservable();
    }

    @Override
    protected boolean isCompletable() {
        return true;
    }
}
