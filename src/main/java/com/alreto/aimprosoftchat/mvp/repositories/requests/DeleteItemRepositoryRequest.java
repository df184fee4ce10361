/*
 * Deletes one item from the local store, the network or both, in an order chosen by the request
 * flow, and reports only completion or an error as a Completable. delete picks a source builder by
 * flow. The combined flows chain the two subclass-supplied deletions inside Completable.create and
 * collect the inner subscriptions in a CompositeDisposable handed to the emitter, so disposing the
 * result cancels whichever step is running. Each step subscribes on the io scheduler, and errors
 * go through the inherited handlers, which drop them once the emitter is disposed.
 */
package com.alreto.aimprosoftchat.mvp.repositories.requests;

import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.NoInternetConnectionException;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * All three model types are Void because nothing is read or mapped; this class never calls the
 * mappers it passes up.
 */
public abstract class DeleteItemRepositoryRequest<Request> extends RepositoryRequest<Void, Void, Void> {
    public DeleteItemRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider) {
        super(networkConnectionStateProvider, new SameTypeDataMapperStub<>(), new SameTypeDataMapperStub<>());
    }

    public Completable delete(final CommonRepositoryRequestParams<Request> params) {
        final Completable result;

        // Only these four flows are accepted. Any other, for example ANY or NETWORK_CACHED, throws
        // here as soon as delete is called, before any Completable exists, rather than arriving as
        // an error signal.
        switch (params.getRequestFlow()) {
            case LOCAL:
                result = createDeleteLocalItemSource(params.getRequestData());
                break;
            case NETWORK:
                result = createDeleteNetworkItemSource(params.getRequestData());
                break;
            case LOCAL_THEN_NETWORK:
                result = createLocalThenNetworkCompletable(params);
                break;
            case NETWORK_THEN_LOCAL:
                result = createNetworkThenLocalCompletable(params.getRequestData());
                break;
            default:
                throw new IllegalArgumentException("Unknown flow \"" + params.getRequestFlow() + "\"");
        }

        return result;
    }

    protected abstract Completable deleteLocalItem(final Request request);

    protected abstract Completable deleteNetworkItem(final Request request);

    /**
     * Local deletion runs first, and the connection is checked only after it completes. With no
     * connection the result completes after the local step alone, so offline callers see success.
     * If the network step fails, the error reaches the subscriber, but the local deletion already
     * done stays.
     */
    private Completable createLocalThenNetworkCompletable(final CommonRepositoryRequestParams<Request> params) {
        return Completable.create(emitter -> {
            final CompositeDisposable disposable = new CompositeDisposable();

            disposable.add(createDeleteLocalItemSource(params.getRequestData()).subscribe(
                    () -> {
                        // Skips the network step entirely if the subscriber has already disposed.
                        if (!emitter.isDisposed()) {
                            if (networkConnectionStateProvider.hasInternetConnection()) {
                                disposable.add(createDeleteNetworkItemSource(params.getRequestData())
                                        .subscribe(() -> {
                                                    if (!emitter.isDisposed()) {
                                                        emitter.onComplete();
                                                    }
                                                },
                                                e -> handleNetworkError(e, emitter)));
                            } else {
                                emitter.onComplete();
                            }
                        }
                    },
                    e -> handleLocalDbError(e, emitter)));

            emitter.setDisposable(disposable);
        });
    }

    /**
     * Network deletion runs first and the local one only after it succeeds, so a network failure
     * leaves the local item in place. When offline, the result fails at once with
     * NoInternetConnectionException and nothing is subscribed.
     */
    private Completable createNetworkThenLocalCompletable(final Request request) {
        return Completable.create(emitter -> {
            final CompositeDisposable disposable = new CompositeDisposable();

            if (networkConnectionStateProvider.hasInternetConnection()) {

                disposable.add(createDeleteNetworkItemSource(request)
                        .subscribe(
                                () -> disposable.add(createDeleteLocalItemSource(request)
                                        .subscribe(
                                                () -> {
                                                    if (!emitter.isDisposed()) {
                                                        emitter.onComplete();
                                                    }
                                                },
                                                e -> handleLocalDbError(e, emitter))),
                                e -> handleNetworkError(e, emitter)));
                emitter.setDisposable(disposable);
            } else if (!emitter.isDisposed()) {
                emitter.onError(new NoInternetConnectionException());
            }
        });
    }

    /**
     * subscribeOn moves the subclass's deletion work onto the io scheduler, whatever thread
     * subscribes.
     */
    private Completable createDeleteLocalItemSource(final Request request) {
        return deleteLocalItem(request)
                .subscribeOn(Schedulers.io());
    }

    private Completable createDeleteNetworkItemSource(final Request request) {
        return deleteNetworkItem(request)
                .subscribeOn(Schedulers.io());
    }
}
