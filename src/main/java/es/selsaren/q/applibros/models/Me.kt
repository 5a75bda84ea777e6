/*
 * Me holds the profile and session tokens of a user and is Parcelable. writeToParcel and the
 * Parcel constructor walk the ten fields in declaration order. Only id is written behind an int
 * presence flag. Every other field is a nullable String written directly. The token fields and
 * loginType are var, so they can be changed after the object is built.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable

data class Me (
    val completeName: String?,
    val createdAt: String?,
    val email: String?,
    val id: Int?,
    val name: String?,
    val photo: String?,
    val surname: String?,
    var token: String?,
    var refreshToken: String?,
    var loginType: String?
) : Parcelable {
    /**
     * Keeps the same field order as writeToParcel; if the order changes on one side only, later
     * fields are read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(completeName)
        parcel.writeString(createdAt)
        parcel.writeString(email)
        // A non-null id writes 1 and then the value; a null id writes only 0, which the
        // constructor turns back into null.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run { parcel.writeInt(0) }
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(surname)
        parcel.writeString(token)
        parcel.writeString(refreshToken)
        parcel.writeString(loginType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This CREATOR lets Android rebuild Me instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Me> {
        override fun createFromParcel(parcel: Parcel): Me {
            return Me(parcel)
        }

        override fun newArray(size: Int): Array<Me?> {
            return arrayOfNulls(size)
        }
    }
}
