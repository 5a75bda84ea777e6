/*
 * Lists the reads and writes on the received-requests table. Suspend inserts and updates sit
 * beside synchronous deletes.
 */
package es.selsaren.q.applibros.database.requests

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BorrowRequestRecDatabaseDao {

    /**
     * REPLACE overwrites a row with a matching id, and insertAll does the same for each item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: BookReqReceivedDatabaseItem)

    @Update
    suspend fun update(item: BookReqReceivedDatabaseItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg books:BookReqReceivedDatabaseItem)

    @Query("DELETE FROM borrow_request_received_table WHERE id = :id")
    fun deleteBook(id: Long)

    @Query("DELETE FROM borrow_request_received_table")
    fun deleteAll()

    /**
     * The LiveData re-emits the full table whenever rows are inserted, updated or deleted.
     */
    @Query("SELECT * FROM borrow_request_received_table")
    fun getBooks(): LiveData<List<BookReqReceivedDatabaseItem>>

}
