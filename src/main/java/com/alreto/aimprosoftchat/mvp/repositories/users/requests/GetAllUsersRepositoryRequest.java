/*
 * Loads all users from the local user store or from the remote users API, saves lists to the
 * store, and decides whether a local list is acceptable, supplying these steps to the shared
 * list-request base class. Local reads are delivered on the Android main thread. Each operation is
 * wrapped by ErrorReportingTool.wrapRequest with a label that names the class and method.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users.requests;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.database.models.IUserEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.UserNetworkModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.requests.RequestDataRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserListLocalDbMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserListNetworkMapper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class GetAllUsersRepositoryRequest
        extends RequestDataRepositoryRequest<Void, List<UserEntity>, List<IUserEntity>, List<UserNetworkModel>> {
    private final RetrofitManager retrofitManager;
    private final IUsersHelper realmUsersHelper;

    public GetAllUsersRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                        final RetrofitManager retrofitManager,
                                        final IUsersHelper realmUsersHelper,
                                        final UserListLocalDbMapper mapper) {
        super(networkConnectionStateProvider, mapper, new UserListNetworkMapper());
        this.retrofitManager = retrofitManager;
        this.realmUsersHelper = realmUsersHelper;
    }

    @Override
    protected Single<List<IUserEntity>> requestLocalData(Void unusedValue) {
        return ErrorReportingTool.wrapRequest(realmUsersHelper
                        .all()
                        .observeOn(AndroidSchedulers.mainThread())
                , "GetAllUsersRepositoryRequest.requestLocalData", true);
    }

    /**
     * The Void argument is ignored. getApi is called on every request, so the call uses whatever
     * API object the manager returns at that moment.
     */
    @Override
    protected Single<List<UserNetworkModel>> requestNetworkData(Void unusedValue) {
        // The argument is the largest int as decimal text, "2147483647".
        return ErrorReportingTool.wrapRequest(retrofitManager.getApi()
                .users(String.valueOf(Integer.MAX_VALUE))
                , "GetAllUsersRepositoryRequest.requestNetworkData", true);
    }

    /**
     * Takes local IUserEntity objects, not network models, and stores them with a single
     * insertOrUpdate call.
     */
    @Override
    protected Completable saveToLocalData(List<IUserEntity> realmUsers) {
        return ErrorReportingTool.wrapRequest(realmUsersHelper.insertOrUpdate(realmUsers),
                "GetAllUsersRepositoryRequest.saveToLocalData", true);
    }

    /**
     * A list counts as valid only if it holds at least two users. Sizes 0 and 1 give false, and 2
     * gives true. A null list throws NullPointerException.
     */
    @Override
    protected boolean isLocalDataValid(List<IUserEntity> realmUsers) {
        return realmUsers.size() > 1;
    }
}
