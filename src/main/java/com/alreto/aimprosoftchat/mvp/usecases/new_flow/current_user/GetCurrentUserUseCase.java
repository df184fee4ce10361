/*
 * Fetches the current user once as a Single, choosing between the local copy and the repository's
 * default source from a Boolean parameter. The repository is taken from the shared provider at
 * construction.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user;

import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetCurrentUserUseCase
        extends SingleUseCase<Boolean, UserEntity,
        CurrentUserRepositoryUseCaseProvider> {

    private CurrentUserRepository currentUserRepository;

    @Inject
    public GetCurrentUserUseCase(final CurrentUserRepositoryUseCaseProvider provider) {
        super(provider);
        currentUserRepository = provider.getCurrentUserRepository();
    }

    @Override
    protected Single<UserEntity> getResult(final Boolean fromLocalRepository) {
        // Null counts as false, so getResult(null) and getResult(false) both call
        // getCurrentUser(). Only Boolean.TRUE reads the local copy.
        return fromLocalRepository != null && fromLocalRepository
                ? currentUserRepository.getLocalCurrentUser()
                : currentUserRepository.getCurrentUser();
    }
}
