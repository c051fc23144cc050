package app.breach.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.scan.result.PackageEntry
import app.scan.result.PackageState
import app.scan.result.ScanResult2
import kotlinx.coroutines.flow.Flow

/**
 * Because attributes use IGNORE, a later insert never resets an existing isIgnored flag.
 */
@Dao
interface SpywareDao {
    /**
     * Inserts a virus into the SpyInfectedItemAttributes table, unless a row with the same ID already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSpywareAttributes(infectedItemAttributes: PackageState)

    /**
     * Inserts viruses into the spyInfectedItem table
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSpyware(items: List<PackageEntry>)

    /**
     * A null id matches no row, so nothing is deleted.
     */
    @Query("DELETE FROM spyInfectedItem WHERE packageName = :id")
    suspend fun deleteSpywareByPackage(id: String?)

    /**
     * Observe a virus by package name from the spyInfectedItem table
     *
     * @param id The package name.
     * @return the item from the table with that package name.
     */
    @Transaction
    @Query("SELECT  * FROM spyInfectedItem WHERE packageName = :id")
    fun observeSpywareItem(id: String): Flow<PackageEntry?>

    /**
     * "Select all" names of the app items for these pkgName
     */
    @Query(
        "SELECT packageName FROM spyInfectedItem WHERE packageName IN (SELECT packageName " +
                "FROM SpyInfectedItemAttributes WHERE isIgnored = :ignored)"
    )
    /**
     * Packages without a row in SpyInfectedItemAttributes are never listed, whatever the flag.
     */
    suspend fun listSpywarePackageNames(ignored: Boolean): List<String>

    /**
     * "Select all" items for these pkgName
     */
    @Transaction
    @Query("SELECT  * FROM spyInfectedItem")
    suspend fun getAllSpyware(): List<PackageEntry>

    /**
     * Observes the summaries of the items in the spyInfectedItem table.
     */
    @Query("SELECT * FROM spyInfectedItem")
    fun observeSpywareSummaries(): Flow<List<ScanResult2>>

    /**
     * Reads the attributes table, not spyInfectedItem, so it returns the ignore state.
     */
    @Query("SELECT  * FROM SpyInfectedItemAttributes WHERE packageName = :id")
    suspend fun findSpyware(id: String): PackageState?

    @Delete
    suspend fun deleteSpyware(item: PackageEntry)

    /**
     * Deletes the item, then everything stored under its package name.
     */
    suspend fun removeInfected(item: PackageEntry) {
        // The second delete also clears other rows under the same package name.
        deleteSpyware(item)
        deleteSpywareByPackage(item.packageName)
    }
}
