/*
 * Gives Room access to borrows_ext_table. insert, update and insertAll are suspend functions for
 * coroutines, while deletes and selects block the caller's thread. getBooks returns LiveData that
 * Room refreshes when the table changes.
 */
package es.selsaren.q.applibros.database.borrows

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface BorrowExtDatabaseDao {
    @Insert
    suspend fun insert(item: BookBorrowedExtDatabaseItem)

    @Update
    suspend fun update(item: BookBorrowedExtDatabaseItem)

    @Insert
    suspend fun insertAll(books: Array<BookBorrowedExtDatabaseItem>)

    @Query ("delete from borrows_ext_table")
    fun deleteAll()

    @Query ("delete from borrows_ext_table WHERE id = :idBook")
    fun deleteBook(idBook: Long)

    @Query ("select * from borrows_ext_table")
    fun getListBooks(): List<BookBorrowedExtDatabaseItem>

    @Query ("select * from borrows_ext_table")
    fun getBooks(): LiveData<List<BookBorrowedExtDatabaseItem>>
}
