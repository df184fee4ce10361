/*
 * Narrows the single-result request base to the network-only case. request throws
 * IllegalArgumentException for any flow other than NETWORK before delegating, and the local hooks
 * return fixed values so subclasses implement only the network side.
 */
package com.alreto.aimprosoftchat.mvp.repositories.requests;

import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;

import io.reactivex.Completable;
import io.reactivex.Single;

public abstract class GetOnlyNetworkDataRepositoryRequest<Request, Entity, NetworkModel>
        extends RequestDataRepositoryRequest<Request, Entity, Void, NetworkModel> {
    public GetOnlyNetworkDataRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                               final EntityMapper<Entity, NetworkModel> networkMapper) {
        // Passes null as the local mapper, with Void as the local model type.
        super(networkConnectionStateProvider, null, networkMapper);
    }

    @Override
    public Single<Entity> request(final CommonRepositoryRequestParams<Request> params) {
        if (params.getRequestFlow() != CommonRepositoryRequestFlow.NETWORK) {
            throw new IllegalArgumentException("Use this type of request only with NETWORK request flow");
        }

        return super.request(params);
    }

    /**
     * Saving completes immediately, and local data is never considered valid.
     */
    @Override
    protected Completable saveToLocalData(final Void entity) {
        return Completable.complete();
    }

    @Override
    protected boolean isLocalDataValid(Void result) {
        return false;
    }

    @Override
    protected Single<Void> requestLocalData(final Request request) {
        return null;
    }
}
