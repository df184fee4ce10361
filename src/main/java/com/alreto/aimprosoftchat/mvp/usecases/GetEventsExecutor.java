/*
 * Network use case that emits EventView lists from the chat API's getEvents for a date and an
 * event type. Both are read only when buildUseCaseObservable runs; left unset, date is 0 and
 * eventType is null.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.EventView;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class GetEventsExecutor extends NetworkUseCase<List<EventView>> {

    private long date;
    private String eventType;

    @Inject
    public GetEventsExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    protected Scheduler getThreadScheduler() {
        return Schedulers.io();
    }

    @Override
    protected Observable<List<EventView>> buildUseCaseObservable() {
        return getProvider().getChatApi().getEvents(date, eventType);
    }

}
