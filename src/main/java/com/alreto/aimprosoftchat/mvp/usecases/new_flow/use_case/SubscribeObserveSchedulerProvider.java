/*
 * Supplies the two schedulers the use case bases apply: one for subscribing and one for observing.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case;

import io.reactivex.Scheduler;

public interface SubscribeObserveSchedulerProvider {

	Scheduler getObserveScheduler();

	Scheduler getSubscribeScheduler();
}
