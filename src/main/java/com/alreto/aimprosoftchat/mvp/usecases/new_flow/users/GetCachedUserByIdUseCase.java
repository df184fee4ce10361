/*
 * Looks up one user by id through the LOCAL request flow and returns it as a Maybe with schedulers
 * applied.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.MaybeUseCase;

import io.reactivex.Maybe;

import javax.inject.Inject;

public class GetCachedUserByIdUseCase extends MaybeUseCase<Long, UserEntity, UsersRepositoryUseCaseProvider> {

	private final UsersRepository usersRepository;

	@Inject
	public GetCachedUserByIdUseCase(UsersRepositoryUseCaseProvider provider) {
		super(provider);
		// The repository is fixed at construction, and each execute call reuses it.
		usersRepository = provider.getUsersRepository();
	}

	@Override
	protected Maybe<UserEntity> getResult(final Long userId) {
		// The id is passed unchanged. Because the result is a Maybe, subscribers must handle
		// completion without a value as well as success and error.
		return usersRepository.requestById(userId, CommonRepositoryRequestFlow.LOCAL);
	}
}
