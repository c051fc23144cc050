/*
 * Room access to the vpn_status table; the field updates carry no WHERE clause, so each of them
 * changes every row.
 */
package app.breach.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.breach.model.LinkInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface StatusDao {

    /**
     * Emits null while the table is empty.
     */
    @Query("SELECT * FROM vpn_status")
    fun observeStatus(): Flow<LinkInfo?>

    /**
     * Changes nothing until a row exists, so updateStatus has to insert one first.
     */
    @Query("UPDATE vpn_status SET notificationsEnabled = :enabled")
    suspend fun setNotificationsEnabled(enabled: Boolean)

    @Query("UPDATE vpn_status SET token = :token")
    suspend fun updateToken(token: String)

    @Query("UPDATE vpn_status SET protectionEnabled = :enabled")
    suspend fun setProtectionEnabled(enabled: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateStatus(linkInfo: LinkInfo)
}
