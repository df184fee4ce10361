/*
 * Implements the message_links DAO on Room. Each write method wraps one adapter or shared
 * statement in a transaction on the database, and each read binds any arguments into a pooled
 * query and turns cursor rows into entities through the converter at the end. The three insertion
 * adapters differ only in how they handle conflicts: REPLACE backs replace and replaceBlocking,
 * IGNORE backs insertIgnoringBlocking, and ABORT backs insert. Methods returning Completable,
 * Single or Flowable do nothing until subscribed and run again on each subscription, while the
 * Blocking methods and deleteAllForMessage run at once on the calling thread. Read queries are
 * acquired and bound when the read method is called, not when it is subscribed, and go back to the
 * pool only when the callable holding them is finalized.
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
import com.alreto.aimprosoftchat.database.room.models.entities.MessageLinkEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for the message_links table. Every write runs in its own transaction, so a
 * list operation applies every row or none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageLinksDao_Impl extends MessageLinksDao {
  // Every transaction and query below goes through this one handle, the same object passed to the
  // superclass.
  private final RoomDatabase __db;

  // REPLACE adapter behind replace and replaceBlocking: when the new row clashes with a stored one
  // on a unique key such as id, SQLite deletes the stored row and inserts this one, so writing an
  // existing id overwrites it instead of failing.
  private final EntityInsertionAdapter<MessageLinkEntity> __insertionAdapterOfMessageLinkEntity;

  // IGNORE adapter behind insertIgnoringBlocking: a clashing row is skipped without error, and the
  // stored row stays as it was.
  private final EntityInsertionAdapter<MessageLinkEntity> __insertionAdapterOfMessageLinkEntity_1;

  // ABORT adapter behind insert: a clash makes the statement throw, so the enclosing transaction
  // is never marked successful and rolls back.
  private final EntityInsertionAdapter<MessageLinkEntity> __insertionAdapterOfMessageLinkEntity_2;

  // Deletes by id alone; the entity's other fields need not match the stored row.
  private final EntityDeletionOrUpdateAdapter<MessageLinkEntity> __deletionAdapterOfMessageLinkEntity;

  private final EntityDeletionOrUpdateAdapter<MessageLinkEntity> __updateAdapterOfMessageLinkEntity;

  // Reusable compiled DELETE for delete(). acquire returns the cached statement, or a new one if
  // another caller holds it, and release hands it back.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Uses the same sharing scheme for deleteAllForMessage; its one parameter is bound again on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForMessage;

  public MessageLinksDao_Impl(ApplicationDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfMessageLinkEntity = new EntityInsertionAdapter<MessageLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, so SQLite assigns the row id. For example, an
        // entity with id 0 becomes a new row whose id insertAndReturnId reports, while an entity
        // with id 42 writes row 42.
        return "INSERT OR REPLACE INTO `message_links` (`id`,`url`,`messageId`,`appName`,`type`,`title`,`description`,`favIconUrl`,`imageContentUrl`,`imageContentSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageLinkEntity value) {
        // Positions follow the column list above, so appName takes getApplicationName. bindString
        // throws on null, so every text field must be non-null before it is written.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getUrl());
        stmt.bindLong(3, value.getMessageId());
        stmt.bindString(4, value.getApplicationName());
        stmt.bindString(5, value.getType());
        stmt.bindString(6, value.getTitle());
        stmt.bindString(7, value.getDescription());
        stmt.bindString(8, value.getFavIconUrl());
        stmt.bindString(9, value.getImageContentUrl());
        stmt.bindLong(10, value.getImageContentSize());
      }
    };
    this.__insertionAdapterOfMessageLinkEntity_1 = new EntityInsertionAdapter<MessageLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the REPLACE adapter; only the conflict clause differs, so
        // the three bind methods must change together.
        return "INSERT OR IGNORE INTO `message_links` (`id`,`url`,`messageId`,`appName`,`type`,`title`,`description`,`favIconUrl`,`imageContentUrl`,`imageContentSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageLinkEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getUrl());
        stmt.bindLong(3, value.getMessageId());
        stmt.bindString(4, value.getApplicationName());
        stmt.bindString(5, value.getType());
        stmt.bindString(6, value.getTitle());
        stmt.bindString(7, value.getDescription());
        stmt.bindString(8, value.getFavIconUrl());
        stmt.bindString(9, value.getImageContentUrl());
        stmt.bindLong(10, value.getImageContentSize());
      }
    };
    this.__insertionAdapterOfMessageLinkEntity_2 = new EntityInsertionAdapter<MessageLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // ABORT is SQLite's default conflict action, written out here; a duplicate id raises a
        // constraint exception.
        return "INSERT OR ABORT INTO `message_links` (`id`,`url`,`messageId`,`appName`,`type`,`title`,`description`,`favIconUrl`,`imageContentUrl`,`imageContentSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageLinkEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getUrl());
        stmt.bindLong(3, value.getMessageId());
        stmt.bindString(4, value.getApplicationName());
        stmt.bindString(5, value.getType());
        stmt.bindString(6, value.getTitle());
        stmt.bindString(7, value.getDescription());
        stmt.bindString(8, value.getFavIconUrl());
        stmt.bindString(9, value.getImageContentUrl());
        stmt.bindLong(10, value.getImageContentSize());
      }
    };
    this.__deletionAdapterOfMessageLinkEntity = new EntityDeletionOrUpdateAdapter<MessageLinkEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `message_links` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageLinkEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMessageLinkEntity = new EntityDeletionOrUpdateAdapter<MessageLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included. The WHERE clause matches the same id, bound
        // again at position 11, so the row keeps its id, and with OR ABORT a clash throws.
        return "UPDATE OR ABORT `message_links` SET `id` = ?,`url` = ?,`messageId` = ?,`appName` = ?,`type` = ?,`title` = ?,`description` = ?,`favIconUrl` = ?,`imageContentUrl` = ?,`imageContentSize` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageLinkEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getUrl());
        stmt.bindLong(3, value.getMessageId());
        stmt.bindString(4, value.getApplicationName());
        stmt.bindString(5, value.getType());
        stmt.bindString(6, value.getTitle());
        stmt.bindString(7, value.getDescription());
        stmt.bindString(8, value.getFavIconUrl());
        stmt.bindString(9, value.getImageContentUrl());
        stmt.bindLong(10, value.getImageContentSize());
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_links";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_links WHERE messageId = ?";
        return _query;
      }
    };
  }

  @Override
  public long replaceBlocking(final MessageLinkEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For REPLACE, the returned id is that of the row now holding the data; it is newly assigned
      // when the entity's id was 0.
      long _result = __insertionAdapterOfMessageLinkEntity.insertAndReturnId(entity);
      // Success is marked only after the write, so an exception skips this line and endTransaction
      // in finally rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> replaceBlocking(final List<? extends MessageLinkEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity, in list order; an empty list writes nothing and returns an
      // empty list.
      List<Long> _result = __insertionAdapterOfMessageLinkEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnoringBlocking(final MessageLinkEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An ignored insert returns -1 instead of a row id, which is how a caller tells a skipped
      // entity from a stored one.
      long _result = __insertionAdapterOfMessageLinkEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoringBlocking(final List<? extends MessageLinkEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Skipped entities show up as -1 at their position; for example, stored, clashing, stored
      // gives [id, -1, id].
      List<Long> _result = __insertionAdapterOfMessageLinkEntity_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insert(final MessageLinkEntity entity) {
    // fromCallable defers the write until subscription and repeats it on each one. Subscribing
    // twice stores an id-0 entity as two rows, while an entity with a set id fails the second time
    // on the ABORT clash.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction runs on the subscribing thread, so the caller's scheduler decides where
        // the database work happens.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageLinkEntity_2.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<? extends MessageLinkEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The first clashing entity stops the loop, and its exception reaches the subscriber as
          // onError.
          __insertionAdapterOfMessageLinkEntity_2.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final MessageLinkEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses insert rather than insertAndReturnId, so the assigned id is not passed on;
          // replaceBlocking returns it.
          __insertionAdapterOfMessageLinkEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final List<? extends MessageLinkEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageLinkEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteBlocking(final MessageLinkEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which is dropped here; an id with no row is not
      // an error.
      __deletionAdapterOfMessageLinkEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBlocking(final List<? extends MessageLinkEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity and sums the counts, which this method also
      // drops.
      __deletionAdapterOfMessageLinkEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delete(final MessageLinkEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMessageLinkEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final List<? extends MessageLinkEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMessageLinkEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateBlocking(final MessageLinkEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rows changed: 1 when a row with this id exists and 0 when none does. An update
      // never creates a row.
      int _result = __updateAdapterOfMessageLinkEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable update(final MessageLinkEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The row count is dropped, so updating an id that is not stored still completes
          // normally.
          __updateAdapterOfMessageLinkEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final List<? extends MessageLinkEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is updated by its own id; entities that match nothing are passed over.
          __updateAdapterOfMessageLinkEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public long insertOrUpdateBlocking(final MessageLinkEntity entity) {
    // This transaction wraps the inherited logic, so whatever it writes commits or rolls back as
    // one unit. Any transaction that logic opens nests inside this one and commits only when this
    // outer one ends.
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
  public List<Long> insertOrUpdateBlocking(final List<? extends MessageLinkEntity> entities) {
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
  public Flowable<List<MessageLinkEntity>> subscribe() {
    final String _sql = "SELECT * FROM message_links";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing message_links makes Room's invalidation tracker re-run the callable and emit a fresh
    // full list after each committed change to that table, including this DAO's own writes. The
    // false argument means the query itself is not run in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"message_links"}, new Callable<List<MessageLinkEntity>>() {
      @Override
      public List<MessageLinkEntity> call() throws Exception {
        // The false argument asks for the cursor as it is, not copied into memory, and null means
        // the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front; an empty table yields an empty list, not an error.
          final List<MessageLinkEntity> _result = new ArrayList<MessageLinkEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageLinkEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageLinkEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if row conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to the pool only when this callable is garbage-collected, so
        // it stays bound for every re-run.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MessageLinkEntity>> all() {
    final String _sql = "SELECT * FROM message_links";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the query once per subscription and, unlike subscribe, does not watch the
    // table.
    return RxRoom.createSingle(new Callable<List<MessageLinkEntity>>() {
      @Override
      public List<MessageLinkEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MessageLinkEntity> _result = new ArrayList<MessageLinkEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageLinkEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageLinkEntity(_cursor);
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
  public Single<List<MessageLinkEntity>> all(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM message_links WHERE id IN (");
    final int _inputSize = ids.size();
    // For ids [5, 9], this appends ?,? and the loop below binds 5 at index 1 and 9 at index 2. An
    // empty list leaves IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The SQL and its bindings are fixed here, at call time, so changing the ids list after this
    // call does not alter what a later subscription reads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        // A null element binds NULL, which equals no id, so it adds no row.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<MessageLinkEntity>>() {
      @Override
      public List<MessageLinkEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Rows come back in the order SQLite returns them, not in the order of ids.
          final List<MessageLinkEntity> _result = new ArrayList<MessageLinkEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageLinkEntity _item;
            _item = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageLinkEntity(_cursor);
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
  public Single<MessageLinkEntity> first(final long id) {
    final String _sql = "SELECT * FROM message_links WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<MessageLinkEntity>() {
      @Override
      public MessageLinkEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MessageLinkEntity _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageLinkEntity(_cursor);
          } else {
            _result = null;
          }
          // A missing row becomes an EmptyResultSetException delivered to onError, since a Single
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
        // so it returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
          // Removes every row, after which an open subscribe() stream emits an empty list.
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

  // Runs at once on the calling thread, with no Rx wrapper. A messageId with no links deletes
  // nothing and does not fail.
  @Override
  public void deleteAllForMessage(final long messageId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released in finally, after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForMessage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, messageId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllForMessage.release(_stmt);
    }
  }

  // Decodes the cursor's current row by column name, so it does not depend on the column order
  // that SELECT * returns.
  private MessageLinkEntity __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesMessageLinkEntity(Cursor cursor) {
    final MessageLinkEntity _entity;
    // getColumnIndex gives -1 for a column the query did not return, and each such field then
    // falls back to 0 or null below.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(cursor, "messageId");
    // The appName column feeds the applicationName field.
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
      // Written with bindLong but read back as an int to match the entity's constructor.
      _tmpImageContentSize = cursor.getInt(_cursorIndexOfImageContentSize);
    }
    // Arguments are positional, so their order must follow MessageLinkEntity's constructor.
    _entity = new MessageLinkEntity(_tmpId,_tmpUrl,_tmpMessageId,_tmpApplicationName,_tmpType,_tmpTitle,_tmpDescription,_tmpFavIconUrl,_tmpImageContentUrl,_tmpImageContentSize);
    return _entity;
  }
}
