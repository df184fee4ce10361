/*
 * Supplies the local-storage side of an observe request for the current user, keyed by user id. It
 * passes the connection state provider, the users mapper and a new UserNetworkMapper up to
 * ObserveRepositoryRequest. Each local operation here runs through ErrorReportingTool.wrapRequest
 * under a tag naming its method.
 */
package com.alreto.aimprosoftchat.mvp.repositories.current_user.requests

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper
import com.alreto.aimprosoftchat.database.models.IUserEntity
import com.alreto.aimprosoftchat.loger.ErrorReportingTool
import com.alreto.aimprosoftchat.mvp.models.UserNetworkModel
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider
import com.alreto.aimprosoftchat.mvp.repositories.requests.ObserveRepositoryRequest
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity
import com.alreto.aimprosoftchat.mvp.repositories.users.UserNetworkMapper
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersMapper

import io.reactivex.Completable
import io.reactivex.Flowable

class ObserveCurrentUserRepositoryRequest(
        networkConnectionStateProvider: NetworkConnectionStateProvider,
        private val realmUsersHelper: IUsersHelper,
        usersMapper: UsersMapper
) : ObserveRepositoryRequest<Long, UserEntity, IUserEntity, UserNetworkModel>(networkConnectionStateProvider, usersMapper, UserNetworkMapper()) {

    /**
     * Streams the stored user for the given id from realmUsersHelper.subscribe as a Flowable of
     * IUserEntity.
     */
    override fun observeLocalData(currentUserId: Long): Flowable<IUserEntity> = ErrorReportingTool
            .wrapRequest(realmUsersHelper.subscribe(currentUserId), "ObserveCurrentUserRepositoryRequest.observeLocalData", true)

    /**
     * The helper's insertOrUpdate takes a list here, so the single entity is wrapped with listOf
     * before being written.
     */
    override fun saveToLocalData(entity: IUserEntity): Completable = ErrorReportingTool
            .wrapRequest(realmUsersHelper.insertOrUpdate(listOf(entity)), "ObserveCurrentUserRepositoryRequest.saveToLocalData", true)

}
