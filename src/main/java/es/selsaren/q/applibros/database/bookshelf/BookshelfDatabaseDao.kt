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
     * An item whose id is already stored overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookshelf: BookshelfDatabaseItem)

    @Update
    suspend fun update(bookshelf: BookshelfDatabaseItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg bookshelves: BookshelfDatabaseItem)

    @Query("DELETE FROM bookshelf_table")
    fun deleteAll()

    @Query("SELECT * from bookshelf_table ORDER BY name ASC")
    fun getBookshelves(): LiveData<List<BookshelfDatabaseItem>>

    /**
     * This matches by position, not id, and emits null when no row matches.
     */
    @Query("SELECT * from bookshelf_table WHERE position = :key")
    fun getBookshelf(key: Int): LiveData<BookshelfDatabaseItem?>

    @Query("DELETE FROM bookshelf_table WHERE id = :key")
    fun deleteBookshelf(key: Long)
}
