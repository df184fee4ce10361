/*
 * Network use case that fetches the current user through the chat API's me call and maps the
 * network result to a UserEntity.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserNetworkMapper;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AuthorizationExecutor extends NetworkUseCase<UserEntity> {

    private final UserNetworkMapper userNetworkMapper;


    @Inject
    public AuthorizationExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
        // The mapper is created here rather than injected, so each executor owns its own instance.
        userNetworkMapper = new UserNetworkMapper();
    }

    @Override
    protected Observable<UserEntity> buildUseCaseObservable() {
        return getProvider().getChatApi().me(true).map(userNetworkMapper::mapFrom);
    }
}
