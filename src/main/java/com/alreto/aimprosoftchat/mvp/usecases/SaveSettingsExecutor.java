/*
 * Uploads mobile user settings through the chat API. setUsersSettingsMobileView must be called
 * before execution, because the settings are read when the observable is built. isCompletable
 * returning true marks this use case as completable to the NetworkUseCase base.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.UserSettingsMobileView;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SaveSettingsExecutor extends NetworkUseCase<Object> {

    private UserSettingsMobileView settings;

    @Inject
    public SaveSettingsExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setUsersSettingsMobileView(final UserSettingsMobileView settings) {
        this.settings = settings;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable() {
        // The API result is converted with toObservable so it fits the Observable type the base
        // expects.
        return getProvider().getChatApi().saveMobileSettings(settings).toObservable();
    }

    @Override
    protected boolean isCompletable() {
        return true;
    }
}
