/*
 * Asks the chat API to rename the current user. setNewUsername stores the value, and the request
 * is built from it later when the use case runs.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public class ChangeUsernameExecutor extends NetworkUseCase<Object> {
    private String newUsername;

    @Inject
    public ChangeUsernameExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setNewUsername(final String username) {
        this.newUsername = username;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable() {
        // The body is a one-key map, so a name of "newName" is sent as {"username": "newName"}.
        HashMap<String, String> json = new HashMap<>();
        json.put("username", newUsername);

        return getProvider().getChatApi().changeUsername(json)
                .toObservable();
    }

    /**
     * Tells NetworkUseCase to treat this use case as completable; its observable comes from
     * converting the API result with toObservable().
     */
    @Override
    protected boolean isCompletable() {
        return true;
    }
}
