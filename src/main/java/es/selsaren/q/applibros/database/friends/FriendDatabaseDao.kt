/*
 * Room data access for friend_table, with suspend writes, LiveData reads and blocking deletes.
 */
package es.selsaren.q.applibros.database.friends

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FriendDatabaseDao {

    /**
     * With no strategy given, Room aborts, so inserting an id that already exists throws.
     * insertAll skips duplicates instead.
     */
    @Insert
    suspend fun insert(friend: FriendDatabaseItem)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(vararg rooms: FriendDatabaseItem)

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun update(friend: FriendDatabaseItem)

    @Query("SELECT * from friend_table")
    fun getFriends(): LiveData<List<FriendDatabaseItem>>

    /**
     * Emits null while no friend has this id.
     */
    @Query("SELECT * from friend_table WHERE id = :key")
    fun getAFriend(key: Int): LiveData<FriendDatabaseItem?>

    @Query("DELETE FROM friend_table WHERE id = :key")
    fun delete(key: Long)

    @Query("DELETE FROM friend_table")
    fun deleteAll()

}
