/*
 * Fetches several users by a list of ids in one repository call as a Single list, reading only the
 * local source. This is the uncached counterpart of ObjectCacheCachedGetUsersByIdsUseCase.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetUsersByIdsUseCase
        extends SingleUseCase<List<Long>, List<UserEntity>, UsersRepositoryUseCaseProvider> {

    private final UsersRepository usersRepository;

    @Inject
    public GetUsersByIdsUseCase(final UsersRepositoryUseCaseProvider usersRepositoryUseCaseProvider) {
        super(usersRepositoryUseCaseProvider);
        usersRepository = usersRepositoryUseCaseProvider.getUsersRepository();
    }

    @Override
    protected Single<List<UserEntity>> getResult(final List<Long> ids) {
        // The id list goes to the repository as given, with the LOCAL flow. Any ordering,
        // duplicate or missing-id behaviour of the result comes from the repository.
        return usersRepository.requestByIds(ids, CommonRepositoryRequestFlow.LOCAL);
    }

}
