/*
 * Loads several users by numeric id from the local database by supplying the hooks of
 * RequestDataRepositoryRequest, with list mappers on both the local and network side.
 * requestLocalData passes the whole id list to IUsersHelper.getItemByIds in one call and delivers
 * the result on the Android main thread. saveToLocalData stores a list through insertOrUpdate.
 * Both database calls pass through ErrorReportingTool with a tag naming the method.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users.requests;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.database.models.IUserEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.UserNetworkModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.requests.RequestDataRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserListLocalDbMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserListNetworkMapper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.apache.commons.lang3.NotImplementedException;

public class GetUsersByIdsRepositoryRequest extends RequestDataRepositoryRequest<List<Long>, List<UserEntity>,
        List<IUserEntity>, List<UserNetworkModel>> {

    private final IUsersHelper realmUsersHelper;

    public GetUsersByIdsRepositoryRequest(NetworkConnectionStateProvider networkConnectionStateProvider,
                                          final IUsersHelper realmUsersHelper,
                                          final UserListLocalDbMapper mapper) {
        // A new UserListNetworkMapper is created for each request, while the local list mapper
        // comes from the caller.
        super(networkConnectionStateProvider, mapper, new UserListNetworkMapper());
        this.realmUsersHelper = realmUsersHelper;
    }

    /**
     * Only observeOn is applied here, with no subscribeOn(io) as in the single-name lookup, so the
     * thread that runs the query depends on getItemByIds or on the subscriber.
     */
    @Override
    protected Single<List<IUserEntity>> requestLocalData(final List<Long> ids) {
        return ErrorReportingTool.wrapRequest(realmUsersHelper.getItemByIds(ids)
                .observeOn(AndroidSchedulers.mainThread()), "GetUsersByIdsRepositoryRequest.requestLocalData", true);
    }

    @Override
    protected Single<List<UserNetworkModel>> requestNetworkData(final List<Long> longs) {
        throw new NotImplementedException("Implement multiple users requesting");
    }

    /**
     * Hands the whole list to insertOrUpdate in one call instead of calling updateItem once per
     * user.
     */
    @Override
    protected Completable saveToLocalData(final List<IUserEntity> realmUsers) {
        return ErrorReportingTool.wrapRequest(realmUsersHelper.insertOrUpdate(realmUsers),
                "GetUsersByIdsRepositoryRequest.saveToLocalData", true);
    }

    /**
     * Returns false for every list, whether empty, full or null.
     */
    @Override
    protected boolean isLocalDataValid(final List<IUserEntity> realmUsers) {
        return false;
    }
}
