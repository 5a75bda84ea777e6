package es.selsaren.q.applibros.database.friendsrequests

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

// Definición de los métodos de acceso a la base de datos de la entidad FriendRequestDatabaseItem
@Dao
interface FriendRequestDatabaseDao {

    // Obtener todas las amistades que están pendientes
    @Query ("SELECT * FROM FRIEND_REQUEST_TABLE")
    /**
     * The LiveData emits again whenever the table changes, and an empty table gives an empty list.
     * REPLACE inserts overwrite a row with the same id, and a null id gets a generated one. The
     * non-suspend deletes run on the calling thread.
     */
    fun getRequestedFriends(): LiveData<List<FriendRequestDatabaseItem>>

    // Método para obtener una amistad concreta
    @Query("SELECT * FROM FRIEND_REQUEST_TABLE WHERE id = :id ")
    fun getARequestedFriend(id: Int): LiveData<FriendRequestDatabaseItem>

    // Insertar amistades que están pendientes de manera asíncrona
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rooms: Array<FriendRequestDatabaseItem>)

    // Insertar una amistad que está pendiente de manera asíncrona
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: FriendRequestDatabaseItem)

    // Actualizar una amistad que está pendiente de manera asíncrona
    @Update
    suspend fun update(item: FriendRequestDatabaseItem)

    // Eliminar amistades que están pendientes mediante el identificador
    @Query("DELETE FROM FRIEND_REQUEST_TABLE WHERE id = :id")
    fun delete(id: Long)

    // Eliminar todas las amistades que están pendientes
    @Query("DELETE FROM FRIEND_REQUEST_TABLE")
    fun deleteAll()
}
