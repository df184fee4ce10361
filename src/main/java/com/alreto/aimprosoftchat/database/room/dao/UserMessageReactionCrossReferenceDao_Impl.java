/*
 * Stores and removes rows of the user_messages_reactions table, each linking a reaction, a message
 * and a user by id, through one RoomDatabase. The constructor builds one statement adapter per
 * conflict policy and operation, and every public method wraps an adapter call in a transaction
 * that commits only if setTransactionSuccessful is reached, so an exception rolls back the whole
 * single or batch write. Methods ending in Blocking run on the calling thread and return ids or
 * counts. The Completable methods only describe the work, which runs each time the Completable is
 * subscribed. insertOrUpdateBlocking leaves its logic to the superclass but keeps the transaction
 * here.
 */
package com.alreto.aimprosoftchat.database.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase;
import com.alreto.aimprosoftchat.database.room.models.joins.UserMessageReactionCrossReference;

import io.reactivex.Completable;

import java.util.List;
import java.util.concurrent.Callable;

public final class UserMessageReactionCrossReferenceDao_Impl extends UserMessageReactionCrossReferenceDao {
  /**
   * Shared by every adapter and method; its beginTransaction/endTransaction pairs bracket each
   * write below.
   */
  private final RoomDatabase db;

  /**
   * Used by replace and replaceBlocking; a row whose unique key already exists is swapped out
   * rather than rejected.
   */
  private final EntityInsertionAdapter<UserMessageReactionCrossReference> replaceAdapter;

  /**
   * Used only by insertIgnoringBlocking.
   */
  private final EntityInsertionAdapter<UserMessageReactionCrossReference> insertIgnoreAdapter;

  /**
   * Used only by the Completable insert methods; a conflicting row raises an exception.
   */
  private final EntityInsertionAdapter<UserMessageReactionCrossReference> insertAdapter;

  /**
   * Deletes match on id alone, so only getId() of the passed entity matters.
   */
  private final EntityDeletionOrUpdateAdapter<UserMessageReactionCrossReference> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<UserMessageReactionCrossReference> updateAdapter;

  /**
   * Bulk delete keyed by messageId rather than by entity.
   */
  private final SharedSQLiteStatement deleteStatement;

  public UserMessageReactionCrossReferenceDao_Impl(final ApplicationDatabase db) {
    super(db);
    this.db = db;
    // nullif(?, 0) lets SQLite generate the id when the entity has none yet
    this.replaceAdapter = new EntityInsertionAdapter<UserMessageReactionCrossReference>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_messages_reactions` (`id`,`reactionId`,`messageId`,`userId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMessageReactionCrossReference value) {
        // Placeholders are filled in column order from the getters, so adding or reordering a
        // column means changing the SQL and every bind method together. Example: id 7 with a
        // stored row 7 replaces that row, while id 0 gets a fresh id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getReactionId());
        stmt.bindLong(3, value.getMessageId());
        stmt.bindLong(4, value.getUserId());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<UserMessageReactionCrossReference>(db) {
      @Override
      public String createQuery() {
        // A constraint conflict skips the row without an error, and the id reported for a skipped
        // row is -1.
        return "INSERT OR IGNORE INTO `user_messages_reactions` (`id`,`reactionId`,`messageId`,`userId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMessageReactionCrossReference value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getReactionId());
        stmt.bindLong(3, value.getMessageId());
        stmt.bindLong(4, value.getUserId());
      }
    };
    this.insertAdapter = new EntityInsertionAdapter<UserMessageReactionCrossReference>(db) {
      @Override
      public String createQuery() {
        // On a conflict SQLite aborts the statement and the exception reaches the caller after the
        // transaction rolls back.
        return "INSERT OR ABORT INTO `user_messages_reactions` (`id`,`reactionId`,`messageId`,`userId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMessageReactionCrossReference value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getReactionId());
        stmt.bindLong(3, value.getMessageId());
        stmt.bindLong(4, value.getUserId());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UserMessageReactionCrossReference>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_messages_reactions` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMessageReactionCrossReference value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserMessageReactionCrossReference>(db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so an update can change reactionId, messageId and userId
        // but never move a row to another id.
        return "UPDATE OR ABORT `user_messages_reactions` SET `id` = ?,`reactionId` = ?,`messageId` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMessageReactionCrossReference value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getReactionId());
        stmt.bindLong(3, value.getMessageId());
        stmt.bindLong(4, value.getUserId());
        // The fifth placeholder is the WHERE id and gets the same value as the first.
        stmt.bindLong(5, value.getId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Removes every reaction link of one message, whatever its user or reaction; a message
        // with no links deletes nothing and raises no error.
        final String _query = "DELETE FROM user_messages_reactions WHERE messageId = ?";
        return _query;
      }
    };
  }

  @Override
  public long replaceBlocking(final UserMessageReactionCrossReference entity) {
    // Only the Blocking variants run this Room check; the Completable methods and
    // insertOrUpdateBlocking skip it.
    db.assertNotSuspendingTransaction();
    // The -1 is never returned on failure, because an exception from the adapter skips the return
    // and propagates after the rollback.
    long _result = -1;
    db.beginTransaction();
    try {
      _result = replaceAdapter.insertAndReturnId(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _result;
  }

  @Override
  public List<Long> replaceBlocking(final List<? extends UserMessageReactionCrossReference> entities) {
    db.assertNotSuspendingTransaction();
    List<Long> _result = null;
    db.beginTransaction();
    try {
      // The cast adapts the wildcard list to the adapter's Collection parameter; the returned ids
      // follow the input order, and the whole list commits or rolls back as one.
      _result = replaceAdapter.insertAndReturnIdsList((java.util.Collection<UserMessageReactionCrossReference>)entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _result;
  }

  @Override
  public long insertIgnoringBlocking(final UserMessageReactionCrossReference entity) {
    db.assertNotSuspendingTransaction();
    long _result = -1;
    db.beginTransaction();
    try {
      _result = insertIgnoreAdapter.insertAndReturnId(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _result;
  }

  @Override
  public List<Long> insertIgnoringBlocking(final List<? extends UserMessageReactionCrossReference> entities) {
    db.assertNotSuspendingTransaction();
    List<Long> _result = null;
    db.beginTransaction();
    try {
      // Each entry skipped by IGNORE shows up as -1 at its own position, so callers can tell which
      // entities were already present.
      _result = insertIgnoreAdapter.insertAndReturnIdsList((java.util.Collection<UserMessageReactionCrossReference>)entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _result;
  }

  @Override
  public Completable insert(final UserMessageReactionCrossReference entity) {
    // Nothing touches the database until subscription; an exception thrown in call() becomes the
    // Completable's error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          insertAdapter.insert(entity);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable insert(final List<? extends UserMessageReactionCrossReference> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // All rows share one transaction, so under ABORT a conflict on the third entity also
          // undoes the first two.
          insertAdapter.insert(entities);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable replace(final UserMessageReactionCrossReference entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // Same replace semantics as replaceBlocking, but the new ids are discarded.
          replaceAdapter.insert(entity);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable replace(final List<? extends UserMessageReactionCrossReference> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          replaceAdapter.insert(entities);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public void deleteBlocking(final UserMessageReactionCrossReference entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // No row with the entity's id simply means nothing is deleted.
      deletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteBlocking(final List<? extends UserMessageReactionCrossReference> entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is deleted in one transaction, so a failure part way leaves every row in
      // place.
      deletionAdapter.handleMultiple(entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Completable delete(final UserMessageReactionCrossReference entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapter.handle(entity);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable delete(final List<? extends UserMessageReactionCrossReference> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapter.handleMultiple(entities);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public int updateBlocking(final UserMessageReactionCrossReference entity) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // handle returns the number of rows changed, so the result is 1 when the id exists and 0
      // when it does not.
      _total += updateAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _total;
  }

  @Override
  public Completable update(final UserMessageReactionCrossReference entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // The changed-row count is dropped; a missing id completes normally.
          updateAdapter.handle(entity);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable update(final List<? extends UserMessageReactionCrossReference> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // Entities whose ids match no row are skipped silently while the rest are still updated.
          updateAdapter.handleMultiple(entities);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public long insertOrUpdateBlocking(final UserMessageReactionCrossReference entity) {
    db.beginTransaction();
    try {
      // Whatever reads and writes the superclass performs become one unit: they commit only if it
      // returns normally and roll back together if it throws.
      long _result = super.insertOrUpdateBlocking(entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdateBlocking(final List<? extends UserMessageReactionCrossReference> entities) {
    db.beginTransaction();
    try {
      // The returned list is exactly what the superclass produced, passed back unchanged after
      // commit.
      List<Long> _result = super.insertOrUpdateBlocking(entities);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final long messageId) {
    db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls, so it must be bound fresh each time and always
    // released.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, messageId);
    db.beginTransaction();
    try {
      // Its return value, the number of deleted rows, is not passed back, so callers cannot tell
      // whether the message had any reactions.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Releasing in finally returns the statement for reuse even when the delete throws.
      deleteStatement.release(_stmt);
    }
  }
}
