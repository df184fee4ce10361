/*
 * Fetches one user by numeric id as a Maybe, reading only the local source of the users
 * repository. A missing user can therefore end the Maybe empty instead of with an error.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.MaybeUseCase;

import io.reactivex.Maybe;

import javax.inject.Inject;

public class GetUserByIdUseCase
        extends MaybeUseCase<Long, UserEntity, UsersRepositoryUseCaseProvider> {

    private final UsersRepository usersRepository;

    @Inject
    public GetUserByIdUseCase(final UsersRepositoryUseCaseProvider usersRepositoryUseCaseProvider) {
        super(usersRepositoryUseCaseProvider);
        // The repository is taken once at construction and kept for every later request.
        usersRepository = usersRepositoryUseCaseProvider.getUsersRepository();
    }

    @Override
    protected Maybe<UserEntity> getResult(final Long id) {
        // The LOCAL flow keeps this lookup off any remote source, and the Maybe goes back to the
        // MaybeUseCase base class untouched.
        return usersRepository.requestById(id, CommonRepositoryRequestFlow.LOCAL);
    }

}
