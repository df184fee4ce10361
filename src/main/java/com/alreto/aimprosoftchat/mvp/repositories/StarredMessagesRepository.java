/*
 * Holds three newest-first lists of starred messages in memory and publishes them to subscribers
 * through PublishSubjects: the inherited data list with every entry, messagesData for entries
 * without a file, and filesData for entries whose fileId is above zero. Each list has its own add,
 * remove, replace and append methods. The single-item adds and the flush=true calls update memory,
 * write to the database via requestExecutor on the io scheduler, and publish only after that write
 * finishes; the other calls publish at once. updateStarredDataFromDb fills all three lists from
 * the database for one room. The oldest-time and last-id getters rely on each list keeping its
 * oldest entry last.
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

public class StarredMessagesRepository extends AbstractRepository<MessageEntity, IMessageEntity> {

    /**
     * PublishSubjects replay nothing, so a subscriber sees only emissions made after it
     * subscribes; the matching publish method re-emits the current state.
     */
    private PublishSubject<Integer> totalCountPublisher = PublishSubject.create();
    private PublishSubject<List<MessageEntity>> starredMessagesPublisherList = PublishSubject.create();
    private PublishSubject<List<MessageEntity>> starredFilesPublisherList = PublishSubject.create();

    private MessageMapper mapper;
    private MessageListMapper listMapper;

    /**
     * Stays -1 until setTotalItems is called; each set also emits the new value on
     * totalCountPublisher.
     */
    private int totalItems = -1;

    /**
     * The getters return these lists directly and the publish methods emit them as they are, so
     * whoever holds one sees every later change.
     */
    private ArrayList<MessageEntity> messagesData = new ArrayList<>();
    private ArrayList<MessageEntity> filesData = new ArrayList<>();

    @Inject
    public StarredMessagesRepository(IMessagesHelper db,
                                     SharedPreferencesProvider prefs,
                                     NetworkProvider net,
                                     MessageMapper mapper,
                                     MessageListMapper listMapper) {
        super(db, prefs, net);
        this.mapper = mapper;
        this.listMapper = listMapper;
    }

    @Override
    public void addItem(MessageEntity item) {
        // Replaces any entry with the same id; when none exists the lookup gives null, nothing is
        // removed and the item is simply added. Memory is updated and re-sorted at once, while the
        // item and list are published only after the io-scheduled database write completes.
        MessageEntity addedMessage = getMessageItemFromData(item.getId());
        data.remove(addedMessage);
        data.add(item);
        sortItems(data);
        requestExecutor.execute(getDbHelper().updateItem(mapper.mapTo(item))
                        .subscribeOn(Schedulers.io()),
                () -> {
                    publishItem(item);
                    publishList();
                }, ErrorReportingTool::report);
    }

    /**
     * Same replace, sort and persist steps as addItem, but on messagesData, and only the
     * starred-messages list is published.
     */
    public void addMessageItem(MessageEntity item) {
        MessageEntity addedMessage = getStarredMessageFromData(item.getId());
        messagesData.remove(addedMessage);
        messagesData.add(item);
        sortItems(messagesData);
        requestExecutor.execute(getDbHelper().updateItem(mapper.mapTo(item))
                        .subscribeOn(Schedulers.io()),
                this::publishStarredMessages, ErrorReportingTool::report);

    }

    public void addFilesItem(MessageEntity item) {
        MessageEntity addedMessage = getStarredFileFromData(item.getId());
        filesData.remove(addedMessage);
        filesData.add(item);
        sortItems(filesData);
        requestExecutor.execute(getDbHelper().updateItem(mapper.mapTo(item))
                        .subscribeOn(Schedulers.io()),
                this::publishStarredFiles, ErrorReportingTool::report);
    }

    @Override
    public void removeItem(MessageEntity item) {
        // Memory only: no database call is made here, and the item passed in is published rather
        // than the stored one.
        MessageEntity removedMessage = getMessageItemFromData(item.getId());
        data.remove(removedMessage);
        publishItem(item);
        publishList();
    }

    public void removeStarredMessageItem(MessageEntity item) {
        MessageEntity removedMessage = getStarredMessageFromData(item.getId());
        messagesData.remove(removedMessage);
        publishStarredMessages();
    }

    public void removeStarredFileItem(MessageEntity item) {
        MessageEntity removedMessage = getStarredFileFromData(item.getId());
        filesData.remove(removedMessage);
        publishStarredFiles();
    }

    @Override
    public void updateData(List<MessageEntity> entities) {
        super.updateData(entities);
        sortItems(data);
        publishList();
    }

    /**
     * The list is replaced and sorted at once either way; flush only delays publishing until the
     * entities are written to the database.
     */
    public void updateData(List<MessageEntity> entities, boolean flush) {
        super.updateData(entities);
        sortItems(data);
        if (flush) {
            requestExecutor.execute(getDbHelper().updateItems(listMapper.mapTo(entities))
                            .subscribeOn(Schedulers.io()),
                    this::publishList, ErrorReportingTool::report);
        } else {
            publishList();
        }
    }

    public void updateData(MessageEntity entity) {
        data.remove(getMessageItemFromData(entity.getId()));
        data.add(entity);

        // This goes through the one-argument override, which already sorts and publishes the list;
        // the lines after it sort again and also publish the single entity.
        updateData(new ArrayList<>(data)); //Repub

        sortItems(data);
        publishItem(entity);
        publishList();
    }

    public void updateMessagesData(List<MessageEntity> entities, boolean flush) {
        // Unlike updateData(list, flush), messagesData stays unchanged until the write completes,
        // because the replace, sort and publish all run in the completion step.
        if (flush) {
            requestExecutor.execute(getDbHelper().updateItems(listMapper.mapTo(entities))
                            .subscribeOn(Schedulers.io()),
                    () -> {
                        updateMessagesData(entities);
                        sortItems(messagesData);
                        publishStarredMessages();
                    }, ErrorReportingTool::report);
        } else {
            updateMessagesData(entities);
            sortItems(messagesData);
            publishStarredMessages();
        }
    }

    public void updateMessagesData(MessageEntity entity) {
        messagesData.remove(getStarredMessageFromData(entity.getId()));
        messagesData.add(entity);

        // A copy is needed because the protected overload clears messagesData before addAll, so
        // passing messagesData itself would leave it empty.
        updateMessagesData(new ArrayList<>(messagesData));

        sortItems(messagesData);
        publishStarredMessages();
    }

    /**
     * Same flow as updateMessagesData(list, flush), applied to filesData and the files subject.
     */
    public void updateFilesData(List<MessageEntity> entities, boolean flush) {
        if (flush) {
            requestExecutor.execute(getDbHelper().updateItems(listMapper.mapTo(entities))
                            .subscribeOn(Schedulers.io()),
                    () -> {
                        updateFilesData(entities);
                        sortItems(filesData);
                        publishStarredFiles();
                    }, ErrorReportingTool::report);
        } else {
            updateFilesData(entities);
            sortItems(filesData);
            publishStarredFiles();
        }
    }

    public void updateFilesData(MessageEntity entity) {
        filesData.remove(getStarredFileFromData(entity.getId()));
        filesData.add(entity);

        // A copy is passed for the same reason as in updateMessagesData: clearing filesData first
        // would empty a list passed as itself.
        updateFilesData(new ArrayList<>(filesData));

        sortItems(filesData);
        publishStarredFiles();
    }

    /**
     * Relies on newest-first order, so the last element is the oldest. Returns -1 when the list is
     * empty or its last slot is null; for example, created times 300, 200, 100 give 100.
     */
    public long getOldestCreatedItemTime() {
        long time = -1;
        if (data.size() > 0) {
            MessageEntity entity = data.get(data.size() - 1);
            if (entity != null) {
                time = entity.getCreated();
            }
        }
        return time;
    }

    public long getOldestCreatedMessageItemTime() {
        long time = -1;
        if (messagesData.size() > 0) {
            MessageEntity entity = messagesData.get(messagesData.size() - 1);
            if (entity != null) {
                time = entity.getCreated();
            }
        }
        return time;
    }

    public long getOldestCreatedFileItemTime() {
        long time = -1;
        if (filesData.size() > 0) {
            MessageEntity entity = filesData.get(filesData.size() - 1);
            if (entity != null) {
                time = entity.getCreated();
            }
        }
        return time;
    }

    /**
     * Replaces the contents without sorting or publishing; the callers in this class sort and
     * publish afterwards.
     */
    protected void updateMessagesData(List<MessageEntity> entities) {
        messagesData.clear();
        messagesData.addAll(entities);
    }

    protected void updateFilesData(List<MessageEntity> entities) {
        filesData.clear();
        filesData.addAll(entities);
    }

    /**
     * Id of the last (oldest) entry narrowed from long to int, which keeps only the low 32 bits;
     * on an empty list, get(-1) throws IndexOutOfBoundsException.
     */
    public Integer getLastItemsMessageId() {
        return Long.valueOf(getData().get(getData().size() - 1).getId()).intValue();
    }

    public Integer getLastMessagesMessageId() {
        return Long.valueOf(getStarredMessageData().get(getStarredMessageData().size() - 1).getId()).intValue();
    }

    public Integer getLastFilesMessageId() {
        return Long.valueOf(getStarredFilesData().get(getStarredFilesData().size() - 1).getId()).intValue();
    }

    /**
     * Appends with no id check and no re-sort, so duplicates stay. Newest-first order holds only
     * if every appended entity is no newer than those already held. Flush writes just the new
     * entities before publishing.
     */
    public void addNewData(List<MessageEntity> entities, boolean flush) {
        data.addAll(entities);
        if (flush) {
            requestExecutor.execute(getDbHelper().updateItems(listMapper.mapTo(entities))
                            .subscribeOn(Schedulers.io()),
                    this::publishList, ErrorReportingTool::report);
        } else {
            publishList();
        }
    }

    public void addNewMessagesData(List<MessageEntity> entities, boolean flush) {
        messagesData.addAll(entities);
        if (flush) {
            requestExecutor.execute(getDbHelper().updateItems(listMapper.mapTo(entities))
                            .subscribeOn(Schedulers.io()),
                    this::publishStarredMessages, ErrorReportingTool::report);
        } else {
            publishStarredMessages();
        }
    }

    public void addNewFilesData(List<MessageEntity> entities, boolean flush) {
        filesData.addAll(entities);
        if (flush) {
            requestExecutor.execute(getDbHelper().updateItems(listMapper.mapTo(entities))
                            .subscribeOn(Schedulers.io()),
                    this::publishStarredFiles, ErrorReportingTool::report);
        } else {
            publishStarredFiles();
        }
    }

    public ArrayList<MessageEntity> getStarredMessageData() {
        return messagesData;
    }

    public ArrayList<MessageEntity> getStarredFilesData() {
        return filesData;
    }

    /**
     * Casts the helper stored by the base class; the constructor hands super an IMessagesHelper.
     */
    private IMessagesHelper getDbHelper() {
        return (IMessagesHelper) mDbHelper;
    }

    /**
     * Linear search over a snapshot copy of data, returning the first entity with that id or null;
     * the add, remove and replace methods pass this result straight to remove().
     */
    public MessageEntity getMessageItemFromData(long id) {
        for (MessageEntity entity : new ArrayList<>(data)) {
            if (entity.getId() == id) {
                return entity;
            }
        }
        return null;
    }

    public MessageEntity getStarredMessageFromData(long id) {
        for (MessageEntity entity : new ArrayList<>(messagesData)) {
            if (entity.getId() == id) {
                return entity;
            }
        }
        return null;
    }

    public MessageEntity getStarredFileFromData(long id) {
        for (MessageEntity entity : new ArrayList<>(filesData)) {
            if (entity.getId() == id) {
                return entity;
            }
        }
        return null;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
        publishTotalCount();
    }

    public Completable updateStarredDataFromDb(long roomId) {
        // Each list the query emits is mapped to entities and loaded into data, then split by
        // fileId: values above zero go to filesData, and 0 or negative values go to messagesData.
        // For example, fileId 7 lands in files and fileId 0 in messages. All three calls use flush
        // false because these rows were just read from the database.
        return Completable.create(e -> getDbHelper().starredMessages(roomId)
                .subscribeOn(Schedulers.io())
                .map(listMapper::mapFrom).subscribe(messageEntities -> {
                    updateData(messageEntities, false);

                    ArrayList<MessageEntity> filesList = new ArrayList<>();
                    ArrayList<MessageEntity> messagesList = new ArrayList<>();

                    for(MessageEntity item : messageEntities){
                        if(item.getFileId() > 0) {
                            filesList.add(item);
                        }
                        else{
                            messagesList.add(item);
                        }
                    }

                    updateFilesData(filesList, false);
                    updateMessagesData(messagesList, false);

                // Completes only on success. A load error goes to the reporter and is then
                // passed to e.
                if (!e.isDisposed()) {
                    e.onComplete();
                }
            }, throwable -> {
                ErrorReportingTool.report(throwable);
                if (!e.isDisposed()) {
                    e.onError(throwable);
                }
            }));
    }

    private void sortItems(List<MessageEntity> entities) {
        // Only the sort itself runs under the repository's monitor.
        synchronized (this) {
            if (entities != null && entities.size() > 1) {
                // newest first
                Collections.sort(entities, (object, t1) -> {
                    if (object != null && t1 != null) {
                        // Comparing t1 before object reverses the order so the newest comes first:
                        // 100, 300, 200 becomes 300, 200, 100. A null on either side compares as
                        // equal.
                        return Long.compare(t1.getCreated(), object.getCreated());
                    }
                    return 0;
                });
            }
        }
    }

    public Observable<List<MessageEntity>> getStarredMessagesObservable() {
        return starredMessagesPublisherList;
    }

    public void publishStarredMessages() {
        // Emits the live messagesData instance, not a copy.
        starredMessagesPublisherList.onNext(messagesData);
    }

    public Observable<List<MessageEntity>> getStarredFilesObservable() {
        return starredFilesPublisherList;
    }

    public void publishStarredFiles() {
        starredFilesPublisherList.onNext(filesData);
    }

    public void publishTotalCount() {
        totalCountPublisher.onNext(totalItems);
    }

    public Observable<Integer> getTotalItemsObservable() {
        return totalCountPublisher;
    }
}
