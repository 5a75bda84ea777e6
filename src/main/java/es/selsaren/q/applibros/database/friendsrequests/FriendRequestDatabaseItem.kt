package es.selsaren.q.applibros.database.friendsrequests

import android.os.Build
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// Entidad de la base de datos con el nombre de la tabla
@Entity(tableName = "friend_request_table")
data class FriendRequestDatabaseItem (

    // Clave primaria de la entidad generado de manera automática
    @PrimaryKey(autoGenerate = true)

    // Atributos señalados como columnas en la base de datos
    @ColumnInfo(name = "id")
    val id: Int?,

    @ColumnInfo(name = "name")
    var name: String?,

    @ColumnInfo(name = "surname")
    var surname: String?,

    @ColumnInfo(name = "photo")
    var photo: String?,

    @ColumnInfo(name = "date")
    var date: String?,

    @ColumnInfo(name = "email")
    var email: String?,

    @ColumnInfo(name = "requestID")
    var requestID: Int?,

    @ColumnInfo(name = "status")
    var status: Int?

    ) {

    // Formatear la fecha de creación de la relación de amistad
    val formattedDate: String
        /**
         * A null date yields an empty string. Otherwise the value must be a local date-time such
         * as yyyy-MM-ddTHH:mm:ss, and the output is dd/MM/yyyy.
         */
        @Throws(ParseException::class)
        get() {

            // Si la fecha es nula, devolver cadena vacía
            if (date == null) {
                // Returning early means no parser ever sees a null date.
                return ""
            }

            // Si la versión de Android es igual o superior a la 26, usar DateTimeFormatter
            val formatter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Devices on API 26 and above use java.time. Malformed input there throws
                // DateTimeParseException, not the ParseException that is declared.
                val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                val localDateTime = LocalDateTime.parse(date)
                localDateTime.format(formatter)
            // Si no, usar SimpleDateFormat
            } else {
                // Older devices use SimpleDateFormat with the same input and output patterns, so
                // both branches give the same text.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val outputFormat = SimpleDateFormat("dd/MM/yyyy")
                val inputDate = inputFormat.parse(date)
                // A failed parse throws ParseException rather than returning null.
                outputFormat.format(inputDate!!)
            }

            // Both branches already give a String, so this returns it unchanged.
            return formatter.toString()
        }

    // Obtener el nombre completo de la entidad
    val completeName: String
        get() = "$name $surname"
}
