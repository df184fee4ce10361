/*
 * Writes and removes rows of the rooms_members table, each linking a room id to a user id, through
 * a Room database. The constructor builds one statement adapter per conflict policy (replace,
 * ignore, abort) plus id-keyed delete and update adapters, and every public method drives one of
 * them. Blocking methods run on the calling thread at once, while the Completable methods wrap the
 * same statements and run only when subscribed. Each method begins a transaction, marks it
 * successful only after the statement returns, and ends it in finally, so a thrown error rolls
 * back everything that call wrote.
 */
package com.alreto.aimprosoftchat.database.room.dao;


import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase;
import com.alreto.aimprosoftchat.database.room.models.joins.RoomUserCrossReference;

import io.reactivex.Completable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for the rooms_members join table. Every write runs in its own transaction, so
 * a list operation applies every row or none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUserCrossReferenceDao_Impl extends RoomUserCrossReferenceDao {
  // The RoomDatabase that owns the transactions; the same instance is handed to the base class and
  // to every adapter.
  private final RoomDatabase __db;

  // Backs replaceBlocking and replace: a row that collides under a uniqueness constraint is
  // deleted and the new row is written in its place.
  private final EntityInsertionAdapter<RoomUserCrossReference> __insertionAdapterOfRoomUserCrossReference;

  // Backs the insertIgnoring methods: on a collision the stored row stays untouched and the new
  // row is skipped.
  private final EntityInsertionAdapter<RoomUserCrossReference> __insertionAdapterOfRoomUserCrossReference_1;

  // Backs insert: a collision throws, which leaves the transaction unmarked so the call's writes
  // roll back.
  private final EntityInsertionAdapter<RoomUserCrossReference> __insertionAdapterOfRoomUserCrossReference_2;

  private final EntityDeletionOrUpdateAdapter<RoomUserCrossReference> __deletionAdapterOfRoomUserCrossReference;

  private final EntityDeletionOrUpdateAdapter<RoomUserCrossReference> __updateAdapterOfRoomUserCrossReference;

  // One compiled DELETE by roomId, lent out through acquire and returned through release on each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForRoom;

  // Builds every adapter once per DAO instance, so each call reuses their SQL.
  public RoomUserCrossReferenceDao_Impl(ApplicationDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfRoomUserCrossReference = new EntityInsertionAdapter<RoomUserCrossReference>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a fresh row id; e.g. id 0 always
        // adds a new row, while id 7 overwrites row 7 if it exists.
        return "INSERT OR REPLACE INTO `rooms_members` (`id`,`roomId`,`userId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomUserCrossReference value) {
        // Binding order follows the column list: id, roomId, userId.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindLong(3, value.getUserId());
      }
    };
    this.__insertionAdapterOfRoomUserCrossReference_1 = new EntityInsertionAdapter<RoomUserCrossReference>(__db) {
      @Override
      public String createQuery() {
        // Because an id of 0 becomes NULL and gets a fresh id, such a row can only be skipped for
        // a collision on another constraint.
        return "INSERT OR IGNORE INTO `rooms_members` (`id`,`roomId`,`userId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomUserCrossReference value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindLong(3, value.getUserId());
      }
    };
    this.__insertionAdapterOfRoomUserCrossReference_2 = new EntityInsertionAdapter<RoomUserCrossReference>(__db) {
      @Override
      public String createQuery() {
        // An explicit id that is already stored makes this statement throw a constraint error
        // instead of overwriting.
        return "INSERT OR ABORT INTO `rooms_members` (`id`,`roomId`,`userId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomUserCrossReference value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindLong(3, value.getUserId());
      }
    };
    this.__deletionAdapterOfRoomUserCrossReference = new EntityDeletionOrUpdateAdapter<RoomUserCrossReference>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `rooms_members` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomUserCrossReference value) {
        // Only the id is bound, so roomId and userId of the passed object play no part in choosing
        // the row; an id with no row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRoomUserCrossReference = new EntityDeletionOrUpdateAdapter<RoomUserCrossReference>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `rooms_members` SET `id` = ?,`roomId` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomUserCrossReference value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindLong(3, value.getUserId());
        // The id is bound both as the new value and in the WHERE, so the row keeps its id and only
        // roomId and userId change; e.g. {id 5, room 2, user 9} rewrites row 5 to room 2 and user
        // 9.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllForRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every membership of one room; a room with no members deletes nothing and does
        // not throw.
        final String _query = "DELETE FROM rooms_members WHERE roomId = ?";
        return _query;
      }
    };
  }

  @Override
  public long replaceBlocking(final RoomUserCrossReference entity) {
    // Throws if called inside a suspending transaction, since this call blocks its thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id written; for an entity with id 0 that is the id SQLite just assigned.
      long _result = __insertionAdapterOfRoomUserCrossReference.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> replaceBlocking(final List<? extends RoomUserCrossReference> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity, in the order of the input list.
      List<Long> _result = __insertionAdapterOfRoomUserCrossReference.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnoringBlocking(final RoomUserCrossReference entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns -1 when the row was skipped for a conflict, so callers can tell a skip from a
      // write.
      long _result = __insertionAdapterOfRoomUserCrossReference_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoringBlocking(final List<? extends RoomUserCrossReference> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each skipped row appears as -1 at its position; other positions hold the written row ids.
      List<Long> _result = __insertionAdapterOfRoomUserCrossReference_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insert(final RoomUserCrossReference entity) {
    // Nothing runs until subscription; the work happens on the subscribing thread and a constraint
    // error reaches the subscriber through onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // On a conflict this throws, skipping setTransactionSuccessful, so endTransaction rolls
          // the row back.
          __insertionAdapterOfRoomUserCrossReference_2.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<? extends RoomUserCrossReference> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // One conflicting entity throws and undoes the rows of this list already inserted in the
          // same call.
          __insertionAdapterOfRoomUserCrossReference_2.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final RoomUserCrossReference entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Same replace policy as replaceBlocking, but the new row id is not reported.
          __insertionAdapterOfRoomUserCrossReference.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final List<? extends RoomUserCrossReference> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomUserCrossReference.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteBlocking(final RoomUserCrossReference entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE keyed by id; the count of removed rows is not used.
      __deletionAdapterOfRoomUserCrossReference.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBlocking(final List<? extends RoomUserCrossReference> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one DELETE per entity, all inside this single transaction.
      __deletionAdapterOfRoomUserCrossReference.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delete(final RoomUserCrossReference entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRoomUserCrossReference.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final List<? extends RoomUserCrossReference> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRoomUserCrossReference.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateBlocking(final RoomUserCrossReference entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Number of rows changed: 1 when a row with this id exists, 0 otherwise.
      int _result = __updateAdapterOfRoomUserCrossReference.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable update(final RoomUserCrossReference entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoomUserCrossReference.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final List<? extends RoomUserCrossReference> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint error on any entity rolls back the updates already applied to earlier
          // entities in the list.
          __updateAdapterOfRoomUserCrossReference.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public long insertOrUpdateBlocking(final RoomUserCrossReference entity) {
    __db.beginTransaction();
    try {
      // Wraps the inherited insert-or-update in one transaction, so every statement it issues
      // commits together or not at all; transactions it opens itself nest inside this one.
      long _result = super.insertOrUpdateBlocking(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdateBlocking(final List<? extends RoomUserCrossReference> entities) {
    __db.beginTransaction();
    try {
      // For a list, a failure on any entity rolls back every entity written before it in this
      // call.
      List<Long> _result = super.insertOrUpdateBlocking(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllForRoom(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound to the room id before the transaction begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForRoom.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in finally, so the statement is handed back even when
      // the delete throws.
      __preparedStmtOfDeleteAllForRoom.release(_stmt);
    }
  }
}
