/*
 * Asks the chat API for the number of events since a date in a room, and returns the count as a
 * Single through the SingleUseCase base.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.events;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetEventsCountUseCase extends SingleUseCase<GetEventsCountParams, Long, EventsUseCaseProvider> {

    private final NetworkProvider networkProvider;

    @Inject
    public GetEventsCountUseCase(final EventsUseCaseProvider provider) {
        super(provider);
        // Read once from the EventsUseCaseProvider at construction; getResult uses this stored
        // reference.
        this.networkProvider = provider.getNetworkProvider();
    }

    @Override
    protected Single<Long> getResult(final GetEventsCountParams getEventsCountParams) {
        // Unlike GetAllEventsExecutor, no check rejects a negative date; both params go to the API
        // as they are.
        return networkProvider.getChatApi()
                              .getEventsCount(getEventsCountParams.getDate(),
                                              getEventsCountParams.getRoomId());
    }
}
