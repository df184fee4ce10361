/*
 * Sends a user's username change to the repository and reports completion or error as a
 * Completable. It takes the same input type as UpdateUserUseCase but calls the repository's
 * username-specific update.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.CompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

public class UpdateUsernameUseCase
        extends CompletableUseCase<UserEntity, UsersRepositoryUseCaseProvider> {

    private final UsersRepository usersRepository;

    @Inject
    public UpdateUsernameUseCase(final UsersRepositoryUseCaseProvider usersRepositoryUseCaseProvider) {
        super(usersRepositoryUseCaseProvider);
        // Read once here and reused for every call.
        usersRepository = usersRepositoryUseCaseProvider.getUsersRepository();
    }

    @Override
    protected Completable getResult(final UserEntity user) {
        // Receives the whole user entity; the repository decides which of its values it uses.
        return usersRepository.updateUsername(user);
    }

}
