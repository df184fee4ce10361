/*
 * Pushes a changed user profile to the repository as a Completable, which signals only success or
 * failure and carries no value. The repository is taken from the shared provider when the use case
 * is built.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user;

import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.CompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

public class UpdateCurrentUserProfileUseCase
        extends CompletableUseCase<UserEntity, CurrentUserRepositoryUseCaseProvider> {

    private CurrentUserRepository currentUserRepository;

    @Inject
    public UpdateCurrentUserProfileUseCase(final CurrentUserRepositoryUseCaseProvider provider) {
        super(provider);
        currentUserRepository = provider.getCurrentUserRepository();
    }

    @Override
    protected Completable getResult(final UserEntity userEntity) {
        // No check is made here, so a null entity reaches updateProfile unchanged.
        return currentUserRepository.updateProfile(userEntity);
    }
}
