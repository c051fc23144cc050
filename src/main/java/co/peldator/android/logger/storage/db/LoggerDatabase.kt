/*
 * Declares an abstract Room database base type with no entities listed.
 */
package co.peldator.android.logger.storage.db

import androidx.room.RoomDatabase

abstract class LoggerDatabase : RoomDatabase()
