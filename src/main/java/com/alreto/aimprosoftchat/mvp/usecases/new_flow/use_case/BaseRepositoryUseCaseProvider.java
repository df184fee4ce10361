/*
 * Base provider whose getSchedulerProvider builds a new UseCaseSchedulerProvider on each call
 * instead of sharing one instance.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case;

public class BaseRepositoryUseCaseProvider extends BaseUseCaseProvider {

	@Override
	public SubscribeObserveSchedulerProvider getSchedulerProvider() {
		return new UseCaseSchedulerProvider();
	}
}
