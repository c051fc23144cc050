/*
 * Defines the schema step from database version 15 to 16, which adds two tables keyed by package
 * name.
 */
package app.breach.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * All the [Migration]s in one place
 */
object DatabaseMigrations {
    @JvmField val MIGRATION: Migration = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS keeps the step from failing when a table already exists.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `SpyInfectedItemAttributes` (`packageName`" +
                        " TEXT NOT NULL, `isIgnored` INTEGER NOT NULL, PRIMARY KEY(`packageName`))"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `spyInfectedItem` " +
                        "(`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))"
            )
        }
    }
}
