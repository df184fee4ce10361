/*
 * Base for use cases whose result is a Completable. Subclasses only build the Completable;
 * scheduling is done here.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case;

import io.reactivex.Completable;

public abstract class CompletableUseCase<Params, Provider extends BaseRepositoryUseCaseProvider>
		extends BaseRepositoryUseCase<Params, Completable, Provider> {

	public CompletableUseCase(Provider provider) {
		super(provider);
	}

	@Override
	protected Completable applySchedulers(final Completable resultObservable, final SubscribeObserveSchedulerProvider schedulerProvider) {
		// subscribeOn sets where the upstream work is subscribed. observeOn moves the completion
		// or error signal to the observe scheduler.
		return resultObservable
				.subscribeOn(schedulerProvider.getSubscribeScheduler())
				.observeOn(schedulerProvider.getObserveScheduler());
	}
}
