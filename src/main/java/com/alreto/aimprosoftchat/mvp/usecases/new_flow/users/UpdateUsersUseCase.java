/*
 * Persists a list of UserEntity objects through UsersRepository and reports completion or failure
 * as a Completable, plugging into the CompletableUseCase base with the list as its parameter type.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.CompletableUseCase;

import io.reactivex.Completable;

import java.util.List;

import javax.inject.Inject;

public class UpdateUsersUseCase extends CompletableUseCase<List<UserEntity>,
        UsersRepositoryUseCaseProvider> {

    private final UsersRepository usersRepository;

    @Inject
    public UpdateUsersUseCase(final UsersRepositoryUseCaseProvider repositoryUseCaseProvider) {
        super(repositoryUseCaseProvider);
        // Read once at construction, so every later getResult call reuses the same repository
        // reference.
        usersRepository = repositoryUseCaseProvider.getUsersRepository();
    }

    @Override
    protected Completable getResult(final List<UserEntity> parameter) {
        return usersRepository.updateUsers(parameter);
    }
}
