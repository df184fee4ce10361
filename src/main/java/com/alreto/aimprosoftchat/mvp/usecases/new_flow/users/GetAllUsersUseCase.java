/*
 * Returns all users through the repository's ANY_CACHED request flow, with schedulers applied by
 * SingleUseCase.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetAllUsersUseCase extends SingleUseCase<Void, List<UserEntity>, UsersRepositoryUseCaseProvider> {

	private final UsersRepository usersRepository;

	@Inject
	public GetAllUsersUseCase(UsersRepositoryUseCaseProvider provider) {
		super(provider);
		// The repository is taken from the same provider that supplies schedulers and is kept for
		// the life of the use case.
		usersRepository = provider.getUsersRepository();
	}

	@Override
	protected Single<List<UserEntity>> getResult(Void aVoid) {
		// Unlike GetAllLocalUsersUseCase, this passes ANY_CACHED. The params are ignored, so null
		// is the only valid input.
		return usersRepository.requestAll(CommonRepositoryRequestFlow.ANY_CACHED);
	}
}
