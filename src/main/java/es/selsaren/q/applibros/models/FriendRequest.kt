/*
 * Holds one friend request with the other person's details, and is parcelable so it can be passed
 * between Android components. Its two methods build display text for the full name and the date.
 * The two extension functions copy each entry of a network container's friends list into one of
 * two database item types, with the same eight fields passed in the same order.
 */
package es.selsaren.q.applibros.models

import android.annotation.SuppressLint
import android.os.Build
import android.os.Parcelable
import androidx.annotation.RequiresApi
import es.selsaren.q.applibros.database.friendsrequests.FriendRequestDatabaseItem
import es.selsaren.q.applibros.database.requesttoothers.RequestToOthersDatabaseItem
import kotlinx.android.parcel.Parcelize
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@SuppressLint("ParcelCreator")
@Parcelize
data class FriendRequest(
        val date: String?,
        val email: String?,
        val id: Int?,
        val name: String?,
        val photo: String?,
        val requestID: Int?,
        val status: Int?,
        val surname: String?
): Parcelable {
    /**
     * Joins the name and surname with one space; Kotlin's String?.plus turns a null part into the
     * text null.
     */
    fun getCompleteName(): String {
        return (name + " " + surname)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getFormattedDate(): String {
        // A null date yields an empty string; otherwise the branch below chooses the parser.
        return this.date?.let {

            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
                val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                // Needs an ISO local date-time without an offset, such as yyyy-MM-ddTHH:mm:ss, and
                // keeps only the day, month and year; other input throws DateTimeParseException.
                LocalDateTime.parse(this.date).format(formatter)
            } else {
                // SimpleDateFormat ignores trailing text after the matched pattern and throws
                // ParseException if the start does not match.
                val inputPattern = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val outputPattern = SimpleDateFormat("dd/MM/yyyy")
                outputPattern.format(
                        inputPattern.parse(this.date )!!
                )
            }

        } ?: ""
    }

}

fun NetworkFriendRequestContainer.asDatabaseModel(): Array<FriendRequestDatabaseItem> {
    return friends.map{
        // The arguments are positional, in the order id, name, surname, photo, date, email,
        // requestID, status, which differs from FriendRequest's field order.
        FriendRequestDatabaseItem(
            it.id,
            it.name,
            it.surname,
            it.photo,
            it.date,
            it.email,
            it.requestID,
            it.status
        )
    }.toTypedArray()
}
fun NetworkFriendRequestContainer.asDatabaseToOthersModel(): Array<RequestToOthersDatabaseItem> {
    return friends.map{
        // Same mapping as above, but it targets the request-to-others table.
        RequestToOthersDatabaseItem(
            it.id,
            it.name,
            it.surname,
            it.photo,
            it.date,
            it.email,
            it.requestID,
            it.status
        )
    }.toTypedArray()
}
