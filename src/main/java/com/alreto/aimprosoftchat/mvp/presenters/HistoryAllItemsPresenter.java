/*
 * Presents pinned, starred and file message lists with no filtering: each of the three data hooks
 * it overrides from HistoryBasePresenter returns the whole contents of the matching repository.
 * All other behavior, including how these lists are mapped and shown, lives in the base class.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.injectors.scopes.PinnedContainerScope;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.ShowMessageUseCase;
import com.alreto.aimprosoftchat.utils.mappers.MessageListModelMapper;

import java.util.List;

import javax.inject.Inject;

/**
 * Dagger scope: a component carrying PinnedContainerScope can reuse one presenter for its
 * lifetime, while the generated factory itself still builds a new one on each get.
 */
@PinnedContainerScope
public class HistoryAllItemsPresenter extends HistoryBasePresenter {

    /**
     * Passes every dependency to the base class in the same order and stores nothing of its own.
     */
    @Inject
    public HistoryAllItemsPresenter(final ChatroomsRepository chatroomsRepository, final PinnedMessagesRepository pinnedRepository, final StarredMessagesRepository starredRepository,
                                    final FilesRepository filesRepository, final MessageListModelMapper messageListModelMapper,
                                    final AimChatApplication aimChatApplication, final ShowMessageUseCase showMessageUseCase) {
        super(chatroomsRepository, pinnedRepository, starredRepository, filesRepository, messageListModelMapper, aimChatApplication, showMessageUseCase);
    }

    /**
     * Uses the repository field inherited from HistoryBasePresenter and returns exactly what its
     * getData gives, with no per-room or other filtering.
     */
    @Override
    protected List<MessageEntity> getPinnedData() {
        return pinnedRepository.getData();
    }

    /**
     * Same unfiltered pattern as the pinned hook, applied to the starred repository.
     */
    @Override
    protected List<MessageEntity> getStarredData() {
        return starredRepository.getData();
    }

    /**
     * Same unfiltered pattern again, applied to the files repository.
     */
    @Override
    protected List<MessageEntity> getFilesData() {
        return filesRepository.getData();
    }
}
