/*
 * Declares the Room database over fourteen entity classes, three of which are cross-reference
 * tables linking users to rooms, to authorities and to message reactions. It exposes one abstract
 * DAO getter per table, and Room builds the concrete subclass that implements them. Callers reach
 * the database either through these getters or through ILocalDatabase, whose only member shown
 * here is clearAllCache.
 */
package com.alreto.aimprosoftchat.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.alreto.aimprosoftchat.database.room.converters.DateConverter
import com.alreto.aimprosoftchat.database.room.dao.AdditionalDataCountDao
import com.alreto.aimprosoftchat.database.room.dao.AuthorityDao
import com.alreto.aimprosoftchat.database.room.dao.ChatPropertyDao
import com.alreto.aimprosoftchat.database.room.dao.DraftsDao
import com.alreto.aimprosoftchat.database.room.dao.MessageDao
import com.alreto.aimprosoftchat.database.room.dao.MessageLinksDao
import com.alreto.aimprosoftchat.database.room.dao.PreferencesDao
import com.alreto.aimprosoftchat.database.room.dao.ReactionsDao
import com.alreto.aimprosoftchat.database.room.dao.RoomDao
import com.alreto.aimprosoftchat.database.room.dao.RoomSettingsDao
import com.alreto.aimprosoftchat.database.room.dao.RoomUserCrossReferenceDao
import com.alreto.aimprosoftchat.database.room.dao.UserAuthorityCrossReferenceDao
import com.alreto.aimprosoftchat.database.room.dao.UserDao
import com.alreto.aimprosoftchat.database.room.dao.UserMessageReactionCrossReferenceDao
import com.alreto.aimprosoftchat.database.room.models.entities.AdditionalDataCountEntity
import com.alreto.aimprosoftchat.database.room.models.entities.AuthorityEntity
import com.alreto.aimprosoftchat.database.room.models.entities.ChatPropertyEntity
import com.alreto.aimprosoftchat.database.room.models.entities.DraftEntity
import com.alreto.aimprosoftchat.database.room.models.entities.MessageEntity
import com.alreto.aimprosoftchat.database.room.models.entities.MessageLinkEntity
import com.alreto.aimprosoftchat.database.room.models.entities.PreferenceEntity
import com.alreto.aimprosoftchat.database.room.models.entities.ReactionEntity
import com.alreto.aimprosoftchat.database.room.models.entities.RoomEntity
import com.alreto.aimprosoftchat.database.room.models.entities.RoomSettingsEntity
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity
import com.alreto.aimprosoftchat.database.room.models.joins.RoomUserCrossReference
import com.alreto.aimprosoftchat.database.room.models.joins.UserAuthorityCrossReference
import com.alreto.aimprosoftchat.database.room.models.joins.UserMessageReactionCrossReference
import com.alreto.aimprosoftchat.database.room.schema.Database as Schema

import io.reactivex.Completable

/**
 * The entities array fixes the set of tables Room creates and validates. Adding or changing an
 * entity needs a higher version and a migration, or opening an existing file fails the identity
 * check. exportSchema = false keeps Room from writing a schema JSON file at build time, so no
 * schema history is kept beside the code.
 */
@Database(
    entities = [
        UserEntity::class,
        AuthorityEntity::class,
        RoomEntity::class,
        RoomSettingsEntity::class,
        MessageEntity::class,
        MessageLinkEntity::class,
        ReactionEntity::class,
        DraftEntity::class,
        PreferenceEntity::class,
        ChatPropertyEntity::class,
        AdditionalDataCountEntity::class,
        RoomUserCrossReference::class,
        UserAuthorityCrossReference::class,
        UserMessageReactionCrossReference::class
    ],
    version = Schema.VERSION,
    exportSchema = false
)
/**
 * Declaring DateConverter on the database makes its conversions available to every entity and DAO
 * of this database, not just to one class.
 */
@TypeConverters(DateConverter::class)
abstract class ApplicationDatabase : RoomDatabase(), ILocalDatabase {

    /**
     * Each DAO getter is abstract; Room supplies the body, which returns the same DAO instance on
     * every call.
     */
    abstract fun roomDao(): RoomDao

    abstract fun userDao(): UserDao

    abstract fun messageDao(): MessageDao

    abstract fun reactionsDao(): ReactionsDao

    abstract fun additionalDataCountDao(): AdditionalDataCountDao

    abstract fun chatPropertyDao(): ChatPropertyDao

    abstract fun draftsDao(): DraftsDao

    abstract fun messageLinksDao(): MessageLinksDao

    abstract fun preferencesDao(): PreferencesDao

    abstract fun roomSettingsDao(): RoomSettingsDao

    abstract fun roomUserCrossReferenceDao(): RoomUserCrossReferenceDao

    abstract fun userAuthorityCrossReferenceDao(): UserAuthorityCrossReferenceDao

    abstract fun userMessageReactionCrossReferenceDao(): UserMessageReactionCrossReferenceDao

    abstract fun authorityDao(): AuthorityDao

    /**
     * Runs clearAllTables when subscribed; Room refuses it on the main thread, so subscribe on a
     * background scheduler.
     */
    override fun clearAllCache(): Completable = Completable.fromAction { clearAllTables() }
}
