/*
 * Reads and writes rows of the `users` table through Room and returns each loaded user together
 * with its authorities, which come from the `user_authorities` junction table joined to
 * `authorities`. The constructor builds five entity adapters and one shared delete-all statement
 * on the single database held in __db, and every method does its work between beginTransaction and
 * endTransaction. Blocking methods act at once on the calling thread, while the Completable,
 * Single and Flowable methods wrap the same steps in a Callable that runs on subscription. Each
 * query written out here walks its cursor twice: once to collect user ids for one batched
 * authority lookup, then again to build results.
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
import com.alreto.aimprosoftchat.database.room.models.entities.AuthorityEntity;
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity;
import com.alreto.aimprosoftchat.database.room.models.relations.UserWithAuthoritiesRelation;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete UserDao whose fields are all final and set once in the constructor, so the only mutable
 * state its methods touch is the database itself and the statements Room hands out and takes back.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl extends UserDao {

  /**
   * Database that every adapter, query and transaction in this class goes through; it is typed as
   * RoomDatabase, though the constructor only accepts an ApplicationDatabase.
   */
  private final RoomDatabase __db;

  /**
   * Adapter whose SQL uses INSERT OR REPLACE; replaceBlocking and both replace overloads write
   * through it, so an incoming entity whose id is already stored overwrites that row.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * Adapter whose SQL uses INSERT OR IGNORE; only the insertIgnoringBlocking overloads use it, and
   * a row whose id already exists is left exactly as stored.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity_1;

  /**
   * Adapter whose SQL uses INSERT OR ABORT; only the two insert Completables use it, so a
   * conflicting id makes the write fail with an error instead of changing stored data.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity_2;

  /**
   * Deletes one row per entity, matching on the id alone; used by deleteBlocking and by the delete
   * overloads that take arguments.
   */
  private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  /**
   * Rewrites every column of the row whose id matches the entity; used by updateBlocking and both
   * update Completables.
   */
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  /**
   * Statement for the argument-less delete(), which empties the table; it is acquired and released
   * around each run so the compiled statement can be handed out again on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds every adapter up front against the same database, so later calls only bind values and
   * execute; the database is also passed to UserDao, whose own methods are reached through the
   * super calls further down.
   */
  public UserDao_Impl(ApplicationDatabase __db) {
    super(__db);
    this.__db = __db;
    // REPLACE variant: when the bound id already exists, SQLite removes the old row and inserts
    // this one, so every column takes the entity's value, including nulls for absent text fields.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // The 25 column names and the 25 placeholders line up one to one with the bind indexes
        // below; adding a column means changing this list, the placeholder count and every index
        // in bind together.
        return "INSERT OR REPLACE INTO `users` (`id`,`userName`,`oldUserName`,`rating`,`isOnline`,`avatarId`,`hasAvatar`,`isLdapUser`,`version`,`firstName`,`lastName`,`aboutMe`,`email`,`skype`,`phone`,`whatIDo`,`timeZone`,`whereIAm`,`department`,`supervisor`,`ownRoomId`,`gravatarUrl`,`notDisturb`,`isMuted`,`isLocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // id, rating, version and ownRoomId are bound with bindLong and no null branch, so those
        // columns always receive a numeric value from the entity.
        stmt.bindLong(1, value.getId());
        // Nullable text columns all follow one pattern: a null field becomes SQL NULL through
        // bindNull, anything else is bound as text, so bindString is never handed null.
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getOldUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOldUserName());
        }
        stmt.bindLong(4, value.getRating());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0, so a user with isOnline true
        // writes 1 into placeholder 5. The readers further down turn any non-zero value back into
        // true.
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getAvatarId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatarId());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasAvatar() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLdapUser() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // version is bound by value like rating; nothing here compares it with the version already
        // stored, so a replace carrying a lower version still overwrites the row.
        stmt.bindLong(9, value.getVersion());
        if (value.getFirstName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastName());
        }
        if (value.getAboutMe() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAboutMe());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmail());
        }
        if (value.getSkype() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSkype());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhone());
        }
        if (value.getWhatIDo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWhatIDo());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTimeZone());
        }
        if (value.getWhereIAm() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWhereIAm());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDepartment());
        }
        if (value.getSupervisor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSupervisor());
        }
        // ownRoomId goes through bindLong like id, so the entity's value is written as is,
        // including 0.
        stmt.bindLong(21, value.getOwnRoomId());
        if (value.getGravatarUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getGravatarUrl());
        }
        final int _tmp_3;
        // The last three flags use the same 1/0 encoding and fill the final placeholders 23 to 25,
        // matching the last three names in the column list.
        _tmp_3 = value.getNotDisturb() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMuted() ? 1 : 0;
        stmt.bindLong(24, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isLocked() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
      }
    };
    // IGNORE variant: when the id already exists the statement changes nothing, and
    // insertAndReturnId then reports -1 for that entity instead of a row id.
    this.__insertionAdapterOfUserEntity_1 = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list and order as the REPLACE adapter; only the conflict clause differs, so
        // the bind method below must stay identical to the one above.
        return "INSERT OR IGNORE INTO `users` (`id`,`userName`,`oldUserName`,`rating`,`isOnline`,`avatarId`,`hasAvatar`,`isLdapUser`,`version`,`firstName`,`lastName`,`aboutMe`,`email`,`skype`,`phone`,`whatIDo`,`timeZone`,`whereIAm`,`department`,`supervisor`,`ownRoomId`,`gravatarUrl`,`notDisturb`,`isMuted`,`isLocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getOldUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOldUserName());
        }
        stmt.bindLong(4, value.getRating());
        final int _tmp;
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getAvatarId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatarId());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasAvatar() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLdapUser() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindLong(9, value.getVersion());
        if (value.getFirstName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastName());
        }
        if (value.getAboutMe() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAboutMe());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmail());
        }
        if (value.getSkype() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSkype());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhone());
        }
        if (value.getWhatIDo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWhatIDo());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTimeZone());
        }
        if (value.getWhereIAm() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWhereIAm());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDepartment());
        }
        if (value.getSupervisor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSupervisor());
        }
        stmt.bindLong(21, value.getOwnRoomId());
        if (value.getGravatarUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getGravatarUrl());
        }
        final int _tmp_3;
        _tmp_3 = value.getNotDisturb() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMuted() ? 1 : 0;
        stmt.bindLong(24, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isLocked() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
      }
    };
    // ABORT variant: a conflicting id stops the statement with a constraint error, which the
    // calling insert Completable passes on as its error after its transaction is rolled back.
    this.__insertionAdapterOfUserEntity_2 = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the conflict clause differs from the other two insert adapters; the column order
        // and the count of 25 placeholders are the same.
        return "INSERT OR ABORT INTO `users` (`id`,`userName`,`oldUserName`,`rating`,`isOnline`,`avatarId`,`hasAvatar`,`isLdapUser`,`version`,`firstName`,`lastName`,`aboutMe`,`email`,`skype`,`phone`,`whatIDo`,`timeZone`,`whereIAm`,`department`,`supervisor`,`ownRoomId`,`gravatarUrl`,`notDisturb`,`isMuted`,`isLocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getOldUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOldUserName());
        }
        stmt.bindLong(4, value.getRating());
        final int _tmp;
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getAvatarId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatarId());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasAvatar() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLdapUser() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindLong(9, value.getVersion());
        if (value.getFirstName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastName());
        }
        if (value.getAboutMe() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAboutMe());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmail());
        }
        if (value.getSkype() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSkype());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhone());
        }
        if (value.getWhatIDo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWhatIDo());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTimeZone());
        }
        if (value.getWhereIAm() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWhereIAm());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDepartment());
        }
        if (value.getSupervisor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSupervisor());
        }
        stmt.bindLong(21, value.getOwnRoomId());
        if (value.getGravatarUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getGravatarUrl());
        }
        final int _tmp_3;
        _tmp_3 = value.getNotDisturb() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMuted() ? 1 : 0;
        stmt.bindLong(24, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isLocked() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
      }
    };
    // Delete adapter: only the id is bound, so two entities with equal ids but different other
    // fields delete the same row, and an id with no stored row deletes nothing.
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `users` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter with 26 placeholders: 25 SET values in the insert column order, followed by
    // the id again for the WHERE clause.
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an error; when no row has
        // the id, the statement simply changes zero rows and raises nothing.
        return "UPDATE OR ABORT `users` SET `id` = ?,`userName` = ?,`oldUserName` = ?,`rating` = ?,`isOnline` = ?,`avatarId` = ?,`hasAvatar` = ?,`isLdapUser` = ?,`version` = ?,`firstName` = ?,`lastName` = ?,`aboutMe` = ?,`email` = ?,`skype` = ?,`phone` = ?,`whatIDo` = ?,`timeZone` = ?,`whereIAm` = ?,`department` = ?,`supervisor` = ?,`ownRoomId` = ?,`gravatarUrl` = ?,`notDisturb` = ?,`isMuted` = ?,`isLocked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Indexes 1 to 25 repeat the insert binding exactly, so the SET list writes every column,
        // including nulls for absent text fields; a partial entity therefore clears the columns it
        // leaves null.
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getOldUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOldUserName());
        }
        stmt.bindLong(4, value.getRating());
        final int _tmp;
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getAvatarId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatarId());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasAvatar() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLdapUser() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindLong(9, value.getVersion());
        if (value.getFirstName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastName());
        }
        if (value.getAboutMe() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAboutMe());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmail());
        }
        if (value.getSkype() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSkype());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhone());
        }
        if (value.getWhatIDo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWhatIDo());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTimeZone());
        }
        if (value.getWhereIAm() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWhereIAm());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDepartment());
        }
        if (value.getSupervisor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSupervisor());
        }
        stmt.bindLong(21, value.getOwnRoomId());
        if (value.getGravatarUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getGravatarUrl());
        }
        final int _tmp_3;
        _tmp_3 = value.getNotDisturb() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMuted() ? 1 : 0;
        stmt.bindLong(24, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isLocked() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        // Index 26 is the WHERE id and takes the same getId value as index 1, so an update can
        // never move a row to another id; for an entity with id 42 both placeholders receive 42.
        stmt.bindLong(26, value.getId());
      }
    };
    // Delete-all statement with no WHERE clause and no parameters, so nothing has to be bound
    // before each run.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  /**
   * Writes one entity with the REPLACE adapter and returns the row id SQLite reports for it.
   * assertNotSuspendingTransaction is Room's guard against running this blocking call inside a
   * suspending transaction; the transaction around the single statement lets endTransaction in
   * finally roll back when the insert throws.
   */
  @Override
  public long replaceBlocking(final UserEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserEntity.insertAndReturnId(entity);
      // Reached only when the insert did not throw; without this call endTransaction would roll
      // the write back even on success.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form: every entity is written in the same transaction, so one thrown error leaves none of
   * them stored; the returned ids follow the order of the input list.
   */
  @Override
  public List<Long> replaceBlocking(final List<? extends UserEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for the whole list, binding and executing it
      // once per entity.
      List<Long> _result = __insertionAdapterOfUserEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Ignoring insert: an entity whose id is already stored is skipped and reports -1, so callers
   * can tell a new row from an existing one by the returned value.
   */
  @Override
  public long insertIgnoringBlocking(final UserEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the ignoring insert; the result has one entry per input entity, with -1 where a
   * row already existed. For ids 1 and 2 with only 2 stored, it holds the new row id for 1, then
   * -1.
   */
  @Override
  public List<Long> insertIgnoringBlocking(final List<? extends UserEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUserEntity_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred ABORT insert: nothing runs until the Completable is subscribed, and each subscription
   * runs the insert again on the subscribing thread. This path makes no
   * assertNotSuspendingTransaction call.
   */
  @Override
  public Completable insert(final UserEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A conflicting id throws here, skipping setTransactionSuccessful, so endTransaction
          // rolls back and the Completable ends with that error.
          __insertionAdapterOfUserEntity_2.insert(entity);
          __db.setTransactionSuccessful();
          // A Callable<Void> can only return null; completing without an exception is what signals
          // success to the Completable.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * All entities go in under one transaction, so a conflict on any one of them leaves the table as
   * it was before the call.
   */
  @Override
  public Completable insert(final List<? extends UserEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity_2.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred REPLACE write: on subscription an entity with an existing id overwrites the stored
   * row; unlike replaceBlocking, the row id is not reported.
   */
  @Override
  public Completable replace(final UserEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * List REPLACE in one transaction; entries in the same list that share an id overwrite one
   * another in list order, so the last of them is what stays stored.
   */
  @Override
  public Completable replace(final List<? extends UserEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes the row with the entity's id; the affected-row count returned by handle is discarded,
   * so a missing row is not reported to the caller.
   */
  @Override
  public void deleteBlocking(final UserEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity's id within one transaction; ids without a stored row are passed over
   * without error.
   */
  @Override
  public void deleteBlocking(final List<? extends UserEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred single delete run on each subscription, matching by id exactly as deleteBlocking
   * does.
   */
  @Override
  public Completable delete(final UserEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred list delete; an exception partway through rolls back the deletions already made in
   * that run.
   */
  @Override
  public Completable delete(final List<? extends UserEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns how many rows the update changed: 1 when a row with the entity's id exists, 0 when
   * none does, so a caller can detect a missing user without a separate query.
   */
  @Override
  public int updateBlocking(final UserEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // _total starts at 0 and adds the count from handle, so an update that matches nothing
      // returns 0 rather than failing.
      _total +=__updateAdapterOfUserEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred single update; unlike updateBlocking it gives no sign of whether any row matched.
   */
  @Override
  public Completable update(final UserEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Updates each entity in one transaction; entities whose id has no row change nothing and do not
   * fail the call.
   */
  @Override
  public Completable update(final List<? extends UserEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs UserDao's own insertOrUpdateBlocking inside one transaction, so all statements it issues
   * commit together or not at all; unlike the single-statement blocking methods, no
   * assertNotSuspendingTransaction call comes first.
   */
  @Override
  public long insertOrUpdateBlocking(final UserEntity entity) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdateBlocking(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the same wrapping: the super implementation's work for every entity shares this
   * one transaction, and its returned list is passed through unchanged.
   */
  @Override
  public List<Long> insertOrUpdateBlocking(final List<? extends UserEntity> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdateBlocking(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Delegates to UserDao's allByIdsBlocking; the surrounding transaction makes every query that
   * method issues read one consistent state of the database.
   */
  @Override
  public List<UserWithAuthoritiesRelation> allByIdsBlocking(final List<Long> ids) {
    __db.beginTransaction();
    try {
      List<UserWithAuthoritiesRelation> _result = super.allByIdsBlocking(ids);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps UserDao's insertNewUsersWithAuthority so that everything it writes is committed
   * together; an exception from the super call skips setTransactionSuccessful and rolls all of it
   * back.
   */
  @Override
  public void insertNewUsersWithAuthority(final List<UserEntity> users) {
    __db.beginTransaction();
    try {
      super.insertNewUsersWithAuthority(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred removal of every user row, run again on each subscription.
   */
  @Override
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction starts and released only after
        // endTransaction, so it stays reserved while it runs and is returned for the next call
        // afterwards.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
          // Removes all rows of `users`; the count of deleted rows that executeUpdateDelete
          // returns is not used.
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

  /**
   * Synchronous lookup by id that returns the user with its authorities, or null when no row has
   * that id. The pooled query is acquired and bound before the transaction opens, and released in
   * the inner finally once the cursor is closed.
   */
  @Override
  public UserWithAuthoritiesRelation firstBlocking(final long id) {
    final String _sql = "SELECT * FROM users WHERE id = ?";
    // The second argument tells the pool how many parameters the query must hold; here one, for
    // the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The user query and the authority join run in one transaction, so both see the same data even
    // if another thread writes between them.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are looked up by name once; getColumnIndexOrThrow fails at once if the
        // result lacks any of the 25 columns the UserEntity constructor needs.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
        final int _cursorIndexOfOldUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldUserName");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
        final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
        final int _cursorIndexOfHasAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAvatar");
        final int _cursorIndexOfIsLdapUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLdapUser");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutMe");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfSkype = CursorUtil.getColumnIndexOrThrow(_cursor, "skype");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
        final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
        final int _cursorIndexOfWhereIAm = CursorUtil.getColumnIndexOrThrow(_cursor, "whereIAm");
        final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
        final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
        final int _cursorIndexOfOwnRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownRoomId");
        final int _cursorIndexOfGravatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gravatarUrl");
        final int _cursorIndexOfNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "notDisturb");
        final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
        final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
        // Maps each user id to the list its authorities will be added to; keyed by primitive long,
        // so ids need no boxing.
        final LongSparseArray<ArrayList<AuthorityEntity>> _collectionAuthorities = new LongSparseArray<ArrayList<AuthorityEntity>>();
        // First pass: register one empty list per distinct id. Rows that repeat an id share the
        // single list made for its first occurrence.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AuthorityEntity> _tmpAuthoritiesCollection = _collectionAuthorities.get(_tmpKey);
          if (_tmpAuthoritiesCollection == null) {
            _tmpAuthoritiesCollection = new ArrayList<AuthorityEntity>();
            _collectionAuthorities.put(_tmpKey, _tmpAuthoritiesCollection);
          }
        }
        // Rewinds to before the first row so the second pass starts from the top; the loop above
        // left the cursor past the last row.
        _cursor.moveToPosition(-1);
        // Fills the registered lists in place with one batched join; ids with no authority links
        // keep their empty list.
        __fetchRelationshipauthoritiesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesAuthorityEntity(_collectionAuthorities);
        final UserWithAuthoritiesRelation _result;
        // Only the first row is used; when the id matches nothing, moveToFirst fails and the
        // method returns null instead of throwing.
        if(_cursor.moveToFirst()) {
          final UserEntity _tmpUser;
          // A UserEntity is built unless all 25 columns are NULL. A row with id 5 and every other
          // column NULL still yields a UserEntity, with its text fields null.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfOldUserName) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfIsOnline) && _cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfHasAvatar) && _cursor.isNull(_cursorIndexOfIsLdapUser) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAboutMe) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfSkype) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWhatIDo) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfWhereIAm) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfSupervisor) && _cursor.isNull(_cursorIndexOfOwnRoomId) && _cursor.isNull(_cursorIndexOfGravatarUrl) && _cursor.isNull(_cursorIndexOfNotDisturb) && _cursor.isNull(_cursorIndexOfIsMuted) && _cursor.isNull(_cursorIndexOfIsLocked))) {
            final long _tmpId;
            // Numeric columns are read with getLong or getInt to match the long and int parameters
            // the UserEntity constructor takes.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpOldUserName;
            _tmpOldUserName = _cursor.getString(_cursorIndexOfOldUserName);
            final int _tmpRating;
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            final boolean _tmpIsOnline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
            // Stored flags decode as non-zero means true, so 1 and any other non-zero integer both
            // read back as true.
            _tmpIsOnline = _tmp != 0;
            final String _tmpAvatarId;
            _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
            final boolean _tmpHasAvatar;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAvatar);
            _tmpHasAvatar = _tmp_1 != 0;
            final boolean _tmpIsLdapUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLdapUser);
            _tmpIsLdapUser = _tmp_2 != 0;
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpAboutMe;
            _tmpAboutMe = _cursor.getString(_cursorIndexOfAboutMe);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpSkype;
            _tmpSkype = _cursor.getString(_cursorIndexOfSkype);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpWhatIDo;
            _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final String _tmpWhereIAm;
            _tmpWhereIAm = _cursor.getString(_cursorIndexOfWhereIAm);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final String _tmpSupervisor;
            _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
            final long _tmpOwnRoomId;
            _tmpOwnRoomId = _cursor.getLong(_cursorIndexOfOwnRoomId);
            final String _tmpGravatarUrl;
            _tmpGravatarUrl = _cursor.getString(_cursorIndexOfGravatarUrl);
            final boolean _tmpNotDisturb;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNotDisturb);
            _tmpNotDisturb = _tmp_3 != 0;
            final boolean _tmpIsMuted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMuted);
            _tmpIsMuted = _tmp_4 != 0;
            final boolean _tmpIsLocked;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_5 != 0;
            // The 25 values are passed in the table's column order, the same order the insert
            // adapters bind them.
            _tmpUser = new UserEntity(_tmpId,_tmpUserName,_tmpOldUserName,_tmpRating,_tmpIsOnline,_tmpAvatarId,_tmpHasAvatar,_tmpIsLdapUser,_tmpVersion,_tmpFirstName,_tmpLastName,_tmpAboutMe,_tmpEmail,_tmpSkype,_tmpPhone,_tmpWhatIDo,_tmpTimeZone,_tmpWhereIAm,_tmpDepartment,_tmpSupervisor,_tmpOwnRoomId,_tmpGravatarUrl,_tmpNotDisturb,_tmpIsMuted,_tmpIsLocked);
          }  else  {
            _tmpUser = null;
          }
          final ArrayList<AuthorityEntity> _tmpAuthoritiesCollection_1;
          final long _tmpKey_1;
          // The id is read again from the current row to pick this user's list out of the map
          // filled above.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          final ArrayList<AuthorityEntity> _tmp_6 = _collectionAuthorities.get(_tmpKey_1);
          // A missing entry would give a fresh empty list rather than null, so the relation always
          // carries a non-null authority list.
          if (_tmp_6 == null) {
            _tmpAuthoritiesCollection_1 = new ArrayList<AuthorityEntity>();
          } else {
            _tmpAuthoritiesCollection_1 = _tmp_6;
          }
          // The relation pairs the user, which may be null, with its authority list.
          _result = new UserWithAuthoritiesRelation(_tmpUser,_tmpAuthoritiesCollection_1);
        }  else  {
          _result = null;
        }
        // Marks the read-only transaction successful; reached only when building the result threw
        // nothing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the statement returns to Room's pool, and both happen before
        // the transaction ends in the outer finally.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads every user with its authorities as a Single. The query is built once when all() is
   * called; the Callable runs it on each subscription and reuses the same statement object each
   * time.
   */
  @Override
  public Single<List<UserWithAuthoritiesRelation>> all() {
    final String _sql = "SELECT * FROM users";
    // No parameters, so the pooled query is acquired with zero arguments and needs no binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle wraps the Callable in a Single, so the transaction and cursor work
    // happen only when someone subscribes.
    return RxRoom.createSingle(new Callable<List<UserWithAuthoritiesRelation>>() {
      @Override
      public List<UserWithAuthoritiesRelation> call() throws Exception {
        // Same two-query transaction as firstBlocking, opened afresh on every run of the Callable.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfOldUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldUserName");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
            final int _cursorIndexOfHasAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAvatar");
            final int _cursorIndexOfIsLdapUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLdapUser");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutMe");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfSkype = CursorUtil.getColumnIndexOrThrow(_cursor, "skype");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            final int _cursorIndexOfWhereIAm = CursorUtil.getColumnIndexOrThrow(_cursor, "whereIAm");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
            final int _cursorIndexOfOwnRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownRoomId");
            final int _cursorIndexOfGravatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gravatarUrl");
            final int _cursorIndexOfNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "notDisturb");
            final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            // One entry per distinct user id in the table, later filled by the batched authority
            // join.
            final LongSparseArray<ArrayList<AuthorityEntity>> _collectionAuthorities = new LongSparseArray<ArrayList<AuthorityEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<AuthorityEntity> _tmpAuthoritiesCollection = _collectionAuthorities.get(_tmpKey);
              if (_tmpAuthoritiesCollection == null) {
                _tmpAuthoritiesCollection = new ArrayList<AuthorityEntity>();
                _collectionAuthorities.put(_tmpKey, _tmpAuthoritiesCollection);
              }
            }
            // Rewind so the loop below visits every row again from the start.
            _cursor.moveToPosition(-1);
            __fetchRelationshipauthoritiesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesAuthorityEntity(_collectionAuthorities);
            // Pre-sized to the cursor's row count, since each row yields exactly one relation.
            final List<UserWithAuthoritiesRelation> _result = new ArrayList<UserWithAuthoritiesRelation>(_cursor.getCount());
            // Second pass: one UserWithAuthoritiesRelation per row, in cursor order.
            while(_cursor.moveToNext()) {
              final UserEntity _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfOldUserName) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfIsOnline) && _cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfHasAvatar) && _cursor.isNull(_cursorIndexOfIsLdapUser) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAboutMe) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfSkype) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWhatIDo) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfWhereIAm) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfSupervisor) && _cursor.isNull(_cursorIndexOfOwnRoomId) && _cursor.isNull(_cursorIndexOfGravatarUrl) && _cursor.isNull(_cursorIndexOfNotDisturb) && _cursor.isNull(_cursorIndexOfIsMuted) && _cursor.isNull(_cursorIndexOfIsLocked))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                final String _tmpOldUserName;
                _tmpOldUserName = _cursor.getString(_cursorIndexOfOldUserName);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                final boolean _tmpIsOnline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                _tmpIsOnline = _tmp != 0;
                final String _tmpAvatarId;
                _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
                final boolean _tmpHasAvatar;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasAvatar);
                _tmpHasAvatar = _tmp_1 != 0;
                final boolean _tmpIsLdapUser;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsLdapUser);
                _tmpIsLdapUser = _tmp_2 != 0;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                final String _tmpAboutMe;
                _tmpAboutMe = _cursor.getString(_cursorIndexOfAboutMe);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpSkype;
                _tmpSkype = _cursor.getString(_cursorIndexOfSkype);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpWhatIDo;
                _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
                final String _tmpTimeZone;
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                final String _tmpWhereIAm;
                _tmpWhereIAm = _cursor.getString(_cursorIndexOfWhereIAm);
                final String _tmpDepartment;
                _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                final String _tmpSupervisor;
                _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
                final long _tmpOwnRoomId;
                _tmpOwnRoomId = _cursor.getLong(_cursorIndexOfOwnRoomId);
                final String _tmpGravatarUrl;
                _tmpGravatarUrl = _cursor.getString(_cursorIndexOfGravatarUrl);
                final boolean _tmpNotDisturb;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfNotDisturb);
                _tmpNotDisturb = _tmp_3 != 0;
                final boolean _tmpIsMuted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsMuted);
                _tmpIsMuted = _tmp_4 != 0;
                final boolean _tmpIsLocked;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp_5 != 0;
                _tmpUser = new UserEntity(_tmpId,_tmpUserName,_tmpOldUserName,_tmpRating,_tmpIsOnline,_tmpAvatarId,_tmpHasAvatar,_tmpIsLdapUser,_tmpVersion,_tmpFirstName,_tmpLastName,_tmpAboutMe,_tmpEmail,_tmpSkype,_tmpPhone,_tmpWhatIDo,_tmpTimeZone,_tmpWhereIAm,_tmpDepartment,_tmpSupervisor,_tmpOwnRoomId,_tmpGravatarUrl,_tmpNotDisturb,_tmpIsMuted,_tmpIsLocked);
              }  else  {
                _tmpUser = null;
              }
              final ArrayList<AuthorityEntity> _tmpAuthoritiesCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<AuthorityEntity> _tmp_6 = _collectionAuthorities.get(_tmpKey_1);
              if (_tmp_6 == null) {
                _tmpAuthoritiesCollection_1 = new ArrayList<AuthorityEntity>();
              } else {
                _tmpAuthoritiesCollection_1 = _tmp_6;
              }
              final UserWithAuthoritiesRelation _item;
              _item = new UserWithAuthoritiesRelation(_tmpUser,_tmpAuthoritiesCollection_1);
              // Each relation is appended in cursor order; an empty table yields an empty list,
              // not an error.
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here; the statement must survive for the next subscription
            // and is released in finalize instead.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled statement when the Callable is garbage-collected, since the Single may
      // run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the full user list with authorities and produces a fresh list after each change to any
   * of the three listed tables.
   */
  @Override
  public Flowable<List<UserWithAuthoritiesRelation>> subscribe() {
    final String _sql = "SELECT * FROM users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names cover users, the junction table and authorities, so adding or removing a
    // user's authority also triggers a new run; the true flag has Room run the Callable on its
    // transaction executor.
    return RxRoom.createFlowable(__db, true, new String[]{"user_authorities","authorities","users"}, new Callable<List<UserWithAuthoritiesRelation>>() {
      @Override
      public List<UserWithAuthoritiesRelation> call() throws Exception {
        // Each re-run opens its own transaction, so an emitted list never mixes user rows and
        // authority rows read at different moments.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are resolved again on every run, since each emission reads a new
            // cursor.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfOldUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldUserName");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
            final int _cursorIndexOfHasAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAvatar");
            final int _cursorIndexOfIsLdapUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLdapUser");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutMe");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfSkype = CursorUtil.getColumnIndexOrThrow(_cursor, "skype");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            final int _cursorIndexOfWhereIAm = CursorUtil.getColumnIndexOrThrow(_cursor, "whereIAm");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
            final int _cursorIndexOfOwnRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownRoomId");
            final int _cursorIndexOfGravatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gravatarUrl");
            final int _cursorIndexOfNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "notDisturb");
            final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final LongSparseArray<ArrayList<AuthorityEntity>> _collectionAuthorities = new LongSparseArray<ArrayList<AuthorityEntity>>();
            // First pass over the current snapshot collects the ids for this run's authority
            // lookup.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<AuthorityEntity> _tmpAuthoritiesCollection = _collectionAuthorities.get(_tmpKey);
              if (_tmpAuthoritiesCollection == null) {
                _tmpAuthoritiesCollection = new ArrayList<AuthorityEntity>();
                _collectionAuthorities.put(_tmpKey, _tmpAuthoritiesCollection);
              }
            }
            // Rewind before building the list from the same cursor.
            _cursor.moveToPosition(-1);
            // Fills the lists for every collected id; a new map is made on each run, so lists from
            // an earlier emission are never touched again.
            __fetchRelationshipauthoritiesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesAuthorityEntity(_collectionAuthorities);
            // Pre-sized to the row count of this snapshot.
            final List<UserWithAuthoritiesRelation> _result = new ArrayList<UserWithAuthoritiesRelation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final UserEntity _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfOldUserName) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfIsOnline) && _cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfHasAvatar) && _cursor.isNull(_cursorIndexOfIsLdapUser) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAboutMe) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfSkype) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWhatIDo) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfWhereIAm) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfSupervisor) && _cursor.isNull(_cursorIndexOfOwnRoomId) && _cursor.isNull(_cursorIndexOfGravatarUrl) && _cursor.isNull(_cursorIndexOfNotDisturb) && _cursor.isNull(_cursorIndexOfIsMuted) && _cursor.isNull(_cursorIndexOfIsLocked))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                final String _tmpOldUserName;
                _tmpOldUserName = _cursor.getString(_cursorIndexOfOldUserName);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                final boolean _tmpIsOnline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                _tmpIsOnline = _tmp != 0;
                final String _tmpAvatarId;
                _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
                final boolean _tmpHasAvatar;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasAvatar);
                _tmpHasAvatar = _tmp_1 != 0;
                final boolean _tmpIsLdapUser;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsLdapUser);
                _tmpIsLdapUser = _tmp_2 != 0;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                final String _tmpAboutMe;
                _tmpAboutMe = _cursor.getString(_cursorIndexOfAboutMe);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpSkype;
                _tmpSkype = _cursor.getString(_cursorIndexOfSkype);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpWhatIDo;
                _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
                final String _tmpTimeZone;
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                final String _tmpWhereIAm;
                _tmpWhereIAm = _cursor.getString(_cursorIndexOfWhereIAm);
                final String _tmpDepartment;
                _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                final String _tmpSupervisor;
                _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
                final long _tmpOwnRoomId;
                _tmpOwnRoomId = _cursor.getLong(_cursorIndexOfOwnRoomId);
                final String _tmpGravatarUrl;
                _tmpGravatarUrl = _cursor.getString(_cursorIndexOfGravatarUrl);
                final boolean _tmpNotDisturb;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfNotDisturb);
                _tmpNotDisturb = _tmp_3 != 0;
                final boolean _tmpIsMuted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsMuted);
                _tmpIsMuted = _tmp_4 != 0;
                final boolean _tmpIsLocked;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp_5 != 0;
                _tmpUser = new UserEntity(_tmpId,_tmpUserName,_tmpOldUserName,_tmpRating,_tmpIsOnline,_tmpAvatarId,_tmpHasAvatar,_tmpIsLdapUser,_tmpVersion,_tmpFirstName,_tmpLastName,_tmpAboutMe,_tmpEmail,_tmpSkype,_tmpPhone,_tmpWhatIDo,_tmpTimeZone,_tmpWhereIAm,_tmpDepartment,_tmpSupervisor,_tmpOwnRoomId,_tmpGravatarUrl,_tmpNotDisturb,_tmpIsMuted,_tmpIsLocked);
              }  else  {
                _tmpUser = null;
              }
              final ArrayList<AuthorityEntity> _tmpAuthoritiesCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<AuthorityEntity> _tmp_6 = _collectionAuthorities.get(_tmpKey_1);
              if (_tmp_6 == null) {
                _tmpAuthoritiesCollection_1 = new ArrayList<AuthorityEntity>();
              } else {
                _tmpAuthoritiesCollection_1 = _tmp_6;
              }
              final UserWithAuthoritiesRelation _item;
              // One relation per row, with the user's authorities drawn from this run's map.
              _item = new UserWithAuthoritiesRelation(_tmpUser,_tmpAuthoritiesCollection_1);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only this run's cursor is closed; the statement stays open across emissions.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the statement once the Callable, and with it the Flowable's query, is no longer
      // referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds one user by userName as a Single that fails with EmptyResultSetException when no row
   * matches. The name is bound when first is called, not at subscription.
   */
  @Override
  public Single<UserWithAuthoritiesRelation> first(final String userName) {
    final String _sql = "SELECT * FROM users WHERE userName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL; since `userName = NULL` is never true in SQL, a null
    // argument always ends in the empty-result error.
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    return RxRoom.createSingle(new Callable<UserWithAuthoritiesRelation>() {
      @Override
      public UserWithAuthoritiesRelation call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Fails at once if any of the 25 columns is absent from the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfOldUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldUserName");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
            final int _cursorIndexOfHasAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAvatar");
            final int _cursorIndexOfIsLdapUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLdapUser");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutMe");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfSkype = CursorUtil.getColumnIndexOrThrow(_cursor, "skype");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            final int _cursorIndexOfWhereIAm = CursorUtil.getColumnIndexOrThrow(_cursor, "whereIAm");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
            final int _cursorIndexOfOwnRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownRoomId");
            final int _cursorIndexOfGravatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gravatarUrl");
            final int _cursorIndexOfNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "notDisturb");
            final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            // Map used only by this run, shared between the id pass and the authority fetch.
            final LongSparseArray<ArrayList<AuthorityEntity>> _collectionAuthorities = new LongSparseArray<ArrayList<AuthorityEntity>>();
            // A name shared by several rows registers each of their ids, so the authority join may
            // bind more than one parameter.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<AuthorityEntity> _tmpAuthoritiesCollection = _collectionAuthorities.get(_tmpKey);
              if (_tmpAuthoritiesCollection == null) {
                _tmpAuthoritiesCollection = new ArrayList<AuthorityEntity>();
                _collectionAuthorities.put(_tmpKey, _tmpAuthoritiesCollection);
              }
            }
            // Rewind so moveToFirst below reads the first matching row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipauthoritiesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesAuthorityEntity(_collectionAuthorities);
            final UserWithAuthoritiesRelation _result;
            // When several users share the name, only the row the cursor returns first is used;
            // the query has no ORDER BY, so which one is not fixed by this code.
            if(_cursor.moveToFirst()) {
              final UserEntity _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfOldUserName) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfIsOnline) && _cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfHasAvatar) && _cursor.isNull(_cursorIndexOfIsLdapUser) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAboutMe) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfSkype) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWhatIDo) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfWhereIAm) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfSupervisor) && _cursor.isNull(_cursorIndexOfOwnRoomId) && _cursor.isNull(_cursorIndexOfGravatarUrl) && _cursor.isNull(_cursorIndexOfNotDisturb) && _cursor.isNull(_cursorIndexOfIsMuted) && _cursor.isNull(_cursorIndexOfIsLocked))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                final String _tmpOldUserName;
                _tmpOldUserName = _cursor.getString(_cursorIndexOfOldUserName);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                final boolean _tmpIsOnline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                _tmpIsOnline = _tmp != 0;
                final String _tmpAvatarId;
                _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
                final boolean _tmpHasAvatar;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasAvatar);
                _tmpHasAvatar = _tmp_1 != 0;
                final boolean _tmpIsLdapUser;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsLdapUser);
                _tmpIsLdapUser = _tmp_2 != 0;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                final String _tmpAboutMe;
                _tmpAboutMe = _cursor.getString(_cursorIndexOfAboutMe);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpSkype;
                _tmpSkype = _cursor.getString(_cursorIndexOfSkype);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpWhatIDo;
                _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
                final String _tmpTimeZone;
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                final String _tmpWhereIAm;
                _tmpWhereIAm = _cursor.getString(_cursorIndexOfWhereIAm);
                final String _tmpDepartment;
                _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                final String _tmpSupervisor;
                _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
                final long _tmpOwnRoomId;
                _tmpOwnRoomId = _cursor.getLong(_cursorIndexOfOwnRoomId);
                final String _tmpGravatarUrl;
                _tmpGravatarUrl = _cursor.getString(_cursorIndexOfGravatarUrl);
                final boolean _tmpNotDisturb;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfNotDisturb);
                _tmpNotDisturb = _tmp_3 != 0;
                final boolean _tmpIsMuted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsMuted);
                _tmpIsMuted = _tmp_4 != 0;
                final boolean _tmpIsLocked;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp_5 != 0;
                // Built from the first row only, in the table's column order.
                _tmpUser = new UserEntity(_tmpId,_tmpUserName,_tmpOldUserName,_tmpRating,_tmpIsOnline,_tmpAvatarId,_tmpHasAvatar,_tmpIsLdapUser,_tmpVersion,_tmpFirstName,_tmpLastName,_tmpAboutMe,_tmpEmail,_tmpSkype,_tmpPhone,_tmpWhatIDo,_tmpTimeZone,_tmpWhereIAm,_tmpDepartment,_tmpSupervisor,_tmpOwnRoomId,_tmpGravatarUrl,_tmpNotDisturb,_tmpIsMuted,_tmpIsLocked);
              }  else  {
                _tmpUser = null;
              }
              final ArrayList<AuthorityEntity> _tmpAuthoritiesCollection_1;
              final long _tmpKey_1;
              // Picks this user's authority list by the id read from the row.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<AuthorityEntity> _tmp_6 = _collectionAuthorities.get(_tmpKey_1);
              if (_tmp_6 == null) {
                _tmpAuthoritiesCollection_1 = new ArrayList<AuthorityEntity>();
              } else {
                _tmpAuthoritiesCollection_1 = _tmp_6;
              }
              _result = new UserWithAuthoritiesRelation(_tmpUser,_tmpAuthoritiesCollection_1);
            }  else  {
              _result = null;
            }
            // An empty result becomes an error rather than a null value: the exception is thrown
            // before setTransactionSuccessful, and the finally blocks still close the cursor and
            // end the transaction.
            if(_result != null) {
              __db.setTransactionSuccessful();
              return _result;
            } else {
              // The message carries the SQL text with its placeholder, not the bound name.
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the statement once the Callable is unreachable, as with the other Rx queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds one user by id as a Single, following the same flow as the name lookup and failing with
   * EmptyResultSetException when the id has no row.
   */
  @Override
  public Single<UserWithAuthoritiesRelation> first(final long id) {
    final String _sql = "SELECT * FROM users WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound immediately, so every subscription to the returned Single queries that same
    // id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<UserWithAuthoritiesRelation>() {
      @Override
      public UserWithAuthoritiesRelation call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Fails at once if any of the 25 columns is absent from the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfOldUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldUserName");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
            final int _cursorIndexOfHasAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAvatar");
            final int _cursorIndexOfIsLdapUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLdapUser");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutMe");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfSkype = CursorUtil.getColumnIndexOrThrow(_cursor, "skype");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            final int _cursorIndexOfWhereIAm = CursorUtil.getColumnIndexOrThrow(_cursor, "whereIAm");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
            final int _cursorIndexOfOwnRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownRoomId");
            final int _cursorIndexOfGravatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gravatarUrl");
            final int _cursorIndexOfNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "notDisturb");
            final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final LongSparseArray<ArrayList<AuthorityEntity>> _collectionAuthorities = new LongSparseArray<ArrayList<AuthorityEntity>>();
            // Registers the id of each returned row before the authority fetch.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<AuthorityEntity> _tmpAuthoritiesCollection = _collectionAuthorities.get(_tmpKey);
              if (_tmpAuthoritiesCollection == null) {
                _tmpAuthoritiesCollection = new ArrayList<AuthorityEntity>();
                _collectionAuthorities.put(_tmpKey, _tmpAuthoritiesCollection);
              }
            }
            // Rewind so moveToFirst reads the matching row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipauthoritiesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesAuthorityEntity(_collectionAuthorities);
            final UserWithAuthoritiesRelation _result;
            // Only the first row is read for an id.
            if(_cursor.moveToFirst()) {
              final UserEntity _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfOldUserName) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfIsOnline) && _cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfHasAvatar) && _cursor.isNull(_cursorIndexOfIsLdapUser) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAboutMe) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfSkype) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWhatIDo) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfWhereIAm) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfSupervisor) && _cursor.isNull(_cursorIndexOfOwnRoomId) && _cursor.isNull(_cursorIndexOfGravatarUrl) && _cursor.isNull(_cursorIndexOfNotDisturb) && _cursor.isNull(_cursorIndexOfIsMuted) && _cursor.isNull(_cursorIndexOfIsLocked))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                final String _tmpOldUserName;
                _tmpOldUserName = _cursor.getString(_cursorIndexOfOldUserName);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                final boolean _tmpIsOnline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                _tmpIsOnline = _tmp != 0;
                final String _tmpAvatarId;
                _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
                final boolean _tmpHasAvatar;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasAvatar);
                _tmpHasAvatar = _tmp_1 != 0;
                final boolean _tmpIsLdapUser;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsLdapUser);
                _tmpIsLdapUser = _tmp_2 != 0;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                final String _tmpAboutMe;
                _tmpAboutMe = _cursor.getString(_cursorIndexOfAboutMe);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpSkype;
                _tmpSkype = _cursor.getString(_cursorIndexOfSkype);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpWhatIDo;
                _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
                final String _tmpTimeZone;
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                final String _tmpWhereIAm;
                _tmpWhereIAm = _cursor.getString(_cursorIndexOfWhereIAm);
                final String _tmpDepartment;
                _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                final String _tmpSupervisor;
                _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
                final long _tmpOwnRoomId;
                _tmpOwnRoomId = _cursor.getLong(_cursorIndexOfOwnRoomId);
                final String _tmpGravatarUrl;
                _tmpGravatarUrl = _cursor.getString(_cursorIndexOfGravatarUrl);
                final boolean _tmpNotDisturb;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfNotDisturb);
                _tmpNotDisturb = _tmp_3 != 0;
                final boolean _tmpIsMuted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsMuted);
                _tmpIsMuted = _tmp_4 != 0;
                final boolean _tmpIsLocked;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp_5 != 0;
                _tmpUser = new UserEntity(_tmpId,_tmpUserName,_tmpOldUserName,_tmpRating,_tmpIsOnline,_tmpAvatarId,_tmpHasAvatar,_tmpIsLdapUser,_tmpVersion,_tmpFirstName,_tmpLastName,_tmpAboutMe,_tmpEmail,_tmpSkype,_tmpPhone,_tmpWhatIDo,_tmpTimeZone,_tmpWhereIAm,_tmpDepartment,_tmpSupervisor,_tmpOwnRoomId,_tmpGravatarUrl,_tmpNotDisturb,_tmpIsMuted,_tmpIsLocked);
              }  else  {
                _tmpUser = null;
              }
              final ArrayList<AuthorityEntity> _tmpAuthoritiesCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<AuthorityEntity> _tmp_6 = _collectionAuthorities.get(_tmpKey_1);
              if (_tmp_6 == null) {
                _tmpAuthoritiesCollection_1 = new ArrayList<AuthorityEntity>();
              } else {
                _tmpAuthoritiesCollection_1 = _tmp_6;
              }
              _result = new UserWithAuthoritiesRelation(_tmpUser,_tmpAuthoritiesCollection_1);
            }  else  {
              _result = null;
            }
            // Unlike firstBlocking, which returns null, this path reports a missing id as an
            // error.
            if(_result != null) {
              __db.setTransactionSuccessful();
              return _result;
            } else {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the statement once the Callable is unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads users whose names appear in the given list, building the IN clause to fit the list size.
   */
  @Override
  public Single<List<UserWithAuthoritiesRelation>> all(final List<String> userNames) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM users WHERE userName IN(");
    // The list size fixes the placeholder count; for three names the finished SQL ends in
    // IN(?,?,?) and the query is acquired with three arguments. A null list throws here, since
    // size() is called on it first.
    final int _inputSize = userNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The leading 0 is the count of fixed parameters before the IN list; every argument here comes
    // from the list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in list order starting at index 1, and null entries become SQL NULL,
    // which matches no row. Values are bound now, so later changes to the caller's list do not
    // change the query.
    for (String _item : userNames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Moves to the next placeholder; after the loop _argIndex is one past the last bound index.
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<UserWithAuthoritiesRelation>>() {
      @Override
      public List<UserWithAuthoritiesRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          // The IN query and the authority join run together in this transaction.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfOldUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldUserName");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
            final int _cursorIndexOfHasAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAvatar");
            final int _cursorIndexOfIsLdapUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLdapUser");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutMe");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfSkype = CursorUtil.getColumnIndexOrThrow(_cursor, "skype");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            final int _cursorIndexOfWhereIAm = CursorUtil.getColumnIndexOrThrow(_cursor, "whereIAm");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
            final int _cursorIndexOfOwnRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownRoomId");
            final int _cursorIndexOfGravatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gravatarUrl");
            final int _cursorIndexOfNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "notDisturb");
            final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final LongSparseArray<ArrayList<AuthorityEntity>> _collectionAuthorities = new LongSparseArray<ArrayList<AuthorityEntity>>();
            // Every matched name contributes its row's id to the map.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<AuthorityEntity> _tmpAuthoritiesCollection = _collectionAuthorities.get(_tmpKey);
              if (_tmpAuthoritiesCollection == null) {
                _tmpAuthoritiesCollection = new ArrayList<AuthorityEntity>();
                _collectionAuthorities.put(_tmpKey, _tmpAuthoritiesCollection);
              }
            }
            // Rewind before the second pass.
            _cursor.moveToPosition(-1);
            __fetchRelationshipauthoritiesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesAuthorityEntity(_collectionAuthorities);
            // Result size equals the matched rows; a name repeated in the input does not repeat a
            // row, since IN matches each row once.
            final List<UserWithAuthoritiesRelation> _result = new ArrayList<UserWithAuthoritiesRelation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final UserEntity _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfOldUserName) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfIsOnline) && _cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfHasAvatar) && _cursor.isNull(_cursorIndexOfIsLdapUser) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAboutMe) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfSkype) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWhatIDo) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfWhereIAm) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfSupervisor) && _cursor.isNull(_cursorIndexOfOwnRoomId) && _cursor.isNull(_cursorIndexOfGravatarUrl) && _cursor.isNull(_cursorIndexOfNotDisturb) && _cursor.isNull(_cursorIndexOfIsMuted) && _cursor.isNull(_cursorIndexOfIsLocked))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                final String _tmpOldUserName;
                _tmpOldUserName = _cursor.getString(_cursorIndexOfOldUserName);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                final boolean _tmpIsOnline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                _tmpIsOnline = _tmp != 0;
                final String _tmpAvatarId;
                _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
                final boolean _tmpHasAvatar;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasAvatar);
                _tmpHasAvatar = _tmp_1 != 0;
                final boolean _tmpIsLdapUser;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsLdapUser);
                _tmpIsLdapUser = _tmp_2 != 0;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                final String _tmpAboutMe;
                _tmpAboutMe = _cursor.getString(_cursorIndexOfAboutMe);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpSkype;
                _tmpSkype = _cursor.getString(_cursorIndexOfSkype);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpWhatIDo;
                _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
                final String _tmpTimeZone;
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                final String _tmpWhereIAm;
                _tmpWhereIAm = _cursor.getString(_cursorIndexOfWhereIAm);
                final String _tmpDepartment;
                _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                final String _tmpSupervisor;
                _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
                final long _tmpOwnRoomId;
                _tmpOwnRoomId = _cursor.getLong(_cursorIndexOfOwnRoomId);
                final String _tmpGravatarUrl;
                _tmpGravatarUrl = _cursor.getString(_cursorIndexOfGravatarUrl);
                final boolean _tmpNotDisturb;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfNotDisturb);
                _tmpNotDisturb = _tmp_3 != 0;
                final boolean _tmpIsMuted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsMuted);
                _tmpIsMuted = _tmp_4 != 0;
                final boolean _tmpIsLocked;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp_5 != 0;
                _tmpUser = new UserEntity(_tmpId,_tmpUserName,_tmpOldUserName,_tmpRating,_tmpIsOnline,_tmpAvatarId,_tmpHasAvatar,_tmpIsLdapUser,_tmpVersion,_tmpFirstName,_tmpLastName,_tmpAboutMe,_tmpEmail,_tmpSkype,_tmpPhone,_tmpWhatIDo,_tmpTimeZone,_tmpWhereIAm,_tmpDepartment,_tmpSupervisor,_tmpOwnRoomId,_tmpGravatarUrl,_tmpNotDisturb,_tmpIsMuted,_tmpIsLocked);
              }  else  {
                _tmpUser = null;
              }
              final ArrayList<AuthorityEntity> _tmpAuthoritiesCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<AuthorityEntity> _tmp_6 = _collectionAuthorities.get(_tmpKey_1);
              if (_tmp_6 == null) {
                _tmpAuthoritiesCollection_1 = new ArrayList<AuthorityEntity>();
              } else {
                _tmpAuthoritiesCollection_1 = _tmp_6;
              }
              final UserWithAuthoritiesRelation _item_1;
              _item_1 = new UserWithAuthoritiesRelation(_tmpUser,_tmpAuthoritiesCollection_1);
              // Appended in cursor order, which is not tied to the order of userNames.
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

      // Releases the statement once the Callable is unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams one user by id, re-running after changes to users, the junction table or authorities;
   * the Callable returns null when no row has the id.
   */
  @Override
  public Flowable<UserWithAuthoritiesRelation> subscribe(final long id) {
    final String _sql = "SELECT * FROM users WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Same three tables as the list stream, so a change to this user's authorities re-runs the
    // query even when the user row itself is unchanged.
    return RxRoom.createFlowable(__db, true, new String[]{"user_authorities","authorities","users"}, new Callable<UserWithAuthoritiesRelation>() {
      @Override
      public UserWithAuthoritiesRelation call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfOldUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldUserName");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
            final int _cursorIndexOfHasAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAvatar");
            final int _cursorIndexOfIsLdapUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLdapUser");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutMe");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfSkype = CursorUtil.getColumnIndexOrThrow(_cursor, "skype");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            final int _cursorIndexOfWhereIAm = CursorUtil.getColumnIndexOrThrow(_cursor, "whereIAm");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
            final int _cursorIndexOfOwnRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownRoomId");
            final int _cursorIndexOfGravatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gravatarUrl");
            final int _cursorIndexOfNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "notDisturb");
            final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final LongSparseArray<ArrayList<AuthorityEntity>> _collectionAuthorities = new LongSparseArray<ArrayList<AuthorityEntity>>();
            // Registers the id of each returned row for the authority fetch.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<AuthorityEntity> _tmpAuthoritiesCollection = _collectionAuthorities.get(_tmpKey);
              if (_tmpAuthoritiesCollection == null) {
                _tmpAuthoritiesCollection = new ArrayList<AuthorityEntity>();
                _collectionAuthorities.put(_tmpKey, _tmpAuthoritiesCollection);
              }
            }
            // Rewind so moveToFirst reads the matching row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipauthoritiesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesAuthorityEntity(_collectionAuthorities);
            final UserWithAuthoritiesRelation _result;
            // A missing id yields null here rather than an exception.
            if(_cursor.moveToFirst()) {
              final UserEntity _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfOldUserName) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfIsOnline) && _cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfHasAvatar) && _cursor.isNull(_cursorIndexOfIsLdapUser) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAboutMe) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfSkype) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWhatIDo) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfWhereIAm) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfSupervisor) && _cursor.isNull(_cursorIndexOfOwnRoomId) && _cursor.isNull(_cursorIndexOfGravatarUrl) && _cursor.isNull(_cursorIndexOfNotDisturb) && _cursor.isNull(_cursorIndexOfIsMuted) && _cursor.isNull(_cursorIndexOfIsLocked))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                final String _tmpOldUserName;
                _tmpOldUserName = _cursor.getString(_cursorIndexOfOldUserName);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                final boolean _tmpIsOnline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                _tmpIsOnline = _tmp != 0;
                final String _tmpAvatarId;
                _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
                final boolean _tmpHasAvatar;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasAvatar);
                _tmpHasAvatar = _tmp_1 != 0;
                final boolean _tmpIsLdapUser;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsLdapUser);
                _tmpIsLdapUser = _tmp_2 != 0;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                final String _tmpAboutMe;
                _tmpAboutMe = _cursor.getString(_cursorIndexOfAboutMe);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpSkype;
                _tmpSkype = _cursor.getString(_cursorIndexOfSkype);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpWhatIDo;
                _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
                final String _tmpTimeZone;
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                final String _tmpWhereIAm;
                _tmpWhereIAm = _cursor.getString(_cursorIndexOfWhereIAm);
                final String _tmpDepartment;
                _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                final String _tmpSupervisor;
                _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
                final long _tmpOwnRoomId;
                _tmpOwnRoomId = _cursor.getLong(_cursorIndexOfOwnRoomId);
                final String _tmpGravatarUrl;
                _tmpGravatarUrl = _cursor.getString(_cursorIndexOfGravatarUrl);
                final boolean _tmpNotDisturb;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfNotDisturb);
                _tmpNotDisturb = _tmp_3 != 0;
                final boolean _tmpIsMuted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsMuted);
                _tmpIsMuted = _tmp_4 != 0;
                final boolean _tmpIsLocked;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp_5 != 0;
                _tmpUser = new UserEntity(_tmpId,_tmpUserName,_tmpOldUserName,_tmpRating,_tmpIsOnline,_tmpAvatarId,_tmpHasAvatar,_tmpIsLdapUser,_tmpVersion,_tmpFirstName,_tmpLastName,_tmpAboutMe,_tmpEmail,_tmpSkype,_tmpPhone,_tmpWhatIDo,_tmpTimeZone,_tmpWhereIAm,_tmpDepartment,_tmpSupervisor,_tmpOwnRoomId,_tmpGravatarUrl,_tmpNotDisturb,_tmpIsMuted,_tmpIsLocked);
              }  else  {
                _tmpUser = null;
              }
              final ArrayList<AuthorityEntity> _tmpAuthoritiesCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<AuthorityEntity> _tmp_6 = _collectionAuthorities.get(_tmpKey_1);
              if (_tmp_6 == null) {
                _tmpAuthoritiesCollection_1 = new ArrayList<AuthorityEntity>();
              } else {
                _tmpAuthoritiesCollection_1 = _tmp_6;
              }
              _result = new UserWithAuthoritiesRelation(_tmpUser,_tmpAuthoritiesCollection_1);
            }  else  {
              _result = null;
            }
            // Reached with a null result too; unlike first(long), no EmptyResultSetException is
            // thrown on this path.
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
        // Releases the statement once the Callable is unreachable.
        _statement.release();
      }
    });
  }

  /**
   * Loads users filtered by their locked flag, using the same 1/0 encoding the adapters write.
   */
  @Override
  public Single<List<UserWithAuthoritiesRelation>> all(final boolean isLocked) {
    final String _sql = "SELECT * FROM users WHERE isLocked = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0, so all(true) returns rows stored with isLocked 1 and
    // all(false) rows stored with 0; a row holding another non-zero value matches neither, though
    // readers treat it as true.
    _tmp = isLocked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<UserWithAuthoritiesRelation>>() {
      @Override
      public List<UserWithAuthoritiesRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfOldUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldUserName");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
            final int _cursorIndexOfHasAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAvatar");
            final int _cursorIndexOfIsLdapUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLdapUser");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutMe");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfSkype = CursorUtil.getColumnIndexOrThrow(_cursor, "skype");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            final int _cursorIndexOfWhereIAm = CursorUtil.getColumnIndexOrThrow(_cursor, "whereIAm");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
            final int _cursorIndexOfOwnRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownRoomId");
            final int _cursorIndexOfGravatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gravatarUrl");
            final int _cursorIndexOfNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "notDisturb");
            final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final LongSparseArray<ArrayList<AuthorityEntity>> _collectionAuthorities = new LongSparseArray<ArrayList<AuthorityEntity>>();
            // Registers each matching row's id for the authority fetch.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<AuthorityEntity> _tmpAuthoritiesCollection = _collectionAuthorities.get(_tmpKey);
              if (_tmpAuthoritiesCollection == null) {
                _tmpAuthoritiesCollection = new ArrayList<AuthorityEntity>();
                _collectionAuthorities.put(_tmpKey, _tmpAuthoritiesCollection);
              }
            }
            // Rewind before building the list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipauthoritiesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesAuthorityEntity(_collectionAuthorities);
            final List<UserWithAuthoritiesRelation> _result = new ArrayList<UserWithAuthoritiesRelation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final UserEntity _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfOldUserName) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfIsOnline) && _cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfHasAvatar) && _cursor.isNull(_cursorIndexOfIsLdapUser) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAboutMe) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfSkype) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWhatIDo) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfWhereIAm) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfSupervisor) && _cursor.isNull(_cursorIndexOfOwnRoomId) && _cursor.isNull(_cursorIndexOfGravatarUrl) && _cursor.isNull(_cursorIndexOfNotDisturb) && _cursor.isNull(_cursorIndexOfIsMuted) && _cursor.isNull(_cursorIndexOfIsLocked))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                final String _tmpOldUserName;
                _tmpOldUserName = _cursor.getString(_cursorIndexOfOldUserName);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                final boolean _tmpIsOnline;
                // _tmp already holds the bound flag, so the row-level boolean temporaries here are
                // numbered one higher than in the other readers; they are separate locals and
                // leave the bound value alone.
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnline);
                _tmpIsOnline = _tmp_1 != 0;
                final String _tmpAvatarId;
                _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
                final boolean _tmpHasAvatar;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasAvatar);
                _tmpHasAvatar = _tmp_2 != 0;
                final boolean _tmpIsLdapUser;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLdapUser);
                _tmpIsLdapUser = _tmp_3 != 0;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                final String _tmpAboutMe;
                _tmpAboutMe = _cursor.getString(_cursorIndexOfAboutMe);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpSkype;
                _tmpSkype = _cursor.getString(_cursorIndexOfSkype);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpWhatIDo;
                _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
                final String _tmpTimeZone;
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                final String _tmpWhereIAm;
                _tmpWhereIAm = _cursor.getString(_cursorIndexOfWhereIAm);
                final String _tmpDepartment;
                _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                final String _tmpSupervisor;
                _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
                final long _tmpOwnRoomId;
                _tmpOwnRoomId = _cursor.getLong(_cursorIndexOfOwnRoomId);
                final String _tmpGravatarUrl;
                _tmpGravatarUrl = _cursor.getString(_cursorIndexOfGravatarUrl);
                final boolean _tmpNotDisturb;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfNotDisturb);
                _tmpNotDisturb = _tmp_4 != 0;
                final boolean _tmpIsMuted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsMuted);
                _tmpIsMuted = _tmp_5 != 0;
                final boolean _tmpIsLocked;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp_6 != 0;
                _tmpUser = new UserEntity(_tmpId,_tmpUserName,_tmpOldUserName,_tmpRating,_tmpIsOnline,_tmpAvatarId,_tmpHasAvatar,_tmpIsLdapUser,_tmpVersion,_tmpFirstName,_tmpLastName,_tmpAboutMe,_tmpEmail,_tmpSkype,_tmpPhone,_tmpWhatIDo,_tmpTimeZone,_tmpWhereIAm,_tmpDepartment,_tmpSupervisor,_tmpOwnRoomId,_tmpGravatarUrl,_tmpNotDisturb,_tmpIsMuted,_tmpIsLocked);
              }  else  {
                _tmpUser = null;
              }
              final ArrayList<AuthorityEntity> _tmpAuthoritiesCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Same fallback to a fresh empty list when the id has no entry in the map.
              final ArrayList<AuthorityEntity> _tmp_7 = _collectionAuthorities.get(_tmpKey_1);
              if (_tmp_7 == null) {
                _tmpAuthoritiesCollection_1 = new ArrayList<AuthorityEntity>();
              } else {
                _tmpAuthoritiesCollection_1 = _tmp_7;
              }
              final UserWithAuthoritiesRelation _item;
              _item = new UserWithAuthoritiesRelation(_tmpUser,_tmpAuthoritiesCollection_1);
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
        // Releases the statement once the Callable is unreachable.
        _statement.release();
      }
    });
  }

  /**
   * Fills the lists in _map with the authorities linked to each key, treating keys as user ids. It
   * issues one join per call, splitting into recursive calls when the keys exceed Room's
   * bind-parameter limit, and opens no transaction of its own, running inside the caller's.
   */
  private void __fetchRelationshipauthoritiesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesAuthorityEntity(
      final LongSparseArray<ArrayList<AuthorityEntity>> _map) {
    // No ids means no query at all; a caller whose cursor had no rows ends here.
    if (_map.isEmpty()) {
      return;
    }
    // too many keys for one query: split them into buckets of at most MAX_BIND_PARAMETER_CNT keys
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each bucket map holds the same ArrayList objects as _map, so filling a bucket fills the
      // caller's lists and nothing needs copying back. With Room's limit of 999, 2100 ids are
      // fetched as buckets of 999, 999 and 102.
      LongSparseArray<ArrayList<AuthorityEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AuthorityEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Keys are taken in the sparse array's index order, which is ascending key order.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full bucket is fetched at once and replaced with a fresh map, resetting the count for
        // the next bucket.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipauthoritiesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesAuthorityEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AuthorityEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial bucket; skipped when the key count was an exact multiple of the
      // limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipauthoritiesAscomAlretoAimprosoftchatDatabaseRoomModelsEntitiesAuthorityEntity(_tmpInnerMap);
      }
      // Everything was handled through the buckets, so the single-query path below must not run
      // for the oversized map.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the junction table to authorities and returns each authority's id and name plus the
    // userId it is linked to. A user without junction rows produces no rows and keeps its empty
    // list.
    _stringBuilder.append("SELECT `authorities`.`id` AS `id`,`authorities`.`name` AS `name`,_junction.`userId` FROM `user_authorities` AS _junction INNER JOIN `authorities` ON (_junction.`authorityId` = `authorities`.`id`) WHERE _junction.`userId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key; the size check above keeps this count within the bind-parameter
    // limit.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in index order starting at parameter 1.
    for (int _i = 0; _i < _map.size(); _i++) {
      long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Plain query without a transaction of its own; the caller's transaction keeps it consistent
    // with the user query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.userId
      final int _itemKeyIndex = 2;
      // getColumnIndex returns -1 instead of throwing when a column is missing, and the branches
      // below then fall back to id 0 and a null name.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      while(_cursor.moveToNext()) {
        // userId is read by position 2 because the select list is id, name, userId in that order.
        // A null lookup means the row belongs to no requested key and is skipped.
        final ArrayList<AuthorityEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final AuthorityEntity _item_1;
          final long _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          // A new AuthorityEntity is made for every row, so an authority linked to two users
          // becomes two separate objects, one in each user's list.
          _item_1 = new AuthorityEntity(_tmpId,_tmpName);
          // Appended in the order the join returns rows; the query has no ORDER BY, so list order
          // is not fixed by this code.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor even when building an entity throws.
      _cursor.close();
    }
  }
}
