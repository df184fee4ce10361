/*
 * Specialises the history presenter to message entities. The pinned and starred hooks read the
 * repositories' message lists. The uploaded hook returns null, so loadHistoryData shows the empty
 * label for that type. Load-more paging is inherited unchanged from the base class.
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

import java.util.ArrayList;

import javax.inject.Inject;

@PinnedContainerScope
public class HistoryMessagesPresenter extends HistoryBasePresenter {

    /**
     * Public, unlike the constructor of the files presenter, and adds no state of its own.
     */
    @Inject
    public HistoryMessagesPresenter(final ChatroomsRepository chatroomsRepository, final PinnedMessagesRepository pinnedRepository,
                                    final StarredMessagesRepository starredRepository, final FilesRepository filesRepository,
                                    final MessageListModelMapper messageListModelMapper, final AimChatApplication aimChatApplication,
                                    final ShowMessageUseCase showMessageUseCase) {
        super(chatroomsRepository, pinnedRepository, starredRepository, filesRepository,
                messageListModelMapper, aimChatApplication, showMessageUseCase);
    }

    @Override
    protected ArrayList<MessageEntity> getPinnedData() {
        return pinnedRepository.getPinnedMessageData();
    }

    @Override
    protected ArrayList<MessageEntity> getStarredData() {
        return starredRepository.getStarredMessageData();
    }

    @Override
    protected ArrayList<MessageEntity> getFilesData() {
        // Returns null rather than an empty list. The base class then skips mapping and calls
        // showData(null), which shows the empty label.
        return null;
    }
}
