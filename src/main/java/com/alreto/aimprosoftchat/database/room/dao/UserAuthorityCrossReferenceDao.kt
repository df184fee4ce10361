/*
 * Declares no queries of its own. UserDao uses the insert inherited from BaseEntityDao to store
 * user-authority link rows.
 */
package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.joins.UserAuthorityCrossReference

@Dao
abstract class UserAuthorityCrossReferenceDao(applicationDatabase: ApplicationDatabase) :
    BaseEntityDao<UserAuthorityCrossReference>(applicationDatabase) {

}
