package com.alreto.aimprosoftchat.mvp.usecases;

import android.util.Log;

import com.alreto.aimprosoftchat.AimChatApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PingServerExecutor extends NetworkUseCase<String> {

    @Inject
    public PingServerExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    /**
     * Fetches the chat property, retrying 4 seconds after each error for as long as the device is
     * connected.
     */
    @Override
    protected Observable<String> buildUseCaseObservable() {
        return getProvider()
            .getChatApi()
            .getChatProperty()
            .retryWhen(observable -> {
                return observable.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
                    Log.e("heartBeatsLost", "throwable --------------------= " + throwable);
                    // While offline, the error ends the retries and reaches the subscriber.
                    if (getProvider().isNoConnection()) {
                        return Observable.error(throwable);
                    }
                    // Each timer tick acts as the retry signal, so every retry waits 4 seconds.
                    return Observable.create(emitter -> emitter.setDisposable(Observable.timer(4, TimeUnit.SECONDS)
                        .subscribe(aLong -> {
                            Log.e("heartBeatsLost", "tryToReconnectWebSockets timer " + aLong);
                            // Emitting only while not disposed avoids signalling a downstream that
                            // has already gone away.
                            if (!emitter.isDisposed()) {
                                emitter.onNext(aLong);
                                emitter.onComplete();
                            }
                        }, e -> {
                            Log.e("heartBeatsLost", "onError " + e);
                            if (!emitter.isDisposed()) {
                                emitter.onError(e);
                            }
                        })));
                });
            });
    }
}
