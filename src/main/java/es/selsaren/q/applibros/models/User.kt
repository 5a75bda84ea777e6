/*
 * Carries a user's id, name, photo and surname through Parcel, with the id preceded by a 1 or 0
 * presence flag and the strings written in the same order they are read.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable

data class User(val id: Int?, val name: String?, val photo: String?, val surname: String?): Parcelable {
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    /**
     * Joins name and surname with a single space; a null part shows as the text null, so a set
     * name with a null surname gives the name followed by " null".
     */
    fun getCompleteName() : String {
        return "$name $surname"
    }
}
