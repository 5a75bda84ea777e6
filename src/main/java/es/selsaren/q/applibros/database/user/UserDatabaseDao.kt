package es.selsaren.q.applibros.database.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserDatabaseDao {

    @Insert
    suspend fun insert(item:UserDatabaseItem)

    @Insert
    suspend fun insertAll(users: Array<UserDatabaseItem>)

    @Update
    suspend fun update(item: UserDatabaseItem)

    /**
     * Deletes only the row whose id_user matches; other users stay.
     */
    @Query("DELETE FROM user_table where id_user = :id")
    fun logoutFromDatabase(id: Long)

    @Query("DELETE FROM user_table")
    fun deleteAll()

    @Query("SELECT * FROM user_table")
    fun getUsers(): List<UserDatabaseItem>

    @Query("SELECT count(*) FROM user_table")
    fun count(): Int

    /**
     * Every caller expects a stored user: on an empty table Room hands back null, which fails at
     * the caller's first use. With several rows, Room returns the first.
     */
    @Query("SELECT * FROM user_table")
    fun getUser(): UserDatabaseItem

    @Query("SELECT * FROM user_table")
    fun getLiveUser(): LiveData<UserDatabaseItem>

    /**
     * Null when no user is stored.
     */
    @Query("SELECT login_type FROM user_table")
    fun getLoginType(): String?
}
