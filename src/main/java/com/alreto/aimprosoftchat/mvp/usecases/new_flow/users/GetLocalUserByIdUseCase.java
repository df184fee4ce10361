/*
 * Looks up one user by id through the LOCAL flow and turns the repository's Maybe into a Single,
 * with schedulers applied.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetLocalUserByIdUseCase extends SingleUseCase<Long, UserEntity, UsersRepositoryUseCaseProvider> {

	private final UsersRepository usersRepository;

	@Inject
	public GetLocalUserByIdUseCase(UsersRepositoryUseCaseProvider usersRepositoryUseCaseProvider) {
		super(usersRepositoryUseCaseProvider);
		// The repository is read from the same provider that is given to the base class and is
		// kept for later calls.
		usersRepository = usersRepositoryUseCaseProvider.getUsersRepository();
	}

	@Override
	protected Single<UserEntity> getResult(final Long id) {
		// toSingle turns an empty Maybe into a NoSuchElementException error. A missing id
		// therefore fails the Single, whereas GetCachedUserByIdUseCase completes empty.
		return usersRepository.requestById(id, CommonRepositoryRequestFlow.LOCAL).toSingle();
	}
}
