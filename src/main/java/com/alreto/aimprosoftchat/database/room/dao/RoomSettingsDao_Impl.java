/*
 * Stores and reads room settings rows in the room_settings SQLite table through Room, offering
 * each write both as a blocking call and as a lazy RxJava Completable. The constructor builds the
 * objects that turn an entity into statement parameters: three insert adapters that differ only in
 * conflict policy (replace, ignore, abort), a delete-by-id adapter, an update adapter, and a
 * shared statement that empties the table. Every write runs between beginTransaction and
 * endTransaction, and setTransactionSuccessful is reached only after the statement returns, so a
 * thrown exception rolls the change back. Reads turn cursor rows into RoomSettingsEntity objects
 * using column indexes found by name, and subscribe re-runs its query whenever Room reports that
 * room_settings changed.
 */
package com.alreto.aimprosoftchat.database.room.dao;

import android.database.Cursor;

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
import com.alreto.aimprosoftchat.database.room.models.entities.RoomSettingsEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomSettingsDao_Impl extends RoomSettingsDao {
  // Database handle shared by every adapter and callable here; it opens and closes transactions
  // and runs the read queries.
  private final RoomDatabase __db;

  // Adapter with REPLACE policy, used by replaceBlocking and replace: when an insert conflicts
  // with an existing row, SQLite removes that row and writes this one in its place.
  private final EntityInsertionAdapter<RoomSettingsEntity> __insertionAdapterOfRoomSettingsEntity;

  // Adapter with IGNORE policy, used by insertIgnoringBlocking: a conflicting insert is skipped
  // and the stored row stays as it was.
  private final EntityInsertionAdapter<RoomSettingsEntity> __insertionAdapterOfRoomSettingsEntity_1;

  // Adapter with ABORT policy, used by the Completable insert methods: a conflict throws, which
  // ends the transaction without the success mark and rolls it back.
  private final EntityInsertionAdapter<RoomSettingsEntity> __insertionAdapterOfRoomSettingsEntity_2;

  // Binds only the id, so a delete matches on id alone and ignores the entity's other fields.
  private final EntityDeletionOrUpdateAdapter<RoomSettingsEntity> __deletionAdapterOfRoomSettingsEntity;

  // Binds the id twice, once in SET and once in WHERE, so the update finds the row by its current
  // id and writes the same id back.
  private final EntityDeletionOrUpdateAdapter<RoomSettingsEntity> __updateAdapterOfRoomSettingsEntity;

  // One compiled statement that deletes every row, reused across calls by acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Each adapter keeps this database to prepare its statement the first time it is used.
  public RoomSettingsDao_Impl(ApplicationDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfRoomSettingsEntity = new EntityInsertionAdapter<RoomSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `room_settings` (`id`,`isMutedRoom`,`desktopActivityForNotification`,`mobileActivityForNotification`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomSettingsEntity value) {
        // Parameter positions follow the column order of the INSERT text. The boolean is stored as
        // an integer because SQLite has no boolean type: a muted room binds 1, an unmuted one
        // binds 0.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isMuteRoom() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null string must go through bindNull because Android's bindString rejects null, so a
        // missing value is stored as SQL NULL.
        if (value.getDesktopActivityForNotification() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesktopActivityForNotification());
        }
        if (value.getMobileActivityForNotification() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobileActivityForNotification());
        }
      }
    };
    // Same binding as the REPLACE adapter; only the conflict clause in the SQL differs.
    this.__insertionAdapterOfRoomSettingsEntity_1 = new EntityInsertionAdapter<RoomSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `room_settings` (`id`,`isMutedRoom`,`desktopActivityForNotification`,`mobileActivityForNotification`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomSettingsEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isMuteRoom() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getDesktopActivityForNotification() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesktopActivityForNotification());
        }
        if (value.getMobileActivityForNotification() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobileActivityForNotification());
        }
      }
    };
    // Same binding again, with ABORT as the conflict clause.
    this.__insertionAdapterOfRoomSettingsEntity_2 = new EntityInsertionAdapter<RoomSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `room_settings` (`id`,`isMutedRoom`,`desktopActivityForNotification`,`mobileActivityForNotification`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomSettingsEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isMuteRoom() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getDesktopActivityForNotification() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesktopActivityForNotification());
        }
        if (value.getMobileActivityForNotification() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobileActivityForNotification());
        }
      }
    };
    this.__deletionAdapterOfRoomSettingsEntity = new EntityDeletionOrUpdateAdapter<RoomSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `room_settings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomSettingsEntity value) {
        // A single parameter fills the WHERE id = ? slot.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRoomSettingsEntity = new EntityDeletionOrUpdateAdapter<RoomSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 4 fill the SET list and position 5 fills the WHERE clause, so the binding
        // below has to keep that order.
        return "UPDATE OR ABORT `room_settings` SET `id` = ?,`isMutedRoom` = ?,`desktopActivityForNotification` = ?,`mobileActivityForNotification` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomSettingsEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isMuteRoom() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getDesktopActivityForNotification() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesktopActivityForNotification());
        }
        if (value.getMobileActivityForNotification() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobileActivityForNotification());
        }
        // The WHERE slot uses the same id as SET slot 1, so an entity whose id is not stored
        // updates nothing.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No parameters and no WHERE clause, so the statement clears the whole table.
        final String _query = "DELETE FROM room_settings";
        return _query;
      }
    };
  }

  @Override
  public long replaceBlocking(final RoomSettingsEntity t) {
    // Room check that fails at once if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives back the SQLite row id of the written row.
      long _result = __insertionAdapterOfRoomSettingsEntity.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> replaceBlocking(final List<? extends RoomSettingsEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in input order; an empty list writes nothing and returns an
      // empty list.
      List<Long> _result = __insertionAdapterOfRoomSettingsEntity.insertAndReturnIdsList(values);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnoringBlocking(final RoomSettingsEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For a row skipped because of a conflict, SQLite's executeInsert reports -1 instead of a
      // row id, so callers can tell which inserts took effect.
      long _result = __insertionAdapterOfRoomSettingsEntity_1.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoringBlocking(final List<? extends RoomSettingsEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction, and each skipped one shows up as -1 at its place
      // in the returned list.
      List<Long> _result = __insertionAdapterOfRoomSettingsEntity_1.insertAndReturnIdsList(values);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insert(final RoomSettingsEntity t) {
    // fromCallable defers the work: nothing is written until the Completable is subscribed, the
    // write runs on the subscribing thread, and a second subscription writes again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // insert discards the row id; only success or an error reaches the Completable.
          __insertionAdapterOfRoomSettingsEntity_2.insert(t);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<? extends RoomSettingsEntity> values) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Under ABORT the first conflicting entity throws, and because the transaction is never
          // marked successful, rows already written from this list are rolled back too.
          __insertionAdapterOfRoomSettingsEntity_2.insert(values);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final RoomSettingsEntity t) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Replaces a conflicting row; the Completable completes once the transaction commits.
          __insertionAdapterOfRoomSettingsEntity.insert(t);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final List<? extends RoomSettingsEntity> values) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is replaced in one transaction, so observers of the table see a single
          // change for it.
          __insertionAdapterOfRoomSettingsEntity.insert(values);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteBlocking(final RoomSettingsEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, which is dropped here; deleting an entity whose
      // id is not stored is a silent no-op.
      __deletionAdapterOfRoomSettingsEntity.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBlocking(final List<? extends RoomSettingsEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity inside this one transaction.
      __deletionAdapterOfRoomSettingsEntity.handleMultiple(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delete(final RoomSettingsEntity t) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Deferred like the other Completables: the delete runs only on subscription, and a
          // failure arrives through onError.
          __deletionAdapterOfRoomSettingsEntity.handle(t);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final List<? extends RoomSettingsEntity> values) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletes in the list commit or roll back together.
          __deletionAdapterOfRoomSettingsEntity.handleMultiple(values);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns the number of rows changed.
  @Override
  public int updateBlocking(final RoomSettingsEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Starts from 0 and adds the adapter's count, so the result is 1 when a row with this id
      // exists and 0 when none does.
      _total +=__updateAdapterOfRoomSettingsEntity.handle(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable update(final RoomSettingsEntity t) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected row count is not passed on, so an update that matched no row still
          // completes normally.
          __updateAdapterOfRoomSettingsEntity.handle(t);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final List<? extends RoomSettingsEntity> values) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is updated by its own id inside one shared transaction.
          __updateAdapterOfRoomSettingsEntity.handleMultiple(values);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Delegates to the superclass logic and wraps it in one transaction, so whatever statements that
  // method issues commit or roll back together.
  @Override
  public long insertOrUpdateBlocking(final RoomSettingsEntity entity) {
    __db.beginTransaction();
    try {
      // A nested transaction started by the adapters called from the superclass joins this one
      // instead of committing on its own.
      long _result = super.insertOrUpdateBlocking(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdateBlocking(final List<? extends RoomSettingsEntity> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdateBlocking(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass method in one transaction, so a partial list is never left in the table
  // after an exception.
  @Override
  public void insertRoomsSettings(final List<RoomSettingsEntity> roomsSettings) {
    __db.beginTransaction();
    try {
      super.insertRoomsSettings(roomsSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction starts and released in finally
        // after it ends, so it goes back to reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of removed rows, which is dropped here.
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

  @Override
  public Single<List<RoomSettingsEntity>> all() {
    // Reads every row with no ORDER BY, so the order of the list is whatever SQLite returns.
    final String _sql = "SELECT * FROM room_settings";
    // Acquires a pooled query with zero arguments; it is created once per call to all() and reused
    // by every subscription to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RoomSettingsEntity>>() {
      @Override
      public List<RoomSettingsEntity> call() throws Exception {
        // The query runs when the Single is subscribed, not when all() is called, and the cursor
        // is closed in finally whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMuteRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "isMutedRoom");
          final int _cursorIndexOfDesktopActivityForNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "desktopActivityForNotification");
          final int _cursorIndexOfMobileActivityForNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileActivityForNotification");
          // Capacity is set to the row count, so the list never has to grow while rows are added.
          final List<RoomSettingsEntity> _result = new ArrayList<RoomSettingsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomSettingsEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMuteRoom;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMuteRoom);
            // Any nonzero value reads as true, which reverses the 1 or 0 stored by the adapters.
            _tmpIsMuteRoom = _tmp != 0;
            final String _tmpDesktopActivityForNotification;
            // getString returns null for a NULL column, so a null written through bindNull comes
            // back as null.
            _tmpDesktopActivityForNotification = _cursor.getString(_cursorIndexOfDesktopActivityForNotification);
            final String _tmpMobileActivityForNotification;
            _tmpMobileActivityForNotification = _cursor.getString(_cursorIndexOfMobileActivityForNotification);
            // The constructor arguments follow the column order used by the insert adapters.
            _item = new RoomSettingsEntity(_tmpId,_tmpIsMuteRoom,_tmpDesktopActivityForNotification,_tmpMobileActivityForNotification);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released when this callable is garbage collected, not when the
        // Single completes, because every subscription reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<RoomSettingsEntity>> subscribe() {
    final String _sql = "SELECT * FROM room_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable emits the current rows on subscription and queries again each time Room
    // invalidates room_settings, so every write above causes a fresh emission.
    return RxRoom.createFlowable(__db, false, new String[]{"room_settings"}, new Callable<List<RoomSettingsEntity>>() {
      @Override
      public List<RoomSettingsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same mapping as all(): indexes are resolved once per query run and reused for each
          // row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMuteRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "isMutedRoom");
          final int _cursorIndexOfDesktopActivityForNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "desktopActivityForNotification");
          final int _cursorIndexOfMobileActivityForNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileActivityForNotification");
          final List<RoomSettingsEntity> _result = new ArrayList<RoomSettingsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomSettingsEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMuteRoom;
            final int _tmp;
            // The stored integer becomes a boolean again: 0 is false, and anything else is true.
            _tmp = _cursor.getInt(_cursorIndexOfIsMuteRoom);
            _tmpIsMuteRoom = _tmp != 0;
            final String _tmpDesktopActivityForNotification;
            _tmpDesktopActivityForNotification = _cursor.getString(_cursorIndexOfDesktopActivityForNotification);
            final String _tmpMobileActivityForNotification;
            _tmpMobileActivityForNotification = _cursor.getString(_cursorIndexOfMobileActivityForNotification);
            _item = new RoomSettingsEntity(_tmpId,_tmpIsMuteRoom,_tmpDesktopActivityForNotification,_tmpMobileActivityForNotification);
            _result.add(_item);
          }
          // A new list is built for each emission, so each change yields its own list instance.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on garbage collection, because the query runs again after every table
        // change.
        _statement.release();
      }
    });
  }

  @Override
  public Single<RoomSettingsEntity> first(final long id) {
    final String _sql = "SELECT * FROM room_settings WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound when first() is called, so every subscription queries the same id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<RoomSettingsEntity>() {
      @Override
      public RoomSettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMuteRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "isMutedRoom");
          final int _cursorIndexOfDesktopActivityForNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "desktopActivityForNotification");
          final int _cursorIndexOfMobileActivityForNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileActivityForNotification");
          final RoomSettingsEntity _result;
          // Only the first row is read; further matching rows, if any, are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMuteRoom;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMuteRoom);
            _tmpIsMuteRoom = _tmp != 0;
            final String _tmpDesktopActivityForNotification;
            _tmpDesktopActivityForNotification = _cursor.getString(_cursorIndexOfDesktopActivityForNotification);
            final String _tmpMobileActivityForNotification;
            _tmpMobileActivityForNotification = _cursor.getString(_cursorIndexOfMobileActivityForNotification);
            _result = new RoomSettingsEntity(_tmpId,_tmpIsMuteRoom,_tmpDesktopActivityForNotification,_tmpMobileActivityForNotification);
          } else {
            _result = null;
          }
          if (_result == null) {
            // A Single cannot emit null, so a missing row becomes an error: first(42) with no row
            // whose id is 42 ends in onError with EmptyResultSetException naming the SQL.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RoomSettingsEntity>> all(final List<Long> ids) {
    // Builds the SQL text with one placeholder per id: for ids [3, 7] the query ends in IN(?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM room_settings WHERE id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, which lines up with the placeholders added above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Positions start at 1, following SQLite's numbering of parameters.
    for (Long _item : ids) {
      // A null element is bound as NULL, and since id = NULL is never true in SQL it matches no
      // row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<RoomSettingsEntity>>() {
      @Override
      public List<RoomSettingsEntity> call() throws Exception {
        // Runs on subscription with the ids bound earlier; later changes to the ids list do not
        // affect this query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMuteRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "isMutedRoom");
          final int _cursorIndexOfDesktopActivityForNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "desktopActivityForNotification");
          final int _cursorIndexOfMobileActivityForNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileActivityForNotification");
          final List<RoomSettingsEntity> _result = new ArrayList<RoomSettingsEntity>(_cursor.getCount());
          // Rows come back in SQLite's order rather than the order of ids, and a repeated id still
          // yields its row only once.
          while(_cursor.moveToNext()) {
            final RoomSettingsEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMuteRoom;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMuteRoom);
            _tmpIsMuteRoom = _tmp != 0;
            final String _tmpDesktopActivityForNotification;
            _tmpDesktopActivityForNotification = _cursor.getString(_cursorIndexOfDesktopActivityForNotification);
            final String _tmpMobileActivityForNotification;
            _tmpMobileActivityForNotification = _cursor.getString(_cursorIndexOfMobileActivityForNotification);
            // A separate _item_1 name is used because _item is already taken by the loop over ids.
            _item_1 = new RoomSettingsEntity(_tmpId,_tmpIsMuteRoom,_tmpDesktopActivityForNotification,_tmpMobileActivityForNotification);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on garbage collection for the same reason as in all(): every subscription
        // reuses the bound query.
        _statement.release();
      }
    });
  }
}
