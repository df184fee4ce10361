/*
 * Streams user lists from the local database as a Flowable by supplying the hooks of
 * ObserveRepositoryRequest instead of the one-shot request base. observeLocalData subscribes to
 * IUsersHelper.getItemsAsynchronous on the io scheduler and emits each list on the Android main
 * thread. saveToLocalData writes lists back with insertOrUpdate. Both calls go through
 * ErrorReportingTool with a tag naming the method.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users.requests;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.database.models.IUserEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.UserNetworkModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.requests.ObserveRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserListLocalDbMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserListNetworkMapper;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Void is the key type, so callers pass no real parameter; observeLocalData ignores its argument,
 * so null is the only value to pass.
 */
public class ObserveAllUsersRequest extends ObserveRepositoryRequest<Void, List<UserEntity>, List<IUserEntity>,
        List<UserNetworkModel>> {

    private final IUsersHelper realmUsersHelper;

    @Inject
    public ObserveAllUsersRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                  final IUsersHelper realmUsersHelper,
                                  final UserListLocalDbMapper mapper) {
        // The local list mapper is injected, while the network list mapper is created new for each
        // request.
        super(networkConnectionStateProvider, mapper, new UserListNetworkMapper());
        this.realmUsersHelper = realmUsersHelper;
    }

    /**
     * Stores the whole list through insertOrUpdate in one call.
     */
    @Override
    protected Completable saveToLocalData(final List<IUserEntity> entity) {
        return ErrorReportingTool.wrapRequest(realmUsersHelper.insertOrUpdate(entity),
                "ObserveAllUsersRequest.saveToLocalData", true);
    }

    /**
     * The result is a Flowable, so subscribers keep receiving lists for as long as
     * getItemsAsynchronous emits them, not just one value. The query is subscribed on io and the
     * values are delivered on the main thread.
     */
    @Override
    protected Flowable<List<IUserEntity>> observeLocalData(final Void aVoid) {
        return ErrorReportingTool.wrapRequest(realmUsersHelper.getItemsAsynchronous()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                "ObserveAllUsersRequest.observeLocalData", true);
    }
}
