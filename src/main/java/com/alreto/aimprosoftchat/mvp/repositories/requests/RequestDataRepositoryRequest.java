/*
 * Serves one entity by choosing, per request flow, whether to read the local store, call the
 * network, or combine the two, optionally writing network results back locally before emitting.
 * request dispatches on the flow to one of the factory methods; each combined flow is built with
 * Single.create and collects its nested subscriptions in a CompositeDisposable owned by the
 * emitter. Subclasses supply the local read, network read, local save and local-data validity
 * hooks, while the inherited mappers turn local and network models into entities. Network reads
 * and local saves are subscribed on the IO scheduler.
 */
package com.alreto.aimprosoftchat.mvp.repositories.requests;

import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.NotImplementedException;

public abstract class RequestDataRepositoryRequest<Request, Entity, LocalModel, NetworkModel> extends RepositoryRequest<Entity, LocalModel, NetworkModel> {

    public RequestDataRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider, final EntityMapper<Entity, LocalModel> localDbMapper, final EntityMapper<Entity, NetworkModel> networkMapper) {
        super(networkConnectionStateProvider, localDbMapper, networkMapper);
    }

    /**
     * Nothing runs until the returned Single is subscribed; only the flow value decides which
     * sources are touched, and the request payload is passed unchanged to every hook.
     */
    public Single<Entity> request(final CommonRepositoryRequestParams<Request> params) {
        switch (params.getRequestFlow()) {
            case LOCAL:
                return createLocalDataSource(params.getRequestData()).map(localDbMapper::mapFrom);
            case NETWORK:
                return createNetworkDataSource(params.getRequestData()).map(networkMapper::mapFrom);
            case NETWORK_CACHED:
                return createNetworkCachedFlowObservable(params.getRequestData());
            case LOCAL_THEN_NETWORK:
                return createLocalOrNetworkFlowObservable(params.getRequestData());
            case LOCAL_THEN_NETWORK_CACHED:
                return createLocalOrNetworkCachedFlowObservable(params.getRequestData());
            // The three ANY flows share one method through two flags: ANY passes (false, false),
            // ANY_CACHED (true, false) and ANY_IGNORE_ERRORS (true, true), so the error-ignoring
            // flow also caches.
            case ANY:
                return createAnyFlowObservable(params.getRequestData(), false, false);
            case ANY_CACHED:
                return createAnyFlowObservable(params.getRequestData(), true, false);
            case ANY_IGNORE_ERRORS:
                return createAnyFlowObservable(params.getRequestData(), true, true);
            default:
                // An unhandled flow throws at call time, before any Single exists, rather than
                // surfacing as an error on the stream.
                throw new NotImplementedException("Handling of \"" + params.getRequestFlow() + "\" flow is not implemented");
        }
    }

    /**
     * Reads local data first; when it is invalid and a connection exists, fetches from the
     * network, converts entity to local model, saves it and emits the saved model mapped back to
     * an entity. Otherwise the local data is emitted as is.
     */
    protected Single<Entity> createLocalOrNetworkCachedFlowObservable(final Request request) {
        return Single.create(emitter -> {
            CompositeDisposable disposable = new CompositeDisposable();

            disposable.add(createLocalDataSource(request).subscribe(localData -> {
                // The network is used only when both conditions hold; for example, invalid local
                // data while offline is still emitted. The connection is checked once, when the
                // local value arrives.
                if (!isLocalDataValid(localData) && networkConnectionStateProvider.hasInternetConnection()) {
                    disposable.add(createNetworkDataSource(request).map(networkMapper::mapFrom).subscribe(networkData -> {
                        disposable.add(performSaveToLocalData(emitter, localDbMapper.mapTo(networkData)));
                    }, e -> handleNetworkError(e, emitter)));
                } else if (!emitter.isDisposed()) {
                    emitter.onSuccess(localDbMapper.mapFrom(localData));
                }
            }, e -> handleLocalDbError(e, emitter)));

            // Disposing the outer subscription disposes the composite and every nested
            // subscription in it; anything added after that is disposed as soon as it is added.
            emitter.setDisposable(disposable);
        });
    }

    /**
     * Same decision as the cached variant, but the network entity is emitted directly and nothing
     * is written locally.
     */
    protected Single<Entity> createLocalOrNetworkFlowObservable(final Request request) {
        return Single.create(emitter -> {
            CompositeDisposable disposable = new CompositeDisposable();

            disposable.add(createLocalDataSource(request).subscribe(localData -> {
                if (!isLocalDataValid(localData) && networkConnectionStateProvider.hasInternetConnection()) {
                    disposable.add(createNetworkDataSource(request).map(networkMapper::mapFrom).subscribe(networkData -> {
                        if (!emitter.isDisposed()) {
                            emitter.onSuccess(networkData);
                        }
                    }, e -> handleNetworkError(e, emitter)));
                } else if (!emitter.isDisposed()) {
                    emitter.onSuccess(localDbMapper.mapFrom(localData));
                }
            }, e -> handleLocalDbError(e, emitter)));

            emitter.setDisposable(disposable);
        });
    }

    /**
     * With a connection, tries the network first: useCacheFlow saves the entity and emits the
     * saved model, and on a network failure useIgnoreErrorsFlow falls back to a local read,
     * otherwise the error goes to handleNetworkError. Without a connection both flags are ignored
     * and only the local store is read.
     */
    protected Single<Entity> createAnyFlowObservable(final Request request, final boolean useCacheFlow,
                                                     final boolean useIgnoreErrorsFlow) {
        return Single.create(emitter -> {
            CompositeDisposable disposable = new CompositeDisposable();

            // Connectivity is sampled once, at subscription time; a connection lost mid-request
            // shows up only as a network error.
            if (networkConnectionStateProvider.hasInternetConnection()) {
                    disposable.add(createNetworkDataSource(request).map(networkMapper::mapFrom).subscribe(networkData -> {
                        if (useCacheFlow) {
                            disposable.add(performSaveToLocalData(emitter, localDbMapper.mapTo(networkData)));
                        } else if(!emitter.isDisposed()) {
                            emitter.onSuccess(networkData);
                        }
                    }, e -> {
                        if (useIgnoreErrorsFlow) {
                            disposable.add(performLocalRequest(request, emitter));
                        } else {
                            handleNetworkError(e, emitter);
                        }
                    }));
            } else {
                disposable.add(performLocalRequest(request, emitter));
            }

            emitter.setDisposable(disposable);
        });
    }

    /**
     * The raw network model is mapped to an entity and then to a local model before saving; save
     * failures go to handleLocalDbError, not handleNetworkError.
     */
    protected Single<Entity> createNetworkCachedFlowObservable(final Request request) {
        return Single.create(emitter -> {

            CompositeDisposable disposable = new CompositeDisposable();

            disposable.add(createNetworkDataSource(request).subscribe(networkData -> {
                disposable.add(performSaveToLocalData(emitter, localDbMapper.mapTo(networkMapper.mapFrom(networkData))));
            }, e -> handleNetworkError(e, emitter)));

            emitter.setDisposable(disposable);
        });
    }


    /**
     * Shared local read used as the offline path and as the error fallback of the ANY flows; the
     * returned disposable must be added to the caller's composite so it is cancelled with the
     * outer Single.
     */
    protected Disposable performLocalRequest(final Request request, final SingleEmitter<Entity> emitter) {
        return createLocalDataSource(request)
                .map(localDbMapper::mapFrom)
                .subscribe(entity -> {
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(entity);
                    }
                }, e -> handleLocalDbError(e, emitter));
    }

    /**
     * Emits only after the save completes, and emits the saved model mapped back, so the caller
     * sees entity to mapTo to save to mapFrom; any field mapTo drops is missing from the emitted
     * entity too.
     */
    protected Disposable performSaveToLocalData(final SingleEmitter<Entity> emitter,
                                                final LocalModel localModel) {
        return createSavingDataSource(localModel).subscribe(() -> {
            if (!emitter.isDisposed()) {
                emitter.onSuccess(localDbMapper.mapFrom(localModel));
            }
        }, e -> handleLocalDbError(e, emitter));
    }

    /**
     * Local reads get no scheduler here, so they run on whichever thread subscribes to the outer
     * Single.
     */
    private Single<LocalModel> createLocalDataSource(final Request request) {
        return requestLocalData(request);
    }

    private Single<NetworkModel> createNetworkDataSource(final Request request) {
        return requestNetworkData(request).subscribeOn(Schedulers.io());
    }

    private io.reactivex.Completable createSavingDataSource(final LocalModel localModel) {
        return saveToLocalData(localModel).subscribeOn(Schedulers.io());
    }

    /**
     * Decides whether the local-then-network flows go to the network; returning true always keeps
     * them local.
     */
    protected abstract boolean isLocalDataValid(final LocalModel localModel);

    protected abstract Single<LocalModel> requestLocalData(final Request request);

    protected abstract Single<NetworkModel> requestNetworkData(final Request request);

    protected abstract Completable saveToLocalData(final LocalModel localModel);
}
