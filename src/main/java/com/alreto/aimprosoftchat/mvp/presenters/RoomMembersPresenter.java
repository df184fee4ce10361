/*
 * Keeps a room-members screen in line with the current chat room. onStart subscribes once to user
 * changes, additional-data counts, room changes, admin changes and room updates. Each event
 * reloads or patches the member list, the toolbar title, the add-members FAB or the connection
 * status on MVPRoomMembersView. Member lists come from cached users looked up by id and are sorted
 * by name and then by role, which puts the owner and admins first. Every subscription goes into
 * one CompositeDisposable, which onDestroy disposes. The current room is never stored: it is read
 * from ChatroomsRepository on each use.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.injectors.scopes.RoomMembersScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.UserSubheaderModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.InviteUsersExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPRoomMembersView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

@RoomMembersScope
public class RoomMembersPresenter extends BaseUserActivityPresenterImpl
    {
    /**
     * Collects every stream subscription, including the one-shot lookups added by requestMembers
     * and updateCurrentRoomActiveUser. Its size also acts as the "already started" check in
     * onStart.
     */
    private final CompositeDisposable subscriptions;
    private final CurrentUserRepository currentUserRepository;
    private final ChatroomsRepository chatroomsRepository;
    private final GetCachedUsersByIdsUseCase getCachedUsersByIdsUseCase;
    private final GetUsersByIdsUseCase getUsersByIdsUseCase;
    private final ResourceUtils resourceUtils;
    private final NetworkProvider networkProvider;
    private final MVPRoomMembersView membersView;
    private final IAdditionalDataRepository additionalDataCountRepository;
    private final ObserveLocalUsersUseCase observeUsersUseCase;
    private final AimChatApplication aimChatApplication;
    private Disposable disposable;

    @Inject
    public RoomMembersPresenter(final ChatroomsRepository rooms, final ResourceUtils utils,
                                final MVPRoomMembersView membersView, final AimChatApplication aimChatApplication,
                                final CurrentUserRepository currentUserRepository,
                                final GetCachedUsersByIdsUseCase getCachedUsersByIdsUseCase,
                                final GetUsersByIdsUseCase getUsersByIdsUseCase,
                                final NetworkProvider networkProvider,
                                final ObserveLocalUsersUseCase observeUsersUseCase,
                                final IAdditionalDataRepository additionalDataCountRepository,
                                final ResourceUtils resourceUtils)
        {
        // The base class receives the room repository, network provider and current user
        // repository, and the view is registered with it through setBaseStatusView. Both happen
        // before this class assigns its own fields, so any base-class code run from those calls
        // would see those fields still null.
        super(rooms, networkProvider, currentUserRepository, null);
        setBaseStatusView(membersView);
        this.chatroomsRepository = rooms;
        this.currentUserRepository = currentUserRepository;
        this.getCachedUsersByIdsUseCase = getCachedUsersByIdsUseCase;
        this.getUsersByIdsUseCase = getUsersByIdsUseCase;
        this.observeUsersUseCase = observeUsersUseCase;
        this.subscriptions = new CompositeDisposable();
        this.resourceUtils = utils;
        this.membersView = membersView;
        this.aimChatApplication = aimChatApplication;
        this.networkProvider = networkProvider;
        this.additionalDataCountRepository = additionalDataCountRepository;
        }

    public void onStart()
        {
        // Works as a start-once guard. While any subscription is held, a repeated onStart adds
        // nothing, so listeners are not registered twice.
        if (subscriptions.size() == 0)
            {
            // Each emission of locally stored users is narrowed to members of the current room and
            // passed to the view's updateAdapterItems. When UserUtils reports a user update in the
            // current room, the active-users subheader is rebuilt as well.
            subscriptions.add(observeUsersUseCase.execute(null)
                                  .subscribeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Consumer<List<UserEntity>>()
                                      {
                                        @Override
                                        public void accept(final List<UserEntity> users)
                                            {

                                            updateMembers(getCurrentRoomUpdatedUsers(users));

                                            if (isRoomValid() && UserUtils.isUserUpdatedInCurrentRoom(getCurrentRoom(), users))
                                                {
                                                // Copies the member ids into an unmodifiable
                                                // snapshot, so the lookup works on a fixed list
                                                // rather than on the room's own list.
                                                updateCurrentRoomActiveUser(Collections.unmodifiableList(new ArrayList<>(getCurrentRoom().getMembers())));
                                                }
                                            }
                                      }, ErrorReportingTool::report));
            // An additional-data count event causes a full member reload only when its room id
            // equals the current room's id. Events for other rooms are ignored.
            subscriptions.add(additionalDataCountRepository.getFlowable()
                                  .subscribeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Consumer<AdditionalDataCount>()
                                      {
                                        @Override
                                        public void accept(final AdditionalDataCount additionalDataCount) throws Exception
                                            {
                                            if (getCurrentRoom() != null && additionalDataCount.getRoomId() == getCurrentRoom().getId())
                                                {
                                                requestMembers(Collections.unmodifiableList(new ArrayList<>(getCurrentRoom().getMembers())));
                                                }
                                            }
                                      }, ErrorReportingTool::report));
            if (getCurrentRoom() != null)
                {

                // The first load reads the room again from the repository by id instead of using
                // the object getCurrentRoom returned. If the repository has no room for that id,
                // nothing is loaded. For example, current room 12 with no stored room 12 leaves
                // the list empty until a later event reloads it.
                final RoomView currentRoom = chatroomsRepository.getRoom(getCurrentRoom().getId());

                if (currentRoom != null)
                    {

                    requestMembers(Collections.unmodifiableList(new ArrayList<>(currentRoom.getMembers())));
                    }
                }
            subscriptions.add(chatroomsRepository.getObservable()
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Consumer<RoomView>()
                                      {
                                        @Override
                                        public void accept(final RoomView view)
                                            {
                                            if (!chatroomsRepository.isCurrentRoom(view))
                                                {
                                                return;
                                                }
                                            // Reloads only when the room's member count differs
                                            // from the number of users the view holds. For
                                            // example, a view showing 5 users and a room reporting
                                            // 6 members triggers a reload plus a title, FAB and
                                            // connection-state refresh. An event that keeps the
                                            // count at 5 changes nothing here.
                                            if (view.getMembers().size() != getRoomMembersView().getUserListSize())
                                                {
                                                RoomMembersPresenter.this.requestMembers(Collections.unmodifiableList(new
                                                                                                                              ArrayList<>(view.getMembers())));
                                                setToolbarTitle();
                                                setVisibilityFAB();
                                                setCurrentConnectionState();
                                                }
                                            }
                                      }, ErrorReportingTool::report));
            // Admin changes carry a room id. For the current room the list is reloaded, because
            // roles decide the sort order. The FAB is checked again, because the current user's
            // admin status feeds its visibility.
            subscriptions.add(chatroomsRepository.getAdminsObservable().observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Consumer<Long>()
                                      {
                                        @Override
                                        public void accept(final Long roomId) throws Exception
                                            {
                                            if (getCurrentRoom() != null && getCurrentRoom().getId() == roomId)
                                                {

                                                requestMembers(Collections.unmodifiableList(new ArrayList<>(getCurrentRoom().getMembers())));
                                                setVisibilityFAB();
                                                }

                                            }
                                      }, ErrorReportingTool::report));
            // Updates to the current room refresh only the toolbar member count and the connection
            // state, not the list itself.
            subscriptions.add(chatroomsRepository.getRoomUpdateObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                                                                    Consumer<RoomView>()
                                                                                                                                {
                                                                                                                                  @Override
                                                                                                                                  public void accept(final RoomView roomView) throws Exception
                                                                                                                                      {

                                                                                                                                      if (getCurrentRoom() != null && getCurrentRoom().getId() ==
                                                                                                                                              roomView.getId())
                                                                                                                                          {
                                                                                                                                          setToolbarTitle();
                                                                                                                                          setCurrentConnectionState();
                                                                                                                                          }

                                                                                                                                      }
                                                                                                                                }, ErrorReportingTool::report));
            }
        }

        /**
         * Keeps, in input order, the users whose id appears in the current room's member ids. With
         * no current room it returns an empty list. contains on a list is linear, so the cost
         * grows with the number of users times the number of members.
         */
        private List<UserEntity> getCurrentRoomUpdatedUsers(final List<UserEntity> users)
            {
            final List<UserEntity> result = new ArrayList<>();
            if (getCurrentRoom() != null)
                {
                for (UserEntity user : users)
                    {
                    if (getCurrentRoom().getMembers().contains(user.getId()))
                        {
                        result.add(user);
                        }

                    }
                }
            return result;
            }

        /**
         * Looks up cached users for the given ids and hands them to setMembers. No observeOn is
         * applied, so the view call runs on whatever thread the use case emits on. Each reload
         * adds one more entry to the shared subscription set, which is released only in onDestroy.
         */
        private void requestMembers(final List<Long> ids)
        {
        subscriptions.add(getCachedUsersByIdsUseCase.execute(ids)
                              .subscribe(new Consumer<List<UserEntity>>()
                                  {
                                    @Override
                                    public void accept(final List<UserEntity> userEntityList)
                                        {
                                        RoomMembersPresenter.this.setMembers(userEntityList);
                                        }
                                  }, ErrorReportingTool::report));
        }

    /**
     * Puts the owner before admins, sorts admins by lowercase username, and puts the owner or any
     * admin before everyone else; two plain members compare as equal. isOwner and isAdmin query
     * the repositories on every comparison. For example, owner cy against admin bob gives -1,
     * admin bob against plain Al gives -1, and Al against another plain member gives 0.
     */
    private Comparator<UserEntity> getMembersRoleComparator() {
        return new Comparator<UserEntity>()
            {
                @Override
                public int compare(final UserEntity lhs, final UserEntity rhs)
                    {
                    if (isOwner(lhs.getId()) && isAdmin(rhs.getId()))
                        {
                        return -1;
                        }
                    else if (isOwner(rhs.getId()) && isAdmin(lhs.getId()))
                        {
                        return 1;
                        }
                    else if (isAdmin(lhs.getId()) && isAdmin(rhs.getId()))
                        {
                        return lhs.getUsername().toLowerCase().compareTo(rhs.getUsername().toLowerCase());
                        }
                    else if (isOwner(lhs.getId()) || isAdmin(lhs.getId()))
                        {
                        return -1;
                        }
                    else if (isOwner(rhs.getId()) || isAdmin(rhs.getId()))
                        {
                        return 1;
                        }
                    else
                        {
                        return 0;
                        }
                    }
            };
        }

    private void setMembers(final List<UserEntity> sortedMembers)
        {

        // Sorts the received list in place, first by lowercase username and then by role.
        // Collections.sort is stable, so the role pass keeps alphabetical order among members it
        // treats as equal. For example, Al (plain), bob (admin) and cy (owner) become Al, bob, cy
        // after the name pass and cy, bob, Al after the role pass.
        Collections.sort(sortedMembers, new Comparator<UserEntity>()
            {
                @Override
                public int compare(final UserEntity lhs, final UserEntity rhs)
                    {
                    return lhs.getUsername().toLowerCase().compareTo(rhs.getUsername().toLowerCase());
                    }
            });
        Collections.sort(sortedMembers, getMembersRoleComparator());

        this.getRoomMembersView().setAdapterItems(sortedMembers);
        }

    /**
     * Passes the filtered users to updateAdapterItems in the order the user stream delivered them,
     * without sorting. The FAB is then checked again, which re-runs the current user's role
     * lookup.
     */
    private void updateMembers(final List<UserEntity> sortedMembers)
        {

        this.getRoomMembersView().updateAdapterItems(sortedMembers);
        setVisibilityFAB();
        }

    /**
     * Reads the room from the repository on every call, so two calls can return different rooms or
     * null. Callers here check it for null before use, except onClickMoreActions, which passes it
     * on as it is.
     */
    private RoomView getCurrentRoom()
        {
        return this.chatroomsRepository.getCurrentRoom();
        }

    public void editRoomMembers(Long[] selectedUsers)
        {
        // With no connection, a toast is shown and nothing is sent. Otherwise, if a room is
        // current, an InviteUsersExecutor is set up with that room and the selected user ids.
        // Success is ignored and any error shows a toast. With no current room the call does
        // nothing.
        if (networkProvider.isNoConnection())
            {
            getRoomMembersView().showErrorToast(getErrorMessage());
            return;
            }
        if (this.getCurrentRoom() != null)
            {
            InviteUsersExecutor executor = new InviteUsersExecutor(aimChatApplication);
            executor.setRoom(getCurrentRoom());
            executor.setUsers(selectedUsers);
            executor.execute(Functions.emptyConsumer(), new Consumer<Throwable>()
                {
                    @Override
                    public void accept(final Throwable throwable)
                        {
                        getRoomMembersView().showErrorToast(getErrorMessage());
                        }
                });

            }
        }

    private String getErrorMessage()
        {
        // Uses the generic failure string by default and switches to the no-network string when
        // the provider reports no connection at the moment of the call. An invite that fails after
        // the connection drops therefore reports a network problem.
        String error = resourceUtils.getString(R.string.something_wrong_message);
        if (networkProvider.isNoConnection())
            {
            error = resourceUtils.getString(R.string.no_network_message);
            }
        return error;
        }

    private MVPRoomMembersView getRoomMembersView()
        {
        return this.membersView;
        }

    public void onDestroy()
        {
        // Disposes the base class's resources first, then this presenter's own. Once subscriptions
        // is disposed, CompositeDisposable disposes at once anything added to it later, so streams
        // started by a later onStart or reload would not deliver.
        super.dispose();
        if (disposable != null)
            {
            disposable.dispose();
            }
        this.subscriptions.dispose();
        }

    public void setToolbarTitle()
        {
        if (this.getCurrentRoom() != null)
            {
            int size = this.getCurrentRoom().getMembers().size();
            // Passes the member count as a format argument to the toolbar string resource; for
            // example, a room with 8 member ids gets that string with 8 filled in.
            final String roomTitle = this.resourceUtils.getString(R.string.room_members_toolbar_descr, size);
            this.getRoomMembersView().updateTitle(roomTitle);
            }
        }

    public void setVisibilityFAB()
        {
        final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        if (getRoomMembersView() == null)
            {
            return;
            }
        // The FAB is shown only when there is a current user who is not a guest and is an admin or
        // the owner of the current room. With no current room neither role check succeeds, so the
        // FAB is hidden.
        if ((currentUser != null && !currentUser.isGuest() && (isAdmin(currentUser.getId()) ||
                isOwner(currentUser.getId()))))
            {
            getRoomMembersView().showFab();
            }
        else
            {
            getRoomMembersView().hideFab();
            }
        }

    public long getRoomOwnerId()
        {
        // Returns -1 when there is no current room, so isOwner then matches only a user id of -1.
        if (getCurrentRoom() != null)
            {
            return additionalDataCountRepository.getRoomOwner(this.getCurrentRoom().getId());
            }
        return -1;
        }

    public ArrayList<Long> getAdminsId()
        {
        // Never returns null: the list is empty when there is no current room or the repository
        // returns null, and otherwise it is the list the repository returned.
        ArrayList<Long> adminsId = new ArrayList<>();
        if (this.getCurrentRoom() != null)
            {
            ArrayList<Long> tmpAdminsIds = chatroomsRepository.getAdmins(getCurrentRoom().getId());
            if (tmpAdminsIds != null)
                {
                adminsId = tmpAdminsIds;
                }
            }

        return adminsId;
        }

    private boolean isAdmin(long userId)
        {
        boolean isAdmin = false;
        // Each call fetches the admin list from the repository again, twice here. During sorting
        // this happens on every comparison.
        if (this.getAdminsId() != null)
            {
            isAdmin = this.getAdminsId().contains(userId);
            }
        return isAdmin;
        }

    private boolean isOwner(long userId)
        {
        return this.getRoomOwnerId() == userId;
        }

    public UserEntity getCurrentUser()
        {
        return currentUserRepository.getLastUpdatedCurrentUser();
        }

    public void onClickMoreActions(UserEntity userView)
        {
        getRoomMembersView().showRightsReassignDialog(getCurrentRoom(), userView);
        }

    @Override
    protected void setConnectionState(NetworkProvider.NetworkState networkState)
        {
        // Null states are ignored. ONLINE rebuilds the active-users subheader, which updateData
        // shows later. OFFLINE and CONNECTING switch the view's status directly.
        if (networkState != null)
            {
            switch (networkState)
                {
                case ONLINE:
                    if (getCurrentRoom() != null)
                        {
                        updateCurrentRoomActiveUser(Collections.unmodifiableList(new ArrayList<>(getCurrentRoom().getMembers())));

                        }

                    break;
                case OFFLINE:
                    membersView.statusRoomOffLine();
                    break;
                case CONNECTING:
                    membersView.statusRoomConnecting();
                    break;
                }
            }

        }

    private void updateCurrentRoomActiveUser(List<Long> activeUsers)
        {
        // Runs only when both the room and its member list are present. Users are fetched by id
        // and turned into a subheader model, using the current room as it is when the result
        // arrives, then passed to updateData.
        if (isRoomValid())
            {
            subscriptions.add(getUsersByIdsUseCase.execute(activeUsers)
                                  .map(new Function<List<UserEntity>, UserSubheaderModel>()
                                      {
                                          @Override
                                          public UserSubheaderModel apply(List<UserEntity> users)

                                              {
                                              return UserUtils.prepareUserSubheaderView(getCurrentRoom(), users);
                                              }
                                      })
                                  .subscribe(new Consumer<UserSubheaderModel>()
                                      {
                                          @Override
                                          public void accept(UserSubheaderModel userSubheader)                                                         {
                                              updateData(userSubheader);
                                              }
                                      }, ErrorReportingTool::report));
            }

        }

    private void updateData(UserSubheaderModel userSubheader)
        {
        // Shows the model only if the network is still ONLINE when it arrives, so a result that
        // lands after the connection dropped does not replace the offline or connecting status.
        if (networkProvider.getCurrentState().equals(NetworkProvider.NetworkState.ONLINE))
            {
            membersView.statusRoomOnLine(userSubheader);
            }
        }

    private boolean isRoomValid()
        {
        // Requires both the room and its member list to be non-null, so callers that pass this
        // check can read getMembers without checking again.
        return getCurrentRoom() != null && getCurrentRoom().getMembers() != null;
        }
    }
