/*
 * Lists the reads and writes on borrow_request_table. Inserts and updates suspend. Deletes and the
 * borrowed-books read run synchronously, which relies on the database allowing main-thread
 * queries.
 */
package es.selsaren.q.applibros.database.requests

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BorrowRequestDatabaseDao {

    /**
     * REPLACE overwrites a row with the same id rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: BookRequestsDatabaseItem)

    @Update
    suspend fun update(item: BookRequestsDatabaseItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg books:BookRequestsDatabaseItem)

    /**
     * A missing id deletes nothing and raises no error.
     */
    @Query("DELETE FROM borrow_request_table WHERE id = :id")
    fun deleteBook(id: Long)

    @Query("DELETE FROM borrow_request_table")
    fun deleteAll()

    @Query("SELECT * FROM borrow_request_table")
    fun getBooks(): LiveData<List<BookRequestsDatabaseItem>>

    /**
     * Selects requests not yet received, treating both NULL and an empty dateReceived as unset.
     * Unlike getBooks, it returns a one-off list rather than observable data.
     */
    @Query("SELECT * FROM borrow_request_table WHERE dateReceived IS NULL OR dateReceived = ''")
    fun getBorrowedBooks(): List<BookRequestsDatabaseItem>

}
