/*
 * Defines the Room row for an outgoing borrow request, with the same columns as the
 * received-request row but its own table. The extension functions turn a row, or a list of rows,
 * into the shared BookRequests model. Book and User columns rely on the converter registered on
 * BorrowRequestDatabase.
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
 * The DAO's queries name this table literally, so renaming it means updating every query string.
 */
@Entity(tableName = "borrow_request_table")
@Parcelize
data class BookRequestsDatabaseItem (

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
 * Copies every column as is; nullable dates remain null.
 */
fun BookRequestsDatabaseItem.asDomainModel(): BookRequests {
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
 * Keeps input order, and an empty list maps to an empty list.
 */
fun List<BookRequestsDatabaseItem>.asDomainModel(): List<BookRequests>{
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
