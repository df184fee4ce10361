/*
 * Looks up several users by username in the local database, following the same
 * RequestDataRepositoryRequest pattern as the single-name request but with list types. The
 * constructor gives the base class a connection-state provider, an injected UserListLocalDbMapper
 * and a new UserListNetworkMapper. requestLocalData passes the whole name list to the list
 * overload of IUsersHelper.byName. It emits the result on the Android main thread, wrapped by
 * ErrorReportingTool under a tag naming the method.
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

import javax.inject.Inject;

import org.apache.commons.lang3.NotImplementedException;

public class GetUsersByNamesRepositoryRequest extends RequestDataRepositoryRequest<List<String>, List<UserEntity>,
        List<IUserEntity>, List<UserNetworkModel>> {

    private final IUsersHelper realmUsersHelper;

    @Inject
    public GetUsersByNamesRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                            final IUsersHelper realmUsersHelper,
                                            final UserListLocalDbMapper mapper) {
        super(networkConnectionStateProvider, mapper, new UserListNetworkMapper());
        this.realmUsersHelper = realmUsersHelper;
    }

    /**
     * All names go to byName in a single call rather than one query per name. No subscribeOn is
     * set, so only the delivery thread is fixed to main here.
     */
    @Override
    protected Single<List<IUserEntity>> requestLocalData(final List<String> names) {
        return ErrorReportingTool.wrapRequest(realmUsersHelper.byName(names)
                .observeOn(AndroidSchedulers.mainThread()), "GetUsersByNamesRepositoryRequest.requestLocalData", true);
    }

    @Override
    protected Single<List<UserNetworkModel>> requestNetworkData(List<String> names) {
        throw new NotImplementedException("Implement users request by the names");
    }

    @Override
    protected Completable saveToLocalData(List<IUserEntity> realmUser) {
        throw new NotImplementedException("Implement multiple usernames updating");
    }

    /**
     * Returns false regardless of the list's contents.
     */
    @Override
    protected boolean isLocalDataValid(List<IUserEntity> realmUser) {
        return false;
    }
}
