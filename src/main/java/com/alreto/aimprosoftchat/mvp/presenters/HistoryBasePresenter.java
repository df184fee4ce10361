/*
 * Drives a history screen that shows the starred, pinned or uploaded entities of the current room
 * through a view held only weakly. loadHistoryData takes a list from one of three subclass hooks,
 * chosen by a type string, maps it asynchronously into view models, and shows either the rows or
 * an empty label. subscribeToChanges hooks repository change streams so that each emission reruns
 * that load. The loadMore methods fetch further items through executors, report paging state to
 * the view and hand the items to the repository. The load and change subscriptions share one
 * CompositeDisposable, which onDetach disposes before dropping the view.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.ShowMessageUseCase;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params.ShowMessageUseCaseParams;
import com.alreto.aimprosoftchat.mvp.usecases.GetPinnedItemsExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.GetStarredByRoomExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.UploadFilesByRoomExecutor;
import com.alreto.aimprosoftchat.mvp.views.MVPHistoryItemView;
import com.alreto.aimprosoftchat.utils.mappers.MessageListModelMapper;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class HistoryBasePresenter {

    //region repository
    final ChatroomsRepository chatroomsRepository;
    final PinnedMessagesRepository pinnedRepository;
    final StarredMessagesRepository starredRepository;
    protected final FilesRepository filesRepository;
    //endregion

    //region composition classes
    private final MessageListModelMapper messageModelMapper;
    private final AimChatApplication aimChatApplication;
    private final ShowMessageUseCase showMessageUseCase;
    //endregion

    //region field
    protected final CompositeDisposable subscriptions;
    //endregion

    private WeakReference<MVPHistoryItemView> viewReference;

    /**
     * Package-private, so only subclasses in this package can build it; all seven dependencies are
     * fixed for the presenter's whole life.
     */
    HistoryBasePresenter(final ChatroomsRepository chatroomsRepository, final PinnedMessagesRepository pinnedRepository,
                         final StarredMessagesRepository starredRepository, final FilesRepository filesRepository,
                         final MessageListModelMapper messageListModelMapper, final AimChatApplication aimChatApplication,
                         final ShowMessageUseCase showMessageUseCase) {
        this.chatroomsRepository = chatroomsRepository;
        this.pinnedRepository = pinnedRepository;
        this.starredRepository = starredRepository;
        this.filesRepository = filesRepository;
        this.messageModelMapper = messageListModelMapper;
        this.aimChatApplication = aimChatApplication;
        this.showMessageUseCase = showMessageUseCase;

        // Created once per presenter. Once onDetach disposes it, RxJava disposes anything added
        // later straight away, so a detached presenter cannot be subscribed again.
        subscriptions = new CompositeDisposable();
    }

    protected MVPHistoryItemView getView() {
        // Returns null before attachView, after onDetach, or once the view has been garbage
        // collected, since only a weak reference is kept. Every caller checks for null before
        // touching the view.
        return viewReference != null ? viewReference.get() : null;
    }

    //region LOAD HISTORY DATA (MAIN FUNCTIONAL)
    public void loadHistoryData(String typeData) {
        List<MessageEntity> data = null;
        // Switching on a null String throws NullPointerException. Any value other than these three
        // leaves data null and ends at the empty label.
        switch (typeData) {
            case "starred":
                data = getStarredData();
                break;
            case "pinned":
                data = getPinnedData();
                break;
            case "uploaded":
                data = getFilesData();
                break;
        }

        // A null list from a hook skips mapping and goes straight to showData(null).
        // HistoryMessagesPresenter returns null for "uploaded", for example.
        if (data != null) {
            // Kept in subscriptions so that onDetach cancels a mapping still in flight. A mapping
            // error is only reported, and the view is left as it was.
            subscriptions.add(prepareData(data)
                    .subscribe(this::showData, ErrorReportingTool::report));
        } else {
            showData(null);
        }

    }

    protected abstract List<MessageEntity> getStarredData();

    protected abstract List<MessageEntity> getPinnedData();

    protected abstract List<MessageEntity> getFilesData();

    private Single<List<MessageListViewModel>> prepareData(final List<MessageEntity> data) {
        // Clears the auto-link click callback on the shared mapper before mapping, so the history
        // rows are built without one.
        messageModelMapper.setAutoLinkClickCallback(null);
        return messageModelMapper.mapMessagesAsync(data);
    }

    /**
     * Each of the three pinned streams reloads the whole pinned list on any emission and ignores
     * the emitted value. Calling this twice adds a second set of subscriptions, so every change
     * reloads twice.
     */
    private void subscribeToPinnedRepositoryChanges() {
        subscriptions.add(pinnedRepository.getListObservable()
                .subscribe(list -> loadHistoryData("pinned"), ErrorReportingTool::report));
        subscriptions.add(pinnedRepository.getPinnedMessagesObservable()
                .subscribe(list -> loadHistoryData("pinned"), ErrorReportingTool::report));
        subscriptions.add(pinnedRepository.getPinnedFilesObservable()
                .subscribe(list -> loadHistoryData("pinned"), ErrorReportingTool::report));
    }

    /**
     * Uses the same pattern as the pinned streams, but each emission reloads the starred list.
     */
    private void subscribeToStarredRepositoryChanges() {
        subscriptions.add(starredRepository.getListObservable()
                .subscribe(list -> loadHistoryData("starred"), ErrorReportingTool::report));
        subscriptions.add(starredRepository.getStarredMessagesObservable()
                .subscribe(list -> loadHistoryData("starred"), ErrorReportingTool::report));
        subscriptions.add(starredRepository.getStarredFilesObservable()
                .subscribe(list -> loadHistoryData("starred"), ErrorReportingTool::report));
    }

    /**
     * Watches only the list stream of FilesRepository; each emission reloads the uploaded list.
     */
    private void subscribeToFilesRepositoryChanges() {
        subscriptions.add(filesRepository.getListObservable()
                .subscribe(list -> loadHistoryData("uploaded"), ErrorReportingTool::report));
    }

    private void showData(List<MessageListViewModel> list) {
        MVPHistoryItemView view = getView();
        if (view != null) {
            // A null list and an empty list both show the empty label. A detached view receives
            // neither.
            if (list != null && list.isEmpty() == false) {
                view.showHistoryData(list);
            } else {
                view.showEmptyLabel();
            }
        }
    }

    //endregion

    //region LOAD MORE DATA
    public void loadMorePinned(int quantity) {
        // With no current room, no request runs and resetLoadingFlag is not called either.
        if (chatroomsRepository.getCurrentRoom() != null) {
            GetPinnedItemsExecutor pinnedExecutor = new GetPinnedItemsExecutor(aimChatApplication);
            pinnedExecutor.setRoomId(chatroomsRepository.getCurrentRoom().getId());
            // The id of the last pinned item already held is passed, together with quantity, as
            // the point the executor pages from.
            pinnedExecutor.setLastMessageId(pinnedRepository.getLastItemsMessageId());
            pinnedExecutor.setQuantity(quantity);
            pinnedExecutor.execute(messageEntities -> {
                if (messageEntities != null) {
                    //new paging data
                    int nextPageSize = pinnedRepository.getData().size() + messageEntities.size();
                    // Sizes are summed before addNewData runs. With 40 items held and 7 fetched,
                    // the view is told 47; because 7 is below a quantity of 20, that page is also
                    // marked as the last.
                    updatePagingData(messageEntities, quantity, nextPageSize);
                    //additional data
                    pinnedRepository.addNewData(messageEntities, true);
                }
                // Runs on a null result too, so the view's loading flag is cleared whether or not
                // data came back.
                resetLoadingFlag();
            }, throwable -> {
                // Errors are only reported. The flag is still reset so that the view can ask
                // again.
                ErrorReportingTool.report(throwable);
                resetLoadingFlag();
            });
        }

    }

    /**
     * Pages the full FilesRepository list for the room, using its last message id as the paging
     * point. The paging update and flag reset follow loadMorePinned.
     */
    public void loadMoreUploaded(int quantity) {
        RoomView currentRoom = chatroomsRepository.getCurrentRoom();
        if (currentRoom != null) {
            UploadFilesByRoomExecutor uploadExecutor = new UploadFilesByRoomExecutor(aimChatApplication);
            uploadExecutor.setQuantity(quantity);
            uploadExecutor.setRoomId(currentRoom.getId());
            uploadExecutor.setLastMessageId(filesRepository.getLastMessageId());
            uploadExecutor.execute(messageEntities -> {
                if (messageEntities != null) {
                    //new paging data
                    int nextPageSize = filesRepository.getData().size() + messageEntities.size();
                    updatePagingData(messageEntities, quantity, nextPageSize);
                    //additional data
                    filesRepository.addNewData(messageEntities, true);
                }
                resetLoadingFlag();
            }, throwable -> {
                ErrorReportingTool.report(throwable);
                resetLoadingFlag();
            });
        }
    }

    /**
     * Package-private so that the load-more callbacks in subclasses can clear the view's loading
     * flag. Does nothing while detached.
     */
    void resetLoadingFlag() {
        MVPHistoryItemView view = getView();
        if (view != null) {
            view.resetLoadingFlag();
        }
    }

    /**
     * Pages the full starred list, starting from starredRepository.getLastItemsMessageId(), with
     * the same size count and flag handling as loadMorePinned.
     */
    public void loadMoreStarred(int quantity) {
        RoomView currentRoom = chatroomsRepository.getCurrentRoom();
        if (currentRoom != null) {
            GetStarredByRoomExecutor starredExecutor = new GetStarredByRoomExecutor(aimChatApplication);
            starredExecutor.setRoomId(currentRoom.getId());
            starredExecutor.setLastMessageId(starredRepository.getLastItemsMessageId());
            starredExecutor.setQuantity(quantity);
            starredExecutor.execute(messageEntities -> {
                if (messageEntities != null) {
                    //new paging data
                    int nextPageSize = starredRepository.getData().size() + messageEntities.size();
                    updatePagingData(messageEntities, quantity, nextPageSize);
                    //additional data
                    starredRepository.addNewData(messageEntities, true);
                }
                resetLoadingFlag();
            }, throwable -> {
                ErrorReportingTool.report(throwable);
                resetLoadingFlag();
            });
        }
    }

    //endregion

    public void onHistoryItemClicked(MessageEntity historyView) {
        MVPHistoryItemView view = getView();
        if (view != null) {
            // The loading fragment is shown before the use case runs. finishActivity hides it on
            // completion, and hideLoadingFragment hides it on error.
            view.showLoadingFragment();

            // Held apart from subscriptions, so onDetach does not cancel this request. It is
            // disposed only in the completion callback.
            CompositeDisposable sub = new CompositeDisposable();
            sub.add(showMessageUseCase
                    .execute(new ShowMessageUseCaseParams(historyView.getRoomId(), historyView))
                    .subscribe(() -> {
                        sub.dispose();
                        // After the use case completes, the loading fragment is hidden and the
                        // parent activity is closed.
                        finishActivity();
                    }, throwable -> {
                        ErrorReportingTool.report(throwable);
                        hideLoadingFragment();
                    }));
        }

    }

    private void finishActivity() {
        MVPHistoryItemView view = getView();
        if (view != null) {
            view.hideLoadingFragment();
            view.finishParentActivity();
        }
    }

    private void hideLoadingFragment() {
        MVPHistoryItemView view = getView();
        if (view != null) {
            view.hideLoadingFragment();
        }
    }

    //region flag page
    void updatePagingData(List<MessageEntity> entities, int pageSize, int nextPageSize) {
        // A page shorter than the requested size ends paging: with quantity 20, a page of 20 keeps
        // paging, while 19 or 0 stops it. The zero check changes the outcome only when pageSize is
        // zero or negative.
        boolean isLastPage = entities.size() == 0 || entities.size() < pageSize;
        MVPHistoryItemView view = getView();
        if (view != null) {
            view.updatePagingData(isLastPage, nextPageSize);
        }
    }
    //endregion

    //region lifecycle

    public void attachView(MVPHistoryItemView view) {
        // Replaces any earlier view. Only a weak reference is held, so the presenter does not keep
        // the view alive.
        viewReference = new WeakReference<>(view);
    }

    /**
     * attachView must have run first, because viewReference is dereferenced here and is null
     * before attachView and after an earlier onDetach.
     */
    public void onDetach() {
        // Executor requests are not tracked in subscriptions; any of their callbacks that arrive
        // later find getView() returning null.
        subscriptions.dispose();
        viewReference.clear();
        viewReference = null;
    }

    /**
     * Takes the same type strings as loadHistoryData. A null value throws NullPointerException,
     * and any other value subscribes to nothing.
     */
    public void subscribeToChanges(String dataType) {
        switch (dataType) {
            case "starred":
                subscribeToStarredRepositoryChanges();
                break;
            case "pinned":
                subscribeToPinnedRepositoryChanges();
                break;
            case "uploaded":
                subscribeToFilesRepositoryChanges();
                break;
        }
    }

    //endregion
}
