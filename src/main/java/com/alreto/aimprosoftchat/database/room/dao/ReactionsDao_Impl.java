/*
 * Stores and reads rows of a `reactions` table, and loads each reaction together with the users
 * linked to it through the `user_messages_reactions` junction table. Writes use three insert
 * statements that differ only in conflict policy (replace, ignore, abort), plus a delete and an
 * update keyed by id. Each write runs in its own database transaction, either at once on the
 * calling thread or only when an RxJava Completable is subscribed. Reads run the reaction query
 * and collect its distinct ids into a LongSparseArray of empty user lists. One batched join query
 * then fills those lists, and a second walk over the same cursor pairs each reaction with its
 * list. The private batch fetcher splits large key sets so that no query exceeds the database's
 * bind-parameter limit.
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
import com.alreto.aimprosoftchat.database.room.models.entities.ReactionEntity;
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity;
import com.alreto.aimprosoftchat.database.room.models.relations.ReactionUsersRelation;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ReactionsDao over one RoomDatabase; every statement object below is built once in the
 * constructor and reused by all later calls on this instance.
 */
@SuppressWarnings("unchecked")
public final class ReactionsDao_Impl extends ReactionsDao {
  /**
   * Database handle used by every method; its beginTransaction, setTransactionSuccessful and
   * endTransaction calls bracket each read and write, and it is the same instance handed to the
   * superclass.
   */
  private final RoomDatabase __db;

  /**
   * Insert used by both replace methods: INSERT OR REPLACE, so a row whose key collides with a
   * stored row replaces it instead of failing.
   */
  private final EntityInsertionAdapter<ReactionEntity> __insertionAdapterOfReactionEntity;

  /**
   * Insert used by insertIgnoringBlocking: INSERT OR IGNORE, so a colliding row is skipped and the
   * stored row stays as it was.
   */
  private final EntityInsertionAdapter<ReactionEntity> __insertionAdapterOfReactionEntity_1;

  /**
   * Insert used by the Completable insert methods: INSERT OR ABORT, so a colliding row raises a
   * constraint error and the surrounding transaction is rolled back.
   */
  private final EntityInsertionAdapter<ReactionEntity> __insertionAdapterOfReactionEntity_2;

  /**
   * Deletes by id alone; the reactionUnicode of the passed entity plays no part in choosing the
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<ReactionEntity> __deletionAdapterOfReactionEntity;

  /**
   * Update keyed by id; it backs updateBlocking and both Completable update methods.
   */
  private final EntityDeletionOrUpdateAdapter<ReactionEntity> __updateAdapterOfReactionEntity;

  /**
   * Statement that empties the whole table; delete() acquires it before use and releases it
   * afterwards so its compiled form can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Passes the database to the superclass as well, so code in ReactionsDao and this class work on
   * the same database.
   */
  public ReactionsDao_Impl(ApplicationDatabase appDatabase) {
    super(appDatabase);
    this.__db = appDatabase;
    this.__insertionAdapterOfReactionEntity = new EntityInsertionAdapter<ReactionEntity>(appDatabase) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an entity id of 0 into NULL, so an entity without an assigned id is
        // written with a NULL id and the table's key rule decides the stored id; for example id 0
        // binds NULL while id 7 binds 7.
        return "INSERT OR REPLACE INTO `reactions` (`id`,`reactionUnicode`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReactionEntity value) {
        // Parameter 1 is the id and parameter 2 the reactionUnicode; a null string goes through
        // bindNull because the platform's bindString does not accept null.
        statement.bindLong(1, value.getId());
        if (value.getReactionUnicode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getReactionUnicode());
        }
      }
    };
    this.__insertionAdapterOfReactionEntity_1 = new EntityInsertionAdapter<ReactionEntity>(appDatabase) {
      @Override
      public String createQuery() {
        // Same columns and binding as the replace insert; only the conflict clause differs, so an
        // existing id leaves the stored row unchanged.
        return "INSERT OR IGNORE INTO `reactions` (`id`,`reactionUnicode`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReactionEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getReactionUnicode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getReactionUnicode());
        }
      }
    };
    this.__insertionAdapterOfReactionEntity_2 = new EntityInsertionAdapter<ReactionEntity>(appDatabase) {
      @Override
      public String createQuery() {
        // Same columns and binding again; with OR ABORT a duplicate id fails the statement instead
        // of replacing or skipping the row.
        return "INSERT OR ABORT INTO `reactions` (`id`,`reactionUnicode`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReactionEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getReactionUnicode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getReactionUnicode());
        }
      }
    };
    this.__deletionAdapterOfReactionEntity = new EntityDeletionOrUpdateAdapter<ReactionEntity>(appDatabase) {
      @Override
      public String createQuery() {
        // Only the id is bound, so any entity carrying the right id removes the row, whatever its
        // other fields hold.
        return "DELETE FROM `reactions` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReactionEntity value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReactionEntity = new EntityDeletionOrUpdateAdapter<ReactionEntity>(appDatabase) {
      @Override
      public String createQuery() {
        // The id is both the new value and the WHERE key, so the id itself never changes and only
        // reactionUnicode is rewritten.
        return "UPDATE OR ABORT `reactions` SET `id` = ?,`reactionUnicode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReactionEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getReactionUnicode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getReactionUnicode());
        }
        // Parameter 3 feeds the WHERE clause with the same id as parameter 1, so the row found is
        // the row rewritten.
        statement.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(appDatabase) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row is removed, whatever its id.
        final String _query = "DELETE FROM reactions";
        return _query;
      }
    };
  }

  @Override
  public long replaceBlocking(final ReactionEntity entity) {
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only if setTransactionSuccessful has run, so an exception from the
    // insert skips that call, rolls the write back and then propagates to the caller.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReactionEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> replaceBlocking(final List<? extends ReactionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfReactionEntity.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnoringBlocking(final ReactionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReactionEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoringBlocking(final List<? extends ReactionEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfReactionEntity_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insert(final ReactionEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReactionEntity_2.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<? extends ReactionEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReactionEntity_2.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final ReactionEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReactionEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final List<? extends ReactionEntity> entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReactionEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteBlocking(final ReactionEntity value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReactionEntity.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBlocking(final List<? extends ReactionEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReactionEntity.handleMultiple(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delete(final ReactionEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfReactionEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final List<? extends ReactionEntity> entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfReactionEntity.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateBlocking(final ReactionEntity value) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfReactionEntity.handle(value);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable update(final ReactionEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfReactionEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final List<? extends ReactionEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfReactionEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public long insertOrUpdateBlocking(final ReactionEntity value) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdateBlocking(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdateBlocking(final List<? extends ReactionEntity> values) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdateBlocking(values);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally after
        // the transaction ends, so it is handed back even when the delete throws.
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
  public Single<ReactionUsersRelation> first(final long id) {
    final String _sql = "SELECT * FROM reactions WHERE id = ?";
    // The id is bound once here, when first() is called, and the same bound statement serves every
    // run of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<ReactionUsersRelation>() {
      @Override
      public ReactionUsersRelation call() throws Exception {
        // One transaction covers both the reaction query and the user query, so both read the same
        // state of the tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails the read if either column is absent, unlike the user
            // fetch below, which tolerates missing columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfReactionUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionUnicode");
            // Maps each reaction id to the list that will receive its users; the same list object
            // is later placed in the relation, so filling it fills the result.
            final LongSparseArray<ArrayList<UserEntity>> _collectionReferenceUsers = new LongSparseArray<ArrayList<UserEntity>>();
            // First pass only gathers keys; a repeated id reuses its existing list instead of
            // making a second one, and a NULL id reads as key 0.
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<UserEntity> _tmpCollection = _collectionReferenceUsers.get(_tmpKey);
              if (_tmpCollection == null) {
                _tmpCollection = new ArrayList<UserEntity>();
                _collectionReferenceUsers.put(_tmpKey, _tmpCollection);
              }
            }
            // Rewinds the cursor, and the users are fetched before any relation is built because
            // the relations hold the very lists the fetch fills.
            _cursor.moveToPosition(-1);
            __fetchRelationshipusersAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesUserEntity(_collectionReferenceUsers);
            final ReactionUsersRelation _result;
            // Only the first row is used; any further rows returned by the query are ignored.
            if(_cursor.moveToFirst()) {
              final ReactionEntity _tmpObject;
              // The entity is built when at least one of its two columns is non-null; a row with
              // both NULL gives a relation whose reaction is null.
              if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfReactionUnicode)) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpReactionUnicode;
                _tmpReactionUnicode = _cursor.getString(_cursorIndexOfReactionUnicode);
                _tmpObject = new ReactionEntity(_tmpId,_tmpReactionUnicode);
              }  else  {
                _tmpObject = null;
              }
              final ArrayList<UserEntity> _tmpUsersCollection;
              final long _tmpKey_1;
              // The key is read from the same column as in the first pass, so the lookup finds the
              // list collected there; the empty-list fallback keeps the relation's user list
              // non-null.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsersCollection = _collectionReferenceUsers.get(_tmpKey_1);
              ArrayList<UserEntity> _tmpUsersCollection_1 = _tmpUsersCollection;
              if (_tmpUsersCollection_1 == null) {
                _tmpUsersCollection_1 = new ArrayList<UserEntity>();
              }
              _result = new ReactionUsersRelation(_tmpObject,_tmpUsersCollection_1);
            } else {
              _result = null;
            }
            // Turns the no-row case into an error; the Single delivers it to its subscriber and
            // the transaction ends without being marked successful.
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

      // The pooled statement is released only when the callable is garbage collected, because the
      // Single may run the callable again on each subscription and still needs the bound
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ReactionUsersRelation>> all() {
    final String _sql = "SELECT * FROM reactions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ReactionUsersRelation>>() {
      @Override
      public List<ReactionUsersRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfReactionUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionUnicode");
            final LongSparseArray<ArrayList<UserEntity>> _collectionReferenceUsers = new LongSparseArray<ArrayList<UserEntity>>();
            // Collects the distinct reaction ids before any relation exists, so the user query
            // below can cover all of them at once.
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<UserEntity> _tmpCollection = _collectionReferenceUsers.get(_tmpKey);
              if (_tmpCollection == null) {
                _tmpCollection = new ArrayList<UserEntity>();
                _collectionReferenceUsers.put(_tmpKey, _tmpCollection);
              }
            }
            // Without this rewind the second loop would start past the last row and return an
            // empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipusersAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesUserEntity(_collectionReferenceUsers);
            // Sized from the row count: one relation per row, kept in the order the query returns
            // them.
            final List<ReactionUsersRelation> _result = new ArrayList<ReactionUsersRelation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ReactionUsersRelation _item;
              final ReactionEntity _tmpObject;
              // Same null test as in first(), written as not-both-null; both forms build the
              // entity unless id and reactionUnicode are both NULL.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfReactionUnicode))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpReactionUnicode;
                _tmpReactionUnicode = _cursor.getString(_cursorIndexOfReactionUnicode);
                _tmpObject = new ReactionEntity(_tmpId,_tmpReactionUnicode);
              }  else  {
                _tmpObject = null;
              }
              final ArrayList<UserEntity> _tmpUsersCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Rows sharing an id get the same list object, so their relations show the same
              // users.
              _tmpUsersCollection = _collectionReferenceUsers.get(_tmpKey_1);
              ArrayList<UserEntity> _tmpUsersCollection_1 = _tmpUsersCollection;
              if (_tmpUsersCollection_1 == null) {
                _tmpUsersCollection_1 = new ArrayList<UserEntity>();
              }
              _item = new ReactionUsersRelation(_tmpObject,_tmpUsersCollection_1);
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

  @Override
  public Flowable<List<ReactionUsersRelation>> subscribe() {
    final String _sql = "SELECT * FROM reactions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable re-runs the callable whenever any of the three listed tables changes, so
    // editing a reaction, a user or a junction row each emits a fresh full list.
    return RxRoom.createFlowable(__db, true,new String[]{"user_messages_reactions","users","reactions"}, new Callable<List<ReactionUsersRelation>>() {
      @Override
      public List<ReactionUsersRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfReactionUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionUnicode");
            final LongSparseArray<ArrayList<UserEntity>> _collectionReferenceUsers = new LongSparseArray<ArrayList<UserEntity>>();
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<UserEntity> _tmpCollection = _collectionReferenceUsers.get(_tmpKey);
              if (_tmpCollection == null) {
                _tmpCollection = new ArrayList<UserEntity>();
                _collectionReferenceUsers.put(_tmpKey, _tmpCollection);
              }
            }
            _cursor.moveToPosition(-1);
            // Runs the user query on every emission, inside the same transaction as the reaction
            // query, so each list reflects one consistent state.
            __fetchRelationshipusersAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesUserEntity(_collectionReferenceUsers);
            final List<ReactionUsersRelation> _result = new ArrayList<ReactionUsersRelation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ReactionUsersRelation _item;
              final ReactionEntity _tmpObject;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfReactionUnicode))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpReactionUnicode;
                _tmpReactionUnicode = _cursor.getString(_cursorIndexOfReactionUnicode);
                _tmpObject = new ReactionEntity(_tmpId,_tmpReactionUnicode);
              }  else  {
                _tmpObject = null;
              }
              final ArrayList<UserEntity> _tmpUsersCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsersCollection = _collectionReferenceUsers.get(_tmpKey_1);
              ArrayList<UserEntity> _tmpUsersCollection_1 = _tmpUsersCollection;
              if (_tmpUsersCollection_1 == null) {
                _tmpUsersCollection_1 = new ArrayList<UserEntity>();
              }
              _item = new ReactionUsersRelation(_tmpObject,_tmpUsersCollection_1);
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
        // Released only on collection, since the Flowable reruns the callable after every table
        // change and keeps using the statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ReactionUsersRelation>> all(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM reactions WHERE id IN(");
    // The placeholder count equals the list size; an empty list builds IN() with no parameters,
    // which SQLite accepts and which matches no row.
    final int _inputSize = ids.size();
    // One placeholder per id; for example three ids build "SELECT * FROM reactions WHERE id
    // IN(?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order starting at index 1; a null element binds NULL, which matches no row
    // because a comparison with NULL is never true.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The SQL and its bindings are fixed when all(ids) is called, so changing the ids list
    // afterwards does not affect the query.
    return RxRoom.createSingle(new Callable<List<ReactionUsersRelation>>() {
      @Override
      public List<ReactionUsersRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfReactionUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionUnicode");
            final LongSparseArray<ArrayList<UserEntity>> _collectionReferenceUsers = new LongSparseArray<ArrayList<UserEntity>>();
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<UserEntity> _tmpCollection = _collectionReferenceUsers.get(_tmpKey);
              if (_tmpCollection == null) {
                _tmpCollection = new ArrayList<UserEntity>();
                _collectionReferenceUsers.put(_tmpKey, _tmpCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipusersAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesUserEntity(_collectionReferenceUsers);
            final List<ReactionUsersRelation> _result = new ArrayList<ReactionUsersRelation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ReactionUsersRelation _item_1;
              final ReactionEntity _tmpObject;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfReactionUnicode))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpReactionUnicode;
                _tmpReactionUnicode = _cursor.getString(_cursorIndexOfReactionUnicode);
                _tmpObject = new ReactionEntity(_tmpId,_tmpReactionUnicode);
              }  else  {
                _tmpObject = null;
              }
              final ArrayList<UserEntity> _tmpUsersCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsersCollection = _collectionReferenceUsers.get(_tmpKey_1);
              ArrayList<UserEntity> _tmpUsersCollection_1 = _tmpUsersCollection;
              if (_tmpUsersCollection_1 == null) {
                _tmpUsersCollection_1 = new ArrayList<UserEntity>();
              }
              _item_1 = new ReactionUsersRelation(_tmpObject,_tmpUsersCollection_1);
              _result.add(_item_1);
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

  @Override
  public ReactionUsersRelation firstBlocking(final String unicode) {
    final String _sql = "SELECT * FROM reactions WHERE reactionUnicode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null unicode binds NULL, and "= NULL" is never true in SQL, so that call always returns
    // null.
    if (unicode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unicode);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfReactionUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionUnicode");
        final LongSparseArray<ArrayList<UserEntity>> _collectionReferenceUsers = new LongSparseArray<ArrayList<UserEntity>>();
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<UserEntity> _tmpCollection = _collectionReferenceUsers.get(_tmpKey);
          if (_tmpCollection == null) {
            _tmpCollection = new ArrayList<UserEntity>();
            _collectionReferenceUsers.put(_tmpKey, _tmpCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipusersAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesUserEntity(_collectionReferenceUsers);
        final ReactionUsersRelation _result;
        // When several reactions share the same unicode, only the first row returned is turned
        // into a relation.
        if(_cursor.moveToFirst()) {
          final ReactionEntity _tmpObject;
          if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfReactionUnicode)) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpReactionUnicode;
            _tmpReactionUnicode = _cursor.getString(_cursorIndexOfReactionUnicode);
            _tmpObject = new ReactionEntity(_tmpId,_tmpReactionUnicode);
          }  else  {
            _tmpObject = null;
          }
          final ArrayList<UserEntity> _tmpUsersCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpUsersCollection = _collectionReferenceUsers.get(_tmpKey_1);
          ArrayList<UserEntity> _tmpUsersCollection_1 = _tmpUsersCollection;
          if (_tmpUsersCollection_1 == null) {
            _tmpUsersCollection_1 = new ArrayList<UserEntity>();
          }
          _result = new ReactionUsersRelation(_tmpObject,_tmpUsersCollection_1);
        } else {
          _result = null;
        }
        // The transaction is marked successful even when no row was found, since a null result is
        // a valid answer here.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released right after the single use, because this blocking query runs once, unlike the
        // Rx readers that keep their statement for reruns.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in _map with the users joined to that reaction id through the junction table;
   * keys are reaction ids and their lists must already exist. An empty map returns at once without
   * querying.
   */
  private void __fetchRelationshipusersAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesUserEntity(
      final LongSparseArray<ArrayList<UserEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // With more keys than the bind-parameter limit, the keys are split into chunks of at most that
    // limit and each chunk recurses; the chunk maps hold the same list objects as _map, so filling
    // them fills the caller's lists. With a limit of 999, 2000 keys run as 999, 999, then 2.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<UserEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<UserEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipusersAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesUserEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<UserEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial chunk; when the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no empty query is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipusersAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesUserEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the user columns followed by the junction's reactionId; INNER JOIN drops junction
    // rows whose userId has no matching user.
    _stringBuilder.append("SELECT `users`.`id` AS `id`,`users`.`userName` AS `userName`,`users`.`oldUserName` AS `oldUserName`,`users`.`rating` AS `rating`,`users`.`isOnline` AS `isOnline`,`users`.`avatarId` AS `avatarId`,`users`.`hasAvatar` AS `hasAvatar`,`users`.`isLdapUser` AS `isLdapUser`,`users`.`version` AS `version`,`users`.`firstName` AS `firstName`,`users`.`lastName` AS `lastName`,`users`.`aboutMe` AS `aboutMe`,`users`.`email` AS `email`,`users`.`skype` AS `skype`,`users`.`phone` AS `phone`,`users`.`whatIDo` AS `whatIDo`,`users`.`timeZone` AS `timeZone`,`users`.`whereIAm` AS `whereIAm`,`users`.`department` AS `department`,`users`.`supervisor` AS `supervisor`,`users`.`ownRoomId` AS `ownRoomId`,`users`.`gravatarUrl` AS `gravatarUrl`,`users`.`notDisturb` AS `notDisturb`,`users`.`isMuted` AS `isMuted`,`users`.`isLocked` AS `isLocked`,_junction.`reactionId` FROM `user_messages_reactions` AS _junction INNER JOIN `users` ON (_junction.`userId` = `users`.`id`) WHERE _junction.`reactionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds every key of the map, in its sorted key order, into the IN list; the order does not
    // affect which rows match.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs inside whatever transaction the caller opened, and the cursor is read only once, front
    // to back.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _itemKeyIndex means that we have to extract the primary keys after we
             // read the connecting column in order to have it be statically typed
      final int _itemKeyIndex = 25;
      // getColumnIndex returns -1 for a missing column, and each field below then falls back to 0,
      // null or false instead of failing.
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
        // The reaction id from the junction row chooses which list gets this user; a user linked
        // twice to the same reaction is added twice.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<UserEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose reaction id is not a key of this map are skipped.
        if (_tmpRelation != null) {
          final UserEntity _item_1;
          final long _tmpId;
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
          // Flags are stored as integers and any non-zero value is true; for example 1 or 2 gives
          // true and 0 gives false.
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
          // Arguments are passed in the order UserEntity's constructor expects, and the reads
          // above follow that same order.
          _item_1 = new UserEntity(_tmpId,_tmpUserName,_tmpOldUserName,_tmpRating,_tmpIsOnline,_tmpAvatarId,_tmpHasAvatar,_tmpIsLdapUser,_tmpVersion,_tmpFirstName,_tmpLastName,_tmpAboutMe,_tmpEmail,_tmpSkype,_tmpPhone,_tmpWhatIDo,_tmpTimeZone,_tmpWhereIAm,_tmpDepartment,_tmpSupervisor,_tmpOwnRoomId,_tmpGravatarUrl,_tmpNotDisturb,_tmpIsMuted,_tmpIsLocked);
          // Appends to the list owned by the caller's map, which the reaction relation built
          // afterwards holds.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally so the cursor is freed even when a read throws.
      _cursor.close();
    }
  }
}
