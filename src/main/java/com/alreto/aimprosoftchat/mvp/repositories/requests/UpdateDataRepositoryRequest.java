/*
 * Base class that turns one entity write into a Completable. update picks a chain by the flow in
 * the params. Each chain is built from two deferred sources that map the entity with localDbMapper
 * or networkMapper and hand it to the abstract updateLocalData or updateNetworkData, which are the
 * only parts subclasses supply. The mixed chains start the second write inside the first write's
 * success callback. They collect both subscriptions in one CompositeDisposable given to the
 * emitter, so disposing the returned Completable cancels whichever write is running.
 */
package com.alreto.aimprosoftchat.mvp.repositories.requests;

import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.NoInternetConnectionException;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Writes an entity to the local store, the server or both, according to the requested flow. The
 * entity is mapped to each side's model first.
 */
public abstract class UpdateDataRepositoryRequest<Entity, LocalModel, NetworkModel> extends RepositoryRequest<Entity, LocalModel, NetworkModel> {

    public UpdateDataRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                       final EntityMapper<Entity, LocalModel> localDbMapper,
                                       final EntityMapper<Entity, NetworkModel> networkMapper) {
        super(networkConnectionStateProvider, localDbMapper, networkMapper);
    }

    /**
     * Only LOCAL, NETWORK, LOCAL_THEN_NETWORK and NETWORK_THEN_LOCAL are handled; any other flow
     * throws IllegalArgumentException.
     */
    public Completable update(final CommonRepositoryRequestParams<Entity> params) {
        // The flow is read from the params on each call, so one request object can serve calls
        // with different flows.
        switch (params.getRequestFlow()) {
            case LOCAL:
                return createUpdateLocalSource(params.getRequestData());
            case NETWORK:
                return createUpdateNetworkSource(params.getRequestData());
            case LOCAL_THEN_NETWORK:
                return createLocalThenNetworkCompletable(params.getRequestData());
            case NETWORK_THEN_LOCAL:
                return createNetworkThenLocalCompletable(params.getRequestData());
            default:
                throw new IllegalArgumentException("Unknown flow \"" + params.getRequestFlow() + "\"");
        }
    }

    protected abstract Completable updateLocalData(final LocalModel localModel);

    protected abstract Completable updateNetworkData(final NetworkModel networkModel);

    /**
     * The local write runs first; the server is updated only when online.
     */
    private Completable createLocalThenNetworkCompletable(final Entity entity) {
        // Connectivity is checked only after the local write finishes, not at subscription.
        // Offline, the Completable still completes, so the caller sees success with only the
        // stored copy changed.
        return Completable.create(emitter -> {
            final CompositeDisposable disposable = new CompositeDisposable();

            disposable.add(createUpdateLocalSource(entity).subscribe(() -> {
                // A subscriber that disposed meanwhile stops the chain here, so a cancelled call
                // never reaches the server.
                if (!emitter.isDisposed()) {
                    if (networkConnectionStateProvider.hasInternetConnection()) {
                        disposable.add(createUpdateNetworkSource(entity).subscribe(() -> {
                            if (!emitter.isDisposed()) {
                                emitter.onComplete();
                            }
                        }, e -> handleNetworkError(e, emitter)));
                    } else {
                        emitter.onComplete();
                    }
                }
            }, e -> handleLocalDbError(e, emitter)));

            emitter.setDisposable(disposable);
        });
    }

    /**
     * Offline, nothing is written and NoInternetConnectionException is emitted. The local write
     * follows only a successful server update.
     */
    private Completable createNetworkThenLocalCompletable(final Entity entity) {
        return Completable.create(emitter -> {
            final CompositeDisposable disposable = new CompositeDisposable();

            // Connectivity is checked once, at subscription, before anything is written.
            if (networkConnectionStateProvider.hasInternetConnection()) {
                // The local write is subscribed only from the network success callback, so a
                // server failure leaves the stored copy untouched.
                disposable.add(createUpdateNetworkSource(entity).subscribe(
                        () -> disposable.add(createUpdateLocalSource(entity).subscribe(() -> {
                            if (!emitter.isDisposed()) {
                                emitter.onComplete();
                            }
                        }, e -> handleLocalDbError(e, emitter))),
                        e -> handleNetworkError(e, emitter)));
                emitter.setDisposable(disposable);
            } else if (!emitter.isDisposed()) {
                // The disposed check keeps an error from being signalled to a subscriber that has
                // already gone.
                emitter.onError(new NoInternetConnectionException());
            }
        });
    }

    private Completable createUpdateLocalSource(final Entity entity) {
        // defer postpones both the mapping and the hook call until subscription. A mapper
        // exception therefore arrives as an error of the Completable, and the whole write runs on
        // the io scheduler.
        return Completable.defer(() -> updateLocalData(localDbMapper.mapTo(entity)))
                .subscribeOn(Schedulers.io());
    }

    private Completable createUpdateNetworkSource(final Entity entity) {
        // Same deferral as the local source, using networkMapper and updateNetworkData.
        return Completable.defer(() -> updateNetworkData(networkMapper.mapTo(entity)))
                .subscribeOn(Schedulers.io());
    }
}
