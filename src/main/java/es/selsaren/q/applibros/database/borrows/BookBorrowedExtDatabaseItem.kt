/*
 * Stores one extended borrow record in borrows_ext_table and makes it Parcelable so it can be
 * passed between Android components. Besides the stored fields, it derives values for display: the
 * whole days elapsed since the end date, and the start and end dates rewritten as dd/MM/yyyy. Each
 * helper returns 0 or an empty string when its date is null. On Oreo and later, parsing uses
 * java.time; on older versions it uses SimpleDateFormat.
 */
package es.selsaren.q.applibros.database.borrows

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.models.LastExtensionRequested
import es.selsaren.q.applibros.models.User

import java.sql.Date
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

@Entity(tableName = "borrows_ext_table")
@Parcelize
data class BookBorrowedExtDatabaseItem constructor(
    @PrimaryKey
    val id: Int,

    val book: Book,

    val user: User,

    val start: String?,

    val end: String?,

    val endPlanned: String?,

    val days: Int?,

    val lastExtensionRequested: LastExtensionRequested?,

    val dateLastClaim: String?,

    val dateReturnDeliver: String?,

    val numClaims: Int?,

    val readed: Boolean,

    var status: Int?
): Parcelable {

    /**
     * Counts whole days from the end date's local midnight to now, truncating toward zero. For
     * example, 58 hours after that midnight gives 58 / 24 = 2. An end date in the future gives
     * zero or a negative count.
     */
    fun getLapseTimeBorrowed(): Int {
        val currentDate = Calendar.getInstance()

        if (end == null) return 0

        // Here end must be in yyyy-MM-dd form, optionally followed by a 'T' time part. Only the
        // date is used, which gives local midnight. Any other text throws IllegalArgumentException.
        val endDate = Date.valueOf(end.substringBefore('T'))

        val lapseTimeBorrowedMs = java.sql.Date(currentDate.timeInMillis).time - endDate.time

        return (lapseTimeBorrowedMs / 1000 / 60 / 60 / 24).toInt()
    }

    fun getFormattedStartDate(): String {
        if (start == null) return ""

        var outputDate = ""
        val outputPattern = "dd/MM/yyyy"

        // SDK >= OREO
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val formatter = DateTimeFormatter.ofPattern(outputPattern)
            // LocalDateTime.parse needs ISO text with a time part, so a bare date throws
            // DateTimeParseException.
            val localDate = LocalDateTime.parse(start).format(formatter)
            outputDate = localDate
        } else {
            // SimpleDateFormat reads this pattern from the start of the text and ignores anything
            // after the seconds. It uses the device's default locale and time zone.
            val inputPattern = "yyyy-MM-dd'T'HH:mm:ss"

            val inputFormat = SimpleDateFormat(inputPattern)
            val outputFormat = SimpleDateFormat(outputPattern)

            // Parsing the stored date.
            val date = inputFormat.parse(start) ?: throw NullPointerException()

            // Converting date into required format
            outputDate = outputFormat.format(date)
        }

        return outputDate
    }

    /**
     * Takes the same steps as getFormattedStartDate, applied to end.
     */
    fun getFormattedEndDate(): String {
        if (end == null) return ""

        var outputDate = ""
        val outputPattern = "dd/MM/yyyy"

        // SDK >= OREO
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val formatter = DateTimeFormatter.ofPattern(outputPattern)
            val localDate = LocalDateTime.parse(end).format(formatter)
            outputDate = localDate
        } else {
            val inputPattern = "yyyy-MM-dd'T'HH:mm:ss"

            val inputFormat = SimpleDateFormat(inputPattern)
            val outputFormat = SimpleDateFormat(outputPattern)

            // Parsing the stored date.
            val date = inputFormat.parse(end) ?: throw NullPointerException()

            // Converting date into required format
            outputDate = outputFormat.format(date)
        }

        return outputDate
    }
}
