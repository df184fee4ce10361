package com.alreto.aimprosoftchat.mvp.repositories;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.database.helpers.IRoomsHelper;
import com.alreto.aimprosoftchat.database.models.IRoomEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.RoomSwitchEvent;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.RoomListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.RoomsMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms the current user sees, held in memory (and stored in the database), and which room is
 * open. Room views are shared objects: handlers change a room got from getRoom and store it back
 * with addItem, so getCurrentRoom always returns the instance the list holds.
 * <p>
 * Streams: getObservable emits each added, created, changed or removed room; getListObservable the
 * whole list after it was replaced or a room moved between the list's groups; getRoomSwitchObservable
 * each request to open a room (the chat screen then makes it current with setCurrentRoom);
 * getCurrentRoomObservable the current room; getRoomUpdateObservable rooms whose data changed.
 */
public class ChatroomsRepository extends AbstractRepository<RoomView, IRoomEntity> {

    private final AimChatApplication application;
    private final RoomsMapper roomsMapper;
    private final RoomListMapper roomListMapper;

    private final PublishSubject<RoomSwitchEvent> roomSwitchPublisher = PublishSubject.create();
    private final BehaviorSubject<RoomView> currentRoomPublisher = BehaviorSubject.create();
    private final PublishSubject<RoomView> currentChatPublisher = PublishSubject.create();
    private final PublishSubject<RoomView> roomUpdatePublisher = PublishSubject.create();
    private final PublishSubject<RoomView> lostAccessToRoomPublisher = PublishSubject.create();
    private final PublishSubject<Long> adminsPublisher = PublishSubject.create();

    private final LongSparseArray<ArrayList<Long>> admins = new LongSparseArray<>();

    private long userId = -1;
    private long currentRoomId = -1;
    /**
     * The current room when it is not (yet) in the list, e.g. the default room before the rooms
     * are loaded.
     */
    private RoomView currentRoom;
    private RoomView destinationRoom;
    private boolean temporaryRoom;
    private long lastNotAvailableDialogRoomId = -1;

    public ChatroomsRepository(final AimChatApplication application,
                               final IRoomsHelper db,
                               final SharedPreferencesProvider prefs,
                               final NetworkProvider net,
                               final RoomsMapper roomsMapper,
                               final RoomListMapper roomListMapper) {
        super(db, prefs, net);
        this.application = application;
        this.roomsMapper = roomsMapper;
        this.roomListMapper = roomListMapper;
    }

    /**
     * Sets the user and the room to open (the default room for an id of 0 or less) and loads the
     * stored rooms, unless rooms from the server arrived first.
     */
    public void init(final long userId, final long roomId) {
        this.userId = userId;
        this.currentRoomId = roomId > 0 ? roomId : SharedPreferencesProvider.getDefaultRoomId();
        requestExecutor.execute(mDbHelper.getItemsSynchronous()
                        .subscribeOn(Schedulers.io())
                        .map(roomListMapper::mapFrom),
                rooms -> {
                    if (data.isEmpty()) {
                        updateData(rooms);
                        publishList();
                    }
                }, ErrorReportingTool::report);
    }

    /**
     * Replaces the list; with flush the database then holds exactly these rooms.
     */
    public void updateData(final List<RoomView> rooms, final boolean flush) {
        updateData(rooms);
        if (flush) {
            requestExecutor.execute(mDbHelper.clearAll()
                            .andThen(mDbHelper.insertOrUpdate(roomListMapper.mapTo(new ArrayList<>(rooms))))
                            .subscribeOn(Schedulers.io()),
                    () -> { }, ErrorReportingTool::report);
        }
    }

    public void publishAllRooms() {
        publishList();
    }

    /**
     * Adds the room or replaces the one with its id, and stores it.
     */
    @Override
    public void addItem(final RoomView item) {
        synchronized (data) {
            final int index = data.indexOf(item);
            if (index >= 0) {
                data.set(index, item);
            } else {
                data.add(item);
            }
        }
        requestExecutor.execute(mDbHelper.insertOrUpdate(roomsMapper.mapTo(item)).subscribeOn(Schedulers.io()),
                () -> { }, ErrorReportingTool::report);
        publishItem(item);
    }

    @Override
    public void removeItem(final RoomView item) {
        if (item == null) {
            return;
        }
        data.remove(item);
        requestExecutor.execute(mDbHelper.removeItem(roomsMapper.mapTo(item)).subscribeOn(Schedulers.io()),
                () -> { }, ErrorReportingTool::report);
        publishItem(item);
    }

    /**
     * Forgets every room and the open room, in memory and in the database (on logout).
     */
    public void removeLocalData() {
        data.clear();
        admins.clear();
        currentRoomId = -1;
        currentRoom = null;
        destinationRoom = null;
        requestExecutor.execute(mDbHelper.clearAll().subscribeOn(Schedulers.io()),
                () -> { }, ErrorReportingTool::report);
    }

    public RoomView getRoom(final long roomId) {
        return find(room -> room.getId() == roomId);
    }

    public RoomView getRoom(final String name) {
        return find(room -> TextUtils.equals(room.getName(), name));
    }

    public boolean isRoomExist(final String name) {
        return getRoom(name) != null;
    }

    /**
     * A direct room is named after the other user, so this finds the direct room with a user by
     * that user's name.
     */
    public RoomView getDirectRoom(final String username) {
        return find(room -> room.isDirect() && TextUtils.equals(room.getName(), username));
    }

    /**
     * The direct room of the current user with themselves: its only member is that user.
     */
    public RoomView getOwnDirect(final UserEntity user) {
        return find(room -> room.isDirect() && room.getMembers() != null && room.getMembers().size() == 1
                && room.getMembers().contains(user.getId()));
    }

    /**
     * The direct room of the current user with the given other user.
     */
    public RoomView getDirectByUser(final UserEntity user) {
        final RoomView room = find(r -> r.isDirect() && r.getMembers() != null && r.getMembers().size() == 2
                && r.getMembers().contains(user.getId()));
        return room != null ? room : getDirectRoom(user.getUsername());
    }

    /**
     * The stored default room, or a temporary room built from the default room settings while the
     * rooms are not loaded.
     */
    public RoomView getDefaultRoom() {
        final RoomView room = getRoom(SharedPreferencesProvider.getDefaultRoomId());
        return room != null
                ? room
                : new RoomView(SharedPreferencesProvider.getDefaultRoomName(), SharedPreferencesProvider.getDefaultRoomType());
    }

    public RoomView getCurrentRoom() {
        final RoomView room = getRoom(currentRoomId);
        return room != null ? room : currentRoom;
    }

    public long getCurrentRoomId() {
        return currentRoomId;
    }

    public void setCurrentRoom(final RoomView room) {
        if (room == null) {
            return;
        }
        currentRoomId = room.getId();
        currentRoom = room;
        currentRoomPublisher.onNext(room);
    }

    public boolean isCurrentRoom(final RoomView room) {
        return room != null && room.getId() == currentRoomId;
    }

    public boolean isSubscribedToRoom(final RoomView room) {
        final long user = userId > 0 ? userId : mPreferences.getUserId();
        return room != null && room.getMembers() != null && room.getMembers().contains(user);
    }

    /**
     * Asks the chat screen to open the room.
     */
    public void showRoom(final RoomView room) {
        showRoom(room, null);
    }

    /**
     * Asks the chat screen to open the room and scroll to the message; a room opened at a message
     * is announced as updated, which ShowMessageUseCase waits for.
     */
    public void showRoom(final RoomView room, final MessageEntity messageToShow) {
        if (room == null) {
            return;
        }
        destinationRoom = room;
        roomSwitchPublisher.onNext(new RoomSwitchEvent(room, messageToShow));
        if (messageToShow != null) {
            roomUpdatePublisher.onNext(room);
        }
    }

    /**
     * Tells the current room's observers about it again, without reloading its chat (the chat
     * screen refreshes it after each load); with no current room, the default room is opened.
     */
    public void refreshCurrentRoom() {
        final RoomView room = getCurrentRoom();
        if (room != null) {
            currentRoomPublisher.onNext(room);
        } else {
            showRoom(getDefaultRoom());
        }
    }

    /**
     * Asks the chat screen to reload the messages of the current room.
     */
    public void refreshCurrentChat() {
        final RoomView room = getCurrentRoom();
        if (room != null) {
            currentChatPublisher.onNext(room);
        }
    }

    public RoomView getDestinationRoom() {
        return destinationRoom;
    }

    public void setTemporaryRoom(final boolean temporaryRoom) {
        this.temporaryRoom = temporaryRoom;
    }

    public long getLastNotAvailableDialogRoomId() {
        return lastNotAvailableDialogRoomId;
    }

    public void setLastNotAvailableDialogRoomId(final long roomId) {
        lastNotAvailableDialogRoomId = roomId;
    }

    public List<RoomView> getVisibleRooms() {
        return filter(room -> !room.isHidden());
    }

    /**
     * The public and private rooms, which can be mentioned with #name.
     */
    public List<RoomView> getAvailableGroups() {
        return filter(room -> !room.isDirect());
    }

    public List<RoomView> getUnread() {
        return filter(room -> room.getUnreadMessages() > 0);
    }

    /**
     * The rooms of a group of the room list, named by its header: the direct rooms, the channels
     * (public and private rooms) or the unread rooms; any other name gives every room.
     */
    public List<RoomView> getSelectRoomList(final String category) {
        if (TextUtils.equals(category, application.getString(R.string.direct_rooms_header))) {
            return filter(RoomView::isDirect);
        } else if (TextUtils.equals(category, application.getString(R.string.channels_rooms_header))) {
            return getAvailableGroups();
        } else if (TextUtils.equals(category, application.getString(R.string.unread_rooms_header))) {
            return getUnread();
        }
        return new ArrayList<>(data);
    }

    /**
     * An empty list for a room whose admins are not known.
     */
    public ArrayList<Long> getAdmins(final long roomId) {
        return admins.get(roomId, new ArrayList<>());
    }

    public void addAdmins(final long roomId, final List<Long> adminIds) {
        admins.put(roomId, adminIds == null ? new ArrayList<>() : new ArrayList<>(adminIds));
        adminsPublisher.onNext(roomId);
    }

    public void createRoomPublish(final RoomView room) {
        publishItem(room);
    }

    public void notifyUpdate(final RoomView room) {
        publishItem(room);
        roomUpdatePublisher.onNext(room);
    }

    public void notifyRoomNameUpdated(final RoomView room) {
        publishItem(room);
    }

    public void notifyRoomTypeUpdated(final RoomView room) {
        publishItem(room);
    }

    public void notifyRoomUnreadCountChanged(final RoomView room) {
        if (room != null) {
            publishItem(room);
        }
    }

    public void notifyRoomOnlineChanged(final RoomView room) {
        if (room != null) {
            publishItem(room);
        }
    }

    /**
     * A room was added, removed, hidden or moved to another group of the list.
     */
    public void notifyRoomVisibilityOrPositionChanged(final RoomView room) {
        publishList();
    }

    public void notifyLostAccessToRoom(final RoomView room) {
        lostAccessToRoomPublisher.onNext(room);
    }

    private interface RoomFilter {
        boolean accept(RoomView room);
    }

    private RoomView find(final RoomFilter filter) {
        synchronized (data) {
            for (final RoomView room : data) {
                if (filter.accept(room)) {
                    return room;
                }
            }
        }
        return null;
    }

    private List<RoomView> filter(final RoomFilter filter) {
        final List<RoomView> rooms = new ArrayList<>();
        synchronized (data) {
            for (final RoomView room : data) {
                if (filter.accept(room)) {
                    rooms.add(room);
                }
            }
        }
        return rooms;
    }

    public Observable<RoomSwitchEvent> getRoomSwitchObservable() {
        return roomSwitchPublisher;
    }

    public Observable<RoomView> getCurrentRoomObservable() {
        return currentRoomPublisher;
    }

    public Observable<RoomView> getCurrentChatPublisher() {
        return currentChatPublisher;
    }

    public Observable<RoomView> getRoomUpdateObservable() {
        return roomUpdatePublisher;
    }

    public Observable<RoomView> getLostAccessToRoomObservable() {
        return lostAccessToRoomPublisher;
    }

    /**
     * Emits the id of a room whose admins were set.
     */
    public Observable<Long> getAdminsObservable() {
        return adminsPublisher;
    }
}
