/*
 * Room row for friend_table with two derived properties, a full name and the stored date
 * reformatted as day/month/year. Both are computed on each read and are not stored as columns.
 */
package es.selsaren.q.applibros.database.friends

import android.os.Build
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Entity(tableName = "friend_table")
data class FriendDatabaseItem (
        @PrimaryKey(autoGenerate = false)
                val id: Int?,
                var name: String?,
                var surname: String?,
                var photo: String?,
                var date: String?,
                var email: String?
) {
        /**
         * Null parts print as the text "null". For example, name "A" with surname null gives "A
         * null".
         */
        val completeName: String
                get() {
                return "$name $surname"
        }

        val formattedDate: String
                get() {
                var formattedDate = ""
                // A null date yields an empty string. An unparsable date makes either parser
                // throw.
                date?.let {
                        // java.time is available from API 26. Older devices use SimpleDateFormat
                        // with the same layout, parsing and formatting in the default time zone so
                        // the day does not shift.
                        formattedDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                                val localDate = LocalDateTime.parse(it)
                                localDate.format(formatter)
                        } else {
                                val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                                val targetFormat = SimpleDateFormat("dd/MM/yyyy")
                                targetFormat.format(originalFormat.parse(it)!!)
                        }
                }
                return formattedDate
        }
}
