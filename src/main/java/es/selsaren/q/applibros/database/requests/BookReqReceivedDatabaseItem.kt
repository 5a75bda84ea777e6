/*
 * Defines the Room row for a received borrow request, which can also be passed between Android
 * components as a Parcelable. The two extension functions copy a row, or a list of rows, into the
 * BookRequests domain model field by field. Book and User are not plain columns, so they are
 * stored through the type converter registered on the database.
 */
package es.selsaren.q.applibros.database.requests

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.models.BookRequests
import es.selsaren.q.applibros.models.User
import kotlinx.android.parcel.Parcelize

/**
 * Rows are keyed by id alone, so a REPLACE insert with an existing id overwrites the whole
 * request.
 */
@Entity(tableName = "borrow_request_received_table")
@Parcelize
data class BookReqReceivedDatabaseItem (

    @PrimaryKey
    val id: Int,
    val book: Book,
    val user: User,
    val date: String,
    val status: Int,
    val days: Int,
    val dateDelivered: String?,
    val dateReceived: String?

):Parcelable
/**
 * Converts one row to the domain model with no transformation; dateDelivered and dateReceived stay
 * null when unset.
 */
fun BookReqReceivedDatabaseItem.asDomainModel(): BookRequests {
    return BookRequests(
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
 * Maps each row in the same order, so an empty list gives an empty list. The field copy repeats
 * the single-item mapper, so any new field must be added in both.
 */
fun List<BookReqReceivedDatabaseItem>.asDomainModel(): List<BookRequests>{
    return map{
        BookRequests(
            id = it.id,
            book = it.book,
            user = it.user,
            date = it.date,
            status = it.status,
            days = it.days,
            dateDelivered = it.dateDelivered,
            dateReceived = it.dateReceived
        )
    }
}
