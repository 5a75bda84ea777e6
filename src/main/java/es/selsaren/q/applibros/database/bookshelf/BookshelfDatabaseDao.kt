/*
 * Declares the Room queries on bookshelf_table: suspend functions for the writes, LiveData reads
 * that emit again whenever the table changes, and plain deletes that run on the caller's thread.
 */
package es.selsaren.q.applibros.database.bookshelf

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BookshelfDatabaseDao {

    /**
     * A row whose id already exists is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookshelf: BookshelfDatabaseItem)

    @Update
    suspend fun update(bookshelf: BookshelfDatabaseItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg bookshelves: BookshelfDatabaseItem)

    /**
     * Not a suspend function, so it blocks whichever thread calls it.
     */
    @Query("DELETE FROM bookshelf_table")
    fun deleteAll()

    /**
     * Rows are sorted by name in ascending order.
     */
    @Query("SELECT * from bookshelf_table ORDER BY name ASC")
    fun getBookshelves(): LiveData<List<BookshelfDatabaseItem>>

    /**
     * Emits null when no row has that id.
     */
    @Query("SELECT * from bookshelf_table WHERE id = :key")
    fun getBookshelf(key: Int): LiveData<BookshelfDatabaseItem?>

    @Query("DELETE FROM bookshelf_table WHERE id = :key")
    fun deleteBookshelf(key: Long)
}
