/*
 * Stores, changes and reads rows of the rooms table and attaches to each room the users linked to
 * it through rooms_members. The constructor builds five statement adapters and one shared delete
 * statement on a single database handle; the write methods wrap one of them in a transaction,
 * either blocking on the caller's thread or deferred inside a Completable. Each read selects
 * rooms, collects their ids into a LongSparseArray, and hands that map to
 * __fetchRelationshipUsers, which fills the member lists with one joined query per chunk of ids.
 * Each room row and its filled list then become a RoomWithUsersRelation.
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
import com.alreto.aimprosoftchat.database.room.models.entities.RoomEntity;
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity;
import com.alreto.aimprosoftchat.database.room.models.relations.RoomWithUsersRelation;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Subclass of RoomDao that supplies the SQL behind its abstract methods; the two
 * insertOrUpdateBlocking overloads and insertRoomsWithUsers only wrap the superclass versions in a
 * transaction.
 */
@SuppressWarnings("unchecked")
public final class RoomDao_Impl extends RoomDao {
  /**
   * Database handle that every adapter, shared statement and query uses; every transaction in this
   * class begins and ends through it, and __fetchRelationshipUsers queries it again inside the
   * caller's transaction.
   */
  private final RoomDatabase __db;

  /**
   * REPLACE adapter: when a row with the same key exists, SQLite removes it and inserts the new
   * one, so every column is overwritten. replaceBlocking and both replace overloads use it.
   */
  private final EntityInsertionAdapter<RoomEntity> __insertionAdapterOfRoomEntity;

  /**
   * IGNORE adapter: an insert that clashes with an existing key is skipped and the stored row
   * stays untouched. Only the insertIgnoringBlocking overloads use it.
   */
  private final EntityInsertionAdapter<RoomEntity> __insertionAdapterOfRoomEntity_1;

  /**
   * ABORT adapter: a clash makes the statement fail with a constraint error, which rolls back the
   * enclosing transaction. Used by both insert overloads, where the error reaches the Completable
   * subscriber.
   */
  private final EntityInsertionAdapter<RoomEntity> __insertionAdapterOfRoomEntity_2;

  /**
   * Deletes by id alone, so any RoomEntity carrying the right id removes the row, whatever its
   * other fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<RoomEntity> __deletionAdapterOfRoomEntity;

  /**
   * Rewrites all eleven stored columns of the row picked by the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<RoomEntity> __updateAdapterOfRoomEntity;

  /**
   * Removes every room; kept as a SharedSQLiteStatement so repeated delete() calls can reuse one
   * compiled statement instead of compiling the SQL each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * All adapters are built eagerly against the same handle. Their SQL comes from createQuery, and
   * in every adapter the column list and the bind indexes 1 to 11 must stay in the same order; a
   * column added to rooms has to be added to all five.
   */
  public RoomDao_Impl(ApplicationDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfRoomEntity = new EntityInsertionAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 follow the column list left to right. Note that the getter for
        // column 6, oldestUnreadMessageId, is getOldestUnreadMessages.
        return "INSERT OR REPLACE INTO `rooms` (`id`,`name`,`description`,`channelType`,`unreadMessages`,`oldestUnreadMessageId`,`isHidden`,`isPreferred`,`isFavourite`,`isTemp`,`unreadMessagesWithMentions`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Maps one RoomEntity onto the eleven placeholders. The three text fields may be null and
      // are then stored as SQL NULL; the numeric fields are primitives and are always bound as
      // numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound explicitly as NULL instead of passing null to bindString;
        // description and channel type below follow the same pattern.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getChannelType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelType());
        }
        stmt.bindLong(5, value.getUnreadMessages());
        // Column oldestUnreadMessageId receives getOldestUnreadMessages; the reads map it back
        // through the same column name.
        stmt.bindLong(6, value.getOldestUnreadMessages());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // readers turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isHidden() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPreferred() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTemporary() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        stmt.bindLong(11, value.getUnreadMessagesWithMentions());
      }
    };
    // Same columns and binding as the REPLACE adapter; only the conflict clause in the SQL
    // differs.
    this.__insertionAdapterOfRoomEntity_1 = new EntityInsertionAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        // Identical to the REPLACE statement except for OR IGNORE, which makes SQLite skip a
        // clashing row silently instead of deleting the old one.
        return "INSERT OR IGNORE INTO `rooms` (`id`,`name`,`description`,`channelType`,`unreadMessages`,`oldestUnreadMessageId`,`isHidden`,`isPreferred`,`isFavourite`,`isTemp`,`unreadMessagesWithMentions`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getChannelType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelType());
        }
        stmt.bindLong(5, value.getUnreadMessages());
        stmt.bindLong(6, value.getOldestUnreadMessages());
        final int _tmp;
        _tmp = value.isHidden() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPreferred() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTemporary() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        stmt.bindLong(11, value.getUnreadMessagesWithMentions());
      }
    };
    // Same binding again, used where a clash must be reported instead of resolved.
    this.__insertionAdapterOfRoomEntity_2 = new EntityInsertionAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT is SQLite's default conflict action: the failing statement is undone and an
        // exception is raised.
        return "INSERT OR ABORT INTO `rooms` (`id`,`name`,`description`,`channelType`,`unreadMessages`,`oldestUnreadMessageId`,`isHidden`,`isPreferred`,`isFavourite`,`isTemp`,`unreadMessagesWithMentions`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getChannelType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelType());
        }
        stmt.bindLong(5, value.getUnreadMessages());
        stmt.bindLong(6, value.getOldestUnreadMessages());
        final int _tmp;
        _tmp = value.isHidden() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPreferred() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTemporary() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        stmt.bindLong(11, value.getUnreadMessagesWithMentions());
      }
    };
    // The delete adapter binds only the key, so it ignores every other field of the entity.
    this.__deletionAdapterOfRoomEntity = new EntityDeletionOrUpdateAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        // Deleting an id that has no row changes nothing and raises no error.
        return "DELETE FROM `rooms` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter binds twelve values: the eleven columns, then the id again for the WHERE
    // clause.
    this.__updateAdapterOfRoomEntity = new EntityDeletionOrUpdateAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 12 in the WHERE clause picks the row; because it gets the same id as
        // placeholder 1, the id column is rewritten with its own value and never moves to another
        // row.
        return "UPDATE OR ABORT `rooms` SET `id` = ?,`name` = ?,`description` = ?,`channelType` = ?,`unreadMessages` = ?,`oldestUnreadMessageId` = ?,`isHidden` = ?,`isPreferred` = ?,`isFavourite` = ?,`isTemp` = ?,`unreadMessagesWithMentions` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getChannelType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelType());
        }
        stmt.bindLong(5, value.getUnreadMessages());
        stmt.bindLong(6, value.getOldestUnreadMessages());
        final int _tmp;
        _tmp = value.isHidden() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPreferred() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTemporary() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        stmt.bindLong(11, value.getUnreadMessagesWithMentions());
        // Index 12 feeds the WHERE clause; an entity whose id matches no row updates nothing.
        stmt.bindLong(12, value.getId());
      }
    };
    // Shared statement with no bound values; delete() acquires and releases it around each run.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in rooms is removed in one statement.
        String _query = "DELETE FROM rooms";
        return _query;
      }
    };
  }

  /**
   * Runs on the calling thread. The assert makes Room refuse to run it inside a suspending
   * transaction. If insertAndReturnId throws, setTransactionSuccessful is skipped and
   * endTransaction in the finally block rolls the insert back before the exception propagates. The
   * result is the row id SQLite reports for the inserted row.
   */
  @Override
  public long replaceBlocking(final RoomEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRoomEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All entities are written inside one transaction, so either every row lands or, if one fails,
   * none do. The returned list holds one row id per entity, in input order.
   */
  @Override
  public List<Long> replaceBlocking(final List<? extends RoomEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRoomEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the IGNORE adapter. When the entity's key already exists nothing is written, and Android
   * reports -1 instead of a row id, so -1 tells the caller the row was not inserted.
   */
  @Override
  public long insertIgnoringBlocking(final RoomEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRoomEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the ignoring insert: each position holds the new row id, or -1 where that entity
   * was skipped. For example, if the first of two entities already exists, the result starts with
   * -1 and only the second gets a real id.
   */
  @Override
  public List<Long> insertIgnoringBlocking(final List<? extends RoomEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRoomEntity_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing runs until the Completable is subscribed, and each subscription runs the insert again.
   * With the ABORT adapter an existing key ends the Completable with the constraint error, after
   * the transaction has rolled back.
   */
  @Override
  public Completable insert(final RoomEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction runs on whatever thread the subscription runs on; this method picks no
        // scheduler.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomEntity_2.insert(entity);
          __db.setTransactionSuccessful();
          // fromCallable ignores the returned value; null only satisfies Callable<Void>.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Every entity shares one transaction, so a clash on any of them also undoes the rows inserted
   * before it in the same list.
   */
  @Override
  public Completable insert(final List<? extends RoomEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomEntity_2.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred REPLACE insert; unlike replaceBlocking it discards the row id, and a clash replaces
   * the old row instead of failing.
   */
  @Override
  public Completable replace(final RoomEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * List form of replace: all rows are replaced or inserted in one transaction when the
   * Completable is subscribed.
   */
  @Override
  public Completable replace(final List<? extends RoomEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocking delete by id inside a transaction; a missing row is not an error, and the method
   * returns nothing, so a caller cannot tell whether a row was removed.
   */
  @Override
  public void deleteBlocking(final RoomEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRoomEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the DELETE once per entity, all within the same transaction, so a failure
   * part way through keeps every row.
   */
  @Override
  public void deleteBlocking(final List<? extends RoomEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRoomEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred form of deleteBlocking; the delete runs, in its own transaction, each time the
   * Completable is subscribed.
   */
  @Override
  public Completable delete(final RoomEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRoomEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred list delete; all rows go in one transaction per subscription.
   */
  @Override
  public Completable delete(final List<? extends RoomEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRoomEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns the count of rows changed by the UPDATE: 0 when no row has the entity's id, so a
   * caller can tell a missed update from a real one. An exception rolls back before it propagates.
   */
  @Override
  public int updateBlocking(final RoomEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfRoomEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred update that discards the changed-row count, so updating an id that is not stored
   * still completes normally.
   */
  @Override
  public Completable update(final RoomEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoomEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Each entity is updated in turn inside one transaction; entities whose id is not stored are
   * skipped without error.
   */
  @Override
  public Completable update(final List<? extends RoomEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoomEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs the superclass implementation inside one transaction, so every statement it issues
   * commits together, or rolls back together if it throws.
   */
  @Override
  public long insertOrUpdateBlocking(final RoomEntity entity) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdateBlocking(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form: the superclass method's work for the whole list commits or rolls back as one unit.
   */
  @Override
  public List<Long> insertOrUpdateBlocking(final List<? extends RoomEntity> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdateBlocking(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps super.insertRoomsWithUsers in one transaction, so all the writes it makes for the list
   * commit or roll back together.
   */
  @Override
  public void insertRoomsWithUsers(final List<RoomEntity> rooms) {
    __db.beginTransaction();
    try {
      super.insertRoomsWithUsers(rooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the table when subscribed. acquire hands out the shared compiled statement; the finally
   * block ends the transaction first and then releases the statement, so it is returned even when
   * the delete fails.
   */
  @Override
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
          // The count of removed rows that executeUpdateDelete returns is discarded; an empty
          // table completes normally.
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

  /**
   * Binds the name when first is called, but the query runs only when the Single is subscribed. If
   * several rooms share the name, members are loaded for all of them but only the first row the
   * cursor returns becomes the result.
   */
  @Override
  public Single<RoomWithUsersRelation> first(final String roomName) {
    final String _sql = "SELECT * FROM rooms WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL; since name = NULL is never true in SQL, such a call always ends in
    // EmptyResultSetException.
    if (roomName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomName);
    }
    return RxRoom.createSingle(new Callable<RoomWithUsersRelation>() {
      @Override
      public RoomWithUsersRelation call() throws Exception {
        // The room query and the member query run in one transaction so that both read the same
        // state of the tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails at once if the result lacks any of the eleven columns
            // the RoomEntity constructor needs, unlike the lenient lookups in
            // __fetchRelationshipUsers.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
            final int _cursorIndexOfOldestUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "oldestUnreadMessageId");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfIsPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferred");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
            final int _cursorIndexOfIsTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
            final int _cursorIndexOfUnreadMessagesWithMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesWithMentions");
            // First pass: one empty member list per distinct room id. Keying the lists by id lets
            // __fetchRelationshipUsers fill them all with one query instead of one query per room.
            final LongSparseArray<ArrayList<UserEntity>> _collectionMembers = new LongSparseArray<ArrayList<UserEntity>>();
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfId);
              // The null check keeps a single list per id, so rows that repeat an id share that
              // list.
              if (_collectionMembers.get(_key) == null) {
                _collectionMembers.put(_key, new ArrayList<UserEntity>());
              }
            }
            // Rewinds to before the first row, since the first pass left the cursor past the end.
            _cursor.moveToPosition(-1);
            // Fills the lists inside _collectionMembers in place; it must run before the relations
            // are built below, because they take these same list objects.
            __fetchRelationshipUsers(_collectionMembers);
            final RoomWithUsersRelation _result;
            if(_cursor.moveToFirst()) {
              final RoomEntity _tmpRoom;
              // A row with every column NULL yields a relation whose room is null, instead of an
              // entity filled with defaults.
              if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfChannelType) && _cursor.isNull(_cursorIndexOfUnreadMessages) && _cursor.isNull(_cursorIndexOfOldestUnreadMessages) && _cursor.isNull(_cursorIndexOfIsHidden) && _cursor.isNull(_cursorIndexOfIsPreferred) && _cursor.isNull(_cursorIndexOfIsFavourite) && _cursor.isNull(_cursorIndexOfIsTemporary) && _cursor.isNull(_cursorIndexOfUnreadMessagesWithMentions))) {
                _tmpRoom = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpChannelType;
                _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
                final long _tmpUnreadMessages;
                _tmpUnreadMessages = _cursor.getLong(_cursorIndexOfUnreadMessages);
                final long _tmpOldestUnreadMessages;
                _tmpOldestUnreadMessages = _cursor.getLong(_cursorIndexOfOldestUnreadMessages);
                final boolean _tmpIsHidden;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
                // Any non-zero stored value reads as true; the other three flags below follow the
                // same rule.
                _tmpIsHidden = _tmp != 0;
                final boolean _tmpIsPreferred;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreferred);
                _tmpIsPreferred = _tmp_1 != 0;
                final boolean _tmpIsFavourite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _tmp_2 != 0;
                final boolean _tmpIsTemp;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsTemporary);
                _tmpIsTemp = _tmp_3 != 0;
                final long _tmpUnreadMessagesWithMentions;
                _tmpUnreadMessagesWithMentions = _cursor.getLong(_cursorIndexOfUnreadMessagesWithMentions);
                _tmpRoom = new RoomEntity(_tmpId,_tmpName,_tmpDescription,_tmpChannelType,_tmpUnreadMessages,_tmpOldestUnreadMessages,_tmpIsHidden,_tmpIsPreferred,_tmpIsFavourite,_tmpIsTemp,_tmpUnreadMessagesWithMentions);
              }
              // Takes the list filled earlier by room id; the empty-list fallback covers an id
              // missing from the map, so a relation never holds a null member list.
              ArrayList<UserEntity> _tmpUsersCollection_1 = null;
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _tmpUsersCollection_1 = _collectionMembers.get(_tmpKey);
              if (_tmpUsersCollection_1 == null) {
                _tmpUsersCollection_1 = new ArrayList<UserEntity>();
              }
              final ArrayList<UserEntity> _tmpUsersCollection = _tmpUsersCollection_1;
              _result = new RoomWithUsersRelation(_tmpRoom,_tmpUsersCollection);
            } else {
              _result = null;
            }
            // An empty cursor becomes EmptyResultSetException, which fails the Single; a Single
            // cannot emit null, so no-match has to be signalled as an error.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            // The transaction is marked successful only after the result is built, so an exception
            // while mapping rows rolls the read back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed on every path, before the transaction ends in the outer finally
            // block.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound statement is released only when the Callable is garbage-collected, not after
      // each run, so every subscription to this Single reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same flow as the lookup by name, keyed by id: the result has at most the first matching row,
   * and a missing id fails the Single with EmptyResultSetException.
   */
  @Override
  public Single<RoomWithUsersRelation> first(final long roomId) {
    final String _sql = "SELECT * FROM rooms WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, here, when first is called; later subscriptions reuse the binding.
    _statement.bindLong(_argIndex, roomId);
    return RxRoom.createSingle(new Callable<RoomWithUsersRelation>() {
      @Override
      public RoomWithUsersRelation call() throws Exception {
        // Room query and member lookup share this transaction so both see the same data.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
            final int _cursorIndexOfOldestUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "oldestUnreadMessageId");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfIsPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferred");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
            final int _cursorIndexOfIsTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
            final int _cursorIndexOfUnreadMessagesWithMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesWithMentions");
            final LongSparseArray<ArrayList<UserEntity>> _collectionMembers = new LongSparseArray<ArrayList<UserEntity>>();
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfId);
              // One list per distinct id; with a single id this map holds at most one entry.
              if (_collectionMembers.get(_key) == null) {
                _collectionMembers.put(_key, new ArrayList<UserEntity>());
              }
            }
            // Rewind so that moveToFirst and the member lookup start from a known position after
            // the first pass.
            _cursor.moveToPosition(-1);
            __fetchRelationshipUsers(_collectionMembers);
            final RoomWithUsersRelation _result;
            if(_cursor.moveToFirst()) {
              final RoomEntity _tmpRoom;
              // Only a row whose every column is NULL maps to a null room; otherwise all eleven
              // fields are read.
              if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfChannelType) && _cursor.isNull(_cursorIndexOfUnreadMessages) && _cursor.isNull(_cursorIndexOfOldestUnreadMessages) && _cursor.isNull(_cursorIndexOfIsHidden) && _cursor.isNull(_cursorIndexOfIsPreferred) && _cursor.isNull(_cursorIndexOfIsFavourite) && _cursor.isNull(_cursorIndexOfIsTemporary) && _cursor.isNull(_cursorIndexOfUnreadMessagesWithMentions))) {
                _tmpRoom = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpChannelType;
                _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
                final long _tmpUnreadMessages;
                _tmpUnreadMessages = _cursor.getLong(_cursorIndexOfUnreadMessages);
                final long _tmpOldestUnreadMessages;
                _tmpOldestUnreadMessages = _cursor.getLong(_cursorIndexOfOldestUnreadMessages);
                final boolean _tmpIsHidden;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
                _tmpIsHidden = _tmp != 0;
                final boolean _tmpIsPreferred;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreferred);
                _tmpIsPreferred = _tmp_1 != 0;
                final boolean _tmpIsFavourite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _tmp_2 != 0;
                final boolean _tmpIsTemp;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsTemporary);
                _tmpIsTemp = _tmp_3 != 0;
                final long _tmpUnreadMessagesWithMentions;
                _tmpUnreadMessagesWithMentions = _cursor.getLong(_cursorIndexOfUnreadMessagesWithMentions);
                _tmpRoom = new RoomEntity(_tmpId,_tmpName,_tmpDescription,_tmpChannelType,_tmpUnreadMessages,_tmpOldestUnreadMessages,_tmpIsHidden,_tmpIsPreferred,_tmpIsFavourite,_tmpIsTemp,_tmpUnreadMessagesWithMentions);
              }
              // The fallback to an empty list keeps the member list non-null even if the id was
              // not recorded in the map.
              ArrayList<UserEntity> _tmpUsersCollection_1 = null;
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _tmpUsersCollection_1 = _collectionMembers.get(_tmpKey);
              if (_tmpUsersCollection_1 == null) {
                _tmpUsersCollection_1 = new ArrayList<UserEntity>();
              }
              final ArrayList<UserEntity> _tmpUsersCollection = _tmpUsersCollection_1;
              _result = new RoomWithUsersRelation(_tmpRoom,_tmpUsersCollection);
            } else {
              _result = null;
            }
            // No row for the id ends the Single with an error instead of a null value.
            if (_result == null) {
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

      // Releases the statement bound by first(long) when the Callable is collected, so it lives as
      // long as the Single does.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads every room with its members each time the Single is subscribed. An empty table yields an
   * empty list, not an error.
   */
  @Override
  public Single<List<RoomWithUsersRelation>> all() {
    final String _sql = "SELECT * FROM rooms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RoomWithUsersRelation>>() {
      @Override
      public List<RoomWithUsersRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
            final int _cursorIndexOfOldestUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "oldestUnreadMessageId");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfIsPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferred");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
            final int _cursorIndexOfIsTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
            final int _cursorIndexOfUnreadMessagesWithMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesWithMentions");
            final LongSparseArray<ArrayList<UserEntity>> _collectionMembers = new LongSparseArray<ArrayList<UserEntity>>();
            // Collects every room id first, so a single call to __fetchRelationshipUsers, or one
            // per chunk, serves all rooms.
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfId);
              if (_collectionMembers.get(_key) == null) {
                _collectionMembers.put(_key, new ArrayList<UserEntity>());
              }
            }
            // Rewinding is needed here: the next loop uses moveToNext, which without it would find
            // no rows left and return an empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipUsers(_collectionMembers);
            // The list is presized to the row count; each row then becomes one relation, in cursor
            // order.
            final List<RoomWithUsersRelation> _result = new ArrayList<RoomWithUsersRelation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomWithUsersRelation _item;
              final RoomEntity _tmpRoom;
              if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfChannelType) && _cursor.isNull(_cursorIndexOfUnreadMessages) && _cursor.isNull(_cursorIndexOfOldestUnreadMessages) && _cursor.isNull(_cursorIndexOfIsHidden) && _cursor.isNull(_cursorIndexOfIsPreferred) && _cursor.isNull(_cursorIndexOfIsFavourite) && _cursor.isNull(_cursorIndexOfIsTemporary) && _cursor.isNull(_cursorIndexOfUnreadMessagesWithMentions))) {
                _tmpRoom = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpChannelType;
                _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
                final long _tmpUnreadMessages;
                _tmpUnreadMessages = _cursor.getLong(_cursorIndexOfUnreadMessages);
                final long _tmpOldestUnreadMessages;
                _tmpOldestUnreadMessages = _cursor.getLong(_cursorIndexOfOldestUnreadMessages);
                final boolean _tmpIsHidden;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
                _tmpIsHidden = _tmp != 0;
                final boolean _tmpIsPreferred;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreferred);
                _tmpIsPreferred = _tmp_1 != 0;
                final boolean _tmpIsFavourite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _tmp_2 != 0;
                final boolean _tmpIsTemp;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsTemporary);
                _tmpIsTemp = _tmp_3 != 0;
                final long _tmpUnreadMessagesWithMentions;
                _tmpUnreadMessagesWithMentions = _cursor.getLong(_cursorIndexOfUnreadMessagesWithMentions);
                _tmpRoom = new RoomEntity(_tmpId,_tmpName,_tmpDescription,_tmpChannelType,_tmpUnreadMessages,_tmpOldestUnreadMessages,_tmpIsHidden,_tmpIsPreferred,_tmpIsFavourite,_tmpIsTemp,_tmpUnreadMessagesWithMentions);
              }
              ArrayList<UserEntity> _tmpUsersCollection_1 = null;
              final long _tmpKey;
              // The member list is fetched by the same id the first pass stored, so each relation
              // holds its own room's users.
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _tmpUsersCollection_1 = _collectionMembers.get(_tmpKey);
              if (_tmpUsersCollection_1 == null) {
                _tmpUsersCollection_1 = new ArrayList<UserEntity>();
              }
              final ArrayList<UserEntity> _tmpUsersCollection = _tmpUsersCollection_1;
              _item = new RoomWithUsersRelation(_tmpRoom,_tmpUsersCollection);
              _result.add(_item);
            }
            // The read commits only once every row has been mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the statement once the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the room with its members, and emits it again after later changes to rooms,
   * rooms_members or users. While no room has this id, nothing is emitted.
   */
  @Override
  public Flowable<RoomWithUsersRelation> subscribe(final long roomId) {
    // The id is bound once, and every re-query the Flowable makes reuses this statement.
    final String _sql = "SELECT * FROM rooms WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    // createFlowable reruns the Callable after each change to the listed tables; true makes each
    // run happen inside a transaction. The member join reads rooms_members and users, so both are
    // observed next to rooms.
    return RxRoom.createFlowable(__db, true, new String[]{"rooms_members","users","rooms"}, new Callable<RoomWithUsersRelation>() {
      @Override
      public RoomWithUsersRelation call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
            final int _cursorIndexOfOldestUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "oldestUnreadMessageId");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfIsPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferred");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
            final int _cursorIndexOfIsTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
            final int _cursorIndexOfUnreadMessagesWithMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesWithMentions");
            final LongSparseArray<ArrayList<UserEntity>> _collectionMembers = new LongSparseArray<ArrayList<UserEntity>>();
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfId);
              if (_collectionMembers.get(_key) == null) {
                _collectionMembers.put(_key, new ArrayList<UserEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            // Members are fetched again on every rerun, so a change to a user's fields also
            // reaches the next emitted relation.
            __fetchRelationshipUsers(_collectionMembers);
            final RoomWithUsersRelation _result;
            if(_cursor.moveToFirst()) {
              final RoomEntity _tmpRoom;
              if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfChannelType) && _cursor.isNull(_cursorIndexOfUnreadMessages) && _cursor.isNull(_cursorIndexOfOldestUnreadMessages) && _cursor.isNull(_cursorIndexOfIsHidden) && _cursor.isNull(_cursorIndexOfIsPreferred) && _cursor.isNull(_cursorIndexOfIsFavourite) && _cursor.isNull(_cursorIndexOfIsTemporary) && _cursor.isNull(_cursorIndexOfUnreadMessagesWithMentions))) {
                _tmpRoom = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpChannelType;
                _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
                final long _tmpUnreadMessages;
                _tmpUnreadMessages = _cursor.getLong(_cursorIndexOfUnreadMessages);
                final long _tmpOldestUnreadMessages;
                _tmpOldestUnreadMessages = _cursor.getLong(_cursorIndexOfOldestUnreadMessages);
                final boolean _tmpIsHidden;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
                _tmpIsHidden = _tmp != 0;
                final boolean _tmpIsPreferred;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreferred);
                _tmpIsPreferred = _tmp_1 != 0;
                final boolean _tmpIsFavourite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _tmp_2 != 0;
                final boolean _tmpIsTemp;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsTemporary);
                _tmpIsTemp = _tmp_3 != 0;
                final long _tmpUnreadMessagesWithMentions;
                _tmpUnreadMessagesWithMentions = _cursor.getLong(_cursorIndexOfUnreadMessagesWithMentions);
                _tmpRoom = new RoomEntity(_tmpId,_tmpName,_tmpDescription,_tmpChannelType,_tmpUnreadMessages,_tmpOldestUnreadMessages,_tmpIsHidden,_tmpIsPreferred,_tmpIsFavourite,_tmpIsTemp,_tmpUnreadMessagesWithMentions);
              }
              ArrayList<UserEntity> _tmpUsersCollection_1 = null;
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _tmpUsersCollection_1 = _collectionMembers.get(_tmpKey);
              if (_tmpUsersCollection_1 == null) {
                _tmpUsersCollection_1 = new ArrayList<UserEntity>();
              }
              final ArrayList<UserEntity> _tmpUsersCollection = _tmpUsersCollection_1;
              _result = new RoomWithUsersRelation(_tmpRoom,_tmpUsersCollection);
            } else {
              // Unlike first(long), no exception is thrown for an empty cursor; the null result
              // goes back to RxRoom.
              _result = null;
            }
            // Marked successful even when no room matched, since the read itself did not fail.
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
        // Released when the Callable is collected, which happens only after the Flowable and all
        // its reruns are no longer referenced.
        _statement.release();
      }
    });
  }

  /**
   * Emits the full list of rooms with members on subscription and again after every change to the
   * observed tables; an empty table emits an empty list.
   */
  @Override
  public Flowable<List<RoomWithUsersRelation>> subscribe() {
    final String _sql = "SELECT * FROM rooms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same three tables as subscribe(long), so a change to one room's members re-emits the whole
    // list.
    return RxRoom.createFlowable(__db, true, new String[]{"rooms_members","users","rooms"}, new Callable<List<RoomWithUsersRelation>>() {
      @Override
      public List<RoomWithUsersRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
            final int _cursorIndexOfOldestUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "oldestUnreadMessageId");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfIsPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferred");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
            final int _cursorIndexOfIsTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
            final int _cursorIndexOfUnreadMessagesWithMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesWithMentions");
            final LongSparseArray<ArrayList<UserEntity>> _collectionMembers = new LongSparseArray<ArrayList<UserEntity>>();
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfId);
              if (_collectionMembers.get(_key) == null) {
                _collectionMembers.put(_key, new ArrayList<UserEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            // Each rerun fills a fresh map, so lists from an earlier emission are never changed
            // afterwards.
            __fetchRelationshipUsers(_collectionMembers);
            final List<RoomWithUsersRelation> _result = new ArrayList<RoomWithUsersRelation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomWithUsersRelation _item;
              final RoomEntity _tmpRoom;
              if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfChannelType) && _cursor.isNull(_cursorIndexOfUnreadMessages) && _cursor.isNull(_cursorIndexOfOldestUnreadMessages) && _cursor.isNull(_cursorIndexOfIsHidden) && _cursor.isNull(_cursorIndexOfIsPreferred) && _cursor.isNull(_cursorIndexOfIsFavourite) && _cursor.isNull(_cursorIndexOfIsTemporary) && _cursor.isNull(_cursorIndexOfUnreadMessagesWithMentions))) {
                _tmpRoom = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpChannelType;
                _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
                final long _tmpUnreadMessages;
                _tmpUnreadMessages = _cursor.getLong(_cursorIndexOfUnreadMessages);
                final long _tmpOldestUnreadMessages;
                _tmpOldestUnreadMessages = _cursor.getLong(_cursorIndexOfOldestUnreadMessages);
                final boolean _tmpIsHidden;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
                _tmpIsHidden = _tmp != 0;
                final boolean _tmpIsPreferred;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreferred);
                _tmpIsPreferred = _tmp_1 != 0;
                final boolean _tmpIsFavourite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _tmp_2 != 0;
                final boolean _tmpIsTemp;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsTemporary);
                _tmpIsTemp = _tmp_3 != 0;
                final long _tmpUnreadMessagesWithMentions;
                _tmpUnreadMessagesWithMentions = _cursor.getLong(_cursorIndexOfUnreadMessagesWithMentions);
                _tmpRoom = new RoomEntity(_tmpId,_tmpName,_tmpDescription,_tmpChannelType,_tmpUnreadMessages,_tmpOldestUnreadMessages,_tmpIsHidden,_tmpIsPreferred,_tmpIsFavourite,_tmpIsTemp,_tmpUnreadMessagesWithMentions);
              }
              ArrayList<UserEntity> _tmpUsersCollection_1 = null;
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _tmpUsersCollection_1 = _collectionMembers.get(_tmpKey);
              if (_tmpUsersCollection_1 == null) {
                _tmpUsersCollection_1 = new ArrayList<UserEntity>();
              }
              final ArrayList<UserEntity> _tmpUsersCollection = _tmpUsersCollection_1;
              _item = new RoomWithUsersRelation(_tmpRoom,_tmpUsersCollection);
              _result.add(_item);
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

  /**
   * The SQL text depends on how many ids are passed, so a new statement is built and bound on each
   * call; roomIds is read now, and later changes to that list do not alter the query.
   */
  @Override
  public Single<List<RoomWithUsersRelation>> all(final List<Long> roomIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM rooms WHERE id IN(");
    // Example: three ids give SELECT * FROM rooms WHERE id IN(?,?,?) with three bound arguments at
    // indexes 1 to 3.
    final int _inputSize = roomIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : roomIds) {
      // A null element binds NULL, which matches no row because id = NULL is never true.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // Indexes run from 1 to _inputSize in list order; the IN clause does not depend on that
      // order.
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<RoomWithUsersRelation>>() {
      @Override
      public List<RoomWithUsersRelation> call() throws Exception {
        // Room rows and member rows are read in one transaction, as in the other reads.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
            final int _cursorIndexOfOldestUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "oldestUnreadMessageId");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfIsPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferred");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
            final int _cursorIndexOfIsTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
            final int _cursorIndexOfUnreadMessagesWithMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesWithMentions");
            final LongSparseArray<ArrayList<UserEntity>> _collectionMembers = new LongSparseArray<ArrayList<UserEntity>>();
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfId);
              if (_collectionMembers.get(_key) == null) {
                _collectionMembers.put(_key, new ArrayList<UserEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipUsers(_collectionMembers);
            // Rows come back in the order SQLite returns them, not necessarily in roomIds order;
            // ids with no stored room are simply absent, and a repeated id still yields one row.
            final List<RoomWithUsersRelation> _result = new ArrayList<RoomWithUsersRelation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomWithUsersRelation _item;
              final RoomEntity _tmpRoom;
              if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfChannelType) && _cursor.isNull(_cursorIndexOfUnreadMessages) && _cursor.isNull(_cursorIndexOfOldestUnreadMessages) && _cursor.isNull(_cursorIndexOfIsHidden) && _cursor.isNull(_cursorIndexOfIsPreferred) && _cursor.isNull(_cursorIndexOfIsFavourite) && _cursor.isNull(_cursorIndexOfIsTemporary) && _cursor.isNull(_cursorIndexOfUnreadMessagesWithMentions))) {
                _tmpRoom = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpChannelType;
                _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
                final long _tmpUnreadMessages;
                _tmpUnreadMessages = _cursor.getLong(_cursorIndexOfUnreadMessages);
                final long _tmpOldestUnreadMessages;
                _tmpOldestUnreadMessages = _cursor.getLong(_cursorIndexOfOldestUnreadMessages);
                final boolean _tmpIsHidden;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
                _tmpIsHidden = _tmp != 0;
                final boolean _tmpIsPreferred;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreferred);
                _tmpIsPreferred = _tmp_1 != 0;
                final boolean _tmpIsFavourite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _tmp_2 != 0;
                final boolean _tmpIsTemp;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsTemporary);
                _tmpIsTemp = _tmp_3 != 0;
                final long _tmpUnreadMessagesWithMentions;
                _tmpUnreadMessagesWithMentions = _cursor.getLong(_cursorIndexOfUnreadMessagesWithMentions);
                _tmpRoom = new RoomEntity(_tmpId,_tmpName,_tmpDescription,_tmpChannelType,_tmpUnreadMessages,_tmpOldestUnreadMessages,_tmpIsHidden,_tmpIsPreferred,_tmpIsFavourite,_tmpIsTemp,_tmpUnreadMessagesWithMentions);
              }
              ArrayList<UserEntity> _tmpUsersCollection_1 = null;
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _tmpUsersCollection_1 = _collectionMembers.get(_tmpKey);
              if (_tmpUsersCollection_1 == null) {
                _tmpUsersCollection_1 = new ArrayList<UserEntity>();
              }
              final ArrayList<UserEntity> _tmpUsersCollection = _tmpUsersCollection_1;
              _item = new RoomWithUsersRelation(_tmpRoom,_tmpUsersCollection);
              _result.add(_item);
            }
            // Commits the read only after every requested room has been mapped.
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
        // Releases the statement built for this id list when the Callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Appends to each list in _map the users linked to that room through rooms_members. Keys are
   * room ids and values are the lists to fill; callers own the lists and read them afterwards. An
   * empty map issues no query at all.
   */
  private void __fetchRelationshipUsers(final LongSparseArray<ArrayList<UserEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps the number of bind parameters per statement, so a larger map is split into
    // chunks of at most MAX_BIND_PARAMETER_CNT keys, each handled by a recursive call. The chunk
    // maps hold the caller's own lists, so filling a chunk fills _map. Example with a cap of N and
    // 2N+2 keys: three queries of N, N and 2 keys.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<UserEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<UserEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent and a fresh map starts the next one, so keys already queried are
        // not sent twice.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUsers(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<UserEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; when the size is an exact multiple of the cap, _tmpIndex is
      // 0 and no empty query is made.
      if(_tmpIndex > 0) {
        __fetchRelationshipUsers(_tmpInnerMap);
      }
      // Returning here skips the single-query path below, which would exceed the bind limit.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins rooms_members to users and appends the junction's roomId, so each user row can be
    // routed to its room's list. The user id is selected AS id and the room key keeps the name
    // roomId, so the two do not clash. A user in several requested rooms appears once per room.
    _stringBuilder.append("SELECT `users`.`id` AS `id`,`users`.`userName` AS `userName`,`users`.`oldUserName` AS `oldUserName`,`users`.`rating` AS `rating`,`users`.`isOnline` AS `isOnline`,`users`.`avatarId` AS `avatarId`,`users`.`hasAvatar` AS `hasAvatar`,`users`.`isLdapUser` AS `isLdapUser`,`users`.`version` AS `version`,`users`.`firstName` AS `firstName`,`users`.`lastName` AS `lastName`,`users`.`aboutMe` AS `aboutMe`,`users`.`email` AS `email`,`users`.`skype` AS `skype`,`users`.`phone` AS `phone`,`users`.`whatIDo` AS `whatIDo`,`users`.`timeZone` AS `timeZone`,`users`.`whereIAm` AS `whereIAm`,`users`.`department` AS `department`,`users`.`supervisor` AS `supervisor`,`users`.`ownRoomId` AS `ownRoomId`,`users`.`gravatarUrl` AS `gravatarUrl`,`users`.`notDisturb` AS `notDisturb`,`users`.`isMuted` AS `isMuted`,`users`.`isLocked` AS `isLocked`,_junction.`roomId` FROM `rooms_members` AS _junction INNER JOIN `users` ON (_junction.`userId` = `users`.`id`) WHERE _junction.`roomId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    int _argIndex = 1;
    // The query has exactly one placeholder per key.
    int _inputSize_1 = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize_1);
    // Binds the keys in the map's ascending order; the count must equal _inputSize, and the order
    // is irrelevant to IN.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs inside the transaction the calling read already holds, so its rows match the rooms that
    // read saw.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    // The users columns fill indexes 0 to 24 in the order listed in the SELECT, so the junction
    // key sits at index 25; adding or removing a user column in that SELECT moves this index.
    try {
      // _junction.roomId is the last selected column
      final int _itemKeyIndex = 25;
      // These lookups use getColumnIndex, which returns -1 for a missing column instead of
      // throwing; each field below then falls back to 0, false or null.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "userName");
      final int _cursorIndexOfOldUserName = CursorUtil.getColumnIndex(_cursor, "oldUserName");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndex(_cursor, "isOnline");
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndex(_cursor, "avatarId");
      final int _cursorIndexOfHasAvatar = CursorUtil.getColumnIndex(_cursor, "hasAvatar");
      final int _cursorIndexOfIsLdapUser = CursorUtil.getColumnIndex(_cursor, "isLdapUser");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastName");
      final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndex(_cursor, "aboutMe");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfSkype = CursorUtil.getColumnIndex(_cursor, "skype");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndex(_cursor, "whatIDo");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndex(_cursor, "timeZone");
      final int _cursorIndexOfWhereIAm = CursorUtil.getColumnIndex(_cursor, "whereIAm");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndex(_cursor, "department");
      final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndex(_cursor, "supervisor");
      final int _cursorIndexOfOwnRoomId = CursorUtil.getColumnIndex(_cursor, "ownRoomId");
      final int _cursorIndexOfGravatarUrl = CursorUtil.getColumnIndex(_cursor, "gravatarUrl");
      final int _cursorIndexOfNotDisturb = CursorUtil.getColumnIndex(_cursor, "notDisturb");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndex(_cursor, "isMuted");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndex(_cursor, "isLocked");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A roomId that is not a key of _map is skipped instead of creating a new entry, so only
        // requested rooms receive users.
        ArrayList<UserEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final UserEntity _item_1;
          final long _tmpId;
          // -1 marks an absent column; primitive fields default to 0 and text fields to null, the
          // same rule for every field below.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpUserName;
          if (_cursorIndexOfUserName == -1) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
          }
          final String _tmpOldUserName;
          if (_cursorIndexOfOldUserName == -1) {
            _tmpOldUserName = null;
          } else {
            _tmpOldUserName = _cursor.getString(_cursorIndexOfOldUserName);
          }
          final int _tmpRating;
          if (_cursorIndexOfRating == -1) {
            _tmpRating = 0;
          } else {
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
          }
          final boolean _tmpIsOnline;
          final int _tmp;
          if (_cursorIndexOfIsOnline == -1) {
            _tmp = 0;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
          }
          // A non-zero stored value reads as true, and an absent column reads as false.
          _tmpIsOnline = _tmp != 0;
          final String _tmpAvatarId;
          if (_cursorIndexOfAvatarId == -1) {
            _tmpAvatarId = null;
          } else {
            _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
          }
          final boolean _tmpHasAvatar;
          final int _tmp_1;
          if (_cursorIndexOfHasAvatar == -1) {
            _tmp_1 = 0;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAvatar);
          }
          _tmpHasAvatar = _tmp_1 != 0;
          final boolean _tmpIsLdapUser;
          final int _tmp_2;
          if (_cursorIndexOfIsLdapUser == -1) {
            _tmp_2 = 0;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLdapUser);
          }
          _tmpIsLdapUser = _tmp_2 != 0;
          final int _tmpVersion;
          if (_cursorIndexOfVersion == -1) {
            _tmpVersion = 0;
          } else {
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
          }
          final String _tmpFirstName;
          if (_cursorIndexOfFirstName == -1) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursorIndexOfLastName == -1) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpAboutMe;
          if (_cursorIndexOfAboutMe == -1) {
            _tmpAboutMe = null;
          } else {
            _tmpAboutMe = _cursor.getString(_cursorIndexOfAboutMe);
          }
          final String _tmpEmail;
          if (_cursorIndexOfEmail == -1) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpSkype;
          if (_cursorIndexOfSkype == -1) {
            _tmpSkype = null;
          } else {
            _tmpSkype = _cursor.getString(_cursorIndexOfSkype);
          }
          final String _tmpPhone;
          if (_cursorIndexOfPhone == -1) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpWhatIDo;
          if (_cursorIndexOfWhatIDo == -1) {
            _tmpWhatIDo = null;
          } else {
            _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
          }
          final String _tmpTimeZone;
          if (_cursorIndexOfTimeZone == -1) {
            _tmpTimeZone = null;
          } else {
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
          }
          final String _tmpWhereIAm;
          if (_cursorIndexOfWhereIAm == -1) {
            _tmpWhereIAm = null;
          } else {
            _tmpWhereIAm = _cursor.getString(_cursorIndexOfWhereIAm);
          }
          final String _tmpDepartment;
          if (_cursorIndexOfDepartment == -1) {
            _tmpDepartment = null;
          } else {
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
          }
          final String _tmpSupervisor;
          if (_cursorIndexOfSupervisor == -1) {
            _tmpSupervisor = null;
          } else {
            _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
          }
          // ownRoomId is read as a long and defaults to 0 when the column is absent.
          final long _tmpOwnRoomId;
          if (_cursorIndexOfOwnRoomId == -1) {
            _tmpOwnRoomId = 0;
          } else {
            _tmpOwnRoomId = _cursor.getLong(_cursorIndexOfOwnRoomId);
          }
          final String _tmpGravatarUrl;
          if (_cursorIndexOfGravatarUrl == -1) {
            _tmpGravatarUrl = null;
          } else {
            _tmpGravatarUrl = _cursor.getString(_cursorIndexOfGravatarUrl);
          }
          final boolean _tmpNotDisturb;
          final int _tmp_3;
          if (_cursorIndexOfNotDisturb == -1) {
            _tmp_3 = 0;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfNotDisturb);
          }
          _tmpNotDisturb = _tmp_3 != 0;
          final boolean _tmpIsMuted;
          final int _tmp_4;
          if (_cursorIndexOfIsMuted == -1) {
            _tmp_4 = 0;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMuted);
          }
          _tmpIsMuted = _tmp_4 != 0;
          final boolean _tmpIsLocked;
          final int _tmp_5;
          if (_cursorIndexOfIsLocked == -1) {
            _tmp_5 = 0;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsLocked);
          }
          _tmpIsLocked = _tmp_5 != 0;
          // A fresh UserEntity is built for each row, so a user who belongs to two of the
          // requested rooms becomes two separate objects.
          _item_1 = new UserEntity(_tmpId,_tmpUserName,_tmpOldUserName,_tmpRating,_tmpIsOnline,_tmpAvatarId,_tmpHasAvatar,_tmpIsLdapUser,_tmpVersion,_tmpFirstName,_tmpLastName,_tmpAboutMe,_tmpEmail,_tmpSkype,_tmpPhone,_tmpWhatIDo,_tmpTimeZone,_tmpWhereIAm,_tmpDepartment,_tmpSupervisor,_tmpOwnRoomId,_tmpGravatarUrl,_tmpNotDisturb,_tmpIsMuted,_tmpIsLocked);
          // Appends in cursor order; the query has no ORDER BY, so the order of members within a
          // room is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when building a user throws; the bound statement _stmt is not
      // released in this method.
      _cursor.close();
    }
  }
}
