/*
 * Room access to the usedCountries table: observe all rows, read the newest one, and insert with
 * replacement.
 */
package app.breach.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import vpn.model.UsedVpnCountry

@Dao
interface ReportDao {

    @Query("SELECT * FROM usedCountries")
    fun observeReports(): LiveData<List<UsedVpnCountry>>

    /**
     * Most recent row by date, or null when the table is empty.
     */
    @Query("SELECT * FROM usedCountries ORDER BY date DESC LIMIT 1")
    suspend fun getReport(): UsedVpnCountry?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReport(report: UsedVpnCountry)
}
