/*
 * Fetches the chat events created since a given date for a room and replays them, oldest first,
 * through the websocket subscription that matches each event type. It then emits the creation time
 * of the newest event. Callers must set the date and room ID first, because buildUseCaseObservable
 * reads both fields when it builds the request. The chat API comes from the inherited provider,
 * while the injected NetworkProvider only carries the missed-events flag.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.events;

import android.util.Log;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.EventView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.usecases.NetworkUseCase;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.websockets.SubscriptionsFactory;
import com.alreto.aimprosoftchat.websockets.subscriptions.Subscription;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GetAllEventsExecutor extends NetworkUseCase<Long> {

    public static final String LOG_TAG = GetAllEventsExecutor.class.getName();

    private long date;

    private Long roomId;

    private final NetworkProvider networkProvider;
    private final SubscriptionsFactory subscriptionsFactory;

    @Inject
    public GetAllEventsExecutor(final AimChatApplication aimChatApplication,
                                final SubscriptionsFactory subscriptionsFactory,
                                final NetworkProvider networkProvider) {
        super(aimChatApplication);
        this.subscriptionsFactory = subscriptionsFactory;
        this.networkProvider = networkProvider;
    }

    public void setDate(final long date) {
        this.date = date;
    }

    public void setRoomId(final Long roomId) {
        this.roomId = roomId;
    }

    @Override
    protected Observable<Long> buildUseCaseObservable() {

        // A negative date skips the request and emits -1 at once, which is the same value an empty
        // event list yields.
        if (date < 0) {
            return Observable.just(-1L);
        }

        return getProvider().getChatApi().getAllEvents(date, roomId)
                            .subscribeOn(Schedulers.io())
                            .map(this::handleEvents);
    }

    private Long handleEvents(final List<EventView> events) {
        Log.e(LOG_TAG, "Missed Events Count: " + events.size());
        // Sorting in place by creation time keeps the replay in the order the events happened; for
        // times 30, 10, 20 the handlers see 10, 20, 30 and the method returns 30.
        Collections.sort(events, (lhs, rhs) -> Long.compare(lhs.getCreated(), rhs.getCreated()));
        networkProvider.setProcessingMissedEvents(true);
        for (final EventView event : events) {
            // Types with no matching subscription get null and are skipped, yet they still count
            // toward the logged size and can supply the returned time.
            Subscription subscription = subscriptionsFactory.getSubscriptionByType(AimChatEvent.getEvent(event.getEventType()));
            if (subscription != null)
                sendEvents(event, subscription);
        }
        return events.size() > 0 ? events.get(events.size() - 1).getCreated() : (-1);
    }

    private void sendEvents(final EventView event, Subscription eventHandler) {
        eventHandler.onMissedMessage(event.getEventType(), event.getMessage(), event.getCreated());
    }
}
