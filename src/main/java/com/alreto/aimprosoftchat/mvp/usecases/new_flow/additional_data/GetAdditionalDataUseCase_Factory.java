/*
 * Creates GetAdditionalDataUseCase instances for dependency injection, each built around an
 * AdditionalDataRepositoryUseCaseProvider taken from an injected Provider. get and provideInstance
 * look that dependency up anew and return a new use case per call. create builds this factory from
 * a Provider, and newGetAdditionalDataUseCase accepts the dependency directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAdditionalDataUseCase_Factory implements Factory<GetAdditionalDataUseCase> {
  private final Provider<AdditionalDataRepositoryUseCaseProvider> repositoryProvider;

  public GetAdditionalDataUseCase_Factory(
      Provider<AdditionalDataRepositoryUseCaseProvider> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAdditionalDataUseCase get() {
    return provideInstance(repositoryProvider);
  }

  public static GetAdditionalDataUseCase provideInstance(
      Provider<AdditionalDataRepositoryUseCaseProvider> repositoryProvider) {
    // Whether successive use cases share one AdditionalDataRepositoryUseCaseProvider depends on
    // what the Provider returns.
    return new GetAdditionalDataUseCase(repositoryProvider.get());
  }

  public static GetAdditionalDataUseCase_Factory create(
      Provider<AdditionalDataRepositoryUseCaseProvider> repositoryProvider) {
    return new GetAdditionalDataUseCase_Factory(repositoryProvider);
  }

  public static GetAdditionalDataUseCase newGetAdditionalDataUseCase(
      AdditionalDataRepositoryUseCaseProvider repository) {
    return new GetAdditionalDataUseCase(repository);
  }
}
