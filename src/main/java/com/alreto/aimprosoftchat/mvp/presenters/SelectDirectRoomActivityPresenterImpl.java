/*
 * Drives the screen for picking a user to open a direct chat with. onStart loads the user list
 * once and stores it in allUsers; for a guest it keeps only users who already have a room.
 * onSubscribeToDataChanging then merges live user updates into that list by id and refreshes the
 * online count. onItemClicked turns a user name into a direct room: it opens that room, closes the
 * screen, or creates the room and waits for it to appear. All subscriptions go into the inherited
 * compositeDisposable, which onStop clears.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.injectors.scopes.SelectDirectScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.CreateDirectExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetAllUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectDirectRoomView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SelectDirectScope
public class SelectDirectRoomActivityPresenterImpl extends BaseUserActivityPresenterImpl
        implements SelectDirectRoomActivityPresenter {

    private final ChatroomsRepository mRooms;
    private final GetUserByNameUseCase getUserByNameUseCase;
    private final GetAllUsersUseCase getAllUsersUseCase;
    private final AimChatApplication aimChatApplication;
    private final ObserveLocalUsersUseCase observeUsersUseCase;
    private final CurrentUserRepository currentUserRepository;
    private final NetworkProvider network;
    private final MVPSelectDirectRoomView view;
    /**
     * Null until the first onStart result arrives; updateData skips merging while it is null, and
     * provideCount reads it.
     */
    private List<UserEntity> allUsers;

    @Inject
    SelectDirectRoomActivityPresenterImpl(final MVPSelectDirectRoomView view,
                                          final ChatroomsRepository mRooms,
                                          final GetUserByNameUseCase getUserByNameUseCase,
                                          final GetAllUsersUseCase getAllUsersUseCase,
                                          final AimChatApplication aimChatApplication,
                                          final ObserveLocalUsersUseCase observeUsersUseCase,
                                          final CurrentUserRepository currentUserRepository,
                                          final NetworkProvider network,
                                          final ObserveCurrentUserUseCase observeCurrentUserUseCase,
                                          final GetCachedUserByIdUseCase getCachedUserByIdUseCase,
                                          final ResourceUtils resourceUtils) {
        super(mRooms, network, currentUserRepository,observeCurrentUserUseCase);
        // Hands the view to the base class so its status callbacks reach this screen.
        setBaseStatusView(view);
        this.mRooms = mRooms;
        this.getUserByNameUseCase = getUserByNameUseCase;
        this.getAllUsersUseCase = getAllUsersUseCase;
        this.view = view;
        this.aimChatApplication = aimChatApplication;
        this.observeUsersUseCase = observeUsersUseCase;
        this.currentUserRepository = currentUserRepository;
        this.network = network;
    }

    @Override
    public void onStart() {
        view.showProgressDialog();
        // The progress dialog is hidden on both the success and the error path, so it never stays
        // up after the load ends.
        compositeDisposable.add(getAllUsersUseCase.execute(null).subscribe(allUsers -> {
            if (currentUserRepository.isGuest()) {
                // Guests only see users that already have a room
                List<UserEntity> list = new ArrayList<>();
                // Example: with users a, b and c, and rooms existing only for a and c, a guest
                // sees [a, c].
                for(UserEntity user: allUsers){
                    if (mRooms.isRoomExist(user.getUsername())){
                        list.add(user);
                    }
                }
                this.allUsers = list;
                view.updateUsers(list);
            } else {
                this.allUsers = allUsers;
                view.updateUsers(allUsers);
            }
            view.hideProgressDialog();
        }, e -> {
            view.hideProgressDialog();
            ErrorReportingTool.report(e);
        }));
    }

    @Override
    public void onItemClicked(String userName) {
        compositeDisposable.add(getUserByNameUseCase.execute(userName)
                .subscribe(userEntity -> {
                    RoomView searchRoom;
                    // Picking your own user maps to the own-direct room rather than a direct with
                    // someone else.
                    if (currentUserRepository.getCurrentUserId() == userEntity.getId()) {
                        searchRoom = mRooms.getOwnDirect(userEntity);
                    } else {
                        searchRoom = mRooms.getDirectByUser(userEntity);
                    }
                    // Reference comparison: if the lookup returns the room already shown, there is
                    // nothing to open and the screen just closes. When the lookup and the current
                    // room are both null, this branch is taken first.
                    if (mRooms.getCurrentRoom() == searchRoom) {
                        view.finishView();
                    } else if (searchRoom == null) {
                        // Open the direct room as soon as it has been created
                        final Disposable disposable = mRooms.getObservable().subscribe(roomView -> {
                                    // Rooms are matched by name against the username, so only this
                                    // user's room triggers openDirect. The listener is registered
                                    // before the executor runs, so a room emitted during creation
                                    // reaches it, and it stays in compositeDisposable until
                                    // onStop.
                                    if (TextUtils.equals(roomView.getName(), userEntity.getUsername())) {
                                        openDirect(roomView);
                                    }
                                },
                                ErrorReportingTool::report);
                        compositeDisposable.add(disposable);
                        CreateDirectExecutor createDirectExecutor = new CreateDirectExecutor(aimChatApplication);
                        createDirectExecutor.setUserId(userEntity.getId());
                        createDirectExecutor.setUserIsGuest(currentUserRepository.isGuest());
                        // Creation is started only after the listener is in place; its outcome is
                        // seen only through mRooms.getObservable.
                        createDirectExecutor.execute();
                    } else {
                        openDirect(searchRoom);
                    }
                }, ErrorReportingTool::report));
    }

    private void openDirect(RoomView roomView) {
        // The room is shown before finishing, so the selection takes effect before this screen
        // goes away.
        mRooms.showRoom(roomView);
        view.finishView();
    }

    @Override
    public void onStop() {
        // clear rather than dispose keeps the container usable, so the next onStart or
        // onItemClicked can add subscriptions again.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onSubscribeToDataChanging() {
        compositeDisposable.add(observeUsersUseCase.execute(null)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(entities -> {
                    // Null emissions are skipped; non-null lists update both the cached users and
                    // the adapter.
                    if (entities != null) {
                        updateData(entities);
                        view.updateAdapterItems(entities);
                    }
                }));
    }

    @Override
    protected Integer provideCount() {
        // Counts online users in the list loaded by onStart, as merged by updateData.
        return UserUtils.getOnLineUsers(allUsers);
    }

    /**
     * Replaces each cached user whose id matches an incoming entity and keeps the list order;
     * incoming users not already cached are not added. Example: cached [1, 2, 3] and incoming [2']
     * give [1, 2', 3]. The cost is cached size times incoming size.
     */
    private void updateData(List<UserEntity> entities) {
        if (allUsers != null) {
            for (UserEntity entity : entities) {
                for (int i = 0; i < allUsers.size(); i++) {
                    if (entity.getId() == allUsers.get(i).getId()) {
                        allUsers.set(i, entity);
                    }
                }
            }
        }
        // The online count is pushed to the view only while the network state is ONLINE; otherwise
        // the status is left as it is.
        if (network.getCurrentState().equals(NetworkProvider.NetworkState.ONLINE)) {
            view.statusOnLine(provideCount());
        }
    }
}
