package com.alreto.aimprosoftchat.database.room.helpers

import com.alreto.aimprosoftchat.database.helpers.IDbModelHelper
import com.alreto.aimprosoftchat.database.models.BaseEntity
import com.alreto.aimprosoftchat.database.room.dao.BaseEntityDao
import io.reactivex.Completable

/**
 * Shared write operations. getDao() is read on every call, so a subclass that replaces its dao
 * affects only calls made afterwards.
 */
abstract class BaseRoomEntityHelper<DataEntity : BaseEntity, Dao : BaseEntityDao<*>> :
        IDbModelHelper<DataEntity> {

    protected abstract fun getDao(): Dao

    /**
     * The dao typed to the helper's items. Every item must be the dao's entity class, or the write
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun entityDao(): BaseEntityDao<DataEntity> = getDao() as BaseEntityDao<DataEntity>

    override fun updateItem(item: DataEntity): Completable {
        return entityDao().update(item)
    }

    override fun removeItem(item: DataEntity): Completable {
        return entityDao().delete(item)
    }

    override fun removeItems(items: List<DataEntity>): Completable {
        return entityDao().delete(items)
    }

    override fun updateItems(items: List<DataEntity>): Completable {
        return entityDao().update(items)
    }

    /**
     * Identity hooks that subclasses override to convert rows; the base returns the same instance.
     */
    open fun map(entity: DataEntity): DataEntity {
        return entity
    }

    open fun map(entities: List<DataEntity>): List<DataEntity> {
        return entities
    }

    override fun insertOrUpdate(item: DataEntity): Completable {
        return entityDao().insertOrUpdateAsync(item)
    }

    override fun insertOrUpdate(items: List<DataEntity>): Completable {
        return entityDao().insertOrUpdateAsync(items)
    }
}
