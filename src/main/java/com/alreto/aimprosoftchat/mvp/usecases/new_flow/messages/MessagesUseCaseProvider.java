/*
 * Bundles six repositories behind one injectable object, so each message use case takes a single
 * constructor argument instead of many. Dagger fills all six through the constructor. The fields
 * are final, and each getter returns the stored reference as is. DeleteMessageUseCase,
 * GetMessagesPageUseCase and the other use cases here call only getMessagesRepository, once each
 * in their own constructor, and keep the reference.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.BaseRepositoryUseCaseProvider;

import javax.inject.Inject;

public class MessagesUseCaseProvider extends BaseRepositoryUseCaseProvider {

    private final MessagesRepository messagesRepository;
    private final ChatroomsRepository chatroomsRepository;
    private final FilesRepository filesRepository;
    private final CurrentUserRepository currentUserRepository;
    private final PinnedMessagesRepository pinnedMessagesRepository;
    private final StarredMessagesRepository starredMessagesRepository;

    /**
     * Dagger supplies every repository. Nothing checks for null, so a null argument is stored and
     * later returned by its getter.
     */
    @Inject
    public MessagesUseCaseProvider(final MessagesRepository messagesRepository,
            final ChatroomsRepository chatroomsRepository,
            final FilesRepository filesRepository,
            final CurrentUserRepository currentUserRepository,
            final PinnedMessagesRepository pinnedMessagesRepository,
            final StarredMessagesRepository starredMessagesRepository) {

        this.messagesRepository = messagesRepository;
        this.chatroomsRepository = chatroomsRepository;
        this.filesRepository = filesRepository;
        this.currentUserRepository = currentUserRepository;
        this.pinnedMessagesRepository = pinnedMessagesRepository;
        this.starredMessagesRepository = starredMessagesRepository;
    }

    /**
     * The use cases in this package call this getter once each, in their constructors, and reuse
     * the returned reference for all later getResult calls.
     */
    public MessagesRepository getMessagesRepository() {
        return messagesRepository;
    }

    public ChatroomsRepository getChatroomsRepository() {
        return chatroomsRepository;
    }

    public FilesRepository getFilesRepository() {
        return filesRepository;
    }

    public CurrentUserRepository getCurrentUserRepository() {
        return currentUserRepository;
    }

    public PinnedMessagesRepository getPinnedMessagesRepository() {
        return pinnedMessagesRepository;
    }

    public StarredMessagesRepository getStarredMessagesRepository() {
        return starredMessagesRepository;
    }

}
