/*
 * Looks up one user by username for the repository layer by supplying the local-database steps
 * that RequestDataRepositoryRequest calls. The constructor passes the base class a
 * connection-state provider, the injected UsersMapper and a new UserNetworkMapper. The overridden
 * hooks read and write users through the shared IUsersHelper. The local read subscribes on the io
 * scheduler and delivers on the Android main thread. Each database call is wrapped by
 * ErrorReportingTool with a tag naming the method.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users.requests;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.database.models.IUserEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.UserNetworkModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.requests.RequestDataRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserNetworkMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersMapper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.NotImplementedException;

/**
 * String is the key that requestLocalData receives, IUserEntity is what it returns and what
 * saveToLocalData stores, and UserNetworkModel is the network-side type.
 */
public class GetUserByNameRepositoryRequest extends RequestDataRepositoryRequest<String, UserEntity,
        IUserEntity, UserNetworkModel> {

    /**
     * The same helper instance serves both the read in requestLocalData and the write in
     * saveToLocalData.
     */
    private final IUsersHelper realmUsersHelper;

    @Inject
    public GetUserByNameRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                          final IUsersHelper realmUsersHelper,
                                          final UsersMapper mapper) {
        // The network mapper is created here rather than injected, so each request object gets its
        // own UserNetworkMapper.
        super(networkConnectionStateProvider, mapper, new UserNetworkMapper());

        this.realmUsersHelper = realmUsersHelper;
    }

    /**
     * subscribeOn(io) moves the query off the calling thread and observeOn delivers the result on
     * the main thread. The string names this method for ErrorReportingTool, and the true flag is
     * passed to it as is.
     */
    @Override
    protected Single<IUserEntity> requestLocalData(final String username) {
        return ErrorReportingTool.wrapRequest(realmUsersHelper.byName(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), "GetUserByNameRepositoryRequest.requestLocalData", true);
    }

    @Override
    protected Single<UserNetworkModel> requestNetworkData(final String s) {
        throw new NotImplementedException("Implement user request by the username");
    }

    /**
     * Writes the single user back with updateItem. Unlike requestLocalData, no scheduler is set
     * here, so the Completable runs on whatever thread subscribes.
     */
    @Override
    protected Completable saveToLocalData(final IUserEntity realmUser) {
        return ErrorReportingTool.wrapRequest(realmUsersHelper.updateItem(realmUser),
                "GetUserByNameRepositoryRequest.saveToLocalData", true);
    }

    /**
     * Returns false for every user, including null, so this hook never reports cached data as
     * valid.
     */
    @Override
    protected boolean isLocalDataValid(IUserEntity realmUser) {
        return false;
    }
}
