/*
 * Supplies the shared write operations and identity mapping hooks for Room-backed entity helpers.
 * A subclass provides its DAO through getDao, and every write here forwards to that DAO and
 * returns its Completable without changes. The two map overloads return their input as is, so
 * subclasses can override them to convert rows in their read paths.
 */
package com.alreto.aimprosoftchat.database.room.helpers

import com.alreto.aimprosoftchat.database.helpers.IDbModelHelper
import com.alreto.aimprosoftchat.database.models.BaseEntity
import com.alreto.aimprosoftchat.database.room.dao.BaseEntityDao
import io.reactivex.Completable

abstract class BaseRoomEntityHelper<DataEntity : BaseEntity, Dao : BaseEntityDao<out DataEntity>> :
        IDbModelHelper<DataEntity> {

    /**
     * Called on every operation rather than cached, so a subclass that replaces its DAO has later
     * calls use the new one.
     */
    protected abstract fun getDao(): Dao

    override fun updateItem(item: DataEntity): Completable {
        return getDao().update(item)
    }

    override fun removeItem(item: DataEntity): Completable {
        return getDao().delete(item)
    }

    override fun removeItems(items: List<DataEntity>): Completable {
        return getDao().delete(items)
    }

    override fun updateItems(items: List<DataEntity>): Completable {
        return getDao().update(items)
    }

    /**
     * Reads in subclasses pass each row through this overload, so overriding it changes what every
     * element-wise query returns.
     */
    open fun map(entity: DataEntity): DataEntity {
        return entity
    }

    open fun map(entities: List<DataEntity>): List<DataEntity> {
        return entities
    }

    /**
     * Both insertOrUpdate overloads are open, so a subclass can route inserts to another DAO
     * query, as ChatPropertyHelper does.
     */
    override fun insertOrUpdate(item: DataEntity): Completable {
        return getDao().insertOrUpdateAsync(item)
    }

    override fun insertOrUpdate(items: List<DataEntity>): Completable {
        return getDao().insertOrUpdateAsync(items)
    }
}
