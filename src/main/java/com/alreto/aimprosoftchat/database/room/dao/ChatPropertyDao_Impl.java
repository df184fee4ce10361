/*
 * Implements every write and query of ChatPropertyDao against the chat_properties table through
 * Room. Three insertion adapters differ only in their conflict clause (REPLACE, IGNORE, ABORT) and
 * back the replace, insertIgnoring and plain insert methods. Two more adapters delete or update by
 * id. Blocking methods run at once on the caller's thread and return row ids or counts.
 * Completable and Single methods run their callable only when subscribed, and the Flowable re-runs
 * its query whenever Room reports a change to the table. The insert-or-update overrides wrap the
 * base-class logic in an outer transaction that the per-row writes join.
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
import com.alreto.aimprosoftchat.database.room.models.entities.ChatPropertyEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for the chat_properties table. Every write runs in its own transaction, so a
 * list operation applies every row or none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatPropertyDao_Impl extends ChatPropertyDao {
  // The database every adapter, query and transaction here uses; it is the same object the base
  // class takes its transaction executor from.
  private final RoomDatabase __db;

  // Backs replaceBlocking and replace: a stored row with the same key is removed and the new one
  // written in its place.
  private final EntityInsertionAdapter<ChatPropertyEntity> __insertionAdapterOfChatPropertyEntity;

  // Backs insertIgnoringBlocking: on a conflict nothing is written and SQLite reports rowid -1,
  // which the base insertOrUpdateBlocking reads as a row that already exists.
  private final EntityInsertionAdapter<ChatPropertyEntity> __insertionAdapterOfChatPropertyEntity_1;

  // Backs the Rx insert methods: a duplicate key throws a constraint exception instead of skipping
  // or replacing.
  private final EntityInsertionAdapter<ChatPropertyEntity> __insertionAdapterOfChatPropertyEntity_2;

  private final EntityDeletionOrUpdateAdapter<ChatPropertyEntity> __deletionAdapterOfChatPropertyEntity;

  private final EntityDeletionOrUpdateAdapter<ChatPropertyEntity> __updateAdapterOfChatPropertyEntity;

  // One compiled statement for the table-wide delete(); acquire and release let calls reuse it
  // rather than compile it again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ChatPropertyDao_Impl(ApplicationDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfChatPropertyEntity = new EntityInsertionAdapter<ChatPropertyEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_properties` (`id`,`propertyName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatPropertyEntity value) {
        stmt.bindLong(1, value.getId());
        // Column 1 takes the id, and column 2, propertyName, takes the entity's propertyValue; the
        // cursor converter reads it back the same way.
        stmt.bindString(2, value.getPropertyValue());
      }
    };
    this.__insertionAdapterOfChatPropertyEntity_1 = new EntityInsertionAdapter<ChatPropertyEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `chat_properties` (`id`,`propertyName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatPropertyEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPropertyValue());
      }
    };
    this.__insertionAdapterOfChatPropertyEntity_2 = new EntityInsertionAdapter<ChatPropertyEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `chat_properties` (`id`,`propertyName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatPropertyEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPropertyValue());
      }
    };
    // Matches on id alone; the other fields of the passed entity are not compared.
    this.__deletionAdapterOfChatPropertyEntity = new EntityDeletionOrUpdateAdapter<ChatPropertyEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chat_properties` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatPropertyEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfChatPropertyEntity = new EntityDeletionOrUpdateAdapter<ChatPropertyEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `chat_properties` SET `id` = ?,`propertyName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatPropertyEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPropertyValue());
        // The id is bound twice, as the new value and in the WHERE clause, so the row keeps its
        // key; an entity with id 5 runs SET id = 5, propertyName = … WHERE id = 5.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_properties";
        return _query;
      }
    };
  }

  @Override
  public long replaceBlocking(final ChatPropertyEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId executes the insert and returns SQLite's rowid for the row it wrote.
      long _result = __insertionAdapterOfChatPropertyEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> replaceBlocking(final List<? extends ChatPropertyEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfChatPropertyEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnoringBlocking(final ChatPropertyEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChatPropertyEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoringBlocking(final List<? extends ChatPropertyEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One result per input element, in input order, with -1 wherever the row was skipped; for
      // example, input [new, existing] yields [rowid, -1].
      List<Long> _result = __insertionAdapterOfChatPropertyEntity_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insert(final ChatPropertyEntity entity) {
    // Nothing runs until subscription, and then on the subscribing thread; Room's beginTransaction
    // rejects the main thread unless the database allows main-thread queries.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Under ABORT a duplicate id throws here, the finally block ends the transaction without
          // the success mark, and the exception reaches the subscriber as onError.
          __insertionAdapterOfChatPropertyEntity_2.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<? extends ChatPropertyEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatPropertyEntity_2.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final ChatPropertyEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatPropertyEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final List<? extends ChatPropertyEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatPropertyEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteBlocking(final ChatPropertyEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the delete; its count of removed rows is dropped, so deleting
      // a row that is not stored passes silently.
      __deletionAdapterOfChatPropertyEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBlocking(final List<? extends ChatPropertyEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatPropertyEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delete(final ChatPropertyEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatPropertyEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final List<? extends ChatPropertyEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatPropertyEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateBlocking(final ChatPropertyEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows changed, 0 when no stored row has the entity's id; the base
      // insertOrUpdateBlocking ignores it because it updates only after the insert was skipped.
      int _result = __updateAdapterOfChatPropertyEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable update(final ChatPropertyEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChatPropertyEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final List<? extends ChatPropertyEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChatPropertyEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public long insertOrUpdateBlocking(final ChatPropertyEntity entity) {
    // Outer transaction for the base upsert: insertIgnoringBlocking and updateBlocking each begin
    // a nested transaction that joins this one, so the insert attempt and the update commit
    // together. For example, with id 4 already stored, the insert returns -1, the update rewrites
    // the row, and 4 is returned.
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
  public List<Long> insertOrUpdateBlocking(final List<? extends ChatPropertyEntity> entities) {
    __db.beginTransaction();
    try {
      // The base method maps each entity through the overridden single-entity method, so every row
      // runs in its own nested transaction inside this one.
      List<Long> _result = super.insertOrUpdateBlocking(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<ChatPropertyEntity>> subscribe() {
    final String _sql = "SELECT * FROM chat_properties";
    // The statement is acquired once and reused for every re-query; it goes back to Room only when
    // the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction; the table-name array tells Room's
    // invalidation tracker that a committed write to chat_properties should trigger a fresh
    // emission.
    return RxRoom.createFlowable(__db, false, new String[]{"chat_properties"}, new Callable<List<ChatPropertyEntity>>() {
      @Override
      public List<ChatPropertyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count sizes the list up front; an empty table emits an empty list,
          // not an error.
          final List<ChatPropertyEntity> _result = new ArrayList<ChatPropertyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatPropertyEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesChatPropertyEntity(_cursor);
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
  public Single<List<ChatPropertyEntity>> all() {
    final String _sql = "SELECT * FROM chat_properties";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs once per subscription, so each subscriber sees the table as it stands at that
    // moment.
    return RxRoom.createSingle(new Callable<List<ChatPropertyEntity>>() {
      @Override
      public List<ChatPropertyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatPropertyEntity> _result = new ArrayList<ChatPropertyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatPropertyEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesChatPropertyEntity(_cursor);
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
  public Single<List<ChatPropertyEntity>> all(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM chat_properties WHERE id IN (");
    final int _inputSize = ids.size();
    // One placeholder per id; for example, ids [3, 7] give IN (?,?) with 3 bound at index 1 and 7
    // at index 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound when all(ids) is called, not at subscription, so later changes to the list
    // do not affect the query; a null element binds NULL, which matches no row in an IN test.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<ChatPropertyEntity>>() {
      @Override
      public List<ChatPropertyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatPropertyEntity> _result = new ArrayList<ChatPropertyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatPropertyEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesChatPropertyEntity(_cursor);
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
  public Single<ChatPropertyEntity> first(final long id) {
    final String _sql = "SELECT * FROM chat_properties WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<ChatPropertyEntity>() {
      @Override
      public ChatPropertyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChatPropertyEntity _result;
          // Only the first matching row is read. With none, _result stays null and the Single
          // fails with EmptyResultSetException, because RxJava does not allow a null emission.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesChatPropertyEntity(_cursor);
          } else {
            _result = null;
          }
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
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns for reuse whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
          // Removes every row and discards the count; observers of subscribe() get an empty list
          // once the transaction commits.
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

  // Maps the cursor's current row to an entity without moving the cursor, so callers must position
  // it first.
  private ChatPropertyEntity __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesChatPropertyEntity(Cursor cursor) {
    final ChatPropertyEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    // The propertyName column is read into the entity's propertyValue, the same mapping the
    // adapters use when binding.
    final int _cursorIndexOfPropertyValue = CursorUtil.getColumnIndex(cursor, "propertyName");
    final long _tmpId;
    // getColumnIndex returns -1 for a column missing from the result; the id then defaults to 0
    // and the value to null.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpPropertyValue;
    if (_cursorIndexOfPropertyValue == -1) {
      _tmpPropertyValue = null;
    } else {
      _tmpPropertyValue = cursor.getString(_cursorIndexOfPropertyValue);
    }
    _entity = new ChatPropertyEntity(_tmpId,_tmpPropertyValue);
    return _entity;
  }
}
