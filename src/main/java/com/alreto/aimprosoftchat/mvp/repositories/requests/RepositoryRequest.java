/*
 * Holds what each repository request shares: a connection-state provider and two mappers between
 * the entity type and the local and network model types, all protected for subclasses. The six
 * handlers cover Single, Maybe and Completable emitters for network and local errors. Each one
 * forwards the throwable with onError only while the emitter is not disposed, so an error arriving
 * after the subscriber has cancelled is dropped here. The network and local variants behave
 * identically.
 */
package com.alreto.aimprosoftchat.mvp.repositories.requests;

import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;

import io.reactivex.CompletableEmitter;
import io.reactivex.MaybeEmitter;
import io.reactivex.SingleEmitter;

public abstract class RepositoryRequest<Entity, LocalModel, NetworkModel> {

    /**
     * The combined flows query this at subscription time rather than at construction, so each
     * request sees the connection state at the moment it runs.
     */
    protected final NetworkConnectionStateProvider networkConnectionStateProvider;
    protected final EntityMapper<Entity, LocalModel> localDbMapper;
    protected final EntityMapper<Entity, NetworkModel> networkMapper;

    public RepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                             final EntityMapper<Entity, LocalModel> localDbMapper,
                             final EntityMapper<Entity, NetworkModel> networkMapper) {
        this.networkConnectionStateProvider = networkConnectionStateProvider;
        this.localDbMapper = localDbMapper;
        this.networkMapper = networkMapper;
    }

    protected void handleNetworkError(final Throwable throwable, final SingleEmitter<Entity> emitter) {
        if (!emitter.isDisposed()) {
            emitter.onError(throwable);
        }
    }

    protected void handleNetworkError(final Throwable throwable, final MaybeEmitter<Entity> emitter) {
        if (!emitter.isDisposed()) {
            emitter.onError(throwable);
        }
    }

    protected void handleNetworkError(final Throwable throwable, final CompletableEmitter emitter) {
        if (!emitter.isDisposed()) {
            emitter.onError(throwable);
        }
    }

    protected void handleLocalDbError(final Throwable throwable, final MaybeEmitter<Entity> emitter) {
        if (!emitter.isDisposed()) {
            emitter.onError(throwable);
        }
    }

    protected void handleLocalDbError(final Throwable throwable, final SingleEmitter<Entity> emitter) {
        if (!emitter.isDisposed()) {
            emitter.onError(throwable);
        }
    }

    protected void handleLocalDbError(final Throwable throwable, final CompletableEmitter emitter) {
        if (!emitter.isDisposed()) {
            emitter.onError(throwable);
        }
    }
}
