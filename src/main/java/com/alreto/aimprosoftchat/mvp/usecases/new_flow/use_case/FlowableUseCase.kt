/*
 * Base for use cases whose result is a Flowable. The result is set to subscribe on one scheduler
 * and observe on another, both taken from the scheduler provider.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case

import io.reactivex.Flowable

abstract class FlowableUseCase<Params, Result, Provider : BaseRepositoryUseCaseProvider>(provider: Provider) :
    BaseRepositoryUseCase<Params, Flowable<Result?>, Provider>(provider) {
    override fun applySchedulers(
        result: Flowable<Result?>,
        schedulerProvider: SubscribeObserveSchedulerProvider
    ): Flowable<Result?> {
        return result
            .subscribeOn(schedulerProvider.subscribeScheduler)
            .observeOn(schedulerProvider.observeScheduler)
    }
}
