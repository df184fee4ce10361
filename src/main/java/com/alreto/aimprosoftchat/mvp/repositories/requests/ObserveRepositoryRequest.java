/*
 * Streams an entity from the local store as a Flowable, mapping each local model emission through
 * localDbMapper. observe accepts only the LOCAL flow and throws IllegalArgumentException for every
 * other flow, even known ones, with an "Unknown flow" message. Subclasses supply observeLocalData
 * and saveToLocalData; this class never calls saveToLocalData.
 */
package com.alreto.aimprosoftchat.mvp.repositories.requests;

import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public abstract class ObserveRepositoryRequest<Request, Entity, LocalModel, NetworkModel>
        extends RepositoryRequest<Entity, LocalModel, NetworkModel> {

    public ObserveRepositoryRequest(NetworkConnectionStateProvider networkConnectionStateProvider, EntityMapper<Entity, LocalModel> localDbMapper, EntityMapper<Entity, NetworkModel> networkMapper) {
        super(networkConnectionStateProvider, localDbMapper, networkMapper);
    }

    public Flowable<Entity> observe(final CommonRepositoryRequestParams<Request> params) {
        if (params.getRequestFlow() != CommonRepositoryRequestFlow.LOCAL) {
            throw new IllegalArgumentException("Unknown flow \"" + params.getRequestFlow() + "\"");
        }

        return createObserveDataSource(params.getRequestData());
    }

    /**
     * subscribeOn puts subscription to the subclass's stream on the io scheduler; the mapping then
     * runs on whatever thread delivers each item.
     */
    private Flowable<Entity> createObserveDataSource(Request request) {
        return observeLocalData(request)
                .subscribeOn(Schedulers.io())
                .map(localDbMapper::mapFrom);
    }

    protected abstract Flowable<LocalModel> observeLocalData(Request request);

    protected abstract Completable saveToLocalData(final LocalModel entity);

}
