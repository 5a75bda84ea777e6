/*
 * Holds one borrowing record of a Book by a User, parcelable between Android components, with
 * start and return timestamps read from the JSON keys startDate and returnedDate. Both formatters
 * turn an ISO local date-time of the form yyyy-MM-ddTHH:mm:ss into dd/MM/yyyy and return an empty
 * string when the timestamp is null.
 */
package es.selsaren.q.applibros.models

import android.os.Build
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

@Parcelize
data class BookHistory(
    val id: Int?,
    val book: Book,
    val user: User,
    @SerializedName("startDate")
    val start: String?,
    @SerializedName("returnedDate")
    val end: String?) : Parcelable
{
    fun getFormattedStartDate (): String {
        return if (start != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val parserDate = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                // LocalDateTime.parse needs a full date and time with no zone offset; any other
                // shape throws DateTimeParseException.
                LocalDateTime.parse(start).format(parserDate).toString()
            } else {
                val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val formatter = SimpleDateFormat("dd/MM/yyyy")
                val date: Date = parser.parse(start)!!
                return formatter.format(date)
            }
        } else {
            ""
        }
    }

    fun getFormattedEndDate (): String {
        if (end != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val parserDate = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                return LocalDateTime.parse(end).format(parserDate).toString()
            } else {
                val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val formatter = SimpleDateFormat("dd/MM/yyyy")
                val date = parser.parse(end)
                return formatter.format(date)
            }
        } else {
            return ""
        }
    }

    // Days elapsed since the end date, 0 when there is none
    fun getLapseTimeBorrowed(): Int {
        val c = Calendar.getInstance()
        // Only the date part before T is kept and read as local midnight; a null end returns 0
        // before the clock is read.
        val thisDateEnd = end?.let { java.sql.Date.valueOf(it.substringBefore('T')).getTime() } ?: return 0
        val dateNow = java.sql.Date(c.getTimeInMillis()).time
        // 86400000 is milliseconds per day; integer division drops partial days, so 36 hours past
        // the end date's midnight gives 1.
        return ((dateNow - thisDateEnd) / 86400000).toInt()
    }

}
