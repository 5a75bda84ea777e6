/*
 * Models a book request as a parcelable data class and copies it, one at a time or a whole list
 * into an array, into BookRequestsDatabaseItem or BookReqReceivedDatabaseItem. The date string is
 * expected as an ISO local date-time and is shown as dd/MM/yyyy.
 */
package es.selsaren.q.applibros.models

import android.os.Build
import android.os.Parcelable
import es.selsaren.q.applibros.database.requests.BookReqReceivedDatabaseItem
import es.selsaren.q.applibros.database.requests.BookRequestsDatabaseItem
import kotlinx.android.parcel.Parcelize
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

@Parcelize
data class BookRequests(
    val id: Int,
    val book: Book,
    val user: User,
    val date: String,
    val status: Int,
    val days: Int,
    val dateDelivered: String?,
    val dateReceived: String?
):Parcelable {

    fun getFormattedDate (): String {
        // java.time is used from API 26 and SimpleDateFormat below. Both read yyyy-MM-ddTHH:mm:ss,
        // but only the java.time path throws on trailing text such as a zone offset, because
        // SimpleDateFormat.parse stops once its pattern is matched.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val parserDate = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            LocalDateTime.parse(date).format(parserDate).toString()
        } else {
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val formatter = SimpleDateFormat("dd/MM/yyyy")
            // A string that does not match the pattern throws ParseException; the !! only narrows
            // the platform return type.
            val date: Date = parser.parse(date)!!
            return formatter.format(date)
            }
        }
}

/**
 * Every field maps one-to-one to the parameter of the same name, with no conversion.
 */
fun BookRequests.asDatabaseReqModel(): BookRequestsDatabaseItem {
    return BookRequestsDatabaseItem(
        id = id,
        book = book,
        user = user,
        date = date,
        status = status,
        days = days,
        dateDelivered = dateDelivered,
        dateReceived = dateReceived
    )
}
/**
 * List order is kept, and an empty list yields an empty array.
 */
fun List<BookRequests>.asDatabaseReqModel(): Array<BookRequestsDatabaseItem> {
    return map {
        BookRequestsDatabaseItem(
            id = it.id,
            book = it.book,
            user = it.user,
            date = it.date,
            status = it.status,
            days = it.days,
            dateDelivered = it.dateDelivered,
            dateReceived = it.dateReceived
        )
    }.toTypedArray()
}

/**
 * Same mapping as asDatabaseReqModel, but it builds a BookReqReceivedDatabaseItem, so one request
 * can be turned into either item type.
 */
fun BookRequests.asDatabaseReqRecModel(): BookReqReceivedDatabaseItem {
    return BookReqReceivedDatabaseItem(
        id = id,
        book = book,
        user = user,
        date = date,
        status = status,
        days = days,
        dateDelivered = dateDelivered,
        dateReceived = dateReceived
    )
}
/**
 * Array form of the single-item mapping above, in list order.
 */
fun List<BookRequests>.asDatabaseReqRecModel(): Array<BookReqReceivedDatabaseItem> {
    return map {
        BookReqReceivedDatabaseItem(
            id = it.id,
            book = it.book,
            user = it.user,
            date = it.date,
            status = it.status,
            days = it.days,
            dateDelivered = it.dateDelivered,
            dateReceived = it.dateReceived
        )
    }.toTypedArray()
}
