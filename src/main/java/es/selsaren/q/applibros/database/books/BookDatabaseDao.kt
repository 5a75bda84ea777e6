/*
 * Declares Room access to book_table. Inserts and updates are suspend calls. Reads return LiveData
 * that emits again when the table changes. Deletes and the id count run synchronously, which the
 * database permits on the main thread.
 */
package es.selsaren.q.applibros.database.books

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BookDatabaseDao {

    /**
     * A row that clashes with an existing key is skipped, not overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(book: BookDatabaseItem)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(vararg books: BookDatabaseItem)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(book: BookDatabaseItem)

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * from book_table WHERE id = :id")
    fun getBook(id: Int): LiveData<BookDatabaseItem?>

    @Query("DELETE FROM book_table where id = :id")
    fun deleteBook(id: Long)

    @Query("DELETE FROM book_table")
    fun deleteAll()

    /**
     * UNION with the same table only drops identical rows; newest id comes first.
     */
    @Query("SELECT * FROM book_table UNION SELECT * FROM book_table ORDER BY id DESC")
    fun getBooks(): LiveData<List<BookDatabaseItem>>

    @Query("SELECT * FROM book_table WHERE bookshelfId = :bookshelfID ORDER BY id DESC")
    fun getBookshelfBooks(bookshelfID: Int): LiveData<List<BookDatabaseItem>>

    @Query("SELECT * FROM book_table WHERE roomId = :roomID ORDER BY id DESC")
    fun getRoomBooks(roomID: Int): LiveData<List<BookDatabaseItem>>

    /**
     * Counts rows with this id, so 0 means the book is not stored.
     */
    @Query("SELECT COUNT(*) FROM book_table WHERE id = :id")
    fun isMyBook(id: Int): Int
}
