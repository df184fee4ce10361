package com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data

import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.FlowableUseCase

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Emits the stored counts whenever those of the room that is current at that moment change.
 */
class SubscribeOnCurrentRoomDataChangesUseCase @Inject constructor(provider: AdditionalDataRepositoryUseCaseProvider) :
        FlowableUseCase<Void?, AdditionalDataCount, AdditionalDataRepositoryUseCaseProvider>(provider) {

    override fun getResult(params: Void?): Flowable<AdditionalDataCount?> {
        return provider.additionalDataRepository.flowable
                .filter { it.roomId == provider.roomsRepository.currentRoom?.id }
                .map { it }
    }
}
