package co.peldator.android.data.store.db

import androidx.room.RoomDatabase
import app.common.AttributionResettable
import app.breach.dao.CategoryDao

abstract class InMemoryDb : RoomDatabase(), AttributionResettable {
    abstract fun getCacheDao(): CategoryDao

    /**
     * Same reset as AppDatabase: the interface call only runs clearAllTables.
     */
    override suspend fun reset() {
        clearAllTables()
    }
}
