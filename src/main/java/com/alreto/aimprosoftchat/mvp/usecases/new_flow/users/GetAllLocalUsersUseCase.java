/*
 * Returns every user the repository yields for the LOCAL request flow, with SingleUseCase applying
 * the schedulers.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetAllLocalUsersUseCase extends SingleUseCase<Void, List<UserEntity>, UsersRepositoryUseCaseProvider> {

	private final UsersRepository usersRepository;

	@Inject
	public GetAllLocalUsersUseCase(UsersRepositoryUseCaseProvider cluster) {
		super(cluster);
		usersRepository = cluster.getUsersRepository();
	}

	@Override
	protected Single<List<UserEntity>> getResult(Void aVoid) {
		// Void params are ignored, so callers pass null. The LOCAL flow constant selects the
		// repository's request path.
		return usersRepository.requestAll(CommonRepositoryRequestFlow.LOCAL);
	}
}
