/*
 * Room access to the categories table, filtered by status and name; the Flow queries re-emit
 * whenever the table changes, while the suspend ones return once.
 */
package app.breach.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.breach.model.BreachInfo
import app.breach.model.BreachStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryDao {

    @Query("SELECT * FROM categories WHERE status = :type ORDER BY name ASC")
    fun observeCategories(type: BreachStatus): Flow<List<BreachInfo>>

    @Query("SELECT * FROM categories WHERE status = :type ORDER BY name ASC")
    suspend fun getCategories(type: String): List<BreachInfo>

    /**
     * The name pattern goes to LIKE as given, so callers add any % wildcards; rows with either
     * excluded status are left out.
     */
    @Query("SELECT * FROM categories WHERE name LIKE :name AND status != :type AND status != :type2 ORDER BY name ASC")
    suspend fun findCategories(
        name: String,
        type: BreachStatus,
        type2: BreachStatus,
    ): List<BreachInfo>

    /**
     * Keeps only rows whose status equals the argument and deletes every other row.
     */
    @Query("DELETE FROM categories WHERE status != :type")
    suspend fun deleteCategories(type: String)

    /**
     * Not suspend, so it blocks the calling thread.
     */
    @Query("UPDATE categories SET status = :status WHERE name = :name")
    fun updateCategory(name: String, status: BreachStatus)

    /**
     * Rows whose primary key matches are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(categoryInfo: List<BreachInfo>)

    @Query(
        "SELECT * FROM categories WHERE name LIKE :type AND " +
                "(status = :type2 OR status = :type3) ORDER BY name ASC"
    )
    fun observeFilteredCategories(type: String, type2: BreachStatus, type3: BreachStatus): Flow<List<BreachInfo>>
}
