/*
 * Provides both write targets of a current-user profile update: the local users store and the
 * remote API. Dagger injects the connection state provider, retrofit manager, users helper and
 * users mapper. The class hands the provider, the users mapper and a new UserNetworkMapper to
 * UpdateDataRepositoryRequest. Each write returns a Completable wrapped by
 * ErrorReportingTool.wrapRequest with a tag naming its method.
 */
package com.alreto.aimprosoftchat.mvp.repositories.current_user.requests

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper
import com.alreto.aimprosoftchat.database.models.BaseEntity
import com.alreto.aimprosoftchat.database.models.IUserEntity
import com.alreto.aimprosoftchat.loger.ErrorReportingTool
import com.alreto.aimprosoftchat.mvp.models.UserNetworkModel
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager
import com.alreto.aimprosoftchat.mvp.repositories.requests.UpdateDataRepositoryRequest
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity
import com.alreto.aimprosoftchat.mvp.repositories.users.UserNetworkMapper
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersMapper

import io.reactivex.Completable

import javax.inject.Inject

/**
 * The type arguments pair the domain UserEntity with its stored form IUserEntity and its network
 * form UserNetworkModel, which are the types the two overrides below receive.
 */
class UpdateCurrentUserProfileRepositoryRequest @Inject constructor(
        networkConnectionStateProvider: NetworkConnectionStateProvider,
        private val retrofitManager: RetrofitManager,
        private val usersHelper: IUsersHelper,
        usersMapper: UsersMapper
) : UpdateDataRepositoryRequest<UserEntity, IUserEntity, UserNetworkModel>(networkConnectionStateProvider, usersMapper, UserNetworkMapper()) {

    /**
     * The user is written with insertOrUpdate, so a user not stored yet is added.
     */
    override fun updateLocalData(localModel: IUserEntity): Completable =
            ErrorReportingTool.wrapRequest(usersHelper.insertOrUpdate(localModel),
                    "UpdateCurrentUserProfileRepositoryRequest.updateLocalData", true)

    /**
     * Sends the network model to the updateUserProfile call on retrofitManager.api and completes
     * when that call completes.
     */
    override fun updateNetworkData(networkModel: UserNetworkModel): Completable =
            ErrorReportingTool.wrapRequest(retrofitManager.api.updateUserProfile(networkModel),
                    "UpdateCurrentUserProfileRepositoryRequest.updateNetworkData", true)

}
