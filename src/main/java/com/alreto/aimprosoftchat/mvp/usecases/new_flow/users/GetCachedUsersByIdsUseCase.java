/*
 * Fetches the users for a list of ids through the LOCAL request flow and returns them as one
 * Single list, with schedulers applied.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetCachedUsersByIdsUseCase extends SingleUseCase<List<Long>, List<UserEntity>, UsersRepositoryUseCaseProvider> {

	private final UsersRepository usersRepository;

	@Inject
	public GetCachedUsersByIdsUseCase(UsersRepositoryUseCaseProvider provider) {
		super(provider);
		// The repository comes from the provider and is kept for every later execute call.
		usersRepository = provider.getUsersRepository();
	}

	@Override
	protected Single<List<UserEntity>> getResult(final List<Long> ids) {
		// The ids list is passed as is. How null, empty or duplicate ids are treated is left to
		// requestByIds.
		return usersRepository.requestByIds(ids, CommonRepositoryRequestFlow.LOCAL);
	}
}
