/*
 * Groups, in one injected object, what the additional-data use cases reach as provider: the count
 * repository, the room repository, the network executor, and the pinned, files and starred
 * repositories.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository
import com.alreto.aimprosoftchat.mvp.usecases.GetAdditionalDataExecutor
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.BaseRepositoryUseCaseProvider

import javax.inject.Inject

/**
 * Each dependency is a public val so use cases can read it as provider.x; GetAdditionalDataUseCase
 * sets totalItems on three of them.
 */
class AdditionalDataRepositoryUseCaseProvider @Inject constructor(
        val additionalDataRepository: IAdditionalDataRepository,
        val roomsRepository: ChatroomsRepository,
        val additionalDataExecutor: GetAdditionalDataExecutor,
        val pinnedRepo: PinnedMessagesRepository,
        val filesRepository: FilesRepository,
        val starredRepository: StarredMessagesRepository
) : BaseRepositoryUseCaseProvider()
