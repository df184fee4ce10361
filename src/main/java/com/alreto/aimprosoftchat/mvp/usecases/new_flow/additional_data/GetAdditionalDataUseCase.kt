/*
 * Returns a room's additional-data counts, from the local repository or from the network executor.
 * setData picks the room and should be called before getResult. A network result updates the
 * pinned, starred and files totals and is stored before it is emitted.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data

import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetAdditionalDataUseCase @Inject constructor(repository:
                                                   AdditionalDataRepositoryUseCaseProvider
) : SingleUseCase<Boolean, AdditionalDataCount, AdditionalDataRepositoryUseCaseProvider>(repository) {

    /**
     * Stays -1 until setData is called, so earlier calls query room -1.
     */
    private var roomId = -1L

    override fun getResult(params: Boolean): Single<AdditionalDataCount> {

        // True goes straight to the network; false reads the database and falls back to the
        // network on error. updateFromNetwork() runs when this line runs, so it sets the
        // executor's room id even if the database read succeeds.
        return if (params)
            updateFromNetwork()
        else
            fetchFromDatabase().onErrorResumeNext(updateFromNetwork())
    }

    fun setData(roomId: Long) {
        this.roomId = roomId
    }

    private fun fetchFromDatabase(): Single<AdditionalDataCount> {
        return provider.additionalDataRepository.getAdditionalDataCount(roomId)
                .map { it }
    }

    private fun updateFromNetwork(): Single<AdditionalDataCount> {
        val additionalObserver = provider.additionalDataExecutor

        // Must come before reading observable, because the provider gives every caller the same
        // executor.
        additionalObserver.setRoomId(roomId)

        // firstOrError keeps only the first emission and fails if the observable completes empty.
        return additionalObserver
                .observable
                .firstOrError()
                .flatMap { saveData(it) }
    }


    /**
     * Runs inside flatMap, so the repository totals change only when a network result arrives.
     */
    private fun saveData(additionalDataCount: AdditionalDataCount): Single<AdditionalDataCount> {
        provider.pinnedRepo.totalItems = additionalDataCount.pinnedMessages
        provider.starredRepository.totalItems = additionalDataCount.starredMessages
        provider.filesRepository.totalItems = additionalDataCount.uploadedFiles

        provider.additionalDataRepository.addItem(additionalDataCount)

        return Single.just(additionalDataCount)
    }
}
