/*
 * Re-establishes the STOMP websocket connection when the device has network but the socket is
 * down, emitting the outcome as a Boolean.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class RestoreWebsocketConnection extends NetworkUseCase<Boolean> {

    private final CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    public RestoreWebsocketConnection(final AimChatApplication application) {
        super(application);
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        // When there is no network or the socket is already connected, it emits false at once and
        // completes without attempting a connection.
        if (getProvider().isNoConnection() || getProvider().checkWebsocketStatus()) {
            return Observable.just(false);
        } else {
            return Observable.create(this::restore);
        }
    }

    /**
     * Runs a new StompConnectExecutor and forwards its result. An error is turned into false, so
     * subscribers never receive onError. Either outcome clears the disposable, ending the connect
     * subscription.
     */
    private int restore(ObservableEmitter subscriber) {
        new StompConnectExecutor(application).execute(aBoolean -> {
            subscriber.onNext(aBoolean);
            disposable.clear();
        }, throwable -> {
            subscriber.onNext(false);
            disposable.clear();
        }, disposable);
        return 1;
    }
}
