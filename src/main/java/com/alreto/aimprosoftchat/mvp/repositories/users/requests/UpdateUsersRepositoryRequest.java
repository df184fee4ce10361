/*
 * Updates a list of users by supplying the local and network steps of UpdateDataRepositoryRequest.
 * The local step writes the whole list with IUsersHelper.insertOrUpdate, wrapped by
 * ErrorReportingTool. The network step completes immediately.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users.requests;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.database.models.IUserEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.UserNetworkModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.requests.UpdateDataRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserListLocalDbMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserListNetworkMapper;

import io.reactivex.Completable;

import java.util.List;

import javax.inject.Inject;

/**
 * List<IUserEntity> is what updateLocalData receives and List<UserNetworkModel> is what
 * updateNetworkData receives.
 */
public class UpdateUsersRepositoryRequest extends UpdateDataRepositoryRequest<List<UserEntity>,
        List<IUserEntity>, List<UserNetworkModel>> {

    private final IUsersHelper usersHelper;

    @Inject
    public UpdateUsersRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                        final IUsersHelper usersHelper,
                                        final UserListLocalDbMapper mapper) {
        // A new UserListNetworkMapper is created here, while the local list mapper comes from
        // injection.
        super(networkConnectionStateProvider, mapper, new UserListNetworkMapper());
        this.usersHelper = usersHelper;
    }

    /**
     * Writes every user in one insertOrUpdate call; no scheduler is set, so the write runs on the
     * subscribing thread.
     */
    @Override
    protected Completable updateLocalData(List<IUserEntity> realmUsers) {
        return ErrorReportingTool.wrapRequest(usersHelper.insertOrUpdate(realmUsers),
                "UpdateUsersRepositoryRequest.updateLocalData", true);
    }

    /**
     * Completes immediately for any list, empty or not, and performs no network work.
     */
    @Override
    protected Completable updateNetworkData(List<UserNetworkModel> userNetworkModels) {
        return Completable.complete();
    }
}
