/*
 * Room access to rows in the settings table looked up by key, offered as LiveData, Flow, blocking
 * and suspend reads.
 */
package app.breach.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.breach.model.BreachItem
import kotlinx.coroutines.flow.Flow

@Dao
interface SettingDao {

    @Query("SELECT * FROM settings WHERE `key` = :key")
    fun observeSetting(key: String): LiveData<BreachItem?>

    /**
     * Not suspend, so the query runs on and blocks the caller's thread.
     */
    @Query("SELECT * FROM settings WHERE `key` = :key")
    fun getSettingBlocking(key: String): BreachItem?

    @Query("SELECT * FROM settings WHERE `key` = :key")
    suspend fun getSetting(key: String): BreachItem?

    @Query("SELECT * FROM settings")
    fun observeAllSettings(): Flow<List<BreachItem>>

    @Query("DELETE FROM settings WHERE `key` = :key")
    suspend fun deleteSetting(key: String)

    /**
     * Rows whose primary key matches are replaced, so saving an existing setting overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSettings(settings: List<BreachItem>)
}
