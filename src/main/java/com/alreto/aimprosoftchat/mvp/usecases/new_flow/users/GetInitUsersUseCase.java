/*
 * First writes an empty user through updateUser, then requests all users through the
 * NETWORK_CACHED flow, and returns that list as one Single.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetInitUsersUseCase extends SingleUseCase<Void, List<UserEntity>, UsersRepositoryUseCaseProvider> {

	private final UsersRepository usersRepository;

	@Inject
	public GetInitUsersUseCase(final UsersRepositoryUseCaseProvider provider) {
		super(provider);
		usersRepository = provider.getUsersRepository();
	}

	@Override
	protected Single<List<UserEntity>> getResult(Void aVoid) {
		// UserEntity.empty builds the entity that updateUser stores before the list request.
		UserEntity entity = UserEntity.empty();
		// andThen subscribes requestAll's Single only after updateUser's Completable completes. If
		// the update errors, the whole Single errors and no list is requested. requestAll itself
		// is called while the chain is built.
		return usersRepository.updateUser(entity)
				.andThen(usersRepository.requestAll(CommonRepositoryRequestFlow.NETWORK_CACHED));
	}
}
