/*
 * Implements the preferences DAO on Room for rows of id, preferenceName and value. Write methods
 * wrap one adapter or the shared DELETE statement in a transaction, and read methods bind a pooled
 * query whose rows the converter at the end turns into entities. Of the three insertion adapters,
 * REPLACE backs replace and replaceBlocking, IGNORE backs insertIgnoringBlocking, and ABORT backs
 * insert. The single-entity insertOrUpdateBlocking reaches PreferencesDao's override, so here it
 * performs replaceBlocking, whose own transaction nests inside the one this class opens.
 * Completable, Single and Flowable methods do nothing until subscribed and repeat on each
 * subscription, while the Blocking methods run at once on the calling thread.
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
import com.alreto.aimprosoftchat.database.room.models.entities.PreferenceEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for the preferences table. Every write runs in its own transaction, so a
 * list operation applies every row or none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreferencesDao_Impl extends PreferencesDao {
  // Every transaction and query below goes through this handle, the same object handed to the
  // superclass.
  private final RoomDatabase __db;

  // REPLACE adapter: when a new row clashes with a stored one on a unique key, SQLite removes the
  // stored row first, so an existing id is overwritten rather than rejected.
  private final EntityInsertionAdapter<PreferenceEntity> __insertionAdapterOfPreferenceEntity;

  // IGNORE adapter: a clashing row is dropped without error, keeping the stored value.
  private final EntityInsertionAdapter<PreferenceEntity> __insertionAdapterOfPreferenceEntity_1;

  // ABORT adapter: a clash throws a constraint exception, which skips setTransactionSuccessful and
  // rolls the write back.
  private final EntityInsertionAdapter<PreferenceEntity> __insertionAdapterOfPreferenceEntity_2;

  // Matches on id only; the preferenceName and value of the passed entity are not compared.
  private final EntityDeletionOrUpdateAdapter<PreferenceEntity> __deletionAdapterOfPreferenceEntity;

  private final EntityDeletionOrUpdateAdapter<PreferenceEntity> __updateAdapterOfPreferenceEntity;

  // Compiled once for delete(). acquire gives the cached statement, or a new one while another
  // caller holds it, and release returns it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PreferencesDao_Impl(ApplicationDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfPreferenceEntity = new EntityInsertionAdapter<PreferenceEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so that SQLite assigns the id. For example, an
        // entity with id 0 is inserted as a new row, and insertAndReturnId reports the id it got.
        return "INSERT OR REPLACE INTO `preferences` (`id`,`preferenceName`,`value`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferenceEntity value) {
        stmt.bindLong(1, value.getId());
        // bindString throws on null, so preferenceName and value must both be set before any
        // write.
        stmt.bindString(2, value.getPreferenceName());
        stmt.bindString(3, value.getValue());
      }
    };
    this.__insertionAdapterOfPreferenceEntity_1 = new EntityInsertionAdapter<PreferenceEntity>(__db) {
      @Override
      public String createQuery() {
        // Identical columns and bindings to the REPLACE adapter; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `preferences` (`id`,`preferenceName`,`value`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferenceEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPreferenceName());
        stmt.bindString(3, value.getValue());
      }
    };
    this.__insertionAdapterOfPreferenceEntity_2 = new EntityInsertionAdapter<PreferenceEntity>(__db) {
      @Override
      public String createQuery() {
        // ABORT is SQLite's default conflict action, written out explicitly.
        return "INSERT OR ABORT INTO `preferences` (`id`,`preferenceName`,`value`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferenceEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPreferenceName());
        stmt.bindString(3, value.getValue());
      }
    };
    this.__deletionAdapterOfPreferenceEntity = new EntityDeletionOrUpdateAdapter<PreferenceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `preferences` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferenceEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPreferenceEntity = new EntityDeletionOrUpdateAdapter<PreferenceEntity>(__db) {
      @Override
      public String createQuery() {
        // The id bound at position 1 and again at position 4 is the same, so a row is rewritten in
        // place and never moves to another id. Rows are found by id, never by preferenceName.
        return "UPDATE OR ABORT `preferences` SET `id` = ?,`preferenceName` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferenceEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPreferenceName());
        stmt.bindString(3, value.getValue());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM preferences";
        return _query;
      }
    };
  }

  @Override
  public long replaceBlocking(final PreferenceEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the id of the row now holding the data; for an entity with id 0, it is newly
      // assigned, not 0.
      long _result = __insertionAdapterOfPreferenceEntity.insertAndReturnId(entity);
      // Success is marked only after the insert, so an exception skips this line and the finally
      // block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> replaceBlocking(final List<? extends PreferenceEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity, in list order; an empty list writes nothing and yields an empty
      // list.
      List<Long> _result = __insertionAdapterOfPreferenceEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnoringBlocking(final PreferenceEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An ignored insert returns -1 rather than an id, so the caller learns the preference was
      // not stored.
      long _result = __insertionAdapterOfPreferenceEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoringBlocking(final List<? extends PreferenceEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each skipped entity appears as -1 at its position; for example, new, clashing, new gives
      // [id, -1, id].
      List<Long> _result = __insertionAdapterOfPreferenceEntity_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insert(final PreferenceEntity entity) {
    // Nothing is written until subscription, and each subscription writes again, so a second
    // subscription with a set id fails on the ABORT clash.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPreferenceEntity_2.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<? extends PreferenceEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The first entity that clashes stops the loop, and its exception reaches onError.
          __insertionAdapterOfPreferenceEntity_2.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final PreferenceEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses insert, not insertAndReturnId, so the id SQLite assigns is not reported;
          // replaceBlocking returns it.
          __insertionAdapterOfPreferenceEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final List<? extends PreferenceEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPreferenceEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteBlocking(final PreferenceEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped; deleting an id that is not stored completes without
      // error.
      __deletionAdapterOfPreferenceEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBlocking(final List<? extends PreferenceEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple issues one DELETE per entity, and the summed count is dropped.
      __deletionAdapterOfPreferenceEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delete(final PreferenceEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPreferenceEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final List<? extends PreferenceEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPreferenceEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateBlocking(final PreferenceEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives 1 when a row with the entity's id exists and 0 otherwise. Updating never inserts, so
      // a new preference needs an insert or replace.
      int _result = __updateAdapterOfPreferenceEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable update(final PreferenceEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The row count is dropped, so an update of an unstored id completes normally.
          __updateAdapterOfPreferenceEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final List<? extends PreferenceEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPreferenceEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public long insertOrUpdateBlocking(final PreferenceEntity entity) {
    // Wraps the inherited call in a transaction. For a single entity, that call is
    // PreferencesDao's override, which calls replaceBlocking; replaceBlocking's own transaction
    // nests inside this one and commits only when this outer one ends.
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdateBlocking(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdateBlocking(final List<? extends PreferenceEntity> entities) {
    // PreferencesDao does not override the list form, so this transaction wraps the base-class
    // logic and commits or rolls back whatever it writes as one unit.
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdateBlocking(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<PreferenceEntity>> subscribe() {
    final String _sql = "SELECT * FROM preferences";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming the preferences table lets Room's invalidation tracker re-run the callable and emit
    // the whole table again after each committed change to it.
    return RxRoom.createFlowable(__db, false, new String[]{"preferences"}, new Callable<List<PreferenceEntity>>() {
      @Override
      public List<PreferenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table gives an empty list, which subscribers receive like any other emission.
          final List<PreferenceEntity> _result = new ArrayList<PreferenceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreferenceEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesPreferenceEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failing conversion does not leave the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is garbage-collected, so it stays usable
        // for every re-emission.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PreferenceEntity>> all() {
    final String _sql = "SELECT * FROM preferences";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query once per subscription and, unlike subscribe, does not follow later changes.
    return RxRoom.createSingle(new Callable<List<PreferenceEntity>>() {
      @Override
      public List<PreferenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PreferenceEntity> _result = new ArrayList<PreferenceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreferenceEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesPreferenceEntity(_cursor);
            _result.add(_item);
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
  public Single<List<PreferenceEntity>> all(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM preferences WHERE id IN (");
    final int _inputSize = ids.size();
    // For ids [3, 7], this gives IN (?,?) with 3 bound at index 1 and 7 at index 2. An empty list
    // gives IN (), which SQLite accepts and which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Argument values are bound now, when all is called, so later edits to ids do not change what
    // a subscription reads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        // NULL equals no id, so a null element adds nothing to the result.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<PreferenceEntity>>() {
      @Override
      public List<PreferenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Result order is whatever SQLite returns, not the order of ids, since the query has no
          // ORDER BY.
          final List<PreferenceEntity> _result = new ArrayList<PreferenceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreferenceEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesPreferenceEntity(_cursor);
            _result.add(_item);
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
  public Single<PreferenceEntity> first(final long id) {
    final String _sql = "SELECT * FROM preferences WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<PreferenceEntity>() {
      @Override
      public PreferenceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PreferenceEntity _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesPreferenceEntity(_cursor);
          } else {
            _result = null;
          }
          // No matching row makes the Single fail with EmptyResultSetException, since a Single
          // cannot emit null.
          if(_result == null) {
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
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it is freed even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
          // Clears every preference, so a live subscribe() stream next emits an empty list.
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

  // Builds an entity from the cursor's current row by column name, so the column order in the
  // result does not matter.
  private PreferenceEntity __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesPreferenceEntity(Cursor cursor) {
    final PreferenceEntity _entity;
    // A column the query did not return has index -1; id then defaults to 0 and the text fields to
    // null.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfPreferenceName = CursorUtil.getColumnIndex(cursor, "preferenceName");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndex(cursor, "value");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpPreferenceName;
    if (_cursorIndexOfPreferenceName == -1) {
      _tmpPreferenceName = null;
    } else {
      _tmpPreferenceName = cursor.getString(_cursorIndexOfPreferenceName);
    }
    final String _tmpValue;
    if (_cursorIndexOfValue == -1) {
      _tmpValue = null;
    } else {
      _tmpValue = cursor.getString(_cursorIndexOfValue);
    }
    // Arguments are positional and must follow PreferenceEntity's constructor order.
    _entity = new PreferenceEntity(_tmpId,_tmpPreferenceName,_tmpValue);
    return _entity;
  }
}
