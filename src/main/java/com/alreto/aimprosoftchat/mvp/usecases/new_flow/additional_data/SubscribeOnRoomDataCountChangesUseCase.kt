/*
 * Streams the additional-data counts of a single room. Each item the repository's flowable emits
 * is passed on only when its room id equals the id given as the parameter.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data

import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.FlowableUseCase

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Emits the stored counts of the room whose id is passed whenever they change.
 */
class SubscribeOnRoomDataCountChangesUseCase @Inject constructor(provider: AdditionalDataRepositoryUseCaseProvider) :
        FlowableUseCase<Long, AdditionalDataCount, AdditionalDataRepositoryUseCaseProvider>(provider) {

    override fun getResult(params: Long): Flowable<AdditionalDataCount?> {
        // The identity map only changes the element type to the nullable one that getResult
        // declares.
        return provider.additionalDataRepository.flowable
                .filter { it.roomId == params }
                .map { it }
    }
}
