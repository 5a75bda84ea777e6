package es.selsaren.q.applibros.database.apiheaders

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ApiHeadersDatabaseDao {

    /**
     * IGNORE skips an item whose id already exists; id 0 gets a new one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertHeaders(item: ApiHeadersDatabaseItem)

    @Update
    fun updateApiHeaders(vararg apiHeadersTable: ApiHeadersDatabaseItem)

    /**
     * Null while no row is stored yet, as on a first start before checkApiHeaders' insert runs.
     */
    @Query ("SELECT * FROM api_headers_table ORDER BY id DESC LIMIT 1")
    fun getHeaders(): ApiHeadersDatabaseItem?

    @Query ("SELECT * FROM api_headers_table")
    fun getAllHeaders(): List<ApiHeadersDatabaseItem>

    @Delete
    fun delete(vararg books: ApiHeadersDatabaseItem)
}
