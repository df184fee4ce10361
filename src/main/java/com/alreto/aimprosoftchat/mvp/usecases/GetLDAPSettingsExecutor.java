/*
 * Network use case that fetches the LDAP settings as an EditUserFieldsStateNetworkModel and saves
 * each fetched value into PreferencesRepository before passing it on unchanged.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.http.EditUserFieldsStateNetworkModel;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetLDAPSettingsExecutor extends NetworkUseCase<EditUserFieldsStateNetworkModel> {

    private final PreferencesRepository preferencesRepository;

    @Inject
    public GetLDAPSettingsExecutor(final AimChatApplication aimChatApplication,
                                   final PreferencesRepository preferencesRepository) {
        super(aimChatApplication);
        this.preferencesRepository = preferencesRepository;
    }

    @Override
    protected Observable<EditUserFieldsStateNetworkModel> buildUseCaseObservable() {
        // doOnNext writes the model before it reaches the subscriber, so anything reading
        // preferences from onNext sees the new value; an API error skips the write entirely.
        return getProvider().getChatApi().getLDAPSettings()
                .doOnNext(preferencesRepository::setEditUserFieldsStateNetworkModel);
    }

}
