/*
 * Template for use cases that build a reactive result from the params, then bind it to schedulers
 * taken from the provider. Subclasses supply both steps.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case;

public abstract class BaseRepositoryUseCase<Params, Result, Provider extends BaseRepositoryUseCaseProvider>
		implements Executable<Params, Result> {

	protected final Provider provider;

	public BaseRepositoryUseCase(final Provider provider) {
		this.provider = provider;
	}

	@Override
	public Result execute(Params params) {
		// getResult runs before applySchedulers. The scheduler provider is fetched again on every
		// execute call.
		return applySchedulers(getResult(params), provider.getSchedulerProvider());
	}

	protected abstract Result applySchedulers(final Result result, final SubscribeObserveSchedulerProvider schedulerProvider);

	protected abstract Result getResult(final Params params);
}
