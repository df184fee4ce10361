/*
 * Root of the provider hierarchy: it hands use cases their subscribe and observe schedulers.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case;

public abstract class BaseUseCaseProvider {

	public abstract SubscribeObserveSchedulerProvider getSchedulerProvider();
}
