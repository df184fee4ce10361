/*
 * Implements AuthorityDao on Room for two-column rows of id and name. Three insertion adapters
 * share one bind and differ only in the conflict clause. Each passes the id through nullif, so an
 * id of 0 leaves the key for SQLite to choose. Blocking and Completable writes each open their own
 * transaction on the shared database. byNameBlocking reads one row directly on the calling thread
 * and releases its query at once, and every row read goes through the single cursor converter.
 */
package com.alreto.aimprosoftchat.database.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase;
import com.alreto.aimprosoftchat.database.room.models.entities.AuthorityEntity;

import io.reactivex.Completable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for the authorities table. A name is stored once: an insert that repeats a
 * stored name is ignored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthorityDao_Impl extends AuthorityDao {
  // The database that every transaction and query in this class runs on.
  private final RoomDatabase __db;

  // INSERT OR REPLACE, behind replace and replaceBlocking.
  private final EntityInsertionAdapter<AuthorityEntity> __insertionAdapterOfAuthorityEntity;

  // INSERT OR IGNORE, behind insertIgnoringBlocking. A row dropped on a conflict yields -1 in
  // place of a rowid.
  private final EntityInsertionAdapter<AuthorityEntity> __insertionAdapterOfAuthorityEntity_1;

  // INSERT OR ABORT, behind insert. A conflict throws and rolls back the transaction of that call.
  private final EntityInsertionAdapter<AuthorityEntity> __insertionAdapterOfAuthorityEntity_2;

  // Deletes by id; the name is not compared.
  private final EntityDeletionOrUpdateAdapter<AuthorityEntity> __deletionAdapterOfAuthorityEntity;

  // Rewrites the name of the row with the given id. The id is bound both as the new value and as
  // the key, so it never changes.
  private final EntityDeletionOrUpdateAdapter<AuthorityEntity> __updateAdapterOfAuthorityEntity;

  public AuthorityDao_Impl(ApplicationDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfAuthorityEntity = new EntityInsertionAdapter<AuthorityEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, so a fresh entity with id 0 gets its key
        // from SQLite. A nonzero id such as 5 is written as 5.
        return "INSERT OR REPLACE INTO `authorities` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorityEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
      }
    };
    this.__insertionAdapterOfAuthorityEntity_1 = new EntityInsertionAdapter<AuthorityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `authorities` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorityEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
      }
    };
    this.__insertionAdapterOfAuthorityEntity_2 = new EntityInsertionAdapter<AuthorityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `authorities` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorityEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
      }
    };
    this.__deletionAdapterOfAuthorityEntity = new EntityDeletionOrUpdateAdapter<AuthorityEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `authorities` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorityEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAuthorityEntity = new EntityDeletionOrUpdateAdapter<AuthorityEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `authorities` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorityEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getId());
      }
    };
  }

  // Returns the rowid of the written row; for an entity with id 0 that is the key SQLite picked.
  @Override
  public long replaceBlocking(final AuthorityEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAuthorityEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> replaceBlocking(final List<? extends AuthorityEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAuthorityEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns -1 when the row conflicts and is ignored, otherwise the rowid of the new row.
  @Override
  public long insertIgnoringBlocking(final AuthorityEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAuthorityEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // One entry per entity, in order, with -1 for each ignored entity. All entries are committed
  // together.
  @Override
  public List<Long> insertIgnoringBlocking(final List<? extends AuthorityEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAuthorityEntity_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred ABORT insert. A conflict fails the Completable and nothing is written.
  @Override
  public Completable insert(final AuthorityEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAuthorityEntity_2.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // List form of insert; one conflict rolls back every entity of that subscription.
  @Override
  public Completable insert(final List<? extends AuthorityEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAuthorityEntity_2.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred replace, run again on each subscription.
  @Override
  public Completable replace(final AuthorityEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAuthorityEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final List<? extends AuthorityEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAuthorityEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes the row with the entity's id. A missing id is not an error.
  @Override
  public void deleteBlocking(final AuthorityEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAuthorityEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by id within one transaction.
  @Override
  public void deleteBlocking(final List<? extends AuthorityEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAuthorityEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delete(final AuthorityEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAuthorityEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final List<? extends AuthorityEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAuthorityEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns the number of updated rows, 0 when no authority has that id.
  @Override
  public int updateBlocking(final AuthorityEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfAuthorityEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable update(final AuthorityEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAuthorityEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final List<? extends AuthorityEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAuthorityEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs the inherited insertOrUpdateBlocking inside one transaction, so its steps commit
  // together.
  @Override
  public long insertOrUpdateBlocking(final AuthorityEntity entity) {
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
  public List<Long> insertOrUpdateBlocking(final List<? extends AuthorityEntity> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdateBlocking(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs at once on the calling thread, unlike the Rx methods. Returns the first row whose name
  // equals this one exactly, or null when there is none.
  @Override
  public AuthorityEntity byNameBlocking(final String name) {
    final String _sql = "SELECT * FROM authorities WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL is never true, so the result is then null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AuthorityEntity _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesAuthorityEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally right after the read, since no Rx wrapper runs this query again.
      _statement.release();
    }
  }

  // Maps the current row to an entity. A missing id column falls back to 0 and a missing name
  // column to null.
  private AuthorityEntity __entityCursorConverter_comAlretoAimprosoftchatDatabaseRoomModelsEntitiesAuthorityEntity(Cursor cursor) {
    final AuthorityEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    _entity = new AuthorityEntity(_tmpId,_tmpName);
    return _entity;
  }
}
