/*
 * Base for use cases whose result is a Maybe. Subclasses build the Maybe and this class binds the
 * schedulers.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case;

import io.reactivex.Maybe;

public abstract class MaybeUseCase<Params, Result, Provider extends BaseRepositoryUseCaseProvider>
		extends BaseRepositoryUseCase<Params, Maybe<Result>, Provider> {

	public MaybeUseCase(Provider provider) {
		super(provider);
	}

	@Override
	protected Maybe<Result> applySchedulers(Maybe<Result> resultMaybe, SubscribeObserveSchedulerProvider schedulerProvider) {
		// The value, empty completion or error is delivered on the observe scheduler, so a Maybe
		// that completes empty still switches threads.
		return resultMaybe
				.subscribeOn(schedulerProvider.getSubscribeScheduler())
				.observeOn(schedulerProvider.getObserveScheduler());
	}
}
