/*
 * Carries out MessageDao on the messages table, mapping each 29-column row to a MessageEntity.
 * Dates are stored as longs through DateConverter, and booleans as 1 or 0. Writes use three
 * insertion adapters that differ only in conflict rule, a delete-by-id adapter, an update-by-id
 * adapter and two shared delete statements. The upserts and the composite write call the inherited
 * implementation inside a transaction opened here. Every read passes its cursor to
 * __readMessageUsersReactionsRelations, which batches the lookups for links, reactions (with their
 * reaction and user rows) and shared messages through the __fetchRelationship helpers, then
 * assembles one relation per row.
 */
package com.alreto.aimprosoftchat.database.room.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase;
import com.alreto.aimprosoftchat.database.room.converters.DateConverter;
import com.alreto.aimprosoftchat.database.room.models.entities.MessageEntity;
import com.alreto.aimprosoftchat.database.room.models.entities.MessageLinkEntity;
import com.alreto.aimprosoftchat.database.room.models.entities.ReactionEntity;
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity;
import com.alreto.aimprosoftchat.database.room.models.joins.UserMessageReactionCrossReference;
import com.alreto.aimprosoftchat.database.room.models.relations.MessageUsersReactionsRelation;
import com.alreto.aimprosoftchat.database.room.models.relations.ReactionMessageRelation;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for the messages table. Reads return each message with its links, its
 * reactions (one entry per user and reaction) and the message it shares; they run in a
 * transaction so every part sees the same state. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl extends MessageDao {
  // The database that every statement and transaction here runs on; the same object is handed to
  // the base class.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter behind replace and replaceBlocking: a stored message that clashes on
  // a key is deleted and the new one is written in its place.
  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  // INSERT OR IGNORE adapter behind insertIgnoringBlocking: a clashing message is skipped and the
  // stored one is kept unchanged.
  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity_1;

  // INSERT OR ABORT adapter behind both insert overloads: a clash throws, and the surrounding
  // transaction ends unmarked and rolls back.
  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity_2;

  // Deletes by id alone; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<MessageEntity> __deletionAdapterOfMessageEntity;

  // Rewrites all 29 columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<MessageEntity> __updateAdapterOfMessageEntity;

  // Whole-table delete used by delete(); it is compiled once and reused while it is free.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Per-room trim used by delete(roomId, residualCount); its three placeholders are bound on every
  // run.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  // One converter serves both directions: the adapters turn each Date into a long when binding,
  // and the cursor converter turns the long back into a Date.
  private final DateConverter __dateConverter = new DateConverter();

  public MessageDao_Impl(ApplicationDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given, with no nullif, so a message keeps the id it arrives with and
        // an id of 0 is written as 0.
        return "INSERT OR REPLACE INTO `messages` (`id`,`created`,`updated`,`fileId`,`fileName`,`type`,`fileSize`,`hash`,`message`,`rating`,`version`,`sender`,`updatedBy`,`roomId`,`channelType`,`isStarred`,`isSystem`,`isPinned`,`pinnedBy`,`pinnedDate`,`directRoomOpponent`,`messageType`,`stickerId`,`sharedMessageId`,`userMentioned`,`containsShared`,`audioDuration`,`deliveryStatus`,`isPending`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // Bind index n matches the n-th column named in createQuery. A new column has to be added
        // at the same position in the column list, the VALUES placeholders and this sequence, in
        // every adapter.
        stmt.bindLong(1, value.getId());
        final long _tmp;
        // created, updated and pinnedDate are bound as the long the converter returns for them.
        _tmp = __dateConverter.dateToTimestamp(value.getCreated());
        stmt.bindLong(2, _tmp);
        final long _tmp_1;
        _tmp_1 = __dateConverter.dateToTimestamp(value.getUpdated());
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getFileId());
        stmt.bindString(5, value.getFileName());
        stmt.bindString(6, value.getType());
        stmt.bindLong(7, value.getFileSize());
        stmt.bindString(8, value.getHash());
        stmt.bindString(9, value.getMessage());
        stmt.bindLong(10, value.getRating());
        stmt.bindLong(11, value.getVersion());
        stmt.bindLong(12, value.getSender());
        stmt.bindLong(13, value.getUpdatedBy());
        stmt.bindLong(14, value.getRoomId());
        stmt.bindLong(15, value.getChannelType());
        final int _tmp_2;
        // Booleans are written as 1 or 0; pinned() and starred() filter on = 1, which matches
        // this.
        _tmp_2 = value.isStarred() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSystem() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isPinned() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        stmt.bindLong(19, value.getPinnedBy());
        final long _tmp_5;
        _tmp_5 = __dateConverter.dateToTimestamp(value.getPinnedDate());
        stmt.bindLong(20, _tmp_5);
        stmt.bindLong(21, value.getDirectRoomOpponent());
        stmt.bindString(22, value.getMessageType());
        stmt.bindLong(23, value.getStickerId());
        stmt.bindLong(24, value.getSharedMessageId());
        final int _tmp_6;
        _tmp_6 = value.getUserMentioned() ? 1 : 0;
        stmt.bindLong(25, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getContainsShared() ? 1 : 0;
        stmt.bindLong(26, _tmp_7);
        stmt.bindLong(27, value.getAudioDuration());
        stmt.bindString(28, value.getDeliveryStatus());
        final int _tmp_8;
        _tmp_8 = value.isPending() ? 1 : 0;
        stmt.bindLong(29, _tmp_8);
      }
    };
    this.__insertionAdapterOfMessageEntity_1 = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list and bind order as the REPLACE adapter; only the conflict clause
        // differs.
        return "INSERT OR IGNORE INTO `messages` (`id`,`created`,`updated`,`fileId`,`fileName`,`type`,`fileSize`,`hash`,`message`,`rating`,`version`,`sender`,`updatedBy`,`roomId`,`channelType`,`isStarred`,`isSystem`,`isPinned`,`pinnedBy`,`pinnedDate`,`directRoomOpponent`,`messageType`,`stickerId`,`sharedMessageId`,`userMentioned`,`containsShared`,`audioDuration`,`deliveryStatus`,`isPending`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        stmt.bindLong(1, value.getId());
        final long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreated());
        stmt.bindLong(2, _tmp);
        final long _tmp_1;
        _tmp_1 = __dateConverter.dateToTimestamp(value.getUpdated());
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getFileId());
        stmt.bindString(5, value.getFileName());
        stmt.bindString(6, value.getType());
        stmt.bindLong(7, value.getFileSize());
        stmt.bindString(8, value.getHash());
        stmt.bindString(9, value.getMessage());
        stmt.bindLong(10, value.getRating());
        stmt.bindLong(11, value.getVersion());
        stmt.bindLong(12, value.getSender());
        stmt.bindLong(13, value.getUpdatedBy());
        stmt.bindLong(14, value.getRoomId());
        stmt.bindLong(15, value.getChannelType());
        final int _tmp_2;
        _tmp_2 = value.isStarred() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSystem() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isPinned() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        stmt.bindLong(19, value.getPinnedBy());
        final long _tmp_5;
        _tmp_5 = __dateConverter.dateToTimestamp(value.getPinnedDate());
        stmt.bindLong(20, _tmp_5);
        stmt.bindLong(21, value.getDirectRoomOpponent());
        stmt.bindString(22, value.getMessageType());
        stmt.bindLong(23, value.getStickerId());
        stmt.bindLong(24, value.getSharedMessageId());
        final int _tmp_6;
        _tmp_6 = value.getUserMentioned() ? 1 : 0;
        stmt.bindLong(25, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getContainsShared() ? 1 : 0;
        stmt.bindLong(26, _tmp_7);
        stmt.bindLong(27, value.getAudioDuration());
        stmt.bindString(28, value.getDeliveryStatus());
        final int _tmp_8;
        _tmp_8 = value.isPending() ? 1 : 0;
        stmt.bindLong(29, _tmp_8);
      }
    };
    this.__insertionAdapterOfMessageEntity_2 = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // A third copy of the column list, with ABORT: a clash raises a constraint error instead
        // of changing any row.
        return "INSERT OR ABORT INTO `messages` (`id`,`created`,`updated`,`fileId`,`fileName`,`type`,`fileSize`,`hash`,`message`,`rating`,`version`,`sender`,`updatedBy`,`roomId`,`channelType`,`isStarred`,`isSystem`,`isPinned`,`pinnedBy`,`pinnedDate`,`directRoomOpponent`,`messageType`,`stickerId`,`sharedMessageId`,`userMentioned`,`containsShared`,`audioDuration`,`deliveryStatus`,`isPending`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        stmt.bindLong(1, value.getId());
        final long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreated());
        stmt.bindLong(2, _tmp);
        final long _tmp_1;
        _tmp_1 = __dateConverter.dateToTimestamp(value.getUpdated());
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getFileId());
        stmt.bindString(5, value.getFileName());
        stmt.bindString(6, value.getType());
        stmt.bindLong(7, value.getFileSize());
        stmt.bindString(8, value.getHash());
        stmt.bindString(9, value.getMessage());
        stmt.bindLong(10, value.getRating());
        stmt.bindLong(11, value.getVersion());
        stmt.bindLong(12, value.getSender());
        stmt.bindLong(13, value.getUpdatedBy());
        stmt.bindLong(14, value.getRoomId());
        stmt.bindLong(15, value.getChannelType());
        final int _tmp_2;
        _tmp_2 = value.isStarred() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSystem() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isPinned() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        stmt.bindLong(19, value.getPinnedBy());
        final long _tmp_5;
        _tmp_5 = __dateConverter.dateToTimestamp(value.getPinnedDate());
        stmt.bindLong(20, _tmp_5);
        stmt.bindLong(21, value.getDirectRoomOpponent());
        stmt.bindString(22, value.getMessageType());
        stmt.bindLong(23, value.getStickerId());
        stmt.bindLong(24, value.getSharedMessageId());
        final int _tmp_6;
        _tmp_6 = value.getUserMentioned() ? 1 : 0;
        stmt.bindLong(25, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getContainsShared() ? 1 : 0;
        stmt.bindLong(26, _tmp_7);
        stmt.bindLong(27, value.getAudioDuration());
        stmt.bindString(28, value.getDeliveryStatus());
        final int _tmp_8;
        _tmp_8 = value.isPending() ? 1 : 0;
        stmt.bindLong(29, _tmp_8);
      }
    };
    this.__deletionAdapterOfMessageEntity = new EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `messages` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMessageEntity = new EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirty placeholders: the 29 column values, then the id again as the WHERE key.
        return "UPDATE OR ABORT `messages` SET `id` = ?,`created` = ?,`updated` = ?,`fileId` = ?,`fileName` = ?,`type` = ?,`fileSize` = ?,`hash` = ?,`message` = ?,`rating` = ?,`version` = ?,`sender` = ?,`updatedBy` = ?,`roomId` = ?,`channelType` = ?,`isStarred` = ?,`isSystem` = ?,`isPinned` = ?,`pinnedBy` = ?,`pinnedDate` = ?,`directRoomOpponent` = ?,`messageType` = ?,`stickerId` = ?,`sharedMessageId` = ?,`userMentioned` = ?,`containsShared` = ?,`audioDuration` = ?,`deliveryStatus` = ?,`isPending` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        stmt.bindLong(1, value.getId());
        final long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreated());
        stmt.bindLong(2, _tmp);
        final long _tmp_1;
        _tmp_1 = __dateConverter.dateToTimestamp(value.getUpdated());
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getFileId());
        stmt.bindString(5, value.getFileName());
        stmt.bindString(6, value.getType());
        stmt.bindLong(7, value.getFileSize());
        stmt.bindString(8, value.getHash());
        stmt.bindString(9, value.getMessage());
        stmt.bindLong(10, value.getRating());
        stmt.bindLong(11, value.getVersion());
        stmt.bindLong(12, value.getSender());
        stmt.bindLong(13, value.getUpdatedBy());
        stmt.bindLong(14, value.getRoomId());
        stmt.bindLong(15, value.getChannelType());
        final int _tmp_2;
        _tmp_2 = value.isStarred() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSystem() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isPinned() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        stmt.bindLong(19, value.getPinnedBy());
        final long _tmp_5;
        _tmp_5 = __dateConverter.dateToTimestamp(value.getPinnedDate());
        stmt.bindLong(20, _tmp_5);
        stmt.bindLong(21, value.getDirectRoomOpponent());
        stmt.bindString(22, value.getMessageType());
        stmt.bindLong(23, value.getStickerId());
        stmt.bindLong(24, value.getSharedMessageId());
        final int _tmp_6;
        _tmp_6 = value.getUserMentioned() ? 1 : 0;
        stmt.bindLong(25, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getContainsShared() ? 1 : 0;
        stmt.bindLong(26, _tmp_7);
        stmt.bindLong(27, value.getAudioDuration());
        stmt.bindString(28, value.getDeliveryStatus());
        final int _tmp_8;
        _tmp_8 = value.isPending() ? 1 : 0;
        stmt.bindLong(29, _tmp_8);
        // Index 30 is the WHERE key. Because it binds the same id as index 1, setting id writes
        // back the value the row was found by.
        stmt.bindLong(30, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // roomId appears twice, once in the outer WHERE and once in the subquery, so it is bound
        // at indexes 1 and 2 and the count at 3.
        final String _query = "DELETE FROM messages WHERE roomId = ? AND id NOT IN (SELECT id FROM messages WHERE roomId = ? ORDER BY created DESC LIMIT ?)";
        return _query;
      }
    };
  }

  // Returns the rowid that executeInsert reports for the written message. setTransactionSuccessful
  // is reached only after the insert returns, so on an exception endTransaction rolls the write
  // back.
  @Override
  public long replaceBlocking(final MessageEntity entity) {
    // Blocking writes first check that the caller is not inside a suspending transaction; the
    // Completable forms do not make this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMessageEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction covers the list. Rowids come back in list order, an empty list writes nothing,
  // and a failure on any message rolls back all of them.
  @Override
  public List<Long> replaceBlocking(final List<? extends MessageEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMessageEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // A message that clashes with a stored one is left out, and -1 is returned because executeInsert
  // reports no new row.
  @Override
  public long insertIgnoringBlocking(final MessageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMessageEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one value per message in order, with -1 for each one skipped. Example: messages a, b
  // and c where b is already stored give [rowid of a, -1, rowid of c].
  @Override
  public List<Long> insertIgnoringBlocking(final List<? extends MessageEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMessageEntity_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred: the insert runs on each subscription, and a clash ends the Completable with the
  // constraint error.
  @Override
  public Completable insert(final MessageEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageEntity_2.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // All messages or none: the first clash aborts, and the transaction rolls back the messages
  // written before it.
  @Override
  public Completable insert(final List<? extends MessageEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageEntity_2.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred form of replaceBlocking, without the rowid.
  @Override
  public Completable replace(final MessageEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Replaces the whole list in one transaction when subscribed; a failure on any message rolls
  // back all of them.
  @Override
  public Completable replace(final List<? extends MessageEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // A message id that is not in the table changes nothing and raises no error.
  @Override
  public void deleteBlocking(final MessageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMessageEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every delete of the list runs in the one transaction, so a failure part way through undoes the
  // earlier deletes.
  @Override
  public void deleteBlocking(final List<? extends MessageEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMessageEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred single delete; a second subscription finds no row and completes without error.
  @Override
  public Completable delete(final MessageEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMessageEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred list delete, run in one transaction when subscribed.
  @Override
  public Completable delete(final List<? extends MessageEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMessageEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns the number of rows changed: 1 when the id is stored, 0 otherwise. A missing message is
  // not inserted.
  @Override
  public int updateBlocking(final MessageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfMessageEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred update; the row count is dropped, so a missing message completes without error.
  @Override
  public Completable update(final MessageEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMessageEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates each message by its id in one transaction; ids that are not stored are passed over.
  @Override
  public Completable update(final List<? extends MessageEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMessageEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Opens the transaction and calls the base implementation inside it. If that call throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back everything it wrote. Any
  // transaction it begins on this thread nests inside this one.
  @Override
  public long insertOrUpdateBlocking(final MessageEntity entity) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdateBlocking(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form; one transaction covers every message the base implementation handles.
  @Override
  public List<Long> insertOrUpdateBlocking(final List<? extends MessageEntity> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdateBlocking(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the whole Kotlin body in one transaction: every message with its shared message, links
  // and reactions. The blocking calls it makes on this DAO and the other DAOs begin nested
  // transactions on the same thread. On Android, an inner transaction that ends without being
  // marked successful makes the outer one roll back, so one failure undoes the whole batch.
  @Override
  public void insertNewMessageWithReactionsAndLinks(final List<MessageEntity> messages) {
    __db.beginTransaction();
    try {
      super.insertNewMessageWithReactionsAndLinks(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The true flag runs each query in a transaction. The five tables listed are all the tables the
  // relation reads touch, so a write to any of them, such as a new reaction or a renamed user,
  // makes the list be queried and emitted again.
  @Override
  public Flowable<List<MessageUsersReactionsRelation>> subscribe() {
    final String _sql = "SELECT * FROM messages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, true, new String[]{"user_messages_reactions","reactions","users","message_links","messages"}, new Callable<List<MessageUsersReactionsRelation>>() {
      @Override
      public List<MessageUsersReactionsRelation> call() throws Exception {
        // The transaction is begun inside the callable, so each run gets its own. It is marked
        // successful only after every relation is built; a read error ends it unmarked.
        __db.beginTransaction();
        try {
          // The relation reader walks this cursor twice and runs its lookup queries between the
          // two passes.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<MessageUsersReactionsRelation> _result = __readMessageUsersReactionsRelations(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled statement is released only when this callable is garbage collected, since the
      // Flowable may run it again at any later invalidation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // roomId is bound once, when the method is called, and the same bound statement serves every
  // re-emission. A write in another room still triggers the query again, because invalidation is
  // tracked per table, not per row.
  @Override
  public Flowable<List<MessageUsersReactionsRelation>> subscribe(final long roomId) {
    final String _sql = "SELECT * FROM messages WHERE roomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    return RxRoom.createFlowable(__db, true, new String[]{"user_messages_reactions","reactions","users","message_links","messages"}, new Callable<List<MessageUsersReactionsRelation>>() {
      @Override
      public List<MessageUsersReactionsRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<MessageUsersReactionsRelation> _result = __readMessageUsersReactionsRelations(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads once per subscription inside a transaction; unlike subscribe, later writes do not
  // trigger a new emission.
  @Override
  public Single<List<MessageUsersReactionsRelation>> all() {
    final String _sql = "SELECT * FROM messages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MessageUsersReactionsRelation>>() {
      @Override
      public List<MessageUsersReactionsRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<MessageUsersReactionsRelation> _result = __readMessageUsersReactionsRelations(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is released at collection rather than after a run, so a later subscription
      // to the same Single can run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Placeholders are counted when the method is called: ids [10, 11] give IN (?,?) bound to 10 and
  // 11. An empty list gives IN (), which SQLite accepts and which returns no rows.
  @Override
  public Single<List<MessageUsersReactionsRelation>> all(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM messages WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id is bound as NULL, which matches no row under IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<MessageUsersReactionsRelation>>() {
      @Override
      public List<MessageUsersReactionsRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<MessageUsersReactionsRelation> _result = __readMessageUsersReactionsRelations(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The limit is bound as a number at index 2. Example: 50 messages in the room with limit 20 give
  // the 20 with the latest created values. A negative limit means no limit to SQLite, so every
  // message of the room comes back.
  @Override
  public Single<List<MessageUsersReactionsRelation>> all(final long roomId, final long limit) {
    final String _sql = "SELECT * FROM messages WHERE roomId = ? ORDER BY created DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<MessageUsersReactionsRelation>>() {
      @Override
      public List<MessageUsersReactionsRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<MessageUsersReactionsRelation> _result = __readMessageUsersReactionsRelations(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds relations for every row the query returns, then keeps the first.
  @Override
  public Single<MessageUsersReactionsRelation> first(final long id) {
    final String _sql = "SELECT * FROM messages WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<MessageUsersReactionsRelation>() {
      @Override
      public MessageUsersReactionsRelation call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<MessageUsersReactionsRelation> _rows = __readMessageUsersReactionsRelations(_cursor);
            final MessageUsersReactionsRelation _result;
            if (_rows.isEmpty()) {
              _result = null;
            } else {
              _result = _rows.get(0);
            }
            // The throw comes before setTransactionSuccessful, so the read transaction ends
            // unmarked and the Single fails with EmptyResultSetException carrying the SQL text.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Removes every message in one statement. The shared statement returns to its pool in the
  // finally, after endTransaction, whether or not the delete succeeded.
  @Override
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  // Example: room 7 holds messages created at t1 < t2 < t3 < t4 < t5, and residualCount is 3. The
  // subquery yields the ids created at t5, t4 and t3, so the messages from t1 and t2 are deleted.
  // A residualCount of 0 selects no ids and empties the room, while a negative one means no limit
  // to SQLite and deletes nothing. Other rooms are untouched, because the outer WHERE also filters
  // on roomId.
  @Override
  public Completable delete(final long roomId, final long residualCount) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The arguments are bound before the transaction starts, and the shared statement keeps
        // them until it is released in the finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, roomId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, roomId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, residualCount);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete_1.release(_stmt);
        }
      }
    });
  }

  // Unlike the other deletes, the SQL is built and compiled on each run, because the placeholder
  // count follows ids.size(). Example: three ids give IN (?,?,?). An empty list gives IN () and
  // deletes nothing.
  @Override
  public Completable deleteByIds(final List<Long> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM messages WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
          if (_item == null) {
            // A null id binds NULL, which deletes nothing.
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Binding happens before the transaction; only the execute runs inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // A relation read inside a transaction, as in all(). The query has no ORDER BY, so the pinned
  // messages come in whatever order SQLite returns.
  @Override
  public Single<List<MessageUsersReactionsRelation>> pinned(final long roomId) {
    final String _sql = "SELECT * FROM messages WHERE roomId = ? AND isPinned = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    return RxRoom.createSingle(new Callable<List<MessageUsersReactionsRelation>>() {
      @Override
      public List<MessageUsersReactionsRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<MessageUsersReactionsRelation> _result = __readMessageUsersReactionsRelations(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same shape as pinned(), filtered on isStarred = 1, and likewise without ORDER BY.
  @Override
  public Single<List<MessageUsersReactionsRelation>> starred(final long roomId) {
    final String _sql = "SELECT * FROM messages WHERE roomId = ? AND isStarred = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    return RxRoom.createSingle(new Callable<List<MessageUsersReactionsRelation>>() {
      @Override
      public List<MessageUsersReactionsRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<MessageUsersReactionsRelation> _result = __readMessageUsersReactionsRelations(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same shape as pinned(), for the room's messages with a positive fileId, and likewise without
  // ORDER BY.
  @Override
  public Single<List<MessageUsersReactionsRelation>> uploadedFile(final long roomId) {
    final String _sql = "SELECT * FROM messages WHERE roomId = ? AND fileId > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    return RxRoom.createSingle(new Callable<List<MessageUsersReactionsRelation>>() {
      @Override
      public List<MessageUsersReactionsRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<MessageUsersReactionsRelation> _result = __readMessageUsersReactionsRelations(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Example: with oldUnreadId 19, a room holds id 20 sent by the current user and ids 21 and 22
  // sent by others. The conditions id > 19 and sender != current keep 21 and 22, and ORDER BY id
  // ASC LIMIT 1 returns 21.
  @Override
  public Single<MessageUsersReactionsRelation> getNewFirstUnreadMessage(final long roomId, final long oldUnreadId, final long currentUserId) {
    final String _sql = "SELECT * FROM messages WHERE roomId = ? AND id > ? AND sender != ? ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, oldUnreadId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, currentUserId);
    return RxRoom.createSingle(new Callable<MessageUsersReactionsRelation>() {
      @Override
      public MessageUsersReactionsRelation call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<MessageUsersReactionsRelation> _rows = __readMessageUsersReactionsRelations(_cursor);
            final MessageUsersReactionsRelation _result;
            if (_rows.isEmpty()) {
              _result = null;
            } else {
              _result = _rows.get(0);
            }
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // count is bound at index 3 as the LIMIT. The relations come back in ascending id order, and a
  // negative count means no limit.
  @Override
  public Single<List<MessageUsersReactionsRelation>> newer(final long roomId, final long messageId, final long count) {
    final String _sql = "SELECT * FROM messages WHERE roomId = ? AND id > ? ORDER BY id ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, messageId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    return RxRoom.createSingle(new Callable<List<MessageUsersReactionsRelation>>() {
      @Override
      public List<MessageUsersReactionsRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<MessageUsersReactionsRelation> _result = __readMessageUsersReactionsRelations(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds one relation per message row of the cursor. Links, reactions and shared messages are
   * read with one query each for all the rows; the caller holds the transaction.
   */
  private List<MessageUsersReactionsRelation> __readMessageUsersReactionsRelations(final Cursor _cursor) {
    // OrThrow here, unlike in the entity converters: without id and sharedMessageId the rows
    // cannot be matched to their relations, so a cursor that lacks either fails at once.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfSharedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedMessageId");
    // Keyed by message id. Each id gets an empty list in the first pass, so the fetch helpers know
    // which ids to query and have a list to fill.
    final LongSparseArray<ArrayList<ReactionMessageRelation>> _collectionReactions = new LongSparseArray<ArrayList<ReactionMessageRelation>>();
    final LongSparseArray<ArrayList<MessageLinkEntity>> _collectionLinks = new LongSparseArray<ArrayList<MessageLinkEntity>>();
    // Keyed by sharedMessageId, with every value null until the message lookup replaces it with
    // the stored message.
    final LongSparseArray<MessageEntity> _collectionSharedMessage = new LongSparseArray<MessageEntity>();
    // The first pass only collects keys; no entity is built yet.
    while (_cursor.moveToNext()) {
      final long _tmpKey;
      _tmpKey = _cursor.getLong(_cursorIndexOfId);
      // Checking before putting keeps the existing list when the same id comes up twice, so both
      // rows share it.
      if (_collectionReactions.get(_tmpKey) == null) {
        _collectionReactions.put(_tmpKey, new ArrayList<ReactionMessageRelation>());
      }
      if (_collectionLinks.get(_tmpKey) == null) {
        _collectionLinks.put(_tmpKey, new ArrayList<MessageLinkEntity>());
      }
      // Every row adds its sharedMessageId, 0 included. Example: rows (id 10, shared 0) and (id
      // 11, shared 10) give keys 0 and 10. After the lookup, key 10 holds message 10, while key 0
      // stays null unless a message with id 0 is stored.
      _collectionSharedMessage.put(_cursor.getLong(_cursorIndexOfSharedMessageId), null);
    }
    // Rewinds to before the first row so that the second loop's moveToNext starts at row one
    // again; without this, the second pass would read nothing.
    _cursor.moveToPosition(-1);
    // The three lookups have to run between the two passes. Each sends one query per chunk of at
    // most MAX_BIND_PARAMETER_CNT keys rather than one query per message. They run inside the
    // caller's transaction, so they see the same state as the message rows.
    __fetchRelationshipuserMessagesReactionsAscomAlretoAimprosoftchatDatabaseRoomModelsRelationsReactionMessageRelation(_collectionReactions);
    __fetchRelationshipmessageLinksAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageLinkEntity(_collectionLinks);
    __fetchRelationshipmessagesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageEntity(_collectionSharedMessage);
    // Sized from the cursor count: one relation per message row.
    final List<MessageUsersReactionsRelation> _result = new ArrayList<MessageUsersReactionsRelation>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final MessageEntity _tmpMessageEntity;
      // The second pass builds each message and picks up the parts the lookups filled in.
      _tmpMessageEntity = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageEntity(_cursor);
      // The fetch helpers filled these lists in place; an id without an entry falls back to an
      // empty list.
      ArrayList<ReactionMessageRelation> _tmpReactionsCollection = _collectionReactions.get(_cursor.getLong(_cursorIndexOfId));
      if (_tmpReactionsCollection == null) {
        _tmpReactionsCollection = new ArrayList<ReactionMessageRelation>();
      }
      ArrayList<MessageLinkEntity> _tmpLinksCollection = _collectionLinks.get(_cursor.getLong(_cursorIndexOfId));
      if (_tmpLinksCollection == null) {
        _tmpLinksCollection = new ArrayList<MessageLinkEntity>();
      }
      final MessageEntity _tmpSharedMessage;
      // Null when no message is stored under the row's sharedMessageId.
      _tmpSharedMessage = _collectionSharedMessage.get(_cursor.getLong(_cursorIndexOfSharedMessageId));
      // Arguments in constructor order: the message, its reactions, its links, its shared message.
      _result.add(new MessageUsersReactionsRelation(_tmpMessageEntity,_tmpReactionsCollection,_tmpLinksCollection,_tmpSharedMessage));
    }
    return _result;
  }

  /**
   * Fills each list in the map with the reactions left on that message id, one entry per user and
   * reaction; the keys are message ids. A link whose reaction or user is not stored is left out.
   */
  private void __fetchRelationshipuserMessagesReactionsAscomAlretoAimprosoftchatDatabaseRoomModelsRelationsReactionMessageRelation(
      final LongSparseArray<ArrayList<ReactionMessageRelation>> _map) {
    // An empty map sends no query, so no empty IN list is built here.
    if (_map.isEmpty()) {
      return;
    }
    // Above the bind limit, the keys are split into chunks of MAX_BIND_PARAMETER_CNT, each handled
    // by a recursive call; with the limit at 999, 2,100 keys become calls of 999, 999 and 102. The
    // chunk maps hold the same ArrayList objects as this map, so lists filled in a chunk are
    // already filled here and nothing needs copying back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ReactionMessageRelation>> _tmpInnerMap = new LongSparseArray<ArrayList<ReactionMessageRelation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent at once, and a fresh map is started for the next one.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipuserMessagesReactionsAscomAlretoAimprosoftchatDatabaseRoomModelsRelationsReactionMessageRelation(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ReactionMessageRelation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial chunk. It is skipped when the key count is an exact multiple of
      // the limit, because the loop has then already sent every key.
      if (_tmpIndex > 0) {
        __fetchRelationshipuserMessagesReactionsAscomAlretoAimprosoftchatDatabaseRoomModelsRelationsReactionMessageRelation(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the cross-reference rows whose messageId is among the keys, with one placeholder per
    // key in the map's key order.
    _stringBuilder.append("SELECT `id`,`reactionId`,`messageId`,`userId` FROM `user_messages_reactions` WHERE `messageId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "messageId");
      // With no messageId column nothing can be keyed, so every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // OrThrow, because a cross reference cannot be used without its reaction and user ids.
      final int _cursorIndexOfReactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // The reaction and user ids named by the cross references are gathered as keys with null
      // values. Duplicates collapse, so a reaction left by many users is looked up once.
      final LongSparseArray<ReactionEntity> _collectionReaction = new LongSparseArray<ReactionEntity>();
      final LongSparseArray<UserEntity> _collectionUser = new LongSparseArray<UserEntity>();
      while (_cursor.moveToNext()) {
        _collectionReaction.put(_cursor.getLong(_cursorIndexOfReactionId), null);
        _collectionUser.put(_cursor.getLong(_cursorIndexOfUserId), null);
      }
      // Rewinds so the assembling loop sees every cross-reference row again after the two lookups
      // have filled their maps.
      _cursor.moveToPosition(-1);
      // Both lookups batch their keys the same way, and they run before any relation is built.
      __fetchRelationshipreactionsAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesReactionEntity(_collectionReaction);
      __fetchRelationshipusersAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesUserEntity(_collectionUser);
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose message id has no list in this map is passed over.
        final ArrayList<ReactionMessageRelation> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final UserMessageReactionCrossReference _tmpCrossReference;
          // Example: rows (reaction 2, message 10, user 5) and (reaction 2, message 10, user 6)
          // add two entries to message 10's list, both with reaction 2 and each with its own user.
          _tmpCrossReference = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsJoinsUserMessageReactionCrossReference(_cursor);
          final ReactionEntity _tmpReaction = _collectionReaction.get(_tmpCrossReference.getReactionId());
          final UserEntity _tmpUser = _collectionUser.get(_tmpCrossReference.getUserId());
          if (_tmpReaction != null && _tmpUser != null) {
            _tmpRelation.add(new ReactionMessageRelation(_tmpCrossReference,_tmpReaction,_tmpUser));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in the map with the links of that message id; the keys are message ids.
   */
  private void __fetchRelationshipmessageLinksAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageLinkEntity(
      final LongSparseArray<ArrayList<MessageLinkEntity>> _map) {
    // An empty map sends no query.
    if (_map.isEmpty()) {
      return;
    }
    // Same chunking as the reaction lookup: the chunk maps share their list objects with this map,
    // so the results need no copying back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<MessageLinkEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<MessageLinkEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipmessageLinksAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageLinkEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<MessageLinkEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipmessageLinksAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageLinkEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are named one by one and read back by name in the link converter.
    _stringBuilder.append("SELECT `id`,`url`,`messageId`,`appName`,`type`,`title`,`description`,`favIconUrl`,`imageContentUrl`,`imageContentSize` FROM `message_links` WHERE `messageId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "messageId");
      // With no messageId column, every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each link row goes to the list of its messageId. There is no ORDER BY, so the order
        // inside a list is whatever SQLite returns.
        final ArrayList<MessageLinkEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MessageLinkEntity _item_1;
          _item_1 = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageLinkEntity(_cursor);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Puts into the map the message stored under each key; a key with no stored message keeps null.
   */
  private void __fetchRelationshipmessagesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageEntity(final LongSparseArray<MessageEntity> _map) {
    // An empty map sends no query.
    if (_map.isEmpty()) {
      return;
    }
    // Unlike the list lookups, this map's values are replaced rather than filled, so each chunk's
    // results are copied back with putAll. The chunk's keys already exist here, so putAll only
    // overwrites values, and the map's size stays equal to _limit while the loop runs.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<MessageEntity> _tmpInnerMap = new LongSparseArray<MessageEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipmessagesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<MessageEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipmessagesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // SELECT * so that the full message converter finds every column it reads.
    _stringBuilder.append("SELECT * FROM `messages` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // With no id column, no value can be matched and every key keeps null.
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Uses containsKey rather than a null test, because each key is present with a null value
        // until its message is found.
        if (_map.containsKey(_tmpKey)) {
          final MessageEntity _item_1;
          _item_1 = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageEntity(_cursor);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Puts into the map the reaction stored under each key.
   */
  private void __fetchRelationshipreactionsAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesReactionEntity(final LongSparseArray<ReactionEntity> _map) {
    // An empty map sends no query.
    if (_map.isEmpty()) {
      return;
    }
    // Chunked with copy-back, as in the message lookup, because the values are replaced.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ReactionEntity> _tmpInnerMap = new LongSparseArray<ReactionEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipreactionsAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesReactionEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ReactionEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipreactionsAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesReactionEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only id and reactionUnicode, the two columns the reaction converter reads.
    _stringBuilder.append("SELECT `id`,`reactionUnicode` FROM `reactions` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A found reaction replaces the null under its id. An id with no stored reaction keeps
        // null, and its cross references are then left out of the relations.
        if (_map.containsKey(_tmpKey)) {
          final ReactionEntity _item_1;
          _item_1 = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesReactionEntity(_cursor);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Puts into the map the user stored under each key.
   */
  private void __fetchRelationshipusersAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesUserEntity(final LongSparseArray<UserEntity> _map) {
    // An empty map sends no query.
    if (_map.isEmpty()) {
      return;
    }
    // Chunked with copy-back, as in the message lookup, because the values are replaced.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<UserEntity> _tmpInnerMap = new LongSparseArray<UserEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipusersAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesUserEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<UserEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipusersAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesUserEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // SELECT * because the user converter reads all 25 of its columns by name.
    _stringBuilder.append("SELECT * FROM `users` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A found user replaces the null under its id. An id with no stored user keeps null, which
        // makes the reaction lookup drop that user's cross references.
        if (_map.containsKey(_tmpKey)) {
          final UserEntity _item_1;
          _item_1 = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesUserEntity(_cursor);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Turns the current row into a MessageEntity by column name. It serves both the main reads and
  // the shared-message lookup, whose SELECT * gives the same columns. A column the cursor lacks
  // yields 0, false or null instead of an error.
  private MessageEntity __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageEntity(Cursor cursor) {
    final MessageEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(cursor, "updated");
    final int _cursorIndexOfFileId = CursorUtil.getColumnIndex(cursor, "fileId");
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(cursor, "fileName");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(cursor, "fileSize");
    final int _cursorIndexOfHash = CursorUtil.getColumnIndex(cursor, "hash");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(cursor, "message");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndex(cursor, "rating");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
    final int _cursorIndexOfSender = CursorUtil.getColumnIndex(cursor, "sender");
    final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndex(cursor, "updatedBy");
    final int _cursorIndexOfRoomId = CursorUtil.getColumnIndex(cursor, "roomId");
    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndex(cursor, "channelType");
    final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndex(cursor, "isStarred");
    final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndex(cursor, "isSystem");
    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndex(cursor, "isPinned");
    final int _cursorIndexOfPinnedBy = CursorUtil.getColumnIndex(cursor, "pinnedBy");
    final int _cursorIndexOfPinnedDate = CursorUtil.getColumnIndex(cursor, "pinnedDate");
    final int _cursorIndexOfDirectRoomOpponent = CursorUtil.getColumnIndex(cursor, "directRoomOpponent");
    final int _cursorIndexOfMessageType = CursorUtil.getColumnIndex(cursor, "messageType");
    final int _cursorIndexOfStickerId = CursorUtil.getColumnIndex(cursor, "stickerId");
    final int _cursorIndexOfSharedMessageId = CursorUtil.getColumnIndex(cursor, "sharedMessageId");
    final int _cursorIndexOfUserMentioned = CursorUtil.getColumnIndex(cursor, "userMentioned");
    final int _cursorIndexOfContainsShared = CursorUtil.getColumnIndex(cursor, "containsShared");
    final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndex(cursor, "audioDuration");
    final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndex(cursor, "deliveryStatus");
    final int _cursorIndexOfIsPending = CursorUtil.getColumnIndex(cursor, "isPending");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final Date _tmpCreated;
    if (_cursorIndexOfCreated == -1) {
      _tmpCreated = null;
    } else {
      // Dates come back from the stored long through the same converter the adapters wrote them
      // with; updated and pinnedDate follow the same path.
      _tmpCreated = __dateConverter.fromTimestamp(cursor.getLong(_cursorIndexOfCreated));
    }
    final Date _tmpUpdated;
    if (_cursorIndexOfUpdated == -1) {
      _tmpUpdated = null;
    } else {
      _tmpUpdated = __dateConverter.fromTimestamp(cursor.getLong(_cursorIndexOfUpdated));
    }
    final long _tmpFileId;
    if (_cursorIndexOfFileId == -1) {
      _tmpFileId = 0;
    } else {
      _tmpFileId = cursor.getLong(_cursorIndexOfFileId);
    }
    final String _tmpFileName;
    if (_cursorIndexOfFileName == -1) {
      _tmpFileName = null;
    } else {
      _tmpFileName = cursor.getString(_cursorIndexOfFileName);
    }
    final String _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      _tmpType = cursor.getString(_cursorIndexOfType);
    }
    final long _tmpFileSize;
    if (_cursorIndexOfFileSize == -1) {
      _tmpFileSize = 0;
    } else {
      _tmpFileSize = cursor.getLong(_cursorIndexOfFileSize);
    }
    final String _tmpHash;
    if (_cursorIndexOfHash == -1) {
      _tmpHash = null;
    } else {
      _tmpHash = cursor.getString(_cursorIndexOfHash);
    }
    final String _tmpMessage;
    if (_cursorIndexOfMessage == -1) {
      _tmpMessage = null;
    } else {
      _tmpMessage = cursor.getString(_cursorIndexOfMessage);
    }
    final long _tmpRating;
    if (_cursorIndexOfRating == -1) {
      _tmpRating = 0;
    } else {
      _tmpRating = cursor.getLong(_cursorIndexOfRating);
    }
    final long _tmpVersion;
    if (_cursorIndexOfVersion == -1) {
      _tmpVersion = 0;
    } else {
      _tmpVersion = cursor.getLong(_cursorIndexOfVersion);
    }
    final long _tmpSender;
    if (_cursorIndexOfSender == -1) {
      _tmpSender = 0;
    } else {
      _tmpSender = cursor.getLong(_cursorIndexOfSender);
    }
    final long _tmpUpdatedBy;
    if (_cursorIndexOfUpdatedBy == -1) {
      _tmpUpdatedBy = 0;
    } else {
      _tmpUpdatedBy = cursor.getLong(_cursorIndexOfUpdatedBy);
    }
    final long _tmpRoomId;
    if (_cursorIndexOfRoomId == -1) {
      _tmpRoomId = 0;
    } else {
      _tmpRoomId = cursor.getLong(_cursorIndexOfRoomId);
    }
    final long _tmpChannelType;
    if (_cursorIndexOfChannelType == -1) {
      _tmpChannelType = 0;
    } else {
      _tmpChannelType = cursor.getLong(_cursorIndexOfChannelType);
    }
    final boolean _tmpIsStarred;
    if (_cursorIndexOfIsStarred == -1) {
      _tmpIsStarred = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsStarred);
      // Any non-zero int reads as true: a stored 1 gives true, and 0 gives false.
      _tmpIsStarred = _tmp != 0;
    }
    final boolean _tmpIsSystem;
    if (_cursorIndexOfIsSystem == -1) {
      _tmpIsSystem = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsSystem);
      _tmpIsSystem = _tmp_1 != 0;
    }
    final boolean _tmpIsPinned;
    if (_cursorIndexOfIsPinned == -1) {
      _tmpIsPinned = false;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsPinned);
      _tmpIsPinned = _tmp_2 != 0;
    }
    final long _tmpPinnedBy;
    if (_cursorIndexOfPinnedBy == -1) {
      _tmpPinnedBy = 0;
    } else {
      _tmpPinnedBy = cursor.getLong(_cursorIndexOfPinnedBy);
    }
    final Date _tmpPinnedDate;
    if (_cursorIndexOfPinnedDate == -1) {
      _tmpPinnedDate = null;
    } else {
      _tmpPinnedDate = __dateConverter.fromTimestamp(cursor.getLong(_cursorIndexOfPinnedDate));
    }
    final long _tmpDirectRoomOpponent;
    if (_cursorIndexOfDirectRoomOpponent == -1) {
      _tmpDirectRoomOpponent = 0;
    } else {
      _tmpDirectRoomOpponent = cursor.getLong(_cursorIndexOfDirectRoomOpponent);
    }
    final String _tmpMessageType;
    if (_cursorIndexOfMessageType == -1) {
      _tmpMessageType = null;
    } else {
      _tmpMessageType = cursor.getString(_cursorIndexOfMessageType);
    }
    final long _tmpStickerId;
    if (_cursorIndexOfStickerId == -1) {
      _tmpStickerId = 0;
    } else {
      _tmpStickerId = cursor.getLong(_cursorIndexOfStickerId);
    }
    final long _tmpSharedMessageId;
    if (_cursorIndexOfSharedMessageId == -1) {
      _tmpSharedMessageId = 0;
    } else {
      _tmpSharedMessageId = cursor.getLong(_cursorIndexOfSharedMessageId);
    }
    final boolean _tmpUserMentioned;
    if (_cursorIndexOfUserMentioned == -1) {
      _tmpUserMentioned = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfUserMentioned);
      _tmpUserMentioned = _tmp_3 != 0;
    }
    final boolean _tmpContainsShared;
    if (_cursorIndexOfContainsShared == -1) {
      _tmpContainsShared = false;
    } else {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfContainsShared);
      _tmpContainsShared = _tmp_4 != 0;
    }
    final long _tmpAudioDuration;
    if (_cursorIndexOfAudioDuration == -1) {
      _tmpAudioDuration = 0;
    } else {
      _tmpAudioDuration = cursor.getLong(_cursorIndexOfAudioDuration);
    }
    final String _tmpDeliveryStatus;
    if (_cursorIndexOfDeliveryStatus == -1) {
      _tmpDeliveryStatus = null;
    } else {
      _tmpDeliveryStatus = cursor.getString(_cursorIndexOfDeliveryStatus);
    }
    final boolean _tmpIsPending;
    if (_cursorIndexOfIsPending == -1) {
      _tmpIsPending = false;
    } else {
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfIsPending);
      _tmpIsPending = _tmp_5 != 0;
    }
    // The arguments follow MessageEntity's constructor order, which here matches the column order
    // used by the adapters.
    _entity = new MessageEntity(_tmpId,_tmpCreated,_tmpUpdated,_tmpFileId,_tmpFileName,_tmpType,_tmpFileSize,_tmpHash,_tmpMessage,_tmpRating,_tmpVersion,_tmpSender,_tmpUpdatedBy,_tmpRoomId,_tmpChannelType,_tmpIsStarred,_tmpIsSystem,_tmpIsPinned,_tmpPinnedBy,_tmpPinnedDate,_tmpDirectRoomOpponent,_tmpMessageType,_tmpStickerId,_tmpSharedMessageId,_tmpUserMentioned,_tmpContainsShared,_tmpAudioDuration,_tmpDeliveryStatus,_tmpIsPending);
    return _entity;
  }

  // Turns a message_links row into a MessageLinkEntity by column name; missing columns give 0 or
  // null.
  private MessageLinkEntity __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageLinkEntity(Cursor cursor) {
    final MessageLinkEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(cursor, "messageId");
    // The appName column feeds the constructor's fourth argument.
    final int _cursorIndexOfApplicationName = CursorUtil.getColumnIndex(cursor, "appName");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfFavIconUrl = CursorUtil.getColumnIndex(cursor, "favIconUrl");
    final int _cursorIndexOfImageContentUrl = CursorUtil.getColumnIndex(cursor, "imageContentUrl");
    final int _cursorIndexOfImageContentSize = CursorUtil.getColumnIndex(cursor, "imageContentSize");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpUrl;
    if (_cursorIndexOfUrl == -1) {
      _tmpUrl = null;
    } else {
      _tmpUrl = cursor.getString(_cursorIndexOfUrl);
    }
    final long _tmpMessageId;
    if (_cursorIndexOfMessageId == -1) {
      _tmpMessageId = 0;
    } else {
      _tmpMessageId = cursor.getLong(_cursorIndexOfMessageId);
    }
    final String _tmpApplicationName;
    if (_cursorIndexOfApplicationName == -1) {
      _tmpApplicationName = null;
    } else {
      _tmpApplicationName = cursor.getString(_cursorIndexOfApplicationName);
    }
    final String _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      _tmpType = cursor.getString(_cursorIndexOfType);
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpDescription;
    if (_cursorIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    }
    final String _tmpFavIconUrl;
    if (_cursorIndexOfFavIconUrl == -1) {
      _tmpFavIconUrl = null;
    } else {
      _tmpFavIconUrl = cursor.getString(_cursorIndexOfFavIconUrl);
    }
    final String _tmpImageContentUrl;
    if (_cursorIndexOfImageContentUrl == -1) {
      _tmpImageContentUrl = null;
    } else {
      _tmpImageContentUrl = cursor.getString(_cursorIndexOfImageContentUrl);
    }
    final int _tmpImageContentSize;
    if (_cursorIndexOfImageContentSize == -1) {
      _tmpImageContentSize = 0;
    } else {
      // imageContentSize is read as an int, not a long.
      _tmpImageContentSize = cursor.getInt(_cursorIndexOfImageContentSize);
    }
    _entity = new MessageLinkEntity(_tmpId,_tmpUrl,_tmpMessageId,_tmpApplicationName,_tmpType,_tmpTitle,_tmpDescription,_tmpFavIconUrl,_tmpImageContentUrl,_tmpImageContentSize);
    return _entity;
  }

  // Turns a reactions row into a ReactionEntity; a missing id gives 0 and a missing
  // reactionUnicode gives null.
  private ReactionEntity __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesReactionEntity(Cursor cursor) {
    final ReactionEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfReactionUnicode = CursorUtil.getColumnIndex(cursor, "reactionUnicode");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpReactionUnicode;
    if (_cursorIndexOfReactionUnicode == -1) {
      _tmpReactionUnicode = null;
    } else {
      _tmpReactionUnicode = cursor.getString(_cursorIndexOfReactionUnicode);
    }
    _entity = new ReactionEntity(_tmpId,_tmpReactionUnicode);
    return _entity;
  }

  // Turns a users row into a UserEntity from 25 columns looked up by name. rating and version are
  // read as ints here, while the message converter reads its own rating and version as longs.
  private UserEntity __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesUserEntity(Cursor cursor) {
    final UserEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(cursor, "userName");
    final int _cursorIndexOfOldUserName = CursorUtil.getColumnIndex(cursor, "oldUserName");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndex(cursor, "rating");
    final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndex(cursor, "isOnline");
    final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndex(cursor, "avatarId");
    final int _cursorIndexOfHasAvatar = CursorUtil.getColumnIndex(cursor, "hasAvatar");
    final int _cursorIndexOfIsLdapUser = CursorUtil.getColumnIndex(cursor, "isLdapUser");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(cursor, "firstName");
    final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(cursor, "lastName");
    final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndex(cursor, "aboutMe");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfSkype = CursorUtil.getColumnIndex(cursor, "skype");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndex(cursor, "whatIDo");
    final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndex(cursor, "timeZone");
    final int _cursorIndexOfWhereIAm = CursorUtil.getColumnIndex(cursor, "whereIAm");
    final int _cursorIndexOfDepartment = CursorUtil.getColumnIndex(cursor, "department");
    final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndex(cursor, "supervisor");
    final int _cursorIndexOfOwnRoomId = CursorUtil.getColumnIndex(cursor, "ownRoomId");
    final int _cursorIndexOfGravatarUrl = CursorUtil.getColumnIndex(cursor, "gravatarUrl");
    final int _cursorIndexOfNotDisturb = CursorUtil.getColumnIndex(cursor, "notDisturb");
    final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndex(cursor, "isMuted");
    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndex(cursor, "isLocked");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpUserName;
    if (_cursorIndexOfUserName == -1) {
      _tmpUserName = null;
    } else {
      _tmpUserName = cursor.getString(_cursorIndexOfUserName);
    }
    final String _tmpOldUserName;
    if (_cursorIndexOfOldUserName == -1) {
      _tmpOldUserName = null;
    } else {
      _tmpOldUserName = cursor.getString(_cursorIndexOfOldUserName);
    }
    final int _tmpRating;
    if (_cursorIndexOfRating == -1) {
      _tmpRating = 0;
    } else {
      _tmpRating = cursor.getInt(_cursorIndexOfRating);
    }
    final boolean _tmpIsOnline;
    if (_cursorIndexOfIsOnline == -1) {
      _tmpIsOnline = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsOnline);
      // Booleans: any non-zero value reads as true.
      _tmpIsOnline = _tmp != 0;
    }
    final String _tmpAvatarId;
    if (_cursorIndexOfAvatarId == -1) {
      _tmpAvatarId = null;
    } else {
      _tmpAvatarId = cursor.getString(_cursorIndexOfAvatarId);
    }
    final boolean _tmpHasAvatar;
    if (_cursorIndexOfHasAvatar == -1) {
      _tmpHasAvatar = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfHasAvatar);
      _tmpHasAvatar = _tmp_1 != 0;
    }
    final boolean _tmpIsLdapUser;
    if (_cursorIndexOfIsLdapUser == -1) {
      _tmpIsLdapUser = false;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsLdapUser);
      _tmpIsLdapUser = _tmp_2 != 0;
    }
    final int _tmpVersion;
    if (_cursorIndexOfVersion == -1) {
      _tmpVersion = 0;
    } else {
      _tmpVersion = cursor.getInt(_cursorIndexOfVersion);
    }
    final String _tmpFirstName;
    if (_cursorIndexOfFirstName == -1) {
      _tmpFirstName = null;
    } else {
      _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
    }
    final String _tmpLastName;
    if (_cursorIndexOfLastName == -1) {
      _tmpLastName = null;
    } else {
      _tmpLastName = cursor.getString(_cursorIndexOfLastName);
    }
    final String _tmpAboutMe;
    if (_cursorIndexOfAboutMe == -1) {
      _tmpAboutMe = null;
    } else {
      _tmpAboutMe = cursor.getString(_cursorIndexOfAboutMe);
    }
    final String _tmpEmail;
    if (_cursorIndexOfEmail == -1) {
      _tmpEmail = null;
    } else {
      _tmpEmail = cursor.getString(_cursorIndexOfEmail);
    }
    final String _tmpSkype;
    if (_cursorIndexOfSkype == -1) {
      _tmpSkype = null;
    } else {
      _tmpSkype = cursor.getString(_cursorIndexOfSkype);
    }
    final String _tmpPhone;
    if (_cursorIndexOfPhone == -1) {
      _tmpPhone = null;
    } else {
      _tmpPhone = cursor.getString(_cursorIndexOfPhone);
    }
    final String _tmpWhatIDo;
    if (_cursorIndexOfWhatIDo == -1) {
      _tmpWhatIDo = null;
    } else {
      _tmpWhatIDo = cursor.getString(_cursorIndexOfWhatIDo);
    }
    final String _tmpTimeZone;
    if (_cursorIndexOfTimeZone == -1) {
      _tmpTimeZone = null;
    } else {
      _tmpTimeZone = cursor.getString(_cursorIndexOfTimeZone);
    }
    final String _tmpWhereIAm;
    if (_cursorIndexOfWhereIAm == -1) {
      _tmpWhereIAm = null;
    } else {
      _tmpWhereIAm = cursor.getString(_cursorIndexOfWhereIAm);
    }
    final String _tmpDepartment;
    if (_cursorIndexOfDepartment == -1) {
      _tmpDepartment = null;
    } else {
      _tmpDepartment = cursor.getString(_cursorIndexOfDepartment);
    }
    final String _tmpSupervisor;
    if (_cursorIndexOfSupervisor == -1) {
      _tmpSupervisor = null;
    } else {
      _tmpSupervisor = cursor.getString(_cursorIndexOfSupervisor);
    }
    final long _tmpOwnRoomId;
    if (_cursorIndexOfOwnRoomId == -1) {
      _tmpOwnRoomId = 0;
    } else {
      _tmpOwnRoomId = cursor.getLong(_cursorIndexOfOwnRoomId);
    }
    final String _tmpGravatarUrl;
    if (_cursorIndexOfGravatarUrl == -1) {
      _tmpGravatarUrl = null;
    } else {
      _tmpGravatarUrl = cursor.getString(_cursorIndexOfGravatarUrl);
    }
    final boolean _tmpNotDisturb;
    if (_cursorIndexOfNotDisturb == -1) {
      _tmpNotDisturb = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfNotDisturb);
      _tmpNotDisturb = _tmp_3 != 0;
    }
    final boolean _tmpIsMuted;
    if (_cursorIndexOfIsMuted == -1) {
      _tmpIsMuted = false;
    } else {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfIsMuted);
      _tmpIsMuted = _tmp_4 != 0;
    }
    final boolean _tmpIsLocked;
    if (_cursorIndexOfIsLocked == -1) {
      _tmpIsLocked = false;
    } else {
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfIsLocked);
      _tmpIsLocked = _tmp_5 != 0;
    }
    // The arguments follow UserEntity's constructor order, the same order as the column lookups
    // above.
    _entity = new UserEntity(_tmpId,_tmpUserName,_tmpOldUserName,_tmpRating,_tmpIsOnline,_tmpAvatarId,_tmpHasAvatar,_tmpIsLdapUser,_tmpVersion,_tmpFirstName,_tmpLastName,_tmpAboutMe,_tmpEmail,_tmpSkype,_tmpPhone,_tmpWhatIDo,_tmpTimeZone,_tmpWhereIAm,_tmpDepartment,_tmpSupervisor,_tmpOwnRoomId,_tmpGravatarUrl,_tmpNotDisturb,_tmpIsMuted,_tmpIsLocked);
    return _entity;
  }

  // Turns a user_messages_reactions row into a cross reference that ties one reaction, one message
  // and one user together; a missing column gives 0.
  private UserMessageReactionCrossReference __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsJoinsUserMessageReactionCrossReference(Cursor cursor) {
    final UserMessageReactionCrossReference _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfReactionId = CursorUtil.getColumnIndex(cursor, "reactionId");
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(cursor, "messageId");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final long _tmpReactionId;
    if (_cursorIndexOfReactionId == -1) {
      _tmpReactionId = 0;
    } else {
      _tmpReactionId = cursor.getLong(_cursorIndexOfReactionId);
    }
    final long _tmpMessageId;
    if (_cursorIndexOfMessageId == -1) {
      _tmpMessageId = 0;
    } else {
      _tmpMessageId = cursor.getLong(_cursorIndexOfMessageId);
    }
    final long _tmpUserId;
    if (_cursorIndexOfUserId == -1) {
      _tmpUserId = 0;
    } else {
      _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
    }
    _entity = new UserMessageReactionCrossReference(_tmpId,_tmpReactionId,_tmpMessageId,_tmpUserId);
    return _entity;
  }
}
