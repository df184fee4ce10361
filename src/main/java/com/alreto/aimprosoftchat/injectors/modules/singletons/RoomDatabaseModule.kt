/*
 * Builds the app's single Room database and exposes it, its DAOs and its data helpers to Dagger.
 * Every DAO provider takes ApplicationDatabase as a parameter, so Dagger calls provideRoomDatabase
 * first and passes that one object to the others. Thanks to @Singleton, each binding is created
 * once per component and then reused for every injection. The helper providers bind concrete
 * helper classes to the interfaces callers ask for.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons

import android.app.Application

import androidx.room.Room

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.ILocalDatabase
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
import com.alreto.aimprosoftchat.database.room.migrations.Migrations

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Installed into a component; that component must carry the Singleton scope for these scoped
 * bindings to be accepted.
 */
@Module
class RoomDatabaseModule {
    @Singleton
    @Provides
    fun provideRoomDatabase(applicationContext: Application): ApplicationDatabase {

        // The name fixes the file Room opens on disk, so changing it starts from a new, empty
        // database. Only the 1→2 migration is registered. When ApplicationDatabase's version goes
        // beyond 2, the matching migration must be added here, or Room throws when it opens a
        // database stored at an older version.
        return  Room.databaseBuilder(applicationContext, ApplicationDatabase::class.java, "aimchat_database.db")
            .addMigrations(Migrations.MIGRATION_1_2)
            .build()
    }

    @Singleton
    @Provides
    fun provideLocalDatabaseInstance(database: ApplicationDatabase): ILocalDatabase {
        // Returns the same object under its interface, so code that injects ILocalDatabase and
        // code that injects ApplicationDatabase share one database instance.
        return database
    }

    // DAO

    @Singleton
    @Provides
    fun provideRoomsDao(database: ApplicationDatabase): RoomDao {
        // Each DAO comes from the shared database's generated accessor; the Singleton scope keeps
        // that first DAO object and hands it to every later injection.
        return database.roomDao()
    }

    @Singleton
    @Provides
    fun provideUsersDao(database: ApplicationDatabase): UserDao {
        // Same pattern as the rooms DAO: one cached instance taken from the shared database.
        return database.userDao()
    }

    @Singleton
    @Provides
    fun provideMessagesDao(database: ApplicationDatabase): MessageDao {
        return database.messageDao()
    }

    @Singleton
    @Provides
    fun provideReactionsDao(database: ApplicationDatabase): ReactionsDao {
        return database.reactionsDao()
    }

    @Singleton
    @Provides
    fun provideAdditionalDataCountDao(database: ApplicationDatabase): AdditionalDataCountDao {
        return database.additionalDataCountDao()
    }

    @Singleton
    @Provides
    fun provideChatPropertyDao(database: ApplicationDatabase): ChatPropertyDao {
        return database.chatPropertyDao()
    }

    @Singleton
    @Provides
    fun provideDraftsDao(database: ApplicationDatabase): DraftsDao {
        return database.draftsDao()
    }

    @Singleton
    @Provides
    fun provideMessageLinksDao(database: ApplicationDatabase): MessageLinksDao {
        return database.messageLinksDao()
    }

    @Singleton
    @Provides
    fun providePreferencesDao(database: ApplicationDatabase): PreferencesDao {
        return database.preferencesDao()
    }

    @Singleton
    @Provides
    fun provideRoomSettingsDao(database: ApplicationDatabase): RoomSettingsDao {
        return database.roomSettingsDao()
    }

    @Singleton
    @Provides
    fun provideRoomUserCrossReferenceDao(database: ApplicationDatabase): RoomUserCrossReferenceDao {
        return database.roomUserCrossReferenceDao()
    }

    @Singleton
    @Provides
    fun provideUserAuthorityCrossReferenceDao(database: ApplicationDatabase): UserAuthorityCrossReferenceDao {
        return database.userAuthorityCrossReferenceDao()
    }

    @Singleton
    @Provides
    fun provideUserMessageReactionCrossReferenceDao(database: ApplicationDatabase): UserMessageReactionCrossReferenceDao {
        return database.userMessageReactionCrossReferenceDao()
    }

    @Singleton
    @Provides
    fun provideAuthorityDao(database: ApplicationDatabase): AuthorityDao {
        // As with the other DAO providers, adding a new DAO to ApplicationDatabase needs a
        // matching provider here before it can be injected.
        return database.authorityDao()
    }

    // HELPERS

    @Singleton
    @Provides
    fun provideAdditionalDataCountHelper(helper: com.alreto.aimprosoftchat.database.room.helpers.AdditionalDataCountHelper): com.alreto.aimprosoftchat.database.helpers.IAdditionalDataCountHelper {
        // Dagger builds the concrete helper and passes it in; returning it as the interface lets
        // callers depend on the interface alone. The Singleton scope means every
        // IAdditionalDataCountHelper injection gets this same object.
        return helper
    }

    @Singleton
    @Provides
    fun provideChatPropertyHelper(helper: com.alreto.aimprosoftchat.database.room.helpers.ChatPropertyHelper): com.alreto.aimprosoftchat.database.helpers.IChatPropertyHelper {
        // A direct binding: the parameter is returned unchanged, so no new object is made for the
        // interface.
        return helper
    }

    @Singleton
    @Provides
    fun provideDraftsHelper(helper: com.alreto.aimprosoftchat.database.room.helpers.DraftsHelper): com.alreto.aimprosoftchat.database.helpers.IDraftsHelper {
        return helper
    }

    @Singleton
    @Provides
    fun provideMessageLinksHelper(helper: com.alreto.aimprosoftchat.database.room.helpers.MessageLinksHelper): com.alreto.aimprosoftchat.database.helpers.IMessageLinksHelper {
        return helper
    }

    @Singleton
    @Provides
    fun provideMessagesHelper(helper: com.alreto.aimprosoftchat.database.room.helpers.MessagesHelper): com.alreto.aimprosoftchat.database.helpers.IMessagesHelper {
        // Swapping the class named in the parameter changes what every IMessagesHelper injection
        // receives, with no change needed at the call sites.
        return helper
    }

    @Singleton
    @Provides
    fun providePreferencesHelper(helper: com.alreto.aimprosoftchat.database.room.helpers.PreferencesHelper): com.alreto.aimprosoftchat.database.helpers.IPreferencesHelper {
        return helper
    }

    @Singleton
    @Provides
    fun provideReactionsHelper(helper: com.alreto.aimprosoftchat.database.room.helpers.ReactionsHelper): com.alreto.aimprosoftchat.database.helpers.IReactionsHelper {
        return helper
    }

    @Singleton
    @Provides
    fun provideRoomsSettingsHelper(helper: com.alreto.aimprosoftchat.database.room.helpers.RoomSettingsHelper): com.alreto.aimprosoftchat.database.helpers.IRoomSettingsHelper {
        return helper
    }

    @Singleton
    @Provides
    fun provideRoomsHelper(helper: com.alreto.aimprosoftchat.database.room.helpers.RoomsHelper): com.alreto.aimprosoftchat.database.helpers.IRoomsHelper {
        return helper
    }

    @Singleton
    @Provides
    fun provideUsersHelper(helper: com.alreto.aimprosoftchat.database.room.helpers.UsersHelper): com.alreto.aimprosoftchat.database.helpers.IUsersHelper {
        // Last helper binding: IUsersHelper resolves to the UsersHelper instance Dagger supplies,
        // shared for the life of the component.
        return helper
    }
}
