/*
 * Presents a list of chat rooms to pick from and returns the chosen one to the caller.
 * updateAdapterData builds the list from ChatroomsRepository in one of three ways: by category, in
 * search mode without names already selected, or in full. It hands the list to the weakly held
 * view once the active-users request emits. onItemClicked packs the chosen room and its context
 * into an Intent result. onAttachView must run before either call, because both read the view
 * reference, and onDetachView releases the view and clears both this class's and the base class's
 * subscriptions.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.content.Intent;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.RoomNamesModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.transformers.RoomNamesTransformer;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetActiveUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectRoomView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectRoomActivityPresenterImpl extends BaseUserActivityPresenterImpl implements SelectRoomActivityPresenter {

    private WeakReference<MVPSelectRoomView> viewReference;
    private final ChatroomsRepository chatroomsRepository;
    private final RoomNamesTransformer roomNamesTransformer;
    private final GetActiveUsersUseCase getActiveUsersUseCase;
    /**
     * Kept apart from the base class's subscriptions; it holds only the list-refresh requests and
     * is cleared, not disposed, on detach.
     */
    private CompositeDisposable disposable;

    @Inject
    public SelectRoomActivityPresenterImpl(RoomNamesTransformer roomNamesTransformer,
                                           ChatroomsRepository chatroomsRepository,
                                           GetActiveUsersUseCase getActiveUsersUseCase,
                                           final CurrentUserRepository currentUserRepository,
                                           final GetCachedUserByIdUseCase getCachedUserByIdUseCase,
                                           final ResourceUtils resourceUtils) {
        // This presenter gives the base class no network provider and no current-user observer.
        super(chatroomsRepository, null,currentUserRepository,null);
        this.roomNamesTransformer = roomNamesTransformer;
        this.chatroomsRepository = chatroomsRepository;
        this.getActiveUsersUseCase = getActiveUsersUseCase;
        disposable = new CompositeDisposable();
    }

    @Override
    public void onAttachView(MVPSelectRoomView view) {
        // A weak reference lets the view be collected even if the presenter outlives it.
        this.viewReference = new WeakReference<MVPSelectRoomView>(view);
    }

    @Override
    public void onItemClicked(RoomNamesModel item, String searchType, String category) {
        final Intent result = new Intent();
        // The room is looked up by name at click time, so the result carries the repository's
        // current RoomView under the key selected_room.
        result.putExtra("selected_room", chatroomsRepository.getRoom(item.getRoomName()));
        result.putExtra("room_category", category);
        // SEARCH_TAG is added only when a search type is given, so its absence marks a pick made
        // outside search mode.
        if (searchType != null) {
            result.putExtra("SEARCH_TAG", searchType);
        }
        viewReference.get().finishWithResult(result);
    }

    @Override
    public void onDetachView() {
        super.dispose();
        // After this, onAttachView must run again before onItemClicked or updateAdapterData.
        this.viewReference.clear();
        this.viewReference = null;
        disposable.clear();
    }

    @Override
    public void updateAdapterData(String category, String searchType, ArrayList<String> rooms) {
        ArrayList<RoomNamesModel> roomNamesModels = new ArrayList<>();
        // A non-null category takes priority over search mode. Example for the search branch: with
        // selected names [a] and repository rooms a, b and c, the list becomes [b, c]. An empty
        // selection falls through to the full list.
        if (category != null){
            List<RoomView> roomsModels = chatroomsRepository.getSelectRoomList(category);
            roomNamesModels.addAll(roomNamesTransformer.transform(roomsModels));
        } else if (searchType != null && rooms.size() != 0){
            // Leave out rooms that are already selected
            List<RoomView> roomsModels = chatroomsRepository.getData();
            for (RoomView roomView : roomsModels) {
                if (!rooms.contains(roomView.getName())){
                    roomNamesModels.add(roomNamesTransformer.transform(roomView));
                }
            }
        } else {
            List<RoomView> roomsModels = chatroomsRepository.getData();
            for (RoomView roomView : roomsModels) {
                roomNamesModels.add(roomNamesTransformer.transform(roomView));
            }
        }
        // The built list reaches the view only when the active-users request emits; on error the
        // failure is reported and the view is not updated.
        disposable.add(getActiveUsersUseCase.execute(null)
                .subscribe(userEntities -> {
                            viewReference.get().onItemsUpdate(roomNamesModels);
                        },
                        ErrorReportingTool::report));

    }
}
