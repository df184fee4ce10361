/*
 * Returns the repository's active-users Single, with the provider's schedulers applied by
 * SingleUseCase.execute.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetActiveUsersUseCase extends SingleUseCase<Void, List<UserEntity>, UsersRepositoryUseCaseProvider> {

	private final UsersRepository usersRepository;

	@Inject
	public GetActiveUsersUseCase(final UsersRepositoryUseCaseProvider provider) {
		super(provider);
		// The repository is read once here and reused by every execute call on this instance.
		usersRepository = provider.getUsersRepository();
	}

	@Override
	protected Single<List<UserEntity>> getResult(Void aVoid) {
		return usersRepository.getActiveUsers();
	}
}
