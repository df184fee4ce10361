/*
 * Writes one AdditionalDataCount to the additional-data repository as a Completable. setData must
 * be called before getResult, and params is ignored.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data

import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Stores the counts given to setData; the repository then emits them to its subscribers.
 */
class SaveAdditionalDataCountUseCase @Inject constructor(provider: AdditionalDataRepositoryUseCaseProvider) :
        CompletableUseCase<Void?, AdditionalDataRepositoryUseCaseProvider>(provider) {

    private var additionalDataCount: AdditionalDataCount? = null

    fun setData(additionalDataCount: AdditionalDataCount) {
        this.additionalDataCount = additionalDataCount
    }

    override fun getResult(params: Void?): Completable {
        // Read now, so a later setData does not change this Completable; if it is null, the
        // Completable completes without writing.
        val count = additionalDataCount
        return Completable.fromAction { count?.let { provider.additionalDataRepository.addItem(it) } }
    }
}
