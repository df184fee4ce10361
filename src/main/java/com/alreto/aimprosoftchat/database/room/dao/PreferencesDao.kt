package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao
import androidx.room.Query

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.entities.PreferenceEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class PreferencesDao(applicationDatabase: ApplicationDatabase) : BaseEntityDao<PreferenceEntity>(applicationDatabase) {

    @Query("SELECT * FROM preferences")
    abstract fun subscribe(): Flowable<List<PreferenceEntity>>

    @Query("SELECT * FROM preferences")
    abstract fun all(): Single<List<PreferenceEntity>>

    @Query("SELECT * FROM preferences WHERE id IN (:ids)")
    abstract fun all(ids: List<Long>): Single<List<PreferenceEntity>>

    @Query("SELECT * FROM preferences WHERE id = :id")
    abstract fun first(id: Long): Single<PreferenceEntity>

    @Query("DELETE FROM preferences")
    abstract fun delete(): Completable

    /**
     * A preference is stored once per name: saving a name again replaces its row, whatever id the
     * entity carries, and the row gets a new id.
     */
    override fun insertOrUpdateBlocking(entity: PreferenceEntity): Long {
        return replaceBlocking(entity)
    }
}
