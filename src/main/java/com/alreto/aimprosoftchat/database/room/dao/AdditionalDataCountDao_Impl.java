/*
 * Implements AdditionalDataCountDao on Room. The constructor prepares one insertion adapter per
 * conflict policy (replace, ignore, abort), a delete-by-id adapter, an update-by-id adapter and
 * two shared DELETE statements, all on one database. Blocking methods do their write at once on
 * the calling thread and return rowids or counts. Completable methods do the same write only when
 * subscribed, and again on each subscription. Reads bind their arguments when called, and RxRoom
 * runs them per subscription. Every row read passes through the one cursor converter, which undoes
 * the DateConverter mapping for created.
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
import com.alreto.aimprosoftchat.database.room.converters.DateConverter;
import com.alreto.aimprosoftchat.database.room.models.entities.AdditionalDataCountEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for the additional_data_count table, one row of counters per room. Every write
 * runs in its own transaction, so a list operation applies every row or none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdditionalDataCountDao_Impl extends AdditionalDataCountDao {
  // The same instance handed to super; every transaction and query in this class begins and ends
  // on it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter behind replace and replaceBlocking: a conflicting stored row is
  // deleted and the new one inserted.
  private final EntityInsertionAdapter<AdditionalDataCountEntity> __insertionAdapterOfAdditionalDataCountEntity;

  // INSERT OR IGNORE adapter behind insertIgnoringBlocking: on a conflict the stored row stays,
  // the new one is dropped, and -1 comes back in place of a rowid.
  private final EntityInsertionAdapter<AdditionalDataCountEntity> __insertionAdapterOfAdditionalDataCountEntity_1;

  // INSERT OR ABORT adapter behind insert: a conflict throws, which fails the Completable and
  // rolls back the whole call, a whole list included.
  private final EntityInsertionAdapter<AdditionalDataCountEntity> __insertionAdapterOfAdditionalDataCountEntity_2;

  // Deletes by id alone; no other field of the passed entity is read.
  private final EntityDeletionOrUpdateAdapter<AdditionalDataCountEntity> __deletionAdapterOfAdditionalDataCountEntity;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<AdditionalDataCountEntity> __updateAdapterOfAdditionalDataCountEntity;

  // Shared statement for delete(), which empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement for delete(roomId), bound anew on each call.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  // Used in both directions: created becomes epoch millis when a row is bound, and millis become a
  // Date when a row is read.
  private final DateConverter __dateConverter = new DateConverter();

  public AdditionalDataCountDao_Impl(ApplicationDatabase __db) {
    super(__db);
    this.__db = __db;
    // All three insert adapters bind the same eight columns in the same order and differ only in
    // the conflict clause. The id is bound as given, with no nullif, so an entity with id 0 is
    // stored under id 0.
    this.__insertionAdapterOfAdditionalDataCountEntity = new EntityInsertionAdapter<AdditionalDataCountEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `additional_data_count` (`id`,`roomId`,`pinnedMessages`,`uploadedFiles`,`starredMessages`,`author`,`owner`,`created`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalDataCountEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindLong(3, value.getPinnedMessages());
        stmt.bindLong(4, value.getUploadedFiles());
        stmt.bindLong(5, value.getStarredMessages());
        stmt.bindLong(6, value.getAuthor());
        stmt.bindLong(7, value.getOwner());
        final long _tmp;
        // created passes through DateConverter, so a Date holding 1500 epoch millis is bound as
        // the long 1500.
        _tmp = __dateConverter.dateToTimestamp(value.getCreated());
        stmt.bindLong(8, _tmp);
      }
    };
    this.__insertionAdapterOfAdditionalDataCountEntity_1 = new EntityInsertionAdapter<AdditionalDataCountEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `additional_data_count` (`id`,`roomId`,`pinnedMessages`,`uploadedFiles`,`starredMessages`,`author`,`owner`,`created`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalDataCountEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindLong(3, value.getPinnedMessages());
        stmt.bindLong(4, value.getUploadedFiles());
        stmt.bindLong(5, value.getStarredMessages());
        stmt.bindLong(6, value.getAuthor());
        stmt.bindLong(7, value.getOwner());
        final long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreated());
        stmt.bindLong(8, _tmp);
      }
    };
    this.__insertionAdapterOfAdditionalDataCountEntity_2 = new EntityInsertionAdapter<AdditionalDataCountEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `additional_data_count` (`id`,`roomId`,`pinnedMessages`,`uploadedFiles`,`starredMessages`,`author`,`owner`,`created`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalDataCountEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindLong(3, value.getPinnedMessages());
        stmt.bindLong(4, value.getUploadedFiles());
        stmt.bindLong(5, value.getStarredMessages());
        stmt.bindLong(6, value.getAuthor());
        stmt.bindLong(7, value.getOwner());
        final long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreated());
        stmt.bindLong(8, _tmp);
      }
    };
    this.__deletionAdapterOfAdditionalDataCountEntity = new EntityDeletionOrUpdateAdapter<AdditionalDataCountEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `additional_data_count` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalDataCountEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAdditionalDataCountEntity = new EntityDeletionOrUpdateAdapter<AdditionalDataCountEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `additional_data_count` SET `id` = ?,`roomId` = ?,`pinnedMessages` = ?,`uploadedFiles` = ?,`starredMessages` = ?,`author` = ?,`owner` = ?,`created` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalDataCountEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindLong(3, value.getPinnedMessages());
        stmt.bindLong(4, value.getUploadedFiles());
        stmt.bindLong(5, value.getStarredMessages());
        stmt.bindLong(6, value.getAuthor());
        stmt.bindLong(7, value.getOwner());
        final long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreated());
        stmt.bindLong(8, _tmp);
        // The ninth placeholder is the WHERE key. It gets the same id as the SET clause, so an
        // update can never move a row to another id.
        stmt.bindLong(9, value.getId());
      }
    };
    // SharedSQLiteStatement compiles its query once and hands out the same statement again, so
    // each acquire in the delete methods must be paired with a release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM additional_data_count";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM additional_data_count WHERE roomId = ?";
        return _query;
      }
    };
  }

  // Returns the rowid of the row written. With REPLACE this is the new row's rowid even when a
  // stored row was replaced.
  @Override
  public long replaceBlocking(final AdditionalDataCountEntity entity) {
    // Room throws here if the call comes from a coroutine context that inherited a suspending
    // transaction running on another thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAdditionalDataCountEntity.insertAndReturnId(entity);
      // This only marks the transaction for commit. If the insert threw, this step is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Reached on success and failure alike, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  // Returns one rowid per entity, in list order. An exception on any entity also rolls back the
  // entities already written in this call.
  @Override
  public List<Long> replaceBlocking(final List<? extends AdditionalDataCountEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAdditionalDataCountEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // A conflicting entity changes nothing and yields -1, and the transaction still commits.
  @Override
  public long insertIgnoringBlocking(final AdditionalDataCountEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAdditionalDataCountEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The result lines up with the input: for three entities where only the second conflicts, the
  // second entry is -1 and the other two hold their rowids.
  @Override
  public List<Long> insertIgnoringBlocking(final List<? extends AdditionalDataCountEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAdditionalDataCountEntity_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until subscription, and each subscription inserts again. A second subscription
  // that hits the now-stored row therefore fails under ABORT.
  @Override
  public Completable insert(final AdditionalDataCountEntity entity) {
    // fromCallable runs call() on the subscribing thread, so the caller's scheduler decides where
    // the write happens.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid is discarded. A constraint conflict throws out of call() before
          // setTransactionSuccessful, so nothing is committed.
          __insertionAdapterOfAdditionalDataCountEntity_2.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // All or nothing: if the third of five entities conflicts, the first two are rolled back and the
  // Completable errors.
  @Override
  public Completable insert(final List<? extends AdditionalDataCountEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAdditionalDataCountEntity_2.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred REPLACE that reports only completion or an error, never rowids.
  @Override
  public Completable replace(final AdditionalDataCountEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAdditionalDataCountEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Every entity is replaced under a single transaction per subscription.
  @Override
  public Completable replace(final List<? extends AdditionalDataCountEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAdditionalDataCountEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Removes the row carrying the entity's id. An id that is not stored deletes nothing and raises
  // no error.
  @Override
  public void deleteBlocking(final AdditionalDataCountEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdditionalDataCountEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the delete once per entity, and the surrounding transaction makes those
  // deletes one unit.
  @Override
  public void deleteBlocking(final List<? extends AdditionalDataCountEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdditionalDataCountEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred form of deleteBlocking; the count of removed rows is dropped.
  @Override
  public Completable delete(final AdditionalDataCountEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAdditionalDataCountEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred list delete; one transaction per subscription covers every entity.
  @Override
  public Completable delete(final List<? extends AdditionalDataCountEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAdditionalDataCountEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns the number of rows changed: 1 when the id is stored, 0 when it is not. In the second
  // case nothing is inserted.
  @Override
  public int updateBlocking(final AdditionalDataCountEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfAdditionalDataCountEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Completes normally even when no row matched, since the count from handle is discarded.
  @Override
  public Completable update(final AdditionalDataCountEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAdditionalDataCountEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates each entity by its id within one transaction, so an abort on any entity undoes the
  // rest.
  @Override
  public Completable update(final List<? extends AdditionalDataCountEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAdditionalDataCountEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Wraps the inherited insertOrUpdateBlocking in one transaction, so whatever statements it
  // issues commit or roll back together.
  @Override
  public long insertOrUpdateBlocking(final AdditionalDataCountEntity entity) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdateBlocking(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form: the writes for every entity are committed together, or none are.
  @Override
  public List<Long> insertOrUpdateBlocking(final List<? extends AdditionalDataCountEntity> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdateBlocking(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the whole table at once, then again each time Room records a change to
  // additional_data_count, such as any committed write in this class.
  @Override
  public Flowable<List<AdditionalDataCountEntity>> subscribe() {
    final String _sql = "SELECT * FROM additional_data_count";
    // Acquired once per subscribe() call and reused by every re-run of the query. finalize hands
    // it back to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array decides which invalidations trigger a re-query; false keeps the query
    // outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"additional_data_count"}, new Callable<List<AdditionalDataCountEntity>>() {
      @Override
      public List<AdditionalDataCountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front. An empty table gives an empty list, not an error.
          final List<AdditionalDataCountEntity> _result = new ArrayList<AdditionalDataCountEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdditionalDataCountEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesAdditionalDataCountEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage collected, because the
      // Flowable may still need to run it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of every row, run again on each subscription. An empty table emits an empty
  // list.
  @Override
  public Single<List<AdditionalDataCountEntity>> all() {
    final String _sql = "SELECT * FROM additional_data_count";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AdditionalDataCountEntity>>() {
      @Override
      public List<AdditionalDataCountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AdditionalDataCountEntity> _result = new ArrayList<AdditionalDataCountEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdditionalDataCountEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesAdditionalDataCountEntity(_cursor);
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

  // The SQL is built and the ids bound when all(ids) is called, not at subscription. Later changes
  // to the list therefore do not reach the query.
  @Override
  public Single<List<AdditionalDataCountEntity>> all(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM additional_data_count WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one comma-separated ? per id: three ids give "IN (?,?,?)" and an argument count of
    // 3, while an empty list appends none.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters are 1-based, so the first id binds at index 1 and the third at index 3.
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds NULL, which IN never matches, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<AdditionalDataCountEntity>>() {
      @Override
      public List<AdditionalDataCountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AdditionalDataCountEntity> _result = new ArrayList<AdditionalDataCountEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdditionalDataCountEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesAdditionalDataCountEntity(_cursor);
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

  // Reads only the first row for that id; the converter is applied to that row alone.
  @Override
  public Single<AdditionalDataCountEntity> firstById(final long id) {
    final String _sql = "SELECT * FROM additional_data_count WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<AdditionalDataCountEntity>() {
      @Override
      public AdditionalDataCountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AdditionalDataCountEntity _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesAdditionalDataCountEntity(_cursor);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row becomes EmptyResultSetException and the
          // Single fails with it.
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

  // Same shape as firstById, but keyed on roomId. When several rows share the roomId, LIMIT 1
  // keeps one, and no ORDER BY decides which.
  @Override
  public Single<AdditionalDataCountEntity> first(final long roomId) {
    final String _sql = "SELECT * FROM additional_data_count WHERE roomId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    return RxRoom.createSingle(new Callable<AdditionalDataCountEntity>() {
      @Override
      public AdditionalDataCountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AdditionalDataCountEntity _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesAdditionalDataCountEntity(_cursor);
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

  // Empties the table in one statement. On an empty table it completes with nothing removed.
  @Override
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement goes back even when the delete throws.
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

  @Override
  public Completable delete(final long roomId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
        int _argIndex = 1;
        // The roomId is bound on every call, overwriting whatever the reused statement held
        // before.
        _stmt.bindLong(_argIndex, roomId);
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

  // Builds one entity from the cursor's current row, so callers must position the cursor first.
  // Columns are looked up by name on every call, so their order in the result does not matter.
  private AdditionalDataCountEntity __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesAdditionalDataCountEntity(Cursor cursor) {
    final AdditionalDataCountEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfRoomId = CursorUtil.getColumnIndex(cursor, "roomId");
    final int _cursorIndexOfPinnedMessages = CursorUtil.getColumnIndex(cursor, "pinnedMessages");
    final int _cursorIndexOfUploadedFiles = CursorUtil.getColumnIndex(cursor, "uploadedFiles");
    final int _cursorIndexOfStarredMessages = CursorUtil.getColumnIndex(cursor, "starredMessages");
    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndex(cursor, "author");
    final int _cursorIndexOfOwner = CursorUtil.getColumnIndex(cursor, "owner");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    final long _tmpId;
    // -1 means the column is absent from the result. Each long then falls back to 0 and created
    // falls back to null, but SELECT * always supplies every column.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final long _tmpRoomId;
    if (_cursorIndexOfRoomId == -1) {
      _tmpRoomId = 0;
    } else {
      _tmpRoomId = cursor.getLong(_cursorIndexOfRoomId);
    }
    final long _tmpPinnedMessages;
    if (_cursorIndexOfPinnedMessages == -1) {
      _tmpPinnedMessages = 0;
    } else {
      _tmpPinnedMessages = cursor.getLong(_cursorIndexOfPinnedMessages);
    }
    final long _tmpUploadedFiles;
    if (_cursorIndexOfUploadedFiles == -1) {
      _tmpUploadedFiles = 0;
    } else {
      _tmpUploadedFiles = cursor.getLong(_cursorIndexOfUploadedFiles);
    }
    final long _tmpStarredMessages;
    if (_cursorIndexOfStarredMessages == -1) {
      _tmpStarredMessages = 0;
    } else {
      _tmpStarredMessages = cursor.getLong(_cursorIndexOfStarredMessages);
    }
    final long _tmpAuthor;
    if (_cursorIndexOfAuthor == -1) {
      _tmpAuthor = 0;
    } else {
      _tmpAuthor = cursor.getLong(_cursorIndexOfAuthor);
    }
    final long _tmpOwner;
    if (_cursorIndexOfOwner == -1) {
      _tmpOwner = 0;
    } else {
      _tmpOwner = cursor.getLong(_cursorIndexOfOwner);
    }
    final Date _tmpCreated;
    if (_cursorIndexOfCreated == -1) {
      _tmpCreated = null;
    } else {
      // Undoes the binding at insert, turning the stored millis back into a Date.
      _tmpCreated = __dateConverter.fromTimestamp(cursor.getLong(_cursorIndexOfCreated));
    }
    // The argument order must match the entity constructor. Seven of the arguments are long, so
    // swapping two of them would still compile.
    _entity = new AdditionalDataCountEntity(_tmpId,_tmpRoomId,_tmpPinnedMessages,_tmpUploadedFiles,_tmpStarredMessages,_tmpAuthor,_tmpOwner,_tmpCreated);
    return _entity;
  }
}
