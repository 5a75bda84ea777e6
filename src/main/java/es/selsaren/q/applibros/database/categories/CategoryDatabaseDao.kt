/*
 * Room data access for category_table. Inserts and update are suspend calls, LiveData reads
 * re-emit whenever the table changes, and the list and delete calls block on the caller's thread.
 */
package es.selsaren.q.applibros.database.categories

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CategoryDatabaseDao {

    /**
     * IGNORE skips a category whose id is already stored and leaves the existing row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(category: CategoryDatabaseItem)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(vararg categories: CategoryDatabaseItem)

    /**
     * Finds the row by id. If no row matches, nothing changes.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun update(category: CategoryDatabaseItem)

    @Query("SELECT * FROM category_table WHERE id = :key")
    fun getCategory(key: Int): LiveData<CategoryDatabaseItem?>

    /**
     * Name is not a key, so when several rows share a name only one is emitted. The result is null
     * when none match.
     */
    @Query("SELECT * FROM category_table WHERE name = :name")
    fun getCategorybyName(name: String): LiveData<CategoryDatabaseItem?>

    @Query("SELECT * FROM category_table")
    fun getCategories(): LiveData<List<CategoryDatabaseItem>>

    /**
     * Runs synchronously, which the main thread allows only because the database is built with
     * allowMainThreadQueries.
     */
    @Query("SELECT * FROM category_table")
    fun getCategoryList(): List<CategoryDatabaseItem>

    @Query("DELETE FROM category_table WHERE id = :key")
    fun deleteCategory(key: Long)

    @Query("DELETE FROM category_table")
    fun deleteAll()

}
