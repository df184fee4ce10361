/*
 * Holds the UsersRepository for the use cases in this package, injected once and marked @Singleton
 * so that one instance is shared within its Dagger component.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.BaseRepositoryUseCaseProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UsersRepositoryUseCaseProvider extends BaseRepositoryUseCaseProvider {

    private final UsersRepository usersRepository;

    @Inject
    public UsersRepositoryUseCaseProvider(final UsersRepository usersRepository) {
        this.usersRepository = usersRepository;
    }

    /**
     * Package-private, so only code in this package can reach the repository.
     */
    UsersRepository getUsersRepository() {
        return usersRepository;
    }
}
