/*
 * Builds and refreshes the left-drawer room list and its user header for the sidebar view. onStart
 * subscribes on the main thread to room, preference, draft, deletion and user streams, and each
 * event funnels into refreshList. refreshList rebuilds fresh headers from the repository's rooms
 * and then either replaces the adapter's data or feeds the adapter's filter. Users from every
 * stream are merged into one id-keyed map that the direct-partner lookup reads, so direct rooms
 * get their status icons once their members are loaded. onDetach clears the subscriptions and
 * dismisses open dialogs, after which onStart can subscribe again.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.viewholders.LeftDrawerRoomlistHeaderItem;
import com.alreto.aimprosoftchat.fragments.dialogs.GeneralLeftBarDialog;
import com.alreto.aimprosoftchat.fragments.dialogs.MuteOptionsDialog;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.GeneralRoomlistViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomSettingsView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForDeletingMessageOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForGlobalDeletingMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetAllUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByNamesUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPGeneralSidebarFragmentView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import eu.davidea.flexibleadapter.items.IFlexible;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The room list of the left drawer, grouped under the headers of R.array.roomlist_headers: rooms
 * with unread messages, favourites, channels and direct rooms (header ids 1 to 4). The channel and
 * direct headers always show, since they open the room browser and the direct chooser. The list
 * is built again whenever rooms, users, room settings, drafts or the current room change; while
 * the user searches, every room the search may find is handed to the adapter's filter. The header
 * above the list shows the current user, the team and the mute state.
 */
public class GeneralSidebarFragmentPresenter implements GeneralRoomlistViewModel.GeneralRoomListModelCallback {

    /**
     * Header ids are positions in R.array.roomlist_headers counted from 1, so getHeader reads
     * index id minus 1; the array must hold at least four names.
     */
    private static final long UNREAD_HEADER_ID = 1L;
    private static final long FAVORITE_HEADER_ID = 2L;
    private static final long CHANNELS_HEADER_ID = 3L;
    private static final long DIRECT_HEADER_ID = 4L;

    private final MVPGeneralSidebarFragmentView sidebarView;
    private final ChatroomsRepository chatrooms;
    private final PreferencesRepository preferences;
    private final ImageProvider imageProvider;
    private final ResourceUtils resource;
    private final DraftsRepository draftsRepository;
    private final CurrentUserRepository currentUserRepository;
    private final ObserveCurrentUserUseCase observeCurrentUserUseCase;
    private final GetAllUsersUseCase getAllUsersUseCase;
    private final GetUserByNameUseCase getUserByNameUseCase;
    private final ObserveLocalUsersUseCase observeUsersUseCase;
    private final SubscribeForGlobalDeletingMessageUseCase subscribeForGlobalDeletingMessageUseCase;

    /**
     * Holds every stream subscription, including the per-user lookups from onUserStatusUpdated;
     * onStart treats a non-empty set as already started.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Users by id, merged from every user stream and lookup. A later entry replaces an earlier one
     * with the same id, and none are removed here.
     */
    private final Map<Long, UserEntity> users = new HashMap<>();
    private final String[] headerNames;
    /**
     * The headers of the list shown last, in the order of R.array.roomlist_headers. Each rebuild
     * makes new ones, expanded, since the adapter's filter hides and collapses the ones it had.
     */
    private List<LeftDrawerRoomlistHeaderItem> headers = new ArrayList<>();
    /**
     * Set by the view; a rebuild goes through the filter only when this is true and the view also
     * reports that it is filtering.
     */
    private boolean isSearchResult;
    private DialogFragment muteDialog;
    private DialogFragment teamDialog;

    @Inject
    public GeneralSidebarFragmentPresenter(final MVPGeneralSidebarFragmentView sidebarView, final ChatroomsRepository chatrooms,
                                           final PreferencesRepository preferences, final ImageProvider imageProvider,
                                           final ResourceUtils resource, final DraftsRepository draftsRepository,
                                           final CurrentUserRepository currentUserRepository,
                                           final AimChatApplication aimChatApplication,
                                           final ObserveCurrentUserUseCase observeCurrentUserUseCase,
                                           final GetAllUsersUseCase getAllUsersUseCase,
                                           final GetUsersByIdsUseCase getUsersByIdsUseCase,
                                           final GetUserByNameUseCase getUserByNameUseCase,
                                           final GetUsersByNamesUseCase getUsersByNamesUseCase,
                                           final ObserveLocalUsersUseCase observeUsersUseCase,
                                           final NetworkProvider networkProvider,
                                           final SubscribeForDeletingMessageOfCurrentRoomUseCase subscribeForDeletingMessageOfCurrentRoomUseCase,
                                           final SubscribeForGlobalDeletingMessageUseCase subscribeForGlobalDeletingMessageOUseCase) {
        this.sidebarView = sidebarView;
        this.chatrooms = chatrooms;
        this.preferences = preferences;
        this.imageProvider = imageProvider;
        this.resource = resource;
        this.draftsRepository = draftsRepository;
        this.currentUserRepository = currentUserRepository;
        this.observeCurrentUserUseCase = observeCurrentUserUseCase;
        this.getAllUsersUseCase = getAllUsersUseCase;
        this.getUserByNameUseCase = getUserByNameUseCase;
        this.observeUsersUseCase = observeUsersUseCase;
        this.subscribeForGlobalDeletingMessageUseCase = subscribeForGlobalDeletingMessageOUseCase;

        this.headerNames = resource.getStringArray(R.array.roomlist_headers);
    }

    /**
     * Hands the view its adapter's first items, built from the rooms known now.
     */
    public void initCreatingAdapterAndSetInitialData() {
        // buildHeaders fills the headers field before setRequiredHeaders runs, because
        // setRequiredHeaders reads the channel and direct headers from that field.
        sidebarView.createAdapterWithInitialData(new ArrayList<>(buildHeaders(false)));
        setRequiredHeaders();
    }

    /**
     * Fills the user header: names, team, status, mute state and avatar.
     */
    public void onCreateView() {
        // The team name is refreshed from the stored provider each time the view is created. The
        // user part waits for a cached current user; otherwise the current-user stream in onStart
        // fills it in when it emits.
        sidebarView.updateTeamName(preferences.getProvider().getTeamUrl());
        final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        if (currentUser != null) {
            showCurrentUser(currentUser);
        }
        updateMuteState();
    }

    public void onStart() {
        // Guards against double subscription: a second onStart without onDetach in between would
        // register every stream again and rebuild the list once per duplicate on each event.
        if (subscriptions.size() > 0) {
            return;
        }
        // Every stream is observed on the main thread because refreshList touches the view and the
        // adapter. An error is reported instead of rethrown, and it ends only that one stream.
        subscriptions.add(chatrooms.getListObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rooms -> refreshList(), ErrorReportingTool::report));
        subscriptions.add(chatrooms.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(room -> refreshList(), ErrorReportingTool::report));
        subscriptions.add(chatrooms.getCurrentRoomObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(room -> refreshList(), ErrorReportingTool::report));
        subscriptions.add(preferences.getRoomListSettingsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> refreshList(), ErrorReportingTool::report));
        subscriptions.add(preferences.getRoomSettingsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> refreshList(), ErrorReportingTool::report));
        subscriptions.add(preferences.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(preference -> {
                    // Only the unmuteTime preference changes the bell; room settings have their
                    // own stream above.
                    if (TextUtils.equals(preference.getName(), "unmuteTime")) {
                        updateMuteState();
                    }
                }, ErrorReportingTool::report));
        subscriptions.add(draftsRepository.getDraftRoomObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roomId -> refreshList(), ErrorReportingTool::report));
        subscriptions.add(subscribeForGlobalDeletingMessageUseCase.execute(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> refreshList(), ErrorReportingTool::report));
        // Local user changes and the full user list both end in onUsersLoaded, so whichever
        // arrives first already lets direct rooms find their partners.
        subscriptions.add(observeUsersUseCase.execute(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUsersLoaded, ErrorReportingTool::report));
        subscriptions.add(getAllUsersUseCase.execute(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUsersLoaded, ErrorReportingTool::report));
        subscriptions.add(observeCurrentUserUseCase.execute(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    showCurrentUser(user);
                    sidebarView.updateCurrentUserAvatar();
                    updateMuteState();
                }, ErrorReportingTool::report));
    }

    public void onDetach() {
        // clear, unlike dispose, leaves the container usable and drops its size to zero, so the
        // guard in a later onStart lets it subscribe again.
        subscriptions.clear();
        detachDialogs();
    }

    /**
     * Merges instead of replacing, so a partial list leaves users from earlier loads in place; a
     * single rebuild follows the whole batch rather than one per user.
     */
    private void onUsersLoaded(final List<UserEntity> loadedUsers) {
        for (final UserEntity user : loadedUsers) {
            users.put(user.getId(), user);
        }
        refreshList();
    }

    /**
     * A user's status changed (the intent names the user): direct rooms and, for the current user,
     * the header are shown again.
     */
    public void onUserStatusUpdated(final Intent intent) {
        // The intent carries a username under userStatusLocal; a missing or empty extra stops here
        // without a lookup.
        final String username = intent.getStringExtra("userStatusLocal");
        if (TextUtils.isEmpty(username)) {
            return;
        }
        // The lookup's subscription joins the shared container, so onDetach also cancels a pending
        // status update. The fetched user replaces any cached entry with the same id before the
        // list is rebuilt.
        subscriptions.add(getUserByNameUseCase.execute(username)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    users.put(user.getId(), user);
                    if (isCurrentUser(user.getUsername())) {
                        showCurrentUser(user);
                    }
                    refreshList();
                }, ErrorReportingTool::report));
    }

    /**
     * The direct partners of the rooms the adapter shows now.
     */
    public void updateList(final List<IFlexible> currentItems, final String filter) {
        final List<Long> directUserIds = new ArrayList<>();
        // Only room models with a known direct partner contribute, and headers and non-direct
        // rooms are skipped. The ids are not deduplicated, so a user in two shown rooms appears
        // twice.
        for (final IFlexible item : currentItems) {
            if (item instanceof GeneralRoomlistViewModel && ((GeneralRoomlistViewModel) item).getDirectInterlocutor() != null) {
                directUserIds.add(((GeneralRoomlistViewModel) item).getDirectInterlocutor().getId());
            }
        }
        sidebarView.updateDirectUserIds(directUserIds);
    }

    public void setSearchResult(final boolean isSearchResult) {
        this.isSearchResult = isSearchResult;
    }

    public void clearHeaders() {
        // Until the next buildHeaders, getHeader would fail on this empty list, so
        // setRequiredHeaders must not run in between.
        headers = new ArrayList<>();
    }

    /**
     * The channel and direct headers stay when they have no rooms.
     */
    private void setRequiredHeaders() {
        // Both entries are the header objects from the latest build, so the view keeps exactly the
        // instances it was handed; this must run after buildHeaders.
        sidebarView.setRequiredHeaders(new ArrayList<>(Arrays.asList(getHeader(CHANNELS_HEADER_ID), getHeader(DIRECT_HEADER_ID))));
    }

    private void refreshList() {
        // Search mode needs both the flag from setSearchResult and an active filter in the view;
        // if either is false, the adapter gets a normal update.
        sortRoomsAsLeftDrawerModel(isSearchResult && sidebarView.isFiltering());
    }

    /**
     * Shows the rooms again; while searching they go through the adapter's filter.
     */
    public void sortRoomsAsLeftDrawerModel(final boolean isSearch) {
        final List<LeftDrawerRoomlistHeaderItem> shown = buildHeaders(isSearch);
        setRequiredHeaders();
        if (isSearch) {
            // While searching, the full list goes to the adapter's filter instead of replacing its
            // data, so the filter decides what stays visible.
            sidebarView.filterItems(new ArrayList<>(shown));
        } else {
            sidebarView.updateAdapter(shown, preferences.getProvider().getTeamUrl());
        }
    }

    /**
     * Puts each room under its header, by name within a header: unread rooms first, then
     * favourites, channels and direct rooms. A header takes only the rooms its list may show, all
     * rooms while searching; unread and favourites are left out while empty.
     */
    private List<LeftDrawerRoomlistHeaderItem> buildHeaders(final boolean isSearch) {
        // New header objects on every build replace the field, so getHeader and setRequiredHeaders
        // see this build's instances.
        headers = new ArrayList<>();
        for (int i = 0; i < headerNames.length; i++) {
            final LeftDrawerRoomlistHeaderItem header = new LeftDrawerRoomlistHeaderItem(i + 1, headerNames[i]);
            header.setExpanded(true);
            headers.add(header);
        }
        // A copy is sorted, so the repository's own list keeps its order. Null names sort as empty
        // strings: rooms named beta, null and Alpha end up as the null-named room, then Alpha,
        // then beta.
        final List<RoomView> rooms = new ArrayList<>(chatrooms.getData());
        Collections.sort(rooms, (first, second) -> getName(first).compareToIgnoreCase(getName(second)));
        for (final RoomView room : rooms) {
            final LeftDrawerRoomlistHeaderItem header = getHeader(getHeaderId(room));
            header.updateSubItem(createModel(room, header), isSearch);
        }
        final List<LeftDrawerRoomlistHeaderItem> shown = new ArrayList<>();
        for (final LeftDrawerRoomlistHeaderItem header : headers) {
            if (header.getHeaderId() == CHANNELS_HEADER_ID || header.getHeaderId() == DIRECT_HEADER_ID
                    || header.getSubItemsCount() > 0) {
                shown.add(header);
            }
        }
        return shown;
    }

    private LeftDrawerRoomlistHeaderItem getHeader(final long id) {
        // Precondition: headers holds this build's headers, and id is between 1 and their count;
        // otherwise get throws IndexOutOfBoundsException. Id 3 reads index 2, the channels header.
        return headers.get((int) id - 1);
    }

    private long getHeaderId(final RoomView room) {
        // The first match wins. A room counts as unread only while the user is subscribed to it;
        // otherwise favourite beats direct, and anything else is a channel. A subscribed favourite
        // direct room with 2 unread goes under unread, and the same room unsubscribed goes under
        // favourites.
        if (room.getUnreadMessages() > 0 && chatrooms.isSubscribedToRoom(room)) {
            return UNREAD_HEADER_ID;
        } else if (room.isFavorite()) {
            return FAVORITE_HEADER_ID;
        } else if (room.isDirect()) {
            return DIRECT_HEADER_ID;
        }
        return CHANNELS_HEADER_ID;
    }

    private GeneralRoomlistViewModel createModel(final RoomView room, final LeftDrawerRoomlistHeaderItem header) {
        final GeneralRoomlistViewModel model = new GeneralRoomlistViewModel(header);
        // The partner is looked up only for direct rooms and may still be null if no member has
        // loaded yet; the lock flag and the icon both handle that null.
        final UserEntity partner = room.isDirect() ? getDirectPartner(room) : null;
        model.setRoom(room);
        model.setRoomName(getName(room));
        // The callback is this presenter, so the model asks here whether its room is current and
        // whether a name belongs to the current user.
        model.setGeneralRoomListModelCallback(this)
                .setSubscribedToRelatedRoom(chatrooms.isSubscribedToRoom(room))
                .setRelatedRoomDeleted(false)
                .setDirectInterlocutor(partner);
        model.setRoomMuted(isRoomMuted(room));
        model.setMutedColor(resource.getColorResource(R.color.colorTextSecondaryLight));
        // The unread flag and the count come from the same value, so a count of 0 means no unread
        // marker.
        model.setContainsUnread(room.getUnreadMessages() > 0);
        model.setUnreadMessagesCount(room.getUnreadMessages());
        model.setDirectLocked(partner != null && partner.isLocked());
        model.setRoomIcon(getRoomIcon(room, partner));
        return model;
    }

    private String getName(final RoomView room) {
        return room.getName() != null ? room.getName() : "";
    }

    private boolean isRoomMuted(final RoomView room) {
        final RoomSettingsView settings = preferences.getRoomPreferences(room.getId());
        return settings != null && settings.isMuted();
    }

    /**
     * A room with a draft shows the pencil (except the open room); a direct room its partner's
     * status, a channel whether it is public or private.
     */
    private Drawable getRoomIcon(final RoomView room, final UserEntity partner) {
        // The draft icon takes priority over status and privacy, except for the open room; an
        // empty or null draft counts as none.
        if (!isCurrentRoom(room.getId()) && !TextUtils.isEmpty(draftsRepository.getDraft(room.getId()))) {
            return resource.getDrawableFromResource(R.drawable.ic_menu_pencil);
        }
        if (room.isDirect()) {
            return getStatusIcon(partner);
        }
        return resource.getDrawableFromResource(room.isPublic() ? R.drawable.icon_hashtag : R.drawable.icon_lock);
    }

    private Drawable getStatusIcon(final UserEntity user) {
        // A null user takes the inactive icon, so a direct room whose partner hasn't loaded yet
        // looks offline until onUsersLoaded rebuilds the list.
        if (user == null || !user.isOnline()) {
            return resource.getDrawableFromResource(R.drawable.icon_nonactive_status);
        } else if (user.isNotDisturb() || user.isMuted()) {
            return resource.getDrawableFromResource(R.drawable.icon_status_dnd);
        }
        return resource.getDrawableFromResource(R.drawable.icon_status);
    }

    /**
     * The member who is not the current user; in the user's own room, the user.
     */
    private UserEntity getDirectPartner(final RoomView room) {
        if (room.getMembers() == null) {
            return null;
        }
        UserEntity partner = null;
        // Unknown member ids are skipped, not fetched. Take members 5 and 7 with current user 5:
        // if both are loaded, user 7 is returned; if only user 5 is loaded, user 5 is the
        // fallback; if neither is loaded, the result is null.
        for (final Long memberId : room.getMembers()) {
            final UserEntity member = users.get(memberId);
            if (member != null) {
                if (member.getId() != currentUserRepository.getCurrentUserId()) {
                    return member;
                }
                partner = member;
            }
        }
        return partner;
    }

    private void showCurrentUser(final UserEntity user) {
        // Missing name parts become empty and the joined text is trimmed: first name Ann with no
        // last name gives "Ann", and both parts missing give an empty string.
        final String fullName = ((user.getFirstName() != null ? user.getFirstName() : "") + " "
                + (user.getLastName() != null ? user.getLastName() : "")).trim();
        sidebarView.setUserTextData(fullName, user.getUsername());
        sidebarView.setCurrentUserStatus(getStatusIcon(user));
    }

    /**
     * Muted: all notifications are muted until the stored unmute time; do not disturb wins.
     */
    private void updateMuteState() {
        final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        // unmuteTime holds epoch milliseconds, and the default 0 reads as not muted. A stored
        // 10,000 at current time 5,000 is muted, but the bell changes back only on the next call
        // after the clock passes it.
        final boolean isMuted = preferences.getLong("unmuteTime", 0) > System.currentTimeMillis();
        sidebarView.setMuted(isMuted, currentUser != null && currentUser.isNotDisturb());
    }

    public void updateCurrentUserAvatar(final ImageView avatarView) {
        final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        if (currentUser != null) {
            // Without a cached current user nothing is loaded, and the view keeps whatever image
            // it had.
            imageProvider.loadAvatar(currentUser, avatarView, false, false);
        }
    }

    @Override
    public boolean isCurrentRoom(final long id) {
        final RoomView currentRoom = chatrooms.getCurrentRoom();
        return currentRoom != null && currentRoom.getId() == id;
    }

    @Override
    public boolean isCurrentUser(final String name) {
        final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        // TextUtils.equals treats two nulls as equal. Without a cached current user the answer is
        // false.
        return currentUser != null && TextUtils.equals(currentUser.getUsername(), name);
    }

    public void showRoom(final RoomView room) {
        chatrooms.showRoom(room);
    }

    /**
     * The bell: muting all notifications for a time.
     */
    public void roomMuteAction(final FragmentManager fragmentManager) {
        muteDialog = MuteOptionsDialog.newInstance(chatrooms.getCurrentRoom());
        muteDialog.show(fragmentManager, "mute_options");
    }

    /**
     * The user and team: the menu with profile, chat settings, joining another team and signing
     * out.
     */
    public void teamNameAction(final FragmentManager fragmentManager) {
        teamDialog = new GeneralLeftBarDialog();
        teamDialog.show(fragmentManager, "general_left_bar");
    }

    public void detachDialogs() {
        // isAdded skips dialogs that were never shown or are already gone.
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws
        // after the host has saved its state.
        for (final DialogFragment dialog : Arrays.asList(muteDialog, teamDialog)) {
            if (dialog != null && dialog.isAdded()) {
                dialog.dismissAllowingStateLoss();
            }
        }
        muteDialog = null;
        teamDialog = null;
    }
}
