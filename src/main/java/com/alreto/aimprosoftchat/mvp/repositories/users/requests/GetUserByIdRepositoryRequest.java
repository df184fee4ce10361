/*
 * Fetches one user by id, from either the local user store or the remote user endpoint, as Maybe
 * streams for the single-item request base class, and saves a fetched user back into the store.
 * Local lookups run on the io scheduler and deliver on the Android main thread. All three
 * operations go through ErrorReportingTool.wrapRequest with a class-and-method label.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users.requests;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.database.models.IUserEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.UserNetworkModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.requests.GetDataItemRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserNetworkMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersMapper;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

/**
 * Long is the user id passed to both request methods, IUserEntity is the stored form and
 * UserNetworkModel is the network form.
 */
public class GetUserByIdRepositoryRequest extends GetDataItemRepositoryRequest<Long, UserEntity, IUserEntity, UserNetworkModel> {
    private final RetrofitManager retrofitManager;
    private final IUsersHelper realmUsersHelper;

    public GetUserByIdRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                        final RetrofitManager retrofitManager,
                                        final IUsersHelper realmUsersHelper,
                                        final UsersMapper mapper) {
        // Uses the single-user mappers UsersMapper and UserNetworkMapper instead of the list
        // mappers the list requests use.
        super(networkConnectionStateProvider, mapper, new UserNetworkMapper());
        this.retrofitManager = retrofitManager;
        this.realmUsersHelper = realmUsersHelper;
    }

    /**
     * subscribeOn(Schedulers.io()) moves the lookup off the calling thread, and toMaybe adapts the
     * result to the base class's Maybe type. observeOn then delivers it on the main thread;
     * without it, callers would receive the user on an io thread.
     */
    @Override
    protected Maybe<IUserEntity> requestLocalData(Long userId) {
        return ErrorReportingTool.wrapRequest(realmUsersHelper
                        .getItemById(userId)
                        .subscribeOn(Schedulers.io())
                        .toMaybe()
                        .observeOn(AndroidSchedulers.mainThread())
                , "GetUserByIdRepositoryRequest.requestLocalData", true);
    }

    @Override
    protected Maybe<UserNetworkModel> requestNetworkData(Long userId) {
        // The single response is turned into a Maybe to match the local side's type.
        return ErrorReportingTool.wrapRequest(retrofitManager.getApi().user(userId).toMaybe()
                , "GetUserByIdRepositoryRequest.requestNetworkData", true);
    }

    /**
     * insertOrUpdate takes a list, so the one user is wrapped in an immutable single-element list.
     * A null user becomes a list holding null.
     */
    @Override
    protected Completable saveToLocalData(IUserEntity realmUser) {
        return ErrorReportingTool.wrapRequest(realmUsersHelper.insertOrUpdate(Collections.singletonList(realmUser))
                , "GetUserByIdRepositoryRequest.saveToLocalData", true);
    }

    /**
     * Returns false whatever the stored user is, so this method never reports a local hit as
     * valid.
     */
    @Override
    protected boolean isLocalDataValid(IUserEntity realmUser) {
        return false;
    }
}
