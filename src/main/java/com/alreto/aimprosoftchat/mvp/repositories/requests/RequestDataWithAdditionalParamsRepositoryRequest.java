/*
 * Offers the same flow dispatch as the plain request base, but passes the original request to the
 * validity check and to every local save, so subclasses can persist with the request's parameters.
 * Local reads are subscribed on the Android main thread and delivered on the IO scheduler; network
 * reads and saves are subscribed on IO. The cached local-then-network flow is built on the
 * uncached one and then saves whatever entity it produced. Each combined flow keeps its nested
 * subscriptions in one CompositeDisposable tied to the emitter.
 */
package com.alreto.aimprosoftchat.mvp.repositories.requests;

import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.NotImplementedException;

/**
 * Repository request to be used, when some additional params are needed for persisting {@code LocalModel}.
 *
 * @param <Request> type of parameter, carrying request data
 * @param <Entity> type of corresponding model entity, which will be passed to caller
 * @param <LocalModel> type of corresponding model entity, which will be saved locally
 * @param <NetworkModel> type of corresponding model entity, which will be taken from network request
 */
public abstract class RequestDataWithAdditionalParamsRepositoryRequest<Request, Entity, LocalModel, NetworkModel> extends RepositoryRequest<Entity, LocalModel, NetworkModel> {

    public RequestDataWithAdditionalParamsRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider, final EntityMapper<Entity, LocalModel> localDbMapper, final EntityMapper<Entity, NetworkModel> networkMapper) {
        super(networkConnectionStateProvider, localDbMapper, networkMapper);
    }

    /**
     * Flows map to methods exactly as in the plain base: ANY is (false, false), ANY_CACHED is
     * (true, false) and ANY_IGNORE_ERRORS is (true, true).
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
            case ANY:
                return createAnyFlowObservable(params.getRequestData(), false, false);
            case ANY_CACHED:
                return createAnyFlowObservable(params.getRequestData(), true, false);
            case ANY_IGNORE_ERRORS:
                return createAnyFlowObservable(params.getRequestData(), true, true);
            default:
                throw new NotImplementedException("Handling of \"" + params.getRequestFlow() + "\" flow is not implemented");
        }
    }

    /**
     * Runs the uncached local-then-network flow, then saves its entity with the request whether it
     * came from the local store or the network, so even valid local data is written again. After
     * the save completes it emits the original entity, not a re-mapped saved model.
     */
    protected Single<Entity> createLocalOrNetworkCachedFlowObservable(final Request request) {
        return Single.create(emitter -> {
            CompositeDisposable disposable = new CompositeDisposable();

            disposable.add(createLocalOrNetworkFlowObservable(request)
                    .subscribe(entity -> disposable.add(createSaveToLocalDataSource(request, localDbMapper.mapTo(entity)).subscribe(() -> {
                        if (!emitter.isDisposed()) {
                            emitter.onSuccess(entity);
                        }
                    }, e -> handleLocalDbError(e, emitter))), e -> {
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }));

            // Wrapping dispose in a runnable means disposing the outer Single cancels the
            // composite and, through it, the inner flow and any pending save.
            emitter.setDisposable(Disposables.fromRunnable(disposable::dispose));
        });
    }

    /**
     * Like the plain base, but the validity check sees the request, so validity can depend on what
     * was asked for.
     */
    protected Single<Entity> createLocalOrNetworkFlowObservable(final Request request) {
        return Single.create(emitter -> {
            CompositeDisposable disposable = new CompositeDisposable();

            disposable.add(createLocalDataSource(request).subscribe(localData -> {
                // Connectivity is checked only after the local value arrives; invalid data while
                // offline is still emitted from the local store.
                if (!isLocalDataValid(request, localData) && networkConnectionStateProvider.hasInternetConnection()) {
                    disposable.add(createNetworkDataSource(request).map(networkMapper::mapFrom).subscribe(networkData -> {
                                if (!emitter.isDisposed()) {
                                    emitter.onSuccess(networkData);
                                }
                            }, e -> handleNetworkError(e, emitter)));
                } else if (!emitter.isDisposed()) {
                    emitter.onSuccess(localDbMapper.mapFrom(localData));
                }
            }, e -> handleLocalDbError(e, emitter)));

            emitter.setDisposable(Disposables.fromRunnable(disposable::dispose));
        });
    }

    /**
     * With a connection, tries the network first; useCacheFlow saves the entity together with the
     * request before emitting, and useIgnoreErrorsFlow turns a network failure into a local read.
     * Without a connection both flags are ignored and only the local store is read.
     */
    protected Single<Entity> createAnyFlowObservable(final Request request, final boolean useCacheFlow,
                                                     final boolean useIgnoreErrorsFlow) {
        return Single.create(emitter -> {
            CompositeDisposable disposable = new CompositeDisposable();
            if (networkConnectionStateProvider.hasInternetConnection()) {
                // The doOnError step and the subscriber's error callback both apply the same rule
                // to a network error: a local read when useIgnoreErrorsFlow is set, otherwise
                // handleNetworkError.
                disposable.add(createNetworkDataSource(request).doOnError(e -> {
                    if (useIgnoreErrorsFlow) {
                        disposable.add(performLocalRequest(request, emitter));
                    } else {
                        handleNetworkError(e, emitter);
                    }
                }).map(networkMapper::mapFrom).subscribe(entity -> {
                    if (useCacheFlow) {
                        // The emitted value is the saved local model mapped back, so what reaches
                        // the caller reflects mapTo followed by mapFrom.
                        disposable.add(performSaveToLocalData(request, emitter, localDbMapper.mapTo(entity)));
                    } else if(!emitter.isDisposed()) {
                        emitter.onSuccess(entity);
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

            emitter.setDisposable(Disposables.fromRunnable(disposable::dispose));
        });
    }

    /**
     * The raw network model goes through networkMapper.mapFrom and then localDbMapper.mapTo before
     * it is saved with the request; a failed save goes to handleLocalDbError.
     */
    protected Single<Entity> createNetworkCachedFlowObservable(final Request request) {
        return Single.create(emitter -> {

            CompositeDisposable disposable = new CompositeDisposable();

            disposable.add(createNetworkDataSource(request).subscribe(networkData -> {
                disposable.add(performSaveToLocalData(request, emitter, localDbMapper.mapTo(networkMapper.mapFrom(networkData))));
            }, e -> handleNetworkError(e, emitter)));

            emitter.setDisposable(disposable);
        });
    }

    /**
     * Offline path and error fallback for the ANY flows; callers add the returned disposable to
     * their composite so it ends with the outer Single.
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
     * Emits only after the save completes, and emits the persisted model mapped back to an entity.
     */
    protected Disposable performSaveToLocalData(final Request request,
                                                final SingleEmitter<Entity> emitter,
                                                final LocalModel localModel) {
        return createSaveToLocalDataSource(request, localModel).subscribe(() -> {
            if (!emitter.isDisposed()) {
                emitter.onSuccess(localDbMapper.mapFrom(localModel));
            }
        }, e -> handleLocalDbError(e, emitter));
    }

    /**
     * Returning false sends the local-then-network flows to the network, but only when a
     * connection exists.
     */
    protected abstract boolean isLocalDataValid(final Request request, final LocalModel localModel);

    protected abstract Single<LocalModel> requestLocalData(final Request request);

    protected abstract Single<NetworkModel> requestNetworkData(final Request request);

    /**
     * Receives the request so persistence can use its parameters as well as the model.
     */
    protected abstract Completable saveToLocalData(final Request request, final LocalModel localModel);

    /**
     * Subclass local reads start on the Android main thread, and their results arrive on IO, so
     * mapping and the callbacks of the combined flows run off the main thread.
     */
    private Single<LocalModel> createLocalDataSource(final Request request) {
        return requestLocalData(request)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io());
    }

    /**
     * The network call is subscribed on IO, so a blocking subclass implementation does not run on
     * the subscribing thread.
     */
    private Single<NetworkModel> createNetworkDataSource(final Request request) {
        return requestNetworkData(request).subscribeOn(Schedulers.io());
    }

    /**
     * Saves are subscribed on IO, and the completion callbacks that emit results run there too.
     */
    private Completable createSaveToLocalDataSource(final Request request, final LocalModel localModel) {
        return saveToLocalData(request, localModel).subscribeOn(Schedulers.io());
    }
}
