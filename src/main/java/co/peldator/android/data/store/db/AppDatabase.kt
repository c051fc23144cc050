/*
 * Room database that exposes one DAO per table group and empties every table when reset through
 * AttributionResettable. Room generates the implementation. Callers get each DAO from its
 * accessor, and the suspend reset must run from a coroutine.
 */
package co.peldator.android.data.store.db

import androidx.room.RoomDatabase
import app.common.AttributionResettable
import app.breach.dao.AntivirusDao
import app.breach.dao.ChatDao
import app.breach.dao.LicenseSyncDao
import app.breach.dao.ReportDao
import app.breach.dao.ScenarioDao
import app.breach.dao.SettingDao
import app.breach.dao.SpywareDao
import app.breach.dao.StatusDao
import app.eventlog.TaskDao

abstract class AppDatabase : RoomDatabase(), AttributionResettable {
    abstract fun antivirusDao(): AntivirusDao
    abstract fun chatDao(): ChatDao
    abstract fun taskDao(): TaskDao
    abstract fun statusDao(): StatusDao
    abstract fun authDao(): LicenseSyncDao
    /**
     * Returns SettingDao despite its name; taskDao above is the accessor that returns TaskDao.
     */
    abstract fun getTaskDao(): SettingDao
    abstract fun scenarioDao(): ScenarioDao
    abstract fun spywareDao(): SpywareDao
    /**
     * Returns ReportDao, so go by the return type rather than the name.
     */
    abstract fun vpnDao(): ReportDao

    /**
     * The interface's reset here only calls clearAllTables; nothing else in this class is cleared.
     */
    override suspend fun reset() {
        clearAllTables()
    }
}
