/*
 * Streams one locally stored user by id. It passes on whatever the users repository's Flowable
 * emits for that id, using the repository taken from the injected provider.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.FlowableUseCase
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SubscribeObserveSchedulerProvider

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class ObserveOneLocalUserUseCase @Inject constructor(cluster: UsersRepositoryUseCaseProvider) :
    FlowableUseCase<Long, UserEntity?, UsersRepositoryUseCaseProvider>(cluster) {

    /**
     * Fetched once when the use case is built.
     */
    val usersRepository: UsersRepository = cluster.usersRepository

    override fun getResult(id: Long): Flowable<UserEntity?> {
        return usersRepository.getUserFlowable(id)
    }

    // Only the subscription is moved to the main thread; observation is left unchanged.
    override fun applySchedulers(
        result: Flowable<UserEntity?>,
        schedulerProvider: SubscribeObserveSchedulerProvider
    ): Flowable<UserEntity?> {
        // The schedulerProvider argument is ignored here, so scheduler choices made elsewhere do
        // not reach this stream.
        return result.subscribeOn(AndroidSchedulers.mainThread())
    }
}
