/*
 * Declares the Room operations on request_to_others_table. The LiveData reads re-emit when the
 * table changes. One read returns a plain list and blocks the caller. The inserts overwrite any
 * row that has the same primary key.
 */
package es.selsaren.q.applibros.database.requesttoothers

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface RequestToOthersDatabaseDao {
    /**
     * Returns LiveData holding the row with this id; the value is null while no such row exists.
     */
    @Query("SELECT * FROM request_to_others_table WHERE id = :id")
    fun getARequest(id:Int): LiveData<RequestToOthersDatabaseItem>

    @Query("SELECT * FROM request_to_others_table")
    fun getRequestsToOthers(): LiveData<List<RequestToOthersDatabaseItem>>

    /**
     * Runs synchronously on the calling thread, which works only because the database allows
     * main-thread queries.
     */
    @Query("SELECT * FROM request_to_others_table")
    fun getListRequestsToOthers(): List<RequestToOthersDatabaseItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg rooms: RequestToOthersDatabaseItem)

    /**
     * Empties the whole table. It is not suspend, so it blocks its caller.
     */
    @Query("DELETE FROM request_to_others_table")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: RequestToOthersDatabaseItem)

    /**
     * Matches the row by primary key; if no row has that id, nothing changes.
     */
    @Update
    suspend fun update(item: RequestToOthersDatabaseItem)

    @Query("DELETE FROM request_to_others_table WHERE id = :id")
    fun delete(id:Long)

}
