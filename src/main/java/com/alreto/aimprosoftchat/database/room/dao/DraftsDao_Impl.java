/*
 * Carries out DraftsDao and its inherited writes against the drafts table, whose columns are id,
 * roomId and draft. Each write uses one of three insertion adapters chosen by conflict rule
 * (replace, ignore or abort), a delete-by-id adapter, an update-by-id adapter, or a shared
 * whole-table delete statement. Blocking forms run at once and return rowids or changed-row
 * counts. Completable forms hold back the same work until they are subscribed. Reads take a pooled
 * query and bind its arguments when the method is called, run it when the Rx source is subscribed,
 * and map each row through the cursor converter at the end.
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
import com.alreto.aimprosoftchat.database.room.models.entities.DraftEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for the drafts table. Every write runs in its own transaction, so a list
 * operation applies every row or none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftsDao_Impl extends DraftsDao {
  // The database that every statement and transaction here runs on; the same object is handed to
  // the base class.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter behind replace and replaceBlocking: a row that clashes on a key is
  // deleted and the new one is written in its place.
  private final EntityInsertionAdapter<DraftEntity> __insertionAdapterOfDraftEntity;

  // INSERT OR IGNORE adapter behind insertIgnoringBlocking: a clashing row stays as stored and the
  // new one is skipped.
  private final EntityInsertionAdapter<DraftEntity> __insertionAdapterOfDraftEntity_1;

  // INSERT OR ABORT adapter behind both insert overloads: a clash throws, so the enclosing
  // transaction ends without being marked successful and is rolled back.
  private final EntityInsertionAdapter<DraftEntity> __insertionAdapterOfDraftEntity_2;

  // Deletes by id alone; the roomId and draft of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<DraftEntity> __deletionAdapterOfDraftEntity;

  // Rewrites every column of the row whose id equals the entity's id, using the entity's values.
  private final EntityDeletionOrUpdateAdapter<DraftEntity> __updateAdapterOfDraftEntity;

  // Whole-table delete that is compiled once and reused by delete(); it is acquired and released
  // around each run.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DraftsDao_Impl(ApplicationDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfDraftEntity = new EntityInsertionAdapter<DraftEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so 0 stands for a draft that has no id yet; for an
        // integer primary key SQLite then assigns a fresh one. Example: id 0 goes in as NULL and
        // gets a new key, while id 12 goes in as 12.
        return "INSERT OR REPLACE INTO `drafts` (`id`,`roomId`,`draft`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftEntity value) {
        // Bind indexes follow the column list in createQuery: 1 is id, 2 is roomId, 3 is draft.
        // Changing one of them means changing the other.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindString(3, value.getDraft());
      }
    };
    this.__insertionAdapterOfDraftEntity_1 = new EntityInsertionAdapter<DraftEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the replace adapter; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `drafts` (`id`,`roomId`,`draft`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindString(3, value.getDraft());
      }
    };
    this.__insertionAdapterOfDraftEntity_2 = new EntityInsertionAdapter<DraftEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings again, with ABORT: a clash raises a constraint error instead
        // of changing any row.
        return "INSERT OR ABORT INTO `drafts` (`id`,`roomId`,`draft`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindString(3, value.getDraft());
      }
    };
    this.__deletionAdapterOfDraftEntity = new EntityDeletionOrUpdateAdapter<DraftEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `drafts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDraftEntity = new EntityDeletionOrUpdateAdapter<DraftEntity>(__db) {
      @Override
      public String createQuery() {
        // The last placeholder is the WHERE key and receives the id a second time, so setting id
        // only writes back the value the row was matched on.
        return "UPDATE OR ABORT `drafts` SET `id` = ?,`roomId` = ?,`draft` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindString(3, value.getDraft());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM drafts";
        return _query;
      }
    };
  }

  // Inserts or replaces one draft and returns the rowid that executeInsert reports; for id 0 that
  // is the freshly assigned key. setTransactionSuccessful is reached only when the insert returns,
  // so on an exception endTransaction rolls the write back.
  @Override
  public long replaceBlocking(final DraftEntity entity) {
    // Blocking writes first check that the caller is not inside a suspending transaction; the
    // Completable forms below do not make this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDraftEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> replaceBlocking(final List<? extends DraftEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDraftEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // When a clash causes the insert to be ignored, executeInsert reports no new row, and the value
  // returned is -1 instead of a rowid.
  @Override
  public long insertIgnoringBlocking(final DraftEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDraftEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoringBlocking(final List<? extends DraftEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDraftEntity_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until the Completable is subscribed, and each subscription runs the insert again
  // inside its own transaction. A clash makes the Completable end with the constraint error.
  @Override
  public Completable insert(final DraftEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDraftEntity_2.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<? extends DraftEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDraftEntity_2.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final DraftEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDraftEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final List<? extends DraftEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDraftEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes the row whose id equals the entity's id; when no such row exists, nothing changes and
  // no error is raised.
  @Override
  public void deleteBlocking(final DraftEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDraftEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every entity's delete runs inside the one transaction, so a failure part way through undoes
  // the deletes before it.
  @Override
  public void deleteBlocking(final List<? extends DraftEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDraftEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred single delete that runs again on every subscription; a second run finds no row and
  // changes nothing.
  @Override
  public Completable delete(final DraftEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDraftEntity.handle(entity);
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
  public Completable delete(final List<? extends DraftEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDraftEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns how many rows the update changed: 1 when a draft with that id is stored, 0 when none
  // is. In the 0 case nothing is inserted.
  @Override
  public int updateBlocking(final DraftEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfDraftEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred update; the changed-row count is dropped, so a missing draft completes without error.
  @Override
  public Completable update(final DraftEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDraftEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates each draft of the list by its id in one transaction; ids that are not stored are
  // passed over without error.
  @Override
  public Completable update(final List<? extends DraftEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDraftEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs the base class's insertOrUpdateBlocking inside a transaction opened here, so everything
  // it writes commits or rolls back together. Any transaction it begins on the same thread nests
  // inside this one.
  @Override
  public long insertOrUpdateBlocking(final DraftEntity entity) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdateBlocking(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the same wrapping; one transaction covers every entity the base implementation
  // handles.
  @Override
  public List<Long> insertOrUpdateBlocking(final List<? extends DraftEntity> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdateBlocking(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the whole table on subscription, and again each time Room reports the drafts table
  // invalidated, running the same statement each time. The false flag means the read is not
  // wrapped in a transaction.
  @Override
  public Flowable<List<DraftEntity>> subscribe() {
    final String _sql = "SELECT * FROM drafts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array decides re-emission: writes to any table not listed do not produce a
    // new list.
    return RxRoom.createFlowable(__db, false, new String[]{"drafts"}, new Callable<List<DraftEntity>>() {
      @Override
      public List<DraftEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front so it does not grow while rows are copied.
          final List<DraftEntity> _result = new ArrayList<DraftEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DraftEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesDraftEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this callable is garbage collected,
      // because the Flowable may run it again at any later invalidation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DraftEntity>> all() {
    // Reads once per subscription; subscribing again runs the query against the table as it is
    // then, and no updates follow.
    final String _sql = "SELECT * FROM drafts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DraftEntity>>() {
      @Override
      public List<DraftEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DraftEntity> _result = new ArrayList<DraftEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DraftEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesDraftEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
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

  @Override
  public Single<List<DraftEntity>> all(final List<Long> ids) {
    // The IN list gets one placeholder per id when the method is called. Example: ids [4, 9, 11]
    // give IN (?,?,?) bound to 4, 9 and 11. An empty list gives IN (), which SQLite accepts and
    // which matches no row.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM drafts WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id is bound as NULL, which equals nothing under IN, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<DraftEntity>>() {
      @Override
      public List<DraftEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DraftEntity> _result = new ArrayList<DraftEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DraftEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesDraftEntity(_cursor);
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
  public Single<DraftEntity> first(final long id) {
    // Only the first row is read; any further rows the cursor holds are ignored.
    final String _sql = "SELECT * FROM drafts WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<DraftEntity>() {
      @Override
      public DraftEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DraftEntity _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesDraftEntity(_cursor);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so throwing inside the callable makes the Single fail with
          // EmptyResultSetException, whose message carries the SQL text.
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

  // Clears every draft with one statement. The shared statement is taken before the transaction
  // and given back in the finally after it ends, even when the delete fails, so the next delete()
  // can reuse it.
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

  // Finds each column by name rather than by position, so the column order of SELECT * does not
  // matter. A column the cursor lacks gives 0 for id and roomId and null for draft.
  private DraftEntity __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesDraftEntity(Cursor cursor) {
    final DraftEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfRoomId = CursorUtil.getColumnIndex(cursor, "roomId");
    final int _cursorIndexOfDraft = CursorUtil.getColumnIndex(cursor, "draft");
    final long _tmpId;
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
    final String _tmpDraft;
    if (_cursorIndexOfDraft == -1) {
      _tmpDraft = null;
    } else {
      _tmpDraft = cursor.getString(_cursorIndexOfDraft);
    }
    _entity = new DraftEntity(_tmpId,_tmpRoomId,_tmpDraft);
    return _entity;
  }
}
