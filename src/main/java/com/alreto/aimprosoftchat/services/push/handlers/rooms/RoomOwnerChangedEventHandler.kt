/*
 * Saves an updated additional-data count that arrives with a room-owner-changed push event. The
 * payload goes to the save use case, and the request it returns runs on a fresh RequestExecutor.
 */
package com.alreto.aimprosoftchat.services.push.handlers.rooms

import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount
import com.alreto.aimprosoftchat.mvp.presenters.RequestExecutor
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SaveAdditionalDataCountUseCase
import com.alreto.aimprosoftchat.services.push.handlers.BaseEventHandler

class RoomOwnerChangedEventHandler(
    val saveAdditionalDataCountUseCase: SaveAdditionalDataCountUseCase
) : BaseEventHandler<AdditionalDataCount>() {

    override fun handleEvent(additionalData: AdditionalDataCount?) {
        additionalData?.let {
            val executor = RequestExecutor()
            // The payload only reaches the use case through setData, because execute gets null, so
            // setData must stay before execute. A null event does nothing.
            saveAdditionalDataCountUseCase.setData(it)
            executor.execute(saveAdditionalDataCountUseCase.execute(null))
        }
    }
}
