/*
 * Room row holding a JWT token, its modification date and a device id. An id of 0 lets Room
 * generate one, and the date defaults to the moment the object is built.
 */
package es.selsaren.q.applibros.database.apiheaders

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.sql.Date

@Entity(tableName = "api_headers_table")
data class ApiHeadersDatabaseItem (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0L,

    @ColumnInfo(name = "jwtToken")
    var jwtToken: String,

    @ColumnInfo(name = "jwtModificationDate")
    var jwtModificationDate: Date = Date(System.currentTimeMillis()),

    @ColumnInfo(name = "deviceId")
    var deviceId: String
)
