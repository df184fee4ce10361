/*
 * Upgrades the Room schema from version 1 to 2 by adding three text columns to the users table,
 * running the enum's SQL statements one after another.
 */
package com.alreto.aimprosoftchat.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migrations {
    /**
     * Being a companion object, this migration is referenced as Migrations.MIGRATION_1_2 when
     * registered with the database builder.
     */
    companion object MIGRATION_1_2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(MigrationQueries.ADD_COLUMN_ABOUT_ME_TO_USERS_TABLE.query)
            database.execSQL(MigrationQueries.ADD_COLUMN_DEPARTMENT_TO_USERS_TABLE.query)
            database.execSQL(MigrationQueries.ADD_COLUMN_SUPERVISOR_TO_USERS_TABLE.query)
        }
    }

    enum class MigrationQueries (val query: String) {
        /**
         * SQLite allows ALTER TABLE to add a NOT NULL column only when it has a non-null default,
         * which existing rows then take.
         */
        ADD_COLUMN_ABOUT_ME_TO_USERS_TABLE("ALTER TABLE users ADD COLUMN aboutMe TEXT NOT NULL DEFAULT ''"),
        ADD_COLUMN_DEPARTMENT_TO_USERS_TABLE("ALTER TABLE users ADD COLUMN department TEXT NOT NULL DEFAULT ''"),
        ADD_COLUMN_SUPERVISOR_TO_USERS_TABLE("ALTER TABLE users ADD COLUMN supervisor TEXT NOT NULL DEFAULT ''")
    }
}
