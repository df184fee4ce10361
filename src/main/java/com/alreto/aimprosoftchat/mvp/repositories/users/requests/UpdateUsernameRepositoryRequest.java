/*
 * Updates a single user by supplying the local and network steps of UpdateDataRepositoryRequest.
 * The local step passes the database-side user to IUsersHelper.updateItem through
 * ErrorReportingTool. The network step completes at once without doing anything.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users.requests;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.database.models.IUserEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.UserNetworkModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.requests.UpdateDataRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserNetworkMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersMapper;

import io.reactivex.Completable;

/**
 * IUserEntity is what updateLocalData receives and UserNetworkModel is what updateNetworkData
 * receives.
 */
public class UpdateUsernameRepositoryRequest extends UpdateDataRepositoryRequest<UserEntity,
        IUserEntity, UserNetworkModel> {

    private final IUsersHelper realmUsersHelper;

    public UpdateUsernameRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                           final IUsersHelper realmUsersHelper,
                                           final UsersMapper mapper) {
        // UserNetworkMapper is created per request, while UsersMapper is supplied by the caller.
        super(networkConnectionStateProvider, mapper, new UserNetworkMapper());
        this.realmUsersHelper = realmUsersHelper;
    }

    /**
     * Delegates to updateItem with no scheduler set, so the write runs on the thread that
     * subscribes.
     */
    @Override
    protected Completable updateLocalData(final IUserEntity realmUser) {
        return ErrorReportingTool.wrapRequest(realmUsersHelper.updateItem(realmUser),
                "UpdateUsernameRepositoryRequest.updateLocalData", true);
    }

    /**
     * Returns an already-completed Completable and sends nothing over the network.
     */
    @Override
    protected Completable updateNetworkData(UserNetworkModel userNetworkModel) {
        return Completable.complete();
    }
}
