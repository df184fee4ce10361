/*
 * Round-trips each kind of cache entity through its helper and reads it back, covering users,
 * rooms with members, messages with links and reactions, drafts, preferences, counters and a full
 * clear. Every test starts from openDatabase, which opens the database through the app's own
 * provider module and seeds users 1 and 2, and ends in closeDatabase. The private get and await
 * extensions turn each helper's Single or Completable into a blocking call, so each step finishes
 * before the next assertion reads. The migration test edits the file underneath Room and reopens
 * it to check the upgrade path.
 */
package com.alreto.aimprosoftchat.database

import android.database.sqlite.SQLiteDatabase

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.helpers.AdditionalDataCountHelper
import com.alreto.aimprosoftchat.database.room.helpers.DraftsHelper
import com.alreto.aimprosoftchat.database.room.helpers.MessagesHelper
import com.alreto.aimprosoftchat.database.room.helpers.PreferencesHelper
import com.alreto.aimprosoftchat.database.room.helpers.RoomsHelper
import com.alreto.aimprosoftchat.database.room.helpers.UsersHelper
import com.alreto.aimprosoftchat.database.room.models.entities.AdditionalDataCountEntity
import com.alreto.aimprosoftchat.database.room.models.entities.AuthorityEntity
import com.alreto.aimprosoftchat.database.room.models.entities.DraftEntity
import com.alreto.aimprosoftchat.database.room.models.entities.MessageEntity
import com.alreto.aimprosoftchat.database.room.models.entities.MessageLinkEntity
import com.alreto.aimprosoftchat.database.room.models.entities.PreferenceEntity
import com.alreto.aimprosoftchat.database.room.models.entities.ReactionEntity
import com.alreto.aimprosoftchat.database.room.models.entities.RoomEntity
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity
import com.alreto.aimprosoftchat.database.room.schema.Database
import com.alreto.aimprosoftchat.injectors.modules.singletons.RoomDatabaseModule

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.util.Date

/**
 * The cache through its helpers, on the database file the app opens. Room refuses the main
 * thread, so every call runs on the io scheduler.
 */
@RunWith(RobolectricTestRunner::class)
class LocalDatabaseTest {

    /**
     * Reassigned by versionOneFileIsMigrated after it reopens the file, so closeDatabase always
     * closes the instance currently open.
     */
    private lateinit var database: ApplicationDatabase
    private lateinit var users: UsersHelper

    @Before
    fun openDatabase() {
        // Going through the provider module gives the same file name and migrations as the app;
        // versionOneFileIsMigrated relies on that to reach the same file by Database.NAME.
        database = RoomDatabaseModule().provideRoomDatabase(RuntimeEnvironment.getApplication())
        users = UsersHelper(database.userDao())
        // Seeds ann (id 1, with ROLE_ADMIN) and bob (id 2, locked); later tests count on these
        // rows, for example allActive expecting only id 1 and the migration test reading ann back.
        users.insertOrUpdate(listOf(
            UserEntity(id = 1, userName = "ann").apply { authorities = listOf(AuthorityEntity(name = "ROLE_ADMIN")) },
            UserEntity(id = 2, userName = "bob", isLocked = true)
        )).await()
    }

    @After
    fun closeDatabase() = database.close()

    @Test
    fun usersAndRoomsWithMembersAreReadBack() {
        // Saving again updates the rows and links the authority once.
        users.insertOrUpdate(UserEntity(id = 1, userName = "ann", firstName = "Ann")
            .apply { authorities = listOf(AuthorityEntity(name = "ROLE_ADMIN")) }).await()

        // Only the second save set firstName, so "Ann" shows it overwrote the seeded row, while a
        // single ROLE_ADMIN shows the authority link was not duplicated.
        val ann = users.byName("ann").get()
        assertEquals("Ann", ann.firstName)
        assertEquals(listOf("ROLE_ADMIN"), ann.authorities.map { it.name })
        assertEquals(listOf(1L), users.allActive().get().map { it.id })

        val rooms = RoomsHelper(database.roomDao())
        // Room 5 is saved with members 1 and 2, then again with only 2; reading back [2] rather
        // than [1, 2] means membership is replaced on each save.
        rooms.insertOrUpdate(room(5).apply { this.users = listOf(UserEntity(id = 1), UserEntity(id = 2)) }).await()
        rooms.insertOrUpdate(room(5).apply { this.users = listOf(UserEntity(id = 2)) }).await()
        assertEquals(listOf(2L), rooms.getItemById(5).get().users.map { it.id })
    }

    @Test
    fun aWatchedRoomsLaterChangeArrives() {
        val rooms = RoomsHelper(database.roomDao())
        rooms.insertOrUpdate(room(5)).await()
        // The watcher records every emission mapped to member ids; waiting for the first one
        // before changing the room makes index 1 the update rather than the initial state.
        val watcher = database.roomDao().subscribe(5).subscribeOn(Schedulers.io()).map { it.list.map { user -> user.id } }.test()
        watcher.awaitCount(1)
        rooms.insertOrUpdate(room(5).apply { this.users = listOf(UserEntity(id = 2)) }).await()
        watcher.awaitCount(2).assertValueAt(1, listOf(2L)).dispose()
    }

    @Test
    fun messagesAreReadBackWithReactionsAndLinks() {
        val messages = MessagesHelper(database.messageDao())
        // Message 10 is pinned, has one link and two reactions: "+1" by users 1 and 2, "ok" by
        // user 2 only.
        val message = message(10, isPinned = true).apply {
            messageLinks = listOf(link("https://a.example"))
            reactions = listOf(
                ReactionEntity(0, "+1").apply { users = listOf(UserEntity(id = 1), UserEntity(id = 2)) },
                ReactionEntity(0, "ok").apply { users = listOf(UserEntity(id = 2)) })
        }
        // The fixture puts both messages in room 5, so 10 and 11 are later read together by
        // byRoom.
        messages.insertOrUpdate(listOf(message, message(11))).await()
        // A second save replaces the stored links and reactions instead of adding to them.
        messages.insertOrUpdate(message).await()

        val stored = messages.getItemById(10).get()
        assertEquals(listOf("https://a.example"), stored.messageLinks.map { it.url })
        assertEquals(mapOf("+1" to listOf(1L, 2L), "ok" to listOf(2L)),
            stored.reactions.associate { it.reactionUnicode to it.users.map { user -> user.id } })
        // Expected newest first: message 11 is dated 11000 ms and comes before message 10, dated
        // 10000 ms.
        assertEquals(listOf(11L, 10L), messages.byRoom(5).get().map { it.id })
        assertEquals(listOf(10L), messages.pinnedMessages(5).get().map { it.id })
        assertEquals(11L, messages.getNewFirstUnreadMessage(5, 10, 2).get().id)
    }

    @Test
    fun draftsPreferencesAndCountersAreReadBack() {
        val drafts = DraftsHelper(database.draftsDao())
        drafts.insertOrUpdate(DraftEntity(0, 5, "hello")).await()
        assertEquals(listOf(5L to "hello"), drafts.getItemsSynchronous().get().map { it.roomId to it.draft })

        val preferences = PreferencesHelper(database.preferencesDao())
        // A name is stored once, whatever id the entity carries.
        preferences.insertOrUpdate(PreferenceEntity(preferenceName = "lastRoomId", value = "5")).await()
        // Both saves use id 0 with the same name, so one row holding "6" means the second save
        // replaced the first.
        preferences.insertOrUpdate(PreferenceEntity(preferenceName = "lastRoomId", value = "6")).await()
        assertEquals(listOf("6"), preferences.getItemsSynchronous().get().map { it.value })

        val counters = AdditionalDataCountHelper(database.additionalDataCountDao())
        // The read-back below ties the positional values to fields: 1 pinned, 2 uploaded, 4
        // starred, and 5 is the room id that getItemByRoomId looks up.
        counters.insertOrUpdate(AdditionalDataCountEntity(3, 5, 1, 2, 4, author = 1, owner = 2, created = Date(1000))).await()
        val count = counters.getItemByRoomId(5).get()
        assertEquals(listOf(1L, 2L, 4L, 1000L), listOf(count.pinnedMessages, count.uploadedFiles, count.starredMessages, count.created.time))
    }

    @Test
    fun clearAllCacheEmptiesTheTables() {
        MessagesHelper(database.messageDao()).insertOrUpdate(message(10)).await()
        DraftsHelper(database.draftsDao()).insertOrUpdate(DraftEntity(0, 5, "hello")).await()

        // The seeded users are cleared as well, not only the rows this test added.
        database.clearAllCache().await()

        assertTrue(users.all().get().isEmpty())
        assertTrue(MessagesHelper(database.messageDao()).all().get().isEmpty())
        assertTrue(DraftsHelper(database.draftsDao()).getItemsSynchronous().get().isEmpty())
    }

    @Test
    fun versionOneFileIsMigrated() {
        // Closed first so Room does not hold the file while it is altered directly.
        database.close()
        val path = RuntimeEnvironment.getApplication().getDatabasePath(Database.NAME).path
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use { file ->
            listOf("aboutMe", "department", "supervisor").forEach { file.execSQL("ALTER TABLE users DROP COLUMN $it") }
            file.version = 1
        }

        database = RoomDatabaseModule().provideRoomDatabase(RuntimeEnvironment.getApplication())

        val ann = UsersHelper(database.userDao()).getItemById(1).get()
        // The upgraded row keeps its user name, and the re-added aboutMe column reads as an empty
        // string.
        assertEquals(listOf("ann", ""), listOf(ann.userName, ann.aboutMe))
    }

    /**
     * A room fixture in which only the id varies.
     */
    private fun room(id: Long) = RoomEntity(id, "general", "", "PUBLIC", 0, 0, false, false, false, false, 0)

    /**
     * Dates are id × 1000 ms, so a higher id is always newer; the text is "text <id>" and every
     * fixture belongs to room 5.
     */
    private fun message(id: Long, isPinned: Boolean = false) = MessageEntity(
        id, Date(id * 1000), Date(id * 1000), 0, "", "TEXT", 0, "", "text $id", 0, 0, 1, 0, 5, 0,
        false, false, isPinned, 0, Date(0), 0, "TEXT", 0, 0, false, false, 0, "", false)

    private fun link(url: String) = MessageLinkEntity(0, url, 0, "", "", "", "", "", "", 0)

    private fun <T : Any> Single<T>.get(): T = subscribeOn(Schedulers.io()).blockingGet()

    private fun Completable.await() = subscribeOn(Schedulers.io()).blockingAwait()
}
