/*
 * Defines one Room row for a request, with a primary key id and nullable columns. It also has
 * helpers for display: one renders the stored timestamp as day/month/year, and one joins the name
 * and surname.
 */
package es.selsaren.q.applibros.database.requesttoothers

import android.os.Build
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Entity(tableName = "request_to_others_table")
data class RequestToOthersDatabaseItem @JvmOverloads constructor(

        @PrimaryKey
        val id: Int?,

        @ColumnInfo(name = "name")
        var name : String?,

        @ColumnInfo(name = "surname")
        var surname : String?,

        @ColumnInfo(name = "photo")
        var photo : String?,

        @ColumnInfo(name = "date")
        var date : String?,
        @ColumnInfo(name = "email")
        var email : String?,
        @ColumnInfo(name = "requestID")
        var requestID : Int?,
        @ColumnInfo(name = "status")
        var status : Int?
        )
{

    //Get a elegant date format App
    @Throws(ParseException::class)
    fun getFormattedDate () : String  {

        // A null date returns an empty string instead of throwing.
        if (this.date == null)
            return  ""

        val formatedString :String
        // API 26 and newer use java.time. Older devices use SimpleDateFormat and expect the same
        // timestamp shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Convertir la fecha en String a un objeto LocalDateTime
            val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            // Input must be ISO text with a time, e.g. 2023-05-04T10:15:30 becomes 04/05/2023.
            // Date-only text throws DateTimeParseException.
            formatedString =  LocalDateTime.parse(this.date).format(formatter)
        } else  {
            // Malformed text throws ParseException, which @Throws declares to Java callers.
            // Parsing and formatting both use the default zone, so the day stays the same.
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val formatter = SimpleDateFormat("dd/MM/yyyy")
            formatedString =  formatter.format(parser.parse(this.date)!!) as String
        }
        // Formatear el objeto LocalDateTime como "dd/MM/yyyy"
        return formatedString
    }

    /**
     * A null part is printed as the text null, e.g. surname null gives "A null".
     */
    fun getCompleteName() : String  {
        return "$name $surname"
    }
}
