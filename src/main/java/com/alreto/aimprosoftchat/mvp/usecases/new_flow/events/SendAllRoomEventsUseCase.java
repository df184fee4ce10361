/*
 * Asks the chat API to send all events of a room, from a start date, to this client's websocket,
 * and completes when that request completes. Connectivity and websocket status are checked each
 * time the Completable is subscribed, not when getResult is called.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.events;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.CompletableUseCase;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

public class SendAllRoomEventsUseCase extends CompletableUseCase<SendAllRoomEventsParams, EventsUseCaseProvider> {

    private NetworkProvider networkProvider;

    public SendAllRoomEventsUseCase(final EventsUseCaseProvider provider) {
        super(provider);
        this.networkProvider = provider.getNetworkProvider();
    }

    @Override
    protected Completable getResult(final SendAllRoomEventsParams sendAllRoomEventsParams) {
        return Completable.create(emitter -> {
            Disposable disposable = null;

            boolean sendXMPPRoomMessages = networkProvider.hasInternetConnection() && networkProvider.checkWebsocketStatus();

            // Without internet or an open websocket, or with a negative start date, nothing is
            // requested and the Completable completes normally instead of failing.
            if (sendXMPPRoomMessages && sendAllRoomEventsParams.getStartDate() >= 0) {
                disposable = networkProvider.getChatApi()
                                            .sendAllEvents(sendAllRoomEventsParams.getStartDate(),
                                                           networkProvider.getWebsocketClient().getWebSocketClientId(),
                                                           sendAllRoomEventsParams.getRoomId()).subscribe(() -> {
                                                                                                                // The isDisposed checks drop results that arrive
                                                                                                                // after the downstream has been disposed.
                                                                                                                if (!emitter.isDisposed()) emitter.onComplete();
                                                                                                            },
                                                                                                            e -> {
                                                                                                                if (!emitter.isDisposed()) emitter.onError(e);
                                                                                                            });
            } else {
                if (!emitter.isDisposed()) emitter.onComplete();
            }
            // Handing the inner subscription to the emitter means that disposing the returned
            // Completable also disposes the API call; in the skipped branch the variable stays
            // null and nothing is set.
            if (disposable != null) emitter.setDisposable(disposable);
        });
    }
}
