/*
 * Fetches one entity as a Maybe from the local store, the network or both, and maps each source's
 * model to the shared Entity type through the base mappers. request selects a pipeline by flow.
 * The combined pipelines are built with Maybe.create; their nested subscriptions share one
 * CompositeDisposable handed to the emitter, so disposing the result cancels the current step.
 * Subclasses supply the raw local and network reads, the validity test for local data and the
 * local save. Local reads are observed on the Android main thread, while network reads and saves
 * only subscribe on the io scheduler.
 */
package com.alreto.aimprosoftchat.mvp.repositories.requests;

import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.NotImplementedException;

public abstract class GetDataItemRepositoryRequest<Request, Entity, LocalModel, NetworkModel>
        extends RepositoryRequest<Entity, LocalModel, NetworkModel> {

    public GetDataItemRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                        final EntityMapper<Entity, LocalModel> localDbMapper,
                                        final EntityMapper<Entity, NetworkModel> networkMapper) {
        super(networkConnectionStateProvider, localDbMapper, networkMapper);
    }

    public Maybe<Entity> request(final CommonRepositoryRequestParams<Request> params) {
        final Maybe<Entity> result;

        // ANY_CACHED and ANY_IGNORE_ERRORS both cache network results; only ANY_IGNORE_ERRORS
        // falls back to local data on a network error. NETWORK_CACHED and NETWORK_THEN_LOCAL reach
        // default and throw as soon as request is called.
        switch (params.getRequestFlow()) {
            case LOCAL:
                result = createLocalDataSource(params.getRequestData())
                        .map(localDbMapper::mapFrom);
                break;
            case NETWORK:
                result = createNetworkDataSource(params.getRequestData())
                        .map(networkMapper::mapFrom);
                break;
            case LOCAL_THEN_NETWORK:
                result = createLocalOrNetworkFlowObservable(params.getRequestData());
                break;
            case LOCAL_THEN_NETWORK_CACHED:
                result = createLocalOrNetworkCachedFlowObservable(params.getRequestData());
                break;
            case ANY:
                result = createAnyFlowObservable(params.getRequestData(), false, false);
                break;
            case ANY_CACHED:
                result = createAnyFlowObservable(params.getRequestData(), true, false);
                break;
            case ANY_IGNORE_ERRORS:
                result = createAnyFlowObservable(params.getRequestData(), true, true);
                break;
            default:
                throw new NotImplementedException("Handling of \"" + params.getRequestFlow() + "\" flow is not implemented");
        }
        return result;
    }

    protected abstract Maybe<LocalModel> requestLocalData(final Request request);

    protected abstract Maybe<NetworkModel> requestNetworkData(final Request request);

    /**
     * Decides, in the local-then-network flows, whether a stored model can be returned without
     * asking the network. Returning false forces a network read whenever a connection exists.
     */
    protected abstract boolean isLocalDataValid(final LocalModel result);

    protected abstract Completable saveToLocalData(final LocalModel entity);

    /**
     * Runs the local-then-network pipeline, turns its entity back into a local model with mapTo,
     * saves it, and emits the entity only after the save succeeds. A save failure becomes the
     * result's error. The entity is saved even when it came from the local store.
     */
    protected Maybe<Entity> createLocalOrNetworkCachedFlowObservable(final Request request) {
        return Maybe.create(emitter -> {
            final CompositeDisposable disposable = new CompositeDisposable();

            disposable.add(createLocalOrNetworkFlowObservable(request)
                    .subscribe(entity -> disposable.add(createSaveToLocalDataSource(localDbMapper.mapTo(entity))
                                    .subscribe(() -> {
                                                if (!emitter.isDisposed()) {
                                                    emitter.onSuccess(entity);
                                                }
                                            },
                                            e -> handleLocalDbError(e, emitter))),
                            e -> {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(e);
                                }
                            }));

            emitter.setDisposable(disposable);
        });
    }

    /**
     * Reads local data first, with these outcomes: valid local data returns that data. Invalid
     * data with a connection returns the network result. Invalid data while offline still returns
     * the stale local data. No local data with a connection returns the network result. No local
     * data while offline completes empty.
     */
    protected Maybe<Entity> createLocalOrNetworkFlowObservable(final Request request) {
        return Maybe.create(emitter -> {
            final CompositeDisposable disposable = new CompositeDisposable();

            disposable.add(createLocalDataSource(request).subscribe(localData -> {
                        // The connection is checked second, so it is only queried for invalid
                        // data.
                        if (!isLocalDataValid(localData) && networkConnectionStateProvider.hasInternetConnection()) {
                            disposable.add(requestNetworkData(request, emitter));
                        } else if (!emitter.isDisposed()) {
                            emitter.onSuccess(localDbMapper.mapFrom(localData));
                        }
                    },
                    e -> handleLocalDbError(e, emitter),
                    () -> {
                        if (networkConnectionStateProvider.hasInternetConnection()) {
                            disposable.add(requestNetworkData(request, emitter));
                        } else if (!emitter.isDisposed()) {
                            emitter.onComplete();
                        }
                    }));
            emitter.setDisposable(disposable);
        });
    }

    /**
     * Shares the emitter with its caller, so the network entity or error becomes the outer Maybe's
     * result. The returned Disposable must be added to the caller's composite to be cancelled
     * along with it.
     */
    private Disposable requestNetworkData(final Request request, final MaybeEmitter<Entity> emitter) {
        return createNetworkDataSource(request)
                .map(networkMapper::mapFrom)
                .subscribe(networkData -> {
                            if (!emitter.isDisposed()) {
                                emitter.onSuccess(networkData);
                            }
                        },
                        e -> handleNetworkError(e, emitter));
    }

    /**
     * Tries the network first when connected. On success, useCacheFlow saves the entity as a local
     * model and emits it re-mapped from that model; otherwise the entity is emitted directly. On a
     * network error, useIgnoreErrorsFlow falls back to a local read; otherwise the error is passed
     * on. When offline, the local read is used directly and may complete empty.
     */
    protected Maybe<Entity> createAnyFlowObservable(final Request request,
                                                    final boolean useCacheFlow,
                                                    final boolean useIgnoreErrorsFlow) {
        return Maybe.create(emitter -> {
            final CompositeDisposable disposable = new CompositeDisposable();

            if (networkConnectionStateProvider.hasInternetConnection()) {

                disposable.add(createNetworkDataSource(request)
                        .map(networkMapper::mapFrom)
                        .subscribe(entity -> {
                                    if (useCacheFlow) {
                                        disposable.add(performSaveToLocalData(emitter, localDbMapper.mapTo(entity)));
                                    } else if (!emitter.isDisposed()) {
                                        emitter.onSuccess(entity);
                                    }
                                },
                                e -> {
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
     * Emits the mapped local entity, completes empty when the store has nothing, and forwards read
     * errors.
     */
    protected Disposable performLocalRequest(final Request request, final MaybeEmitter<Entity> emitter) {
        return createLocalDataSource(request)
                .map(localDbMapper::mapFrom)
                .subscribe(entity -> {
                            if (!emitter.isDisposed()) {
                                emitter.onSuccess(entity);
                            }
                        },
                        e -> handleLocalDbError(e, emitter),
                        () -> {
                            if (!emitter.isDisposed()) {
                                emitter.onComplete();
                            }
                        });
    }

    /**
     * The emitted value is localDbMapper.mapFrom(localModel), not the entity the caller started
     * from, so fields not carried through both mapTo and mapFrom do not reach the subscriber.
     */
    protected Disposable performSaveToLocalData(final MaybeEmitter<Entity> emitter, final LocalModel localModel) {
        return createSaveToLocalDataSource(localModel)
                .subscribe(() -> {
                            if (!emitter.isDisposed()) {
                                emitter.onSuccess(localDbMapper.mapFrom(localModel));
                            }
                        },
                        e -> handleLocalDbError(e, emitter));
    }

    /**
     * observeOn switches the local read's callbacks to the Android main thread, so the validity
     * and connection checks in the combined flows run there; the network and save sources have no
     * such switch.
     */
    private Maybe<LocalModel> createLocalDataSource(final Request request) {
        return requestLocalData(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Maybe<NetworkModel> createNetworkDataSource(final Request request) {
        return requestNetworkData(request)
                .subscribeOn(Schedulers.io());
    }

    private Completable createSaveToLocalDataSource(final LocalModel localModel) {
        return saveToLocalData(localModel)
                .subscribeOn(Schedulers.io());
    }
}
