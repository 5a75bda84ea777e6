package es.selsaren.q.applibros.database.library

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

// Definición de los métodos de acceso a la base de datos de la entidad LibraryDatabaseItem
@Dao
interface LibraryDatabaseDao {

    // Obtener todas las bibliotecas
    @Query("SELECT * FROM LIBRARY_TABLE")
    fun getLibraries(): LiveData<List<LibraryDatabaseItem>>

    // Método para obtener una biblioteca concreta
    @Query("SELECT * FROM LIBRARY_TABLE WHERE id = :id ")
    fun getLibrary(id: Int): LiveData<LibraryDatabaseItem>

    // Insertar bibliotecas de manera asíncrona
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(libraries: Array<LibraryDatabaseItem>)

    // Insertar una biblioteca de manera asíncrona
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: LibraryDatabaseItem)

    // Actualizar una biblioteca de manera asíncrona
    @Update
    suspend fun update(item: LibraryDatabaseItem)

    // Eliminar una biblioteca mediante el identificador
    @Query("DELETE FROM LIBRARY_TABLE WHERE id = :id")
    fun deleteLibrary(id: Long)

    // Eliminar todas las bibliotecas
    @Query("DELETE FROM LIBRARY_TABLE")
    fun deleteAll()
}
