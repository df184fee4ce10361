/*
 * Writes and removes rows of the user_authorities table, each pairing a user id with an authority
 * id, through a Room database. The constructor builds three insert adapters that differ only in
 * conflict policy (replace, ignore, abort), plus update and delete adapters keyed by id; each
 * public method picks one of them. Blocking variants execute immediately on the caller's thread,
 * while Completable variants defer the same work until subscription. Every method brackets its
 * statement in a transaction that is marked successful only after the statement returns, so an
 * exception leaves nothing from that call committed.
 */
package com.alreto.aimprosoftchat.database.room.dao;


import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase;
import com.alreto.aimprosoftchat.database.room.models.joins.UserAuthorityCrossReference;

import io.reactivex.Completable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for the user_authorities join table. A user is linked to an authority once: an
 * insert that repeats a stored pair is ignored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserAuthorityCrossReferenceDao_Impl extends UserAuthorityCrossReferenceDao {
  // Database used for transactions; the constructor also passes it to the base class and to each
  // adapter.
  private final RoomDatabase __db;

  // Replace policy, used by replaceBlocking and replace: a colliding stored row is removed and the
  // new one takes its place.
  private final EntityInsertionAdapter<UserAuthorityCrossReference> __insertionAdapterOfUserAuthorityCrossReference;

  // Ignore policy, used by the insertIgnoring methods: a colliding row is kept and the incoming
  // one is dropped.
  private final EntityInsertionAdapter<UserAuthorityCrossReference> __insertionAdapterOfUserAuthorityCrossReference_1;

  // Abort policy, used by insert: a collision raises an exception and the call's transaction rolls
  // back.
  private final EntityInsertionAdapter<UserAuthorityCrossReference> __insertionAdapterOfUserAuthorityCrossReference_2;

  private final EntityDeletionOrUpdateAdapter<UserAuthorityCrossReference> __deletionAdapterOfUserAuthorityCrossReference;

  private final EntityDeletionOrUpdateAdapter<UserAuthorityCrossReference> __updateAdapterOfUserAuthorityCrossReference;

  // Creates every adapter once, so repeated calls reuse the same SQL.
  public UserAuthorityCrossReferenceDao_Impl(ApplicationDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfUserAuthorityCrossReference = new EntityInsertionAdapter<UserAuthorityCrossReference>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is turned into NULL so SQLite picks a new row id; e.g. id 0 adds a row, while
        // id 12 replaces row 12 when it is stored.
        return "INSERT OR REPLACE INTO `user_authorities` (`id`,`authorityId`,`userId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAuthorityCrossReference value) {
        // Values bind in column order: id, authorityId, userId.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAuthorityId());
        stmt.bindLong(3, value.getUserId());
      }
    };
    this.__insertionAdapterOfUserAuthorityCrossReference_1 = new EntityInsertionAdapter<UserAuthorityCrossReference>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 always gets a fresh row id, so a skip can then come only from a collision on
        // another constraint.
        return "INSERT OR IGNORE INTO `user_authorities` (`id`,`authorityId`,`userId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAuthorityCrossReference value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAuthorityId());
        stmt.bindLong(3, value.getUserId());
      }
    };
    this.__insertionAdapterOfUserAuthorityCrossReference_2 = new EntityInsertionAdapter<UserAuthorityCrossReference>(__db) {
      @Override
      public String createQuery() {
        // A stored explicit id makes this insert throw rather than overwrite or skip.
        return "INSERT OR ABORT INTO `user_authorities` (`id`,`authorityId`,`userId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAuthorityCrossReference value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAuthorityId());
        stmt.bindLong(3, value.getUserId());
      }
    };
    this.__deletionAdapterOfUserAuthorityCrossReference = new EntityDeletionOrUpdateAdapter<UserAuthorityCrossReference>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_authorities` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAuthorityCrossReference value) {
        // The row is chosen by id alone; authorityId and userId of the passed object are ignored,
        // and an unknown id removes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserAuthorityCrossReference = new EntityDeletionOrUpdateAdapter<UserAuthorityCrossReference>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_authorities` SET `id` = ?,`authorityId` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAuthorityCrossReference value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAuthorityId());
        stmt.bindLong(3, value.getUserId());
        // The same id fills the SET and the WHERE, so the row's id never changes; e.g. {id 4,
        // authority 3, user 8} sets row 4 to authority 3 and user 8.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public long replaceBlocking(final UserAuthorityCrossReference entity) {
    // Throws when called inside a suspending transaction, because this call blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the stored row id, which for an id of 0 is the one SQLite assigned.
      long _result = __insertionAdapterOfUserAuthorityCrossReference.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> replaceBlocking(final List<? extends UserAuthorityCrossReference> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row ids come back one per entity, in input order.
      List<Long> _result = __insertionAdapterOfUserAuthorityCrossReference.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnoringBlocking(final UserAuthorityCrossReference entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A skipped row yields -1 instead of a row id.
      long _result = __insertionAdapterOfUserAuthorityCrossReference_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoringBlocking(final List<? extends UserAuthorityCrossReference> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Positions holding -1 mark entities that were skipped for a conflict.
      List<Long> _result = __insertionAdapterOfUserAuthorityCrossReference_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insert(final UserAuthorityCrossReference entity) {
    // The Completable does no work until subscribed; an abort from the insert arrives as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A conflict throws before setTransactionSuccessful, so endTransaction discards the
          // write.
          __insertionAdapterOfUserAuthorityCrossReference_2.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<? extends UserAuthorityCrossReference> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A single conflicting entity throws and discards the rows inserted earlier in the same
          // list.
          __insertionAdapterOfUserAuthorityCrossReference_2.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final UserAuthorityCrossReference entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Replace policy as in replaceBlocking, without reporting the row id.
          __insertionAdapterOfUserAuthorityCrossReference.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable replace(final List<? extends UserAuthorityCrossReference> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserAuthorityCrossReference.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteBlocking(final UserAuthorityCrossReference entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id; the count of removed rows is discarded.
      __deletionAdapterOfUserAuthorityCrossReference.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBlocking(final List<? extends UserAuthorityCrossReference> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Issues one DELETE per entity within this one transaction.
      __deletionAdapterOfUserAuthorityCrossReference.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delete(final UserAuthorityCrossReference entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserAuthorityCrossReference.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final List<? extends UserAuthorityCrossReference> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserAuthorityCrossReference.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateBlocking(final UserAuthorityCrossReference entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows changed: 1 if the id is stored, 0 if not.
      int _result = __updateAdapterOfUserAuthorityCrossReference.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable update(final UserAuthorityCrossReference entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserAuthorityCrossReference.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final List<? extends UserAuthorityCrossReference> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint error on any entity undoes the updates already made to earlier entities
          // in the list.
          __updateAdapterOfUserAuthorityCrossReference.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public long insertOrUpdateBlocking(final UserAuthorityCrossReference entity) {
    __db.beginTransaction();
    try {
      // Runs the inherited insert-or-update inside one transaction, so all its statements commit
      // together; transactions it opens itself nest within this one.
      long _result = super.insertOrUpdateBlocking(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdateBlocking(final List<? extends UserAuthorityCrossReference> entities) {
    __db.beginTransaction();
    try {
      // For a list, a failure partway rolls back the entities already written in this call.
      List<Long> _result = super.insertOrUpdateBlocking(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
