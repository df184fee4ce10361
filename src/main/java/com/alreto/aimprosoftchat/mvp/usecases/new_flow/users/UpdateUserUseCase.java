/*
 * Saves changes to a user through the repository and reports success or failure as a Completable,
 * with no value.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.CompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

public class UpdateUserUseCase
        extends CompletableUseCase<UserEntity, UsersRepositoryUseCaseProvider> {

    private final UsersRepository usersRepository;

    @Inject
    public UpdateUserUseCase(final UsersRepositoryUseCaseProvider usersRepositoryUseCaseProvider) {
        super(usersRepositoryUseCaseProvider);
        // Taken once at construction and reused for every update.
        usersRepository = usersRepositoryUseCaseProvider.getUsersRepository();
    }

    @Override
    protected Completable getResult(final UserEntity userEntity) {
        // The whole entity is passed as given; which fields are written is decided by the
        // repository.
        return usersRepository.updateUser(userEntity);
    }

}
