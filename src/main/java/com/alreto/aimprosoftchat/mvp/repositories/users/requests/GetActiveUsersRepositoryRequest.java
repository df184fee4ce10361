/*
 * Reads the active users from the local user store and writes user lists back to it, supplying
 * both steps to the shared list-request base class. That base class uses Void input, IUserEntity
 * lists for local data and UserNetworkModel lists for network data. Local results are delivered on
 * the Android main thread. The read and the save are each passed through
 * ErrorReportingTool.wrapRequest with a label that names the class and method.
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

public class GetActiveUsersRepositoryRequest
        extends RequestDataRepositoryRequest<Void, List<UserEntity>, List<IUserEntity>, List<UserNetworkModel>> {
    private final IUsersHelper realmUsersHelper;

    /**
     * The local-db mapper is injected, but the network mapper is created here on each
     * construction, so injection cannot replace it.
     */
    @Inject
    public GetActiveUsersRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                           final IUsersHelper realmUsersHelper,
                                           final UserListLocalDbMapper mapper) {
        super(networkConnectionStateProvider, mapper, new UserListNetworkMapper());
        this.realmUsersHelper = realmUsersHelper;
    }

    /**
     * The Void argument is ignored, and allActive decides which users are returned. observeOn only
     * moves where results are delivered, not where the query runs.
     */
    @Override
    protected Single<List<IUserEntity>> requestLocalData(Void unusedValue) {
        return ErrorReportingTool.wrapRequest(realmUsersHelper
                        .allActive()
                        .observeOn(AndroidSchedulers.mainThread())
                , "GetActiveUsersRepositoryRequest.requestLocalData", true);
    }

    @Override
    protected Single<List<UserNetworkModel>> requestNetworkData(Void unusedValue) {
        throw new NotImplementedException("Implement retrieving of active users from the network");
    }

    /**
     * Writes the whole list in one insertOrUpdate call, wrapped for error reporting under this
     * method's label.
     */
    @Override
    protected Completable saveToLocalData(final List<IUserEntity> realmUsers) {
        return ErrorReportingTool.wrapRequest(realmUsersHelper.insertOrUpdate(realmUsers),
                "GetActiveUsersRepositoryRequest.saveToLocalData", true);
    }

    /**
     * Returns false for any list, empty or not, so this method never reports the local active
     * users as valid.
     */
    @Override
    protected boolean isLocalDataValid(final List<IUserEntity> realmUsers) {
        return false;
    }
}
