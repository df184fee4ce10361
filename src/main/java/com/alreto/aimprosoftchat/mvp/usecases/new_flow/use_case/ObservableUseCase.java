/*
 * Base for use cases whose result is an Observable. Subclasses build the stream and this class
 * binds the schedulers.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case;

import io.reactivex.Observable;

public abstract class ObservableUseCase<Params, Result, Provider extends BaseRepositoryUseCaseProvider>
		extends BaseRepositoryUseCase<Params, Observable<Result>, Provider> {

	public ObservableUseCase(Provider provider) {
		super(provider);
	}

	@Override
	protected Observable<Result> applySchedulers(final Observable<Result> resultObservable, final SubscribeObserveSchedulerProvider schedulerProvider) {
		// subscribeOn places the subscription work. observeOn delivers every emitted item, the
		// error and the completion on the observe scheduler, in order.
		return resultObservable
				.subscribeOn(schedulerProvider.getSubscribeScheduler())
				.observeOn(schedulerProvider.getObserveScheduler());
	}
}
