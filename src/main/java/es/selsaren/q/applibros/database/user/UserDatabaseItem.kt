/*
 * Room entity for a user's row in user_table, holding profile fields, login type, tokens and two
 * timestamps.
 */
package es.selsaren.q.applibros.database.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.sql.Date

@Entity(tableName = "user_table")
data class UserDatabaseItem(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id_user")
    var id : Long = 0L,
    var email: String?,
    var name: String?,
    var surname: String?,
    @ColumnInfo(name = "complete_name")
    var completeName: String?,
    var photo: String?,
    @ColumnInfo(name = "created_at")
    var createdAt: String?,
    @ColumnInfo(name = "login_type")
    var loginType: String?,
    var token: String,
    @ColumnInfo(name = "refresh_token")
    var refreshToken: String?,
    @ColumnInfo(name = "creation_date")
    var creationDate: Date = Date(System.currentTimeMillis()),
    @ColumnInfo(name = "modification_date")
    var modificationDate: Date = Date(System.currentTimeMillis())
)
