/*
 * Keeps per-room chat state in memory: text drafts, outgoing messages still being sent, and
 * messages that failed delivery. It broadcasts each change through PublishSubjects that presenters
 * subscribe to. Drafts load from and save back to the drafts database helper. A message enters the
 * outgoing list through tryToSend. send starts at most one network chain per room, which retries
 * for up to 30 seconds from the room's first recorded send time. When that window expires,
 * handleError moves the room's outgoing list to undelivered. When a send completes and
 * updatePendingMessageToDelivered runs, the next queued message goes out, or the room's state is
 * reset if the list is empty.
 */
package com.alreto.aimprosoftchat.mvp.repositories;

import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import com.alreto.aimprosoftchat.database.helpers.IDraftsHelper;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.ChatMessage;
import com.alreto.aimprosoftchat.mvp.models.DraftView;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.presenters.RequestExecutor;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.DraftListMapper;
import com.alreto.aimprosoftchat.utils.MessagesStatuses;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DraftsRepository {

    private DraftListMapper mapper;
    protected SharedPreferencesProvider mPreferences;
    protected NetworkProvider mNetworkProvider;
    protected IDraftsHelper mDbHelper;

    /**
     * Cap on queued outgoing messages per room, applied only by addOutgoingMessage;
     * sendTestMessages adds past it.
     */
    private static final int PENDING_POOL_SIZE = 5;

    /**
     * Subjects have no replay, so a subscriber sees only events emitted after it subscribes.
     */
    private PublishSubject<MessageEntity> pendingMessageRemovePublisher = PublishSubject.create();
    private PublishSubject<MessageEntity> updatePendingToDeliveredPublisher = PublishSubject.create();
    private PublishSubject<MessageEntity> pendingMessagePublisher = PublishSubject.create();
    private PublishSubject<MessageEntity> outgoingMessagePublisher = PublishSubject.create();
    /**
     * Emits the whole undelivered list for a room, not a single message, after
     * changeMessagesStatusToUndelivered merges it.
     */
    private PublishSubject<ArrayList<MessageEntity>> undeliveredMessagePublisher = PublishSubject.create();
    private PublishSubject<MessageEntity> pendingMessageDeliveryStatusPublisher = PublishSubject.create();
    private PublishSubject<Long> draftRoomPublisher = PublishSubject.create();

    /**
     * Per-room lists. Several methods fetch with a fresh default list and put it back only when
     * adding, so a lookup for an unknown room never creates an entry.
     */
    private LongSparseArray<ArrayList<MessageEntity>> outgoingMessages = new LongSparseArray<>();
    private LongSparseArray<ArrayList<MessageEntity>> undeliveredMessages = new LongSparseArray<>();
    /**
     * Only checked for null to tell whether a room already has a running sending chain; the stored
     * observable is never resubscribed.
     */
    private LongSparseArray<Observable<MessageEntity>> messageSendingObservablesByRoom = new LongSparseArray<>();
    /**
     * Holds -1 once a room's window is cleared, since removeFirstMessageTime overwrites instead of
     * removing the key.
     */
    private LongSparseArray<Long> firstMessageSentTime = new LongSparseArray<>();
    private LongSparseArray<String> drafts;
    /**
     * Scratch list shared by every isContains call, refilled on each use.
     */
    private ArrayList<MessageEntity> templist = new ArrayList<>();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private RequestExecutor requestExecutor = new RequestExecutor();

    @Inject
    public DraftsRepository(final IDraftsHelper db, final SharedPreferencesProvider prefs, final NetworkProvider net, final DraftListMapper mapper) {
        mDbHelper = db;
        this.mapper = mapper;
        mPreferences = prefs;
        mNetworkProvider = net;
        drafts = new LongSparseArray<>();
    }

    /**
     * An IllegalStateException thrown while starting the database load is dropped, leaving drafts
     * as they are.
     */
    public void loadDrafts() {
        try {
            loadDraftsData(mDbHelper);
        } catch (IllegalStateException e) {
        }
    }

    public long getFirstOutgoingMessageSendingTime(long roomId) {
        // Returns -1 for a room with no recorded start, which timeIsUp treats as expired.
        return firstMessageSentTime.get(roomId, -1L);
    }

    private void loadDraftsData(IDraftsHelper db) {
        // Reads on the io scheduler and merges on the main thread; errors go to
        // ErrorReportingTool.
        compositeDisposable.add(db.getItemsSynchronous().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            synchronized (this) {
                for (DraftView draftView : mapper.mapFrom(list)) {
                    // Only rooms absent from memory are filled, so a draft typed before the load
                    // finishes is not overwritten by the stored one.
                    if (drafts.indexOfKey(draftView.getRoomId()) < 0) {
                        drafts.put(draftView.getRoomId(), draftView.getDraft());
                    }
                }
            }
        }, ErrorReportingTool::report));
    }

    /**
     * Matches by hash through TextUtils.equals, so two null hashes also match; returns the first
     * hit, or null when none match.
     */
    private MessageEntity getMessage(ArrayList<MessageEntity> list, MessageEntity originalMessage) {
        for (MessageEntity item : list) {
            if (TextUtils.equals(originalMessage.getHash(), item.getHash())) {
                return item;
            }
        }
        return null;
    }

    public synchronized ArrayList<MessageEntity> getOutgoingMessages(long roomId) {
        // Returns the stored list itself when present, so callers removing from it change the
        // repository state; otherwise a detached empty list.
        return outgoingMessages.get(roomId, new ArrayList<MessageEntity>());
    }

    public ArrayList<MessageEntity> getUndeliveredMessages(long roomId) {
        return undeliveredMessages.get(roomId, new ArrayList<MessageEntity>());
    }

    public MessageEntity getUndeliveredMessage(MessageEntity originalMessage) {
        return getMessage(undeliveredMessages.get(originalMessage.getRoomId(), new ArrayList<MessageEntity>())
                , originalMessage);
    }

    public MessageEntity getOutgoingMessage(MessageEntity originalMessage) {
        return getMessage(outgoingMessages.get(originalMessage.getRoomId(), new ArrayList<MessageEntity>())
                , originalMessage);
    }

    public MessageEntity getPendingMessage(MessageEntity originalMessage) {
        return getMessage(getPendingMessages(originalMessage.getRoomId()), originalMessage);
    }

    private boolean bothMessagesAreStickers(MessageEntity originalMessage, MessageEntity item) {
        return TextUtils.equals(originalMessage.getMessageType(), item.getMessageType()) && TextUtils.equals(originalMessage.getMessageType(),
                "STICKER") && originalMessage.getStickerId() == item.getStickerId();
    }

    /**
     * Builds a new combined list with undelivered entries first, then outgoing; changing it does
     * not touch either map.
     */
    public ArrayList<MessageEntity> getPendingMessages(long roomId) {
        ArrayList<MessageEntity> pending = new ArrayList<>();

        pending.addAll(undeliveredMessages.get(roomId, new ArrayList<MessageEntity>()));
        pending.addAll(outgoingMessages.get(roomId, new ArrayList<MessageEntity>()));

        return pending;
    }

    public void addUndeliveredMessage(MessageEntity undeliveredMessage) {
        ArrayList<MessageEntity> list = undeliveredMessages.get(undeliveredMessage
                .getRoomId(), new ArrayList<MessageEntity>());
        // Not synchronized and no size cap, unlike addOutgoingMessage.
        list.add(undeliveredMessage);
        undeliveredMessages.put(undeliveredMessage.getRoomId(), list);
        pendingMessagePublisher.onNext(undeliveredMessage);
    }

    public void removeUndeliveredMessage(MessageEntity messageEntity) {
        // Removes the stored copy found by hash. When no copy exists, remove(null) finds nothing,
        // so nothing is published.
        if (getUndeliveredMessages(messageEntity.getRoomId()).remove(getUndeliveredMessage(messageEntity))) {
            messageEntity.setPending(false);
            publishPendingMessageRemove(messageEntity);
        }
    }

    public void addOutgoingMessage(MessageEntity messageEntity) {
        ArrayList<MessageEntity> entityPending = outgoingMessages.get(messageEntity.getRoomId(), new ArrayList<MessageEntity>());
        // A room already holding five outgoing messages silently drops the sixth: it is not
        // stored, timed or published.
        if (entityPending.size() < PENDING_POOL_SIZE) {
            // Starts the 30-second window only if the room has none running.
            saveFirstMessageTime(messageEntity.getRoomId());
            entityPending.add(messageEntity);
            outgoingMessages.put(messageEntity.getRoomId(), entityPending);
            pendingMessagePublisher.onNext(messageEntity);
        }
    }

    public Observable<MessageEntity> sendTestMessages(List<MessageEntity> messageEntityList) {
        // Needs a non-empty list and mutates it by removing its first element. The rest are queued
        // without the pool cap. Example: three messages for an idle room put two in outgoing.
        // tryToSend then sees size 2, so its send is not forced, and a chain for the first message
        // starts only if the room has none.
        if (messageEntityList.size() > 1) {
            ArrayList<MessageEntity> entityPending = outgoingMessages.get(messageEntityList.get
                    (0).getRoomId(), new ArrayList<MessageEntity>());
            MessageEntity singleMessage = messageEntityList.get(0);
            messageEntityList.remove(singleMessage);
            for (MessageEntity item : messageEntityList) {
                saveFirstMessageTime(item.getRoomId());
                entityPending.add(item);
                outgoingMessages.put(item.getRoomId(), entityPending);
                pendingMessagePublisher.onNext(item);
            }
            return tryToSend(singleMessage.getRoomId(), singleMessage, false);
        } else {
            return tryToSend(messageEntityList.get(0).getRoomId(), messageEntityList.get(0), false);
        }
    }

    public synchronized void removeOutgoingMessage(MessageEntity notSentMessage) {
        ArrayList<MessageEntity> outgoing = getOutgoingMessages(notSentMessage.getRoomId());
        // The hash check is repeated because getOutgoingMessage returns null when nothing matches.
        if (outgoing.size() > 0 && isContains(outgoing, notSentMessage)) {
            outgoing.remove(getOutgoingMessage(notSentMessage));
            notSentMessage.setPending(false);
            publishPendingMessageRemove(notSentMessage);
        }
    }

    /**
     * Same removal as removeOutgoingMessage, but subscribers to the remove subject are not told.
     */
    public synchronized void removeOutgoingMessageWithoutPublish(MessageEntity notSentMessage) {
        ArrayList<MessageEntity> outgoing = getOutgoingMessages(notSentMessage.getRoomId());
        if (outgoing.size() > 0 && isContains(outgoing, notSentMessage)) {
            outgoing.remove(getOutgoingMessage(notSentMessage));
            notSentMessage.setPending(false);
        }
    }

    private boolean isContains(ArrayList<MessageEntity> outgoing, MessageEntity notSentMessage) {
        // Iterates a copy in templist rather than the live list.
        templist.clear();
        templist.addAll(outgoing);
        for (MessageEntity item : templist) {
            if (TextUtils.equals(item.getHash(), notSentMessage.getHash())) {
                return true;
            }
        }
        return false;
    }

    public void removePendingMessage(MessageEntity messageEntity) {
        // Looks the message up across undelivered and outgoing, but only removes it from outgoing.
        // It clears pending and publishes the removal even when nothing was found.
        getOutgoingMessages(messageEntity.getRoomId()).remove(getPendingMessage(messageEntity));
        messageEntity.setPending(false);
        publishPendingMessageRemove(messageEntity);
    }

    public void updatePendingMessageToDelivered(MessageEntity success) {
        ArrayList<MessageEntity> outgoing = getOutgoingMessages(success.getRoomId());
        // Lookup covers undelivered too; a hit only there removes nothing from outgoing, yet still
        // publishes delivery and continues below.
        MessageEntity outgoingMessage = getPendingMessage(success);
        if (outgoingMessage != null) {
            outgoing.remove(outgoingMessage);
            success.setPending(false);
            publishUpdatePendingToDelivered(success);
            // Emptied room: the time window is reset, the room key dropped and the chain marker
            // cleared, so the next tryToSend starts fresh. Otherwise the remaining head is forced
            // out.
            if (outgoing.isEmpty()) {
                removeFirstMessageTime(success.getRoomId());
                outgoingMessages.remove(success.getRoomId());
                removeSendingObservableFromRoom(success.getRoomId());
            } else {
                tryToResendOtherOutgoing(success.getRoomId());
            }
        }
    }

    private void tryToResendOtherOutgoing(long roomId) {
        // Forced send of the current head on io; results are ignored, errors reported.
        send(roomId, outgoingMessages.get(roomId, new ArrayList<MessageEntity>()).get(0), true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Functions.emptyConsumer(), ErrorReportingTool::report);
    }

    public Observable<MessageEntity> getPendingMessageDeliveryStatusPublisher() {
        return pendingMessageDeliveryStatusPublisher;
    }

    public void publishPendingMessageRemove(MessageEntity p) {
        pendingMessageRemovePublisher.onNext(p);
    }

    public void publishUpdatePendingToDelivered(MessageEntity p) {
        updatePendingToDeliveredPublisher.onNext(p);
    }

    /**
     * Used if delivery status was changed.
     *
     * @param p message
     */
    public void publishMessageDeliveryStatus(MessageEntity p) {
        pendingMessageDeliveryStatusPublisher.onNext(p);
    }

    public Observable<MessageEntity> getRemovePendingMessageObservable() {
        return pendingMessageRemovePublisher;
    }

    public Observable<MessageEntity> getUpdatePendingToDeliveredObservable() {
        return updatePendingToDeliveredPublisher;
    }

    public Observable<MessageEntity> getPendingMessageObservable() {
        return pendingMessagePublisher;
    }

    public Observable<ArrayList<MessageEntity>> getUndeliveredMessageObservable() {
        return undeliveredMessagePublisher;
    }

    public Observable<MessageEntity> getOutgoingMessagePublisher() {
        return outgoingMessagePublisher;
    }

    public String getDraft(long roomId) {
        // Rooms with no stored draft give an empty string rather than null.
        return drafts.get(roomId, "");
    }

    public boolean hasOutgoingMessages(long roomId) {
        return !getOutgoingMessages(roomId).isEmpty();
    }

    /**
     * The database is not touched here; saveDraftsToDb persists the change later.
     */
    public void removeItem(long roomId) {
        synchronized (this) {
            drafts.remove(roomId);
        }
        draftRoomPublisher.onNext(roomId);
    }

    public void removeAllDrafts() {
        synchronized (this) {
            // Gives requestExecutor the io-scheduled clear request, an action that empties the
            // in-memory map, and the error reporter.
            requestExecutor.execute(mDbHelper.clearAll().subscribeOn(Schedulers.io()), () -> {
                drafts.clear();
            }, ErrorReportingTool::report);
        }
    }


    public Observable<Long> getDraftRoomObservable() {
        return draftRoomPublisher;
    }

    public void addItem(long roomId, String draft) {
        synchronized (this) {
            drafts.put(roomId, draft);
        }
        draftRoomPublisher.onNext(roomId);
    }

    public void saveDraftsToDb() {
        synchronized (this) {
            // Clears the table first, then builds the snapshot from drafts when the callback runs
            // and writes it through mapper.mapTo with insertOrUpdate.
            requestExecutor.execute(mDbHelper.clearAll().subscribeOn(Schedulers.io()), () -> {
                ArrayList<DraftView> list = new ArrayList<>();
                for (int i = 0; i < drafts.size(); i++) {
                    long roomId = drafts.keyAt(i);
                    list.add(new DraftView(roomId, drafts.get(roomId)));
                }
                requestExecutor.execute(mDbHelper.insertOrUpdate(mapper.mapTo(list)).subscribeOn(Schedulers.io()), () -> {

                }, ErrorReportingTool::report);
            }, ErrorReportingTool::report);
        }
    }

    public void resendPendingMessage(long roomId, MessageEntity undeliveredHistoryView) {
        // Works on the stored copy found by hash, not on the passed view; nothing happens if none
        // is stored.
        MessageEntity undeliveredMessage = getUndeliveredMessage(undeliveredHistoryView);
        if (undeliveredMessage != null) {
            if (changeMessageStatusToOutgoing(roomId, undeliveredMessage)) {
                // Sends whatever heads the room's outgoing list, forced, which is not necessarily
                // the resent message.
                send(roomId, outgoingMessages.get(roomId).get(0), true)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Functions.emptyConsumer(), ErrorReportingTool::report);
            }
        }
    }

    public boolean changeMessageStatusToOutgoing(long roomId, MessageEntity success) {
        // Returns false without changes when the room has no undelivered messages. Otherwise the
        // message moves to the end of outgoing and every outgoing entry is republished.
        ArrayList<MessageEntity> list = undeliveredMessages.get(roomId, new ArrayList<MessageEntity>());
        if (list.size() > 0) {
            list.remove(success);
            undeliveredMessages.put(roomId, list);
            // A fresh window starts only if the room's previous one was cleared.
            saveFirstMessageTime(roomId);
            success.setPending(true);
            success.setDeliveryStatus(MessagesStatuses.MESSAGE_STATUS_OUTGOING.getName());
            ArrayList<MessageEntity> outgoingList = outgoingMessages.get(roomId, new ArrayList<MessageEntity>());
            outgoingList.add(success);
            outgoingMessages.put(roomId, outgoingList);
            for (MessageEntity history : outgoingList) {
                pendingMessagePublisher.onNext(history);
            }
            return true;
        } else return false;
    }

    public void changeMessagesStatusToUndelivered(long roomId) {
        // The whole outgoing list moves: the room key is removed, every entry is marked
        // undelivered and pending, and the entries are appended to existing undelivered ones. Each
        // undelivered entry is published singly, then the full list once.
        ArrayList<MessageEntity> outgoing = outgoingMessages.get(roomId, new ArrayList<MessageEntity>());
        if (outgoing.size() >= 1) {
            outgoingMessages.remove(roomId);
            for (MessageEntity historyView : outgoing) {
                historyView.setDeliveryStatus(MessagesStatuses.MESSAGE_STATUS_UNDELIVERED.getName());
                historyView.setPending(true);
            }
            ArrayList<MessageEntity> undeliveredList = undeliveredMessages.get(roomId, new ArrayList<MessageEntity>());
            undeliveredList.addAll(outgoing);
            undeliveredMessages.put(roomId, undeliveredList);
            for (MessageEntity history : undeliveredList) {
                pendingMessagePublisher.onNext(history);
            }
            undeliveredMessagePublisher.onNext(undeliveredList);
        }
    }

    public void changeMessagesStatusToAutorenew(long roomId) {
        // Statuses change in place; entries stay in the outgoing list and keep their time window.
        ArrayList<MessageEntity> outgoing = outgoingMessages.get(roomId, new ArrayList<MessageEntity>());
        if (outgoing.size() > 0) {
            for (MessageEntity historyView : outgoing) {
                historyView.setDeliveryStatus(MessagesStatuses.MESSAGE_STATUS_AUTO_RENEW.getName());
                historyView.setPending(true);
                pendingMessagePublisher.onNext(historyView);
            }
        }
    }

    public void changeMessagesStatusFromUndeliveredToOutgoing(long roomId) {
        // Reverse of changeMessagesStatusToUndelivered: undelivered entries are appended after
        // current outgoing ones and all are republished. No send or time window is started here.
        ArrayList<MessageEntity> undelivered = undeliveredMessages.get(roomId, new ArrayList<MessageEntity>());
        if (undelivered.size() >= 1) {
            undeliveredMessages.remove(roomId);
            for (MessageEntity historyView : undelivered) {
                historyView.setDeliveryStatus(MessagesStatuses.MESSAGE_STATUS_OUTGOING.getName());
                historyView.setPending(true);
            }
            ArrayList<MessageEntity> autoRenewList = outgoingMessages.get(roomId, new ArrayList<MessageEntity>());
            autoRenewList.addAll(undelivered);
            outgoingMessages.put(roomId, autoRenewList);
            for (MessageEntity history : autoRenewList) {
                pendingMessagePublisher.onNext(history);
            }
        }
    }

    public Observable<MessageEntity> sendMessage(long roomId, final ChatMessage message) {
        Log.e("SendMessageExecutor", "sending message: " + message.getMessage());
        // Each response maps to a new empty MessageEntity, so callers learn only of success or
        // failure, not the server reply.
        return mNetworkProvider.getChatApi().sendMessage(roomId, message).toObservable()
                .retryWhen(throwableObservable -> throwableObservable
                        .flatMap(throwable -> {
                                // Once the room's window has run out, the error passes through and
                                // retrying stops.
                                if (timeIsUp(roomId)) {
                                    return Observable.error(throwable);
                                }
                                // Resubscribes after 2 seconds, but only when checkWebsocketStatus
                                // passes. Otherwise that tick emits nothing and the failure stays
                                // pending until the outer timeout in send ends the chain.
                                return Observable.create(emitter -> Observable.timer(2, TimeUnit.SECONDS).subscribe(aLong -> {
                                    Log.e("SendMessageExecutor", "onMessageSent timer " + aLong);
                                    if (!emitter.isDisposed() && mNetworkProvider.checkWebsocketStatus()) {
                                        emitter.onNext(aLong);
                                    }
                                }, throwable1 -> {
                                    Log.e("SendMessageExecutor", "onError ");
                                    if (!emitter.isDisposed()) {
                                        emitter.onError(throwable1);
                                    }
                                }));
                            }
                        ))
                .doOnError(throwable -> { })
                .map(o -> new MessageEntity());
    }

    private boolean timeIsUp(long roomId) {
        // Strictly over 30000 ms. Example: start at 1000 and now 31000 gives 30000, not up; at
        // 31001 it is up. A start of -1 always counts as up.
        return System.currentTimeMillis() - getFirstOutgoingMessageSendingTime(roomId) > TimeUnit.SECONDS.toMillis(30);
    }

    /**
     * @param tryToResendOutgoing true if message is already in {@code outgoingMessages}.
     */
    public Observable<MessageEntity> tryToSend(long roomId, MessageEntity newMessage, boolean tryToResendOutgoing) {
        // Measured before the message is queued, so the first message of an idle room forces a new
        // chain.
        boolean isOutgoingEmpty = getOutgoingMessages(roomId).size() == 0;

        if (!tryToResendOutgoing) {
            // The status is set before queuing so the published pending event already shows
            // auto-renew.
            if (mNetworkProvider.isNoConnection()) {
                newMessage.setDeliveryStatus(MessagesStatuses.MESSAGE_STATUS_AUTO_RENEW.getName());
            }
            addOutgoingMessage(newMessage);
        }

        // A second message sent while the first is still pending is not forced. It waits in the
        // queue until updatePendingMessageToDelivered sends the next head.
        return send(roomId, newMessage, isOutgoingEmpty || tryToResendOutgoing);
    }

    public void saveFirstMessageTime(long roomId) {
        // Keeps the earliest time, so later messages in the same burst do not extend the 30-second
        // window.
        if (firstMessageSentTime.get(roomId, -1L) == -1L) {
            firstMessageSentTime.put(roomId, System.currentTimeMillis());
        }
    }

    public void removeFirstMessageTime(long roomId) {
        if (firstMessageSentTime.get(roomId, -1L) != -1L) {
            firstMessageSentTime.put(roomId, -1L);
        }
    }

    private Observable<MessageEntity> send(long roomId, MessageEntity newMessage, boolean newMessageOrEmptyOutgoing) {
        // Work starts only when the returned observable is subscribed. If a chain exists and the
        // call is not forced, the subscriber gets no events at all.
        return Observable.create(emitter -> {
            Observable<MessageEntity> observable = messageSendingObservablesByRoom.get(roomId);
            // a new sending chain is started only when forced or when the room has none yet
            if (newMessageOrEmptyOutgoing || observable == null) {
                // The inner chain is subscribed immediately below, so the network request runs in
                // the outer subscriber's context.
                observable = Observable.create(emitter1 -> {
                    Disposable disposable = sendMessage(roomId,
                        mapToChatMessageModel(newMessage))
                        .timeout(TimeUnit.SECONDS.toMillis(30), TimeUnit.MILLISECONDS)
                            .subscribe(response -> { }, throwable -> {
                            // Errors are checked on the main thread. Before the window expires
                            // they are dropped and the chain marker remains, leaving retry to
                            // checkMessagesStatusesInRooms.
                            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                                if (timeIsUp(roomId)) {
                                    handleError(roomId, throwable, emitter1);
                                }
                            });
                        }, () -> onMessageSent(roomId, newMessage, emitter1));
                    emitter1.setDisposable(disposable);
                });
                observable.subscribe(entity -> {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(entity);
                    }
                }, throwable -> {
                    if (!emitter.isDisposed()) {
                        emitter.onError(throwable);
                    }
                }, () -> {
                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                });
                messageSendingObservablesByRoom.put(roomId, observable);
            }
            // Disposing the outer subscription only logs; the inner network chain keeps running.
            emitter.setDisposable(Disposables.fromRunnable(() -> Log.e("SendMessageExecutor", "d i s p o s e d ")));
        });
    }

    private ChatMessage mapToChatMessageModel(MessageEntity entity) {
        return new ChatMessage(entity);
    }

    private void onMessageSent(long roomId, MessageEntity newMessage, ObservableEmitter<MessageEntity> mainEmitter) {
        // Marks the queued message sent but does not remove it from outgoing;
        // updatePendingMessageToDelivered does that.
        newMessage.setPending(false);
        mainEmitter.onNext(newMessage);
        mainEmitter.onComplete();
    }

    private void removeSendingObservableFromRoom(long roomId) {
        // Stores null instead of removing the key, which send's null check treats the same as
        // absent.
        messageSendingObservablesByRoom.put(roomId, null);
    }

    private void handleError(long roomId, final Throwable throwable, ObservableEmitter<MessageEntity> mainEmitter) {
        // The window is cleared first, so a later changeMessageStatusToOutgoing or tryToSend for
        // this room opens a new 30-second window.
        removeFirstMessageTime(roomId);

        if (!mainEmitter.isDisposed()) {
            // The error carries the room's current outgoing list object. The next step then moves
            // its entries to undelivered and marks them so.
            mainEmitter.onError(new MessageSendingError(throwable, outgoingMessages.get(roomId)));
        }

        removeSendingObservableFromRoom(roomId);
        changeMessagesStatusToUndelivered(roomId);
    }

    public void checkMessagesStatusesInRooms() {
        // Walks keys backwards because changeMessagesStatusToUndelivered removes the current key,
        // which shifts only higher indices.
        for (int i = outgoingMessages.size() - 1; i >= 0; i--) {
            long roomId = outgoingMessages.keyAt(i);
            if (timeIsUp(roomId)) {
                changeMessagesStatusToUndelivered(roomId);
            } else {
                ArrayList<MessageEntity> list = outgoingMessages.get(roomId);
                if (list != null && !list.isEmpty()) {
                    // Rooms still inside their window get their head message forced out again.
                    send(roomId, list.get(0), true)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Functions.emptyConsumer(), ErrorReportingTool::report);
                }
            }
        }
    }

    public void internetConnectionDropped() {
        // Backwards for the same reason as checkMessagesStatusesInRooms. Rooms within their window
        // stay queued but are marked auto-renew.
        for (int i = outgoingMessages.size() - 1; i >= 0; i--) {
            long roomId = outgoingMessages.keyAt(i);
            if (timeIsUp(roomId)) {
                changeMessagesStatusToUndelivered(roomId);
            } else {
                changeMessagesStatusToAutorenew(roomId);
            }
        }
    }

    /**
     * Error emitted by handleError that keeps the raw sending failure and the room's unsent
     * messages together.
     */
    static class MessageSendingError extends Exception {

        private Throwable sendingError;
        private List<MessageEntity> notSent;

        MessageSendingError(Throwable sendingError, List<MessageEntity> notSent) {
            this.sendingError = sendingError;
            this.notSent = notSent;
        }

        @Override
        public synchronized Throwable getCause() {
            // Returns the wrapped error's own cause, one level deeper; getSendingError gives the
            // wrapped error itself.
            return sendingError.getCause();
        }

        public List<MessageEntity> getNotSent() {
            return notSent;
        }

        public Throwable getSendingError() {
            return sendingError;
        }
    }
}
