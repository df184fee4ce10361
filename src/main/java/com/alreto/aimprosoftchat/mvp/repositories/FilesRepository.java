/*
 * Keeps two in-memory lists of file messages: the room's files in the base class's data and one
 * user's files in userData. Both are kept newest-first by sortData and pushed to RxJava
 * PublishSubjects after each change. Mutators update a list and may persist the changed entities
 * through the messages database helper, then sort and publish either at once or in the write's
 * success callback. updateFilesDataFromDb fills both lists from the database, splitting out the
 * user's files by sender id. A PublishSubject replays nothing, so only subscribers present at
 * emission receive a value.
 */
package com.alreto.aimprosoftchat.mvp.repositories;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.database.models.IMessageEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FilesRepository extends AbstractRepository<MessageEntity, IMessageEntity> {

    private MessageMapper mapper;
    private MessageListMapper listMapper;
    private PublishSubject<List<MessageEntity>> userPublisherList = PublishSubject.create();
    private PublishSubject<MessageEntity> userPublisherItem = PublishSubject.create();
    private PublishSubject<Integer> totalCountPublisher = PublishSubject.create();
    /**
     * Holds only the files of one sender. updateUserData(List) replaces it wholesale, and
     * publishUserList emits it by reference, not as a copy.
     */
    private ArrayList<MessageEntity> userData = new ArrayList<>();
    /**
     * -1 means no total has been set yet. setTotalItems stores a value and emits it.
     */
    private int totalItems = -1;

    @Inject
    public FilesRepository(IMessagesHelper db, SharedPreferencesProvider preferences, NetworkProvider net, MessageMapper mapper, MessageListMapper listMapper) {
        super(db, preferences, net);
        this.mapper = mapper;
        this.listMapper = listMapper;
    }

    @Override
    public void addItem(MessageEntity item) {
        // Replaces by id: the old copy leaves data at once, but the new one is added, sorted and
        // published only in the write's success callback, so after a failed write the item is
        // absent from data.
        MessageEntity messageFromData = getRoomFileFromData(item.getId());
        data.remove(messageFromData);
        requestExecutor.execute(getDbHelper().updateItem(mapper.mapTo(item)).subscribeOn(Schedulers.io()), () -> {
            data.add(item);
            sortData(data);
            publishItem(item);
            publishList();
        }, ErrorReportingTool::report);
    }

    public void addUserItem(MessageEntity item) {
        // Same replace-by-id flow as addItem, applied to userData and the per-user publishers.
        MessageEntity messageFromData = getUserFileFromData(item.getId());
        userData.remove(messageFromData);
        requestExecutor.execute(getDbHelper().updateItem(mapper.mapTo(item)).subscribeOn(Schedulers.io()), () -> {
            userData.add(item);
            sortData(userData);
            publishUserItem(item);
            publishUserList();
        }, ErrorReportingTool::report);
    }

    @Override
    public void removeItem(MessageEntity item) {
        MessageEntity messageFromData = getRoomFileFromData(item.getId());
        // Touches only memory, not the database, and emits nothing when no file with that id is
        // held.
        if (messageFromData != null) {
            data.remove(messageFromData);
            publishItem(item);
            publishList();
        }
    }

    public void removeUserItem(MessageEntity item) {
        MessageEntity messageFromData = getUserFileFromData(item.getId());
        // Unlike removeItem, this emits even when the id is absent; ArrayList.remove(null) just
        // returns false and changes nothing.
        userData.remove(messageFromData);
        publishUserItem(item);
        publishUserList();
    }

    public void updateData(List<MessageEntity> newData, boolean writeToDB) {
        // The list goes to the base class before any write; with writeToDB set, only the sort and
        // publish wait for the database.
        super.updateData(newData);
        if (writeToDB) {
            requestExecutor.execute(getDbHelper().updateItems(listMapper.mapTo(newData)).subscribeOn(Schedulers.io()), () -> {
                sortData(data);
                publishList();
            }, ErrorReportingTool::report);
        } else {
            sortData(data);
            publishList();
        }

    }

    public void updateData(MessageEntity message) {
        data.remove(getRoomFileFromData(message.getId()));
        data.add(message);
        // Passes a copy of data to the base class's single-argument updateData, then sorts and
        // emits both the item and the list; nothing is written to the database.
        updateData(new ArrayList<>(data));

        sortData(data);
        publishItem(message);
        publishList();
    }

    public void updateUserData(List<MessageEntity> newData, boolean writeToDB) {
        // Unlike updateData, here userData itself changes only after a successful write when
        // writeToDB is true.
        if (writeToDB) {
            requestExecutor.execute(getDbHelper().updateItems(listMapper.mapTo(newData)).subscribeOn(Schedulers.io()), () -> {
                updateUserData(newData);
                sortData(userData);
                publishUserList();
            }, ErrorReportingTool::report);
        } else {
            updateUserData(newData);
            sortData(userData);
            publishUserList();
        }
    }

    public void updateUserData(MessageEntity message) {
        userData.remove(getUserFileFromData(message.getId()));
        userData.add(message);
        // A copy is required because updateUserData(List) clears userData before addAll, so
        // passing userData itself would leave it empty.
        updateUserData(new ArrayList<>(userData));
        sortData(userData);
        publishUserItem(message);
        publishUserList();
    }

    public void addNewData(List<MessageEntity> newData, boolean writeToDB) {
        // Appends unsorted and without checking ids, so an id already held ends up in the list
        // twice.
        data.addAll(newData);
        if (writeToDB) {
            requestExecutor.execute(getDbHelper().updateItems(listMapper.mapTo(newData)).subscribeOn(Schedulers.io()), () -> publishList(), ErrorReportingTool::report);
        } else {
            publishList();
        }
    }

    public void addNewUserData(List<MessageEntity> newData, boolean writeToDB) {
        userData.addAll(newData);
        if (writeToDB) {
            requestExecutor.execute(getDbHelper().updateItems(listMapper.mapTo(newData)).subscribeOn(Schedulers.io()), () -> publishUserList(), ErrorReportingTool::report);
        } else {
            publishUserList();
        }
    }

    private MessageEntity getRoomFileFromData(long id) {
        // Linear scan over a snapshot of data that returns the first entry with the given id, or
        // null when none matches.
        ArrayList<MessageEntity> data = new ArrayList<>(this.data);
        for (MessageEntity message : data) {
            if (message.getId() == id) {
                return message;
            }
        }
        return null;
    }

    private MessageEntity getUserFileFromData(long id) {
        ArrayList<MessageEntity> data = new ArrayList<>(this.userData);
        for (MessageEntity message : data) {
            if (message.getId() == id) {
                return message;
            }
        }
        return null;
    }

    private IMessagesHelper getDbHelper() {
        return ((IMessagesHelper) mDbHelper);
    }

    public long getOldestCreatedItemTime() {
        long time = -1;
        // Reads the last element, which after sortData is the oldest: for created times 9, 7 and 5
        // it returns 5. An empty list or a null last entry gives -1.
        if (data.size() > 0) {
            MessageEntity lastMessage = data.get(data.size() - 1);
            if (lastMessage != null) {
                time = lastMessage.getCreated();
            }
        }
        return time;
    }

    public long getOldestCreatedUserItemTime() {
        long time = -1;
        if (userData.size() > 0) {
            MessageEntity lastMessage = userData.get(userData.size() - 1);
            if (lastMessage != null) {
                time = lastMessage.getCreated();
            }
        }
        return time;
    }

    public Integer getLastUserMessageId() {
        int index = getUserData().size();
        // Reads the last element's id and narrows it from long to int. On an empty list index - 1
        // is -1, so get throws IndexOutOfBoundsException.
        return (int) getUserData().get(index - 1).getId();
    }

    public Integer getLastMessageId() {
        int index = getData().size();
        return (int) getData().get(index - 1).getId();
    }

    // Newest first; null entries go to the end.
    private void sortData(List<MessageEntity> data) {
        synchronized (this) {
            if (data != null && data.size() > 1) {
                Collections.sort(data, (obj1, obj2) -> {
                    if (obj1 == null) {
                        return obj2 == null ? 0 : 1;
                    } else if (obj2 == null) {
                        return -1;
                    } else {
                        // The reversed compare gives descending order: with obj1 created at 5 and
                        // obj2 at 9, Long.compare(9, 5) is 1, so the file created at 9 sorts
                        // first.
                        return Long.compare(obj2.getCreated(), obj1.getCreated());
                    }
                });
            }
        }
    }

    public Observable<List<MessageEntity>> getUserFilesObservable() {
        return userPublisherList;
    }

    public Observable<MessageEntity> getFilesObservable() {
        // Emits the single items sent by publishUserItem, which is the per-user stream, not room
        // items.
        return userPublisherItem;
    }

    public ArrayList<MessageEntity> getUserData() {
        return userData;
    }

    protected void updateUserData(List<MessageEntity> usersData) {
        this.userData.clear();
        this.userData.addAll(usersData);
    }

    public void publishUserList() {
        // Emits the live userData reference, so subscribers see later changes made to that same
        // list.
        userPublisherList.onNext(userData);
    }

    protected void publishUserItem(MessageEntity user) {
        userPublisherItem.onNext(user);
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
        publishTotalCount();
    }

    /**
     * Completes once the room's uploaded files are loaded into data. When userId is positive, the
     * files sent by that user are also loaded into userData. A read error is reported and passed
     * on to the Completable.
     */
    public Completable updateFilesDataFromDb(long roomUid, long userId) {

        return Completable.create(emitter -> {
            // No observeOn follows, so the mapping, list updates and emissions all run on an io
            // scheduler thread.
            getDbHelper().uploadedFiles(roomUid)
                    .subscribeOn(Schedulers.io())
                    .map(listMapper::mapFrom)
                    .subscribe(iMessageEntities -> {
                        updateData(iMessageEntities, false);

                        // A userId of zero or less leaves userData as it was. Otherwise, for
                        // example, a userId of 7 keeps only files whose sender is 7.
                        if (userId > 0) {
                            ArrayList<MessageEntity> userMessages = new ArrayList<>();
                            for (MessageEntity messageEntity : iMessageEntities) {
                                if (messageEntity.getSender() == userId) {
                                    userMessages.add(messageEntity);
                                }
                            }
                            updateUserData(userMessages, false);
                        }
                        // The isDisposed checks only skip the terminal signal; the database
                        // subscription is not cancelled when the Completable is disposed.
                        if (!emitter.isDisposed()) {
                            emitter.onComplete();
                        }
                    }, throwable -> {
                        ErrorReportingTool.report(throwable);
                        if (!emitter.isDisposed()) {
                            emitter.onError(throwable);
                        }
                    });

        });
    }


    public Observable<Integer> getTotalItemsObservable() {
        return totalCountPublisher;
    }

    /**
     * Emits the current totalItems, which is -1 if no total has been set.
     */
    public void publishTotalCount() {
        totalCountPublisher.onNext(totalItems);
    }
}
