/*
 * Dagger factory for UsersRepositoryUseCaseProvider. create stores a Provider of UsersRepository,
 * and get resolves it and constructs a new wrapper. newUsersRepositoryUseCaseProvider builds from
 * a repository the caller already has.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersRepositoryUseCaseProvider_Factory implements Factory<UsersRepositoryUseCaseProvider> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public UsersRepositoryUseCaseProvider_Factory(
      Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public UsersRepositoryUseCaseProvider get() {
    return provideInstance(usersRepositoryProvider);
  }

  public static UsersRepositoryUseCaseProvider provideInstance(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new UsersRepositoryUseCaseProvider(usersRepositoryProvider.get());
  }

  public static UsersRepositoryUseCaseProvider_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new UsersRepositoryUseCaseProvider_Factory(usersRepositoryProvider);
  }

  public static UsersRepositoryUseCaseProvider newUsersRepositoryUseCaseProvider(
      UsersRepository usersRepository) {
    return new UsersRepositoryUseCaseProvider(usersRepository);
  }
}
