package app.breach.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import model.IgnoreEntry
import model.InfectedItemSummary
import model.MessageBatch

@Dao
interface AntivirusDao {
    /**
     * Inserts a virus into the InfectedItemAttribute table, unless a row with the same ID already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAttributes(infectedItemAttributes: IgnoreEntry)


    /**
     * Inserts viruses into the InfectedItems table
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInfected(items: List<MessageBatch>)

    /**
     * In SQL, pkgName = NULL matches no row, so a null id deletes nothing.
     */
    @Query("DELETE FROM InfectedItems WHERE pkgName = :id")
    suspend fun deleteByPackage(id: String?)

    /**
     * Emits null while no row has this package name, and again after the row is removed.
     */
    @Transaction
    @Query("SELECT  * FROM InfectedItems WHERE pkgName = :id")
    fun observeInfectedItem(id: String): Flow<MessageBatch?>

    /**
     * "Select all" items for these pkgName
     */
    @Transaction
    @Query("SELECT  * FROM InfectedItems")
    suspend fun getAllInfected(): List<MessageBatch>

    /**
     * "Select all" names of the app items for these pkgName
     */
    @Query(
        "SELECT pkgName FROM InfectedItems WHERE pkgName IN (SELECT " +
                " packageName FROM SpyInfectedItemAttributes WHERE isIgnored = :isIgnoredFlag)"
    )
    /**
     * Only packages that also have an attributes row with the given flag are listed; infected
     * packages with no attributes row are never returned.
     */
    suspend fun listPackageNames(isIgnoredFlag: Boolean): List<String>

    /**
     * Observes the summaries of the items in the InfectedItems table.
     */
    @Query("SELECT F_SAFE, S_SAFE, LINK_COUNT, pkgName FROM InfectedItems")
    fun observeSummaries(): Flow<List<InfectedItemSummary>>

    @Query("SELECT  * FROM InfectedItems WHERE pkgName = :id")
    suspend fun findInfected(id: String): IgnoreEntry?

    @Delete
    suspend fun deleteInfected(item: MessageBatch)

    /**
     * Deletes the item, then everything stored under its package name.
     */
    suspend fun removeInfected(item: MessageBatch) {
        // The second delete also removes other rows sharing the package name, so this order does
        // not matter for the final result.
        deleteInfected(item)
        deleteByPackage(item.path)
    }
}
