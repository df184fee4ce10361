/*
 * Base for use cases whose result is a Single. Subclasses build the Single and this class binds
 * the schedulers.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case;

import io.reactivex.Single;

public abstract class SingleUseCase<Params, Result, Provider extends BaseRepositoryUseCaseProvider>
		extends BaseRepositoryUseCase<Params, Single<Result>, Provider> {

	public SingleUseCase(Provider provider) {
		super(provider);
	}

	@Override
	protected Single<Result> applySchedulers(final Single<Result> resultObservable, final SubscribeObserveSchedulerProvider schedulerProvider) {
		// The single success value or the error reaches the subscriber on the observe scheduler.
		return resultObservable
				.subscribeOn(schedulerProvider.getSubscribeScheduler())
				.observeOn(schedulerProvider.getObserveScheduler());
	}
}
