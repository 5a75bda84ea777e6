/*
 * Room data-access interface for room_table: inserts and updates are suspend calls, deletes run
 * synchronously, and reads return LiveData that Room re-emits whenever the table changes.
 */
package es.selsaren.q.applibros.database.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface RoomDatabaseDao {

    @Insert
    suspend fun insert(item:RoomDatabaseItem)

    /**
     * A row whose id already exists is replaced instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rooms: Array<RoomDatabaseItem>)

    @Update
    suspend fun update(item: RoomDatabaseItem)

    @Query("DELETE FROM room_table where id = :id")
    fun deleteRoom(id: Long)

    @Query("DELETE FROM room_table")
    fun deleteAll()

    @Query("SELECT * FROM room_table")
    fun getRooms(): LiveData<List<RoomDatabaseItem>>

    @Query("SELECT * FROM room_table where id = :id")
    fun getRoom(id: Int): LiveData<RoomDatabaseItem>
}
