package com.alreto.aimprosoftchat.mvp.usecases;

import android.util.Log;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.NoInternetConnectionException;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Base for network use cases. It subscribes on the thread scheduler, delivers on the post-execute
 * scheduler, and gates most execute overloads on connectivity.
 */
public class NetworkUseCase<T> extends UseCase<T> {

    private static final String LOG_TAG = NetworkUseCase.class.getCanonicalName();

    protected final AimChatApplication application;

    protected NetworkProvider mNetworkProvider;

    public NetworkUseCase(final AimChatApplication application) {
        this.application = application;
    }

    /**
     * Fetched lazily from the app component on first use, not in the constructor.
     */
    public NetworkProvider getProvider() {
        if (mNetworkProvider == null) {
            mNetworkProvider = application.getAppComponent().getNetworkProvider();
        }
        return mNetworkProvider;
    }

    @Override
    public Observable<T> getObservable() {
        return buildUseCaseObservable()
                .subscribeOn(getThreadScheduler())
                .observeOn(getPostExecuteScheduler());
    }

    @Override
    protected Observable<T> buildUseCaseObservable() {
        // Default emits nothing and completes; subclasses override it.
        return Observable.empty();
    }

    @Override
    protected Consumer<Throwable> getErrorHandler() {
        return e -> Log.e(LOG_TAG, "Couldn't execute network call:" + e.getMessage());
    }

    /**
     * When offline, onError receives a NoInternetConnectionException instead of a subscription
     * being made. If onError itself throws, that error is only logged.
     */
    public void execute(Consumer<T> onNext, Consumer<Throwable> onError) {
        if (!getProvider().isNoConnection()) {
            execute(onNext, onError, getProvider().getSubscriptions());
        } else {
            try {
                onError.accept(new NoInternetConnectionException());
            } catch (Exception e) {
                Log.e(LOG_TAG, "No internet connection:" + e.getMessage());
            }
        }
    }

    public void execute(Action complete, Consumer<Throwable> onError) {
        if (!getProvider().isNoConnection()) {
            execute(response -> {
            }, onError, complete, getProvider().getSubscriptions());
        } else {
            try {
                onError.accept(new NoInternetConnectionException());
            } catch (Exception e) {
                Log.e(LOG_TAG, "No internet connection:" + e.getMessage());
            }
        }
    }

    /**
     * Skips the connectivity check and subscribes even when offline.
     */
    public void executeIgnoreConnection(Action complete, Consumer<Throwable> onError) {
        execute(response -> {
        }, onError, complete, getProvider().getSubscriptions());
    }

    public void executeIgnoreConnection(Consumer<T> next) {
        super.execute(next, getProvider().getSubscriptions());
    }

    /**
     * Offline calls here are dropped silently, and no callback fires.
     */
    public void execute(Consumer<T> onNext) {
        if (!getProvider().isNoConnection()) {
            execute(onNext, getProvider().getSubscriptions());
        }
    }

    public void execute() {
        if (!getProvider().isNoConnection()) {
            execute(getProvider().getSubscriptions());
        }
    }
}
