package com.alreto.aimprosoftchat.database.room

import io.reactivex.Completable

/**
 * The local cache as a whole, for the callers that only drop it (logout).
 */
interface ILocalDatabase {

    /**
     * Empties every table; the schema and the file stay.
     */
    fun clearAllCache(): Completable
}
