/*
 * Models a friend whose fields may all be null, formats its date for display and parcels it. It
 * also turns a friend, or a NetworkFriendContainer, into FriendDatabaseItem rows. writeToParcel
 * and the Creator share one field order, with id written as a presence flag plus an optional
 * value.
 */
package es.selsaren.q.applibros.models

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import es.selsaren.q.applibros.database.friends.FriendDatabaseItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class Friend(
    val date: String?,
    val email: String?,
    val id: Int?,
    val name: String?,
    val photo: String?,
    val surname: String?
) : Parcelable {
    /**
     * Returns an empty string for a null date; otherwise it parses an ISO local date-time such as
     * 2021-03-05T14:30:00 and yields 05/03/2021. It uses java.time on API 26 and up and
     * SimpleDateFormat below that, and unparseable text throws.
     */
    val formattedDate: String
        @Throws(ParseException::class)
        get() {
            if (date == null)
                return ""

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                LocalDateTime.parse(date).format(formatter).toString()
            } else {
                val inFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val outFormat = SimpleDateFormat("dd/MM/yyyy")
                outFormat.format(inFormat.parse(date)!!).toString()
            }
        }

    val completeName
        get() = "$name $surname"

    class Creator : Parcelable.Creator<Friend> {
        override fun createFromParcel(parcel: Parcel): Friend {
            // The id flag is read first, and a second int is read only when the flag is nonzero,
            // mirroring writeToParcel.
            return Friend(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Friend?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Friend> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(email)
        // Nullable id: a presence flag, followed by the value when present
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(surname)
    }

    override fun describeContents(): Int {
        return 0
    }
}

fun Friend.asDatabaseModel(): FriendDatabaseItem{
    return FriendDatabaseItem(id, name, surname, photo, date, email)
}

/**
 * Builds one database row per network friend, with arguments in the same order as the
 * single-friend version, and returns an array of equal length.
 */
fun NetworkFriendContainer.asDatabaseModel(): Array<FriendDatabaseItem> {
    return friends.map{
        FriendDatabaseItem(
            it.id,
            it.name,
            it.surname,
            it.photo,
            it.date,
            it.email
        )
    }.toTypedArray()
}
