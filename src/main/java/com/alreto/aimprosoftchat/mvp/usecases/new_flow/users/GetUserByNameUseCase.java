/*
 * Looks up one user by username through the users repository and returns a Single. Unlike the id
 * lookup, the result is a value or an error, never empty.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetUserByNameUseCase
        extends SingleUseCase<String, UserEntity, UsersRepositoryUseCaseProvider> {

    private final UsersRepository usersRepository;

    @Inject
    public GetUserByNameUseCase(final UsersRepositoryUseCaseProvider usersRepositoryUseCaseProvider) {
        super(usersRepositoryUseCaseProvider);
        // The repository is fetched once from the provider at construction.
        usersRepository = usersRepositoryUseCaseProvider.getUsersRepository();
    }

    @Override
    protected Single<UserEntity> getResult(final String username) {
        // No request flow is passed, unlike the id lookups, so where the user comes from is left
        // to the repository.
        return usersRepository.getUserByName(username);
    }

}
