package com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The work runs on io and the results arrive on the main thread, as in the old UseCase.
 */
public class UseCaseSchedulerProvider implements SubscribeObserveSchedulerProvider {

	@Override
	public Scheduler getObserveScheduler() {
		return AndroidSchedulers.mainThread();
	}

	@Override
	public Scheduler getSubscribeScheduler() {
		return Schedulers.io();
	}
}
