/*
 * Drives a user-picker screen: it loads all users, filters out those that cannot be added and
 * hands the remaining list to the view. It also shows an online counter equal to the known user
 * count minus the chips the user has selected. Network state arrives through the overridden
 * setConnectionState: an ONLINE state refreshes the counter, and other states go to the base
 * handling. The current room is read once in the constructor and then kept current by a
 * room-update subscription. All subscriptions go into one CompositeDisposable, which onDestroy
 * releases.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.content.Intent;

import com.alreto.aimprosoftchat.injectors.scopes.SelectUserScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetAllUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectUserView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@SelectUserScope
public class SelectUserPresenter extends BaseConnectionStatusPresenter {

    /**
     * Rebuilt from scratch on every onAllUsersReceived call and then handed to the view.
     */
    private ArrayList<UserEntity> mDataset;
    MVPSelectUserView view;

    NetworkProvider network;
    private CompositeDisposable disposable;
    private int chipsCounter = 0;
    private RoomView currentRoom;
    /**
     * Set from outside through setUsersCountAndUpdate, and stays 0 until then.
     */
    private int countUsers;
    /**
     * Filled by the usersQuantityListener subscription; while it is null, updateData shows
     * nothing.
     */
    private List<UserEntity> allUsers;
    GetAllUsersUseCase getAllUsersUseCase;
    ChatroomsRepository chatroomsRepository;
    ObserveLocalUsersUseCase observeUsersUseCase;
    CurrentUserRepository currentUserRepository;
    GetUserByNameUseCase getUserByNameUseCase;

    @Inject
    public SelectUserPresenter(final MVPSelectUserView baseStatusView, final NetworkProvider connectionStatusProvider, final GetAllUsersUseCase getAllUsersUseCase,
                               final ChatroomsRepository chatroomsRepository, final ObserveLocalUsersUseCase observeUsersUseCase,
                               final CurrentUserRepository currentUserRepository, final GetUserByNameUseCase getUserByNameUseCase) {
        super(connectionStatusProvider);
        setBaseStatusView(baseStatusView);
        view = baseStatusView;
        network = connectionStatusProvider;
        disposable = new CompositeDisposable();
        this.getAllUsersUseCase = getAllUsersUseCase;
        this.chatroomsRepository = chatroomsRepository;
        this.observeUsersUseCase = observeUsersUseCase;
        this.currentUserRepository = currentUserRepository;
        this.getUserByNameUseCase = getUserByNameUseCase;
        currentRoom = chatroomsRepository.getCurrentRoom();
    }

    @Override
    protected void setConnectionState(
            final NetworkProvider.NetworkState state) {
        // A null state is ignored, so neither the counter nor the base class is updated.
        if (state != null) {
            if (state == NetworkProvider.NetworkState.ONLINE) {
                updateData();
            } else {
                super.setConnectionState(state);
            }
        }
    }

    /**
     * Must be called for the counter to appear, since this is the only place allUsers gets set.
     * Once users load, it replays the current network state to trigger updateData.
     */
    public void usersQuantityListener() {

        disposable.add(
                getAllUsersUseCase.execute(null)
                        .subscribe(allUsers -> {
                            this.allUsers = allUsers;
                            setConnectionState(network.getCurrentState());
                        }, this::onGetAllUsersError));
        // Keeps currentRoom in step with room updates on the main thread, so the filtering in
        // onAllUsersReceived sees the latest members.
        disposable.add(
                chatroomsRepository.getRoomUpdateObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(currentRoom -> this.currentRoom = currentRoom));
    }

    private void updateData() {
        if (network.getCurrentState().equals(NetworkProvider.NetworkState.ONLINE) && currentRoom != null && allUsers != null) {
            // For example, a countUsers of 10 with 3 chips selected shows 7.
            view.statusOnLine(countUsers - chipsCounter);
        }
    }

    public void requestAllUsers(Intent intent) {
        view.showProgressBar();
        disposable.add(
                getAllUsersUseCase.execute(null)
                        .subscribe(users -> {
                            view.hideProgressBar();
                            onAllUsersReceived(users, intent);
                        }, error -> {
                            view.hideProgressBar();
                            onGetAllUsersError(error);
                        })
        );
    }

    private void onGetAllUsersError(final Throwable throwable) {
        ErrorReportingTool.report(throwable);
    }

    private void onAllUsersReceived(final List<UserEntity> userEntities, Intent intent) {
        long[] idsArray = intent.getLongArrayExtra("members");

        // Sorting is required because the default branch below looks up ids with
        // Arrays.binarySearch, which needs an ascending array.
        if (idsArray != null && idsArray.length > 1) {
            Arrays.sort(idsArray);
        }

        mDataset = new ArrayList<>();

        final UserEntity availabilityUser = currentUserRepository.getLastUpdatedCurrentUser();

        List<UserEntity> allFilteredUsers = new ArrayList<>();

        //if user is guest he will be able to add only those users he already have talked
        if (availabilityUser != null && availabilityUser.isGuest()) {
            for (UserEntity userEntity : userEntities) {
                if (chatroomsRepository.isRoomExist(userEntity.getUsername())) {
                    allFilteredUsers.add(userEntity);
                }
            }
        } else {
            allFilteredUsers.addAll(userEntities);
        }

        // Locked users are always skipped. Otherwise exactly one branch applies. A SEARCH_TAG
        // extra excludes usernames listed in SELECTED_ROOMS. The room-members action excludes ids
        // already in the current room, and adds nobody while currentRoom is null. Any other intent
        // excludes the current user and the ids in the members extra.
        for (UserEntity userEntity : allFilteredUsers) {
            if (!userEntity.isLocked()) {
                if (intent.getStringExtra("SEARCH_TAG") != null) {
                    if (!intent.getStringArrayListExtra("SELECTED_ROOMS").contains(userEntity.getUsername())) {
                        mDataset.add(userEntity);
                    }
                } else if ("action_room_members".equals(intent.getAction())) {
                    if (currentRoom != null
                            && !currentRoom.getMembers().contains(userEntity.getId())) {
                        mDataset.add(userEntity);
                    }
                } else if ((availabilityUser == null || userEntity.getId() != availabilityUser.getId()) && (idsArray == null || Arrays.binarySearch(idsArray, userEntity.getId()) <= -1)) {
                    mDataset.add(userEntity);
                }
            }
        }
        view.initRecyclerView(mDataset);
    }

    public void onDestroy() {
        // Releases the base class's subscriptions as well as this presenter's own.
        super.dispose();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void updateStatusOnChipsClick(int chipsCounter) {
        this.chipsCounter = chipsCounter;
        updateData();
    }

    public void setUsersCountAndUpdate(int count) {
        this.countUsers = count;
        updateData();
    }

}
