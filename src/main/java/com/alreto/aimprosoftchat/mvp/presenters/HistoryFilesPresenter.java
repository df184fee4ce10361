/*
 * Specialises the history presenter to file entities. The three data hooks return the
 * pinned-files, starred-files and user lists from the repositories. The three load-more overrides
 * page those same lists with executors built for files. For each type, the paging point, the size
 * count and the append all use the list that its data hook returns, so every page is counted
 * against what loadHistoryData displays.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.injectors.scopes.PinnedContainerScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.ShowMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.GetPinnedFilesExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.GetStarredFilesExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.UploadFilesByCurrentUserExecutor;
import com.alreto.aimprosoftchat.utils.mappers.MessageListModelMapper;

import java.util.ArrayList;

import javax.inject.Inject;

@PinnedContainerScope
public class HistoryFilesPresenter extends HistoryBasePresenter {

    /**
     * Kept separately because the base class holds its copy privately. Each executor here is built
     * with it.
     */
    private final AimChatApplication aimChatApplication;

    /**
     * Package-private; the Dagger factory in this package builds it through this constructor.
     */
    @Inject
    HistoryFilesPresenter(final ChatroomsRepository chatroomsRepository, final PinnedMessagesRepository pinnedRepository,
                          final StarredMessagesRepository starredRepository, final FilesRepository filesRepository,
                          final MessageListModelMapper messageListModelMapper, final AimChatApplication aimChatApplication,
                          final ShowMessageUseCase showMessageUseCase) {
        super(chatroomsRepository, pinnedRepository, starredRepository, filesRepository,
                messageListModelMapper, aimChatApplication, showMessageUseCase);
        this.aimChatApplication = aimChatApplication;
    }

    @Override
    protected ArrayList<MessageEntity> getPinnedData() {
        return pinnedRepository.getPinnedFilesData();
    }

    @Override
    protected ArrayList<MessageEntity> getStarredData() {
        return starredRepository.getStarredFilesData();
    }

    @Override
    protected ArrayList<MessageEntity> getFilesData() {
        // Returns the user list (getUserData), not the full list that the base loadMoreUploaded
        // pages.
        return filesRepository.getUserData();
    }

    /**
     * Starts paging from getLastFilesMessageId and appends through addNewFilesData, so the paging
     * point and the count stay on the pinned-files list.
     */
    @Override
    public void loadMorePinned(int quantity) {
        RoomView currentRoom = chatroomsRepository.getCurrentRoom();
        if (currentRoom != null) {
            GetPinnedFilesExecutor executor = new GetPinnedFilesExecutor(aimChatApplication);
            executor.setRoomId(currentRoom.getId());
            executor.setQuantity(quantity);
            executor.setLastMessageId(pinnedRepository.getLastFilesMessageId());
            executor.execute(filesEntities -> {
                if (filesEntities != null) {
                    //new paging data
                    int nextPageSize = pinnedRepository.getPinnedFilesData().size() + filesEntities.size();
                    // Counted against getPinnedFilesData before the append. With 12 held, 5
                    // fetched and a quantity of 10, the view is told 17 and that this is the last
                    // page.
                    updatePagingData(filesEntities, quantity, nextPageSize);
                    //additional data
                    pinnedRepository.addNewFilesData(filesEntities, true);
                }
                // Runs even when the result is null, so the view's loading flag is always cleared
                // after a response.
                resetLoadingFlag();
            }, throwable -> {
                ErrorReportingTool.report(throwable);
                resetLoadingFlag();
            });
        }
    }

    /**
     * Pages the user list: getLastUserMessageId is the paging point, and addNewUserData receives
     * the new entities.
     */
    @Override
    public void loadMoreUploaded(int quantity) {
        RoomView room = chatroomsRepository.getCurrentRoom();
        if (room != null) {
            UploadFilesByCurrentUserExecutor uploadExecutor = new UploadFilesByCurrentUserExecutor(aimChatApplication);
            uploadExecutor.setRoomId(room.getId());
            uploadExecutor.setLastMessageId(filesRepository.getLastUserMessageId());
            uploadExecutor.setQuantity(quantity);
            uploadExecutor.execute(filesEntities -> {
                if (filesEntities != null) {
                    //new paging data
                    int nextPageSize = filesRepository.getUserData().size() + filesEntities.size();
                    // Counted against getUserData before addNewUserData runs, matching the list
                    // that getFilesData returns.
                    updatePagingData(filesEntities, quantity, nextPageSize);
                    //additional data
                    filesRepository.addNewUserData(filesEntities, true);
                }
                resetLoadingFlag();
            }, throwable -> {
                ErrorReportingTool.report(throwable);
                resetLoadingFlag();
            });
        }
    }

    /**
     * Pages starred files from getLastFilesMessageId and appends through addNewFilesData. The
     * paging update and flag reset work as in loadMorePinned.
     */
    @Override
    public void loadMoreStarred(int quantity) {
        RoomView currentRoom = chatroomsRepository.getCurrentRoom();
        if (currentRoom != null) {
            GetStarredFilesExecutor executor = new GetStarredFilesExecutor(aimChatApplication);
            executor.setRoomId(currentRoom.getId());
            executor.setLastMessageId(starredRepository.getLastFilesMessageId());
            executor.setQuantity(quantity);
            executor.execute(filesEntities -> {
                if (filesEntities != null) {
                    //new paging data
                    int nextPageSize = starredRepository.getStarredFilesData().size() + filesEntities.size();
                    // The sum uses getStarredFilesData before the append. A page of 0 with any
                    // positive quantity marks the last page.
                    updatePagingData(filesEntities, quantity, nextPageSize);
                    //additional data
                    starredRepository.addNewFilesData(filesEntities, true);
                }
                resetLoadingFlag();
            }, throwable -> {
                ErrorReportingTool.report(throwable);
                resetLoadingFlag();
            });
        }
    }
}
