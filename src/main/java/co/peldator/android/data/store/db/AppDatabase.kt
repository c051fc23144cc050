package co.peldator.android.data.store.db

import androidx.room.RoomDatabase
import app.common.AttributionResettable
import dao.AntivirusDao
import app.breach.dao.ChatDao
import app.breach.dao.LicenseSyncDao
import app.breach.dao.ReportDao
import app.breach.dao.ScenarioDao
import app.breach.dao.SettingDao
import app.breach.dao.SpywareDao
import app.breach.dao.StatusDao
import app.eventlog.TaskDao

/**
 * Also an AttributionResettable, so callers can reset it through that interface alone.
 */
abstract class AppDatabase : RoomDatabase(), AttributionResettable {
    abstract fun getSessionDao(): AntivirusDao
    abstract fun getServerDao(): ChatDao
    abstract fun getCityDao(): TaskDao
    abstract fun getUserDao(): StatusDao
    abstract fun getRegionDao(): LicenseSyncDao
    abstract fun getTaskDao(): SettingDao
    abstract fun getNotificationDao(): ScenarioDao
    abstract fun getBreachDao(): SpywareDao
    abstract fun getPreferenceDao(): ReportDao

    /**
     * The interface's reset here only calls K0; nothing else in this class is cleared.
     */
    override suspend fun reset() {
        K0()
    }
}
