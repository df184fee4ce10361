/*
 * Fetches several users by a list of usernames in one repository call, as a Single list. No
 * request flow is chosen here, so where the users come from is left to the repository.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetUsersByNamesUseCase
        extends SingleUseCase<List<String>, List<UserEntity>, UsersRepositoryUseCaseProvider> {

    private final UsersRepository usersRepository;

    @Inject
    public GetUsersByNamesUseCase(final UsersRepositoryUseCaseProvider usersRepositoryUseCaseProvider) {
        super(usersRepositoryUseCaseProvider);
        // Read once at construction and reused for every request.
        usersRepository = usersRepositoryUseCaseProvider.getUsersRepository();
    }

    @Override
    protected Single<List<UserEntity>> getResult(final List<String> names) {
        // The names list is forwarded unchanged. Empty lists, duplicates and unknown names are
        // handled by the repository.
        return usersRepository.getUsersByNames(names);
    }

}
