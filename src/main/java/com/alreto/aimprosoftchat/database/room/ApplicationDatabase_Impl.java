/*
 * Implements ApplicationDatabase for Room. createOpenHelper hands Room a RoomOpenHelper whose
 * delegate creates, drops and checks the fourteen tables, and createInvalidationTracker names the
 * tables whose writes reach observers. clearAllTables empties every table in one transaction and
 * then compacts the file, and each DAO getter builds its DAO on the first call and returns that
 * one afterwards. The fourteen table names recur in createAllTables, dropAllTables,
 * onValidateSchema, the tracker and clearAllTables, so adding or renaming a table means changing
 * all five. The class's own state is just the DAO fields; onOpen puts the opened database in the
 * inherited mDatabase.
 */
package com.alreto.aimprosoftchat.database.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alreto.aimprosoftchat.database.room.dao.AdditionalDataCountDao;
import com.alreto.aimprosoftchat.database.room.dao.AdditionalDataCountDao_Impl;
import com.alreto.aimprosoftchat.database.room.dao.AuthorityDao;
import com.alreto.aimprosoftchat.database.room.dao.AuthorityDao_Impl;
import com.alreto.aimprosoftchat.database.room.dao.ChatPropertyDao;
import com.alreto.aimprosoftchat.database.room.dao.ChatPropertyDao_Impl;
import com.alreto.aimprosoftchat.database.room.dao.DraftsDao;
import com.alreto.aimprosoftchat.database.room.dao.DraftsDao_Impl;
import com.alreto.aimprosoftchat.database.room.dao.MessageDao;
import com.alreto.aimprosoftchat.database.room.dao.MessageDao_Impl;
import com.alreto.aimprosoftchat.database.room.dao.MessageLinksDao;
import com.alreto.aimprosoftchat.database.room.dao.MessageLinksDao_Impl;
import com.alreto.aimprosoftchat.database.room.dao.PreferencesDao;
import com.alreto.aimprosoftchat.database.room.dao.PreferencesDao_Impl;
import com.alreto.aimprosoftchat.database.room.dao.ReactionsDao;
import com.alreto.aimprosoftchat.database.room.dao.ReactionsDao_Impl;
import com.alreto.aimprosoftchat.database.room.dao.RoomDao;
import com.alreto.aimprosoftchat.database.room.dao.RoomDao_Impl;
import com.alreto.aimprosoftchat.database.room.dao.RoomSettingsDao;
import com.alreto.aimprosoftchat.database.room.dao.RoomSettingsDao_Impl;
import com.alreto.aimprosoftchat.database.room.dao.RoomUserCrossReferenceDao;
import com.alreto.aimprosoftchat.database.room.dao.RoomUserCrossReferenceDao_Impl;
import com.alreto.aimprosoftchat.database.room.dao.UserAuthorityCrossReferenceDao;
import com.alreto.aimprosoftchat.database.room.dao.UserAuthorityCrossReferenceDao_Impl;
import com.alreto.aimprosoftchat.database.room.dao.UserDao;
import com.alreto.aimprosoftchat.database.room.dao.UserDao_Impl;
import com.alreto.aimprosoftchat.database.room.dao.UserMessageReactionCrossReferenceDao;
import com.alreto.aimprosoftchat.database.room.dao.UserMessageReactionCrossReferenceDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The Room database of the app's cache: creates the version 2 schema, checks it after a migration
 * and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
  // Every DAO field starts null and is written at most once, by its getter while holding the lock
  // on this database. volatile makes the getter's unlocked read see a fully constructed DAO
  // published by another thread, not a partly built one.
  private volatile RoomDao _roomDao;

  private volatile UserDao _userDao;

  private volatile MessageDao _messageDao;

  private volatile ReactionsDao _reactionsDao;

  private volatile AdditionalDataCountDao _additionalDataCountDao;

  private volatile ChatPropertyDao _chatPropertyDao;

  private volatile DraftsDao _draftsDao;

  private volatile MessageLinksDao _messageLinksDao;

  private volatile PreferencesDao _preferencesDao;

  private volatile RoomSettingsDao _roomSettingsDao;

  private volatile RoomUserCrossReferenceDao _roomUserCrossReferenceDao;

  private volatile UserAuthorityCrossReferenceDao _userAuthorityCrossReferenceDao;

  private volatile UserMessageReactionCrossReferenceDao _userMessageReactionCrossReferenceDao;

  private volatile AuthorityDao _authorityDao;

  // RoomDatabase calls this once while initializing, passing the builder's configuration. The
  // returned helper opens the file later, on first use, and only then do the delegate's callbacks
  // below run.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 2, and when the file opens, RoomOpenHelper picks one of
    // three paths. A new file gets createAllTables and then onCreate. An older version runs
    // onPreMigrate, the builder's migrations, onValidateSchema and onPostMigrate, or it drops and
    // recreates all tables when destructive fallback is allowed. An equal version only checks the
    // stored identity hash against the first of the two strings passed after this delegate, and
    // throws if they differ. onOpen follows every path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column in every table here is NOT NULL, so an insert fails if an entity field is
        // null. Six tables, this one included, use PRIMARY KEY(`id`) without AUTOINCREMENT, so the
        // row's own id is the key and writing an id already present collides with the existing
        // row. No table declares foreign keys, so removing a row never removes rows in other
        // tables that refer to its id. IF NOT EXISTS leaves an existing table of the same name as
        // it is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `userName` TEXT NOT NULL, `oldUserName` TEXT NOT NULL, `rating` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `avatarId` TEXT NOT NULL, `hasAvatar` INTEGER NOT NULL, `isLdapUser` INTEGER NOT NULL, `version` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `aboutMe` TEXT NOT NULL, `email` TEXT NOT NULL, `skype` TEXT NOT NULL, `phone` TEXT NOT NULL, `whatIDo` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `whereIAm` TEXT NOT NULL, `department` TEXT NOT NULL, `supervisor` TEXT NOT NULL, `ownRoomId` INTEGER NOT NULL, `gravatarUrl` TEXT NOT NULL, `notDisturb` INTEGER NOT NULL, `isMuted` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In the eight AUTOINCREMENT tables, this one included, SQLite picks the id when the
        // inserted id is NULL. The new id is always above the largest id the table has ever held,
        // as recorded in sqlite_sequence, so an id freed by a delete is not handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `authorities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        // Two authorities may not share a name. A second insert with an existing name violates
        // this unique index, and what happens next depends on the conflict strategy of the DAO
        // method doing the insert.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_authorities_name` ON `authorities` (`name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rooms` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `channelType` TEXT NOT NULL, `unreadMessages` INTEGER NOT NULL, `oldestUnreadMessageId` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `isPreferred` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, `isTemp` INTEGER NOT NULL, `unreadMessagesWithMentions` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_settings` (`id` INTEGER NOT NULL, `isMutedRoom` INTEGER NOT NULL, `desktopActivityForNotification` TEXT NOT NULL, `mobileActivityForNotification` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The messages channelType column is INTEGER, while rooms has a TEXT column of the same
        // name, so values moved between the two pass through different storage types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `fileId` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `type` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `hash` TEXT NOT NULL, `message` TEXT NOT NULL, `rating` INTEGER NOT NULL, `version` INTEGER NOT NULL, `sender` INTEGER NOT NULL, `updatedBy` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `channelType` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `isSystem` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `pinnedBy` INTEGER NOT NULL, `pinnedDate` INTEGER NOT NULL, `directRoomOpponent` INTEGER NOT NULL, `messageType` TEXT NOT NULL, `stickerId` INTEGER NOT NULL, `sharedMessageId` INTEGER NOT NULL, `userMentioned` INTEGER NOT NULL, `containsShared` INTEGER NOT NULL, `audioDuration` INTEGER NOT NULL, `deliveryStatus` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // message_links points at a message only through messageId, with no foreign key and no
        // index, so deleting a message row leaves its link rows in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_links` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `messageId` INTEGER NOT NULL, `appName` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `favIconUrl` TEXT NOT NULL, `imageContentUrl` TEXT NOT NULL, `imageContentSize` INTEGER NOT NULL)");
        // reactionUnicode has no unique index, so the same reaction text may sit under more than
        // one id; user_messages_reactions names a row here by its reactionId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reactionUnicode` TEXT NOT NULL)");
        // Nothing in the schema limits drafts to one per room. roomId is neither the key nor
        // unique, so each insert that leaves the id to AUTOINCREMENT adds another row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` INTEGER NOT NULL, `draft` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `preferences` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `preferenceName` TEXT NOT NULL, `value` TEXT NOT NULL)");
        // Allows one row per preferenceName: a second row with the same name violates this unique
        // index instead of adding a duplicate.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_preferences_preferenceName` ON `preferences` (`preferenceName`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_properties` (`id` INTEGER NOT NULL, `propertyName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by its own id rather than by roomId, and roomId has no unique index, so the schema
        // allows more than one row for the same room.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `additional_data_count` (`id` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `pinnedMessages` INTEGER NOT NULL, `uploadedFiles` INTEGER NOT NULL, `starredMessages` INTEGER NOT NULL, `author` INTEGER NOT NULL, `owner` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // rooms_members, like user_messages_reactions below, has only its autoincrement id as key
        // and no index. The schema therefore does not stop the same roomId and userId pair, or the
        // same reaction, message and user triple, from being stored twice, and lookups by roomId
        // or userId read the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rooms_members` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` INTEGER NOT NULL, `userId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_authorities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `authorityId` INTEGER NOT NULL, `userId` INTEGER NOT NULL)");
        // Lets a user hold each authority at most once. Because userId leads the index, a query
        // filtering on userId alone can use it, while a filter on authorityId alone does not match
        // its leading column.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_authorities_userId_authorityId` ON `user_authorities` (`userId`, `authorityId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_messages_reactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reactionId` INTEGER NOT NULL, `messageId` INTEGER NOT NULL, `userId` INTEGER NOT NULL)");
      }

      // Runs when Room takes the destructive path, just before createAllTables, and every row is
      // lost, drafts and preferences included. Dropping a table also drops its indices, so the
      // three CREATE INDEX statements need no DROP counterpart.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `authorities`");
        _db.execSQL("DROP TABLE IF EXISTS `rooms`");
        _db.execSQL("DROP TABLE IF EXISTS `room_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        _db.execSQL("DROP TABLE IF EXISTS `message_links`");
        _db.execSQL("DROP TABLE IF EXISTS `reactions`");
        _db.execSQL("DROP TABLE IF EXISTS `drafts`");
        _db.execSQL("DROP TABLE IF EXISTS `preferences`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_properties`");
        _db.execSQL("DROP TABLE IF EXISTS `additional_data_count`");
        _db.execSQL("DROP TABLE IF EXISTS `rooms_members`");
        _db.execSQL("DROP TABLE IF EXISTS `user_authorities`");
        _db.execSQL("DROP TABLE IF EXISTS `user_messages_reactions`");
      }

      // Runs once, after createAllTables on a new file; nothing is inserted, so every table starts
      // empty.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      // Runs on every open, after the identity check. It stores the opened database in the
      // inherited mDatabase, then prepares tracking, on this connection, of the tables named in
      // createInvalidationTracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      // Runs before the builder's migrations. DBUtil.dropFtsSyncTriggers removes the triggers Room
      // uses to keep FTS tables in step with their content tables, so they are gone before any
      // migration alters those tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Compares every table as stored with what the entities expect; runs after a migration.
       */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes six arguments: the column name, its declared type, the NOT
        // NULL flag, its position in the primary key, a default value and where the definition
        // came from. In every table only id has key position 1; every other column has 0, and none
        // has a default. The users map holds 25 columns, the same 25 as its CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(25);
        // For example, users id is expected as INTEGER, NOT NULL and the first key column with no
        // default, matching `id` INTEGER NOT NULL with PRIMARY KEY(`id`) in createAllTables.
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("oldUserName", new TableInfo.Column("oldUserName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("avatarId", new TableInfo.Column("avatarId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("hasAvatar", new TableInfo.Column("hasAvatar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("isLdapUser", new TableInfo.Column("isLdapUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("aboutMe", new TableInfo.Column("aboutMe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("skype", new TableInfo.Column("skype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("whatIDo", new TableInfo.Column("whatIDo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("whereIAm", new TableInfo.Column("whereIAm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("department", new TableInfo.Column("department", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("supervisor", new TableInfo.Column("supervisor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("ownRoomId", new TableInfo.Column("ownRoomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("gravatarUrl", new TableInfo.Column("gravatarUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("notDisturb", new TableInfo.Column("notDisturb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("isMuted", new TableInfo.Column("isMuted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign-key and index sets are empty for users. A foreign key or index that
        // a migration adds to this table therefore shows up in TableInfo.read and fails the
        // comparison, just as a missing column would.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // The checks stop at the first table that differs, so the message names only that one.
        // RoomOpenHelper then throws an IllegalStateException carrying the Expected and Found
        // text, and the database does not open.
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.alreto.aimprosoftchat.database.room.models.entities.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthorities = new HashMap<String, TableInfo.Column>(2);
        _columnsAuthorities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorities.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthorities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthorities = new HashSet<TableInfo.Index>(1);
        // Indices compare by name, uniqueness and column list, so renaming this index or making it
        // non-unique in a migration, without the same change in the entity, fails validation here.
        _indicesAuthorities.add(new TableInfo.Index("index_authorities_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoAuthorities = new TableInfo("authorities", _columnsAuthorities, _foreignKeysAuthorities, _indicesAuthorities);
        final TableInfo _existingAuthorities = TableInfo.read(_db, "authorities");
        if (! _infoAuthorities.equals(_existingAuthorities)) {
          return new RoomOpenHelper.ValidationResult(false, "authorities(com.alreto.aimprosoftchat.database.room.models.entities.AuthorityEntity).\n"
                  + " Expected:\n" + _infoAuthorities + "\n"
                  + " Found:\n" + _existingAuthorities);
        }
        final HashMap<String, TableInfo.Column> _columnsRooms = new HashMap<String, TableInfo.Column>(11);
        _columnsRooms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("unreadMessages", new TableInfo.Column("unreadMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("oldestUnreadMessageId", new TableInfo.Column("oldestUnreadMessageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("isPreferred", new TableInfo.Column("isPreferred", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("isTemp", new TableInfo.Column("isTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("unreadMessagesWithMentions", new TableInfo.Column("unreadMessagesWithMentions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRooms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRooms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRooms = new TableInfo("rooms", _columnsRooms, _foreignKeysRooms, _indicesRooms);
        final TableInfo _existingRooms = TableInfo.read(_db, "rooms");
        if (! _infoRooms.equals(_existingRooms)) {
          return new RoomOpenHelper.ValidationResult(false, "rooms(com.alreto.aimprosoftchat.database.room.models.entities.RoomEntity).\n"
                  + " Expected:\n" + _infoRooms + "\n"
                  + " Found:\n" + _existingRooms);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomSettings = new HashMap<String, TableInfo.Column>(4);
        _columnsRoomSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSettings.put("isMutedRoom", new TableInfo.Column("isMutedRoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSettings.put("desktopActivityForNotification", new TableInfo.Column("desktopActivityForNotification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSettings.put("mobileActivityForNotification", new TableInfo.Column("mobileActivityForNotification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomSettings = new TableInfo("room_settings", _columnsRoomSettings, _foreignKeysRoomSettings, _indicesRoomSettings);
        final TableInfo _existingRoomSettings = TableInfo.read(_db, "room_settings");
        if (! _infoRoomSettings.equals(_existingRoomSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "room_settings(com.alreto.aimprosoftchat.database.room.models.entities.RoomSettingsEntity).\n"
                  + " Expected:\n" + _infoRoomSettings + "\n"
                  + " Found:\n" + _existingRoomSettings);
        }
        // messages is the widest table, with 29 columns. The order of the puts does not matter,
        // since columns are matched by name through the map.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(29);
        _columnsMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("fileId", new TableInfo.Column("fileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("sender", new TableInfo.Column("sender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("updatedBy", new TableInfo.Column("updatedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("channelType", new TableInfo.Column("channelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("isStarred", new TableInfo.Column("isStarred", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("isSystem", new TableInfo.Column("isSystem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("isPinned", new TableInfo.Column("isPinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("pinnedBy", new TableInfo.Column("pinnedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("pinnedDate", new TableInfo.Column("pinnedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("directRoomOpponent", new TableInfo.Column("directRoomOpponent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("stickerId", new TableInfo.Column("stickerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("sharedMessageId", new TableInfo.Column("sharedMessageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("userMentioned", new TableInfo.Column("userMentioned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("containsShared", new TableInfo.Column("containsShared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("audioDuration", new TableInfo.Column("audioDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("deliveryStatus", new TableInfo.Column("deliveryStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Example: a migration that added isPending without NOT NULL leaves a column whose NOT
        // NULL flag reads back false. That differs from the true expected here, so validation
        // fails at messages.
        _columnsMessages.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (! _infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "messages(com.alreto.aimprosoftchat.database.room.models.entities.MessageEntity).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageLinks = new HashMap<String, TableInfo.Column>(10);
        _columnsMessageLinks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLinks.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLinks.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLinks.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLinks.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLinks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLinks.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLinks.put("favIconUrl", new TableInfo.Column("favIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLinks.put("imageContentUrl", new TableInfo.Column("imageContentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLinks.put("imageContentSize", new TableInfo.Column("imageContentSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageLinks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageLinks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageLinks = new TableInfo("message_links", _columnsMessageLinks, _foreignKeysMessageLinks, _indicesMessageLinks);
        final TableInfo _existingMessageLinks = TableInfo.read(_db, "message_links");
        if (! _infoMessageLinks.equals(_existingMessageLinks)) {
          return new RoomOpenHelper.ValidationResult(false, "message_links(com.alreto.aimprosoftchat.database.room.models.entities.MessageLinkEntity).\n"
                  + " Expected:\n" + _infoMessageLinks + "\n"
                  + " Found:\n" + _existingMessageLinks);
        }
        final HashMap<String, TableInfo.Column> _columnsReactions = new HashMap<String, TableInfo.Column>(2);
        _columnsReactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactionUnicode", new TableInfo.Column("reactionUnicode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReactions = new TableInfo("reactions", _columnsReactions, _foreignKeysReactions, _indicesReactions);
        final TableInfo _existingReactions = TableInfo.read(_db, "reactions");
        if (! _infoReactions.equals(_existingReactions)) {
          return new RoomOpenHelper.ValidationResult(false, "reactions(com.alreto.aimprosoftchat.database.room.models.entities.ReactionEntity).\n"
                  + " Expected:\n" + _infoReactions + "\n"
                  + " Found:\n" + _existingReactions);
        }
        final HashMap<String, TableInfo.Column> _columnsDrafts = new HashMap<String, TableInfo.Column>(3);
        _columnsDrafts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("draft", new TableInfo.Column("draft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrafts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrafts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrafts = new TableInfo("drafts", _columnsDrafts, _foreignKeysDrafts, _indicesDrafts);
        final TableInfo _existingDrafts = TableInfo.read(_db, "drafts");
        if (! _infoDrafts.equals(_existingDrafts)) {
          return new RoomOpenHelper.ValidationResult(false, "drafts(com.alreto.aimprosoftchat.database.room.models.entities.DraftEntity).\n"
                  + " Expected:\n" + _infoDrafts + "\n"
                  + " Found:\n" + _existingDrafts);
        }
        final HashMap<String, TableInfo.Column> _columnsPreferences = new HashMap<String, TableInfo.Column>(3);
        _columnsPreferences.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferences.put("preferenceName", new TableInfo.Column("preferenceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferences.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreferences = new HashSet<TableInfo.Index>(1);
        // The second list gives each indexed column's sort order, ASC here, so an index on
        // preferenceName declared DESC would not match.
        _indicesPreferences.add(new TableInfo.Index("index_preferences_preferenceName", true, Arrays.asList("preferenceName"), Arrays.asList("ASC")));
        final TableInfo _infoPreferences = new TableInfo("preferences", _columnsPreferences, _foreignKeysPreferences, _indicesPreferences);
        final TableInfo _existingPreferences = TableInfo.read(_db, "preferences");
        if (! _infoPreferences.equals(_existingPreferences)) {
          return new RoomOpenHelper.ValidationResult(false, "preferences(com.alreto.aimprosoftchat.database.room.models.entities.PreferenceEntity).\n"
                  + " Expected:\n" + _infoPreferences + "\n"
                  + " Found:\n" + _existingPreferences);
        }
        final HashMap<String, TableInfo.Column> _columnsChatProperties = new HashMap<String, TableInfo.Column>(2);
        _columnsChatProperties.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatProperties.put("propertyName", new TableInfo.Column("propertyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatProperties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatProperties = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatProperties = new TableInfo("chat_properties", _columnsChatProperties, _foreignKeysChatProperties, _indicesChatProperties);
        final TableInfo _existingChatProperties = TableInfo.read(_db, "chat_properties");
        if (! _infoChatProperties.equals(_existingChatProperties)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_properties(com.alreto.aimprosoftchat.database.room.models.entities.ChatPropertyEntity).\n"
                  + " Expected:\n" + _infoChatProperties + "\n"
                  + " Found:\n" + _existingChatProperties);
        }
        final HashMap<String, TableInfo.Column> _columnsAdditionalDataCount = new HashMap<String, TableInfo.Column>(8);
        _columnsAdditionalDataCount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalDataCount.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalDataCount.put("pinnedMessages", new TableInfo.Column("pinnedMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalDataCount.put("uploadedFiles", new TableInfo.Column("uploadedFiles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalDataCount.put("starredMessages", new TableInfo.Column("starredMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalDataCount.put("author", new TableInfo.Column("author", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalDataCount.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalDataCount.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdditionalDataCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdditionalDataCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdditionalDataCount = new TableInfo("additional_data_count", _columnsAdditionalDataCount, _foreignKeysAdditionalDataCount, _indicesAdditionalDataCount);
        final TableInfo _existingAdditionalDataCount = TableInfo.read(_db, "additional_data_count");
        if (! _infoAdditionalDataCount.equals(_existingAdditionalDataCount)) {
          return new RoomOpenHelper.ValidationResult(false, "additional_data_count(com.alreto.aimprosoftchat.database.room.models.entities.AdditionalDataCountEntity).\n"
                  + " Expected:\n" + _infoAdditionalDataCount + "\n"
                  + " Found:\n" + _existingAdditionalDataCount);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomsMembers = new HashMap<String, TableInfo.Column>(3);
        _columnsRoomsMembers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomsMembers.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomsMembers.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomsMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomsMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomsMembers = new TableInfo("rooms_members", _columnsRoomsMembers, _foreignKeysRoomsMembers, _indicesRoomsMembers);
        final TableInfo _existingRoomsMembers = TableInfo.read(_db, "rooms_members");
        if (! _infoRoomsMembers.equals(_existingRoomsMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "rooms_members(com.alreto.aimprosoftchat.database.room.models.joins.RoomUserCrossReference).\n"
                  + " Expected:\n" + _infoRoomsMembers + "\n"
                  + " Found:\n" + _existingRoomsMembers);
        }
        final HashMap<String, TableInfo.Column> _columnsUserAuthorities = new HashMap<String, TableInfo.Column>(3);
        _columnsUserAuthorities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAuthorities.put("authorityId", new TableInfo.Column("authorityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAuthorities.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAuthorities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAuthorities = new HashSet<TableInfo.Index>(1);
        // Columns are listed in index order, userId before authorityId. A unique index on
        // (authorityId, userId) covers the same pairs but fails this comparison.
        _indicesUserAuthorities.add(new TableInfo.Index("index_user_authorities_userId_authorityId", true, Arrays.asList("userId", "authorityId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUserAuthorities = new TableInfo("user_authorities", _columnsUserAuthorities, _foreignKeysUserAuthorities, _indicesUserAuthorities);
        final TableInfo _existingUserAuthorities = TableInfo.read(_db, "user_authorities");
        if (! _infoUserAuthorities.equals(_existingUserAuthorities)) {
          return new RoomOpenHelper.ValidationResult(false, "user_authorities(com.alreto.aimprosoftchat.database.room.models.joins.UserAuthorityCrossReference).\n"
                  + " Expected:\n" + _infoUserAuthorities + "\n"
                  + " Found:\n" + _existingUserAuthorities);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMessagesReactions = new HashMap<String, TableInfo.Column>(4);
        _columnsUserMessagesReactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMessagesReactions.put("reactionId", new TableInfo.Column("reactionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMessagesReactions.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMessagesReactions.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMessagesReactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMessagesReactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserMessagesReactions = new TableInfo("user_messages_reactions", _columnsUserMessagesReactions, _foreignKeysUserMessagesReactions, _indicesUserMessagesReactions);
        final TableInfo _existingUserMessagesReactions = TableInfo.read(_db, "user_messages_reactions");
        if (! _infoUserMessagesReactions.equals(_existingUserMessagesReactions)) {
          return new RoomOpenHelper.ValidationResult(false, "user_messages_reactions(com.alreto.aimprosoftchat.database.room.models.joins.UserMessageReactionCrossReference).\n"
                  + " Expected:\n" + _infoUserMessagesReactions + "\n"
                  + " Found:\n" + _existingUserMessagesReactions);
        }
        // Reached only when all fourteen tables match. RoomOpenHelper then runs onPostMigrate and
        // stores the new identity hash, so later opens skip this check until the version changes
        // again.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "80266c9926173f03bd21216ac2f2fba0", "80266c9926173f03bd21216ac2f2fba0");
    // configuration.name is the file name given to the builder; a null name makes
    // SupportSQLiteOpenHelper open an in-memory database that disappears when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder and is the framework SQLite helper unless another was
    // set, so the SQLite implementation can change without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Both maps are empty because the schema has no FTS shadow tables and no views. The table names
  // passed next are the ones whose writes Room reports to observers of queries, so a table left
  // out there would change without refreshing any observed query.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","authorities","rooms","room_settings","messages","message_links","reactions","drafts","preferences","chat_properties","additional_data_count","rooms_members","user_authorities","user_messages_reactions");
  }

  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All fourteen DELETEs share one transaction, so if any throws, endTransaction rolls back
      // the earlier ones and the tables keep their rows. Rows are deleted, not tables, so the
      // schema, indices, identity hash and sqlite_sequence counters stay. An authority inserted
      // afterwards still gets an id above every one used before.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `authorities`");
      _db.execSQL("DELETE FROM `rooms`");
      _db.execSQL("DELETE FROM `room_settings`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `message_links`");
      _db.execSQL("DELETE FROM `reactions`");
      _db.execSQL("DELETE FROM `drafts`");
      _db.execSQL("DELETE FROM `preferences`");
      _db.execSQL("DELETE FROM `chat_properties`");
      _db.execSQL("DELETE FROM `additional_data_count`");
      _db.execSQL("DELETE FROM `rooms_members`");
      _db.execSQL("DELETE FROM `user_authorities`");
      _db.execSQL("DELETE FROM `user_messages_reactions`");
      // Without this mark, endTransaction would undo every delete even when all of them succeeded.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even when a delete throws, so the checkpoint and VACUUM below are
      // attempted in both cases.
      super.endTransaction();
      // When the database is in WAL mode, a FULL checkpoint writes the log back into the main
      // file, so VACUUM rebuilds a file that already holds the deletions. The returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // inTransaction is still true after endTransaction and the file keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: after the first call, the unlocked read returns at once. The second
  // null check under the lock makes two threads racing through the first call share one
  // RoomDao_Impl. Every DAO getter below repeats these steps with its own field.
  @Override
  public RoomDao roomDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      // The lock is this database object, so first calls to different DAO getters wait for one
      // another, while later calls take no lock at all.
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public ReactionsDao reactionsDao() {
    if (_reactionsDao != null) {
      return _reactionsDao;
    } else {
      synchronized(this) {
        if(_reactionsDao == null) {
          _reactionsDao = new ReactionsDao_Impl(this);
        }
        return _reactionsDao;
      }
    }
  }

  @Override
  public AdditionalDataCountDao additionalDataCountDao() {
    if (_additionalDataCountDao != null) {
      return _additionalDataCountDao;
    } else {
      synchronized(this) {
        if(_additionalDataCountDao == null) {
          _additionalDataCountDao = new AdditionalDataCountDao_Impl(this);
        }
        return _additionalDataCountDao;
      }
    }
  }

  @Override
  public ChatPropertyDao chatPropertyDao() {
    if (_chatPropertyDao != null) {
      return _chatPropertyDao;
    } else {
      synchronized(this) {
        if(_chatPropertyDao == null) {
          _chatPropertyDao = new ChatPropertyDao_Impl(this);
        }
        return _chatPropertyDao;
      }
    }
  }

  @Override
  public DraftsDao draftsDao() {
    if (_draftsDao != null) {
      return _draftsDao;
    } else {
      synchronized(this) {
        if(_draftsDao == null) {
          _draftsDao = new DraftsDao_Impl(this);
        }
        return _draftsDao;
      }
    }
  }

  @Override
  public MessageLinksDao messageLinksDao() {
    if (_messageLinksDao != null) {
      return _messageLinksDao;
    } else {
      synchronized(this) {
        if(_messageLinksDao == null) {
          _messageLinksDao = new MessageLinksDao_Impl(this);
        }
        return _messageLinksDao;
      }
    }
  }

  @Override
  public PreferencesDao preferencesDao() {
    if (_preferencesDao != null) {
      return _preferencesDao;
    } else {
      synchronized(this) {
        if(_preferencesDao == null) {
          _preferencesDao = new PreferencesDao_Impl(this);
        }
        return _preferencesDao;
      }
    }
  }

  @Override
  public RoomSettingsDao roomSettingsDao() {
    if (_roomSettingsDao != null) {
      return _roomSettingsDao;
    } else {
      synchronized(this) {
        if(_roomSettingsDao == null) {
          _roomSettingsDao = new RoomSettingsDao_Impl(this);
        }
        return _roomSettingsDao;
      }
    }
  }

  @Override
  public RoomUserCrossReferenceDao roomUserCrossReferenceDao() {
    if (_roomUserCrossReferenceDao != null) {
      return _roomUserCrossReferenceDao;
    } else {
      synchronized(this) {
        if(_roomUserCrossReferenceDao == null) {
          _roomUserCrossReferenceDao = new RoomUserCrossReferenceDao_Impl(this);
        }
        return _roomUserCrossReferenceDao;
      }
    }
  }

  @Override
  public UserAuthorityCrossReferenceDao userAuthorityCrossReferenceDao() {
    if (_userAuthorityCrossReferenceDao != null) {
      return _userAuthorityCrossReferenceDao;
    } else {
      synchronized(this) {
        if(_userAuthorityCrossReferenceDao == null) {
          _userAuthorityCrossReferenceDao = new UserAuthorityCrossReferenceDao_Impl(this);
        }
        return _userAuthorityCrossReferenceDao;
      }
    }
  }

  @Override
  public UserMessageReactionCrossReferenceDao userMessageReactionCrossReferenceDao() {
    if (_userMessageReactionCrossReferenceDao != null) {
      return _userMessageReactionCrossReferenceDao;
    } else {
      synchronized(this) {
        if(_userMessageReactionCrossReferenceDao == null) {
          _userMessageReactionCrossReferenceDao = new UserMessageReactionCrossReferenceDao_Impl(this);
        }
        return _userMessageReactionCrossReferenceDao;
      }
    }
  }

  @Override
  public AuthorityDao authorityDao() {
    if (_authorityDao != null) {
      return _authorityDao;
    } else {
      synchronized(this) {
        if(_authorityDao == null) {
          _authorityDao = new AuthorityDao_Impl(this);
        }
        return _authorityDao;
      }
    }
  }
}
